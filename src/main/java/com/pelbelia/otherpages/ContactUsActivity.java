/*
 * Shows the Contact Us page by fetching its content nodes from the API and rendering the processed
 * body HTML of the first node in a WebView. fetchContent shows the progress bar and subscribes
 * with the request on the IO scheduler and callbacks on the main thread, and onNext passes the
 * nodes to showContent. Before loading, showContent rewrites one known image path in the HTML to
 * an absolute address. String.replace changes every exact match of that path and leaves the HTML
 * as it is when the path is absent. The back button only finishes the activity.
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

import app.binding.ActivityContactUsBinding;
import app.core.network.ApiClient;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContactUsActivity extends AppCompatActivity {
    ActivityContactUsBinding binding;

    /**
     * When the request fails, the progress bar is hidden and an error toast shows.
     */
    private void fetchContent() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The request runs on the IO scheduler, and its callbacks are delivered on the main thread
        // so they can update views.
        ApiClient.getInstance().getApiService().getContactUs().subscribeOn(Schedulers.io())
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
                        Toast.makeText(ContactUsActivity.this, "error ", Toast.LENGTH_SHORT).show();

                    }

                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onNext(List<ContentNode> nodes) {
                        // Only onNext renders content; onComplete does nothing.
                        showContent(nodes);


                    }
                });


    }

    @SuppressLint("SetJavaScriptEnabled")
    private void showContent(List<ContentNode> nodes) {
        binding.progressBar.setVisibility(View.GONE);
        String html;
        // Reads only the first node's first body entry. An empty node or body list throws
        // IndexOutOfBoundsException on the main thread.
        html = nodes.get(0).getBody().get(0).getProcessed();
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);

        // Make the relative image path absolute
        html = html.replace("/sites/default/files/images/LIHTI%20Photo.jpg",
                "https://cms.example/sites/default/files/images/LIHTI%20Photo.jpg" );
        webView.getSettings().setJavaScriptEnabled(true);

        // No base URL is given, so only the one image path rewritten above will load. Any
        // other relative path in the page stays unresolved.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before fetchContent, which uses binding.progressBar in both the
        // request path and the error path.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        fetchContent();
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
