/*
 * Shows a titled home-screen banner slider. The component title goes in tvTitle, a rectangle takes
 * the theme's primary colour, and the images page in a ViewPager with previous and next buttons
 * and a circle indicator. onBindView accepts only ThemeSchemaImage1 array data. It sizes and pads
 * the pager so neighbouring pages show at the edges, then builds a MilkTeaImageSlider34Adapter
 * whose taps return to handleItemClick. The constructor binds the views, so they are set before
 * any bind or click.
 */
package agc.com.theme.home.viewholder.milktea.image_slider_34;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.milktea.image_slider_34.adapter.MilkTeaImageSlider34Adapter;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class HomeThemeItemsViewHolderMilkTeaImageSlider34 extends HomeThemeItemsViewHolder {
    
    /**
     * Layout this holder is built from; every id bound in this class must exist in it.
     */
    public static final int layoutId = R.layout.item_theme_home_milktea_image_slider_34;
    
    /**
     * Replaced on every successful bind.
     */
    private MilkTeaImageSlider34Adapter adapter;
    
    public HomeThemeItemsViewHolderMilkTeaImageSlider34(BaseActivity baseActivity,
                                                        View itemView,
                                                        HomeThemeAdapter themeAdapter,
                                                        int viewType) {
        super(baseActivity, itemView, themeAdapter, viewType);
        ButterKnife.bind(this, itemView);
    }
    
    @BindView(R.id.item_theme_home_milktea_image_slider_34_tv_title)
    FontTextView tvTitle;
    
    @BindView(R.id.item_theme_home_milktea_image_slider_34_view_rectangle)
    View vRectangle;
    
    @BindView(R.id.item_theme_home_milktea_image_slider_34_vp_images)
    ViewPager vpImages;
    
    @BindView(R.id.item_theme_home_milktea_image_slider_34_circle_indicator)
    CircleIndicatorView circleIndicator;
    
    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // A null component, or data that is not an image array, returns early before the title,
        // colours or pager are changed.
        if ((themeComponent == null) || (!(themeComponent.getData() instanceof ThemeSchemaImage1[]))) {
            return;
        }
    
        ThemeSchemaImage1[] images = (ThemeSchemaImage1[]) themeComponent.getData();
        tvTitle.setText(themeComponent.getComponentTitle());
        // Like loadImagesBannerOnUI, this reads the theme config with a null check.
        GSMobileThemeConfigModel mobileThemeConfig = GoSellApplication.getInstance().getMobileThemeConfig();
        if (mobileThemeConfig != null) {
            // When the theme config is null, the rectangle keeps its existing background.
            vRectangle.setBackgroundColor(mobileThemeConfig.getColorPrimaryInt());
        }
        
        // ViewPager settings
        int screenWidth = AppUtils.getScreenWidth(mBaseActivity);
        // Integer division is applied twice; for example, with 1080 px, 276*1080/375 = 794, then
        // 146*794/276 = 420.
        int height = (146 * ((276 * screenWidth) / 375)) / 276;
        vpImages.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, height));
        
        int margin = AppUtils.dpToPixel(11, mBaseActivity);
        vpImages.setPageMargin(margin);
        vpImages.setClipToPadding(false);
        // Padding both sides by the page margin, with clipToPadding off, lets the neighbouring
        // pages draw inside the padding next to the current page.
        vpImages.setPadding(margin, 0, margin, 0);
    
        this.loadImagesBannerOnUI(images);
    }
    
    //region private method
    private void loadImagesBannerOnUI(ThemeSchemaImage1[] details) {
        circleIndicator.disableProgressAnimation();
    
        adapter = new MilkTeaImageSlider34Adapter(mBaseActivity, details);
        adapter.setListener(this::handleItemClick);
        vpImages.setAdapter(adapter);
        GSMobileThemeConfigModel mobileThemeConfig = GoSellApplication.getInstance().getMobileThemeConfig();
        // Colours come from the same theme config; without it, the indicator keeps its current
        // colours.
        if (mobileThemeConfig != null) {
            circleIndicator.setCircleColor(mobileThemeConfig.getColorSecondaryInt()); //inColor
            circleIndicator.setCurCircleColor(mobileThemeConfig.getColorSecondaryIntReduce(0.5f)); //outColor
        }
    
        // An empty array hides the indicator; otherwise the indicator follows the pager.
        if (details.length <= 0) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.observeViewPager(vpImages);
        }
    }
    
    /**
     * The redirect center chooses the destination from the tapped image's title, link type and
     * link value.
     */
    private void handleItemClick(ThemeSchemaImage1 jumbotron) {
        String title = jumbotron.getDataTitle1();
        String linkTo = jumbotron.getDataLinkTo1();
        String value = jumbotron.getDataLinkTo1Value();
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
        // With no adapter, no valid data has been bound yet.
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
