/*
 * Begins a three-step favourite toggle for the congenital disorders list. This listener fetches a
 * token, BookmarkRequestCallback sends the toggle, and BookmarkResultCallback updates the item.
 * Both later steps read the fragment and the items held here.
 */
package com.pelbelia.home.congenitaldisorders;

import app.core.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * On a heart tap, fetches a CSRF token on an IO thread and passes it, on the main thread, to
 * BookmarkRequestCallback with the tapped child position.
 */
class BookmarkClickListener implements CongenitalDisordersAdapter.FavouriteClickListener {

    final CongenitalDisordersFragment fragment;
    /**
     * Raw list; the callbacks cast its entries to PageItem by child position.
     */
    final List items;

    BookmarkClickListener(CongenitalDisordersFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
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
