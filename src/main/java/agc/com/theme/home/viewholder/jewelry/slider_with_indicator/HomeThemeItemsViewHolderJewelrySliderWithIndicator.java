/*
 * Shows a theme component whose data is a ThemeSchemaImage1 array as a titled, horizontally paging
 * banner with a circle indicator. onBindView checks the data type and sets the title. It sizes the
 * pager from the screen width and adds side padding and a page margin so that the next and
 * previous pages show at the edges. loadImagesBannerOnUI then builds a new pager adapter, colors
 * the indicator from the app's theme config and connects the indicator to the pager. When a page
 * is tapped, handleItemClick passes the item's title, link type and link value to
 * GoSellActionRedirectCenter.
 */
package agc.com.theme.home.viewholder.jewelry.slider_with_indicator;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.jewelry.slider_with_indicator.adapter.JewelrySliderWithIndicatorAdapter;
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

public class HomeThemeItemsViewHolderJewelrySliderWithIndicator extends HomeThemeItemsViewHolder {
    
    public static final int layoutId = R.layout.item_theme_home_jewelry_slider_with_indicator;
    
    @BindView(R.id.item_theme_home_jewelry_slider_with_indicator_tv_title)
    FontTextView tvTitle;
    @BindView(R.id.item_theme_home_jewelry_slider_with_indicator_vp_images)
    ViewPager vpImages;
    @BindView(R.id.item_theme_home_jewelry_slider_with_indicator_circle_indicator)
    CircleIndicatorView circleIndicator;
    
    private JewelrySliderWithIndicatorAdapter adapter;
    
    public HomeThemeItemsViewHolderJewelrySliderWithIndicator(BaseActivity baseActivity, View itemView, HomeThemeAdapter adapter, int viewtypeId) {
        super(baseActivity, itemView, adapter, viewtypeId);
        
        ButterKnife.bind(this, itemView);
    }
    
    @Override
    public void onBindView(ThemeComponent themItem) {
        // If the component is null or its data has any other type, the views keep whatever a
        // previous bind put in them.
        if (themItem == null || !(themItem.getData() instanceof ThemeSchemaImage1[])) {
            return;
        }
        
        ThemeSchemaImage1[] images = (ThemeSchemaImage1[]) themItem.getData();
        
        tvTitle.setText(themItem.getComponentTitle());
        
        int vpW = AppUtils.getScreenWidth(mBaseActivity);
        // Each step uses integer division, and the result is 120/375 of the screen width. For a
        // 375 px screen: 375*285/375 = 285, then 285*120/285 = 120.
        int vpH = vpW * 285 / 375 * 120 / 285;
        vpImages.setLayoutParams(new LinearLayout.LayoutParams(vpW, vpH));
    
        int horizontalSpace = AppUtils.dpToPixel(11.0F, mBaseActivity);
        vpImages.setPageMargin(horizontalSpace);
        // With clipToPadding off, pages draw into the side padding, so the neighbouring pages show
        // at the edges.
        vpImages.setClipToPadding(false);
        vpImages.setPadding(horizontalSpace, 0, horizontalSpace, 0);
        
        
        loadImagesBannerOnUI(images);
    }
    
    private void loadImagesBannerOnUI(ThemeSchemaImage1[] images) {
        circleIndicator.disableProgressAnimation();
        
        // Every bind creates a new adapter, which replaces the one from the previous bind.
        adapter = new JewelrySliderWithIndicatorAdapter(mBaseActivity , images);
        adapter.setListener(this::handleItemClick);
        
        vpImages.setAdapter(adapter);
    
        GSMobileThemeConfigModel gsMobileThemeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
        // If there is no theme config, the indicator keeps the colors it already had.
        if (gsMobileThemeConfigModel != null) {
            circleIndicator.setCircleColor(gsMobileThemeConfigModel.getColorPrimaryInt());
            circleIndicator.setCurCircleColor(gsMobileThemeConfigModel.getColorPrimaryIntReduce(0.5f));
        }
        
        // If images are empty -> Not show indicator
        if (images.length <= 0) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.observeViewPager(vpImages);
        }
    }
    
    /**
     * A null item is ignored. For any other item, GoSellActionRedirectCenter uses the link type
     * and value to pick the destination.
     */
    private void handleItemClick(ThemeSchemaImage1 themItem) {
        if (themItem == null) {
            return;
        }
    
        String title = themItem.getDataTitle1();
        String urlType = themItem.getDataLinkTo1();
        String itemValue = themItem.getDataLinkTo1Value();
    
        GoSellActionRedirectCenter
                .getInstance(mBaseActivity)
                .clickWithDestination(title, urlType, itemValue);
    }
    
}
