/*
 * Shows a remote document inside a WebView: onCreate applies the view settings, clears its cache,
 * attaches the inner client and then loads the document through the Google Docs embedded viewer,
 * while the client keeps followed links inside the same view.
 */
package com.pelbelia.innerpagecontent;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.ActivityInnerPageContentBinding;

import com.pelbelia.R;

public class InnerPageContentActivity extends AppCompatActivity {
    ActivityInnerPageContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inner_page_content);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.getSettings().setBuiltInZoomControls(false);

        binding.webView.getSettings().setAppCacheEnabled(false);
        // Passing true also removes cached files on disk, so the document is fetched again rather
        // than served from an earlier load.
        binding.webView.clearCache(true);

        binding.webView.getSettings().setDomStorageEnabled(true);

        // The client is attached before loadUrl so that redirects and links from the first page
        // already reach shouldOverrideUrlLoading.
        binding.webView.setWebViewClient(new InnerPageWebViewClient());
        // The target address travels as the viewer's url parameter, and the viewer renders it as
        // an embedded page.
        binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=https://resource.example/");
    }


    public class InnerPageWebViewClient extends WebViewClient {

        @Override
        public void onPageCommitVisible(WebView view, String url) {
            super.onPageCommitVisible(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        /**
         * Loading the url in this same view and returning true keeps every followed link inside
         * the WebView instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }
}
