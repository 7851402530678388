/*
 * Base binding type for a web view page. The generated subclass passes in the back button,
 * progress bar, title and web view once, and this class keeps the back button and progress bar in
 * public final fields for screen code.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Base binding for a web view page with a back button and a progress bar.
 */
public abstract class ActivityDisclaimerBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final ProgressBarCircularIndeterminate progressBar;

    /**
     * Stores the back button and progress bar for callers. localFieldCount goes to ViewDataBinding
     * unchanged.
     */
    protected ActivityDisclaimerBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , ProgressBarCircularIndeterminate progressBar
        , TextView title
        , WebView webView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.progressBar = progressBar;
    }

}
