/*
 * When tapped, this listener asks the activity's permission helper for external storage write and
 * read access. It then hands over a StoragePermissionCallback that uses the stored response to
 * toggle the article's saved state.
 */
package com.pelbelia.article.article;

import android.Manifest;
import android.annotation.SuppressLint;
import android.view.View;

import app.content.ArticleContentResponse;

class StorageClickListener implements View.OnClickListener {

    final ArticleActivity activity;
    final ArticleContentResponse response;

    StorageClickListener(ArticleActivity activity, ArticleContentResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {
        // Request code 123 is also used by the download listener, and the helper answers only the
        // most recent request.
        activity.permissionHelper.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                123,
                new StoragePermissionCallback(this));
    }
}
