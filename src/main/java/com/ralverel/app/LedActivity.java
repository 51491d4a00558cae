/*
 * Collects a text, two colours and a speed, then shows the text scrolling on a full-screen layer
 * above the settings. The colour cards open ColorPickerDialog instances, and the chosen colours
 * are kept in textColor and backgroundColor, with the matching swatch repainted. The toggle group
 * sets speed. startLed reads all three fields when the button is pressed, hides the action bar and
 * shows the led layer. stopLed reverses that, and onBackPressed calls it while the layer is
 * visible.
 */
package com.ralverel.app;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.app.widget.MarqueeView;

import statusbar.StatusBarConfigurator;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityClickRouter;
import app.listeners.ActivityIntCallback;
import app.listeners.ActivityIntDispatcher;
import app.listeners.DialogButtonRouter;
import app.listeners.LedClickListener;
import app.listeners.LedIntegersListener;
import app.listeners.StaticDialogClickListener;
import app.listeners.TextInputUtils;
import app.listeners.ToggleGroupListener;

import app.color.ColorPickerDialog;

/**
 * LED scrolling text: the typed text runs across the whole screen in the chosen text and
 * background colours at the chosen speed; back returns to the settings.
 */
public class LedActivity extends AppCompatActivity {

	public ViewGroup root;
	public Toolbar toolbar;
	public TextInputLayout textInputLayout;
	public TextInputEditText textInputEditText;
	public MaterialCardView ys;
	public MaterialCardView ys1;
	public MaterialCardView bj;
	public MaterialCardView bj1;
	public MaterialButtonToggleGroup toggle;
	public ExtendedFloatingActionButton fab;
	/**
	 * Layer holding the marquee. onBackPressed checks its visibility to choose between stopping
	 * the display and leaving the screen.
	 */
	public FrameLayout led;
	public MarqueeView marquee;

	/**
	 * Defaults used if the user never opens the pickers or the toggle group. Speed 6 equals the
	 * value the b2 button sets.
	 */
	public int textColor = Color.RED;
	public int backgroundColor = Color.BLACK;
	public float speed = 6f;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_led);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		textInputLayout = findViewById(R.id.textInputLayout);
		textInputEditText = findViewById(R.id.textInputEditText);
		ys = findViewById(R.id.ys);
		ys1 = findViewById(R.id.ys1);
		bj = findViewById(R.id.bj);
		bj1 = findViewById(R.id.bj1);
		toggle = findViewById(R.id.toggle);
		fab = findViewById(R.id.fab);
		led = findViewById(R.id.led);
		marquee = findViewById(R.id.marquee);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.keyboardEnable(true);
		statusBar.init();
		toolbar.setTitle(getString(R.string.LED滚动字幕));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ActivityClickListener(this));

		// The swatches start in the default colours, so they match what startLed will use before
		// any pick.
		ys1.setCardBackgroundColor(textColor);
		bj1.setCardBackgroundColor(backgroundColor);
		ys.setOnClickListener(new LedClickListener(this, 0));
		bj.setOnClickListener(new LedClickListener(this, 1));
		toggle.addOnButtonCheckedListener(new ToggleGroupListener(this));
		textInputEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				textInputLayout.setErrorEnabled(false);
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		fab.setOnClickListener(new ActivityClickRouter(this));
	}

	@Override
	public void onBackPressed() {
		// While the scrolling layer is showing, back only closes it and returns to the settings; a
		// second back leaves the activity.
		if (led.getVisibility() == View.VISIBLE) {
			stopLed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Scrolling stops when the screen goes to the background. The layer stays visible and the
		// action bar hidden, so back is still needed to reach the settings.
		marquee.stopScroll();
	}

	private void startLed() {
		// Empty text flags the field and returns before anything else changes, so the action bar
		// stays visible.
		if (TextInputUtils.isTextEmpty(textInputEditText)) {
			textInputLayout.setError(getString(R.string.请输入文字内容));
			textInputLayout.setErrorEnabled(true);
			return;
		}
		getSupportActionBar().hide();
		// Colours and speed are read from the fields at this moment; a value picked later applies
		// only to the next startLed.
		led.setBackgroundColor(backgroundColor);
		led.setVisibility(View.VISIBLE);
		marquee.setTextColor(textColor);
		marquee.setTextSpeed(speed);
		marquee.setContent(String.valueOf(textInputEditText.getText()));
	}

	private void stopLed() {
		marquee.stopScroll();
		led.setVisibility(View.GONE);
		getSupportActionBar().show();
	}

	private void showTextColorDialog(View view) {
		// A new dialog is built on every click, opening on the current textColor.
		ColorPickerDialog builder = new ColorPickerDialog(view.getContext());
		builder.builder
				.setTitle(getString(R.string.前景颜色));
		builder.setInitialColor(textColor);
		builder.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
		builder.colorPicker.setDensity(12);
		builder.colorPicker.colorChangedListeners.add(ActivityIntDispatcher.LED);
		builder
				.setPositiveButton(getString(R.string.确定), new LedIntegersListener(this, 0));
		builder.builder
				.setNegativeButton(getString(R.string.取消), DialogButtonRouter.ledListener);
		builder.showHex = true;
		builder.showAlpha = false;
		builder.colorPicker.setColorEditTextColor(getResources().getColor(R.color.editTextColor));
		builder.buildDialog().show();
	}

	private void showBackgroundColorDialog(View view) {
		ColorPickerDialog builder = new ColorPickerDialog(view.getContext());
		builder.builder
				.setTitle(getString(R.string.背景颜色));
		builder.setInitialColor(backgroundColor);
		builder.setRenderer(ColorPickerView.WHEEL_TYPE.FLOWER);
		builder.colorPicker.setDensity(12);
		builder.colorPicker.colorChangedListeners.add(ActivityIntCallback.LED_CALLBACK);
		builder
				.setPositiveButton(getString(R.string.确定), new LedIntegersListener(this, 1));
		builder.builder
				.setNegativeButton(getString(R.string.取消), StaticDialogClickListener.LED);
		builder.showHex = true;
		builder.showAlpha = false;
		builder.colorPicker.setColorEditTextColor(getResources().getColor(R.color.editTextColor));
		builder.buildDialog().show();
	}

	/**
	 * The picked colour becomes the text colour for the next startLed, and the ys1 swatch is
	 * repainted to show it.
	 */
	private void applyTextColor(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		textColor = selectedColor;
		ys1.setCardBackgroundColor(selectedColor);
	}

	/**
	 * Same as applyTextColor, but for backgroundColor and the bj1 swatch.
	 */
	private void applyBackgroundColor(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		backgroundColor = selectedColor;
		bj1.setCardBackgroundColor(selectedColor);
	}

	/**
	 * Only a button being checked changes speed; an unchecked event keeps the last value. b1 sets
	 * 3, half the default 6; b2 sets 6; b3 sets 12, twice the default.
	 */
	private void handleSpeedChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		if (checkedId == R.id.b1 && isChecked) {
			speed = 3f;
		}
		if (checkedId == R.id.b2 && isChecked) {
			speed = 6f;
		}
		if (checkedId == R.id.b3 && isChecked) {
			speed = 12f;
		}
	}

	private void goBack(View view) {
		// Goes through the overridden onBackPressed, so the LED layer is closed first when it is
		// showing.
		onBackPressed();
	}

	// Entry points used by the listener classes.
	public static void goBack(LedActivity activity, View view) {
		activity.goBack(view);
	}

	// The start button (ActivityClickRouter) and the text colour card (LedClickListener kind 0).
	public static void onViewClick(LedActivity activity, View view) {
		// The fab starts the display; any other view routed here is treated as the text colour
		// card.
		if (view.getId() == R.id.fab) {
			activity.startLed();
		} else {
			activity.showTextColorDialog(view);
		}
	}

	public static void showBackgroundColorDialog(LedActivity activity, View view) {
		activity.showBackgroundColorDialog(view);
	}

	public static void onToggleChecked(LedActivity activity, MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
		activity.handleSpeedChecked(group, checkedId, isChecked);
	}

	public static void onFirstColorSelected(LedActivity activity, DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		activity.applyTextColor(dialogInterface, selectedColor, allColors);
	}

	public static void onSecondColorSelected(LedActivity activity, DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
		activity.applyBackgroundColor(dialogInterface, selectedColor, allColors);
	}

	public static void ignoreTextColorChange(int selectedColor) {
	}

	public static void ignoreBackgroundColorChange(int selectedColor) {
	}

	public static void ignoreTextColorCancel(DialogInterface dialogInterface, int which) {
	}

	public static void ignoreBackgroundColorCancel(DialogInterface dialogInterface, int which) {
	}
}
