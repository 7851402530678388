/*
 * This observer receives the file result of a PDF request. It records the file's URL in
 * ArticleActivity's static lastPdfUrl and starts the activity's inner PdfDownloadTask with the
 * title carried by the permission callback.
 */
package com.pelbelia.article.article;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import app.content.FileResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;


/**
 * Observer for the PDF download request. Errors are printed and shown in a toast, and the other
 * two callbacks do nothing.
 */
class PdfRequestCallback implements Observer<FileResult> {
    final DownloadPermissionCallback permissionCallback;

    PdfRequestCallback(DownloadPermissionCallback permissionCallback) {
        this.permissionCallback = permissionCallback;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
        // The toast's context is the activity, reached through the permission callback's listener.
        Toast.makeText(permissionCallback.listener.activity, "error ", Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(FileResult pdfResponse) {
        // lastPdfUrl is static, so it holds the most recent URL across every ArticleActivity
        // instance.
        ArticleActivity.lastPdfUrl = pdfResponse.getFile().toString();
        ArticleActivity activity = permissionCallback.listener.activity;
        activity.new PdfDownloadTask(permissionCallback.title, activity).execute(ArticleActivity.lastPdfUrl);
    }
}
