/*
 * onBindView drops the previous observer, asks HomeCollectionViewModel to load the first
 * collection under a key unique to this holder and collection, and observes that LiveData with the
 * activity as owner. Each emission either removes the component when it has no products or hands
 * the products to loadDataOnUI. loadDataOnUI sets up the adapter, layout manager and indicator
 * once per RecyclerView and afterwards only replaces data. Taps go through
 * GoSellActionRedirectCenter.
 */
package agc.com.theme.home.viewholder.cosmetic.product_slider;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.cosmetic.product_slider.adapter.CosmeticProductSliderAdapter;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

/**
 * Home component that shows one product collection as a horizontal carousel with a sliding
 * indicator and a see-more tile at its end.
 */
public class HomeThemeItemsViewHolderCosmeticProductSlider extends HomeThemeItemsViewHolder {

    @BindView(R.id.item_theme_home_cosmetic_product_slider_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_theme_home_cosmetic_product_slider_rlv_products)
    RecyclerView rlvProducts;
    @BindView(R.id.item_theme_home_cosmetic_product_slider_siv_indicator)
    SlidingIndicatorView slidingIndicatorView;

    /**
     * Kept so the next bind can detach its observers; otherwise a recycled holder would keep
     * receiving the old collection.
     */
    private LiveData<?> mCollectionLiveData;

    public HomeThemeItemsViewHolderCosmeticProductSlider(BaseActivity baseActivity, @NonNull View itemView, HomeThemeAdapter mAdapter, int mViewType) {
        super(baseActivity, itemView, mAdapter, mViewType);
    }

    @Override
    public void onBindView(ThemeComponent object) {
        // Runs before the null and type checks, so even a bind that returns early leaves no stale
        // observer. removeObservers drops every observer the activity owns on this LiveData.
        if (mCollectionLiveData != null) {
            mCollectionLiveData.removeObservers(mBaseActivity);
            mCollectionLiveData = null;
        }
        // Data that is not a ThemeSchemaCollection1 array leaves the views as they were.
        if (object == null || !(object.getData() instanceof ThemeSchemaCollection1[])) return;
        ThemeSchemaCollection1[] collections = (ThemeSchemaCollection1[]) object.getData();

        // The title color follows the theme's primary color again on every bind.
        tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        if (StringUtils.isEmpty(object.getComponentTitle())) {
            // INVISIBLE rather than GONE keeps the title's space, so the component's height stays
            // the same.
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(StringUtils.capitalizeString(object.getComponentTitle()));
        }

        // Only the first collection is shown.
        if (collections.length > 0) {
            HomeCollectionViewModel collectionViewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
            // Example: HomeThemeItemsViewHolderCosmeticProductSlider/12345/7 for holder hash 12345
            // and collection 7, so different holders or collections keep separate LiveData.
            String dataKey = this.getClass().getSimpleName() + "/" + hashCode() + "/" + collections[0].getId();
            collectionViewModel.addCollectionLiveData(dataKey);
            // Starts the load for the first collection; the results arrive through the LiveData
            // observed below.
            collectionViewModel.getCollectionGridDataWithSeeMoreButton(dataKey, collections[0].getId(), object.getComponentTitle(), 6);
            // Stored before observing, so the next bind can remove this observer.
            mCollectionLiveData = collectionViewModel.getCollectionLiveData(dataKey);
            // With the activity as owner, updates stop only when the activity is destroyed or the
            // next bind removes the observer.
            collectionViewModel.getCollectionLiveData(dataKey).observe(mBaseActivity, collectionGridData -> {
                // A collection without products is taken off the home list.
                if (collectionGridData.getData() == null || collectionGridData.getData().size() == 0) {
                    // The component is removed by its code; a null list counts as empty here.
                    mAdapter.removeComponent(object.getComponentCode());
                    return;
                }
                // Ignores data for another collection, such as a late result after the holder was
                // rebound; longValue makes the comparison numeric.
                if (collections[0].getId().longValue() == collectionGridData.getCollectionId()) {
                    loadDataOnUI(collectionGridData.getData());
                }
            });
        }
    }

    private void loadDataOnUI(List<GSProductModel> data) {
        // A null adapter marks the first load for this RecyclerView; the adapter, layout manager
        // and indicator are set up only then.
        if (rlvProducts.getAdapter() == null) {
            // Card sizes come from the full screen width, not from the component's own width.
            CosmeticProductSliderAdapter adapter = new CosmeticProductSliderAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(new CosmeticProductSliderAdapter.OnCosmeticCarouselListener() {
                @Override
                public void onItemClick(GSProductModel productModel) {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity).openProductOrServiceDetail(productModel);
                }

                @Override
                public void onSeeMoreClick(long subCollectionId, String title) {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity)
                            .clickWithDestination(title, "COLLECTION_PRODUCT", String.valueOf(subCollectionId));
                }
            });
            rlvProducts.setAdapter(adapter);
            // A horizontal linear layout gives the single-row carousel, and the indicator is told
            // one row to match.
            rlvProducts.setLayoutManager(new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false));
            slidingIndicatorView.setRowCount(1);
            slidingIndicatorView.setScrollBarColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt());
            slidingIndicatorView.setBackgroundScrollBarColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryIntReduce(0.3f));
            // After this call the indicator follows the scrolling of rlvProducts.
            slidingIndicatorView.observeRecyclerView(rlvProducts);
        }
        ((CosmeticProductSliderAdapter) rlvProducts.getAdapter()).setData(data);
        rlvProducts.getAdapter().notifyDataSetChanged();
    }
}
