package com.pelbelia.home.examstests;

import com.pelbelia.home.model.BookmarkRecord;

import app.core.network.ApiClient;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles a heart tap with two requests in a row: getCsrfToken first, then BookmarkRequestCallback
 * uses its response to toggle the bookmark for the tapped position
 */
class BookmarkClickListener implements PageListAdapter.FavouriteClickListener {
    final List<BookmarkRecord> bookmarks;
    final ExamsTestsSignsFragment fragment;

    BookmarkClickListener(ExamsTestsSignsFragment fragment, List<BookmarkRecord> bookmarks) {
        this.fragment = fragment;
        this.bookmarks = bookmarks;
    }

    @Override
    public void onFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookmarkRequestCallback(this, childPosition));
    }
}
