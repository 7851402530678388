/*
 * This helper runs a runtime permission request. requestPermissions stores the activity, request
 * code and callback, skips the request below API 23, and otherwise asks only for the permissions
 * not yet granted. The activity must forward its result to onRequestPermissionsResult, which
 * resolves the stored callback to onGranted or onDenied.
 */
package com.pelbelia.article.article;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    private int requestCode;
    private PermissionCallback callback;
    private Activity activity;

    /**
     * Each call overwrites the stored state, so only the latest request's callback is ever
     * answered.
     */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;

        if (!needsRuntimeRequest()) {
            this.callback.onGranted();
            return;
        }

        requestMissingPermissions(permissions, requestCode);
    }
    private void requestMissingPermissions(String[] permissions, int requestCode) {
        String[] missingPermissions = getDeniedPermissions(permissions);
        // When every permission is already held, the callback fires at once and no system dialog
        // is shown.
        if (missingPermissions.length == 0) {
            callback.onGranted();
            return;
        }
        ActivityCompat.requestPermissions(activity, missingPermissions, requestCode);
    }
    private String[] getDeniedPermissions(String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored, so the stored callback stays pending.
        if (requestCode != this.requestCode) {
            return;
        }

        // A single result that is not granted makes the whole request onDenied. An empty result
        // array also counts as denied.
        if (grantResults.length > 0) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    callback.onDenied();
                    return;
                }
            }
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    // Runtime permission requests apply from API 23 on.
    private boolean needsRuntimeRequest() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }
}
