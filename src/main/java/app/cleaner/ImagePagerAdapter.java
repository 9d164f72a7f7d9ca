/*
 * Serves image files as ViewPager pages. Each page inflates the preview layout, loads the file's
 * path into its cover image and attaches the view to the container. destroyItem detaches that same
 * view. Because the view itself is the page key, isViewFromObject compares by identity.
 */
package app.cleaner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public Context context;
    public ArrayList<FileItem> files;

    public ImagePagerAdapter(Context context, ArrayList<FileItem> files) {
        this.files = files;
        this.context = context;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String url = files.get(position).path;
        // The layout is inflated with no parent, and addView below attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.space_common_fragment_file_preview, null);
        ImageView coverImageView = view.findViewById(R.id.preview_cover);
        ImageLoadUtil.loadImage(coverImageView, url);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
