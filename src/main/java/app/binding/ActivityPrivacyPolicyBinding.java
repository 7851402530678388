/*
 * Abstract base for a web page layout binding. Its constructor receives the back button, progress
 * bar, title and WebView in that order, and it stores the back button and progress bar as public
 * final fields.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Keeps the back button and progress bar of a web page layout as fields for callers.
 */
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {

    public final ImageView backButton;

    /**
     * A custom view type rather than the platform ProgressBar.
     */
    public final ProgressBarCircularIndeterminate progressBar;

    /**
     * Subclasses pass 0 as the local field count.
     */
    protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , ProgressBarCircularIndeterminate progressBar
            , TextView title
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
    }

}
