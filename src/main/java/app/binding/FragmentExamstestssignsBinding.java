/*
 * Abstract binding base for an indexed list screen: a generated subclass passes 29 located views,
 * and this constructor keeps the 26 letter views, a count view and a progress bar in public final
 * fields for code holding the binding. The expandable list arrives as a parameter but is not
 * stored, so this type offers no way to reach it.
 */
package app.binding;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelbelia.customviews.ProgressBarCircularIndeterminate;

/**
 * A to Z index letters, the item count, a progress bar and the list.
 */
public abstract class FragmentExamstestssignsBinding extends ViewDataBinding {
    /**
     * letterA through letterZ are each set from the lower-case parameter of the same letter.
     */
    public final TextView letterA;
    public final TextView letterB;
    public final TextView letterC;
    public final TextView letterD;
    public final TextView letterE;
    public final TextView letterF;
    public final TextView letterG;
    public final TextView letterH;
    public final TextView letterI;
    public final TextView letterJ;
    public final TextView letterK;
    public final TextView letterL;
    public final TextView letterM;
    public final TextView letterN;
    public final TextView letterO;
    public final TextView letterP;
    public final TextView letterQ;
    public final TextView letterR;
    public final TextView letterS;
    public final TextView letterT;
    public final TextView letterU;
    public final TextView letterV;
    public final TextView letterW;
    public final TextView letterX;
    public final TextView letterY;
    public final TextView letterZ;
    public final TextView countText;
    public final ProgressBarCircularIndeterminate progressBar;

    /**
     * Parameters are in alphabetical name order, so displayview sits fifth between d and e, lvExp
     * fourteenth and progressBar nineteenth; a subclass must pass its slots in this order. Since
     * 27 of them are TextView, a swapped argument compiles.
     */
    protected FragmentExamstestssignsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView a
        , TextView b
        , TextView c
        , TextView d
        , TextView displayview
        , TextView e
        , TextView f
        , TextView g
        , TextView h
        , TextView i
        , TextView j
        , TextView k
        , TextView l
        , ExpandableListView lvExp
        , TextView m
        , TextView n
        , TextView o
        , TextView p
        , ProgressBarCircularIndeterminate progressBar
        , TextView q
        , TextView r
        , TextView s
        , TextView t
        , TextView u
        , TextView v
        , TextView w
        , TextView x
        , TextView y
        , TextView z
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.letterA = a;
        this.letterB = b;
        this.letterC = c;
        this.letterD = d;
        this.letterE = e;
        this.letterF = f;
        this.letterG = g;
        this.letterH = h;
        this.letterI = i;
        this.letterJ = j;
        this.letterK = k;
        this.letterL = l;
        this.letterM = m;
        this.letterN = n;
        this.letterO = o;
        this.letterP = p;
        this.letterQ = q;
        this.letterR = r;
        this.letterS = s;
        this.letterT = t;
        this.letterU = u;
        this.letterV = v;
        this.letterW = w;
        this.letterX = x;
        this.letterY = y;
        this.letterZ = z;
        // The count view is taken from displayview, not from any letter.
        this.countText = displayview;
        // Of all 29 parameters only lvExp is left unassigned.
        this.progressBar = progressBar;
    }
}
