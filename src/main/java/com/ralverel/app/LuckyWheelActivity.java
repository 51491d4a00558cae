/*
 * Runs a lucky-wheel screen whose sectors are the options the user types. ButterKnife fills the
 * view fields, and the start image is tagged so LuckPanLayout treats it as its start button. The
 * click listener classes call the static entry points at the bottom, which forward to the private
 * methods. spin() animates rotatePan's start angle through RotateUpdateListener, and LuckPanLayout
 * then reports the chosen sector to onAnimationEnd, which looks it up in rotatePan's names. The
 * edit dialog shows the current names joined by spaces, and on confirm parseOptions turns the text
 * back into the list given to rotatePan.
 */
package com.ralverel.app;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.widget.LuckPanLayout;
import com.ralverel.app.widget.PanAnimationListener;
import com.ralverel.app.widget.RotatePan;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.DialogButtonListener;
import app.listeners.InputDialogConfirmListener;
import app.listeners.ToolClickListener;

import statusbar.StatusBarConfigurator;

import widget.RotateUpdateListener;

/**
 * Lucky wheel: the options typed into the edit dialog become the wheel's sectors; the start
 * button spins the wheel, and the option it stops on is shown.
 */
public class LuckyWheelActivity extends AppCompatActivity implements LuckPanLayout.AnimationEndListener {

    /** How long a spin lasts, and how many whole turns it makes before its random part. */
    public static final long SPIN_MILLIS = 3000;
    /**
     * Multiplied by 360 and added to the target angle in spin(). With 5, a spin from any
     * non-negative angle turns at least 1441 degrees: 1800 minus at most 359 for the part already
     * past a whole turn.
     */
    public static final int SPIN_TURNS = 5;

    @BindView(R.id.root) public ViewGroup root;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.luckpan) public LuckPanLayout luckPan;
    @BindView(R.id.rotatePan) public RotatePan rotatePan;
    @BindView(R.id.start) public ImageView start;
    @BindView(R.id.button1) public MaterialButton button1;
    @BindView(R.id.card) public MaterialCardView card;
    @BindView(R.id.textView) public TextView textView;

    /**
     * Picks the stopping sector for each spin. nextInt rejects a bound of zero, so
     * rotatePan.sectorCount must be positive when spin() runs.
     */
    private final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        // Must follow setContentView, because the binding looks the ids up in the inflated layout;
        // the @BindView fields stay null until then.
        ButterKnife.bind(this);
        StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
        statusBar.fitsSystemWindows(true);
        statusBar.statusBarColor(R.color.appbarColor);
        statusBar.navigationBarColor(R.color.backgroundColor);
        statusBar.autoDarkModeEnable(true);
        // The configurator's settings take effect only through init(), so it comes after every
        // setter.
        statusBar.init();
        toolbar.setTitle(getString(R.string.幸运大转盘));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so these calls
        // must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this));
        // LuckPanLayout takes its child ImageView with this tag as the start button
        start.setTag(LuckPanLayout.IMAGE_TAG);
        luckPan.setAnimationEndListener(this);
        start.setOnClickListener(new ActivityClickListener(this));
        button1.setOnClickListener(new ActivityClickRouter(this));
    }

    /** The options in the text, parted by spaces, line breaks or commas. */
    public static List<String> parseOptions(String text) {
        List<String> options = new ArrayList<>();
        // Any run of whitespace, ASCII or full-width commas, the enumeration comma or ASCII or
        // full-width semicolons counts as one separator. For example, " a,，b;c" splits into "",
        // "a", "b" and "c". The leading empty piece is dropped below, so the result is [a, b, c].
        // Empty text yields an empty list, and duplicates are kept.
        for (String option : text.split("[\\s,，、;；]+")) {
            if (!option.isEmpty()) {
                options.add(option);
            }
        }
        return options;
    }

    private void spin() {
        luckPan.setStartBtnEnable(false);
        luckPan.setDelayTime(100);
        int from = rotatePan.startAngle;
        // stop with the pointer (at 270 degrees) in the middle of a random sector, as getSelectedIndex reads it
        int back = rotatePan.sectorCount % 4 != 0 ? rotatePan.halfSectorAngle : 0;
        // Worked example with 6 sectors, sectorAngle 60, halfSectorAngle 30 and random index 2.
        // Because 6 % 4 is 2, back is 30, so stop = 270 + 30 - 30 - 120 = 150. Each extra index
        // moves the stop one sector further back, which can make stop negative.
        int stop = 270 + back - rotatePan.halfSectorAngle - random.nextInt(rotatePan.sectorCount) * rotatePan.sectorAngle;
        // Rounds from down to a whole turn, adds the full turns, then adds stop brought into
        // 0..359. For a negative stop such as -30, (-30 % 360 + 360) % 360 gives 330. With from =
        // 30 and stop = 150, the target is 0 + 1800 + 150 = 1950.
        ValueAnimator animator = ValueAnimator.ofInt(from, from - from % 360 + 360 * SPIN_TURNS + (stop % 360 + 360) % 360);
        animator.setDuration(SPIN_MILLIS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new RotateUpdateListener(rotatePan));
        animator.addListener(new PanAnimationListener(rotatePan));
        animator.start();
    }

    @Override
    public void onAnimationEnd(int selectedIndex) {
        List<String> names = rotatePan.getNames();
        // Ignores an index outside the names list, for example -1, so the card never shows a
        // missing option.
        if (selectedIndex < 0 || selectedIndex >= names.size()) {
            return;
        }
        // Started before the visibility change, so that change is the one animated.
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
        card.setVisibility(View.VISIBLE);
        textView.setText(names.get(selectedIndex));
    }

    private void showInputDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
        View view = View.inflate(this, R.layout.dialog_wheel, null);
        dialog.setTitle(getString(R.string.编辑选项));
        dialog.setView(view);
        dialog.show();
        TextInputLayout layout = view.findViewById(R.id.textInputLayout);
        TextInputEditText edit = view.findViewById(R.id.textInputEditText);
        MaterialButton cancel = view.findViewById(R.id.button1);
        MaterialButton confirm = view.findViewById(R.id.button2);
        // Pre-fills the current sectors joined by spaces; parseOptions splits them back on the
        // same separator when the user confirms.
        edit.setText(TextUtils.join(" ", rotatePan.getNames()).trim());
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears the error left by an empty confirm.
                layout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancel.setOnClickListener(new DialogButtonListener(dialog, 2));
        confirm.setOnClickListener(new InputDialogConfirmListener(this, edit, layout, dialog));
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // The width is divided before it is multiplied: 1080 pixels gives 108 * 9 = 972. It is
        // applied after show(), once the window has its attributes.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void applyOptions(TextInputEditText edit, TextInputLayout layout, AlertDialog dialog) {
        List<String> options = parseOptions(edit.getText().toString());
        // With no options the dialog stays open and shows the error; the wheel keeps its old
        // names.
        if (options.isEmpty()) {
            layout.setError(getString(R.string.请输入文本内容));
            layout.setErrorEnabled(true);
            return;
        }
        rotatePan.setNames(options);
        // Hides the previous result, because it named an option of the old list.
        card.setVisibility(View.GONE);
        dialog.dismiss();
    }

    // Entry points used by the click listener classes
    public static void spin(LuckyWheelActivity activity, View view) {
        activity.spin();
    }

    public static void showInputDialog(LuckyWheelActivity activity, View view) {
        activity.showInputDialog();
    }

    public static void goBack(LuckyWheelActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onInputConfirm(LuckyWheelActivity activity, TextInputEditText edit, TextInputLayout layout, AlertDialog dialog, View view) {
        activity.applyOptions(edit, layout, dialog);
    }
}
