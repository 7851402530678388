package com.pelbelia.home.diagnosis;

import app.core.network.ApiClient;

import java.util.HashMap;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Child counterpart of GroupFavouriteClickHandler. Both maps are keyed by the fragment's group titles,
 * and the later callbacks read and update them.
 */
class ChildFavouriteClickHandler implements FavouritesExpandableAdapter.ChildFavouriteListener {
    final DiagnosisFragment fragment;
    final HashMap childIds;
    final HashMap childFavourites;

    ChildFavouriteClickHandler(DiagnosisFragment fragment, HashMap childIds, HashMap childFavourites) {
        this.fragment = fragment;
        this.childIds = childIds;
        this.childFavourites = childFavourites;
    }

    @Override
    public void onChildFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChildFavouriteRequestCallback(this, groupPosition, childPosition));
    }
}
