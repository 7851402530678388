package com.pelbelia.home.diagnosis;

import app.core.network.ApiClient;

import java.util.ArrayList;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Handles a group heart tap. It first fetches a CSRF token, and GroupFavouriteRequestCallback then
 * toggles the bookmark for groupIds.get(groupPosition).
 */
class GroupFavouriteClickHandler implements FavouritesExpandableAdapter.GroupFavouriteListener {
    final DiagnosisFragment fragment;
    final ArrayList groupIds;

    GroupFavouriteClickHandler(DiagnosisFragment fragment, ArrayList groupIds) {
        this.fragment = fragment;
        this.groupIds = groupIds;
    }

    @Override
    public void onGroupFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApiService().getCsrfToken().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GroupFavouriteRequestCallback(this, groupPosition));
    }
}
