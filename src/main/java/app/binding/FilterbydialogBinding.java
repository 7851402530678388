/*
 * Abstract binding base for the filter dialog; the generated subclass passes eight located views
 * and each is kept in a public final field, so code holding the binding reaches every button
 * without id lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Filter dialog: seven category buttons and the done text.
 */
public abstract class FilterbydialogBinding extends ViewDataBinding {
    public final Button btnAll;
    public final Button btnAnatomySystems;
    public final Button btnCongentialDisorders;
    public final Button btnDiagnoses;
    public final Button btnDxStudies;
    public final Button btnExams;
    public final Button btnTumours;
    public final TextView btnFilterDone;

    /**
     * Parameters run in alphabetical name order, not in the order the subclass numbers its slots.
     */
    protected FilterbydialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnAll
        , Button btnAnatomySystems
        , Button btnCongentialDisorders
        , Button btnDiagnoses
        , Button btnDxStudies
        , Button btnExams
        , Button btnTumours
        , TextView btnfilterbydone
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAll = btnAll;
        this.btnAnatomySystems = btnAnatomySystems;
        this.btnCongentialDisorders = btnCongentialDisorders;
        this.btnDiagnoses = btnDiagnoses;
        this.btnDxStudies = btnDxStudies;
        this.btnExams = btnExams;
        this.btnTumours = btnTumours;
        // The last view is a TextView, not a Button, and is stored as btnFilterDone from the
        // parameter btnfilterbydone.
        this.btnFilterDone = btnfilterbydone;
    }
}
