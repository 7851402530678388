/*
 * Expandable list adapter that shows group titles, each with the child strings that childMap holds
 * under that title, a colored tape and a heart icon. Heart state comes from groupFavourites,
 * indexed by group position, and from childFavourites, keyed by title and indexed by child
 * position. The adapter keeps the references it is given, so callers change those lists and then
 * call notifyDataSetChanged. Heart taps go to the ChildFavouriteListener and
 * GroupFavouriteListener set through the two setters. A group with children shows an expand
 * indicator, and a group with none shows its own heart instead.
 */
package com.pelbelia.home.diagnosis;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelbelia.R;
import com.pelbelia.home.model.PageContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class FavouritesExpandableAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> groupTitles;
    private HashMap<String, List<String>> childMap;
    ExpandableListView listView;
    /**
     * One flag per group position; getGroupView reads it for every group, so its size must match
     * groupTitles.
     */
    List<Boolean> groupFavourites;
    /**
     * For each group title, one flag per child, lined up with the same title's list in childMap.
     */
    HashMap<String, List<Boolean>> childFavourites;

    public FavouritesExpandableAdapter(Context context, List<String> groupTitles
            , HashMap<String, List<String>> childMap, ExpandableListView listView, PageContent pageContent,
                                       List<Boolean>groupFavourites, HashMap<String, List<String>> childIds,
                                       HashMap<String, List<Boolean>> childFavourites,
                                       ArrayList<Boolean> groupHasTerms) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childMap = childMap;
        this.listView = listView;
        this.groupFavourites=groupFavourites;
        this.childFavourites= childFavourites;
    }

    /**
     * Must be set before a child heart can be tapped, because the click handler calls
     * childListener directly.
     */
    public void setChildListener(ChildFavouriteListener childListener)
    {
        this.childListener = childListener;
    }
    public void setGroupListener(GroupFavouriteListener groupListener)
    {
        this.groupListener = groupListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Throws NullPointerException if childMap has no entry for the group's title.
        return childMap.get(groupTitles.get(groupPosition)).get(
                childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        final String child = (String) getChild(groupPosition, childPosition);
        // A recycled row is reused as it is; every view in it is set again below, so it shows no
        // data from its earlier position.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.diagnosischilditem, null);
        }

        final ImageView favIcon = convertView.findViewById(R.id.favIcon);
        TextView txtListChild = convertView.findViewById(R.id.textViewContent);
        View tape = convertView.findViewById(R.id.tape);

        txtListChild.setText(child);

        List<String> colors = new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");

        int listSize = colors.size();
        // Tape colors repeat every six rows, e.g. childPosition 7 gives 7 % 6 = 1, the second
        // color.
        int itemPos = childPosition % listSize;
        switch (itemPos) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                tape.setBackgroundColor(Color.parseColor(colors.get(itemPos)));
                break;
        }

        // A filled heart means the stored flag is true; this group's flag list must reach
        // childPosition.
        if(!childFavourites.get(groupTitles.get(groupPosition)).get(childPosition))
            favIcon.setBackground(context.getDrawable(R.drawable.heartempty));
        else
            favIcon.setBackground(context.getDrawable(R.drawable.heartfilled));

        // The listener is set on every bind because a recycled row may now stand for another
        // position. It fills the heart at once, and the stored flag decides the icon at the next
        // redraw.
        favIcon.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("UseCompatLoadingForDrawables")
            @Override
            public void onClick(View v) {
                favIcon.setBackground(context.getDrawable(R.drawable.heartfilled));
                childListener.onChildFavouriteClick(groupPosition, childPosition);
            }
        });

        // Divider height is set on the whole list each time a row is bound: child rows set 50 and
        // group rows set 30.
        this.listView.setDividerHeight(50);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Like getChild, this needs a childMap entry for every group title.
        return childMap.get(groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final String group = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.diagnosysgroupitem, null);
        }
        ImageView indicator = convertView.findViewById(R.id.iv_indicator);
        ImageView groupFavIcon = convertView.findViewById(R.id.iv_favIcon);
        TextView txtListGroup = convertView.findViewById(R.id.textViewContent);
        View tape = convertView.findViewById(R.id.tape);

        txtListGroup.setText(group);

        // requireNonNull throws NullPointerException when childMap has no list for the title,
        // instead of failing later on size().
        if (Objects.requireNonNull(childMap.get(groupTitles.get(groupPosition))).size() > 0) {
            indicator.setVisibility(View.VISIBLE);
            groupFavIcon.setVisibility(View.GONE);
            indicator.setSelected(isExpanded); // Show either the collapsed or expanded indicator
        } else {
            groupFavIcon.setVisibility(View.VISIBLE);
            indicator.setVisibility(View.GONE);
        }
        List<String> colors = new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");

        int listSize = colors.size();
        int itemPos = groupPosition % listSize;
        switch (itemPos) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                tape.setBackgroundColor(Color.parseColor(colors.get(itemPos)));
                break;
        }

        // Group hearts read groupFavourites by position, while child flags are keyed by title.
        if(groupFavourites.get(groupPosition))
            groupFavIcon.setBackground(context.getDrawable(R.drawable.heartfilled));
        else
            groupFavIcon.setBackground(context.getDrawable(R.drawable.heartempty));

        groupFavIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Groups have no child index, so 0 is passed as the childPosition argument.
                groupListener.onGroupFavouriteClick(groupPosition, 0);
            }
        });

        this.listView.setDividerHeight(30);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private ChildFavouriteListener childListener;
    private GroupFavouriteListener groupListener;
    public interface ChildFavouriteListener{
        void onChildFavouriteClick(int groupPosition, int childPosition);
    }
    public interface GroupFavouriteListener{
        void onGroupFavouriteClick(int groupPosition, int childPosition);
    }
}
