/*
 * Subclasses supply the banners through setDataList and getItemCount. This class inflates the page
 * count and folds pager positions back, so the recycling base class and getView only ever see
 * banner indices.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import agc.com.ui.modules.tabs.home.model.GSBannerModel;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Banner pager adapter that pages endlessly: with more than one banner it reports many times the
 * banner count, and every pager position is mapped back to a banner position before getView.
 */
public abstract class InfinitePagerAdapter extends RecyclingPagerAdapter {

    /**
     * How many times the banners are repeated; InfiniteViewPager starts in the middle.
     */
    static final int LOOP_COUNT = 1000;

    public abstract void setDataList(List<GSBannerModel> items);

    /**
     * The real number of banners.
     */
    public abstract int getItemCount();

    @Override
    public int getCount() {
        // Three banners give 3000 pages; a single banner stays at 1, so it cannot be swiped.
        return getItemCount() > 1 ? getItemCount() * LOOP_COUNT : getItemCount();
    }

    public int getRealPosition(int position) {
        // Zero banners return 0 instead of dividing by zero; with 3 banners, position 1504 maps to
        // 1.
        return getItemCount() == 0 ? 0 : position % getItemCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, getRealPosition(position));
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, getRealPosition(position), object);
    }
}
