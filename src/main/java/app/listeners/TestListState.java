/*
 * Supplies pages to a ViewPager image slider. Each page is an ImageView inflated from slider_item
 * and set from the drawable id stored at that position in items. The page view itself is returned
 * as the page object, so isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.belrirex.englishtypingplus.MainActivity;
import com.belrirex.englishtypingplus.R;

import java.util.ArrayList;

/**
 * Image slider pages of the main screen: one image per page from items.
 */
public final class TestListState extends PagerAdapter {
    public MainActivity activity;
    public ArrayList items;
    public LayoutInflater inflater;
    public boolean flag;

    public TestListState(MainActivity activity, ArrayList items, boolean flag) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(activity);
        this.flag = flag;
    }

    @Override
    public int getCount() {
        // One page per item, so an empty list shows no pages.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = (ImageView) inflater.inflate(R.layout.slider_item, container, false);
        // Each item must be an Integer resource id, or the cast throws ClassCastException.
        page.setImageResource((Integer) items.get(position));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
