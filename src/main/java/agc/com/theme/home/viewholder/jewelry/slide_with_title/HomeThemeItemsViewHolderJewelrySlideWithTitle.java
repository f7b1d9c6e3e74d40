/*
 * Shows a home-theme component whose data is a ThemeSchemaImage1 array as a horizontal strip of
 * titled images. Binding passes the array straight to a JewelrySliderWithTitleAdapter, which is
 * created once per holder, and then refreshes it. Tapping an image forwards that image's title,
 * link type and link value to GoSellActionRedirectCenter.
 */
package agc.com.theme.home.viewholder.jewelry.slide_with_title;

import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.jewelry.slide_with_title.adapter.JewelrySliderWithTitleAdapter;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class HomeThemeItemsViewHolderJewelrySlideWithTitle extends HomeThemeItemsViewHolder {

    public static final int layoutId = R.layout.item_theme_home_jewelry_slider_with_title;

    @BindView(R.id.item_theme_home_jewelry_slider_with_title_rlv_image) RecyclerView rlvImages;

    public HomeThemeItemsViewHolderJewelrySlideWithTitle(BaseActivity baseActivity, View itemView, HomeThemeAdapter adapter, int viewType) {
        super(baseActivity, itemView, adapter, viewType);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // Null components or data of another type leave the images from the previous bind
        // unchanged.
        if (themeComponent == null || !(themeComponent.getData() instanceof ThemeSchemaImage1[])) {
            return;
        }

        loadImagesBannerOnUI((ThemeSchemaImage1[]) themeComponent.getData());
    }

    private void loadImagesBannerOnUI(ThemeSchemaImage1[] images) {
        // Setup runs only the first time, so rebinding does not add a second decoration or replace
        // the adapter.
        if (rlvImages.getAdapter() == null) {
            // The screen width is read once, when the adapter is created, and is not passed again
            // on later binds.
            JewelrySliderWithTitleAdapter adapter = new JewelrySliderWithTitleAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(this::handleMenuClick);
            rlvImages.setAdapter(adapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
            rlvImages.setLayoutManager(linearLayoutManager);

            rlvImages.setHasFixedSize(true);

            // Both spacings are 11 dp converted by AppUtils.dpToPixel, so the strip's start and
            // end spacing are equal.
            int spaceBegin = AppUtils.dpToPixel(11, mBaseActivity);
            int spaceEnd = AppUtils.dpToPixel(11, mBaseActivity);
            rlvImages.addItemDecoration(new HorizontalDividerItemDecoration(spaceBegin, spaceEnd));
        }

        ((JewelrySliderWithTitleAdapter) rlvImages.getAdapter()).setImages(images);
        // setImages replaces the data, and this full refresh makes the strip redraw with it.
        rlvImages.getAdapter().notifyDataSetChanged();
    }

    private void handleMenuClick(ThemeSchemaImage1 menuSchemaImage) {
        if (menuSchemaImage == null) return;

        // The link type and value come from the schema unchanged, so each image chooses its own
        // destination kind, unlike the menu holder, which fixes it.
        String title = menuSchemaImage.getDataTitle1();
        String dataLinkTo = menuSchemaImage.getDataLinkTo1();
        String dataLinkToValue = menuSchemaImage.getDataLinkTo1Value();

        GoSellActionRedirectCenter.getInstance(mBaseActivity)
                .clickWithDestination(title, dataLinkTo, dataLinkToValue);
    }
}
