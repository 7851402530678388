/*
 * Handles heart taps by fetching a CSRF token on an IO thread and passing the result to
 * BookmarkRequestCallback together with the tapped positions. It keeps the fragment and the
 * content so the callbacks can reach the toast context, the adapter and the item lists.
 */
package com.pelbelia.home.anatomy;

import app.core.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class FavouriteClickListener implements PageContentAdapter.OnFavouriteClickListener {

    /**
     * The callbacks use this to get the context, write csrfHeader and refresh the adapter.
     */
    final AnatomyListFragment fragment;
    /**
     * This is the same object the adapter draws from, so flag changes show up on redraw.
     */
    final AnatomyContent content;

    FavouriteClickListener(AnatomyListFragment fragment, AnatomyContent content) {
        this.fragment = fragment;
        this.content = content;
    }

    /**
     * Every tap first fetches a CSRF token. BookmarkRequestCallback then toggles the bookmark for
     * the same positions.
     */
    @Override
    public void onFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkRequestCallback(this, groupPosition, childPosition));
    }

}
