/*
 * Last step of the bookmark toggle. It reads the server's status for the toggle request, stores
 * the new state in the listener's bookmarks at the tapped child position, and asks the fragment's
 * adapter to redraw. Failures are logged, and HTTP 403 and 400 also show a toast with the code.
 */
package com.pelbelia.home.dxstudies;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

class BookmarkResultCallback implements Observer<StatusResponse> {

    final BookmarkRequestCallback requestCallback;

    BookmarkResultCallback(BookmarkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable error) {
        Log.d("Error", "onError: Bookmark " + error.getLocalizedMessage());
        error.printStackTrace();
        if (error instanceof HttpException) {
            // Other HTTP codes and errors that are not HttpException are only logged, with no
            // toast.
            switch (((HttpException) error).code()) {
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
        // Status "1" sets the flag to true and any other value sets it to false; a null status
        // throws here.
        if (response.getStatus().equals("1")) {
            requestCallback.clickListener.bookmarks.get(requestCallback.childPosition).setBookmark(true);
            Toast.makeText(requestCallback.clickListener.fragment.getContext(), "Added to Favourites", Toast.LENGTH_SHORT).show();


        } else {
            requestCallback.clickListener.bookmarks.get(requestCallback.childPosition).setBookmark(false);
            Toast.makeText(requestCallback.clickListener.fragment.getContext(), "Removed from favourites", Toast.LENGTH_SHORT).show();

        }
        // The redraw makes getChildView read the bookmark flags again. The heart changes only if
        // the adapter reads this same list.
        requestCallback.clickListener.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onComplete() {

    }

}
