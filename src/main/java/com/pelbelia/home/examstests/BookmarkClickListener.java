package com.pelbelia.home.examstests;

import com.databinding.network.ApiClient;

import java.util.List;

/**
 * Handles a heart tap with two requests in a row: getBookmarks first, then BookmarkRequestCallback
 * uses its response to post the bookmark for the tapped position
 */
class BookmarkClickListener implements PageListAdapter.ItemClickListener {
    final List bookmarks;
    final ExamsTestsSignsFragment fragment;

    BookmarkClickListener(ExamsTestsSignsFragment examsTestSignsFragment, List list) {
        this.fragment = examsTestSignsFragment;
        this.bookmarks = list;
    }

    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        ApiClient.getInstance().getService().getBookmarks().i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a()).a(new BookmarkRequestCallback(this, childPosition));
    }
}
