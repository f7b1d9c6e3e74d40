/*
 * Connects the product media row holder to its layout: the constructor finds the pager,
 * placeholder and badge views by id, checks their types, and stores them in the holder. unbind
 * nulls those fields and its own holder reference.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MarketSquareViewPager;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailImageViewHolder_ViewBinding implements Unbinder {
    private ProductDetailImageViewHolder target;

    public ProductDetailImageViewHolder_ViewBinding(ProductDetailImageViewHolder target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the given type.
        target.productImages = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_images, "field 'productImages'", MarketSquareViewPager.class);
        target.mImagePlaceHolder = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_image_place_holder, "field 'mImagePlaceHolder'", SquareImageView.class);
        target.mIconBeecowSuggest = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_image_icon_beecow_suggest, "field 'mIconBeecowSuggest'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductDetailImageViewHolder target = this.target;
        // Unbinding twice throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImages = null;
        target.mImagePlaceHolder = null;
        target.mIconBeecowSuggest = null;
    }
}
