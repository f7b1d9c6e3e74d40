/*
 * Builds the milk-tea style home header from the theme_milktea_header layout on top of
 * HomeThemeHeaderView. Its only active behavior is loading the shop logo through Glide when
 * updateInfo gets store info. The timer, scroll, user info and initView hooks leave the header as
 * inflated.
 */
package agc.com.theme.home.header.milktea;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeHeaderView;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.widget.CustomCoordinatorLayout;
import agc.com.ui.widget.ImageCardView;

import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

public class MilkTeaHomeThemeHeaderView extends HomeThemeHeaderView {
    @BindView(R.id.theme_milktea_header_iv_shop_logo)
    ImageView ivShopLogo;
    @BindView(R.id.theme_milktea_header_iv_icon_search)
    ImageCardView ivIconSearch;
    private ThemeSchemaImage1[] data;

    public MilkTeaHomeThemeHeaderView(BaseActivity mBaseActivity, CustomCoordinatorLayout root, ThemeComponent component) {
        super(mBaseActivity, root, component);
        // Keeps the component data only when it is a ThemeSchemaImage1 array; a null component or
        // other data leaves data null.
        if(component != null && component.getData() instanceof ThemeSchemaImage1[]) {
            data = (ThemeSchemaImage1[]) component.getData();
        }
    }

    @Override
    protected void onTimerTick() {

    }

    @Override
    protected void onScrollProgress(float alpha) {

    }

    @Override
    public void updateUserInfo(GoSellUser goSellUser) {

    }

    @Override
    public void updateInfo(GSStoreInfoModel storeInfoModel) {
        // A null store info skips the load, leaving the logo view as the layout set it.
        if(storeInfoModel != null){
            AmazonImageModel amazonImageModel = storeInfoModel.getGSLogos().getShopLogo();
            // Uses the application as Glide's context, so the load is not tied to the activity's
            // lifecycle; no transform or animation is applied.
            Glide.with(GoSellApplication.getInstance())
                    .load(amazonImageModel.getFullUrl(512))
                    .dontTransform()
                    .dontAnimate()
                    .into(ivShopLogo);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.theme_milktea_header;
    }

    @Override
    protected void initView() {

    }
}
