package com.pelbelia.home.dxstudies;

import app.core.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * On a heart tap, fetches a CSRF token on an IO thread and hands the result, on the main thread,
 * to BookmarkRequestCallback with the tapped child position.
 */
class BookmarkClickListener implements PageListAdapter.FavouriteClickListener {

    final DxStudiesFragment fragment;
    /**
     * Raw list; BookmarkResultCallback casts its entries to Bookmark by child position.
     */
    final List bookmarks;

    BookmarkClickListener(DxStudiesFragment fragment, List bookmarks) {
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
