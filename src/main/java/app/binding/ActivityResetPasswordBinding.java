/*
 * Holds typed references to the reset-password screen's views. The constructor forwards the
 * component, root and local-field count to the base binding, then stores each view in a final
 * field, so the references never change after construction. ActivityResetPasswordBindingImpl finds
 * the views and passes them in.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields for the reset-password form: back button, reset button, and the email input with its
 * layout.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final Button resetButton;

    public final AutoCompleteTextView emailEdit;

    public final TextInputLayout emailLayout;

    /**
     * Subclasses pass 0 local fields. Argument order must match ActivityResetPasswordBindingImpl's call.
     */
    protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , Button resetButton
            , AutoCompleteTextView emailEdit
            , TextInputLayout emailLayout
    ) {
        // Must run before the field assignments, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.resetButton = resetButton;
        this.emailEdit = emailEdit;
        this.emailLayout = emailLayout;
    }

}
