/*
 * Applies the server's answer to a bookmark toggle. On success it sets the tapped item's flag in
 * the response the list reads and shows a toast; on failure it logs and, for some HTTP codes,
 * shows a toast. It reaches the fragment, the response and the tapped positions by walking back
 * through BookmarkRequestCallback and its listener.
 */
package com.pelbelia.home.tumors;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import retrofit2.HttpException;
import io.reactivex.disposables.Disposable;

/**
 * Writes the toggle result into the shared response, then redraws the list so the heart icon
 * matches.
 */
class BookmarkResultCallback implements Observer<StatusResponse> {

    /**
     * This is the only link to the tap's context: the positions come from it, and the fragment and
     * response come from its listener.
     */
    final BookmarkRequestCallback requestCallback;

    BookmarkResultCallback(BookmarkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(StatusResponse status) {
        // The server's reply sets the new state: "1" marks the item bookmarked, and any other
        // status clears it. getStatus() must not be null.
        if (status.getStatus().equals("1")){
            // This follows the same group rule as the request, where 0 means diagnoses and any
            // other value means tests, so the positions must still index the same lists as when
            // the row was tapped.
            if (requestCallback.groupPosition==0){
                requestCallback.listener.response.getDiagnoses().get(requestCallback.childPosition).setBookmarked(true);
            }
            else {
                requestCallback.listener.response.getTests().get(requestCallback.childPosition).setBookmarked(true);
            }
            Toast.makeText(requestCallback.listener.fragment.getContext(),"Added to Favourites",Toast.LENGTH_SHORT).show();

        }else {
            if (requestCallback.groupPosition==0){
                requestCallback.listener.response.getDiagnoses().get(requestCallback.childPosition).setBookmarked(false);
            }
            else {
                requestCallback.listener.response.getTests().get(requestCallback.childPosition).setBookmarked(false);
            }
            Toast.makeText(requestCallback.listener.fragment.getContext(),"Removed from favourites",Toast.LENGTH_SHORT).show();
        }
        // The adapter reads bookmark flags from this same response object, so this redraw shows
        // the change.
        requestCallback.listener.fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // No bookmark flag changes on failure, so the heart keeps its previous state.
        Log.d("Error", "onError: Bookmark " + e.getLocalizedMessage());
        e.printStackTrace();
        // Only 400 and 403 produce a toast, which shows the number. Other values and other
        // exception types are only logged.
        if (e instanceof HttpException){
            switch (((HttpException) e).code()){
                case 400:
                    Toast.makeText(requestCallback.listener.fragment.getContext(),"400",Toast.LENGTH_SHORT).show();
                    break;
                case 403:
                    Toast.makeText(requestCallback.listener.fragment.getContext(),"403",Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onComplete() {

    }
}
