/*
 * Expandable list adapter that shows string groups and their child names without heart icons. Each
 * group's children are looked up in the map by its title. Child rows get a colour strip that
 * cycles by position, and group rows show their heading, child count and expanded state.
 */
package com.pelbelia.home.anatomy;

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

public class ContentAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The list order defines group positions, and every title must be a key in children for the
     * lookups below.
     */
    private List<String> groups;
    private HashMap<String, List<String>> children;
    ExpandableListView listView;

    public ContentAdapter(Context context, List<String> groups, HashMap<String, List<String>> children, ExpandableListView listView){
        this.context = context;
        this.groups = groups;
        this.children = children;
        this.listView = listView;
    }


    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Finds the group's title by position, then its child list by that title.
        return children.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        String childItemName = (String) getChild(groupPosition,childPosition);
        // Inflates only when there is no recycled view to reuse.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.childitem_withoutfavourite,null);
        }
        TextView childItemTv = view.findViewById(R.id.textViewContent);

        childItemTv.setText(childItemName);

        View tape = view.findViewById(R.id.tape);
        // Six strip colours are used in turn by child position.
        List<String> tapeColors = new ArrayList<>();
        tapeColors.add("#80FFDB");
        tapeColors.add("#64DFDF");
        tapeColors.add("#48BFE3");
        tapeColors.add("#5390D9");
        tapeColors.add("#5E60CE");
        tapeColors.add("#6930C3");

        // The position modulo six picks the colour: child 8 gives 8 % 6 = 2, the third colour.
        switch (childPosition % tapeColors.size()) {
            case 0: case 1: case 2: case 3: case 4: case 5: case 6:
                tape.setBackgroundColor(Color.parseColor(tapeColors.get(childPosition % tapeColors.size())));
                break;
        }

        // The divider height is set on the list each time a child is bound.
        this.listView.setDividerHeight(30);
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        String groupName = (String) getGroup(groupPosition);

        if(view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.groupitem,null);
        }

        TextView headingView = view.findViewById(R.id.tv_Heading);
        ImageView indicatorView = view.findViewById(R.id.iv_indicator);
        TextView itemCount = view.findViewById(R.id.itemsTv);
        // A group with 3 children shows "(3items)". requireNonNull throws if the title has no
        // entry in the map.
        itemCount.setText("("+Objects.requireNonNull(children.get(groups.get(groupPosition))).size()+"items)");
        headingView.setTypeface(null, Typeface.BOLD);
        headingView.setText(groupName);
        // The indicator is marked selected while the group is expanded.
        indicatorView.setSelected(isExpanded);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they can change when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child clicks reach the list's OnChildClickListener.
        return true;
    }
}
