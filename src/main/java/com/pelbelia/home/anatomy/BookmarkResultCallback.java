package com.pelbelia.home.anatomy;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import e.a.g_2;

import j.h_2;

class BookmarkResultCallback implements g_2<StatusResponse> {
    final BookmarkRequestCallback requestCallback;

    BookmarkResultCallback(BookmarkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void a() {}

    @Override
    public void b(e.a.k.b_2 disposable) {}

    @Override
    public void c(Throwable e) {
        Log.d("Error", "onError: Bookmark "+e.getLocalizedMessage());
        e.printStackTrace();

        // Only the values 400 and 403 get a toast; every other error is only logged.
        if (e instanceof h_2) {
            switch (((h_2) e).a()) {
                case 400:
                    Toast.makeText(requestCallback.listener.fragment.q(),"400", Toast.LENGTH_SHORT).show();
                    break;
                case 403:
                    Toast.makeText(requestCallback.listener.fragment.q(),"403", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void d(StatusResponse statusResponse) {
        // Status "1" marks the item as bookmarked. Any other status is treated as removed.
        if(statusResponse.getStatus().equals("1")) {

            if(requestCallback.groupIndex == 0) {
                requestCallback.listener.content.getDiagnoses().get(requestCallback.childIndex).setBookmarked(true);
            } else {
                requestCallback.listener.content.getTests().get(requestCallback.childIndex).setBookmarked(true);
            }

            Toast.makeText(requestCallback.listener.fragment.q(),"Added to Favourites",Toast.LENGTH_SHORT).show();
        } else {

            if(requestCallback.groupIndex == 0) {
                requestCallback.listener.content.getDiagnoses().get(requestCallback.childIndex).setBookmarked(false);
            } else {
                requestCallback.listener.content.getTests().get(requestCallback.childIndex).setBookmarked(false);
            }

            Toast.makeText(requestCallback.listener.fragment.q(),"Removed from favourites",Toast.LENGTH_SHORT).show();
        }
        // The adapter reads bookmark flags from this same content object, so redrawing updates the
        // hearts.
        requestCallback.listener.fragment.adapter.notifyDataSetChanged();
    }
}
