/*
 * Turns sensor readings into a bubble position and two angles. onResume registers this activity
 * for accelerometer and magnetic field updates, and onPause unregisters it, so readings arrive
 * only while the screen is in front. onSensorChanged keeps the latest copy of each reading. Once
 * both exist, it derives pitch and roll and passes them in degrees to onAngleChanged, which moves
 * the LevelView's touch point and writes the rounded angles to the two text views.
 */
package com.ralverel.app;

import android.content.Context;
import android.graphics.PointF;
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

import com.ralverel.app.widget.LevelView;

import statusbar.StatusBarConfigurator;

import app.listeners.ToolClickListener;

/**
 * Spirit level: the accelerometer and the magnetic field sensor give the device's pitch and roll,
 * which move the bubble of the LevelView and show as angles.
 */
public class LevelActivity extends AppCompatActivity implements SensorEventListener {

	public ViewGroup root;
	public Toolbar toolbar;
	public LevelView levelView;
	public TextView textview1;
	public TextView textview2;

	public SensorManager sensorManager;
	/**
	 * Latest reading of each sensor. Both stay null until that sensor first reports, and nothing
	 * is computed before both are set.
	 */
	private float[] gravity;
	private float[] geomagnetic;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_level);
		root = findViewById(R.id.root);
		toolbar = findViewById(R.id.toolbar);
		levelView = findViewById(R.id.levelView);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);

		StatusBarConfigurator statusBar = StatusBarConfigurator.with(this);
		statusBar.statusBarDarkFont(true);
		statusBar.statusBarColor(R.color.appbarColor);
		statusBar.navigationBarColor(R.color.backgroundColor);
		statusBar.fitsSystemWindows(true);
		statusBar.init();

		toolbar.setTitle(getString(R.string.水平仪));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		toolbar.setNavigationOnClickListener(new ToolClickListener(this));

		sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
	}

	@Override
	public void onResume() {
		super.onResume();
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		Sensor magnetic = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
		// Both sensors are needed. If either is missing, neither is registered and textview1 shows
		// a notice instead of an angle.
		if (accelerometer != null && magnetic != null) {
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
			sensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_UI);
		} else {
			textview1.setText(R.string.此设备没有水平仪所需的传感器);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// Copied because the framework may reuse the event's values array for later events.
			gravity = event.values.clone();
		} else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
			geomagnetic = event.values.clone();
		}
		if (gravity == null || geomagnetic == null) {
			return;
		}
		float[] rotation = new float[9];
		// getRotationMatrix returns false when it cannot build a matrix from the readings, and
		// that update is skipped.
		if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
			return;
		}
		float[] orientation = new float[3];
		SensorManager.getOrientation(rotation, orientation);
		// getOrientation fills azimuth, pitch and roll in radians at indices 0, 1 and 2; only
		// pitch and roll are passed on.
		onAngleChanged(Math.toDegrees(orientation[1]), Math.toDegrees(orientation[2]));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	// The bubble rises to the higher side: the left edge down (a negative roll, as getOrientation
	// computes it) moves it right, the top edge down (a positive pitch) moves it down; it stays
	// inside the outer circle.
	private void onAngleChanged(double pitch, double roll) {
		levelView.pitchAngle = pitch;
		levelView.rollAngle = roll;
		// limit is the farthest the bubble centre may move. With outerRadius 200 and touchRadius
		// 20 it is 180, so a roll of -45 puts the bubble 90 right of centre and a pitch of 30 puts
		// it 60 below.
		float limit = levelView.outerRadius - levelView.touchRadius;
		PointF center = levelView.center;
		PointF bubble = new PointF(center.x - (float) (limit * roll / 90), center.y + (float) (limit * pitch / 90));
		if (levelView.isOutside(bubble, limit)) {
			// Beyond the limit, the offset is scaled back onto the circle in the same direction.
			// Roll -90 and pitch 90 give (180, 180), distance about 254.6, which shrinks to about
			// (127.3, 127.3).
			double distance = Math.hypot(bubble.x - center.x, bubble.y - center.y);
			bubble.set(center.x + (float) ((bubble.x - center.x) * limit / distance),
					center.y + (float) ((bubble.y - center.y) * limit / distance));
		}
		levelView.touchPoint = bubble;
		levelView.invalidate();
		// Math.round on a double rounds half up, so 12.5 shows as 13 and -12.5 as -12.
		textview1.setText(Math.round(roll) + "°");
		textview2.setText(Math.round(pitch) + "°");
	}

	public static void goBack(LevelActivity activity, View view) {
		activity.goBack(view);
	}

	private void goBack(View view) {
		onBackPressed();
	}
}
