package com.pelbelia.home.examstests;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.pelbelia.home.model.BookmarkRecord;
import com.pelbelia.home.model.StatusResponse;

import io.reactivex.Observer;

import retrofit2.HttpException;

import java.util.List;
import io.reactivex.disposables.Disposable;

/**
 * Writes the post result into the bookmarks list at the tapped position, then redraws the list
 */
class BookmarkResponseCallback implements Observer<StatusResponse> {
    @Override
    public void onComplete() {
    }

    final BookmarkRequestCallback requestCallback;

    @Override
    public void onSubscribe(Disposable subscription) {
    }

    BookmarkResponseCallback(BookmarkRequestCallback bookmarkRequestCallback) {
        this.requestCallback = bookmarkRequestCallback;
    }

    @Override
    public void onError(Throwable error) {
        Log.d("Error", "onError: Bookmark " + error.getLocalizedMessage());
        error.printStackTrace();
        // Only codes 400 and 403 show a toast; any other error is only logged
        if (error instanceof HttpException) {
            int code = ((HttpException) error).code();
            if (code == 400) {
                Toast.makeText(this.requestCallback.clickListener.fragment.getContext(), "400", 0).show();
            } else if (code == 403) {
                Toast.makeText(this.requestCallback.clickListener.fragment.getContext(), "403", 0).show();
            }
        }
    }

    @TargetApi(19)
    @Override
    public void onNext(StatusResponse statusResponse) {
        String message;
        Context context;
        // Status "1" marks the item as bookmarked and any other non-null status clears it; a null
        // status throws here
        if (statusResponse.getStatus().equals("1")) {
            List list = this.requestCallback.clickListener.bookmarks;
            BookmarkRequestCallback bookmarkRequestCallback = this.requestCallback;
            ((BookmarkRecord) list.get(bookmarkRequestCallback.position)).setBookmark(Boolean.TRUE);
            context = this.requestCallback.clickListener.fragment.getContext();
            message = "Added to Favourites";
        } else {
            List list2 = this.requestCallback.clickListener.bookmarks;
            BookmarkRequestCallback bookmarkRequestCallback2 = this.requestCallback;
            ((BookmarkRecord) list2.get(bookmarkRequestCallback2.position)).setBookmark(Boolean.FALSE);
            context = this.requestCallback.clickListener.fragment.getContext();
            message = "Removed from favourites";
        }
        Toast.makeText(context, message, 0).show();
        this.requestCallback.clickListener.fragment.adapter.notifyDataSetChanged();
    }
}
