/*
 * RecyclerView adapter that shows one row per saved title, each with a colored tape strip. Rows
 * are inflated from the offlineitem layout. Each holder forwards a tap to the single registered
 * listener along with the adapter position, and the activity maps that position back to its own
 * article list. The articles passed to the constructor are not stored, so the titles list alone
 * sets the item count and the text.
 */
package com.pelbelia.offline;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.R;

import app.content.ArticleContentResponse;

import java.util.ArrayList;
import java.util.List;

public class OfflineAdapter extends RecyclerView.Adapter<OfflineAdapter.ItemViewHolder> {

    private List <String> titles;
    private OfflineAdapter.OnItemClickListener listener;
    private LayoutInflater inflater;

     /**
      * The caller's titles list is kept by reference, not copied, so later changes to it appear
      * after a notify call.
      */
     OfflineAdapter(Context context, List<String> titles, List <ArticleContentResponse> articles) {
        this.inflater = LayoutInflater.from(context);
        this.titles = titles;
    }


    @Override
    public OfflineAdapter.ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.offlineitem, parent, false);
        return new OfflineAdapter.ItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final OfflineAdapter.ItemViewHolder holder, final int position) {
        // Lowercases the whole title, then uppercases its first character, so "NEW RULES" shows as
        // "New rules". Titles must be non-empty, because substring(0, 1) throws on an empty
        // string.
        String title = titles.get(position).toLowerCase();
        title = title.substring(0, 1) + title.substring(1, title.length());
        title = title.substring(0, 1).toUpperCase() + title.substring(1);
        holder.titleText.setText(title);

        // The six colors are rebuilt on every bind, and the order of this list fixes the order of
        // the cycle.
        List<String> colors = new ArrayList<String>();
        colors.add("#80FFDB");
        colors.add("#64DFDF");
        colors.add("#48BFE3");
        colors.add("#5390D9");
        colors.add("#5E60CE");
        colors.add("#6930C3");


        // The tape color cycles by position modulo six. For position 7, 7 % 6 = 1 picks the second
        // color, and positions 0, 6 and 12 all share the first.
        int listSize = colors.size();
        switch (position%listSize) {

            case 0:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(0)));
                break;

            case 1:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(1)));
                break;

            case 2:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(2)));
                break;

            case 3:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(3)));
                break;

            case 4:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(4)));
                break;

            case 5:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(5)));
                break;

            case 6:
                holder.tapeView.setBackgroundColor(Color.parseColor(colors.get(6)));
                break;


        }

    }





    @Override
    public int getItemCount() {
        return titles.size();
    }

    void setOnItemClickListener(OfflineAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView titleText;
        View tapeView;


        ItemViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.textViewContent);
            // The whole row is the click target, not only the title text.
            view.setOnClickListener(this);
            tapeView = view.findViewById(R.id.tape);
        }

        @Override
        public void onClick(View v) {
            // Taps made before setOnItemClickListener is called are dropped.
            if (listener != null) {
                // getAdapterPosition returns NO_POSITION (-1) for a row that is being removed or
                // not yet laid out, and that value is passed on unchanged.
                listener.onItemClick(v, getAdapterPosition());
            }
        }


    }
}
