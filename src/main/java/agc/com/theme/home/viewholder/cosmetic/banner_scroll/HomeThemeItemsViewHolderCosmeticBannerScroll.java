/*
 * Binds a home-theme component whose data is a ThemeSchemaImage1 array into a titled strip of
 * banners that scrolls sideways. onBindView checks the data type, colours and shows or hides the
 * title, then passes the array to loadImagesBannerOnUI. That method builds the inner list on the
 * first bind and afterwards only swaps its images. A tap on a banner comes back through the
 * adapter's listener to handleBannerClick, which forwards the banner's title and link fields to
 * GoSellActionRedirectCenter.
 */
package agc.com.theme.home.viewholder.cosmetic.banner_scroll;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.cosmetic.banner_scroll.adapter.CosmeticBannerScrollAdapter;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HomeThemeItemsViewHolderCosmeticBannerScroll extends HomeThemeItemsViewHolder {
    public final static int layoutId = R.layout.item_theme_home_cosmetic_banner_scroll;

    @BindView(R.id.item_theme_home_cosmetic_banner_scroll_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_theme_home_cosmetic_banner_scroll_rlv_banners)
    RecyclerView rlvImages;

    public HomeThemeItemsViewHolderCosmeticBannerScroll(BaseActivity baseActivity, View itemView, HomeThemeAdapter mAdapter, int viewType) {
        super(baseActivity, itemView, mAdapter, viewType);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // A null component or any other data type returns here, so the views keep whatever the
        // previous bind put in them.
        if (themeComponent == null || !(themeComponent.getData() instanceof ThemeSchemaImage1[])) {
            return;
        }

        tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        if (StringUtils.isEmpty(themeComponent.getComponentTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(themeComponent.getComponentTitle());
        }

        loadImagesBannerOnUI((ThemeSchemaImage1[]) themeComponent.getData());
    }

    private void loadImagesBannerOnUI(ThemeSchemaImage1[] images) {
        // A null adapter marks this holder's first bind. The adapter, layout manager and divider
        // are set up only then, so a recycled holder does not stack a second item decoration and
        // double the spacing.
        if (rlvImages.getAdapter() == null) {
            // The adapter sizes each banner from the full screen width, not from this
            // RecyclerView's width.
            CosmeticBannerScrollAdapter adapter = new CosmeticBannerScrollAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(this::handleBannerClick);
            rlvImages.setAdapter(adapter);

            rlvImages.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false));
            rlvImages.setHasFixedSize(true);

            int dividerSpacing = AppUtils.dpToPixel(11f, mBaseActivity);
            int dividerMargin = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);

            rlvImages.addItemDecoration(new HorizontalDividerItemDecoration(dividerSpacing, dividerMargin));
        }

        ((CosmeticBannerScrollAdapter)rlvImages.getAdapter()).setImages(images);
        // The whole strip is redrawn because the new array may differ from the old one in both
        // length and content.
        rlvImages.getAdapter().notifyDataSetChanged();
    }

    private void handleBannerClick(ThemeSchemaImage1 image1) {
        if (image1 == null) {
            return;
        }

        String title = image1.getDataTitle1();
        String linkTo1 = image1.getDataLinkTo1();
        String linkTo1Value = image1.getDataLinkTo1Value();

        GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(title, linkTo1, linkTo1Value);
    }
}
