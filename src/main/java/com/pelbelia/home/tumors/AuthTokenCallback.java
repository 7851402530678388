package com.pelbelia.home.tumors;

import android.annotation.TargetApi;
import android.widget.Toast;

import app.common.network.ApiClient;
import app.common.utils.PreferenceHelper;

import com.pelbelia.home.model.EntityRequest;

import e.a.g_2;

import h.d0;

import java.io.IOException;

/**
 * Turns the fetched credentials into a Basic header, then posts the bookmark toggle for the tapped
 * item.
 */
class AuthTokenCallback implements g_2<d0> {

    final BookmarkClickHandler handler;
    final int groupPosition;
    final int childPosition;

    AuthTokenCallback(BookmarkClickHandler handler, int groupPosition, int childPosition) {
        this.handler = handler;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void b(e.a.k.b_2 disposable) {

    }

    @Override
    @TargetApi(19)
    public void d(d0 stringResponseBody) {
        String credentials = null;
        try {
            credentials = stringResponseBody.t();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The header is stored on the fragment, so each tap replaces the previous one.
        this.handler.fragment.authHeader = "Basic "+credentials;
        EntityRequest entityRequest = new EntityRequest();

        String id;
        // Group 0 selects diagnoses; any other group value is treated as tests.
        if (groupPosition==0){
            id = handler.response.getDiagnoses().get(childPosition).getItemId();
        }
        else {
            id = handler.response.getTests().get(childPosition).getTestId();
        }
        entityRequest.setEntityId(id);
        String key = PreferenceHelper.getString(handler.fragment.q(), "base64key");

        ApiClient.getInstance().getApiService().toggleBookmark(key, handler.fragment.authHeader,"application/json",entityRequest)
                .i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a())
                .a(new BookmarkPostCallback(this));
    }

    @Override
    public void c(Throwable e) {
        e.printStackTrace();
        // If fetching credentials fails, a short toast appears and no toggle is sent.
        Toast.makeText(handler.fragment.q(),"error ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a() {

    }
}
