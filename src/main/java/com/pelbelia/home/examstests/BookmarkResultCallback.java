/*
 * Final step of a bookmark toggle on the exams and tests list. The server status decides whether
 * the entry at the stored child position in the listener's bookmarks list is marked or cleared, a
 * toast says which, and the fragment's adapter redraws. Errors are logged, and two HTTP codes are
 * shown as bare numbers.
 */
package com.pelbelia.home.examstests;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import retrofit2.HttpException;

import io.reactivex.disposables.Disposable;

/**
 * Writes the toggle result into the bookmarks list at the tapped position, then redraws the list
 */
class BookmarkResultCallback implements Observer<StatusResponse> {
    @Override
    public void onComplete() {
    }

    /**
     * Holds the child position and, through clickListener, the fragment and the bookmarks list
     * this callback updates.
     */
    final BookmarkRequestCallback requestCallback;

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    BookmarkResultCallback(BookmarkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onError(Throwable error) {
        // Logged at debug level under the tag "Error"; on failure the list entry keeps its old
        // flag.
        Log.d("Error", "onError: Bookmark " + error.getLocalizedMessage());
        error.printStackTrace();
        // Only codes 400 and 403 show a toast; any other error is only logged
        if (error instanceof HttpException) {
            // A failure that is not an HttpException, such as a lost connection, has no code and
            // only reaches the log.
            int code = ((HttpException) error).code();
            if (code == 400) {
                Toast.makeText(this.requestCallback.clickListener.fragment.getContext(), "400", Toast.LENGTH_SHORT).show();
            } else if (code == 403) {
                Toast.makeText(this.requestCallback.clickListener.fragment.getContext(), "403", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onNext(StatusResponse response) {
        // Set by either branch, so a single toast call below serves both outcomes.
        String message;
        Context context;
        // Status "1" marks the item as bookmarked and any other non-null status clears it; a null
        // status throws here
        if (response.getStatus().equals("1")) {
            // Example: status "1" sets Boolean.TRUE and shows "Added to Favourites"; status "0"
            // sets Boolean.FALSE and shows "Removed from favourites".
            this.requestCallback.clickListener.bookmarks.get(this.requestCallback.childPosition).setBookmark(Boolean.TRUE);
            context = this.requestCallback.clickListener.fragment.getContext();
            message = "Added to Favourites";
        } else {
            this.requestCallback.clickListener.bookmarks.get(this.requestCallback.childPosition).setBookmark(Boolean.FALSE);
            context = this.requestCallback.clickListener.fragment.getContext();
            message = "Removed from favourites";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // Redraws after the flag changes, so the rows re-read it from the bookmarks list.
        this.requestCallback.clickListener.fragment.adapter.notifyDataSetChanged();
    }
}
