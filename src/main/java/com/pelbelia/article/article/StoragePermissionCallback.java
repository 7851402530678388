/*
 * Once permission is granted, this callback toggles the saved state of the listener's article in
 * its activity. When permission is denied, it shows a short toast instead.
 */
package com.pelbelia.article.article;

import android.widget.Toast;

class StoragePermissionCallback implements PermissionHelper.PermissionCallback {
    final StorageClickListener listener;

    StoragePermissionCallback(StorageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        listener.activity.toggleSavedArticle(listener.response);
    }

    @Override
    public void onDenied() {
        Toast.makeText(listener.activity, "request permission failed", Toast.LENGTH_SHORT).show();
    }
}
