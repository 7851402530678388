/*
 * Shows the menu items as a RecyclerView list of capitalised titles and reports taps to one
 * registered listener. Each row is inflated from menulistitem, and its holder forwards clicks with
 * the row's adapter position; HomeActivity registers itself to map that position to a page or an
 * activity.
 */
package com.pelbelia.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.R;
import com.pelbelia.home.model.MenuItem;

import java.util.List;

//Adapter for the list on the Side drawer i.e list of topics

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.MenuViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Held by reference, so the caller's list and this adapter share the same entries.
     */
    List<MenuItem> items;
    /**
     * Each adapter holds its own listener, which its holders reach as an inner class.
     */
    public OnItemClickListener listener;

    public MenuListAdapter(Context context, List<MenuItem> items) {
        this.items = items;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        // Each title must be non-empty; "ABC" is shown as "Abc", the same rule HomeActivity uses
        // for its tabs.
        String title=items.get(position).getLink().getTitle().toLowerCase();
        String first = title.substring(0, 1);
        String after = title.substring(1, title.length());
        String word = first.toUpperCase() + after;
        holder.title.setText(word);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menulistitem, parent, false);
        return new MenuViewHolder(view);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;

        public MenuViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.textView);
            // The holder is its row's click listener, set once here and kept when the row is
            // rebound to another item.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps before a listener is set are ignored; getAdapterPosition can be
            // RecyclerView.NO_POSITION (-1) while the list is updating, and that value is passed
            // on unchanged.
            if(listener != null)
            {
                listener.onItemClick(v,getAdapterPosition());
            }
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


}
