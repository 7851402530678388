/*
 * Backs the two-group expandable list. Groups come from an ordered title list and children from a
 * map keyed by those titles. Each child row also reads its bookmark flag from the response, using
 * the same group and child index. Rows are reused when the list supplies a view. Each child row
 * gets a repeating colour tape and a heart icon, and tapping the heart forwards the row's
 * positions to the registered OnBookmarkClickListener. Group rows show the title, the child count
 * and an expanded indicator.
 */
package com.pelbelia.home.tumors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Two-level list of group titles and child names. Bookmark state is read from the response using
 * the same indices as the child lists.
 */
public class TumorsListAdapter extends BaseExpandableListAdapter {


    private Context context;
    private List<String> groupTitles;
    private HashMap<String,List<String>> childItems;
    private OnBookmarkClickListener listener;
    ExpandableListView expandableList;
    TumorsResponse response;

    public TumorsListAdapter(Context context, List<String> groupTitles, HashMap<String, List<String>> childItems,ExpandableListView expandableList,TumorsResponse response) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childItems = childItems;
        this.expandableList = expandableList;
        this.response = response;
    }

    /**
     * Receives only positions, so the implementer has to map them back to the response items
     * itself.
     */
    public interface OnBookmarkClickListener {
        void onBookmarkClick(int groupPosition, int childPosition);
    }

    public void setOnBookmarkClickListener(OnBookmarkClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found through the group's title, so each title has to be a distinct key in
        // childItems.
        return childItems.get(groupTitles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions; because hasStableIds returns false, the list does not rely on
        // them across data changes.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View view, ViewGroup parent) {
        final String childItemName = (String) getChild(groupPosition, childPosition);
        // A new row is inflated only when the list offers none to reuse. A reused row still holds
        // its old text, colour, icon and listener, so all of them are set again below on every
        // call.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view =inflater.inflate(R.layout.pagecontentlistitem, null);
        }

        TextView childItemTv = view.findViewById(R.id.textViewContent);
        ImageView favIcon = view.findViewById(R.id.favIcon);
        childItemTv.setText(childItemName);

        View tape = view.findViewById(R.id.tape);

        List<String> tapeColors = new ArrayList<>();
        tapeColors.add("#80FFDB");
        tapeColors.add("#64DFDF");
        tapeColors.add("#48BFE3");
        tapeColors.add("#5390D9");
        tapeColors.add("#5E60CE");
        tapeColors.add("#6930C3");

        // Cycles through the six colours: childPosition 7 gives 7 % 6 = 1, which selects
        // "#64DFDF".
        int colorPosition = childPosition % tapeColors.size();
        switch (colorPosition) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                tape.setBackgroundColor(Color.parseColor(tapeColors.get(colorPosition)));
                break;
            default:
                break;
        }

        Boolean bookmarked ;
        // Group 0 reads diagnoses and every other group reads tests, at the same child index.
        // getBookmarked() must be non-null here, or calling equals on it throws.
        if (groupPosition==0){
            bookmarked = response.getDiagnoses().get(childPosition).getBookmarked().equals(true);
        }
        else {
            bookmarked = response.getTests().get(childPosition).getBookmarked().equals(true);
        }

        if (bookmarked){
            favIcon.setBackground(context.getDrawable(R.drawable.heartfilled));

        }else{
            favIcon.setBackground(context.getDrawable(R.drawable.heartempty));
        }
        // A fresh listener replaces the one on a reused row, so the tap reports this row's
        // positions. setOnBookmarkClickListener must already have been called.
        favIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View view) {
                listener.onBookmarkClick(groupPosition, childPosition);
            }
        });

        // Sets the whole list's divider height to 30 pixels each time a child row is drawn.
        expandableList.setDividerHeight(30);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childItems.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String groupName = (String) getGroup(groupPosition);
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view =inflater.inflate(R.layout.groupitem, null);
        }

        TextView headingView = view.findViewById(R.id.tv_Heading);
        ImageView indicatorView = view.findViewById(R.id.iv_indicator);
        TextView itemCount = view.findViewById(R.id.itemsTv);
        // For example, a group with 12 children shows "(12items)".
        itemCount.setText("(" + Objects.requireNonNull(childItems.get(groupTitles.get(groupPosition))).size() + "items)");
        headingView.setTypeface(null, Typeface.BOLD);
        headingView.setText(groupName);
        indicatorView.setSelected(isExpanded);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true keeps child rows enabled, so taps on them reach the fragment's child
        // click listener.
        return true;
    }
}
