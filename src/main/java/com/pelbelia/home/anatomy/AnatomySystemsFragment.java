/*
 * Fragment that requests body-systems content when its view is created and shows it as a two-group
 * expandable list, "Anatomic Parts" and "Body Systems". onCreateView inflates the binding and
 * calls fetchContent. The request runs on the io scheduler and its result comes back on the main
 * thread, where onNext passes it to populateList and copies both lists into pageData. populateList
 * builds capitalized child titles, attaches a ContentAdapter and sets listeners that keep one
 * group open and open AnatomySystemsSecondActivity for a tapped child. The request's Disposable is
 * kept so onDestroyView can dispose it.
 */
package com.pelbelia.home.anatomy;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.FragmentAnatomySystemsBinding;
import app.core.network.ApiClient;
import app.core.util.PreferenceHelper;
import com.pelbelia.R;

import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AnatomySystemsFragment extends Fragment {
    View rootView;
    ExpandableListAdapter adapter;
    List<String> groupTitles;
    ExpandableListView listView;
    FragmentAnatomySystemsBinding binding;
    HashMap<String, List<String>> childTitles;
    /**
     * Starts empty and gets both lists from each successful response, after the list has been
     * built.
     */
    AnatomySystemsData pageData=new AnatomySystemsData();
    /**
     * Index of the group last expanded, or -1 before any group has been expanded; the empty
     * collapse listener leaves it unchanged.
     */
    private int expandedGroup = -1;
    /**
     * Set in onSubscribe and disposed in onDestroyView, so events that come after the view is gone
     * are not delivered.
     */
    private Disposable contentRequest;

    /**
     * Shows the progress bar before the request. populateList hides it again, and so does a failed
     * request, which also shows a short error toast.
     */
    private void fetchContent(View view, String path) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The stored key goes to getBodySystems as its first argument, together with the JSON
        // content type and the path passed in.
        String base64Key = PreferenceHelper.getString(getContext(), "base64key");
        // subscribeOn moves the network call to the io scheduler, and observeOn brings the
        // callbacks back to the main thread, which they need because they change views and show
        // toasts.
        ApiClient.getInstance().getApiService().getBodySystems(base64Key, "application/json", path).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<AnatomySystemsData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                contentRequest = disposable;
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(getContext(), "error ", Toast.LENGTH_SHORT).show();
            }

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onNext(AnatomySystemsData systemsData) {
                Log.d("menulist", "pagecontentList" + systemsData);
                populateList(view,systemsData);
                pageData.setAnatomicParts(systemsData.getAnatomicParts());
                pageData.setBodySystems(systemsData.getBodySystems());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    // creating groupTitles List and childTitles Map
    private void populateList(View rootView, AnatomySystemsData systemsData) {
        // New collections on every call, so a second response replaces the earlier titles instead
        // of adding to them.
        groupTitles = new ArrayList<>();
        childTitles = new HashMap<>();

        groupTitles.add("Anatomic Parts");
        groupTitles.add("Body Systems");

        List<String> anatomicPartsList = new ArrayList<String>();
        List<String> bodySystemsList = new ArrayList<String>();

        // Each name is lowercased and its first letter uppercased, e.g. "HEART VALVES" becomes
        // "heart valves" and then "Heart valves"; substring(0,1) needs at least one character.
        for(int i=0;i<systemsData.getAnatomicParts().size();i++){
            String name=( systemsData.getAnatomicParts().get(i).getName()).toLowerCase();
            String head=name.substring(0,1);
            String body=name.substring(1,name.length());

            anatomicPartsList.add(head.toUpperCase()+body);
        }
        for(int i=0;i<systemsData.getBodySystems().size();i++){
            String name=( systemsData.getBodySystems().get(i).getName()).toLowerCase();
            String head=name.substring(0,1);
            String body=name.substring(1,name.length());

            bodySystemsList.add(head.toUpperCase()+body);
        }
        childTitles.put(groupTitles.get(0), anatomicPartsList);
        childTitles.put(groupTitles.get(1), bodySystemsList);
        binding.progressBar.setVisibility(View.GONE);
        listView = rootView.findViewById(R.id.lvExp);
        adapter = new ContentAdapter(getActivity(), groupTitles, childTitles, listView);
        listView.setAdapter(adapter);

        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves expanding and collapsing to ExpandableListView itself.
                return false;
            }
        });

        // only one group stays expanded at a time
        listView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: group 0 is open and group 1 is tapped, so group 0 collapses and
                // expandedGroup becomes 1; expanding the group already recorded collapses nothing.
                if(expandedGroup != -1 && groupPosition != expandedGroup) {
                    listView.collapseGroup(expandedGroup);
                }
                expandedGroup = groupPosition;
            }
        });

        listView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {

            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                String ids="";
                String name="";
                // Child positions index the raw response lists directly, which works because the
                // display lists were built from them in the same order; the name passed on is the
                // original, uncapitalized one.
                if(groupTitles.get(groupPosition).equals("Anatomic Parts"))
                {
                    ids=systemsData.getAnatomicParts().get(childPosition).getId();
                    name=systemsData.getAnatomicParts().get(childPosition).getName();
                }else{
                    ids=systemsData.getBodySystems().get(childPosition).getId();
                    name=systemsData.getBodySystems().get(childPosition).getName();
                }
                // The tapped item's id and original name reach AnatomySystemsSecondActivity as the
                // "ids" and "name" extras.
                Intent intent=new Intent(getActivity(), AnatomySystemsSecondActivity.class);
                intent.putExtra("ids",ids);
                intent.putExtra("name",name);
                startActivity(intent);
                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding must exist before fetchContent runs, because fetchContent shows its progress
        // bar at once.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_anatomy_systems, container, false);
        rootView = binding.getRoot();
        fetchContent(rootView, "/body-systems");
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops callbacks that would otherwise reach populateList after the view is
        // destroyed.
        contentRequest.dispose();
    }
}
