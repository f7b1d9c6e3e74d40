/*
 * Builds the jewelry-style home header on top of HomeThemeHeaderView, using the
 * theme_jewelry_header layout. updateInfo loads the shop logo whenever it receives store info, and
 * the search button fades with scroll progress. initView paints the app bar in the theme's primary
 * color and wires the search, phone and Facebook buttons. The phone and Facebook handlers read the
 * application's store info at tap time, so they act on whatever info is current then. Timer ticks
 * and user info updates change nothing here.
 */
package agc.com.theme.home.header.jewelry;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeHeaderView;
import agc.com.theme.schema.ThemeSchemaHeader1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.home.model.GSUrl;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.CustomCoordinatorLayout;
import agc.com.ui.widget.FontTextView;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

public class JewelryHomeThemeHeaderView extends HomeThemeHeaderView {
    @BindView(R.id.them_jewelry_header_iv_shop_log)
    ImageView ivShopLogo;
    @BindView(R.id.them_jewelry_header_btn_search)
    FontTextView btnSearch;
    @BindView(R.id.them_jewelry_header_btn_phone)
    ImageView btnPhone;
    @BindView(R.id.them_jewelry_header_btn_facebook)
    ImageView btnFacebook;
    private ThemeSchemaHeader1[] data;

    public JewelryHomeThemeHeaderView(BaseActivity mBaseActivity, CustomCoordinatorLayout root, ThemeComponent component) {
        super(mBaseActivity, root, component);
        // instanceof is false for null data or another schema type, so data then stays null.
        if (component != null && component.getData() instanceof ThemeSchemaHeader1[]) {
            data = (ThemeSchemaHeader1[]) component.getData();
        }
    }

    @Override
    protected void onTimerTick() {

    }

    @Override
    protected void onScrollProgress(float alpha) {
        // alpha goes straight to View.setAlpha, where 0 is fully transparent and 1 fully opaque.
        btnSearch.setAlpha(alpha);
    }

    @Override
    public void updateUserInfo(GoSellUser goSellUser) {

    }

    @Override
    public void updateInfo(GSStoreInfoModel storeInfoModel) {
        if (storeInfoModel != null) {
            // dontTransform and dontAnimate show the loaded logo without Glide's default
            // transformation or fade-in, and Glide.with on the application ties the load to the
            // application lifecycle rather than the activity's.
            AmazonImageModel amazonImageModel = storeInfoModel.getGSLogos().getShopLogo();
            Glide.with(GoSellApplication.getInstance())
                    .load(amazonImageModel.getFullUrl(512))
                    .dontTransform()
                    .dontAnimate()
                    .into(ivShopLogo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.theme_jewelry_header;
    }

    @Override
    protected void initView() {
        // Without an app bar, none of the three buttons gets a click handler either.
        if(mAppBarLayout != null) {
            int colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
            mAppBarLayout.setBackgroundColor(colorPrimary);
            btnSearch.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    mBaseActivity.openOtherActivityWithAnimation(new Intent(mBaseActivity, CombineSearchActivity.class));
                }
            });
            btnPhone.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    GSStoreInfoModel shopInfoModel = GoSellApplication.getInstance().getStoreInfo();
                    // Without store info or a contact number the tap does nothing.
                    if (shopInfoModel != null && shopInfoModel.getContactNumber() != null) {
                        try {
                            // ACTION_DIAL only opens the dialer with the number filled in and
                            // places no call; a device without a dialer ends in the swallowed
                            // ActivityNotFoundException.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopInfoModel.getContactNumber()));
                            mBaseActivity.startActivity(intent);
                        } catch (ActivityNotFoundException ignore) {
                        }
                    }
                }
            });
            btnFacebook.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    GSStoreInfoModel shopInfoModel = GoSellApplication.getInstance().getStoreInfo();
                    if (shopInfoModel != null && shopInfoModel.getUrls() != null) {
                        // The first URL whose type is exactly "FACEBOOK" is opened; equals is
                        // called on the constant, so a null type simply fails to match.
                        for (GSUrl url : shopInfoModel.getUrls()) {
                            if ("FACEBOOK".equals(url.getUrlType())) {
                                try {
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.getUrlValue()));
                                    browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    mBaseActivity.startActivity(browserIntent);
                                } catch (ActivityNotFoundException ignore) {
                                }
                                // Returns after the first match whether or not the launch
                                // succeeded, so later FACEBOOK entries are never tried.
                                return;
                            }
                        }
                    }
                }
            });
        }
    }
}
