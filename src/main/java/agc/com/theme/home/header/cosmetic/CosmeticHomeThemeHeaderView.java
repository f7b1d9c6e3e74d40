/*
 * Builds a home-screen header with a primary-colored app bar, a search button and an
 * auto-advancing image slider. The slider has a circle indicator and a white strip whose height
 * and top corners follow scroll progress. The constructor takes an image array from the header
 * component and creates the slider adapter. Timer ticks from the base class advance the pager. A
 * tapped image is passed with its title and link to GoSellActionRedirectCenter. Store and user
 * info updates are ignored.
 */
package agc.com.theme.home.header.cosmetic;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeHeaderView;
import agc.com.theme.home.header.cosmetic.adapter.HeaderCosmeticImagesCollectionAdapter;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.CornerRoundedRelativeLayout;
import agc.com.ui.widget.CustomCoordinatorLayout;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

public class CosmeticHomeThemeHeaderView extends HomeThemeHeaderView
{
    //region Variables
    private ThemeSchemaImage1[] data;
    private float maxCornerRadius;
    private HeaderCosmeticImagesCollectionAdapter adapter;
    //endregion

    //region Views
    @BindView(R.id.theme_cosmetic_header_btn_search)
    FontTextView btnSearch;
    @BindView(R.id.theme_cosmetic_header_layout_search_background)
    View collapsedSearchBackgroundView;
    @BindView(R.id.item_theme_home_cosmetic_slider_with_indicator_vp_images)
    ViewPager vpImages;
    @BindView(R.id.item_theme_home_cosmetic_slider_with_indicator_circle_indicator)
    CircleIndicatorView circleIndicator;
    @BindView(R.id.theme_cosmetic_header_layout_white_bottom_view)
    CornerRoundedRelativeLayout bottomWhiteView;
    //endregion

    public CosmeticHomeThemeHeaderView(BaseActivity baseActivity, CustomCoordinatorLayout coordinatorLayout, ThemeComponent headerComponent)
    {
        super(baseActivity, coordinatorLayout, headerComponent);
        isKeepRefresh = false;
        // An 11dp radius that the bottom strip's top corners scale up to.
        maxCornerRadius = AppUtils.dpToPixel(11, mBaseActivity);

        // instanceof is false for null data, so a header without an image array leaves data and
        // adapter null; onTimerTick handles that case.
        if (headerComponent != null && headerComponent.getData() instanceof ThemeSchemaImage1[]) {
            data = (ThemeSchemaImage1[]) headerComponent.getData();
            showImagesCollection();
        }
    }

    @Override
    protected void initView()
    {
        // All setup here, including starting the banner timer, runs only when the base class
        // supplied an app bar.
        if (mAppBarLayout != null)
        {
            int mainColor = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
            mAppBarLayout.setBackgroundColor(mainColor);
            collapsedSearchBackgroundView.setBackgroundColor(mainColor);
            // The collapsed search background starts transparent; onScrollProgress controls its
            // alpha from then on.
            collapsedSearchBackgroundView.setAlpha(0);

            btnSearch.setOnClickListener(new OnOneClickListener()
            {
                @Override
                public void onOneClick(View v)
                {
                    mBaseActivity.openOtherActivityWithAnimation(new Intent(mBaseActivity, CombineSearchActivity.class));
                }
            });

            // The period is assigned before the timer is started.
            bannerAutoScrollTimerPeriod = 3000;
            startBannerAutoScrollTimer();
        }
    }

    @Override
    protected void onScrollProgress(float percent)
    {
        // Above 0.5, the indicator is fully visible, the search background hidden and the strip at
        // full 20dp height with full radius.
        if (percent > 0.5)
        {
            circleIndicator.setAlpha(1);
            collapsedSearchBackgroundView.setAlpha(0);

            int height = AppUtils.dpToPixel(20, mBaseActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(mBaseActivity), height);
            bottomWhiteView.setLayoutParams(params);
            bottomWhiteView.roundCorners(maxCornerRadius, maxCornerRadius, 0, 0);
        }
        else
        {
            // Maps 0–0.5 onto 0–1. For example, 0.25 gives 0.5: indicator alpha 0.5, search
            // background 0.5, strip height 10dp and corner radius 5.5dp.
            float newPercent = percent / 0.5f;

            circleIndicator.setAlpha(newPercent);
            collapsedSearchBackgroundView.setAlpha(1 - newPercent);

            int height = (int) (AppUtils.dpToPixel(20, mBaseActivity) * newPercent);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(mBaseActivity), height);
            bottomWhiteView.setLayoutParams(params);
            float radius = maxCornerRadius * newPercent;
            bottomWhiteView.roundCorners(radius, radius, 0, 0);
        }
    }

    @Override
    protected void onTimerTick()
    {
        int loopingViewCurrentIndex = vpImages.getCurrentItem();
        // If no image data was supplied, adapter is null and the count is taken as zero.
        int loopingViewCount = adapter != null ? adapter.getCount() : 0;

        // With no pages nothing moves. Otherwise the index steps forward and wraps, e.g. with 3
        // pages, 2 becomes 3 and then 0.
        if (loopingViewCount > 0)
        {
            loopingViewCurrentIndex++;
            if (loopingViewCurrentIndex >=  loopingViewCount)
                loopingViewCurrentIndex = 0;

            vpImages.setCurrentItem(loopingViewCurrentIndex);
        }
    }

    /**
     * Store info does not change this header.
     */
    @Override
    public void updateInfo(GSStoreInfoModel storeInfo)
    {

    }

    /**
     * User info does not change this header.
     */
    @Override
    public void updateUserInfo(GoSellUser userInfo)
    {

    }

    //region Collection Images
    private void showImagesCollection()
    {
        loadImagesBannerOnUI();
    }

    private void loadImagesBannerOnUI()
    {
        adapter = new HeaderCosmeticImagesCollectionAdapter(mBaseActivity, data);
        // Taps go to handleItemClick.
        adapter.setListener(this::handleItemClick);
        vpImages.setAdapter(adapter);
        // ViewPager clamps a requested index to the adapter's last page, so the slider starts
        // there unless the adapter reports more pages.
        vpImages.setCurrentItem(Integer.MAX_VALUE / 2);
        GSMobileThemeConfigModel themeConfig = GoSellApplication.getInstance().getMobileThemeConfig();

        // Without a theme config the indicator keeps its default colors.
        if (themeConfig != null)
        {
            circleIndicator.setCircleColor(Color.WHITE);
            circleIndicator.setCurCircleColor(themeConfig.getColorPrimaryInt());
        }

        //Setting Indicator
        if (data.length > 0)
            circleIndicator.observeViewPager(vpImages);
        else
            circleIndicator.setVisibility(View.GONE);
    }

    /**
     * Passes the tapped entry's title, link type and link value on; GoSellActionRedirectCenter
     * chooses the destination from them.
     */
    private void handleItemClick(ThemeSchemaImage1 dataDetail)
    {
        if (dataDetail == null)
            return;

        String title = dataDetail.getDataTitle1();
        String refStr = dataDetail.getDataLinkTo1();
        String id = dataDetail.getDataLinkTo1Value();

        GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(title, refStr, id);
    }
    //endregion

    @Override
    protected int getLayoutId()
    {
        // Supplies the layout resource for this header.
        return R.layout.theme_cosmetic_header;
    }
}
