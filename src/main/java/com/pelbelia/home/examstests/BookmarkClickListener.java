package com.pelbelia.home.examstests;

import app.core.network.ApiClient;

import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles a heart tap with two requests in a row: getBookmarks first, then BookmarkRequestCallback
 * uses its response to post the bookmark for the tapped position
 */
class BookmarkClickListener implements PageListAdapter.FavouriteClickListener {
    final List bookmarks;
    final ExamsTestsSignsFragment fragment;

    BookmarkClickListener(ExamsTestsSignsFragment examsTestSignsFragment, List list) {
        this.fragment = examsTestSignsFragment;
        this.bookmarks = list;
    }

    @Override
    public void onFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookmarkRequestCallback(this, childPosition));
    }
}
