/*
 * Renders a home-screen theme component as a titled, two-row horizontal product grid for the first
 * collection in its data. onBindView asks the activity-scoped HomeCollectionViewModel to load that
 * collection, passing the title and a count of 6, under a key built from this holder and the
 * collection id. It then observes that key's live data. Each update either removes the component
 * from the home adapter when it is empty or passes the products to loadDataOnUI. loadDataOnUI
 * builds the adapter, layout manager, decoration and indicator once, then replaces the adapter's
 * data on every update.
 */
package agc.com.theme.home.viewholder.cosmetic.product_grid;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.cosmetic.product_grid.adapter.CosmeticProductGridAdapter;
import agc.com.theme.home.viewholder.cosmetic.product_grid.adapter.CosmeticProductGridDecoration;
import agc.com.theme.home.viewholder.cosmetic.product_slider.SlidingIndicatorView;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

public class HomeThemeItemsViewHolderCosmeticProductGrid extends HomeThemeItemsViewHolder {

    // region Field
    public static final int layoutId = R.layout.item_theme_home_cosmetic_product_grid;
    // endregion

    @BindView(R.id.item_theme_home_cosmetic_product_grid_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_theme_home_cosmetic_product_grid_rlv_products)
    RecyclerView rlvProducts;
    @BindView(R.id.item_theme_home_cosmetic_product_grid_siv_indicator)
    SlidingIndicatorView slidingIndicatorView;

    /**
     * The live data observed for the current bind, kept so that its observers can be removed when
     * the holder is bound again.
     */
    private LiveData<?> mObservedLiveData;
    /**
     * The collection id of the latest bind. Updates carrying another collection id are ignored, so
     * a recycled holder does not show a previous component's products.
     */
    private long mBoundCollectionId;

    public HomeThemeItemsViewHolderCosmeticProductGrid(BaseActivity baseActivity, @NonNull View itemView, HomeThemeAdapter mAdapter, int mViewType) {
        super(baseActivity, itemView, mAdapter, mViewType);
    }

    @Override
    public void onBindView(ThemeComponent object) {
        if(object == null) return;
        if(object.getData() instanceof ThemeSchemaCollection1[]){
            // ViewModelProviders.of with the activity returns one view model shared by every
            // holder in that activity.
            HomeCollectionViewModel collectionViewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
            // Fetch data
            ThemeSchemaCollection1[] themeSchemaCollection1s = (ThemeSchemaCollection1[]) object.getData();

            this.tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
            // INVISIBLE rather than GONE keeps the title's space in the layout when there is no
            // title.
            if(StringUtils.isEmpty(object.getComponentTitle())){
                tvTitle.setVisibility(View.INVISIBLE);
            }else{
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(StringUtils.capitalizeString(object.getComponentTitle()));
            }

            // Only the first collection is used. An empty array leaves the grid as it was.
            if(themeSchemaCollection1s.length > 0){
                // The key combines the class name, this holder's hashCode and the collection id,
                // for example HomeThemeItemsViewHolderCosmeticProductGrid/12345/7, so each holder
                // and collection pair gets its own live data entry.
                String dataKey = this.getClass().getSimpleName() + "/" + hashCode() + "/" + themeSchemaCollection1s[0].getId();
                collectionViewModel.addCollectionLiveData(dataKey);
                // Observers on the previously bound live data are removed so that updates from an
                // older binding stop reaching this holder.
                if(mObservedLiveData != null) mObservedLiveData.removeObservers(mBaseActivity);
                mObservedLiveData = collectionViewModel.getCollectionLiveData(dataKey);
                mBoundCollectionId = themeSchemaCollection1s[0].getId();
                collectionViewModel.getCollectionGridDataWithSeeMoreButton(dataKey, themeSchemaCollection1s[0].getId(), object.getComponentTitle(), 6);
                collectionViewModel.getCollectionLiveData(dataKey).observe(mBaseActivity, collectionGridData -> {
                    // A missing or empty product list removes the whole component by its component
                    // code instead of showing an empty grid.
                    if(collectionGridData.getData() == null || collectionGridData.getData().size() == 0 ){
                        mAdapter.removeComponent(object.getComponentCode());
                        return;
                    }
                    if(mBoundCollectionId == collectionGridData.getCollectionId()){
                        loadDataOnUI(collectionGridData.getData());
                    }
               });
            }

        }
    }

    private void loadDataOnUI(List<GSProductModel> data){
        // A null adapter marks the first use, so this setup runs once per holder and later calls
        // only swap the data.
        if(rlvProducts.getAdapter() == null){
            // The item width passed in is the screen width minus 16dp.
            CosmeticProductGridAdapter adapter = new CosmeticProductGridAdapter(AppUtils.getScreenWidth(mBaseActivity) - AppUtils.dpToPixel(16, mBaseActivity));
            adapter.setListener(new CosmeticProductGridAdapter.OnCosmeticProductGridListener() {
                @Override
                public void onItemClick(GSProductModel model) {
                    GoSellActionRedirectCenter.getInstance(mBaseActivity).openProductOrServiceDetail(model);
                }

                @Override
                public void onSeeMoreClick(long id, String title) {
                    HomeThemeItemsViewHolderCosmeticProductGrid.this.handleSeeMoreClick(id, title);
                }
            });
            rlvProducts.setAdapter(adapter);

            // The grid has two rows and scrolls horizontally, so the span sizes below count rows.
            GridLayoutManager manager = new GridLayoutManager(mBaseActivity, 2, GridLayoutManager.HORIZONTAL, false);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if(rlvProducts.getAdapter() != null){
                        int viewType = rlvProducts.getAdapter().getItemViewType(position);
                        // Product items take one row, the "see more" item spans both rows
                        switch (viewType){
                            case 100:
                                return 1;
                            case 101:
                                return 2;
                            default:
                                return -1;
                        }
                    }
                    return -1;
                }
            });
            rlvProducts.setLayoutManager(manager);
            rlvProducts.setHasFixedSize(true);
            // The decoration takes a 10dp gap and the home padding dimension in pixels.
            CosmeticProductGridDecoration decor = new CosmeticProductGridDecoration(AppUtils.dpToPixel(10, mBaseActivity), mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding));
            rlvProducts.addItemDecoration(decor);
            slidingIndicatorView.setRowCount(2);
            slidingIndicatorView.setScrollBarColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt());
            slidingIndicatorView.setBackgroundScrollBarColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryIntReduce(0.3f));
            // The indicator is set to two rows, drawn in the theme's secondary colour over a
            // primary colour reduced by 0.3, and follows the list's scrolling.
            slidingIndicatorView.observeRecyclerView(rlvProducts);
        }
        ((CosmeticProductGridAdapter)rlvProducts.getAdapter()).setData(data);
        // A full refresh follows setData, because the adapter is given a whole new list.
        rlvProducts.getAdapter().notifyDataSetChanged();
    }

    private void handleSeeMoreClick(long id, String title){
        String idStr = String.valueOf(id);
        // Opens the collection by passing the title, the destination type COLLECTION_PRODUCT and
        // the id as a string.
        GoSellActionRedirectCenter.getInstance(this.mBaseActivity).clickWithDestination(title, "COLLECTION_PRODUCT", idStr);
    }

}
