/*
 * Reads the magnetic field sensor and shows its strength with a verdict. onCreate only finds the
 * views and the SensorManager. onResume registers this activity for readings at UI rate and
 * onPause unregisters it, so readings arrive only while the screen is in front. Each reading in
 * onSensorChanged rewrites both texts, and it colours the verdict by comparing the field strength
 * with METAL_THRESHOLD.
 */
package com.ralverel.app;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.zyl.lyzyl.R;

import com.ralverel.app.widget.LiquidCircleView;

import java.util.Locale;

import statusbar.StatusBarConfigurator;

import app.listeners.ToolClickListener;

/**
 * Metal detector: shows the strength of the magnetic field in microtesla; a field well above the
 * earth's own (25 to 65 μT) means metal is near.
 */
public class MetalDetectionActivity extends AppCompatActivity implements SensorEventListener {

	/** Field strength in μT from which metal counts as detected. */
	public static final float METAL_THRESHOLD = 80f;

	public ViewGroup root;
	public Toolbar toolbar;
	public LiquidCircleView circle;
	public TextView textview1;
	public TextView textview2;

	public SensorManager sensorManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_metal_detection);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		circle = findViewById(R.id.circle);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();

		toolbar.setTitle(getString(R.string.金属探测器));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener(this));

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// getDefaultSensor returns null on a device without the sensor; then nothing is registered
		// and the verdict text reports the missing sensor.
		Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		if (magnetic != null) {
			sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
		} else {
			textview2.setText(R.string.此设备没有磁场传感器);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Removes this listener from every sensor it was registered for, which stops updates while
		// paused.
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		// The magnitude of the three axis values. For example, (30, 40, 0) gives 50.0 μT, below
		// the threshold. (60, 60, 0) gives sqrt(7200), about 84.9 μT, which counts as metal.
		float strength = (float) Math.sqrt(x * x + y * y + z * z);
		// A fixed locale keeps the decimal point a dot; the value is shown to one decimal place.
		textview1.setText(String.format(Locale.CHINA, "%.1f μT", strength));
		// A reading exactly at 80 μT already counts as detected.
		if (strength >= METAL_THRESHOLD) {
			textview2.setText(R.string.检测到金属);
			textview2.setTextColor(getResources().getColor(R.color.error));
		} else {
			textview2.setText(R.string.未检测到金属);
			textview2.setTextColor(getResources().getColor(R.color.success));
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	public static void goBack(MetalDetectionActivity activity, View view) {
		activity.goBack(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}
}
