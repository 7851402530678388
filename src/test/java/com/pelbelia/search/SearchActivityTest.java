/*
 * Checks the search screen against the test server. The query arrives in the "value" extra, and
 * results show with their count and open an article. The sort and filter panels change the results
 * and are saved in preferences. A submit before any result still searches. The saved sort and
 * filters go with every later request, and a failed search hides the spinner and shows a toast.
 */
package com.pelbelia.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.util.PreferenceHelper;

import com.pelbelia.R;
import com.pelbelia.ServerTest;
import com.pelbelia.article.article.ArticleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends ServerTest {

    @Test
    public void searchesTheHomeQueryAndOpensAResult() {
        logIn();
        // This query returns three results; Dislocations and Elbow dislocation are the first two
        // rows.
        SearchActivity activity = open("dislocation");
        assertEquals("Displaying 3 items", activity.binding.noOfItems.getText().toString());
        assertEquals("Dislocations", title(activity, 0));
        assertEquals("Elbow dislocation", title(activity, 1));

        row(activity, 1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), started.getComponent().getClassName());
        // Elbow dislocation's article id 107 is passed as loadsPosition.
        assertEquals(107, started.getIntExtra("loadsPosition", 0));
    }

    @Test
    public void sortAndFilterDialogsChangeTheRequestAndAreRemembered() {
        logIn();
        // With no query extra, all 28 items come back once the sort is applied.
        SearchActivity activity = open(null);
        activity.binding.sortByButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.sortByPanel.getVisibility());
        activity.binding.sortByDialog.btnZtoA.performClick();
        activity.binding.sortByDialog.btnSortDone.performClick();
        assertEquals("Displaying 28 items", activity.binding.noOfItems.getText().toString());
        // The Z to A order puts Transillumination test first.
        assertEquals("Transillumination test", title(activity, 0));

        activity.binding.filterByButton.performClick();
        assertEquals(View.VISIBLE, activity.binding.filterByPanel.getVisibility());
        activity.binding.filterByDialog.btnTumours.performClick();
        activity.binding.filterByDialog.btnCongentialDisorders.performClick();
        activity.binding.filterByDialog.btnFilterDone.performClick();
        // tumours 112, 113, 206 and congenital disorders 114-116, Z to A
        assertEquals("Displaying 6 items", activity.binding.noOfItems.getText().toString());
        assertEquals("Transillumination test", title(activity, 0));
        // Cleft palate comes last of the six in Z to A order.
        assertEquals("Cleft palate", title(activity, 5));

        // The sort is saved under "sortby", and a new opening reads it back into the button label;
        // any saved filter turns the filter label to "Filtered".
        assertEquals("descending", PreferenceHelper.getString(app, "sortby"));
        SearchActivity again = open(null);
        assertEquals("Sort By : descending", again.binding.sortByButton.getText().toString());
        assertEquals("Filtered", again.binding.filterByButton.getText().toString());
    }

    @Test
    public void submittingBeforeAnyResultStillSearches() {
        logIn();
        SearchActivity activity = open("zzz");
        assertEquals(View.VISIBLE, activity.binding.noResultsFoundText.getVisibility());
        // Passing true submits the query; the spinner still ends hidden and the count stays at
        // zero.
        activity.binding.searchView.setQuery("zzz", true);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.noResultsFoundText.getVisibility());
        assertEquals("Displaying 0 items", activity.binding.noOfItems.getText().toString());
    }

    @Test
    public void theSavedSortOrderAndFiltersGoWithEveryRequest() {
        logIn();
        // Saving the sort before opening makes the very first request descending, so Shoulder
        // dislocation leads instead of Dislocations.
        PreferenceHelper.put(app, "sortby", "descending");
        SearchActivity activity = open("dislocation");
        assertEquals("Shoulder dislocation", title(activity, 0));
        // Passing false changes the text without submitting, and the new request still uses the
        // saved descending order.
        activity.binding.searchView.setQuery("disloc", false);
        assertEquals("Shoulder dislocation", title(activity, 0));

        // Filters are stored as a JSON map under "My_map" in "MyVariables". commit() writes at
        // once, so the next opening reads them.
        app.getSharedPreferences("MyVariables", Context.MODE_PRIVATE).edit()
                .putString("My_map", "{\"tumors\":true,\"congential\":true}").commit();
        activity = open(null);
        assertEquals("Filtered", activity.binding.filterByButton.getText().toString());
        assertEquals("Displaying 6 items", activity.binding.noOfItems.getText().toString());
        activity.binding.searchView.setQuery("c", false);
        // of tumours 112, 113, 206 and congenital disorders 114-116, those with a c in the name, Z to A
        assertEquals("Displaying 3 items", activity.binding.noOfItems.getText().toString());
        // Osteosarcoma leads the three matches in Z to A order.
        assertEquals("Osteosarcoma", title(activity, 0));
    }

    @Test
    public void aFailedSearchHidesTheSpinnerAndSaysSo() {
        logIn();
        server.stop();
        SearchActivity activity = open("dislocation");
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertEquals("error ", ShadowToast.getTextOfLatestToast());
    }

    private SearchActivity open(String query) {
        Intent intent = new Intent(app, SearchActivity.class);
        // With a null query the extra is left out entirely.
        if (query != null) intent.putExtra("value", query);
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    private static View row(SearchActivity activity, int position) {
        RecyclerView list = activity.binding.recyclerView;
        // A 40000 pixel height lets every result be laid out as a child. getChildAt returns null
        // past the last row, and title() would then throw NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list.getChildAt(position);
    }

    private static String title(SearchActivity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.textViewContent)).getText().toString();
    }
}
