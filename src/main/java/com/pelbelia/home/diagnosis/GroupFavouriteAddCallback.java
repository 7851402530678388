package com.pelbelia.home.diagnosis;

import android.annotation.TargetApi;
import android.widget.Toast;

import com.common.network.ApiClient;
import com.common.utils.PreferenceHelper;
import com.pelbelia.home.model.EntityRequest;

import e.a.g_2;

import h.d0;

import java.io.IOException;

/**
 * Second step of a group toggle. It turns the token response into a header and sends
 * toggleBookmark with the group's entity id.
 */
class GroupFavouriteAddCallback implements g_2<d0> {
    final GroupFavouriteClickHandler handler;
    final int groupPosition;

    GroupFavouriteAddCallback(GroupFavouriteClickHandler handler, int groupPosition) {
        this.handler = handler;
        this.groupPosition = groupPosition;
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

        // Stored on the fragment, so each toggle overwrites the header left by the previous one.
        this.handler.fragment.filterText = "Basic " + csrfToken;
        EntityRequest request = new EntityRequest();
        // favourites must hold entity id strings in group order. Any other element type fails this
        // cast.
        request.setEntityId((String) this.handler.favourites.get(this.groupPosition));
        String base64token = PreferenceHelper.getString(this.handler.fragment.q(), "base64key");
        ApiClient.getInstance().getApiService().toggleBookmark(base64token, this.handler.fragment.filterText, "application/json", request).i(e.a.p.a_2.a()).d(e.a.j.b.a_2.a()).a(new GroupFavouriteResultCallback(this));
    }

    @Override
    public void a() {
    }
}
