package com.pelbelia.home.anatomy;

import app.common.network.ApiClient;

class FavouriteClickListener implements PageContentAdapter.OnFavouriteClickListener {

    final AnatomyListFragment fragment;
    final AnatomyContent content;

    FavouriteClickListener(AnatomyListFragment fragment, AnatomyContent content) {
        this.fragment = fragment;
        this.content = content;
    }

    /**
     * Every tap first fetches an auth token. BookmarkRequestCallback then toggles the bookmark for
     * the same positions.
     */
    @Override
    public void onFavouriteClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getApi().getAuthToken()
                .i(e.a.p.a_2.a())
                .d(e.a.j.b.a_2.a())
                .a(new BookmarkRequestCallback(this, groupPosition, childPosition));
    }

}
