/*
 * Handles the toggle response. A status of "1" marks the item as bookmarked and a toast says it
 * was added; any other status clears the flag and says it was removed. notifyDataSetChanged then
 * makes PageContentAdapter redraw the hearts from the updated flags. For errors, HTTP 400 and 403
 * each show their code in a toast; any other error is only logged.
 */
package com.pelbelia.home.anatomy;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import retrofit2.HttpException;
import io.reactivex.disposables.Disposable;

class BookmarkResultCallback implements Observer<StatusResponse> {
    final BookmarkRequestCallback requestCallback;

    BookmarkResultCallback(BookmarkRequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable e) {
        Log.d("Error", "onError: Bookmark "+e.getLocalizedMessage());
        e.printStackTrace();

        // Only HTTP errors carry a status code, so other failures skip the toasts.
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case 400:
                    Toast.makeText(requestCallback.listener.fragment.getContext(),"400", Toast.LENGTH_SHORT).show();
                    break;
                case 403:
                    Toast.makeText(requestCallback.listener.fragment.getContext(),"403", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(StatusResponse statusResponse) {
        // The status must be non-null for this comparison; "1" is the only value treated as added.
        if(statusResponse.getStatus().equals("1")) {

            // The same group rule as the request: 0 selects diagnoses, anything else selects
            // tests.
            if(requestCallback.groupPosition == 0) {
                requestCallback.listener.content.getDiagnoses().get(requestCallback.childPosition).setBookmarked(true);
            } else {
                requestCallback.listener.content.getTests().get(requestCallback.childPosition).setBookmarked(true);
            }

            Toast.makeText(requestCallback.listener.fragment.getContext(),"Added to Favourites",Toast.LENGTH_SHORT).show();
        } else {

            if(requestCallback.groupPosition == 0) {
                requestCallback.listener.content.getDiagnoses().get(requestCallback.childPosition).setBookmarked(false);
            } else {
                requestCallback.listener.content.getTests().get(requestCallback.childPosition).setBookmarked(false);
            }

            Toast.makeText(requestCallback.listener.fragment.getContext(),"Removed from favourites",Toast.LENGTH_SHORT).show();
        }
        // The adapter reads flags from the same AnatomyContent object that was just updated, so
        // the redraw shows the new heart state.
        requestCallback.listener.fragment.adapter.notifyDataSetChanged();
    }
}
