package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SortDialogBindingBase extends ViewDataBinding {
    public final Button atoZButton;
    public final Button latestButton;
    public final Button relevanceButton;
    public final TextView doneButton;
    public final Button ztoAButton;

    /**
     * Parameter names differ from field names: relevenceButton fills relevanceButton, and sortdone
     * fills doneButton, which is a TextView rather than a Button.
     */
    protected SortDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button atoZButton
        , Button latestButton
        , Button relevenceButton
        , TextView sortdone
        , Button ztoAButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.atoZButton = atoZButton;
        this.latestButton = latestButton;
        this.relevanceButton = relevenceButton;
        this.doneButton = sortdone;
        this.ztoAButton = ztoAButton;
    }



}
