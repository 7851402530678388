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
class CsrfTokenCallback implements Observer<ResponseBody> {

    final BookmarkClickHandler handler;
    final int groupPosition;
    final int childPosition;

    CsrfTokenCallback(BookmarkClickHandler handler, int groupPosition, int childPosition) {
        this.handler = handler;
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
            csrfToken = responseBody.string();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(handler.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
            return;
        }
        // The header is stored on the fragment, so each tap replaces the previous one.
        this.handler.fragment.csrfHeader = "Basic "+csrfToken;
        EntityRequest entityRequest = new EntityRequest();

        String id;
        // Group 0 selects diagnoses; any other group value is treated as tests.
        if (groupPosition==0){
            id = handler.response.getDiagnoses().get(childPosition).getItemId();
        }
        else {
            id = handler.response.getTests().get(childPosition).getTestId();
        }
        entityRequest.setEntityId(id);
        String key = PreferenceHelper.getString(handler.fragment.getContext(), "base64key");

        ApiClient.getInstance().getApiService().toggleBookmark(key, handler.fragment.csrfHeader,"application/json",entityRequest)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BookmarkPostCallback(this));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // If fetching the token fails, a short toast appears and no toggle is sent.
        Toast.makeText(handler.fragment.getContext(),"error ",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
