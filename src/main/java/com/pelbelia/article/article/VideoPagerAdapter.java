/*
 * This adapter builds one ViewPager page per video URL, each with a title that can be enlarged.
 * Tapping a page's image opens VideoPlayerActivity with that video's URL and title, but only while
 * a network is available; offline it shows a toast. The returned item view is the page key that
 * isViewFromObject compares and destroyItem removes.
 */
package com.pelbelia.article.article;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.core.util.NetworkUtil;

import com.pelbelia.R;
import com.pelbelia.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;

public class VideoPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> videoUrls;
    ArrayList<String> titles;
    LayoutInflater inflater;
    Boolean useLargeText=false;

    public VideoPagerAdapter(Context context, ArrayList<String> videoUrls,ArrayList<String> titles,Boolean useLargeText) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.videoUrls = videoUrls;
        this.titles = titles;
        this.useLargeText = useLargeText;
    }

    @Override
    public int getCount() {
        // A null URL list yields zero pages.
        if (videoUrls != null) {
            return videoUrls.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // The cast expects the videoview_item layout root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.videoview_item, container,
                false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        TextView imageTextView = itemView.findViewById(R.id.imageText);

        if(useLargeText){
            imageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }
        // titles is read at the same index as videoUrls, so it must be at least as long.
        imageTextView.setText(titles.get(position));
        // The listener captures this page's position and checks the network at tap time, not when
        // the page is built.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(NetworkUtil.isNetworkAvailable(context)){
                    Intent intent = new Intent(context, VideoPlayerActivity.class);
                    // The URL and title travel as extras under the keys url and title.
                    intent.putExtra("url", videoUrls.get(position));
                    intent.putExtra("title", titles.get(position));
                    context.startActivity(intent);
                } else{
                    Toast.makeText(context,"This feature is not available in offline mode",Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Adding the view before returning it is what makes the page visible in the pager.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);
    }
}
