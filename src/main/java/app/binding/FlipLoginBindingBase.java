package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wajahatkarim3.easyflipview.EasyFlipView;

/**
 * Field names follow the parameters: registerBinding holds a LoginBinding and loginBinding holds a
 * RegisterFormBaseBinding.
 */
public abstract class FlipLoginBindingBase extends ViewDataBinding {
    public final EasyFlipView flipView;
    public final LoginBinding registerBinding;
    public final RegisterFormBaseBinding loginBinding;

    protected FlipLoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , EasyFlipView flipView
        , LoginBinding register
        , RegisterFormBaseBinding login
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flipView = flipView;
        this.registerBinding = register;
        // Each include is contained, so its rebind requests go to this binding.
        setContainedBinding(this.registerBinding);
        this.loginBinding = login;
        setContainedBinding(this.loginBinding);
    }




}
