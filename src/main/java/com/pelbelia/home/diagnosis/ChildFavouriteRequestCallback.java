/*
 * Receives the token body fetched after a child row's favourite tap and keeps the derived header
 * on the fragment. It looks up the child's entity id by group title and child index, then sends
 * toggleBookmark, whose result goes to ChildFavouriteResultCallback. The handler supplies the
 * fragment and the childIds map, and each instance fixes both positions at tap time.
 */
package com.pelbelia.home.diagnosis;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;
import com.pelbelia.home.model.EntityRequest;

import io.reactivex.Observer;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Second step of a child toggle. It turns the token response into a header and sends
 * toggleBookmark with the child's entity id.
 */
class ChildFavouriteRequestCallback implements Observer<ResponseBody> {
    /**
     * Supplies the fragment and childIds. It is handed on to the result step through this object.
     */
    final ChildFavouriteClickHandler handler;
    /**
     * Used only to find the group title that keys childIds. For example, groupPosition 2 with
     * childPosition 0 takes the first id listed under the third title.
     */
    final int groupPosition;
    final int childPosition;

    ChildFavouriteRequestCallback(ChildFavouriteClickHandler handler, int groupPosition, int childPosition) {
        this.handler = handler;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        // The token request failed, so no toggle is sent and the fragment's header keeps its
        // earlier value.
        e.printStackTrace();
        Toast.makeText(this.handler.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(ResponseBody responseBody) {

        // If responseBody.string() throws, the request is not sent.
        String csrfToken = null;
        try {
            csrfToken = responseBody.string();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            Toast.makeText(this.handler.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
            return;
        }

        // Overwrites the header from any earlier toggle. The request below reads it back from the
        // fragment.
        this.handler.fragment.csrfHeader = "Basic " + csrfToken;
        EntityRequest request = new EntityRequest();
        // The entity id is the child's entry in childIds under groupTitles.get(groupPosition).
        // childIds must list ids in the same order as the displayed children, and the cast
        // fails for non-string entries.
        request.setEntityId((String)((List)this.handler.childIds.get(this.handler.fragment.groupTitles.get(this.groupPosition))).get(this.childPosition));
        // Read on every toggle; an absent key yields null, which is passed on unchanged.
        String base64token = PreferenceHelper.getString(this.handler.fragment.getContext(), "base64key");
        ApiClient.getInstance().getApiService().toggleBookmark(base64token, this.handler.fragment.csrfHeader, "application/json", request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChildFavouriteResultCallback(this));
    }

    @Override
    public void onComplete() {
    }
}
