/*
 * A ProgressBar that forces indeterminate mode after the layout attributes are applied, so it
 * always spins without a progress value.
 */
package com.pelbelia.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Indeterminate circular spinner shown while content loads.
 */
public class ProgressBarCircularIndeterminate extends ProgressBar {

    public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
