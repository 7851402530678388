package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a feedback form with a discard button and six text inputs.
 */
public abstract class ActivityCreateNewAccountBinding extends ViewDataBinding {

    /**
     * Subclasses pass 0 local fields, followed by the views in the order listed.
     */
    protected ActivityCreateNewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button discardFeedbackButton
            , EditText feedbackCommentEditText
            , EditText feedbackEmailEditText
            , EditText feedbackFullnameEditText
            , EditText feedbackOrganizationEditText
            , EditText feedbackPhoneEditText
            , EditText feedbackSpecializationEditText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
