/*
 * Action bar inflated from layout_home_action_bar_content. It switches between a title and the
 * shop logo, and between a search box and a search icon, and it paints itself in the shop's theme
 * colour. The logo and the theme colour are read from the GoSellApplication singleton when
 * showLogo and applyShopThemeMobileConfigs are called. The back button routes to the activity
 * passed to setActivity, so setActivity has to come before back is enabled.
 */
package agc.com.ui.widget;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.AmazonImageModel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * Action bar of the main tabs: the shop logo or a title, a search box (or a search icon) that
 * opens the search screen, and a back button that goes back in the host activity. Its children
 * come from layout_home_action_bar_content.
 */
public class HomeActionBar extends RelativeLayout {

    private final ImageView mBtnBack;
    private final ImageView mImgLogo;
    private final FontTextView mTvTitle;
    private final FontTextView mTvSearch;
    private final ImageView mBtnSearch;
    private final ImageView mImgProfile;

    /**
     * Target for the back button; it stays null until setActivity is called.
     */
    private BaseActivity mActivity;

    public HomeActionBar(Context context) {
        this(context, null);
    }

    public HomeActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_home_action_bar_content, this, true);
        mBtnBack = findViewById(R.id.home_action_bar_btn_back);
        mImgLogo = findViewById(R.id.home_action_bar_img_logo);
        mTvTitle = findViewById(R.id.home_action_bar_tv_title);
        mTvSearch = findViewById(R.id.home_action_bar_tv_search);
        mBtnSearch = findViewById(R.id.home_action_bar_btn_search);
        mImgProfile = findViewById(R.id.home_action_bar_img_profile);
        // Back is only shown by enableBackButton, and then needs the activity given in setActivity.
        mBtnBack.setOnClickListener(v -> mActivity.onBackPressed());
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    /**
     * Shows the title in place of the logo.
     */
    public void setTitle(String title) {
        mImgLogo.setVisibility(GONE);
        mTvTitle.setVisibility(VISIBLE);
        // The logo stays hidden until showLogo is called.
        mTvTitle.setText(title);
    }

    public void setTitle(int resId) {
        setTitle(getContext().getString(resId));
    }

    /**
     * Shows the shop logo in place of the title; the logo is loaded when the store info has one.
     */
    public void showLogo() {
        mTvTitle.setVisibility(GONE);
        mImgLogo.setVisibility(VISIBLE);
        // Each link of the store-info chain may be missing; when any link is missing the logo view
        // is shown with whatever image it already held.
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        if (storeInfo != null && storeInfo.getGSLogos() != null && storeInfo.getGSLogos().getShopLogo() != null) {
            updateShopLogo(storeInfo.getGSLogos().getShopLogo());
        }
    }

    public void updateShopLogo(AmazonImageModel shopLogo) {
        // Loads through the application context, so the request is not tied to the hosting
        // screen's lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(shopLogo.getFullUrl())
                .into(mImgLogo);
    }

    public void enableBackButton() {
        // Only the visibility changes here; the click handler from the constructor still expects
        // setActivity to have been called.
        mBtnBack.setVisibility(VISIBLE);
    }

    public void disableBackButton() {
        mBtnBack.setVisibility(GONE);
    }

    public void disableProfileButton() {
        // No call here shows the profile image again.
        mImgProfile.setVisibility(GONE);
    }

    public void setSearchHint(int resId) {
        mTvSearch.setHint(resId);
    }

    public void setSearchText(String text) {
        mTvSearch.setText(text);
    }

    /**
     * The listener runs on a tap of the search box and of the search icon alike.
     */
    public void setOnSearchButtonClick(View.OnClickListener listener) {
        // One listener is shared, so the search box and the icon behave the same whichever one is
        // visible.
        mTvSearch.setOnClickListener(listener);
        mBtnSearch.setOnClickListener(listener);
    }

    /**
     * true shows a search icon instead of the search box.
     */
    public void showBtnIconSearch(boolean show) {
        mBtnSearch.setVisibility(show ? VISIBLE : GONE);
        // Exactly one search control is visible after each call.
        mTvSearch.setVisibility(show ? GONE : VISIBLE);
    }

    /**
     * Paints the bar in the shop's primary colour, or the app's when no theme config is loaded.
     */
    public void applyShopThemeMobileConfigs() {
        GSMobileThemeConfigModel config = GoSellApplication.getInstance().getMobileThemeConfig();
        // The theme config is read at call time, so call this again after the config loads to
        // repaint the bar.
        setBackgroundColor(config != null ? config.getColorPrimaryInt() : ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }
}
