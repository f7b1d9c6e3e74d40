/*
 * Maps a row type of the market screens to a new view holder. It inflates the layout that row type
 * uses and passes the shared item listener through. One lazily made instance serves every adapter
 * that asks for it. It keeps no other state, so repeated calls build fresh holders. The two shop
 * list types share one holder class and layout and differ only by the type handed to it, and the
 * order filter reuses the sub-category layout.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;

import android.view.ViewGroup;

/**
 * Builds the market rows by row type (IMarketItem) for each screen: the featured menus of the
 * market home, the sub-categories and shop lists of a category screen, and the orders with their
 * filter on the user profile. A type the screen does not show gives null.
 */
public class MarketScreenHolderGenerator extends ScreenHolderGenerator {

    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static MarketScreenHolderGenerator instance;

    public static MarketScreenHolderGenerator getInstance() {
        if (instance == null) {
            instance = new MarketScreenHolderGenerator();
        }
        return instance;
    }

    private MarketScreenHolderGenerator() {
    }

    /**
     * The layoutId argument is the screen constant of ScreenHolderGenerator.
     */
    @Override
    public BaseViewMultipleHolder createHolderByType(BaseActivity context, ViewGroup parent, int viewType, int layoutId, MultipleTypesAdapter.ItemSelected itemSelected) {
        switch (viewType) {
            case IMarketItem.LIST_ITEM_BY_MENU_TAB_FEATURED:
                return new ItemByMenuTabFeatured(context, getView(context, parent, R.layout.item_menu_tab_featured, false), itemSelected);
            case IMarketItem.SUB_CATEGORY_LV2:
                return new SubCategoryLv2ViewHolder(context, getView(context, parent, R.layout.item_sub_category, false), itemSelected);
            case IMarketItem.SUB_CATEGORY_LV3:
                return new SubCategoryLv3ViewHolder(context, getView(context, parent, R.layout.item_sub_category_lv3, false), itemSelected);
            // Spotlight and new-opening lists share one holder; viewType is passed on so the
            // holder can tell which list it draws.
            case IMarketItem.LIST_NEW_OPENING:
            case IMarketItem.LIST_SPOTLIGHT:
                return new ShopListViewHolder(context, getView(context, parent, R.layout.item_shop_category, false), itemSelected, viewType);
            case IMarketItem.PROFILE_PRODUCT_ORDER:
                return new ProductOrderViewHolder(context, getView(context, parent, R.layout.item_list_product_order, false), itemSelected);
            case IMarketItem.PROFILE_FILTER:
                return new ProductOrderFilterViewHolder(context, getView(context, parent, R.layout.item_sub_category, false), itemSelected);
            default:
                // Any other viewType gets null instead of an exception.
                return null;
        }
    }
}
