package camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Switches the flash of the open camera (CameraController.instance) on as a torch, or off.
 */
public class TorchHelper {

    /**
     * Does nothing when no camera is open or it has no such flash mode.
     */
    public static void setTorchEnabled(boolean enabled) {
        CameraController controller = CameraController.instance;
        if (controller == null || controller.camera == null) {
            return;
        }
        Camera.Parameters parameters = controller.camera.getParameters();
        String mode = enabled ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        List<String> modes = parameters.getSupportedFlashModes();
        if (modes == null || !modes.contains(mode)) {
            return;
        }
        parameters.setFlashMode(mode);
        controller.camera.setParameters(parameters);
    }
}
