/*
 * Starts the bookmark toggle for a tapped heart. It requests a CSRF token on an io thread and, on
 * the main thread, hands the response to a BookmarkRequestCallback that holds this listener and
 * the child position. groupPosition is not passed on, so only the child position identifies the
 * page.
 */
package com.pelbelia.home.dxstudies;

import com.pelbelia.home.model.Bookmark;

import app.core.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

class BookmarkClickListener implements PageListAdapter.FavouriteClickListener {

    final DxStudiesFragment fragment;
    /**
     * The rows' Bookmarks; BookmarkResultCallback updates the one at the tapped child position.
     */
    final List<Bookmark> bookmarks;

    BookmarkClickListener(DxStudiesFragment fragment, List<Bookmark> bookmarks) {
        this.fragment = fragment;
        this.bookmarks = bookmarks;
    }

    @Override
    public void onFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance()
                .getApiService()
                .getCsrfToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkRequestCallback(this, childPosition));
    }
}
