package com.pelbelia.home.diagnosis;

import com.common.network.ApiClient;

import java.util.ArrayList;

/**
 * Handles a group heart tap. It first fetches a CSRF token, and GroupFavouriteAddCallback then
 * toggles the bookmark for favourites.get(groupPosition).
 */
class GroupFavouriteClickHandler implements FavouritesExpandableAdapter.GroupFavouriteListener {
    final DiagnosisFragment fragment;
    final ArrayList favourites;

    GroupFavouriteClickHandler(DiagnosisFragment fragment, ArrayList favourites) {
        this.fragment = fragment;
        this.favourites = favourites;
    }

    @Override
    public void onGroupFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken().i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a()).a(new GroupFavouriteAddCallback(this, groupPosition));
    }
}
