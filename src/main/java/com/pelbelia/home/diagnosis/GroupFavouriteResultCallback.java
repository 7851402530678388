package com.pelbelia.home.diagnosis;

import android.annotation.TargetApi;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import e.a.g_2;

import j.h_2;

/**
 * Last step of a group toggle. It writes the server's answer into the fragment's expandFlags and
 * redraws the list.
 */
class GroupFavouriteResultCallback implements g_2<StatusResponse> {
    final GroupFavouriteAddCallback addCallback;

    GroupFavouriteResultCallback(GroupFavouriteAddCallback addCallback) {
        this.addCallback = addCallback;
    }

    @Override
    public void b(e.a.k.b_2 d) {
    }

    @Override
    public void c(Throwable e) {
        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());

        e.printStackTrace();
        // Only status codes 400 and 403 show a toast. Other failures are only logged.
        if (e instanceof h_2) {
            switch (((h_2) e).a()) {
                case 400:
                    Toast.makeText(this.addCallback.handler.fragment.q(), "400", Toast.LENGTH_SHORT).show();
                    break;
                case 403:
                    Toast.makeText(this.addCallback.handler.fragment.q(), "403", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    @TargetApi(19)
    public void d(StatusResponse statusResponse) {
        // Status "1" marks the entity as a favourite. Any other status is treated as removed. A
        // null status throws NullPointerException.
        if (statusResponse.getStatus().equals("1")) {
            // groupPosition was captured at tap time, so this updates whatever entry sits at that
            // index now.
            this.addCallback.handler.fragment.expandFlags.set(this.addCallback.groupPosition, true);
            Toast.makeText(this.addCallback.handler.fragment.q(), "Added to Favourites", Toast.LENGTH_SHORT).show();
        } else {
            this.addCallback.handler.fragment.expandFlags.set(this.addCallback.groupPosition, false);
            Toast.makeText(this.addCallback.handler.fragment.q(), "Removed from favourites", Toast.LENGTH_SHORT).show();
        }
        this.addCallback.handler.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void a() {
    }
}
