package com.pelbelia.home.examstests;

import android.annotation.TargetApi;
import android.widget.Toast;

import com.databinding.network.ApiClient;
import com.databinding.preferences.PreferenceHelper;
import com.pelbelia.home.model.EntityRequest;

import e.a.g_2;

import h.d0;

import java.io.IOException;

/**
 * Takes the first response and uses its body text to build the credential for the bookmark post
 */
class BookmarkRequestCallback implements g_2<d0> {
    final BookmarkClickListener clickListener;
    final int position;

    @Override
    public void a() {
    }

    @Override
    public void b(e.a.k.b_2 subscription) {
    }

    BookmarkRequestCallback(BookmarkClickListener bookmarkClickListener, int position) {
        this.clickListener = bookmarkClickListener;
        this.position = position;
    }

    @Override
    public void c(Throwable error) {        error.printStackTrace();
        Toast.makeText(this.clickListener.fragment.getContext(), "error ", 0).show();
    }

    @TargetApi(19)
    @Override
    public void d(d0 body) {
        // If reading the body fails, token stays null and the header sent becomes "Basic null"
        String token = null;
        try {
            token = body.t();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The response text is sent as the token header of the bookmark request
        ExamsTestsSignsFragment examsTestSignsFragment = this.clickListener.fragment;
        // Stored on the fragment and read back from there for the post below
        examsTestSignsFragment.searchText = "Basic " + token;
        EntityRequest entityRequest = new EntityRequest();
        // Position indexes the fragment's pageIds, so pageIds must line up with the adapter's
        // child positions
        entityRequest.setEntityId(this.clickListener.fragment.pageIds.get(this.position));
        String base64Key = PreferenceHelper.getString(this.clickListener.fragment.getContext(), "base64key");
        ApiClient.getInstance().getService().postBookmark(base64Key, this.clickListener.fragment.searchText, "application/json", entityRequest).i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a()).a(new BookmarkResponseCallback(this));
    }
}
