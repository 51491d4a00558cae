package app.callback;

import java.util.List;

/**
 * Told the outcome of a permission request (permissions.PermissionRequester): the permissions
 * granted, and whether that is all of them; the ones denied, and whether the user asked never to
 * be asked again.
 */
public interface ListObserver {
    void onAccepted(List<String> permissions, boolean allGranted);

    default void onRejected(List<String> permissions, boolean permanentlyDenied) {
    }
}
