/*
 * This adapter builds one ViewPager page per image URL, each with a caption that can be enlarged
 * and set in a custom font. The image comes from the network when it is available, or otherwise
 * from a saved local copy. Each page view that instantiateItem inflates is added to the container
 * and returned as the page key. isViewFromObject matches against that key, and destroyItem removes
 * it again.
 */
package com.pelbelia.article.article;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.core.util.NetworkUtil;

import com.pelbelia.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * Pager of image pages. Each page reads captions, and when offline fileNames, at the same
 * position, so both must be at least as long as imageUrls.
 */
public class ImagePagerAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> imageUrls;
    ArrayList<String> captions;
    LayoutInflater inflater;
    Boolean useLargeText=false;
    ArrayList<String> fileNames;

    public ImagePagerAdapter(Context context, ArrayList<String> imageUrls,ArrayList<String> captions,Boolean useLargeText,ArrayList<String> fileNames) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageUrls = imageUrls;
        this.captions = captions;
        this.useLargeText = useLargeText;
        this.fileNames = fileNames;
    }

    @Override
    public int getCount() {
        // A null URL list yields zero pages, so instantiateItem is never asked for a position.
        if (imageUrls != null) {
            return imageUrls.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        // The cast expects the inflated item layout's root to be a LinearLayout, because the page
        // key is that root view.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view is inflated with attachToRoot false and then added by hand further down. This
        // way the returned object is the item view itself, not the container.
        View itemView = inflater.inflate(R.layout.imageview_item, container,
                false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        TextView imageTextView = itemView.findViewById(R.id.imageText);
        if(useLargeText){
            imageTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
        }
        imageTextView.setText(captions.get(position));
        // Resources.getFont exists only from API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            imageTextView.setTypeface(context.getResources().getFont(R.font.helvetica));
        }
        // Offline, the image is loaded from the copy saved in the app's external files directory.
        if(NetworkUtil.isNetworkAvailable(context)) {
            Picasso.get().load(imageUrls.get(position)).into(imageView);
        }else{
            // The path joins the external files directory and the stored name, for example
            // <dir>/photo1.jpg, with fileNames read at the same position as imageUrls.
            File imageFile = new File(context.getExternalFilesDir(null) + File.separator + fileNames.get(position));
            // When no saved copy exists, the ImageView is left without an image.
            if (imageFile.exists()) {
                Picasso.get().setLoggingEnabled(true);
                Picasso.get().load(imageFile).into(imageView);
            }
        }
        // The page must be in the container before it is returned, or the pager shows nothing for
        // this position.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((LinearLayout) object);

    }

}
