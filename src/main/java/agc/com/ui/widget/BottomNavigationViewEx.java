/*
 * Positions follow the order of the menu items, found by matching item ids, and the same index
 * picks the child views of the menu view. Selecting a new tab recolours the icons and, when a
 * pager is set, moves it without a scroll animation. Tapping the current tab goes to the reselect
 * listener instead, so it neither moves the pager nor changes colours. setupWithViewPager closes
 * the loop: a page change calls setCurrentItem, which selects only when the tab differs, so the
 * pager and the tabs do not keep triggering each other. The label and icon helpers use the
 * library's item view ids.
 */
package agc.com.ui.widget;

import agc.com.R;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Bottom navigation addressed by item position. It can be tied to a ViewPager (a tab selects the
 * page, a page change selects the tab), tells the OnNavigationCurrentItemSelected listener when
 * the current tab is tapped again, and paints the icon of the selected tab in the colour given to
 * setColorPrimaryConfig.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    private OnNavigationCurrentItemSelected mCurrentItemSelected;
    private boolean mHasColorPrimaryConfig;
    private int mColorPrimaryConfig;
    private float mLargeLabelSize;

    public BottomNavigationViewEx(Context context) {
        super(context);
        init();
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnItemSelectedListener(item -> {
            int position = getItemPosition(item);
            updateIconColors(position);
            if (mViewPager != null) mViewPager.setCurrentItem(position, false);
            // Returning true lets the view show the item as selected.
            return true;
        });
        setOnItemReselectedListener(item -> {
            if (mCurrentItemSelected != null) mCurrentItemSelected.currentItemSelected(getItemPosition(item));
        });
    }

    private int getItemPosition(MenuItem item) {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == item.getItemId()) return i;
        }
        // Returns -1 when no item has that id; updateIconColors then colours no icon.
        return -1;
    }

    private ViewGroup getMenuViewGroup() {
        return (ViewGroup) getMenuView();
    }

    /**
     * The item view at the given position, or null while the menu has no such item.
     */
    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) getMenuViewGroup().getChildAt(position);
    }

    /**
     * Selects the tab at the given position; selecting the tab that is already current does
     * nothing.
     */
    public void setCurrentItem(int position) {
        // position must be a valid menu index.
        int itemId = getMenu().getItem(position).getItemId();
        if (getSelectedItemId() != itemId) setSelectedItemId(itemId);
    }

    public void setCurrentItemSelected(OnNavigationCurrentItemSelected listener) {
        mCurrentItemSelected = listener;
    }

    public void setIconVisibility(boolean visible) {
        // Changes only the item views that exist now.
        for (int i = 0; i < getMenuViewGroup().getChildCount(); i++) {
            getMenuViewGroup().getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view)
                    .setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTextVisibility(boolean visible) {
        setLabelVisibilityMode(visible ? LABEL_VISIBILITY_LABELED : LABEL_VISIBILITY_UNLABELED);
    }

    /**
     * With the animation off the label of the selected tab keeps the size of the other labels
     * instead of growing.
     */
    public void enableAnimation(boolean enable) {
        for (int i = 0; i < getMenuViewGroup().getChildCount(); i++) {
            TextView smallLabel = getMenuViewGroup().getChildAt(i).findViewById(R.id.navigation_bar_item_small_label_view);
            TextView largeLabel = getMenuViewGroup().getChildAt(i).findViewById(R.id.navigation_bar_item_large_label_view);
            // The large label size is captured on the first call only, so enabling after a disable
            // restores it. With labels of 12 and 14 px, disabling sets the large label to 12 and
            // enabling sets it back to 14.
            if (mLargeLabelSize == 0) mLargeLabelSize = largeLabel.getTextSize();
            largeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, enable ? mLargeLabelSize : smallLabel.getTextSize());
        }
    }

    /**
     * Shifting items move sideways when selected.
     */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /**
     * Shifting mode shows the label of the selected tab only.
     */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
    }

    public void setColorPrimaryConfig(int color) {
        mHasColorPrimaryConfig = true;
        mColorPrimaryConfig = color;
        // Colours the current tab at once instead of waiting for the next selection.
        updateIconColors(getItemPosition(getMenu().findItem(getSelectedItemId())));
    }

    private void updateIconColors(int selectedPosition) {
        if (!mHasColorPrimaryConfig) return;
        for (int i = 0; i < getMenuViewGroup().getChildCount(); i++) {
            ImageView icon = getMenuViewGroup().getChildAt(i).findViewById(R.id.navigation_bar_item_icon_view);
            if (i == selectedPosition) {
                // The selected icon is tinted with the colour, and the others drop their filter,
                // so only one tab stays coloured.
                icon.setColorFilter(mColorPrimaryConfig);
            } else {
                icon.clearColorFilter();
            }
        }
    }

    /**
     * Keeps the selected tab and the pager's page in step, both ways.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        // Removes the listener from any previous pager first, so that pager no longer drives the
        // tabs.
        unregisterOnPageChangeListener();
        mViewPager = viewPager;
        mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setCurrentItem(position);
            }
        };
        mViewPager.addOnPageChangeListener(mPageChangeListener);
    }

    public void unregisterOnPageChangeListener() {
        // mViewPager is kept, so selecting a tab still moves that pager afterwards.
        if (mViewPager != null) mViewPager.removeOnPageChangeListener(mPageChangeListener);
    }

    /**
     * Receives the position of a tab tapped while it is already selected.
     */
    public interface OnNavigationCurrentItemSelected {
        void currentItemSelected(int currentItem);
    }
}
