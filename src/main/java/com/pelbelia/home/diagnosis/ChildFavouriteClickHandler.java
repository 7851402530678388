package com.pelbelia.home.diagnosis;

import com.common.network.ApiClient;

import java.util.HashMap;

/**
 * Child counterpart of GroupFavouriteClickHandler. Both maps are keyed by the fragment's headers,
 * and the later callbacks read and update them.
 */
class ChildFavouriteClickHandler implements FavouritesExpandableAdapter.ChildFavouriteListener {
    final DiagnosisFragment fragment;
    final HashMap childTitles;
    final HashMap childFavourites;

    ChildFavouriteClickHandler(DiagnosisFragment fragment, HashMap childTitles, HashMap childFavourites) {
        this.fragment = fragment;
        this.childTitles = childTitles;
        this.childFavourites = childFavourites;
    }

    @Override
    public void onChildFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken().i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a()).a(new ChildFavouriteAddCallback(this, groupPosition, childPosition));
    }
}
