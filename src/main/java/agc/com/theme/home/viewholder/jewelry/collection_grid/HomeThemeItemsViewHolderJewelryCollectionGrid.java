/*
 * Shows the home-screen jewelry collection block, a three-column product grid with a view-more
 * button. On bind it takes the first collection from the component data, builds a key from this
 * holder and that collection id, asks a shared view model to load the collection under the key,
 * and observes the result. An empty result removes the whole component from the home adapter; data
 * for the expected collection fills the grid and shows the view-more button. The grid adapter,
 * layout manager and spacing are created once, on the first data; later loads only replace the
 * list.
 */
package agc.com.theme.home.viewholder.jewelry.collection_grid;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.jewelry.collection_grid.adapter.DividerItemDecoration;
import agc.com.theme.home.viewholder.jewelry.collection_grid.adapter.JewelryCollectionGridAdapter;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeThemeItemsViewHolderJewelryCollectionGrid extends HomeThemeItemsViewHolder {

    public static final int layoutId = R.layout.item_theme_home_jewelry_collection_grid;

    @BindView(R.id.item_theme_home_jewelry_collection_grid_rlv_products)
    RecyclerView rlvProducts;
    @BindView(R.id.item_theme_home_jewelry_collection_grid_tv_view_more)
    TextView tvViewMore;

    public HomeThemeItemsViewHolderJewelryCollectionGrid(BaseActivity baseActivity, View itemView, HomeThemeAdapter adapter, int componentType) {
        super(baseActivity, itemView, adapter, componentType);
        ButterKnife.bind(this, itemView);
        // Switching off nested scrolling lets the outer home list handle scrolling instead of the
        // inner grid.
        rlvProducts.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindView(ThemeComponent component) {
        // Null components and data of any other type are ignored without touching the views.
        if (component == null || !(component.getData() instanceof ThemeSchemaCollection1[])) return;

        // The view model is scoped to the activity, so all home holders share one instance.
        HomeCollectionViewModel viewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);

        ThemeSchemaCollection1[] instance = (ThemeSchemaCollection1[]) component.getData();

        if (instance.length > 0) {

            // The key joins class name, this holder's hash and the collection id, so each holder
            // instance and collection has its own live data slot.
            String key = getClass().getSimpleName() + "/" + hashCode() + "/" + instance[0].getId();

            viewModel.addCollectionLiveData(key);
            viewModel.getCollectionGridData(key, instance[0].getId(), 6);

            // Any earlier observers on this key are removed before observing again, so rebinding
            // the same holder does not stack up callbacks.
            viewModel.getCollectionLiveData(key).removeObservers(mBaseActivity);
            viewModel.getCollectionLiveData(key).observe(mBaseActivity, homeCollectionGridData -> {
                if (homeCollectionGridData.getData() == null || homeCollectionGridData.getData().size() == 0) {
                    mAdapter.removeComponent(component.getComponentCode());
                } else {
                    // Results for a different collection id are ignored. The title is copied onto
                    // the schema object so the view-more tap can use it.
                    if (instance[0].getId() == homeCollectionGridData.getCollectionId()) {
                        instance[0].setTitle(homeCollectionGridData.getCollectionTitle());
                        loadDataOnUI(homeCollectionGridData.getData());
                        tvViewMore.setVisibility(View.VISIBLE);
                    }
                }
            });

            tvViewMore.setOnClickListener(view -> {
                openActivityMenuCollection(instance[0]);
            });

            // The background uses the theme's primary color passed through
            // getColorPrimaryIntReduce with 0.5.
            tvViewMore.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryIntReduce(0.5f));
        }
    }

    private void loadDataOnUI(List<GSProductModel> data) {
        // Setup runs only while no adapter is attached, so the divider decoration is added once
        // and spacing does not build up on later loads.
        if (rlvProducts.getAdapter() == null) {
            JewelryCollectionGridAdapter adapter = new JewelryCollectionGridAdapter();
            adapter.setListener(product -> GoSellActionRedirectCenter.getInstance(mBaseActivity).openProductOrServiceDetail(product));
            rlvProducts.setAdapter(adapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 3);
            rlvProducts.setLayoutManager(gridLayoutManager);
            rlvProducts.setHasFixedSize(true);

            // 10 dp of spacing between the 3 columns, matching the span count used above.
            DividerItemDecoration itemDecoration = new DividerItemDecoration(AppUtils.dpToPixel(10, mBaseActivity), 3, false);
            rlvProducts.addItemDecoration(itemDecoration);
        }

        ((JewelryCollectionGridAdapter) rlvProducts.getAdapter()).setData(data);
        // The whole grid redraws, because the new list replaces the old one completely.
        rlvProducts.getAdapter().notifyDataSetChanged();
    }

    private void openActivityMenuCollection(ThemeSchemaCollection1 model) {
        // Passes the collection title, a collection-product destination type and the id as a
        // string to the redirect center.
        if (model == null) return;

        GoSellActionRedirectCenter.getInstance(mBaseActivity)
                .clickWithDestination(model.getTitle(), "COLLECTION_PRODUCT", String.valueOf(model.getId()));
    }

}
