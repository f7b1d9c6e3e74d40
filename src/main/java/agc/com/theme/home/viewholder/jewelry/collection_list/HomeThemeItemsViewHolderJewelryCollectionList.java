/*
 * Shows one home-screen component: a title, a vertical list of products from the component's first
 * collection, and a view-more button. onBindView checks the component, sets the title and builds a
 * key for this holder and collection. It then asks an activity-scoped HomeCollectionViewModel to
 * load the products and observes the LiveData for that key. Results for the bound collection fill
 * the list and decide whether view-more shows, while an empty result removes the component from
 * the home adapter. Before observing the new LiveData, a rebind detaches the one it stored last
 * time.
 */
package agc.com.theme.home.viewholder.jewelry.collection_list;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.jewelry.collection_list.adapter.JewelryCollectionListAdapter;
import agc.com.theme.home.viewmodel.HomeCollectionViewModel;
import agc.com.theme.schema.ThemeSchemaCollection1;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

public class HomeThemeItemsViewHolderJewelryCollectionList extends HomeThemeItemsViewHolder {

    /**
     * Layout this holder expects to be inflated with.
     */
    public static final int layoutId = R.layout.item_theme_home_jewelry_collection_list;

    @BindView(R.id.item_theme_home_jewelry_collection_list_rlv_products)
    RecyclerView rlvProducts;
    @BindView(R.id.item_theme_home_jewelry_collection_list_tv_view_more)
    TextView tvViewMore;
    @BindView(R.id.item_theme_home_jewelry_collection_list_tv_title)
    TextView tvTitle;

    /**
     * LiveData observed by the last bind, kept so the next bind can detach its observer.
     */
    private LiveData<?> mObservedLiveData;

    public HomeThemeItemsViewHolderJewelryCollectionList(BaseActivity baseActivity, View itemView, HomeThemeAdapter mAdapter, int typeTheme) {
        super(baseActivity, itemView, mAdapter, typeTheme);
        // Lets the inner list lay out inside the scrolling home screen without scrolling on its
        // own.
        rlvProducts.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindView(ThemeComponent component) {
        // Anything other than an array of collection schemas is ignored, and the views stay as
        // they were.
        if (component == null || !(component.getData() instanceof ThemeSchemaCollection1[]))
            return;

        // Scoped to the activity, so every home holder shares one ViewModel and its LiveData map.
        HomeCollectionViewModel mHomeCollectionViewModel = ViewModelProviders.of(mBaseActivity).get(HomeCollectionViewModel.class);

        ThemeSchemaCollection1[] collections = (ThemeSchemaCollection1[]) component.getData();

        if (StringUtils.isEmpty(component.getComponentTitle())) {
            // Invisible rather than gone keeps the title's space in the layout.
            tvTitle.setVisibility(View.INVISIBLE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(StringUtils.capitalizeString(component.getComponentTitle()));
        }

        // With no collections, the title is still set but nothing is loaded.
        if (collections.length <= 0)
            return;

        // The key joins the class name, this holder's hash code and the first collection id. A
        // holder with hash 12345 bound to collection 7 gives ".../12345/7", so different holders
        // or collections get separate LiveData.
        String key = getClass().getSimpleName() + "/" + hashCode() + "/" + collections[0].getId();

        // Registers the key so the fetch and observe below have a LiveData to use.
        mHomeCollectionViewModel.addCollectionLiveData(key);

        // Asks for 5 products. The view-more check below relies on this: a full page of 5 is taken
        // to mean more may exist.
        mHomeCollectionViewModel.getCollectionGridData(key, collections[0].getId(), 5);
        // Removing this owner's observers from the previous LiveData keeps a recycled holder from
        // reacting to a collection it no longer shows.
        if (mObservedLiveData != null)
            mObservedLiveData.removeObservers(mBaseActivity);
        mObservedLiveData = mHomeCollectionViewModel.getCollectionLiveData(key);
        mHomeCollectionViewModel.getCollectionLiveData(key)
                .observe(mBaseActivity, homeCollectionData -> {
                    // No products: the whole component is removed from the home list.
                    if(homeCollectionData.getData() == null || homeCollectionData.getData().size() == 0) {
                        mAdapter.removeComponent(component.getComponentCode());
                        return;
                    }

                    // Ignores results whose collection id differs from the one bound.
                    if (collections[0].getId() == homeCollectionData.getCollectionId()) {

                        loadDataOnUI(homeCollectionData.getData());

                        // Five or more products counts as a full page, so view-more shows; four or
                        // fewer hides it.
                        if (homeCollectionData.getData() != null && homeCollectionData.getData().size() >= 5) {
                            tvViewMore.setVisibility(View.VISIBLE);
                        } else {
                            tvViewMore.setVisibility(View.GONE);
                        }
                    }
                });

        tvViewMore.setOnClickListener(v -> {
            // Opens the collection's product list, passing the id as a string.
            openActivityMenuCollection(component.getComponentTitle(), collections[0]);
        });

        tvViewMore.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryIntReduce(0.5f));
    }

    private void loadDataOnUI(List<GSProductModel> data) {

        // The adapter, layout manager and 15dp divider are set up once, on the first load. Later
        // loads only replace the data.
        if (rlvProducts.getAdapter() == null) {
            JewelryCollectionListAdapter adapter = new JewelryCollectionListAdapter();
            adapter.setListener(productModel -> {
                GoSellActionRedirectCenter.getInstance(mBaseActivity)
                        .openProductOrServiceDetail(productModel);
            });
            rlvProducts.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity);
            rlvProducts.setLayoutManager(layoutManager);
            rlvProducts.setHasFixedSize(true);
            DividerItemDecoration itemDecor = new DividerItemDecoration(rlvProducts.getContext(), layoutManager.getOrientation());
            itemDecor.setOrientation(DividerItemDecoration.VERTICAL);
            itemDecor.setDrawable(mBaseActivity.getResources().getDrawable(R.drawable.vertical_divider_15dp));
            rlvProducts.addItemDecoration(itemDecor);
        }

        ((JewelryCollectionListAdapter) rlvProducts.getAdapter()).setData(data);
        // Redraws every row, since the whole list was swapped.
        rlvProducts.getAdapter().notifyDataSetChanged();
    }

    private void openActivityMenuCollection(String title, ThemeSchemaCollection1 collection) {
        // A null collection is ignored.
        if (collection == null)
            return;

        GoSellActionRedirectCenter.getInstance(mBaseActivity)
                .clickWithDestination(title, "COLLECTION_PRODUCT", String.valueOf(collection.getId()));
    }
}
