/*
 * Shows one market category on its own screen. initView binds the layout already set from
 * getContentViewId and reads the category, category type and market type from the intent. It then
 * styles the search box as a titled header with back and search buttons and, when a category is
 * present, places a CategoryLevel2Fragment configured with those values in the container. Back
 * presses go to that fragment first.
 */
package agc.com.ui.general.category_details;

import agc.com.R;
import agc.com.databinding.ActivityCategoryLevel2Binding;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.subs.fragment_subcategory.CategoryLevel2Fragment;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-alone screen of a first-level category (extra "TERM_MODEL_ITEM_SELECTED"): its
 * sub-categories and products, shown by CategoryLevel2Fragment under the home action bar.
 */
public class MarketCategoryLevel2Activity extends BaseActivity {

    /**
     * Stays null when no category was passed; onBackPressed checks for that.
     */
    private CategoryLevel2Fragment mCategoryLevel2Fragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_category_level_2;
    }

    @Override
    protected void initView() {
        // Binds to the content view's first child, which is the root of the layout set from
        // getContentViewId, instead of inflating the layout a second time.
        ActivityCategoryLevel2Binding binding = ActivityCategoryLevel2Binding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        TermModel category = getIntent().getParcelableExtra("TERM_MODEL_ITEM_SELECTED");
        // Both enums are optional; a missing extra only skips the matching setter below.
        MainTabHomeFragment.CategoryType categoryType = (MainTabHomeFragment.CategoryType) getIntent().getSerializableExtra("ENUM_MARKET_CATEGORY_TYPE");
        MainTabHomeFragment.MarketType marketType = (MainTabHomeFragment.MarketType) getIntent().getSerializableExtra("ENUM_MARKET_TYPE");

        // A top padding of the status bar height keeps the header below the bar, and the primary
        // colour fills the strip behind it.
        binding.activityCategoryLevel2RootView.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        binding.activityCategoryLevel2RootView.setBackgroundColor(colorPrimaryConfig);
        binding.activityCategoryLevel2Overlay.setVisibility(View.GONE);
        binding.activityCategoryLevel2SearchSearchBoxView.setActivity(this);
        binding.activityCategoryLevel2SearchSearchBoxView.enableBackButton();
        binding.activityCategoryLevel2SearchSearchBoxView.disableProfileButton();
        binding.activityCategoryLevel2SearchSearchBoxView.setSearchHint(R.string.text_search_deal_or_product);
        if (category != null) {
            binding.activityCategoryLevel2SearchSearchBoxView.setTitle(category.getDisplayName());
        }
        // The search screen opens with no extras, so it does not receive this category.
        binding.activityCategoryLevel2SearchSearchBoxView.setOnSearchButtonClick(v ->
                openOtherActivityWithAnimation(new Intent(this, CombineSearchActivity.class)));

        // Without a category the header still shows, but no fragment is added and the container
        // stays empty.
        if (category == null) {
            return;
        }
        // The setters run before the transaction, so the fragment is fully configured before it is
        // attached.
        mCategoryLevel2Fragment = CategoryLevel2Fragment.newInstance(this);
        mCategoryLevel2Fragment.setIdCategoryLoadProduct(category);
        if (categoryType != null) {
            mCategoryLevel2Fragment.setCategoryType(categoryType);
        }
        if (marketType != null) {
            mCategoryLevel2Fragment.setMarketType(marketType);
        }
        // replace removes anything already in the container, and commit schedules the change
        // instead of running it immediately.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_category_level_2_container_fl, mCategoryLevel2Fragment)
                .commit();
    }

    /**
     * An open drop-down of the category screen closes first; otherwise the screen is left.
     */
    @Override
    public void onBackPressed() {
        if (mCategoryLevel2Fragment != null && mCategoryLevel2Fragment.onFragmentBackPress()) {
            return;
        }
        // Leaves with the base class's exit animation.
        finishActivityWithAnimation();
    }
}
