/*
 * Shows the disclaimer page by fetching its content nodes from the API and rendering the processed
 * body HTML of the first node in a WebView. fetchContent shows the progress bar and subscribes
 * with the request on the IO scheduler and callbacks on the main thread. onNext passes the nodes
 * to showContent, which hides the progress bar, enables JavaScript and loads the HTML. The back
 * button only finishes the activity.
 */
package com.pelbelia.otherpages;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pelbelia.R;
import com.pelbelia.otherpages.content.ContentNode;

import app.binding.ActivityDisclaimerBinding;
import app.core.network.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class DisclaimerActivity extends AppCompatActivity {
    ActivityDisclaimerBinding binding;

    /**
     * Failures are printed, hide the progress bar and show an error toast.
     */
    private void fetchContent() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Observing on the main thread is what lets onError and showContent change views without
        // posting.
        ApiClient.getInstance().getApiService().getDisclaimer().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ContentNode>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override

                    public void onError(Throwable e) {
                        e.printStackTrace();
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(DisclaimerActivity.this, "error ", Toast.LENGTH_SHORT).show();

                    }

                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onNext(List<ContentNode> nodes) {
                        // Rendering happens only here; onComplete and onSubscribe are empty.
                        showContent(nodes);


                    }
                });


    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showContent(List<ContentNode> nodes) {
        binding.progressBar.setVisibility(View.GONE);
        String html;
        // Uses the first node's first body entry only. An empty list at either level throws
        // IndexOutOfBoundsException.
        html = nodes.get(0).getBody().get(0).getProcessed();
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // No base URL is passed, so relative links and image paths in the disclaimer HTML do not
        // resolve against the site.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is created before fetchContent, which needs binding.progressBar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_disclaimer);
        fetchContent();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
