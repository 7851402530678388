package com.pelbelia.home.tumors;

import app.common.network.ApiClient;

/**
 * A heart tap runs two requests in order: credentials first, then AuthTokenCallback sends the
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
        ApiClient.getInstance().getApiService().getCredentials()
                .i(e.a.p.a_2.a())
                .d(e.a.j.b.a_2.a())
                .a(new AuthTokenCallback(this, groupPosition, childPosition));
    }
}
