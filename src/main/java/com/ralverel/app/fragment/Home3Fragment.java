/*
 * Builds the donation tab. onCreateView fills mData2 with four localized labels, wraps them in a
 * DonateHolder and passes that to the AutoFlowLayout, which asks the holder for one chip view per
 * label. Each chip's click goes to an ItemClickListener built from the holder and that chip's
 * position.
 */
package com.ralverel.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.zyl.lyzyl.R;

import com.google.android.material.chip.Chip;
import com.ralverel.app.widget.AutoFlowLayout;

import java.util.Arrays;
import java.util.List;

import app.holders.HomeFragmentHolder;
import app.listeners.ItemClickListener;

/**
 * The settings tab: the donation chips. The ranking opens DonationListActivity, each payment
 * label its payment-code dialog (ItemClickListener kind 23).
 */
public class Home3Fragment extends Fragment {

    public String[] mData2;
    private AutoFlowLayout flow;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home3, container, false);
        // The order of this array fixes each label's position, which is what the click listener
        // receives. Index 0 is the ranking entry and indexes 1 to 3 are the payment labels.
        mData2 = new String[]{getString(R.string.捐赠榜单), getString(R.string.支付宝), getString(R.string.QQ), getString(R.string.微信)};
        flow = view.findViewById(R.id.flow);
        flow.setAdapter(new DonateHolder(Arrays.asList(mData2)));
        return view;
    }

    public class DonateHolder extends HomeFragmentHolder {

        public DonateHolder(List<String> items) {
            super(items);
            // Gives the holder a reference to this fragment through its inherited fragment field.
            fragment = Home3Fragment.this;
        }

        @Override
        public View getView(int position) {
            // Inflated with no parent, so the view has no layout params yet.
            // AutoFlowLayout.addView then gives it the default wrap-content MarginLayoutParams.
            View view = getLayoutInflater().inflate(R.layout.item_gn, null);
            Chip chip = view.findViewById(R.id.chip);
            // Reads mData2 directly instead of the holder's list. Both hold the same labels in the
            // same order.
            chip.setText(mData2[position]);
            chip.setOnClickListener(new ItemClickListener(this, position));
            return view;
        }
    }
}
