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

/**
 * Carries the tapped group and child positions from the token request through to the bookmark
 * toggle.
 */
class BookmarkRequestCallback implements Observer<ResponseBody> {

    final FavouriteClickListener listener;
    final int groupIndex;
    final int childIndex;

    BookmarkRequestCallback(FavouriteClickListener listener, int groupIndex, int childIndex) {
        this.listener = listener;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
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

        String csrfToken=null;
        try {
            // If reading the body fails, no toggle is sent.
            csrfToken = responseBody.string();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            Toast.makeText(listener.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored on the fragment so that the toggle request below sends it.
        listener.fragment.csrfHeader = "Basic "+csrfToken;

        EntityRequest entity = new EntityRequest();

        // Group 0 maps to a diagnosis id and any other group to a test id, matching the order in
        // showContent.
        entity.setEntityId(groupIndex == 0
                ? listener.content.getDiagnoses().get(childIndex).getItemId()
                : listener.content.getTests().get(childIndex).getTestId());

        String base64EncodedCredentials = PreferenceHelper.getString(listener.fragment.getContext(),"base64key");

        ApiClient.getInstance().getApiService()
                .toggleBookmark(base64EncodedCredentials, listener.fragment.csrfHeader, "application/json", entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkResultCallback(this));

    }
}
