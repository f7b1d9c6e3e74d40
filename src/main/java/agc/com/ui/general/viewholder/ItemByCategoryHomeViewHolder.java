/*
 * Renders one featured category row on the home screen: a themed title, a two-column grid of up to
 * four products, a "see all" link and a bottom divider. The constructor sets up the grid with an
 * empty adapter, colours the title and wires the link. bindView stores the category in mData,
 * which the link's click handler later reads to post a SwitchFragmentEvent on the default EventBus
 * asking for that category's full product list. lastItem hides the divider on the final row.
 */
package agc.com.ui.general.viewholder;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.event.SwitchFragmentEvent;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSHomeFeaturedCategory;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class ItemByCategoryHomeViewHolder extends BaseViewMultipleHolder {

    /**
     * Number of grid columns; with the four-product cap in bindView the grid shows at most two
     * rows.
     */
    public static final int COLUMN_NUMBER = 2;

    @BindView(R.id.item_market_deals_category_name)
    FontTextView tvCategoryName;

    @BindView(R.id.item_market_deals_list_view)
    RecyclerView recyclerView;

    @BindView(R.id.item_market_deals_v_bottom_line_divider)
    View vBottomLineDivider;

    @BindView(R.id.item_market_deals_see_all)
    LinearLayout llSeeAll;



    private boolean isSubCategory;
    private GSHomeFeaturedCategory mData;
    private int currentType;

    private DealProductAdapter mHotDealsAdapter;


    public ItemByCategoryHomeViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected listener) {
        super(context, itemView, listener);

        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMN_NUMBER);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mHotDealsAdapter = new DealProductAdapter();
        recyclerView.setAdapter(mHotDealsAdapter);


        applyShopThemeMobileConfigs();

        llSeeAll.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(final View v) {
                // Until bindView has stored a category, mData is null and a click does nothing.
                if (mData != null) {
                    // The event carries a TermModel built from the category's id, metadata and
                    // display name, with PRODUCT as the category type, so listeners can open that
                    // category's product list.
                    TermModel termModel = new TermModel();
                    termModel.setId(mData.getCatID());
                    termModel.setMetadata(mData.getMetadata());
                    termModel.setDisplayName(mData.getDisplayName());
                    SwitchFragmentEvent event = new SwitchFragmentEvent("View All Product");
                    event.setCategorySelected(termModel);
                    event.setCategoryType(MainTabHomeFragment.CategoryType.PRODUCT);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    private void applyShopThemeMobileConfigs() {
        // Starts from the app's colorSecondary resource and replaces it with the theme's secondary
        // colour whenever a mobile theme config is present.
        int colorTitle = getContext().getResources().getColor(R.color.colorSecondary);
        if ( GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorTitle = GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt();
        }
        tvCategoryName.setTextColor(colorTitle);
    }

    @Override
    public void bindView(IBaseItem data) {
        if (data instanceof BaseMarketModel) {
            BaseMarketModel baseData = (BaseMarketModel) data;
            if (baseData.getSingleData() != null && (baseData.getSingleData() instanceof GSHomeFeaturedCategory)) {
                mData = (GSHomeFeaturedCategory) baseData.getSingleData();
                // Prefers the metadata display name and falls back to the category's own display
                // name when that is null or empty; getMetadata() is dereferenced directly, so it
                // must be non-null.
                String title = mData.getMetadata().getDisplayName();
                if (title == null || title.equals("")) {
                    title = mData.getDisplayName();
                }

                tvCategoryName.setText(StringUtils.capitalizedFirst(title));

                List<GSProductModel> tempDealProductModelInCategory;
                if (mData.getItems() != null) {
                    // Show at most four products
                    if (mData.getItems().size() > 4) {
                        // For example, six items give subList(0, 4), a view of the same list
                        // holding the first four; four or fewer items are passed unchanged.
                        tempDealProductModelInCategory = mData.getItems().subList(0, 4);
                    } else {
                        tempDealProductModelInCategory = mData.getItems();
                    }

                    if (tempDealProductModelInCategory != null ){
                        // A new adapter per bind replaces the constructor's one, so the grid shows
                        // only this category's products; when getItems() is null no adapter is set
                        // and the grid keeps its earlier contents.
                        mHotDealsAdapter = new DealProductAdapter();
                        mHotDealsAdapter.setData(tempDealProductModelInCategory);
                        recyclerView.setAdapter(mHotDealsAdapter);
                    }
                }
            }
        }
    }

    @Override
    public void lastItem(boolean isLast) {
        // Hidden only on the final row and shown otherwise, which also resets the divider when a
        // recycled holder moves off the last position.
        if (isLast) {
            vBottomLineDivider.setVisibility(View.GONE);
        } else {
            vBottomLineDivider.setVisibility(View.VISIBLE);
        }
    }
}
