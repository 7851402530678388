/*
 * Test helper that lets tests name the rows of an ExpandableListView by their on-screen text
 * instead of by flat position. texts drains the main looper and then reads the rows that are
 * currently attached. row and tap both look a row up through texts. tap clicks the row at its flat
 * position and then idles again, so whatever the click started can be checked right after.
 */
package com.pelbelia.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelbelia.R;

import java.util.ArrayList;
import java.util.List;

/** Reads and taps the rows an ExpandableListView shows: a group row as "heading (count)", a child row as its text. */
public final class ListRows {
    private ListRows() {
    }

    public static List<String> texts(ExpandableListView list) {
        // Draining the main looper first lets queued adapter and layout work run, so the rows read
        // below show the current data rather than the previous data.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A row that has no heading view is read as a child row. For example, a group with
            // heading "Body Systems" and count "(3items)" reads as "Body Systems (3items)". When
            // the count view is missing, trim drops the trailing space.
            TextView heading = row.findViewById(R.id.tv_Heading), count = row.findViewById(R.id.itemsTv);
            if (heading == null) out.add(((TextView) row.findViewById(R.id.textViewContent)).getText().toString());
            else out.add((heading.getText() + " " + (count == null ? "" : count.getText())).trim());
        }
        return out;
    }

    public static View row(ExpandableListView list, String text) {
        List<String> texts = texts(list);
        // The error lists every visible text, so a failing test shows what was on screen. If two
        // rows have the same text, indexOf picks the first one.
        if (!texts.contains(text)) throw new AssertionError(text + " is not among " + texts);
        return list.getChildAt(texts.indexOf(text));
    }

    /** Whether a child row's heart shows the filled drawable. */
    public static boolean hearted(View row) {
        return shadowOf(row.findViewById(R.id.favIcon).getBackground()).getCreatedFromResId() == R.drawable.heartfilled;
    }

    /** Taps a row as the list does: a group row expands or collapses it, a child row goes to the child listener. */
    public static void tap(ExpandableListView list, String text) {
        View row = row(list, text);
        // performItemClick expects a flat adapter position, so the row's index among the attached
        // children is offset by the first visible position.
        int position = list.getFirstVisiblePosition() + list.indexOfChild(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
