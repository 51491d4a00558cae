package camera;

import android.app.Application;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Owns the back camera for the protractor's live background: opens it and shows its preview on a
 * surface, stops it again. One instance for the app (instance).
 */
public class CameraController {
    public static CameraController instance;

    public final Application application;
    public Camera camera;
    public boolean previewing;

    public CameraController(Application application) {
        this.application = application;
    }

    /**
     * Opens the camera when it is not open and starts its preview on the holder's surface.
     */
    public void startPreview(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("No back camera");
            }
        }
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        previewing = true;
    }

    /**
     * Stops the preview; the camera stays open.
     */
    public void stopPreview() {
        if (camera != null && previewing) {
            camera.stopPreview();
        }
        previewing = false;
    }
}
