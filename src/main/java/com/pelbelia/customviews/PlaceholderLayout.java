/*
 * Greys its background while disabled and restores its inflated solid colour when enabled again.
 * While an animation runs, onDraw keeps requesting redraws.
 */
package com.pelbelia.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PlaceholderLayout extends RelativeLayout {
    final int disabledColor = Color.parseColor("#E0E0E0");
    /**
     * Stays 0, fully transparent, when the inflated background is not a plain ColorDrawable, so
     * setEnabled(true) then leaves a transparent background.
     */
    int enabledColor;

    boolean animating = false;

    public PlaceholderLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // setEnabled(true) goes back to the colour the layout was inflated with
        if (getBackground() instanceof ColorDrawable) {
            enabledColor = ((ColorDrawable) getBackground()).getColor();
        }
    }

    @Override
    protected void onAnimationEnd() {
        super.onAnimationEnd();
        animating = false;
    }

    @Override
    protected void onAnimationStart() {
        super.onAnimationStart();
        animating = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // keep redrawing while an animation is running
        if (animating) {
            invalidate();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Replaces any drawable background with a solid colour; for example, setEnabled(false)
        // gives #E0E0E0.
        this.setBackgroundColor(enabled ? this.enabledColor : disabledColor);
        invalidate();
    }
}
