package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityIntroBinding extends ViewDataBinding {
    public final Button btnStart;
    public final TextView textView;

    /**
     * The parameter start is stored as btnStart; the order is button first, then text.
     */
    protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button start
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnStart = start;
        this.textView = textView;
    }



}
