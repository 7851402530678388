package com.pelbelia.article.article;

import android.annotation.TargetApi;
import android.os.Build;

import app.content.FileResult;

import e.a.g_2;

import e.a.k.b_2;

/**
 * Observer for the PDF download request. Errors are only printed, and the other two callbacks do
 * nothing.
 */
class PdfRequestCallback implements g_2<FileResult> {
    final PermissionResultHandler handler;

    PdfRequestCallback(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void a() {

    }

    @Override
    public void b(b_2 d) {

    }

    @Override
    public void c(Throwable th) {
        th.printStackTrace();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void d(FileResult pdfResponse) {
        // The file's string form is stored in the static field first, then passed as the task
        // argument.
        ArticleActivity.lastLoadedTitle = pdfResponse.getFile().toString();
        ArticleActivity activity = handler.listener.activity;
        activity.new DownloadPdfTask(handler.title, activity).execute(ArticleActivity.lastLoadedTitle);
    }
}
