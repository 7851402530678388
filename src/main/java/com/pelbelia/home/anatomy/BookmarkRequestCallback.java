/*
 * Takes the CSRF token response, which is the first step of a bookmark toggle. It stores the token
 * on the fragment as a Basic header and sends the toggle request for the tapped item. The group
 * and child positions captured at tap time select the entity, and BookmarkResultCallback later
 * reads them back from this object to update the same item.
 */
package com.pelbelia.home.anatomy;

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

class BookmarkRequestCallback implements Observer<ResponseBody> {

    final FavouriteClickListener listener;
    /**
     * Position 0 means diagnoses; any other value is treated as tests.
     */
    final int groupPosition;
    final int childPosition;

    BookmarkRequestCallback(FavouriteClickListener listener, int groupPosition, int childPosition) {
        this.listener = listener;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onComplete() {}

    @Override
    public void onSubscribe(Disposable disposable) {}

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();

        Toast.makeText(listener.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(ResponseBody responseBody) {

        // Declared outside the try so the token can be used after the read succeeds.
        String csrfToken=null;
        try {
            // If reading the body fails, no toggle is sent.
            csrfToken = responseBody.string();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            Toast.makeText(listener.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
            return;
        }

        // A token of "abc" gives the header "Basic abc", which is kept on the fragment and sent
        // with the toggle.
        listener.fragment.csrfHeader = "Basic "+csrfToken;

        EntityRequest entityRequest = new EntityRequest();

        // The entity id comes from the same list and position the adapter used to draw the heart.
        entityRequest.setEntityId(groupPosition == 0
                ? listener.content.getDiagnoses().get(childPosition).getItemId()
                : listener.content.getTests().get(childPosition).getTestId());

        String base64Key = PreferenceHelper.getString(listener.fragment.getContext(),"base64key");

        // The toggle runs on an IO thread, and its status is handled on the main thread by
        // BookmarkResultCallback.
        ApiClient.getInstance().getApiService()
                .toggleBookmark(base64Key, listener.fragment.csrfHeader, "application/json", entityRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkResultCallback(this));

    }
}
