/*
 * Shows one home-theme component as a titled, swipeable product slider for a single collection,
 * with arrow buttons to page through it. onBindView first detaches any observer left from an
 * earlier bind, then checks that the component carries a ThemeSchemaCollection1 array. It asks the
 * activity-wide HomeCollectionViewModel to load data for the first collection under a key unique
 * to this holder, and sizes the pager and arrows from the screen width. It then observes that
 * key's LiveData. Each result either removes the component from the adapter when it is empty, or
 * fills the pager through loadProductsOnUI.
 */
package agc.com.theme.home.viewholder.milktea.collection_slider;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.model.HomeCollectionGridData;
import agc.com.theme.home.viewholder.milktea.collection_slider.adapter.MilkTeaCollectionSliderAdapter;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

public class HomeThemeItemsViewHolderMilkTeaCollectionSlider extends HomeThemeItemsViewHolder {

    public static final int layoutId = R.layout.item_theme_home_milktea_collection_slider;

    @BindView(R.id.item_theme_home_milktea_collection_slider_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_theme_home_milktea_collection_slider_view_rectangle)
    View vRectangle;

    @BindView(R.id.item_theme_home_milktea_collection_slider_vp_products)
    ViewPager vpProducts;

    @BindView(R.id.item_theme_home_milktea_collection_slider_iv_next_image)
    ImageView ivNextImage;

    @BindView(R.id.item_theme_home_milktea_collection_slider_iv_previous_image)
    ImageView ivPreviousImage;

    /**
     * The current source and observer are kept together so the next onBindView can detach them;
     * otherwise a recycled holder would still react to its previous collection, filling or
     * removing the wrong component.
     */
    private LiveData<HomeCollectionGridData> mCollectionDataSource;
    private Observer<HomeCollectionGridData> mCollectionObserver;

    public HomeThemeItemsViewHolderMilkTeaCollectionSlider(BaseActivity context, View convertView, HomeThemeAdapter homeThemeAdapter, int viewType) {
        super(context, convertView, homeThemeAdapter, viewType);
        // Fills the @BindView fields and hooks the @OnClick methods; it must run before onBindView
        // or the click handlers touch any view.
        ButterKnife.bind(this, convertView);
    }

    @Override
    public void onBindView(ThemeComponent component) {
        // Holders are reused across components, so the old observer is removed on every bind, and
        // both fields are cleared before the early returns below leave nothing attached.
        if (mCollectionDataSource != null && mCollectionObserver != null) {
            mCollectionDataSource.removeObserver(mCollectionObserver);
        }
        mCollectionDataSource = null;
        mCollectionObserver = null;
        if (component == null) return;
        if (!(component.getData() instanceof ThemeSchemaCollection1[])) return;
        // Scoped to the activity, so every slider holder shares one view model and tells its data
        // apart only by key.
        HomeCollectionViewModel homeCollectionViewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
        tvTitle.setText(StringUtils.capitalizeString(component.getComponentTitle()));
        vRectangle.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        ThemeSchemaCollection1[] themeSchemaProductInCollection = (ThemeSchemaCollection1[]) component.getData();
        if (themeSchemaProductInCollection.length > 0){
            // Combines class name, this holder's identity hash and the collection id, e.g.
            // "HomeThemeItemsViewHolderMilkTeaCollectionSlider/12345/7", so two holders showing
            // the same collection get separate LiveData; only the first collection in the array is
            // used.
            String key = this.getClass().getSimpleName() + "/" + this.hashCode() + "/" + themeSchemaProductInCollection[0].getId();
            homeCollectionViewModel.addCollectionLiveData(key);
            homeCollectionViewModel.getCollectionGridData(key, themeSchemaProductInCollection[0].getId(), 12);

            int screenWidth = AppUtils.getScreenWidth(mBaseActivity);
            // Multiplying before dividing keeps integer precision, e.g. a 750 px wide screen gives
            // 750 * 355 / 375 = 710 px of pager height.
            int imageHeight = screenWidth * 355 / 375;
            int horizontalSpace = AppUtils.dpToPixel(11.0f, mBaseActivity);
            //set vp width, height
            RelativeLayout.LayoutParams vpParams =  new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    imageHeight
            );
            vpProducts.setLayoutParams(vpParams);
            vpProducts.setMinimumHeight(imageHeight);
            // The gap between pages is 11 dp converted to pixels, and turning off padding clipping
            // lets pages draw into the pager's padding area.
            vpProducts.setPageMargin(horizontalSpace);
            vpProducts.setClipToPadding(false);

            RelativeLayout.LayoutParams ivNextImagParams = (RelativeLayout.LayoutParams)ivNextImage.getLayoutParams();
            // Places both arrows at the same vertical offset, e.g. 750 * 109 / 375 = 218 px on a
            // 750 px screen, each inset horizontalSpace from its own side.
            int topMargin = screenWidth*109/375;
            ivNextImagParams.setMargins(0, topMargin, horizontalSpace, 0);

            RelativeLayout.LayoutParams ivPreviousImageParams = (RelativeLayout.LayoutParams)ivPreviousImage.getLayoutParams();
            ivPreviousImageParams.setMargins(horizontalSpace, topMargin, 0, 0);

            // observe the collection data requested above; an empty result removes this component
            LiveData<HomeCollectionGridData> collectionDataSource = homeCollectionViewModel.getCollectionLiveData(key);
            // The lambda captures component and the collection array, so a later result is checked
            // against the collection this bind requested; null or empty data removes the whole
            // component by its code.
            mCollectionObserver = homeCollectionGridData -> {
                if (homeCollectionGridData.getData() == null || homeCollectionGridData.getData().size() == 0){
                    mAdapter.removeComponent(component.getComponentCode());
                    return;
                }
                if (themeSchemaProductInCollection[0].getId() == homeCollectionGridData.getCollectionId()) {
                    // only show products of the collection bound to this component
                    loadProductsOnUI(homeCollectionGridData.getData());
                }
            };
            mCollectionDataSource = collectionDataSource;
            // Observing with the activity as lifecycle owner keeps this observer until the
            // activity is destroyed or the next bind removes it.
            collectionDataSource.observe(mBaseActivity, mCollectionObserver);
        }
    }

    /**
     * Builds a new adapter on every delivery, which replaces the pager's previous one; tapping a
     * product image opens its detail screen.
     */
    private void loadProductsOnUI(List<GSProductModel> gsProductModels){
        MilkTeaCollectionSliderAdapter adapter = new MilkTeaCollectionSliderAdapter(mBaseActivity, gsProductModels);
        adapter.setListener(model -> GoSellActionRedirectCenter.getInstance(mBaseActivity).openProductOrServiceDetail(model));
        vpProducts.setAdapter(adapter);

    }

    /**
     * Moves one page forward only when the pager has an adapter, e.g. from page 2 to page 3 of 5.
     */
    @OnClick(R.id.item_theme_home_milktea_collection_slider_iv_next_image)
    public void onNextImageClick(){
        int currentIndex = vpProducts.getCurrentItem();
        if (vpProducts.getAdapter() == null) return;
        int adapterCount = vpProducts.getAdapter().getCount();
        if (currentIndex < (adapterCount)) {
            currentIndex = currentIndex + 1;
            vpProducts.setCurrentItem(currentIndex);
        }
    }

    /**
     * Moves one page back unless the pager is already on the first page.
     */
    @OnClick(R.id.item_theme_home_milktea_collection_slider_iv_previous_image)
    public void onPreviousImageClick(){
        int currentIndex = vpProducts.getCurrentItem();
        if (currentIndex > 0) {
            currentIndex = currentIndex - 1;
            vpProducts.setCurrentItem(currentIndex);
        }
    }

}
