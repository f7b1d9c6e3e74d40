/*
 * Shows a home-screen block of banner images in a ViewPager that spans the screen width, with
 * previous and next buttons and a circle indicator. onBindView accepts the component's data only
 * when it is a ThemeSchemaImage1 array. It sizes and spaces the pager, then gives the array to a
 * new MilkTeaImageSliderAdapter. A tap on an image comes back through the adapter's listener to
 * handleItemClick, which passes the image's title and link fields to GoSellActionRedirectCenter.
 * The constructor binds the view fields, so they are set before any onBindView or click.
 */
package agc.com.theme.home.viewholder.milktea.image_slider;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.milktea.image_slider.adapter.MilkTeaImageSliderAdapter;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HomeThemeItemsViewHolderMilkTeaImageSlider extends HomeThemeItemsViewHolder {
    
    /**
     * Layout this holder is built from; every id bound in this class must exist in it.
     */
    public static final int layoutId = R.layout.item_theme_home_milktea_image_slider;
    
    /**
     * Replaced by a new adapter on each successful bind, which also carries the click listener for
     * the current images.
     */
    private MilkTeaImageSliderAdapter adapter;
    
    public HomeThemeItemsViewHolderMilkTeaImageSlider(BaseActivity baseActivity,
                                                      View itemView,
                                                      HomeThemeAdapter themeAdapter,
                                                      int viewType) {
        super(baseActivity, itemView, themeAdapter, viewType);
        // Sets vpImages and circleIndicator and attaches the two click handlers; it must run
        // before onBindView.
        ButterKnife.bind(this, itemView);
    }
    
    @BindView(R.id.item_theme_home_milktea_image_slider_34_vp_images)
    ViewPager vpImages;
    
    @BindView(R.id.item_theme_home_milktea_image_slider_34_circle_indicator)
    CircleIndicatorView circleIndicator;
    
    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // A null component, or data of another type, returns early and leaves the views as the
        // last bind set them.
        if ((themeComponent == null) || (!(themeComponent.getData() instanceof ThemeSchemaImage1[]))) {
            return;
        }
        
        ThemeSchemaImage1[] images = (ThemeSchemaImage1[]) themeComponent.getData();
        int screenWidth = AppUtils.getScreenWidth(mBaseActivity);
        // Keeps a 375:146 width-to-height ratio with integer division; for example, a 1080 px
        // screen gives 146*1080/375 = 420 px.
        int height = (146 * screenWidth) / 375;
        vpImages.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        
        // 11 dp converted to pixels for the device density, used as the gap between pages.
        int margin = AppUtils.dpToPixel(11, mBaseActivity);
        vpImages.setPageMargin(margin);
        vpImages.setClipToPadding(false);
        
        this.loadImagesBannerOnUI(images);
    }
    
    //region private method
    private void loadImagesBannerOnUI(ThemeSchemaImage1[] details) {
        circleIndicator.disableProgressAnimation();
        
        adapter = new MilkTeaImageSliderAdapter(mBaseActivity, details);
        adapter.setListener(this::handleItemClick);
        vpImages.setAdapter(adapter);
        // Colours come from the app-wide theme config; when it is null, the indicator keeps the
        // colours it already has.
        GSMobileThemeConfigModel mobileThemeConfig = GoSellApplication.getInstance().getMobileThemeConfig();
        if (mobileThemeConfig != null) {
            circleIndicator.setCircleColor(mobileThemeConfig.getColorSecondaryInt()); //inColor
            circleIndicator.setCurCircleColor(mobileThemeConfig.getColorSecondaryIntReduce(0.5f)); //outColor
        }
        
        // An empty array hides the indicator; otherwise the indicator tracks the pager's pages.
        if (details.length <= 0) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.observeViewPager(vpImages);
        }
    }
    
    /**
     * The redirect center chooses the destination from the image's title, link type and link
     * value.
     */
    private void handleItemClick(ThemeSchemaImage1 Image) {
        String title = Image.getDataTitle1();
        String linkTo = Image.getDataLinkTo1();
        String value = Image.getDataLinkTo1Value();
        GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(title, linkTo, value);
        
    }
    
    @OnClick(R.id.item_theme_home_milktea_image_slider_34_iv_previous_image)
    public void onPreviousImageClick() {
        int current = vpImages.getCurrentItem();
        // On the first page a tap does nothing.
        if (current > 0) {
            vpImages.setCurrentItem(--current);
        }
    }
    
    @OnClick(R.id.item_theme_home_milktea_image_slider_34_iv_next_image)
    public void onNextImageClick() {
        // With no adapter, no valid data has been bound, so there are no pages to move through.
        if (vpImages.getAdapter() == null) {
            return;
        }
        int current = vpImages.getCurrentItem();
        int count = vpImages.getAdapter().getCount();
        // Moves one page forward; ViewPager keeps the index within its page count.
        if (current < count) {
            vpImages.setCurrentItem(++current);
        }
    }
    //endregion
}
