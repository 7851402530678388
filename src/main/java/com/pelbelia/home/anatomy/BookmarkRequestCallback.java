package com.pelbelia.home.anatomy;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import app.common.network.ApiClient;
import app.common.utils.PreferenceHelper;

import com.pelbelia.home.model.EntityRequest;

import e.a.g_2;

import h.d0;

import java.io.IOException;

/**
 * Carries the tapped group and child positions from the token request through to the bookmark
 * toggle.
 */
class BookmarkRequestCallback implements g_2<d0> {

    final FavouriteClickListener listener;
    final int groupIndex;
    final int childIndex;

    BookmarkRequestCallback(FavouriteClickListener listener, int groupIndex, int childIndex) {
        this.listener = listener;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void a() {}

    @Override
    public void b(e.a.k.b_2 disposable) {}

    @Override
    public void c(Throwable throwable) {
        throwable.printStackTrace();

        Toast.makeText(listener.fragment.q(),"error ",Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void d(d0 responseBody) {

        String authValue=null;
        try {
            // If reading the body fails, authValue stays null and the header is still built from
            // it.
            authValue = responseBody.t();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        // Stored on the fragment so that the toggle request below sends it.
        listener.fragment.authHeader = "Basic "+authValue;

        EntityRequest entity = new EntityRequest();

        // Group 0 maps to a diagnosis id and any other group to a test id, matching the order in
        // showContent.
        entity.setEntityId(groupIndex == 0
                ? listener.content.getDiagnoses().get(childIndex).getItemId()
                : listener.content.getTests().get(childIndex).getTestId());

        String base64EncodedCredentials = PreferenceHelper.getString(listener.fragment.q(),"base64key");

        ApiClient.getInstance().getApi()
                .toggleBookmark(base64EncodedCredentials, listener.fragment.authHeader, "application/json", entity)
                .i(e.a.p.a_2.a())
                .d(e.a.j.b.a_2.a())
                .a(new BookmarkResultCallback(this));

    }
}
