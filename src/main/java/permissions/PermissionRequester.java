package permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import app.callback.ListObserver;

/**
 * Asks the user for permissions and tells a {@link ListObserver} the outcome. Ordinary
 * permissions are asked in the system dialog; special ones (write settings, draw over apps, all
 * files) on their settings page. The answer comes back to a small fragment without a view that
 * it adds to the activity for the time of the request.
 */
public class PermissionRequester {
    private static final int REQUEST_CODE = 1025;
    private static final String TAG = "permissions.PermissionRequester";

    public final FragmentActivity activity;
    public final List<String> permissions = new ArrayList<>();

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public PermissionRequester permission(String permission) {
        if (!permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    /**
     * When every permission is held already, tells the observer at once; otherwise asks for the
     * missing ones and tells it when the user has answered.
     */
    public void request(ListObserver observer) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!PermissionChecker.isGranted(activity, permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            observer.onAccepted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.missing = missing;
        fragment.observer = observer;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Opens the page where the user can grant the permissions by hand: a special permission's own
     * page, or else the app's details page.
     */
    public static void openSettings(Activity activity, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = null;
        if (permissions != null && permissions.size() == 1) {
            String permission = permissions.get(0);
            if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            } else if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)
                    && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            }
        }
        if (intent == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        }
        activity.startActivity(intent);
    }

    /** Asks for the missing permissions once it is attached, reports and removes itself. */
    public static class RequestFragment extends Fragment {
        List<String> permissions;
        List<String> missing;
        ListObserver observer;
        private final List<String> specialPending = new ArrayList<>();

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (observer == null) {
                // recreated by the system after the request was made: nobody to tell
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> ordinary = new ArrayList<>();
            for (String permission : missing) {
                if (PermissionChecker.isSpecial(permission)) {
                    specialPending.add(permission);
                } else {
                    ordinary.add(permission);
                }
            }
            if (!ordinary.isEmpty()) {
                requestPermissions(ordinary.toArray(new String[0]), REQUEST_CODE);
            } else {
                askNextSpecial();
            }
        }

        private void askNextSpecial() {
            if (specialPending.isEmpty()) {
                finish();
                return;
            }
            List<String> one = new ArrayList<>();
            one.add(specialPending.remove(0));
            Activity activity = requireActivity();
            Uri packageUri = Uri.parse("package:" + activity.getPackageName());
            String permission = one.get(0);
            String action = Manifest.permission.WRITE_SETTINGS.equals(permission) ? Settings.ACTION_MANAGE_WRITE_SETTINGS
                    : Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) ? Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    : Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
            startActivityForResult(new Intent(action, packageUri), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode == REQUEST_CODE) {
                askNextSpecial();
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CODE) {
                askNextSpecial();
            }
        }

        private void finish() {
            Activity activity = requireActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (PermissionChecker.isGranted(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    if (!PermissionChecker.isSpecial(permission)
                            && !shouldShowRequestPermissionRationale(permission)) {
                        never = true;
                    }
                }
            }
            ListObserver listener = observer;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                listener.onAccepted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                listener.onRejected(denied, never);
            }
        }
    }
}
