/*
 * Abstract holder for a sort dialog's four Buttons and its done TextView, exposed as public final
 * fields. The constructor stores views the subclass has already found by id and does no lookups
 * itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SortbydialogBinding extends ViewDataBinding {
    public final Button btnAtoZ;
    public final Button btnLatest;
    public final Button btnRelevence;
    public final TextView btnSortDone;
    public final Button btnZtoA;

    /**
     * Parameter names differ from field names: relevenceButton fills btnRelevence, and sortdone
     * fills btnSortDone, which is a TextView rather than a Button.
     */
    protected SortbydialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button atoZButton
        , Button latestButton
        , Button relevenceButton
        , TextView sortdone
        , Button ztoAButton
    ) {
        // ViewDataBinding is set up first; the subclass passes 0 local fields, so nothing in the
        // dialog is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAtoZ = atoZButton;
        this.btnLatest = latestButton;
        this.btnRelevence = relevenceButton;
        this.btnSortDone = sortdone;
        this.btnZtoA = ztoAButton;
    }



}
