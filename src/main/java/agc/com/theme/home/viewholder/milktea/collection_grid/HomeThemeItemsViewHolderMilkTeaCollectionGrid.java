/*
 * Shows one home theme component as a three-column grid of products from a single collection, plus
 * a view-more button. On each bind it asks the activity-scoped HomeCollectionViewModel to fetch
 * products under a key made for this holder. It observes that key's live data and hands each
 * result to loadDataOnUI, which builds the grid once and afterwards only swaps its list. An empty
 * result removes the component from the home adapter.
 */
package agc.com.theme.home.viewholder.milktea.collection_grid;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.jewelry.collection_grid.adapter.DividerItemDecoration;
import agc.com.theme.home.viewholder.milktea.collection_grid.adapter.MilkTeaCollectionGridAdapter;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeThemeItemsViewHolderMilkTeaCollectionGrid extends HomeThemeItemsViewHolder {

    public static final int layoutId = R.layout.item_theme_home_milktea_collection_grid;

    @BindView(R.id.item_theme_home_milktea_collection_grid_rlv_products)
    RecyclerView rlvProducts;

    @BindView(R.id.item_theme_home_milktea_collection_grid_tv_view_more)
    TextView tvViewMore;

    // Key of the collection this holder currently observes
    private String mObservedKey;

    public HomeThemeItemsViewHolderMilkTeaCollectionGrid(BaseActivity baseActivity, View itemView, HomeThemeAdapter adapter, int viewType) {
        super(baseActivity, itemView, adapter, viewType);
        ButterKnife.bind(this, itemView);

        // The grid sits inside the scrolling home list, so its own nested scrolling is off and the
        // outer list takes the gestures.
        rlvProducts.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindView(ThemeComponent themeComponent) {
        if (themeComponent != null && themeComponent.getData() instanceof ThemeSchemaCollection1[]) {
            // Scoped to the activity, so every holder in the home list shares one view model and
            // its keyed live data.
            HomeCollectionViewModel homeCollectionViewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);
            // Without this, a recycled holder would still get updates for the collection it showed
            // before.
            if (mObservedKey != null) {
                homeCollectionViewModel.getCollectionLiveData(mObservedKey).removeObservers(mBaseActivity);
                mObservedKey = null;
            }

            ThemeSchemaCollection1 [] collectionModels = (ThemeSchemaCollection1[])themeComponent.getData();
            // An empty array skips everything, leaving the grid and button as they were.
            if (collectionModels.length > 0) {
                // Key unique to this holder instance and collection
                String key = getClass().getSimpleName() + "/" + hashCode() + "/" + collectionModels[0].getId();
                // For example, a holder with hash code 77 bound to collection 42 uses the key
                // HomeThemeItemsViewHolderMilkTeaCollectionGrid/77/42. The key is stored so the
                // next bind can remove its observer.
                mObservedKey = key;
                homeCollectionViewModel.addCollectionLiveData(key);

                // Six products fill two rows of the three-column grid set up in loadDataOnUI.
                int itemCount = 6;
                homeCollectionViewModel.getCollectionGridData(key, collectionModels[0].getId(), itemCount);

                // Observed with the activity as owner, so a holder that is bound again first
                // drops the observer on its previous key.
                homeCollectionViewModel.getCollectionLiveData(key).observe(mBaseActivity, collectionGridData -> {
                    // A null or empty product list leaves nothing to show, so the component is
                    // removed from the home adapter by its component code.
                    if (collectionGridData.getData() == null || collectionGridData.getData().size() == 0) {
                        mAdapter.removeComponent(themeComponent.getComponentCode());
                        return;
                    }

                    // Results for another collection id are ignored. On a match, the fetched title
                    // replaces the schema title, so the view-more click passes it on.
                    if (collectionModels[0].getId() == collectionGridData.getCollectionId()) {
                        collectionModels[0].setTitle(collectionGridData.getCollectionTitle());
                        loadDataOnUI(collectionGridData.getData());

                        tvViewMore.setVisibility(View.VISIBLE);
                    }
                });

                tvViewMore.setOnClickListener(view -> {
                    openActivityMenuCollection(collectionModels[0]);
                });

                // SRC_ATOP tints the button background with the theme's primary colour but keeps
                // the background's own shape and transparency.
                tvViewMore.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
                tvViewMore.setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * The adapter, layout manager and divider are built only when the RecyclerView has no adapter
     * yet. Later calls just replace the list and refresh, so decorations do not stack up on
     * repeated results.
     */
    private void loadDataOnUI(List<GSProductModel> data) {
        if (rlvProducts.getAdapter() == null) {
            MilkTeaCollectionGridAdapter milkTeaCollectionGridAdapter = new MilkTeaCollectionGridAdapter();
            milkTeaCollectionGridAdapter.setListener(product -> GoSellActionRedirectCenter.getInstance(mBaseActivity).openProductOrServiceDetail(product));

            rlvProducts.setAdapter(milkTeaCollectionGridAdapter);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mBaseActivity, 3);
            rlvProducts.setLayoutManager(gridLayoutManager);
            rlvProducts.setHasFixedSize(true);

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(AppUtils.dpToPixel(3.0f, mBaseActivity), 3, false);
            rlvProducts.addItemDecoration(dividerItemDecoration);
        }

        ((MilkTeaCollectionGridAdapter) rlvProducts.getAdapter()).setData(data);
        rlvProducts.getAdapter().notifyDataSetChanged();
    }

    /**
     * Null input does nothing. Otherwise it opens the collection's product list, passing the
     * title, the COLLECTION_PRODUCT destination type and the id as a string.
     */
    private void openActivityMenuCollection(ThemeSchemaCollection1 themeSchemaCollection1) {
        if (themeSchemaCollection1 == null) {
            return;
        }
        GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(themeSchemaCollection1.getTitle(), "COLLECTION_PRODUCT",
                String.valueOf(themeSchemaCollection1.getId()));
    }
}
