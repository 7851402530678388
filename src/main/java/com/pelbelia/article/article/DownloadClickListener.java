/*
 * When tapped, this listener takes the first name's value as the article title. It then asks the
 * activity's shared permission helper for external storage write and read access under request
 * code 123, and hands over a DownloadPermissionCallback that carries this listener and the title.
 */
package com.pelbelia.article.article;

import android.Manifest;
import android.view.View;

import app.content.ArticleContentResponse;

class DownloadClickListener implements View.OnClickListener {

    final ArticleActivity activity;
    final ArticleContentResponse response;

    DownloadClickListener(ArticleActivity activity, ArticleContentResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(View v) {
        // get(0) expects at least one name, so an empty names list throws here.
        String title = response.getNames().get(0).getValue();
        activity.permissionHelper.requestPermissions(
                activity,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                123,
                new DownloadPermissionCallback(this, title));
    }
}
