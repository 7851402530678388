/*
 * Reaches the fragment, its groupFavourites list and its adapter through requestCallback.handler,
 * and the tapped group through requestCallback.groupPosition.
 */
package com.pelbelia.home.diagnosis;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import retrofit2.HttpException;
import io.reactivex.disposables.Disposable;

/**
 * Last step of a group toggle. It writes the server's answer into the fragment's groupFavourites and
 * redraws the list.
 */
class GroupFavouriteResultCallback implements Observer<StatusResponse> {
    final GroupFavouriteRequestCallback requestCallback;

    GroupFavouriteResultCallback(GroupFavouriteRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());

        e.printStackTrace();
        // Only HTTP 400 and 403 produce a toast showing the bare code; other errors are only
        // logged, and groupFavourites is not touched.
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 400:
                    Toast.makeText(this.requestCallback.handler.fragment.getContext(), "400", Toast.LENGTH_SHORT).show();
                    break;
                case 403:
                    Toast.makeText(this.requestCallback.handler.fragment.getContext(), "403", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(StatusResponse statusResponse) {
        // Status "1" sets the flag at groupPosition to true and any other status sets it to false,
        // so the toast and the icon follow the server's answer, not the earlier state.
        if (statusResponse.getStatus().equals("1")) {
            this.requestCallback.handler.fragment.groupFavourites.set(this.requestCallback.groupPosition, true);
            Toast.makeText(this.requestCallback.handler.fragment.getContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();
        } else {
            this.requestCallback.handler.fragment.groupFavourites.set(this.requestCallback.groupPosition, false);
            Toast.makeText(this.requestCallback.handler.fragment.getContext(), "Removed from favourites", Toast.LENGTH_SHORT).show();
        }
        // Called after either branch, so getGroupView redraws the group heart from the updated
        // flag.
        this.requestCallback.handler.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {
    }
}
