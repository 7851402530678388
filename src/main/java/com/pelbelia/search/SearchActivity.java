/*
 * Runs a search screen that sends a query, a sort order and a set of filter keys to the search API
 * and lists the names it returns. The query comes from an intent extra at start and then from
 * every text change. The sort order and filter keys start from values saved in preferences and are
 * changed through two drop-down panels, whose option buttons all report to one click handler. Sort
 * choices are saved as soon as an option is tapped, while filter toggles stay in selectedFilters
 * until FILTER DONE writes them out. Every request goes through searchArticles, which keeps only
 * the newest subscription; its response feeds showResults for the list and the results field for
 * item clicks, which open an article by its tid.
 */
package com.pelbelia.search;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;

import app.binding.ActivitySearchBinding;

import app.core.util.PreferenceHelper;
import app.core.network.ApiClient;

import io.reactivex.Observer;

import com.pelbelia.search.model.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Serves as the click listener for two kinds of views. The adapter reports row taps to
 * onItemClick, and setupOptionListeners points all eleven sort and filter option buttons at
 * onClick, which tells them apart by view id.
 */
public class SearchActivity extends AppCompatActivity implements SearchAdapter.OnItemClickListener , View.OnClickListener {
    /**
     * Set in onCreate by DataBindingUtil before any setup method runs. Every handler reaches its
     * views through it, so no handler may run before setContentView has returned.
     */
    ActivitySearchBinding binding;
    /**
     * Holds the items of the last response in the order they were received. onItemClick indexes it
     * by adapter position, so it must stay in step with the titles shown. Each response replaces
     * its contents rather than adding to them.
     */
    List<SearchResult> results = new ArrayList<>();

    /** the text shown on each search result row */
    List<String> titles;

    /**
     * Null until the first non-empty response arrives. showResults builds a new adapter for each
     * non-empty response, which is why the clear-and-notify steps in the handlers check for null
     * first.
     */
    SearchAdapter adapter;
    /**
     * Null until the intent extra or a text change sets it. searchArticles passes it on unchanged,
     * so the first request can carry null when the screen was opened without extras.
     */
    String searchQuery;
    /**
     * The request in flight. A new request disposes it, so an older response cannot replace the
     * results of a newer query.
     */
    Disposable searchDisposable;
    /**
     * Taken from the saved preference when the screen is set up, then from the sort option chosen.
     */
    String sortOrder = "";
    /**
     * Taken from the saved filters when the screen is set up, then from FILTER DONE.
     */
    String filterParams = "";
    /**
     * The working set of filter keys that the option buttons in onClick edit. Only the presence of
     * a key is tested, and every put stores true. It is written to preferences only by FILTER
     * DONE, and it is reloaded from them when the filter panel opens while a saved set is present.
     */
    Map<String, Boolean> selectedFilters = new HashMap<>();

    /** calls the search API with the current query, the sort order and the given filters
     * */
    private void searchArticles(String filters){

        // The authorization value is read from preferences on every call, so a value stored after
        // the screen opens is used by the next request. It is passed on unchanged as the first
        // argument.
        String authorizationString = PreferenceHelper.getString(this.getApplicationContext(), "base64key");
        String contentType = "application/json";


        // The call runs on the io scheduler and delivers on the main thread, which the view
        // updates in onNext and onError require. The filters argument is a comma-joined key list
        // such as tumors,diagnosis, or an empty string when no keys are set.
        ApiClient.getInstance().getApiService().getSearchResults(authorizationString, contentType, searchQuery, sortOrder, filters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SearchResult>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The old subscription is disposed before the new one is stored. Swapping
                        // these two steps would dispose the request that has just started instead
                        // of the old one.
                        if (searchDisposable != null) {
                            searchDisposable.dispose();
                        }
                        searchDisposable = disposable;
                    }

                    /** method is invoked when the results from the API call are received
                     * @param searchResults - data results from API Call of Search Results
                     * Invokes the showResults method to display the result list, keeps the results
                     * for item clicks and shows how many items were received
                     * */


                    @Override
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    public void onNext(List<SearchResult> searchResults) {
                        // showResults runs first and builds the titles and the adapter from
                        // searchResults. results is then refilled from the same list, so row n in
                        // the adapter and results.get(n) are the same item. For an empty response
                        // results ends up empty and the count reads Displaying 0 items. With 12
                        // items it reads Displaying 12 items.
                        showResults(searchResults);
                        results.clear();
                        results.addAll(searchResults);

                        binding.noOfItems.setText("Displaying "+String.valueOf(searchResults.size())+" items");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed, hide the progress bar and show an error toast. The
                        // list, results and the count text keep their previous contents.
                        e.printStackTrace();
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(SearchActivity.this, "error ", Toast.LENGTH_SHORT).show();
                    }

                    // Nothing happens on completion. The progress bar, list and count were already
                    // set in onNext.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** method returns the map object that is stored in the preference locally.
     * returns a map of all the selected filters from the "FILTER BY"  menu selection*/

    private Map<String, Boolean> loadSavedFilters(){
        // A new map is built on every call, so each of the repeated calls in the handlers gets its
        // own map read back from preferences.
        Map<String, Boolean> outputMap = new HashMap<String, Boolean>();
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        if (sharedPreferences != null){
            try {
                // When My_map was never saved, the default is an empty JSON object, which yields
                // an empty map. A stored string that is not valid JSON throws, and the catch below
                // also returns an empty map.
                String jsonString = sharedPreferences.getString("My_map", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);
                Iterator<String> keysItr = jsonObject.keys();
                while(keysItr.hasNext()) {
                    String key = keysItr.next();
                    // The cast expects each stored value to be a JSON boolean, as saveFilters
                    // writes it. A value of another type throws ClassCastException, which the
                    // catch handles; the map then keeps only the entries put before that key.
                    Boolean value = (Boolean) jsonObject.get(key);
                    outputMap.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return outputMap;
    }

    /** method stores a map item in a preference file (a local storage)
     *  Converts a map item into an json Item
     *  @param inputMap map that holds the selected filters
     * Gets input of the filters that are being saved used when the user clicks on the FILTER BY DONE button
     * */
    private void saveFilters(Map<String, Boolean> inputMap){
        SharedPreferences sharedPreferences =getApplicationContext().getSharedPreferences("MyVariables", Context.MODE_PRIVATE);
        if (sharedPreferences != null){
            // JSONObject writes the map with its keys as names and its Boolean values as true or
            // false, for example {"tumors":true,"diagnosis":true}. loadSavedFilters parses this
            // form back.
            JSONObject jsonObject = new JSONObject(inputMap);
            String jsonString = jsonObject.toString();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The old entry is removed and applied first. The new string is then put and written
            // with commit, which returns only after the write, so the loadSavedFilters calls in
            // FILTER DONE that follow read the set just saved.
            editor.remove("My_map").apply();
            editor.putString("My_map", jsonString);
            editor.commit();
        }
    }


    /** method used to setup the sort and filter functionality
     * */
    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    private void setupSortAndFilterViews() {
        // The button label and sortOrder follow the saved preference here. A missing value reads
        // as relevance, and an unknown value leaves the label from the layout and sortOrder empty.
        if(PreferenceHelper.getString(getApplicationContext(),"sortby")== null || PreferenceHelper.getString(getApplicationContext(),"sortby").equals("relevance")){
            binding.sortByButton.setText("Sort By : relevance");
            sortOrder = "relevance";
        }
        else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("latest")){
            binding.sortByButton.setText("Sort By : latest");
            sortOrder = "latest";
        }
        else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("ascending")){
            binding.sortByButton.setText("Sort By : ascending");
            sortOrder = "ascending";
        }
        else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("descending")){
            binding.sortByButton.setText("Sort By : descending");
            sortOrder = "descending";
        }

        // Opening the sort panel closes the filter panel and gives the filter button its
        // unselected look. The filter button handler does the reverse, so at most one panel is
        // open and highlighted at a time.
        binding.sortByButton.setOnClickListener(new View.OnClickListener() {

            /** Click listener of the "SORT BY" button
             * - switches the dropdowns
             * - highlights the sort button and resets the filter button
             * Checks the sort preference saved locally in the phone and marks the corresponding value in the dialog */

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                binding.filterByPanel.setVisibility(View.GONE);
                binding.sortByPanel.setVisibility(View.VISIBLE);
                binding.sortByButton.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_baseline_arrow_drop_up_24), null);
                binding.sortByButton.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.sortByButton.setTextColor(getResources().getColor(R.color.primary_yellow));
                binding.filterByButton.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_baseline_arrow_drop_down_24), null);
                binding.filterByButton.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByButton.setTextColor(getResources().getColor(R.color.grey_color));


                // marks the saved sort order in the dialog, relevance when none is saved
                if (PreferenceHelper.getString(getApplicationContext(),"sortby") == null) {
                    // With no saved order only the relevance button is restyled, and the other
                    // three keep whatever look they already had.
                    binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.primary_yellow));
                    sortOrder = "relevance";
                }
                else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("relevance")){
                    binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.primary_yellow));
                    binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.grey_color));
                    // sortOrder is reset from the saved preference each time the panel opens.
                    // Because every option tap saves the preference at once, the two agree by the
                    // time SORT DONE sends its request.
                    sortOrder = "relevance";
                }
                else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("latest")){
                    binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.primary_yellow));
                    binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.grey_color));
                    sortOrder = "latest";




                }
                else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("ascending")){
                    binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.primary_yellow));
                    binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.grey_color));
                    sortOrder = "ascending";
                }
                else if (PreferenceHelper.getString(getApplicationContext(),"sortby").equals("descending")){
                    binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.primary_yellow));
                    binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.grey_color));
                    binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.grey_color));
                    sortOrder = "descending";
                }

            }
        });

        /**
         * SORT BY DONE button on click listener
         * - hides the dropdown and resets the sort button
         * - shows the chosen sort order on the sort button
         * - clears the list and calls the api with the chosen sort order
          */

        binding.sortByDialog.btnSortDone.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // Closing the panel sends a request with the sortOrder that the option taps
                // already set. The label repeats that value, for example Sort By : latest.
                binding.sortByPanel.setVisibility(View.GONE);
                binding.sortByButton.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_baseline_arrow_drop_down_24), null);
                binding.sortByButton.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByButton.setTextColor(getResources().getColor(R.color.grey_color));
                // The progress bar is shown before the request and is hidden again by showResults
                // or onError.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.noResultsFoundText.setVisibility(View.GONE);
                binding.sortByButton.setText("Sort By : " + sortOrder);
                // titles and adapter are null before the first non-empty response, so the list is
                // only emptied once it exists.
                if (titles != null) {
                    titles.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                // The filters sent are filterParams, the last applied filter set, not the unsaved
                // toggles held in selectedFilters.
                searchArticles(filterParams);
            }
        });
        // The label reads All when no filters are saved or when "all" is among them, and Filtered
        // otherwise. For example, a saved {"tumors": true} shows Filtered. The requests send the
        // saved keys, as FILTER DONE does.
        if (loadSavedFilters().isEmpty())
            binding.filterByButton.setText("All");
        else{
            if (loadSavedFilters().containsKey("all"))
                binding.filterByButton.setText("All");
            else
                binding.filterByButton.setText("Filtered");
        }
        // TextUtils.join builds the same comma form that FILTER DONE builds. Keys tumors and
        // diagnosis give tumors,diagnosis in the map's iteration order, and an empty map gives an
        // empty string.
        filterParams = TextUtils.join(",", loadSavedFilters().keySet());

        /**
         * FILTER BY button on click listener
         * opens the filter dialog and marks the filters saved locally on the phone
         * */
        binding.filterByButton.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // Opening the filter panel mirrors the sort button handler: the sort panel closes
                // and the sort button loses its highlight.
                binding.sortByPanel.setVisibility(View.GONE);
                binding.filterByPanel.setVisibility(View.VISIBLE);
                binding.sortByButton.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_baseline_arrow_drop_down_24), null);
                binding.sortByButton.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByButton.setTextColor(getResources().getColor(R.color.grey_color));
                binding.filterByButton.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_baseline_arrow_drop_up_24), null);
                binding.filterByButton.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.filterByButton.setTextColor(getResources().getColor(R.color.primary_yellow));
                Log.d("Hashmap Loadmapfilter", "LoadFilterfull-->"+loadSavedFilters());
                // With nothing saved only the All button is highlighted, and selectedFilters keeps
                // any toggles made since the last FILTER DONE.
                if (loadSavedFilters().isEmpty()) {
                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.primary_yellow));
                    }
                else {
                    // When a set is saved, selectedFilters is replaced by it. Toggles made without
                    // pressing FILTER DONE are therefore dropped when the panel is reopened.
                    selectedFilters.clear();
                    selectedFilters.putAll(loadSavedFilters());
                    // The all branch greys the six category buttons, and each later check
                    // highlights its own button and greys All. A saved set such as {all, tumors}
                    // therefore ends with Tumours highlighted and All grey. Buttons whose keys are
                    // not in the saved set keep their current look.
                    if (loadSavedFilters().containsKey("all")) {
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.primary_yellow));

                        binding.filterByDialog.btnDiagnoses.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnDiagnoses.setTextColor(getResources().getColor(R.color.grey_color));
                        binding.filterByDialog.btnExams.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnExams.setTextColor(getResources().getColor(R.color.grey_color));
                        binding.filterByDialog.btnDxStudies.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnDxStudies.setTextColor(getResources().getColor(R.color.grey_color));
                        binding.filterByDialog.btnAnatomySystems.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAnatomySystems.setTextColor(getResources().getColor(R.color.grey_color));
                        binding.filterByDialog.btnTumours.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnTumours.setTextColor(getResources().getColor(R.color.grey_color));
                        binding.filterByDialog.btnCongentialDisorders.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnCongentialDisorders.setTextColor(getResources().getColor(R.color.grey_color));

                    }
                    if (loadSavedFilters().containsKey("diagnosis")) {
                        binding.filterByDialog.btnDiagnoses.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnDiagnoses.setTextColor(getResources().getColor(R.color.primary_yellow));
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    }
                    if (loadSavedFilters().containsKey("test_and_sign_list")) {
                        binding.filterByDialog.btnExams.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnExams.setTextColor(getResources().getColor(R.color.primary_yellow));
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));

                    }
                    if (loadSavedFilters().containsKey("work_up_options")) {
                        binding.filterByDialog.btnDxStudies.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnDxStudies.setTextColor(getResources().getColor(R.color.primary_yellow));
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));

                    }
                    if (loadSavedFilters().containsKey("anatomy_systems")) {
                        binding.filterByDialog.btnAnatomySystems.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnAnatomySystems.setTextColor(getResources().getColor(R.color.primary_yellow));
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    }
                    if (loadSavedFilters().containsKey("tumors")) {
                        binding.filterByDialog.btnTumours.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnTumours.setTextColor(getResources().getColor(R.color.primary_yellow));
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    }
                    if (loadSavedFilters().containsKey("congential")) {
                        binding.filterByDialog.btnCongentialDisorders.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                        binding.filterByDialog.btnCongentialDisorders.setTextColor(getResources().getColor(R.color.primary_yellow));
                        binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                        binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    }

                }


            }
        });

        /**
         * FILTER DONE button on click listener
         * saves the selected filters in a preference locally on the phone
         * sets the filter button to All or Filtered
         * Calls the api to display the output with the filtered values
         * */

        binding.filterByDialog.btnFilterDone.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                // Closing the filter panel resets the filter button to its unselected look before
                // the new set is saved and sent.
                binding.filterByPanel.setVisibility(View.GONE);
                binding.filterByButton.setCompoundDrawablesWithIntrinsicBounds( null, null, ContextCompat.getDrawable(SearchActivity.this, R.drawable.ic_baseline_arrow_drop_down_24), null);
                binding.filterByButton.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByButton.setTextColor(getResources().getColor(R.color.grey_color));
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.noResultsFoundText.setVisibility(View.GONE);
                if (titles != null) {
                    titles.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // Saving comes before the label is chosen, because the label is computed from
                // loadSavedFilters, which now returns the set just saved.
                saveFilters(selectedFilters);
                Log.d("onClick", "FILTER BY DONE clicked and DATA SAVED-->"+loadSavedFilters());
                // Saving {diagnosis} shows Filtered, and saving {} or {all} shows All.
                if (loadSavedFilters().isEmpty() || loadSavedFilters().containsKey("all"))
                    binding.filterByButton.setText("All");
                else
                    binding.filterByButton.setText("Filtered");

                // The keys are joined into the comma form that the request takes. For {tumors,
                // diagnosis}, Arrays.toString gives [tumors, diagnosis]; removing the brackets
                // gives tumors, diagnosis; removing the spaces gives tumors,diagnosis. An empty
                // map gives [] and so an empty string. The key order follows the map's iteration
                // order.
                String[] filterKeys = new String[selectedFilters.size()];
                selectedFilters.keySet().toArray(filterKeys);
                filterParams = Arrays.toString(filterKeys).replace("[", "").replace("]", "");
                // Every space is removed, including any inside a key, so keys must not contain
                // spaces.
                filterParams = filterParams.replace(" ", "");
                Log.d("filtered Array","Filtered Array -->"+filterParams);

                // The request combines the new filterParams with the current searchQuery and
                // sortOrder.
                searchArticles(filterParams);
            }
        });

    }
    /**
     * Routes the four sort options and the seven filter options to onClick. Without this call,
     * option taps would change neither sortOrder nor selectedFilters. binding must already be set
     * when it runs.
     */
    private void setupOptionListeners() {
        binding.sortByDialog.btnRelevence.setOnClickListener(this);
        binding.sortByDialog.btnLatest.setOnClickListener(this);
        binding.sortByDialog.btnAtoZ.setOnClickListener(this);
        binding.sortByDialog.btnZtoA.setOnClickListener(this);

        binding.filterByDialog.btnAll.setOnClickListener(this);
        binding.filterByDialog.btnDiagnoses.setOnClickListener(this);
        binding.filterByDialog.btnExams.setOnClickListener(this);
        binding.filterByDialog.btnDxStudies.setOnClickListener(this);
        binding.filterByDialog.btnTumours.setOnClickListener(this);
        binding.filterByDialog.btnAnatomySystems.setOnClickListener(this);
        binding.filterByDialog.btnCongentialDisorders.setOnClickListener(this);
    }

    /** method listens to the query text of the search view
     * and reloads the results for the new query;
     * the first callback only searches when the length of the query is a multiple of three
     * */
    private void setupSearchView() {
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query of length 3 or 6 starts a request and one of length 4 does
                // not. An empty query has length 0 and also passes.
                if (query.length() % 3 == 0){
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.noResultsFoundText.setVisibility(View.GONE);
                    searchQuery = query;
                    if (titles != null) {
                        titles.clear();
                    }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                    searchArticles(filterParams);
                }
                // Returning false lets the SearchView carry out its default submit handling after
                // this listener.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every change of the text, including when it is cleared, so each change
                // starts a request. searchArticles disposes the one before it.
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.noResultsFoundText.setVisibility(View.GONE);
                // The text is stored before the request so that searchArticles reads the new
                // query.
                searchQuery = newText;
                if (titles != null) {
                    titles.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                searchArticles(filterParams);
                return false;
            }
        });
    }

    /**
     * @param items processes the results from the search list
     * aggregated results from the searchresult after making a call to the api service
     * Takes the output search results and gets the name from the search results
     * - conversion of the string values to first alphabet capital and rest all smaller when displaying the output
     * */
    private void showResults(List<SearchResult> items) {
        // A null or empty list shows the no-results text and hides the list, while titles and
        // adapter keep their previous values.
        if (items == null || items.size() == 0) {
            binding.progressBar.setVisibility(View.GONE);
            binding.noResultsFoundText.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            titles = new ArrayList<String>();
            for (int i = 0; i < items.size(); i++) {
                // Each name is lower-cased and its first character upper-cased, so LUNG Nodule
                // becomes Lung nodule. getName must return a non-null, non-empty string, because
                // substring(0,1) throws on an empty one.
                String name = items.get(i).getName().toLowerCase();
                String firstLetter = name.substring(0,1);
                String restOfName = name.substring(1, name.length());
                String capitalizedName = firstLetter.toUpperCase() + restOfName;
                titles.add(capitalizedName);
            }
            binding.progressBar.setVisibility(View.GONE);
            binding.noResultsFoundText.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every non-empty response, so the list is
            // rebuilt rather than updated in place.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

            // The adapter receives both the display titles and the raw items. Row taps come back
            // through onItemClick with a position into this list.
            adapter = new SearchAdapter(this, titles,  items);
            adapter.setOnItemClickListener(this);
            binding.recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * method opens the article of the clicked search result
     * @param position determines which search result, and so which tid, is being referred to
     * */
    @Override
    public void onItemClick(View view, int position) {
        // The position is looked up in results, which holds the same items in the same order as
        // the list the adapter was built from. The tid is parsed as a decimal int: a tid of "42"
        // is sent as 42 under the loadsPosition extra, while a non-numeric tid throws
        // NumberFormatException.
        int clickedTid = Integer.parseInt(results.get(position).getTid());
        Intent intent = new Intent(this, ArticleActivity.class);
        intent.putExtra("loadsPosition", clickedTid);
        startActivity(intent);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onClick(View v) {
        
        /*
        * A sort button is highlighted, the others are reset and the sort order is saved.
        * A filter button that is already active is reset, else it is highlighted;
        * ALL resets all other filters.
        * */
        
        switch (v.getId()) {
            // Each sort option saves its value to the sortby preference at once and updates the
            // button label, but sends no request; SORT DONE sends it. The mapping is relevance,
            // latest, AtoZ to ascending and ZtoA to descending.
            case R.id.btnRelevence:
                binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.primary_yellow));
                binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.grey_color));
                sortOrder = "relevance";
                PreferenceHelper.put(this.getApplicationContext(), "sortby", "relevance");
                binding.sortByButton.setText("Sort By : relevance");
                break;
            case R.id.btnLatest:
                binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.primary_yellow));
                binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.grey_color));
                sortOrder = "latest";
                PreferenceHelper.put(this.getApplicationContext(), "sortby", "latest");
                binding.sortByButton.setText("Sort By : latest");
                break;
            case R.id.btnAtoZ:
                binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.primary_yellow));
                binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.grey_color));
                sortOrder = "ascending";
                PreferenceHelper.put(this.getApplicationContext(), "sortby", "ascending");
                binding.sortByButton.setText("Sort By : ascending");
                break;
            case R.id.btnZtoA:
                binding.sortByDialog.btnZtoA.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.sortByDialog.btnZtoA.setTextColor(getResources().getColor(R.color.primary_yellow));
                binding.sortByDialog.btnRelevence.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnRelevence.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnLatest.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnLatest.setTextColor(getResources().getColor(R.color.grey_color));
                binding.sortByDialog.btnAtoZ.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.sortByDialog.btnAtoZ.setTextColor(getResources().getColor(R.color.grey_color));
                sortOrder = "descending";
                PreferenceHelper.put(this.getApplicationContext(), "sortby", "descending");
                binding.sortByButton.setText("Sort By : descending");
                break;
            // All replaces every category key with all, so {diagnosis, tumors} becomes {all}.
            // Nothing is saved or sent until FILTER DONE.
            case R.id.btnAll:
                binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.primary_yellow));

                binding.filterByDialog.btnDiagnoses.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByDialog.btnDiagnoses.setTextColor(getResources().getColor(R.color.grey_color));
                binding.filterByDialog.btnExams.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByDialog.btnExams.setTextColor(getResources().getColor(R.color.grey_color));
                binding.filterByDialog.btnDxStudies.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByDialog.btnDxStudies.setTextColor(getResources().getColor(R.color.grey_color));
                binding.filterByDialog.btnAnatomySystems.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByDialog.btnAnatomySystems.setTextColor(getResources().getColor(R.color.grey_color));
                binding.filterByDialog.btnTumours.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByDialog.btnTumours.setTextColor(getResources().getColor(R.color.grey_color));
                binding.filterByDialog.btnCongentialDisorders.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                binding.filterByDialog.btnCongentialDisorders.setTextColor(getResources().getColor(R.color.grey_color));
                selectedFilters.put("all", true);
                selectedFilters.remove("diagnosis");
                selectedFilters.remove("test_and_sign_list");
                selectedFilters.remove("work_up_options");
                selectedFilters.remove("anatomy_systems");
                selectedFilters.remove("tumors");
                selectedFilters.remove("congential");
                Log.d("onClick", "FilterMap All Clicked-->"+selectedFilters);
                break;
            // Each category button toggles its key. If the key is present, it is removed and the
            // button greyed. Otherwise it is added with true, the button highlighted, and all
            // removed with its button greyed. Removing the last category leaves an empty map,
            // which FILTER DONE saves and labels All.
            case R.id.btnDiagnoses:
                if (selectedFilters.containsKey("diagnosis")){
                    binding.filterByDialog.btnDiagnoses.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnDiagnoses.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("diagnosis");
                    Log.d("onClick", "diagnoses clicked and removed-->"+selectedFilters);
                }
                else {
                    binding.filterByDialog.btnDiagnoses.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnDiagnoses.setTextColor(getResources().getColor(R.color.primary_yellow));
                    selectedFilters.put("diagnosis", true);

                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("all");
                    Log.d("onClick", "diagnoses clicked and added-->"+selectedFilters);
                }
                break;
            // The Exams button uses the test_and_sign_list key, the same key the panel checks when
            // it reopens.
            case R.id.btnExams:
                if (selectedFilters.containsKey("test_and_sign_list")){
                    binding.filterByDialog.btnExams.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnExams.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("test_and_sign_list");
                    Log.d("onClick", "Exams and Tests clicked and removed-->"+selectedFilters);
                }
                else {
                    binding.filterByDialog.btnExams.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnExams.setTextColor(getResources().getColor(R.color.primary_yellow));
                    selectedFilters.put("test_and_sign_list", true);

                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("all");
                    Log.d("onClick", "Exams and Tests clicked and added-->"+selectedFilters);
                }
                break;
            // The Dx studies button uses the work_up_options key, which must match the key checked
            // when the filter panel reopens.
            case R.id.btnDxStudies:
                if (selectedFilters.containsKey("work_up_options")){
                    binding.filterByDialog.btnDxStudies.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnDxStudies.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("work_up_options");
                    Log.d("onClick", "Dx studies clicked and removed-->"+selectedFilters);
                }
                else {
                    binding.filterByDialog.btnDxStudies.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnDxStudies.setTextColor(getResources().getColor(R.color.primary_yellow));
                    selectedFilters.put("work_up_options", true);

                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("all");
                    Log.d("onClick", "Dx studies clicked and added-->"+selectedFilters);
                }
                break;
            case R.id.btnAnatomySystems:
                if (selectedFilters.containsKey("anatomy_systems")){
                    binding.filterByDialog.btnAnatomySystems.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAnatomySystems.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("anatomy_systems");
                    Log.d("onClick", "Anatomy systems clicked and removed-->"+selectedFilters);
                }
                else {
                    binding.filterByDialog.btnAnatomySystems.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnAnatomySystems.setTextColor(getResources().getColor(R.color.primary_yellow));
                    selectedFilters.put("anatomy_systems", true);

                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("all");
                    Log.d("onClick", "Anatomy systems clicked and added-->"+selectedFilters);
                }
                break;
            case R.id.btnTumours:
                if (selectedFilters.containsKey("tumors")){
                    binding.filterByDialog.btnTumours.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnTumours.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("tumors");
                    Log.d("onClick", "Tumours clicked and removed-->"+selectedFilters);
                }
                else {
                    binding.filterByDialog.btnTumours.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnTumours.setTextColor(getResources().getColor(R.color.primary_yellow));
                    selectedFilters.put("tumors", true);
                    // Here all is removed before the button is restyled; the order of these steps
                    // does not change the result.
                    selectedFilters.remove("all");

                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    Log.d("onClick", "Tumours clicked and added-->"+selectedFilters);
                }
                break;
            case R.id.btnCongentialDisorders:
                // The key is spelled congential here, in the reopen check and in the All branch.
                // All three must match for the toggle to survive a save and reload.
                if (selectedFilters.containsKey("congential")){
                    binding.filterByDialog.btnCongentialDisorders.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnCongentialDisorders.setTextColor(getResources().getColor(R.color.grey_color));
                    selectedFilters.remove("congential");
                    Log.d("onClick", "CongentialDisorders clicked and removed-->"+selectedFilters);
                }
                else {
                    binding.filterByDialog.btnCongentialDisorders.setBackground(getResources().getDrawable(R.drawable.bg_edittextselected));
                    binding.filterByDialog.btnCongentialDisorders.setTextColor(getResources().getColor(R.color.primary_yellow));
                    selectedFilters.put("congential", true);
                    selectedFilters.remove("all");

                    binding.filterByDialog.btnAll.setBackground(getResources().getDrawable(R.drawable.bg_edittext_profile));
                    binding.filterByDialog.btnAll.setTextColor(getResources().getColor(R.color.grey_color));
                    Log.d("onClick", "CongentialDisorders clicked and added-->"+selectedFilters);
                }
                break;
        }


    }

    /**
     * - sets up the view and fills in a query passed with the intent
     * - invokes the api service to get the search results based on the param values
     * - sets up the search, sort and filter listeners
     *
     * */


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // The query comes from the value extra. setQuery runs before setupSearchView installs the
        // listener, so neither callback there runs for this text.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            searchQuery = extras.getString("value");
            SearchView searchView = findViewById(R.id.searchView);
            searchView.setQuery(searchQuery, true);
        }

        // Sort and filter state is loaded before the option listeners and the first request, so
        // both start from the saved values.
        setupSortAndFilterViews();
        setupOptionListeners();

        binding.progressBar.setVisibility(View.VISIBLE);
        // This first request runs after setupSortAndFilterViews, so it sends the saved sort order
        // and filters. searchQuery is still null when the intent carried no extras.
        searchArticles(filterParams);

        // Installed after the first request and after setQuery, so only later text changes or
        // submits start new requests.
        setupSearchView();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish closes the screen. The sort order and saved filters persist in
                // preferences, but unsaved filter toggles are lost.
                finish();
            }
        });

    }
}
