/*
 * Shows order history as five pages, one per order status, each an OrderHistoryFragment in a view
 * pager tied to a tab layout. Each fragment publishes a count through LiveData, and the activity
 * turns that count into a custom tab view with an icon, label and count badge, then gives all tabs
 * equal width. A date range picked in a bottom sheet is kept in the activity, shown in a label,
 * and copied into the activity-scoped SharedViewModel along with an update flag that observers of
 * that model can react to. initView must build the fragments before the pager, and the pager
 * before the tab listeners.
 */
package agc.com.ui.modules.tabs.me.order_history;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.OrderStatus;
import agc.com.ui.modules.partner.bottom_sheet.SelectDateRangeBottomSheet;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.ShopProfileTabLayout;
import agc.com.ui.modules.tabs.me.order_history.order_history_list.view.OrderHistoryFragment;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.NonSwipeableViewPager;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.FontHelper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindDimen;
import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class OrderHistoryListActivity extends BaseActivity {

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;

    @BindView(R.id.ab_order_history_list)
    ActionBarBasic mActionBar;

    @BindView(R.id.activity_order_history_list_vp_pages)
    NonSwipeableViewPager mViewPager;

    @BindDimen(R.dimen.default_margin_viewpager)
    int mDefaultMarginViewPager;

    @BindView(R.id.activity_order_history_list_tl_titles)
    ShopProfileTabLayout mTabLayout;

    @BindView(R.id.tvFilterFromDateToDate)
    TextView tvFilterFromDateToDate;

    @BindView(R.id.ll_select_date_container)
    LinearLayout llSelectDateContainer;

    private SharedViewModel sharedViewModel;
    private List<Fragment> mFragmentList;
    private List<String> mPageTitles;
    /**
     * A null date leaves that side of the range open. When both are null, the label shows the
     * all-dates text.
     */
    private Date mFromDate = null;
    private Date mToDate = null;
    /**
     * Holds the widest tab measured so far, in pixels. Nothing resets it, so it only grows, and
     * every tab keeps the largest width any tab has reached.
     */
    int maxWidth = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Obtained before super.onCreate so the field is set before any superclass code runs. The
        // provider is scoped to this activity, so the instance survives configuration changes and
        // is shared with anything that asks this activity's provider for it.
        sharedViewModel = new ViewModelProvider(this).get(SharedViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_order_history_list;
    }

    @Override
    protected void initView() {
        // initData has to run first, because initViewPager passes mFragmentList to the adapter and
        // would otherwise pass null. fillDateData runs while both dates are still null, so the
        // label starts as the all-dates text.
        initData();
        fillDateData();
        initActionBar();
        initViewPager();
        initTabLayout();
    }

    private void initData() {
        mFragmentList = new ArrayList<>();
        mPageTitles = new ArrayList<>();

        // Each page follows the same steps: create the fragment, set its status, add the fragment
        // and its title at matching positions, and observe its count.
        OrderHistoryFragment allFragment = new OrderHistoryFragment();
        allFragment.setOrderHistoryType(OrderStatus.ALL);
        mFragmentList.add(allFragment);
        mPageTitles.add(getString(R.string.partner_total_orders));

        // The index argument, 0 here, must equal the fragment's position in mFragmentList, because
        // setupCustomTabLayout uses it to pick the tab. The cast expects the LiveData to emit an
        // Integer count. With the activity as lifecycle owner, delivery stops once the activity is
        // destroyed.
        allFragment.getApiResultLiveData().observe(this, o -> setupCustomTabLayout(getString(R.string.partner_total_orders), (Integer) o, R.mipmap.ic_total_orders, 0, R.drawable.bg_tv_quantity_total_order, "#4451A1"));

        OrderHistoryFragment toShipFragment = new OrderHistoryFragment();
        toShipFragment.setOrderHistoryType(OrderStatus.TO_SHIP);
        mFragmentList.add(toShipFragment);
        mPageTitles.add(getString(R.string.filter_to_confirm));

        toShipFragment.getApiResultLiveData().observe(this, o -> setupCustomTabLayout(getString(R.string.filter_to_confirm), (Integer) o, R.mipmap.ic_to_confirm_order, 1, R.drawable.bg_tv_quantity_to_confirm_order, "#FA9D12"));

        OrderHistoryFragment shippedFragment = new OrderHistoryFragment();
        shippedFragment.setOrderHistoryType(OrderStatus.SHIPPED);
        mFragmentList.add(shippedFragment);
        mPageTitles.add(getString(R.string.filter_shipped));

        shippedFragment.getApiResultLiveData().observe(this, o -> setupCustomTabLayout(getString(R.string.filter_shipped), (Integer) o, R.mipmap.shipped_icon_order, 2, R.drawable.bg_tv_quantity_shipped_order, "#4EBAC1"));

        OrderHistoryFragment deliveredFragment = new OrderHistoryFragment();
        deliveredFragment.setOrderHistoryType(OrderStatus.DELIVERED);
        mFragmentList.add(deliveredFragment);
        mPageTitles.add(getString(R.string.delivery_status_delivered));

        deliveredFragment.getApiResultLiveData().observe(this, o -> setupCustomTabLayout(getString(R.string.delivery_status_delivered), (Integer) o, R.mipmap.ic_delivered_order, 3, R.drawable.bg_tv_quantity_delivered_order, "#5EBE46"));

        OrderHistoryFragment cancelledFragment = new OrderHistoryFragment();
        cancelledFragment.setOrderHistoryType(OrderStatus.CANCELLED);
        mFragmentList.add(cancelledFragment);
        mPageTitles.add(getString(R.string.filter_cancelled));

        cancelledFragment.getApiResultLiveData().observe(this, o -> setupCustomTabLayout(getString(R.string.filter_cancelled), (Integer) o, R.mipmap.ic_cancelled_order, 4, R.drawable.bg_tv_quantity_cancelled_order, "#E63737"));

        llSelectDateContainer.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                showSelectDateRangeBottomSheet();
            }
        });
    }

    private void initViewPager() {
        mViewPager.setCurrentItem(0);
        mViewPager.setEnableSwipe(true);
        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        adapter.setPageTitles(mPageTitles);
        mViewPager.setAdapter(adapter);
        // The limit equals the page count, 5, so every page is created and kept alive together
        // instead of being torn down when off screen.
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        mViewPager.setPageMargin(mDefaultMarginViewPager);
        // This creates one tab per adapter page, titled from mPageTitles. setupCustomTabLayout
        // later gives each tab its custom view by index.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void initActionBar() {
        // Pushes the bar's content down by the status bar height in pixels, then paints the bar
        // with the theme's primary colour.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        mActionBar.setTitle(AppUtils.getString(R.string.fragment_general_more_settings_tv_products_ordered));
        mActionBar.setBackBtnClicked(view -> onBackPressed());
    }

    private void initTabLayout() {
        // A zero indicator height hides the underline. Selection is shown instead by swapping the
        // custom view's background in the listener below.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        mTabLayout.setTabTextColors(Color.parseColor("#4A4A4A"), colorPrimaryConfig);
        mTabLayout.postInvalidate();
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
                // Skipped if the tab has no custom view yet, which holds while its count has not
                // arrived; setupCustomTabLayout then builds it with the selected background.
                if (tab.getCustomView() != null) {
                    LinearLayout l = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tab_root_layout);
                    l.setBackgroundResource(R.drawable.bg_tab_item_order_history_selected);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Tabs that have not received a count yet have no custom view, so there is no
                // background to reset.
                if (tab != null && tab.getCustomView() != null) {
                    LinearLayout l = Objects.requireNonNull(tab.getCustomView()).findViewById(R.id.tab_root_layout);
                    l.setBackgroundResource(R.drawable.bg_tab_item_order_history_unselected);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * On a tab's first count this builds its custom view; on later counts it only rewrites the
     * count text. Whether the tab already has a custom view decides which case applies. i is the
     * tab index, bgQuantity is the badge background, and colorCode is a colour string for
     * Color.parseColor, which throws on a malformed value. For example, if the cancelled page
     * emits 3, tab 4 is built showing "3"; if it later emits 7, only that text changes to "7".
     */
    private void setupCustomTabLayout(String filterDes, int quantity, int iconId, int i, int bgQuantity, String colorCode) {
        TabLayout.Tab existedTab = mTabLayout.getTabAt(i);
        if (existedTab != null && existedTab.getCustomView() != null) {
            TextView tv_quantity_order = existedTab.getCustomView().findViewById(R.id.tv_quantity_history_order);
            tv_quantity_order.setText(String.valueOf(quantity));
        } else {
            LinearLayout ll = new LinearLayout(this);
            ll.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            // onTabSelected and onTabUnselected use this id to find the root and swap its
            // background.
            ll.setId(R.id.tab_root_layout);
            ll.setOrientation(LinearLayout.HORIZONTAL);
            // A tab selected before its count arrived gets the selected background here.
            ll.setBackgroundResource(mTabLayout.getSelectedTabPosition() == i
                    ? R.drawable.bg_tab_item_order_history_selected : R.drawable.bg_tab_item_order_history_unselected);

            RelativeLayout rl = new RelativeLayout(this);
            rl.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Gives 12dp padding on all sides around the 40dp icon.
            rl.setPadding(AppUtils.dpToPixel(12, this), AppUtils.dpToPixel(12, this),
                    AppUtils.dpToPixel(12, this), AppUtils.dpToPixel(12, this));

            ImageCardView iconTab = new ImageCardView(this);
            iconTab.setLayoutParams(new RelativeLayout.LayoutParams(
                    AppUtils.dpToPixel(40, this), AppUtils.dpToPixel(40, this)));
            iconTab.setImageResource(iconId);
            rl.addView(iconTab);

            LinearLayout ll_content = new LinearLayout(this);
            ll_content.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            ll_content.setOrientation(LinearLayout.VERTICAL);
            // Uses no left padding because the icon block's 12dp right padding already separates
            // the text from the icon.
            ll_content.setPadding(AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(12, this),
                    AppUtils.dpToPixel(12, this), AppUtils.dpToPixel(12, this));

            TextView filterDescription = new TextView(this);
            filterDescription.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            filterDescription.setTypeface(FontHelper.getInstance().getTypeface("regular"));
            filterDescription.setText(filterDes);
            filterDescription.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            filterDescription.setTextSize(13);

            TextView tv_quantity_order = new TextView(this);
            // The update branch above looks up this id, so later counts reach this TextView.
            tv_quantity_order.setId(R.id.tv_quantity_history_order);
            tv_quantity_order.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dpToPixel(20, this)));
            tv_quantity_order.setPadding(AppUtils.dpToPixel(3, this), AppUtils.dpToPixel(1, this),
                    AppUtils.dpToPixel(3, this), AppUtils.dpToPixel(1, this));
            tv_quantity_order.setBackgroundResource(bgQuantity);
            tv_quantity_order.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
            tv_quantity_order.setText(String.valueOf(quantity));
            tv_quantity_order.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            tv_quantity_order.setTextSize(12);
            tv_quantity_order.setTextColor(Color.parseColor(colorCode));

            ll_content.addView(filterDescription);
            ll_content.addView(tv_quantity_order);

            ll.addView(rl);
            ll.addView(ll_content);

            // If the tab does not exist yet, the built view is dropped. The next count for that
            // index finds no custom view and builds it again.
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(ll);
            }
        }
        // Widths are recomputed after every count, because a longer number can widen a tab.
        setTabWidths();
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    /**
     * Sets every tab to the width of the widest one. The first pass measures each tab with
     * measure(0, 0), which is UNSPECIFIED with size 0, so each tab reports its natural width, and
     * raises maxWidth. The second pass writes maxWidth into every tab's layout params. Child 0 of
     * the TabLayout is the strip holding one view per tab. For example, tabs measuring 180, 240
     * and 210 px all get 240.
     */
    private void setTabWidths() {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(i);
            tab.measure(0, 0);
            int width = tab.getMeasuredWidth();
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            View tab = ((ViewGroup) mTabLayout.getChildAt(0)).getChildAt(i);
            ViewGroup.LayoutParams params = tab.getLayoutParams();
            params.width = maxWidth;
            tab.setLayoutParams(params);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1014 with RESULT_OK reloads. Other codes and cancelled results go
        // straight to the superclass.
        if (requestCode == 1014) {
            if (resultCode == Activity.RESULT_OK) {
                loadMainData();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void applyShopThemeMobileConfigs() {
        super.applyShopThemeMobileConfigs();
        mActionBar.setBackgroundColor(colorPrimaryConfig);
    }

    /**
     * Both delegate paths do the same steps in the same order: store the dates, refresh the label,
     * copy them into the shared model, then set the flag. The dates must be written before the
     * flag, because setValue notifies active observers at once, and an observer that reads the
     * dates then must see the new range.
     */
    private void showSelectDateRangeBottomSheet() {
        SelectDateRangeBottomSheet bottomSheet = new SelectDateRangeBottomSheet();
        bottomSheet.setDelegate(new SelectDateRangeBottomSheet.SelectDateRangeDelegate() {
            @Override
            public void onDateRangeSelected(Date fromDate, Date toDate) {
                mFromDate = fromDate;
                mToDate = toDate;
                fillDateData();
                sharedViewModel.setFilterDate(mFromDate, mToDate);
                sharedViewModel.setUpdateOrderHistory(true);
            }

            @Override
            public void onResetDate() {
                // Clearing both dates makes fillDateData show the all-dates text and gives the
                // shared model an open range on both sides.
                mFromDate = null;
                mToDate = null;
                fillDateData();
                sharedViewModel.setFilterDate(null, null);
                sharedViewModel.setUpdateOrderHistory(true);

            }
        });

        bottomSheet.show(getSupportFragmentManager(), "SelectDateRangeBottomSheet");
    }

    /**
     * Formats each non-null date with the app's simple date pattern and joins the two with " - ".
     * When both dates are null, the joined text is exactly " - " and is replaced by the all-dates
     * string. If only the from date is set, the label reads "<from> - ".
     */
    private void fillDateData() {
        String mFromDateStr = "";
        if (mFromDate != null)
            mFromDateStr = DateHelper.formatDateFromDate(mFromDate, getString(R.string.general_simple_date_format));
        String mToDateStr = "";
        if (mToDate != null)
            mToDateStr = DateHelper.formatDateFromDate(mToDate, getString(R.string.general_simple_date_format));

        String datesStr = mFromDateStr + " - " + mToDateStr;
        tvFilterFromDateToDate.setText(mFromDateStr + " - " + mToDateStr);
        if (datesStr.equals(" - "))
            tvFilterFromDateToDate.setText(getString(R.string.text_all_only));
        else tvFilterFromDateToDate.setVisibility(View.VISIBLE);
    }
}
