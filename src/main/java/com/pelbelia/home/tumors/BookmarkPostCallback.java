package com.pelbelia.home.tumors;

import android.annotation.TargetApi;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import e.a.g_2;

import j.h_2;

/**
 * Writes the toggle result into the shared response, then redraws the list so the heart icon
 * matches.
 */
class BookmarkPostCallback implements g_2<StatusResponse> {

    final AuthTokenCallback callback;

    BookmarkPostCallback(AuthTokenCallback callback) {
        this.callback = callback;
    }

    @Override
    public void b(e.a.k.b_2 disposable) {

    }

    @Override
    @TargetApi(19)
    public void d(StatusResponse status) {
        // The server's reply sets the new state: "1" marks the item bookmarked, and any other
        // status clears it. getStatus() must not be null.
        if (status.getStatus().equals("1")){
            if (callback.groupPosition==0){
                callback.handler.response.getDiagnoses().get(callback.childPosition).setBookmarked(true);
            }
            else {
                callback.handler.response.getTests().get(callback.childPosition).setBookmarked(true);
            }
            Toast.makeText(callback.handler.fragment.q(),"Added to Favourites",Toast.LENGTH_SHORT).show();

        }else {
            if (callback.groupPosition==0){
                callback.handler.response.getDiagnoses().get(callback.childPosition).setBookmarked(false);
            }
            else {
                callback.handler.response.getTests().get(callback.childPosition).setBookmarked(false);
            }
            Toast.makeText(callback.handler.fragment.q(),"Removed from favourites",Toast.LENGTH_SHORT).show();
        }
        // The adapter reads bookmark flags from this same response object, so this redraw shows
        // the change.
        callback.handler.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void c(Throwable e) {
        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());
        e.printStackTrace();
        // Only 400 and 403 produce a toast, which shows the number. Other values and other
        // exception types are only logged.
        if (e instanceof h_2){
            switch (((h_2)e).a()){
                case 400:
                    Toast.makeText(callback.handler.fragment.q(),"400",Toast.LENGTH_SHORT).show();
                    break;
                case 403:
                    Toast.makeText(callback.handler.fragment.q(),"403",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void a() {

    }
}
