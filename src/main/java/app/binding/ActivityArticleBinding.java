/*
 * Base binding type for the article screen. The generated subclass passes every mapped view up
 * once in the constructor, and this class keeps ten of them in public final fields, so callers
 * reach the views without findViewById. Several fields take names that differ from their
 * parameters: for example, lvExp becomes expandableListView, offlineToggleImage becomes saveButton
 * and playsound becomes voiceButton.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * Article screen: title, toolbar buttons, progress bar and the section list.
 */
public abstract class ActivityArticleBinding extends ViewDataBinding {
    public final TextView articleTitle;
    public final ImageView backButton;
    public final ImageView fontSizeButton;
    public final ExpandableListView expandableListView;
    public final ImageView saveButton;
    public final ImageView pdfButton;
    public final ImageView voiceButton;
    public final RelativeLayout rootLayout;
    public final ProgressBarCircularIndeterminate progressBar;
    public final ImageView shareButton;

    /**
     * Seven parameters share the ImageView type, so swapping two of them still compiles but binds
     * the wrong view. The subclass must pass them in exactly this order.
     */
    protected ActivityArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView Articletitle
        , ImageView backbtn
        , ImageView favIcon
        , ImageView fontToggle
        , LinearLayout introduction
        , ExpandableListView lvExp
        , ImageView offlineToggleImage
        , ImageView pdfToggleImage
        , ImageView playsound
        , RelativeLayout rootLayout
        , ProgressBarCircularIndeterminate progressBar
        , ImageView shareQR
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleTitle = Articletitle;
        this.backButton = backbtn;
        this.fontSizeButton = fontToggle;
        this.expandableListView = lvExp;
        this.saveButton = offlineToggleImage;
        this.pdfButton = pdfToggleImage;
        this.voiceButton = playsound;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.shareButton = shareQR;
    }
}
