/*
 * Feeds an ExpandableListView from a list of group titles and a map from each title to its child
 * strings. Group rows show the title, a child count and an expanded indicator. Child rows show the
 * text, a colour strip, and a filled or empty heart chosen from the bookmarks list. getChild and
 * getChildrenCount find a group by its title through childMap, while the heart uses the child
 * position alone. A heart tap is passed on as group and child positions to the
 * FavouriteClickListener, which BookmarkClickListener implements.
 */
package com.pelbelia.home.examstests;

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
import com.pelbelia.home.model.BookmarkRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class PageListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<String> groupTitles = new ArrayList<>();
    /**
     * Each title in groupTitles must have an entry here; getChild, getChildrenCount and
     * getGroupView look up by title and throw NullPointerException when the entry is missing.
     */
    private HashMap<String, List<String>> childMap;

   /**
    * Indexed by child position alone, whatever the group, so it needs at least as many entries as
    * the largest group has children.
    */
   List<BookmarkRecord> bookmarks =new ArrayList<>();
    public interface FavouriteClickListener{
        /**
         * Receives the positions of the row whose heart was tapped; the adapter itself never
         * changes bookmarks.
         */
        void onFavouriteClick(int groupPosition, int childPosition);
    }

    private FavouriteClickListener favouriteClickListener;

    public void setFavouriteClickListener(FavouriteClickListener listener){
        favouriteClickListener =listener;
    }
    ExpandableListView listView;

    /**
     * Keeps the given collections by reference rather than copying them.
     */
    public PageListAdapter(Context context, List<String> groupTitles,
                           HashMap<String, List<String>> childMap,ExpandableListView listView,List<BookmarkRecord> bookmarks, List<String> pageIds)         {
        this.context = context;
        this.groupTitles = groupTitles;
        this.childMap = childMap;

        this.listView =listView;

        this.bookmarks =bookmarks;

        this.notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Maps the group position to its title, then indexes that title's list: with groupTitles
        // ["Signs"] and childMap {"Signs": ["Stop", "Yield"]}, getChild(0, 1) returns "Yield".
        return this.childMap.get(this.groupTitles.get(groupPosition)).get(
                childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView( int groupPosition,  int childPosition, boolean isLastChild, View convertView,
                              ViewGroup parent) {

        final String childText = (String) getChild(groupPosition, childPosition);

        // Inflate only when the list has no recycled row to reuse; a reused row still has every
        // field reset below.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = layoutInflater.inflate(R.layout.pagecontentlistitem,
                    null);
        }

        TextView textView = convertView
                .findViewById(R.id.textViewContent);

        ImageView favIcon =convertView
                .findViewById(R.id.favIcon);

        textView.setText(childText);

        View tape =  convertView.findViewById(R.id.tape);

        // Colour strip cycles through this palette by child position
        List<String> colors =new ArrayList<>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");

        // For example child 7 gives 7 % 6 = 1, and the strip gets the second colour, #64DFDF.
        switch(childPosition%colors.size()){

            case 0:  tape.setBackgroundColor( Color.parseColor(colors.get(0)));
                     break;
            case 1:  tape.setBackgroundColor(Color.parseColor(colors.get(1)));
                     break;
            case 2:  tape.setBackgroundColor(Color.parseColor(colors.get(2)));
                     break;
            case 3: tape.setBackgroundColor(Color.parseColor(colors.get(3)));
                    break;
            case 4:  tape.setBackgroundColor(Color.parseColor(colors.get(4)));
                     break;
            case 5:  tape.setBackgroundColor(Color.parseColor(colors.get(5)));
                     break;
            case 6:  tape.setBackgroundColor(Color.parseColor(colors.get(6)));
                     break;
        }

        // Both branches set the icon, so a recycled row never keeps the previous row's heart; a
        // FALSE flag shows the empty heart.
        if(bookmarks.get(childPosition).getBookmark().equals(true)){
            favIcon.setBackground(context.getDrawable(R.drawable.heartfilled));
        }
        else{
            favIcon.setBackground(context.getDrawable(R.drawable.heartempty));

        }

        // A new listener on every bind captures this row's positions, so a recycled view never
        // reports the row it showed before; setFavouriteClickListener must be called before any heart
        // is tapped
        favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                favouriteClickListener.onFavouriteClick(groupPosition,childPosition);
            }
        });

        // Applies to the whole list and is set again on each bind; the value is in pixels.
        listView.setDividerHeight(30);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same title lookup as getChild, so the count and the children come from the same
        // list.
        return this.childMap.get(this.groupTitles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groupTitles.get(groupPosition);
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
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String groupTitle = (String) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.empty_groupexp,
                    null);
        }
        TextView headingView =
                convertView.findViewById(R.id.tv_Heading);
        ImageView indicatorView =
                convertView.findViewById(R.id.iv_indicator);
        TextView itemsTv =
                convertView.findViewById(R.id.itemsTv);
        // Shows the child count in brackets; for example, a group with three children reads
        // (3items).
        itemsTv.setText("(" + Objects.requireNonNull(childMap.get(groupTitles.get(groupPosition))).size()+ "items" + ")");
        headingView.setTypeface(null, Typeface.BOLD);
        headingView.setText(groupTitle);
        // Marks the indicator selected while the group is expanded and clears it when collapsed,
        // which also resets a recycled view.
        indicatorView.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they are not stable when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Lets child rows be selected and clicked as list items, separate from the heart's own
        // click listener.
        return true;
    }
}
