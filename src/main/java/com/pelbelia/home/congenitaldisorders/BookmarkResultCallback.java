/*
 * Handles the server's answer to the toggle. On success it sets the bookmark flag of the PageItem
 * at the stored child position from the returned status, shows which way it went, and redraws
 * through the fragment's adapter. On error it logs, and for two HTTP codes it also shows a toast.
 * It reaches the fragment, items and position through the BookmarkRequestCallback that created it.
 */
package com.pelbelia.home.congenitaldisorders;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * Last step of the toggle. It writes the server's result into the tapped PageItem and redraws the
 * list.
 */
class BookmarkResultCallback implements Observer<StatusResponse> {

    /**
     * Source of the child position and, through its clickListener, of the fragment and the items
     * list.
     */
    final BookmarkRequestCallback requestCallback;

    BookmarkResultCallback(BookmarkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        // Logged at debug level under the tag "Error". The item and the list keep their old state
        // on failure.
        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());
        e.printStackTrace();
        // Only HTTP 403 and 400 are shown, as the bare code. Other failures are only logged.
        if (e instanceof HttpException) {
            // A failure that is not an HttpException, such as a timeout, skips the switch
            // entirely. A 500 reaches the default branch and shows nothing.
            switch (((HttpException) e).code()) {
                case 403:
                    Toast.makeText(requestCallback.clickListener.fragment.getContext(), "403", Toast.LENGTH_SHORT).show();
                    break;
                case 400:
                    Toast.makeText(requestCallback.clickListener.fragment.getContext(), "400", Toast.LENGTH_SHORT).show();
                    break;

                default:
                    break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onNext(StatusResponse response) {
        // Status "1" means the page is now a favourite, and any other status counts as removed. A
        // null status throws here.
        if (response.getStatus().equals("1")) {
            ((PageItem) requestCallback.clickListener.items.get(requestCallback.childPosition)).setBookmark(true);
            Toast.makeText(requestCallback.clickListener.fragment.getContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();


        } else {
            ((PageItem) requestCallback.clickListener.items.get(requestCallback.childPosition)).setBookmark(false);
            Toast.makeText(requestCallback.clickListener.fragment.getContext(), "Removed from favourites", Toast.LENGTH_SHORT).show();

        }
        // Redraws so that getChildView re-reads the flag and swaps the heart icon.
        requestCallback.clickListener.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {

    }
}
