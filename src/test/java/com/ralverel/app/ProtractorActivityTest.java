/*
 * Checks that the protractor screen's toggle stops and restarts the camera preview kept in the
 * shared CameraController singleton. The singleton is reset first, surface creation is signalled
 * by hand, and Robolectric's camera shadow then reports the preview state, the display holder and
 * release.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ToggleButton;

import camera.CameraController;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProtractorActivityTest {

    @Test
    public void theSwitchTurnsTheCameraPreviewOffAndOn() {
        // The controller is static, so clearing it keeps a camera left over from another test from
        // leaking in.
        CameraController.instance = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProtractorActivity.class);
        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class, intent).setup().get();
        SurfaceView surface = activity.findViewById(R.id.surface);
        ToggleButton switcher = activity.findViewById(R.id.camera_swicth);

        activity.surfaceCreated(surface.getHolder()); // the system made the surface
        // The first camera is kept so that its release can be checked after the controller drops
        // it.
        Camera camera = CameraController.instance.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(surface.getHolder(), shadowOf(camera).getPreviewDisplay());

        // Setting true first makes the next false a real change; a compound button only notifies
        // its listener when the checked state actually changes.
        switcher.setChecked(true);
        switcher.setChecked(false); // off: hidden, camera released
        assertEquals(View.INVISIBLE, surface.getVisibility());
        assertNull(CameraController.instance.camera);
        assertTrue(shadowOf(camera).isReleased());

        // Turning it on again creates a new camera in the controller, and the released one is not
        // reused.
        switcher.setChecked(true); // on again: a new preview
        assertEquals(View.VISIBLE, surface.getVisibility());
        assertTrue(shadowOf(CameraController.instance.camera).isPreviewing());
    }
}
