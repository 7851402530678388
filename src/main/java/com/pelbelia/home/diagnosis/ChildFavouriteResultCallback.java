/*
 * Last step of a child heart tap: it turns the StatusResponse of the bookmark request into a flag
 * in the handler's childFavourites map and redraws the fragment's list. The handler, the fragment
 * and the tapped groupPosition and childPosition are all reached through requestCallback.
 */
package com.pelbelia.home.diagnosis;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import retrofit2.HttpException;

import java.util.List;
import io.reactivex.disposables.Disposable;

class ChildFavouriteResultCallback implements Observer<StatusResponse> {
    final ChildFavouriteRequestCallback requestCallback;

    ChildFavouriteResultCallback(ChildFavouriteRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());

        e.printStackTrace();
        // Only HTTP 400 and 403 show a toast, which holds just the code; any other failure is only
        // logged, and the stored flags stay unchanged.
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
        // The flag list is looked up by the fragment's title for the tapped group, so it must
        // already hold an entry at childPosition.
        List<Boolean> childFlags = (List)this.requestCallback.handler.childFavourites.get(this.requestCallback.handler.fragment.groupTitles.get(this.requestCallback.groupPosition));
        // Status "1" means the item is now a favourite; any other status clears the flag.
        if (statusResponse.getStatus().equals("1")) {
            childFlags.set(this.requestCallback.childPosition, true);
            // Putting the same list back under the same key leaves the map as it was;
            // notifyDataSetChanged makes getChildView redraw the heart from the new flag.
            this.requestCallback.handler.childFavourites.put(this.requestCallback.handler.fragment.groupTitles.get(this.requestCallback.groupPosition), childFlags);
            this.requestCallback.handler.fragment.adapter.notifyDataSetChanged();
            Toast.makeText(this.requestCallback.handler.fragment.getContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();
        } else {
            childFlags.set(this.requestCallback.childPosition, false);
            this.requestCallback.handler.childFavourites.put(this.requestCallback.handler.fragment.groupTitles.get(this.requestCallback.groupPosition), childFlags);
            this.requestCallback.handler.fragment.adapter.notifyDataSetChanged();
            Toast.makeText(this.requestCallback.handler.fragment.getContext(), "Removed from favourites", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onComplete() {
    }
}
