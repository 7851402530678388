/*
 * Base binding type for the sign-up form. It receives the select-file button and six EditTexts
 * from the generated subclass in a fixed parameter order, and passes the binding component, root
 * and local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the sign-up form: six text inputs and a select-file button.
 */
public abstract class ActivityCreateNewAccountBinding extends ViewDataBinding {

    /**
     * Subclasses pass 0 local fields, followed by the views in the order listed.
     */
    protected ActivityCreateNewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnSelectFile
            , EditText etConfirmPassword
            , EditText etEmail
            , EditText etFirstname
            , EditText etLastname
            , EditText etPassword
            , EditText etUsername
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
