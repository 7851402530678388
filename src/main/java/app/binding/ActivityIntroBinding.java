/*
 * Abstract base for the intro screen binding; it exposes the start button and the text view it
 * receives from the subclass as public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntroBinding extends ViewDataBinding {
    public final Button btnStart;
    public final TextView textView;

    /**
     * The order is button first, then text.
     */
    protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnStart
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = btnStart;
        this.textView = textView;
    }



}
