package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the EasyFlipView library's view (com.wajahatkarim3:EasyFlipView), which no
 * registry serves here. A FrameLayout with two children that shows one at a time: the last child
 * (the one drawn on top) first, and flipTheView() swaps them, without an animation.
 */
public class EasyFlipView extends FrameLayout {

    private boolean showingLast = true;

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showCurrentSide();
    }

    /** Hides the side that shows and shows the other one. */
    public void flipTheView() {
        showingLast = !showingLast;
        showCurrentSide();
    }

    private void showCurrentSide() {
        int count = getChildCount();
        // Other child counts are let through here, while the library throws on more than two
        // children.
        if (count < 2) {
            return;
        }
        getChildAt(count - 1).setVisibility(showingLast ? VISIBLE : GONE);
        getChildAt(count - 2).setVisibility(showingLast ? GONE : VISIBLE);
    }
}
