/*
 * Abstract holder for a drawer header's views: a back ImageView, ten LinearLayout rows, a
 * RecyclerView and a name TextView, all public final so callers can reach them directly. The
 * constructor does no lookups; it stores views the subclass has already found by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Nav header of the main drawer: the user's name, the menu list and the entry rows.
 */
public abstract class NavheaderBinding extends ViewDataBinding {
    public final LinearLayout aboutUs;
    public final ImageView back;
    public final LinearLayout changePassword;
    public final LinearLayout contactUs;
    public final LinearLayout disclaimer;
    public final LinearLayout favourites;
    public final LinearLayout help;
    public final LinearLayout logout;
    public final LinearLayout privacyPolicy;
    public final LinearLayout profile;
    public final RecyclerView recyclerView;
    public final TextView userName;

    protected NavheaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout aboutUs
        , ImageView back
        , LinearLayout changePassword
        , LinearLayout contactUs
        , LinearLayout disclaimer
        , LinearLayout favourites
        , LinearLayout help
        , LinearLayout logout
        , LinearLayout privacyPolicy
        , LinearLayout profile
        , CircleImageView profileImage
        , RecyclerView recyclerView
        , TextView username
    ) {
        // ViewDataBinding is set up first, with the local field count passed through unchanged;
        // the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutUs = aboutUs;
        this.back = back;
        this.changePassword = changePassword;
        this.contactUs = contactUs;
        this.disclaimer = disclaimer;
        this.favourites = favourites;
        this.help = help;
        this.logout = logout;
        this.privacyPolicy = privacyPolicy;
        this.profile = profile;
        this.recyclerView = recyclerView;
        // The parameter is spelled username and the field userName; the subclass passes the view
        // mapped from R.id.username.
        this.userName = username;
    }
}
