/*
 * Handles the outcome of the storage permission request. On grant it tells the user, then starts a
 * PDF download request through ApiClient and subscribes a PdfRequestCallback that holds this
 * object. On denial it only shows a toast. It reads the activity and its tid from the
 * DownloadClickListener it was built with.
 */
package com.pelbelia.article.article;

import android.widget.Toast;

import app.core.network.ApiClient;

import app.core.util.PreferenceHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs after the storage permission request made by DownloadClickListener. title is the article
 * name, passed on to the download task.
 */
class DownloadPermissionCallback implements PermissionHelper.PermissionCallback {
    /**
     * Gives access to the activity used for the toasts, for the stored key and for the tid sent in
     * the request.
     */
    final DownloadClickListener listener;
    final String title;

    DownloadPermissionCallback(DownloadClickListener listener, String title) {
        this.listener = listener;
        this.title = title;
    }

    /**
     * The toast is shown before the request starts, so the user gets feedback while the IO thread
     * works.
     */
    @Override
    public void onGranted() {
        Toast.makeText(listener.activity, "Please wait pdf is downloading", Toast.LENGTH_LONG).show();
        // The request is sent with the value stored under "base64key" and the activity's current tid.
        String key = PreferenceHelper.getString(listener.activity.getApplicationContext(), "base64key");
        // Request the PDF in the background and handle the result on the main thread.
        ApiClient.getInstance()
                .getApiService()
                .downloadPdf(key, "application/json", listener.activity.tid, "pdf")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PdfRequestCallback(this));
    }

    @Override
    public void onDenied() {
        // Denial ends the flow here, and no download request is sent.
        Toast.makeText(listener.activity, "request permission failed", Toast.LENGTH_SHORT).show();
    }
}
