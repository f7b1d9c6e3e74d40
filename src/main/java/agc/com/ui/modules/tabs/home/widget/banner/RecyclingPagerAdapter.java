/*
 * Keeps a pool of detached page views per view type in scrapViews. destroyItem removes a page from
 * the container and pushes it onto its type's list, and instantiateItem pops the most recent one
 * and hands it to getView to rebind. Pages are their own key objects, so isViewFromObject compares
 * by identity.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * PagerAdapter whose pages are plain views made by getView, like a list adapter: a page that leaves
 * the pager is kept and offered again as convertView for a later page of the same view type.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    static final int IGNORE_ITEM_VIEW_TYPE = AdapterView.ITEM_VIEW_TYPE_IGNORE;

    private final SparseArray<List<View>> scrapViews = new SparseArray<>();

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        View view = null;
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            List<View> scrap = scrapViews.get(viewType);
            if (scrap != null && !scrap.isEmpty()) {
                // Taking from the end avoids shifting the rest of the list.
                view = scrap.remove(scrap.size() - 1);
            }
        }
        // getView must return a view with no parent, because it is added to the container right
        // after.
        view = getView(position, view, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View view = (View) object;
        // The view is detached before pooling, so a reused view has no parent when it is added
        // again.
        container.removeView(view);
        int viewType = getItemViewType(position);
        // Views of the ignored type are dropped, so their getView calls always get a null
        // convertView.
        if (viewType != IGNORE_ITEM_VIEW_TYPE) {
            List<View> scrap = scrapViews.get(viewType);
            if (scrap == null) {
                scrap = new ArrayList<>();
                scrapViews.put(viewType, scrap);
            }
            scrap.add(view);
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages of different types never share views. IGNORE_ITEM_VIEW_TYPE turns recycling off for a
     * page.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * The view of the page at position; convertView is a page of the same type that left the pager,
     * or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
