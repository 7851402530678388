package com.pelbelia.home.tumors;

import app.core.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A heart tap runs two requests in order: the CSRF token first, then CsrfTokenCallback sends the
 * toggle for that item.
 */
class BookmarkClickHandler implements TumorsListAdapter.OnBookmarkClickListener {

    final TumorsFragment fragment;
    final TumorsResponse response;

    BookmarkClickHandler(TumorsFragment fragment, TumorsResponse response) {
        this.fragment = fragment;
        this.response = response;
        
    }

    @Override
    public void onBookmarkClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CsrfTokenCallback(this, groupPosition, childPosition));
    }
}
