/*
 * Abstract base for a single-WebView page binding; it stores the WebView found by the subclass in
 * a public final field.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Base that exposes only the layout's WebView as a public field.
 */
public abstract class ActivityInnerPageContentBinding extends ViewDataBinding {
    public final WebView webView;

    protected ActivityInnerPageContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }



}
