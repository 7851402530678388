/*
 * Receives the CSRF token body on the main thread and stores it as the fragment's header. It then
 * takes the tapped item's id from the shared response and sends the toggle request, whose status
 * goes to BookmarkResultCallback.
 */
package com.pelbelia.home.tumors;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;

import com.pelbelia.home.model.EntityRequest;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import java.io.IOException;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns the fetched CSRF token into a Basic header, then posts the bookmark toggle for the tapped
 * item.
 */
class BookmarkRequestCallback implements Observer<ResponseBody> {

    final BookmarkClickListener listener;
    final int groupPosition;
    final int childPosition;

    BookmarkRequestCallback(BookmarkClickListener listener, int groupPosition, int childPosition) {
        this.listener = listener;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(ResponseBody responseBody) {
        String csrfToken = null;
        try {
            // string() reads the whole body into memory and closes it, and the token is used as
            // returned, with no trimming.
            csrfToken = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(listener.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
            return;
        }
        // The header is stored on the fragment, so each tap replaces the previous one.
        this.listener.fragment.csrfHeader = "Basic "+csrfToken;
        EntityRequest entityRequest = new EntityRequest();

        String id;
        // Group 0 selects diagnoses; any other group value is treated as tests.
        if (groupPosition==0){
            // For example, group 0 and child 2 take the third diagnosis's getItemId(), while group
            // 1 and child 2 take the third test's getTestId(). A child index past the end of the
            // list throws IndexOutOfBoundsException.
            id = listener.response.getDiagnoses().get(childPosition).getItemId();
        }
        else {
            id = listener.response.getTests().get(childPosition).getTestId();
        }
        entityRequest.setEntityId(id);
        // The stored key is passed on as is; the test login saves it with its Basic prefix already
        // attached.
        String base64Key = PreferenceHelper.getString(listener.fragment.getContext(), "base64key");

        // Chaining this from onNext means the toggle starts only after the token arrives, and the
        // new callback reaches back through this one for the positions.
        ApiClient.getInstance().getApiService().toggleBookmark(base64Key, listener.fragment.csrfHeader,"application/json",entityRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkResultCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // If fetching the token fails, a short toast appears and no toggle is sent.
        Toast.makeText(listener.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
