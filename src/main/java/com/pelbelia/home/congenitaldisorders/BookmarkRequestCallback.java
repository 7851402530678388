/*
 * Receives the token body from the first request and stores the derived header on the fragment. It
 * then builds an EntityRequest from the tapped item's page id and chains the toggle request, whose
 * result goes to BookmarkResultCallback. Each tap creates a new instance with its own child
 * position, but all taps share the fragment's header field.
 */
package com.pelbelia.home.congenitaldisorders;

import android.annotation.TargetApi;
import android.os.Build;
import android.widget.Toast;

import com.pelbelia.home.model.EntityRequest;

import app.core.network.ApiClient;

import app.core.util.PreferenceHelper;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import okhttp3.ResponseBody;

import java.io.IOException;

/**
 * Middle step of the favourite toggle. It turns the token response into a CSRF header and sends
 * the toggle for the tapped page.
 */
class BookmarkRequestCallback implements Observer<ResponseBody> {

    /**
     * BookmarkResultCallback reaches back through this field to get the fragment, the items and
     * the adapter.
     */
    final BookmarkClickListener clickListener;
    /**
     * Index into clickListener.items, fixed at tap time. If the list changes before the response
     * arrives, the result lands on whatever item is then at this index.
     */
    final int childPosition;

    BookmarkRequestCallback(BookmarkClickListener clickListener, int childPosition) {
        this.clickListener = clickListener;
        this.childPosition = childPosition;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {
        // The token request failed, so nothing is toggled and no state changes.
        e.printStackTrace();
        // observeOn puts this on the main thread, so showing a Toast is allowed.
        Toast.makeText(clickListener.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onNext(ResponseBody responseBody) {
        // Starts as null only so the variable is definitely assigned. The catch returns, so the
        // header is never built from a null token.
        String token = null;
        try {
            // string() consumes the response body, so it can be read only once.
            token = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(clickListener.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored on the fragment and passed as the CSRF argument of toggleBookmark below.
        clickListener.fragment.csrfHeader = "Basic " + token;
        EntityRequest entityRequest = new EntityRequest();
        // The entity id is the pageId of the item at the tapped child position, so items must
        // follow the row order.
        entityRequest.setEntityId(((PageItem) clickListener.items.get(childPosition)).getPageId());
        // Read again on every tap, so a key saved later is used by the next toggle. An absent key
        // is passed on as null.
        String base64Key = PreferenceHelper.getString(clickListener.fragment.getContext(), "base64key");
        // BookmarkResultCallback receives the server status and updates the local flag.
        ApiClient.getInstance().getApiService().toggleBookmark(base64Key, clickListener.fragment.csrfHeader, "application/json", entityRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookmarkResultCallback(this));
    }

    @Override
    public void onComplete() {

    }
}
