/*
 * Checks each storage permission and, at the first one missing, requests both together, so a
 * single system prompt covers reading and writing. Request code 1 comes back to the activity's
 * permission result. When both are already granted, nothing is requested.
 */
package elvovik.lyricalvideomaker.videoeditor;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The album and the saved videos live on external storage.
 */
public class PermissionUtils {
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void checkPermissionsGranted(Activity activity) {
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
                return;
            }
        }
    }
}
