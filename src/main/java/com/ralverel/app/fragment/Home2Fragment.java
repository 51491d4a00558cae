package com.ralverel.app.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import cn.zyl.lyzyl.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.ralverel.app.widget.AutoFlowLayout;

import java.util.Arrays;

import app.listeners.StringDecryptor;

import app.home.handlers.Home2ClickHandler;
import app.home.handlers.Home2SecondaryClickHandler;
import app.home.handlers.Home2TertiaryClickHandler;
import app.home.handlers.ViewAnimator;
import app.home.handlers.LinkOpenClickListener;
import app.home.handlers.IndexedNoOpLongClickListener;
import app.home.handlers.SecondIndexedNoOpLongClickListener;
import app.home.handlers.SingletonNoOpLongClickListener;
import app.home.handlers.ThirdIndexedNoOpLongClickListener;

import widget.HomeFragmentHolder;

public class Home2Fragment extends Fragment {
   
    public static final String mData1 = StringDecryptor.decrypt("");
    public static final String mData2 = StringDecryptor.decrypt("");
    public static final String mData3 = StringDecryptor.decrypt("");
    public static final String mData4 = StringDecryptor.decrypt("");
    public static final String mData5 = StringDecryptor.decrypt("");
    public static final String mData6 = StringDecryptor.decrypt("");
    public static final String mData7 = StringDecryptor.decrypt("");
    public static final String mData8 = StringDecryptor.decrypt("");

    private ViewGroup root;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;
    private ImageView img7;
    private ImageView img8;
    private MaterialCardView card1;
    private MaterialCardView card2;
    private MaterialCardView card3;
    private MaterialCardView card4;
    private MaterialCardView card5;
    private MaterialCardView card6;
    private MaterialCardView card7;
    private MaterialCardView card8;
    private SharedPreferences sp;

    // Entry points used by the card click handlers
    public static void toggleFlow4(Home2Fragment fragment, View view) {
        fragment.toggleFlow4Visibility(view);
    }

    public static void toggleFlow7(Home2Fragment fragment, View view) {
        fragment.toggleFlow7Visibility(view);
    }

    public static void toggleFlow8(Home2Fragment fragment, View view) {
        fragment.toggleFlow8Visibility(view);
    }

    public static void toggleFlow2(Home2Fragment fragment, View view) {
        fragment.toggleFlow2Visibility(view);
    }

    public static void toggleFlow5(Home2Fragment fragment, View view) {
        fragment.toggleFlow5Visibility(view);
    }

    public static void toggleFlow6(Home2Fragment fragment, View view) {
        fragment.toggleFlow6Visibility(view);
    }

    public static void toggleFlow3(Home2Fragment fragment, View view) {
        fragment.toggleFlow3Visibility(view);
    }

    public static void toggleFlow1(Home2Fragment fragment, View view) {
        fragment.toggleFlow1Visibility(view);
    }

    private void toggleFlow1Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow1.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img1, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow1.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img1, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        }
    }
    private void toggleFlow2Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow2.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img2, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow2.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img2, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

        }
    }
    private void toggleFlow3Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow3.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img3, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow3.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img3, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        }
    }
    private void toggleFlow4Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow4.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img4, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow4.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img4, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

        }
    }
    private void toggleFlow5Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow5.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img5, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow5.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img5, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

        }
    }
    private void toggleFlow6Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow6.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img6, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow6.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img6, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

        }
    }
    private void toggleFlow7Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow7.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img7, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow7.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img7, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

        }
    }
    private void toggleFlow8Visibility(View view) {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow8.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img8, StringDecryptor.decrypt(""), new float[]{90, 0}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        } else {
            TransitionManager.beginDelayedTransition(root, new ChangeBounds());
            flow8.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img8, StringDecryptor.decrypt(""), new float[]{0, 90}, 400);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();

        }
    }
    public Home2Fragment() {
    }

    public static Home2Fragment newInstance() {
        Home2Fragment fragment = new Home2Fragment();
        return fragment;
    }

    private AutoFlowLayout flow1;
    public void AutoFlowLayout_1() {
        flow1.setAdapter(new HomeFragmentHolder(Arrays.asList(mData1.split(StringDecryptor.decrypt(""))))

        {
            @Override

            public View getView(int position) {
                View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                Chip chip = view.findViewById(R.id.chip);
                chip.setText(StringDecryptor.decrypt("")
                        .split(StringDecryptor.decrypt(""))[position]);
                chip.setOnClickListener(new LinkOpenClickListener(position,0));
                chip.setOnLongClickListener(IndexedNoOpLongClickListener.FIRST);
                return view;
            }

        }
        );
    }
    private AutoFlowLayout flow2;
    public void AutoFlowLayout_2() {
        flow2.setAdapter(new HomeFragmentHolder(Arrays.asList(mData2.split(StringDecryptor.decrypt("")))) {
                             @Override

                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("") .split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,1));
                                 chip.setOnLongClickListener(SecondIndexedNoOpLongClickListener.FIRST);
                                 return view;
                             }
                         }
        );
    }
    private AutoFlowLayout flow3;
    public void AutoFlowLayout_3() {
        flow3.setAdapter(new HomeFragmentHolder(Arrays.asList(mData3.split(StringDecryptor.decrypt("")))) {
                             @Override

                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("") .split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,2));
                                 chip.setOnLongClickListener(ThirdIndexedNoOpLongClickListener.FIRST);
                                 return view;
                             }
                         }
        );
    }
    private AutoFlowLayout flow4;
    public void AutoFlowLayout_4() {
        flow4.setAdapter(new HomeFragmentHolder(Arrays.asList(mData4.split(StringDecryptor.decrypt("")))) {
                             @Override

                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("") .split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,3));
                                 chip.setOnLongClickListener(SingletonNoOpLongClickListener.INSTANCE);
                                 return view;
                             }
                         }
        );
    }

    private AutoFlowLayout flow5;
    public void AutoFlowLayout_5() {
        flow5.setAdapter(new HomeFragmentHolder(Arrays.asList(mData5.split(StringDecryptor.decrypt("")))) {

                             @Override
                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("").split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,4));
                                 chip.setOnLongClickListener(SingletonNoOpLongClickListener.INSTANCE);
                                 return view;
                             }
                         }
        );
    }

    private AutoFlowLayout flow6;
    public void AutoFlowLayout_6() {
        flow6.setAdapter(new HomeFragmentHolder(Arrays.asList(mData6.split(StringDecryptor.decrypt("")))) {
                             @Override

                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("") .split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,5));
                                 chip.setOnLongClickListener(IndexedNoOpLongClickListener.SECOND);
                                 return view;
                             }
                         }
        );
    }

    private AutoFlowLayout flow7;
    public void AutoFlowLayout_7() {
        flow7.setAdapter(new HomeFragmentHolder(Arrays.asList(mData7.split(StringDecryptor.decrypt("")))) {

                             @Override
                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("").split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,6));
                                 chip.setOnLongClickListener(SecondIndexedNoOpLongClickListener.SECOND);
                                 return view;
                             }
                         }
        );
    }
    private AutoFlowLayout flow8;
    public void AutoFlowLayout_8() {
        flow8.setAdapter(new HomeFragmentHolder(Arrays.asList(mData8.split(StringDecryptor.decrypt("")))) {
                             @Override

                             public View getView(int position) {
                                 View view = getLayoutInflater().inflate(R.layout.item_gn, null);
                                 Chip chip = view.findViewById(R.id.chip);
                                 chip.setText(StringDecryptor.decrypt("") .split(StringDecryptor.decrypt(""))[position]);
                                 chip.setOnClickListener(new LinkOpenClickListener(position,7));
                                 chip.setOnLongClickListener(ThirdIndexedNoOpLongClickListener.SECOND);
                                 return view;
                             }
                         }
        );

    }
    public void applySavedVisibility() {
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow1.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img1, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow1.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img1, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow2.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img2, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow2.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img2, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow3.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img3, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow3.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img3, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow4.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img4, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow4.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img4, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow5.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img5, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow5.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img5, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow6.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img6, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow6.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img6, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow7.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img7, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow7.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img7, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
        if (sp.getBoolean(StringDecryptor.decrypt(""), true)) {
            flow8.setVisibility(View.VISIBLE);
            ViewAnimator.animateProperty(img8, StringDecryptor.decrypt(""), new float[]{0, 90}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), true).apply();
        } else {
            flow8.setVisibility(View.GONE);
            ViewAnimator.animateProperty(img8, StringDecryptor.decrypt(""), new float[]{90, 0}, 0);
            sp.edit().putBoolean(StringDecryptor.decrypt(""), false).apply();
        }
    }
    //按钮展开
    public void setCardClickListeners() {
        card1.setOnClickListener(new Home2ClickHandler(this, 0));
        card2.setOnClickListener(new Home2TertiaryClickHandler(this, 0));
        card3.setOnClickListener(new Home2SecondaryClickHandler(this, 0));
        card4.setOnClickListener(new Home2ClickHandler(this, 1));
        card5.setOnClickListener(new Home2TertiaryClickHandler(this, 1));
        card6.setOnClickListener(new Home2SecondaryClickHandler(this, 1));
        card7.setOnClickListener(new Home2ClickHandler(this, 2));
        card8.setOnClickListener(new Home2TertiaryClickHandler(this, 2));
    }




    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        root = view.findViewById(R.id.root);
        sp = getContext().getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
        flow1 = view.findViewById(R.id.flow1);
        flow2 = view.findViewById(R.id.flow2);
        flow3 = view.findViewById(R.id.flow3);
        flow4 = view.findViewById(R.id.flow4);
        flow5 = view.findViewById(R.id.flow5);
        flow6 = view.findViewById(R.id.flow6);
        flow7 = view.findViewById(R.id.flow7);
        flow8 = view.findViewById(R.id.flow8);
        AutoFlowLayout_1();
        AutoFlowLayout_2();
        AutoFlowLayout_3();
        AutoFlowLayout_4();
        AutoFlowLayout_5();
        AutoFlowLayout_6();
        AutoFlowLayout_7();
        AutoFlowLayout_8();
        img1 = view.findViewById(R.id.img1);
        img2 = view.findViewById(R.id.img2);
        img3 = view.findViewById(R.id.img3);
        img4 = view.findViewById(R.id.img4);
        img5 = view.findViewById(R.id.img5);
        img6 = view.findViewById(R.id.img6);
        img7 = view.findViewById(R.id.img7);
        img8 = view.findViewById(R.id.img8);
        applySavedVisibility();
        card1 = view.findViewById(R.id.card1);
        card2 = view.findViewById(R.id.card2);
        card3 = view.findViewById(R.id.card3);
        card4 = view.findViewById(R.id.card4);
        card5 = view.findViewById(R.id.card5);
        card6 = view.findViewById(R.id.card6);
        card7 = view.findViewById(R.id.card7);
        card8 = view.findViewById(R.id.card8);
        setCardClickListeners();
        return view;
    }
}
