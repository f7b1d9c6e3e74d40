/*
 * Binds the collection-list holder's title, view-more and product list fields to views found by id
 * in the item view. unbind sets them back to null and may be called only once.
 */
package agc.com.theme.home.viewholder.jewelry.collection_list;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderJewelryCollectionList_ViewBinding implements Unbinder {
    private HomeThemeItemsViewHolderJewelryCollectionList target;

    public HomeThemeItemsViewHolderJewelryCollectionList_ViewBinding(HomeThemeItemsViewHolderJewelryCollectionList target, View source) {
        this.target = target;

        // Fails with an exception if the id is missing or the view has another type, so the layout
        // needs all three.
        target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_collection_list_rlv_products, "field 'rlvProducts'", RecyclerView.class);
        target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_collection_list_tv_view_more, "field 'tvViewMore'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_collection_list_tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeThemeItemsViewHolderJewelryCollectionList target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvProducts = null;
        target.tvViewMore = null;
        target.tvTitle = null;
    }
}
