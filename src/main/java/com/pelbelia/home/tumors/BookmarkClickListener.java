/*
 * Requests a CSRF token for a tapped row. The call runs on the IO scheduler and the reply is
 * delivered on the main thread to a BookmarkRequestCallback that remembers the tapped positions.
 */
package com.pelbelia.home.tumors;

import app.core.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A heart tap runs two requests in order: the CSRF token first, then BookmarkRequestCallback
 * sends the toggle for that item.
 */
class BookmarkClickListener implements TumorsListAdapter.OnBookmarkClickListener {

    /**
     * Both fields are read by the later callbacks: fragment for its context, header and adapter,
     * and response to find and update the tapped item.
     */
    final TumorsFragment fragment;
    final TumorsResponse response;

    BookmarkClickListener(TumorsFragment fragment, TumorsResponse response) {
        this.fragment = fragment;
        this.response = response;
        
    }

    @Override
    public void onBookmarkClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkRequestCallback(this, groupPosition, childPosition));
    }
}
