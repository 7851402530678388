package com.pelbelia.home.diagnosis;

import android.annotation.TargetApi;
import android.widget.Toast;

import com.common.network.ApiClient;
import com.common.utils.PreferenceHelper;
import com.pelbelia.home.model.EntityRequest;

import e.a.g_2;

import h.d0;

import java.io.IOException;
import java.util.List;

/**
 * Second step of a child toggle. It turns the token response into a header and sends
 * toggleBookmark with the child's entity id.
 */
class ChildFavouriteAddCallback implements g_2<d0> {
    final ChildFavouriteClickHandler handler;
    final int groupPosition;
    final int childPosition;

    ChildFavouriteAddCallback(ChildFavouriteClickHandler handler, int groupPosition, int childPosition) {
        this.handler = handler;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void b(e.a.k.b_2 d) {
    }

    @Override
    public void c(Throwable e) {
        e.printStackTrace();
        Toast.makeText(this.handler.fragment.q(), "error ", Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(19)
    public void d(d0 value) {

        // If value.t() throws, csrfToken stays null, the header becomes "Basic null", and the
        // request is still sent.
        String csrfToken = null;
        try {
            csrfToken = value.t();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        this.handler.fragment.filterText = "Basic " + csrfToken;
        EntityRequest request = new EntityRequest();
        // The entity id is the child's entry in childTitles under headers.get(groupPosition).
        // childTitles must list ids in the same order as the displayed children, and the cast
        // fails for non-string entries.
        request.setEntityId((String)((List)this.handler.childTitles.get(this.handler.fragment.headers.get(this.groupPosition))).get(this.childPosition));
        String base64token = PreferenceHelper.getString(this.handler.fragment.q(), "base64key");
        ApiClient.getInstance().getApiService().toggleBookmark(base64token, this.handler.fragment.filterText, "application/json", request).i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a()).a(new ChildFavouriteResultCallback(this));
    }

    @Override
    public void a() {
    }
}
