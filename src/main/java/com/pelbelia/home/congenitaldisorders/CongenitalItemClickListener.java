package com.pelbelia.home.congenitaldisorders;

import app.core.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * On a heart tap, fetches a CSRF token on an IO thread and passes it, on the main thread, to
 * FavoriteRequestCallback with the tapped child position.
 */
class CongenitalItemClickListener implements CongenitalDisordersAdapter.OnItemClickListener {

    final CongenitalDisordersFragment fragment;
    /**
     * Raw list; the callbacks cast its entries to PageItem by child position.
     */
    final List items;

    CongenitalItemClickListener(CongenitalDisordersFragment fragment, List items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemClick(int groupPosition, int childPosition) {
        ApiClient.getInstance()
                .getApiService()
                .getCsrfToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteRequestCallback(this, childPosition));
    }
}
