/*
 * Feeds magnetometer readings to MetalDetectionActivity through LevelActivityTest's sensors() and
 * send() helpers. It checks the field strength shown, the metal verdict and its error colour for a
 * strong field, and that pausing removes the activity as a sensor listener. The sensor must be
 * added to the shadow manager before setup(), and each reading is judged by its magnitude.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Sensor;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class MetalDetectionActivityTest {

    @Test
    public void aStrongFieldMeansMetal() {
        shadowOf(LevelActivityTest.sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetalDetectionActivity.class);
        ActivityController<MetalDetectionActivity> controller = Robolectric.buildActivity(MetalDetectionActivity.class, intent).setup();
        MetalDetectionActivity activity = controller.get();

        // Magnitude √(30² + 20² + 40²) = √2900 ≈ 53.85, shown to one decimal as "53.9 μT", which
        // reads as no metal.
        LevelActivityTest.send(Sensor.TYPE_MAGNETIC_FIELD, 30, 20, -40); // the earth's field
        assertEquals("53.9 μT", activity.textview1.getText().toString());
        assertEquals(activity.getString(R.string.未检测到金属), activity.textview2.getText().toString());

        // √(100² + 50² + 60²) = √16100 ≈ 126.89, shown as "126.9 μT" and reported as metal, in the
        // error colour.
        LevelActivityTest.send(Sensor.TYPE_MAGNETIC_FIELD, 100, 50, -60); // a nail beside the phone
        assertEquals("126.9 μT", activity.textview1.getText().toString());
        assertEquals(activity.getString(R.string.检测到金属), activity.textview2.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.error), activity.textview2.getCurrentTextColor());

        controller.pause();
        // The activity itself is the listener, and it must be gone after onPause.
        assertFalse(shadowOf(activity.sensorManager).hasListener(activity));
    }
}
