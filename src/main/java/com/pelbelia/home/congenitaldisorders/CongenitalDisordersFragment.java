/*
 * Requests the pages under the API path "/congenital" when the view is created and shows them as
 * one expandable group titled "Congenital Disorders". The call runs on an io thread and its result
 * arrives on the main thread. There populateList builds groupTitles and childMap, creates the
 * adapter over the same page list, and wires heart taps and child taps. A child tap opens the
 * article for that page's id when the network is available, and otherwise offers to open saved
 * pages. The subscription is kept in pagesRequest so it can be disposed along with the view.
 */
package com.pelbelia.home.congenitaldisorders;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.pelbelia.R;
import com.pelbelia.article.article.ArticleActivity;
import com.pelbelia.offline.OfflineActivity;

import app.binding.FragmentCongenialDisordersBinding;

import app.core.network.ApiClient;

import app.core.util.NetworkUtil;

import app.core.util.PreferenceHelper;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CongenitalDisordersFragment extends Fragment {
    CongenitalDisordersAdapter adapter;
    ExpandableListView listView;
    FragmentCongenialDisordersBinding binding;
    View rootView;
    List<String> groupTitles;
    HashMap<String, List<String>> childMap;
    /**
     * Collects every batch onNext receives, appended after that batch has been drawn.
     */
    List<PageItem> pages = new ArrayList<>();
    String csrfHeader = "";
    Disposable pagesRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the returned root is attached by the fragment
        // system.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_congenial_disorders, container, false);
        rootView = binding.getRoot();
        // Only starts the request, so the list is filled later, when onNext runs on the main
        // thread.
        loadPages(rootView, "/congenital");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops further callbacks, so a late result does not reach the binding of a
        // destroyed view.
        pagesRequest.dispose();
    }

    private void loadPages(View root, String path) {
        binding.progressBar.setVisibility(View.VISIBLE);
        String base64Key = PreferenceHelper.getString(getContext(), "base64key");
        // subscribeOn moves the network call off the main thread. observeOn brings the callbacks
        // back to the main thread, which the view and Toast calls below need.
        ApiClient.getInstance().getApiService().getPages(base64Key, "application/json", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PageItem>>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Kept so onDestroyView can cancel the request.
                        pagesRequest = disposable;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the spinner on failure; populateList hides it on success.
                        binding.progressBar.setVisibility(View.GONE);
                        Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
                    }

                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onNext(List<PageItem> pageItems) {
                        Log.d("menulist", "pagecontentList" + pageItems);

                        // Each emission rebuilds the list from that batch alone, while pages keeps
                        // every batch.
                        populateList(root, pageItems);
                        pages.addAll(pageItems);
                    }
                });
    }

    private void populateList(View root, List<PageItem> items) {

        // Fresh collections on each call, so a later batch replaces the rows shown rather than
        // adding to them.
        groupTitles = new ArrayList<>();
        childMap = new HashMap<>();

        groupTitles.add("Congenital Disorders");

        List<String> childNames = new ArrayList<>();
        // Lowercases each name, then uppercases only its first character, so "SPINA BIFIDA"
        // becomes "Spina bifida". An empty name makes substring(0, 1) throw, and a null name
        // throws on toLowerCase.
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).getName();
            name = name.toLowerCase();
            String firstLetter = name.substring(0, 1);
            String remainingLetters = name.substring(1, name.length());
            name = firstLetter.toUpperCase() + remainingLetters;

            childNames.add(name);
        }


        // Keyed by the same title the adapter looks up through groupTitles.
        this.childMap.put(groupTitles.get(0), childNames);

        binding.progressBar.setVisibility(View.GONE);

        listView = root.findViewById(R.id.lvExp);
        // The adapter gets this same items list, so the heart state and the child-click lookup
        // below both index it by child position.
        adapter = new CongenitalDisordersAdapter(getActivity(), groupTitles, this.childMap, listView, items);
        listView.setAdapter(adapter);

        // Expands the only group so the pages show without a tap.
        listView.expandGroup(0);

        // Set right after the adapter is attached, before a row can be tapped.
        adapter.setFavouriteClickListener(new BookmarkClickListener(this, items));
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
                // Returning false leaves the tap to the list, so the group still expands and
                // collapses.
                return false;
            }
        });


        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                // Connectivity is checked on each tap; requireNonNull throws if the fragment has
                // no context.
                if (NetworkUtil.isNetworkAvailable(Objects.requireNonNull(getContext()))) {

                    // Page ids arrive as strings, and a non-numeric id throws
                    // NumberFormatException here. Indexing items by childPosition alone works
                    // because there is only one group.
                    int articleId = Integer.parseInt(items.get(childPosition).getPageId());
                    Intent intent = new Intent(getActivity(), ArticleActivity.class);
                    intent.putExtra("loadsPosition", articleId);
                    startActivity(intent);
                } else {

                    // With no network, a cancelable dialog offers to open OfflineActivity or to
                    // close.
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MyDialogTheme);
                    builder.setMessage("No Internet Connection! Do you want to switch to saved pages ?");
                    builder.setCancelable(true);
                    builder.setPositiveButton("Go to Saved Page", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), OfflineActivity.class));
                        }
                    });

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
                // Returns false, reporting the click to the list as not handled.
                return false;
            }
        });

    }
}
