/*
 * Reads a minimum, a maximum and a count from three fields, checks them, and fills a three-column
 * grid with that many random whole numbers; a second button empties the grid. The numbers list is
 * shared with the adapter, so generate and clearNumbers change it in place and then notify the
 * adapter. An input error shows on the field concerned and clears as soon as that field is edited.
 * Clicks arrive through listener classes that call the static entry points at the end.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Random;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.ActivityClickListener4;
import app.listeners.AdapterLongClickListener;
import app.listeners.DialogHelper;

import message.MessageBuilder;

import statusbar.StatusBarConfigurator;

/**
 * Random numbers: the given count of whole numbers between a minimum and a maximum (both
 * included), shown as a list; a long press copies a number.
 */
public class RandomActivity extends AppCompatActivity {

    /** The most numbers one press makes. */
    public static final int MAX_COUNT = 10000;

    /**
     * These fields are filled by ButterKnife.bind in onCreate through RandomActivity_ViewBinding
     * and are null before that.
     */
    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.textInputLayout1) public TextInputLayout textInputLayout1;
    @BindView(R.id.textInputLayout2) public TextInputLayout textInputLayout2;
    @BindView(R.id.textInputLayout3) public TextInputLayout textInputLayout3;
    @BindView(R.id.textInputEditText1) public TextInputEditText textInputEditText1;
    @BindView(R.id.textInputEditText2) public TextInputEditText textInputEditText2;
    @BindView(R.id.textInputEditText3) public TextInputEditText textInputEditText3;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.button2) public MaterialButton button2;
    @BindView(R.id.rv) public RecyclerView rv;

    /**
     * The adapter's backing list, passed by reference, so changes made here show after a notify.
     */
    private final ArrayList<String> numbers = new ArrayList<>();
    /**
     * One generator for the activity's whole life, used by every press.
     */
    private final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random);
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        statusBar.init();
        toolbar.setTitle(getString(R.string.随机数生成));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener2(this));
        // Each field drops its error once the user edits it.
        clearErrorOnEdit(textInputEditText1, textInputLayout1);
        clearErrorOnEdit(textInputEditText2, textInputLayout2);
        clearErrorOnEdit(textInputEditText3, textInputLayout3);
        // Three numbers per row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(new Recyclerview1Adapter(numbers));
        button1.setOnClickListener(new ActivityClickListener3(this));
        button2.setOnClickListener(new ActivityClickListener4(this));
    }

    /**
     * Clears the layout's error as soon as a change to the field begins; the other two callbacks
     * do nothing.
     */
    private static void clearErrorOnEdit(TextInputEditText field, TextInputLayout layout) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                layout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /** The whole number in the field, or null (and the field's error shown) when there is none. */
    private Long readNumber(TextInputEditText field, TextInputLayout layout) {
        try {
            // Empty text, text that is not a whole number and numbers outside the long range all
            // throw NumberFormatException and so count as no number.
            return Long.parseLong(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            layout.setError(getString(R.string.请输入整数));
            layout.setErrorEnabled(true);
            return null;
        }
    }

    /** count whole numbers from min to max, both included. */
    public static ArrayList<String> randomNumbers(Random random, long min, long max, int count) {
        // count is the initial capacity, so it must not be negative.
        ArrayList<String> result = new ArrayList<>(count);
        // max - min + 1 is taken in BigInteger because the width can exceed long: with min
        // Long.MIN_VALUE and max Long.MAX_VALUE it is 2^64. The method needs max >= min.
        BigInteger range = BigInteger.valueOf(max).subtract(BigInteger.valueOf(min)).add(BigInteger.ONE);
        for (int i = 0; i < count; i++) {
            BigInteger offset;
            // Rejection sampling: draw a uniform value with as many bits as range and redraw while
            // it is too large, so each offset in [0, range) is equally likely. For min 1 and max
            // 6, range 6 has 3 bits, draws run 0 to 7, 6 and 7 are redrawn, and offsets 0 to 5
            // give 1 to 6. Range is at least half of 2^bits, so at most two draws per number are
            // needed on average.
            do {
                offset = new BigInteger(range.bitLength(), random);
            } while (offset.compareTo(range) >= 0);
            // Shifting back by min keeps the result between min and max, since offset is below
            // range.
            result.add(BigInteger.valueOf(min).add(offset).toString());
        }
        return result;
    }

    private void generate() {
        // All three fields are read before the null check, so each field without a number shows
        // its error at once.
        Long min = readNumber(textInputEditText1, textInputLayout1);
        Long max = readNumber(textInputEditText2, textInputLayout2);
        Long count = readNumber(textInputEditText3, textInputLayout3);
        if (min == null || max == null || count == null) {
            return;
        }
        // Equal bounds pass and yield min every time.
        if (max < min) {
            textInputLayout2.setError(getString(R.string.最大值不能小于最小值));
            textInputLayout2.setErrorEnabled(true);
            return;
        }
        // Keeps the count between 1 and MAX_COUNT, which also makes the intValue below exact.
        if (count < 1 || count > MAX_COUNT) {
            textInputLayout3.setError(getString(R.string.个数需在1到10000之间));
            textInputLayout3.setErrorEnabled(true);
            return;
        }
        // Animates the grid as the new numbers replace the old ones.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        // Replaces rather than appends, so each press shows only its own numbers.
        numbers.clear();
        numbers.addAll(randomNumbers(random, min, max, count.intValue()));
        rv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Empties the shared list; the input fields keep their values.
     */
    private void clearNumbers() {
        numbers.clear();
        rv.getAdapter().notifyDataSetChanged();
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ViewHolder> {

        public ArrayList<String> _data;

        public Recyclerview1Adapter(ArrayList<String> _arr) {
            _data = _arr;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_random, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            TextView text = holder.itemView.findViewById(R.id.textview1);
            text.setText(_data.get(position));
            // A long press copies this row's number.
            holder.itemView.setOnLongClickListener(new AdapterLongClickListener(this, position));
        }

        /**
         * Passes on copyItem's true, marking the long press as handled.
         */
        public static boolean onItemLongClick(Recyclerview1Adapter adapter, int position, View view) {
            return adapter.copyItem(position, view);
        }

        // Copies the number to the clipboard and shows a confirmation banner
        private boolean copyItem(int position, View view) {
            ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip's label is the screen title and its text the number shown in that row.
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.随机数生成), _data.get(position)));
            MessageBuilder builder = DialogHelper.createDialog(RandomActivity.this, R.string.复制成功, R.string.已成功将内容复制到剪切板);
            builder.setBackgroundColor(getResources().getColor(R.color.success));
            builder.show();
            return true;
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public ViewHolder(View v) {
                super(v);
            }
        }
    }

    // Entry points used by the click listener classes: button1 (ActivityClickListener3) makes
    // the numbers, button2 (ActivityClickListener4) clears them.
    public static void onButtonClick(RandomActivity activity, View view) {
        // Both buttons can share this entry point: only button2's id clears, and any other view
        // generates.
        if (view.getId() == R.id.button2) {
            activity.clearNumbers();
        } else {
            activity.generate();
        }
    }

    public static void onNavigationClick(RandomActivity activity, View view) {
        activity.onBackPressed();
    }
}
