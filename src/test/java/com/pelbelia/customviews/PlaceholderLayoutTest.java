/*
 * Checks that PlaceholderLayout, built with a background colour attribute, shows grey #E0E0E0
 * while disabled and returns to the colour it was inflated with once enabled again.
 */
package com.pelbelia.customviews;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlaceholderLayoutTest {

    @Test
    public void enablingAgainBringsBackTheInflatedColour() {
        // Robolectric's attribute set makes the constructor read android:background as if the
        // layout were inflated from XML.
        PlaceholderLayout layout = new PlaceholderLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(android.R.attr.background, "#FF336699").build());
        layout.setEnabled(false);
        assertEquals(Color.parseColor("#E0E0E0"), ((ColorDrawable) layout.getBackground()).getColor());
        layout.setEnabled(true);
        assertEquals(Color.parseColor("#FF336699"), ((ColorDrawable) layout.getBackground()).getColor());
    }
}
