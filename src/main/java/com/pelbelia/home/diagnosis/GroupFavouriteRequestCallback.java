/*
 * Receives the token body fetched after a group row's favourite tap and keeps the derived header
 * on the fragment. It takes the group's entity id from groupIds by position, then sends
 * toggleBookmark, whose result goes to GroupFavouriteResultCallback. The handler supplies the
 * fragment and the id list, and each instance fixes the position at tap time.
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Second step of a group toggle. It turns the token response into a header and sends
 * toggleBookmark with the group's entity id.
 */
class GroupFavouriteRequestCallback implements Observer<ResponseBody> {
    /**
     * Supplies the fragment and groupIds; GroupFavouriteResultCallback reaches it through this
     * object.
     */
    final GroupFavouriteClickHandler handler;
    /**
     * Index into groupIds, fixed at tap time; for example, groupPosition 0 sends the first id.
     */
    final int groupPosition;

    GroupFavouriteRequestCallback(GroupFavouriteClickHandler handler, int groupPosition) {
        this.handler = handler;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The token request failed, so no toggle is sent and no bookmark state changes.
        Toast.makeText(this.handler.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNext(ResponseBody responseBody) {

        // If responseBody.string() throws, the request is not sent.
        String csrfToken = null;
        // The catch returns, so the header below is never built from a null token.
        try {
            csrfToken = responseBody.string();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            Toast.makeText(this.handler.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored on the fragment, so each toggle overwrites the header left by the previous one.
        this.handler.fragment.csrfHeader = "Basic " + csrfToken;
        EntityRequest request = new EntityRequest();
        // groupIds must hold entity id strings in group order. Any other element type fails this
        // cast.
        request.setEntityId((String) this.handler.groupIds.get(this.groupPosition));
        // Read on every toggle, so the key saved most recently is used; an absent key gives null.
        String base64token = PreferenceHelper.getString(this.handler.fragment.getContext(), "base64key");
        // Runs the toggle on an IO thread and delivers the result on the main thread, where
        // GroupFavouriteResultCallback can show toasts.
        ApiClient.getInstance().getApiService().toggleBookmark(base64token, this.handler.fragment.csrfHeader, "application/json", request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GroupFavouriteResultCallback(this));
    }

    @Override
    public void onComplete() {
    }
}
