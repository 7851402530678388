package com.pelbelia.home.examstests;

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
 * Takes the first response and uses its body text to build the CSRF header for the bookmark toggle
 */
class BookmarkRequestCallback implements Observer<ResponseBody> {
    final BookmarkClickListener clickListener;
    final int childPosition;

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    BookmarkRequestCallback(BookmarkClickListener clickListener, int childPosition) {
        this.clickListener = clickListener;
        this.childPosition = childPosition;
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        Toast.makeText(this.clickListener.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onNext(ResponseBody responseBody) {
        // If reading the body fails, no bookmark request is sent
        String token = null;
        try {
            token = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this.clickListener.fragment.getContext(), "error ", Toast.LENGTH_SHORT).show();
            return;
        }
        // The response text is sent as the token header of the bookmark request
        // Stored on the fragment and read back from there for toggleBookmark below
        this.clickListener.fragment.csrfHeader = "Basic " + token;
        EntityRequest entityRequest = new EntityRequest();
        // childPosition indexes the fragment's pageIds, so pageIds must line up with the adapter's
        // child positions
        entityRequest.setEntityId(this.clickListener.fragment.pageIds.get(this.childPosition));
        String base64Key = PreferenceHelper.getString(this.clickListener.fragment.getContext(), "base64key");
        ApiClient.getInstance().getApiService().toggleBookmark(base64Key, this.clickListener.fragment.csrfHeader, "application/json", entityRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookmarkResultCallback(this));
    }
}
