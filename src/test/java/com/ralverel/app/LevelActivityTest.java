/*
 * Drives the level screen under Robolectric: shadow accelerometer and magnetometer sensors are
 * registered, synthetic sensor events are pushed to every listener, and the two angle labels and
 * the LevelView bubble position are read back. The static helpers sensors(), send() and start()
 * are shared with MetalDetectionActivityTest. Sensors must be added to the shadow SensorManager
 * before start(). The second test shows that when they are missing, the activity shows a notice
 * and registers no listener at all.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import cn.zyl.lyzyl.R;

import com.ralverel.app.widget.LevelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {

    /**
     * Returns the application's SensorManager, which Robolectric backs with a shadow; tests add
     * sensors to that shadow before the activity is started.
     */
    static SensorManager sensors() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    /**
     * Builds one event for the default sensor of the given type, with the given values and a fixed
     * timestamp of 1, and hands it to every listener on the shadow manager. That type must already
     * have been added with addSensor, or there is no sensor to attach.
     */
    static void send(int type, float... values) {
        shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors().getDefaultSensor(type)).setValues(values).setTimestamp(1).build());
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so it is fully running
     * before any event is sent.
     */
    static LevelActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class);
        return Robolectric.buildActivity(LevelActivity.class, intent).setup().get();
    }

    @Test
    public void tiltMovesTheBubbleToTheHigherSideAndShowsTheAngles() {
        // Both sensor types are registered before start(); events are only sent afterwards.
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        LevelActivity activity = start();
        LevelView level = activity.findViewById(R.id.levelView);
        assertEquals(activity.getString(R.string.水平仪), activity.toolbar.getTitle().toString());

        // A magnetic reading goes in first, so the accelerometer events below are the ones that
        // move the bubble.
        send(Sensor.TYPE_MAGNETIC_FIELD, 0, 20, -40);
        send(Sensor.TYPE_ACCELEROMETER, 0, 0, 9.81f); // lying flat
        assertEquals("0°", activity.textview1.getText().toString());
        assertEquals("0°", activity.textview2.getText().toString());
        assertEquals(level.center.x, level.touchPoint.x, 0.01f);
        assertEquals(level.center.y, level.touchPoint.y, 0.01f);

        // Tilt is atan2(4.9, 8.5), about 29.96°, shown rounded as "-30°" on the roll label while
        // pitch stays 0°; rollAngle carries the same sign within 0.5.
        send(Sensor.TYPE_ACCELEROMETER, 4.9f, 0, 8.5f); // left edge 30° down: the bubble goes right
        assertEquals("-30°", activity.textview1.getText().toString());
        assertEquals("0°", activity.textview2.getText().toString());
        assertTrue(level.touchPoint.x > level.center.x);
        assertEquals(-30, level.rollAngle, 0.5);

        // Same 30° tilt on the other axis: y = -4.9 shows "+30°" on the second label and moves the
        // bubble below the centre.
        send(Sensor.TYPE_ACCELEROMETER, 0, -4.9f, 8.5f); // top edge 30° down: the bubble goes down
        assertEquals("30°", activity.textview2.getText().toString());
        assertTrue(level.touchPoint.y > level.center.y);

        // Gravity lies almost in the screen plane (atan2(9.76, 0.1) ≈ 89.4°), so the bubble is
        // pushed as far out as it can go.
        send(Sensor.TYPE_ACCELEROMETER, 6.9f, -6.9f, 0.1f); // far over: the bubble stays on the rim
        // The farthest the bubble's centre may sit while the whole bubble stays inside the outer
        // circle; the bubble must land on this rim within half a pixel.
        float limit = level.outerRadius - level.touchRadius;
        double distance = Math.hypot(level.touchPoint.x - level.center.x, level.touchPoint.y - level.center.y);
        assertEquals(limit, distance, 0.5);
    }

    @Test
    public void withoutTheSensorsItSaysSo() {
        // No sensors are added here, and each Robolectric test gets a fresh application, so the
        // ones added in the other test are absent.
        LevelActivity activity = start();
        assertEquals(activity.getString(R.string.此设备没有水平仪所需的传感器), activity.textview1.getText().toString());
        // With a sensor missing, the activity must not register as a listener at all.
        assertTrue(shadowOf(activity.sensorManager).getListeners().isEmpty());
    }
}
