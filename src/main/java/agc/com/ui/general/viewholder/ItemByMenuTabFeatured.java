/*
 * Renders one featured menu row on a menu tab: a menu name, a two-column product grid, a "see all"
 * link shown only for items with a menu id, and a bottom divider. The constructor sets up the grid
 * with an empty adapter and wires the link. bindView stores the MenuModel in mData and swaps in an
 * adapter holding its products. Clicking the link copies mData's fields into a CollapsibleMenuItem
 * and posts it in a SwitchFragmentEvent on the default EventBus. lastItem hides the divider on the
 * final row.
 */
package agc.com.ui.general.viewholder;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.event.SwitchFragmentEvent;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.MenuModel;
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

class ItemByMenuTabFeatured extends BaseViewMultipleHolder {

    /**
     * Grid columns; unlike the category row, bindView puts no cap on product count, so the number
     * of rows grows with the list.
     */
    public static final int COLUMN_NUMBER = 2;

    @BindView(R.id.item_menu_tab_featured_menu_name)
    FontTextView tvMenuName;

    @BindView(R.id.item_menu_tab_featured_list_view)
    RecyclerView recyclerView;

    @BindView(R.id.item_menu_tab_featured_v_bottom_line_divider)
    View vBottomLineDivider;

    @BindView(R.id.item_menu_tab_featured_see_all)
    LinearLayout llSeeAll;



    private DealProductAdapter mDealProductAdapter;
    private int currentType;
    private MenuModel mData;


    public ItemByMenuTabFeatured(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected listener) {
        super(context, itemView, listener);

        GridLayoutManager layoutManager = new GridLayoutManager(context, COLUMN_NUMBER);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        mDealProductAdapter = new DealProductAdapter();
        recyclerView.setAdapter(mDealProductAdapter);

        llSeeAll.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(final View v) {
                // Until a menu has been bound, mData is null and the click is ignored.
                if (mData != null) {

                    // Copies the menu's id, menu id, name, collection, level, order, seller and
                    // parent so the receiving screen can locate the menu entry; the event uses
                    // PRODUCT as the category type.
                    CollapsibleMenuItem collapsibleMenuItem = new CollapsibleMenuItem();
                    collapsibleMenuItem.setId(mData.getId());
                    collapsibleMenuItem.setMenuId(mData.getMenuId());
                    collapsibleMenuItem.setName(mData.getName());
                    collapsibleMenuItem.setCollectionId(mData.getCollectionId());
                    collapsibleMenuItem.setLevel(mData.getLevel());
                    collapsibleMenuItem.setOrder(mData.getOrder());
                    collapsibleMenuItem.setSellerId(mData.getSellerId());
                    collapsibleMenuItem.setParentId(mData.getParentId());

                    SwitchFragmentEvent event = new SwitchFragmentEvent("View All Product");
                    event.setMenuItemSelected(collapsibleMenuItem);
                    event.setCategoryType(MainTabHomeFragment.CategoryType.PRODUCT);
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    private void applyShopThemeMobileConfigs() {
        int colorTitle = getContext().getResources().getColor(R.color.colorPrimary);
        if ( GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            colorTitle = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
        }
        tvMenuName.setTextColor(colorTitle);
    }

    @Override
    public void bindView(IBaseItem data) {
        if (data instanceof BaseMarketModel) {
            BaseMarketModel baseData = (BaseMarketModel) data;
            // Items whose single data is null or not a MenuModel leave the holder unchanged,
            // including any mData from an earlier bind.
            if (baseData.getSingleData() != null && (baseData.getSingleData() instanceof MenuModel)) {
                mData = (MenuModel) baseData.getSingleData();
                String name = mData.getName();
                if (name == null || name.equals("")) {
                    name = mData.getName();
                }

                tvMenuName.setText(StringUtils.capitalizedFirst(name));
                List<GSProductModel> tempDealProductModelInCategory;
                if (mData.getProducts() != null) {
                    // The full product list is shown as given; a null list skips the adapter swap
                    // and leaves the earlier grid contents.
                    tempDealProductModelInCategory = mData.getProducts();
                    if (tempDealProductModelInCategory != null ){
                        // A fresh adapter per bind replaces the constructor's one, so a recycled
                        // holder does not keep another menu's products.
                        mDealProductAdapter = new DealProductAdapter();
                        mDealProductAdapter.setData(tempDealProductModelInCategory);
                        recyclerView.setAdapter(mDealProductAdapter);
                    }
                }
                // "See all" is only offered for items that belong to a menu
                if (mData.getMenuId() == null) {
                    llSeeAll.setVisibility(View.GONE);
                } else {
                    llSeeAll.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void lastItem(boolean isLast) {
        // Hidden on the final row and shown otherwise, so a recycled holder resets the divider.
        if (isLast) {
            vBottomLineDivider.setVisibility(View.GONE);
        } else {
            vBottomLineDivider.setVisibility(View.VISIBLE);
        }
    }
}
