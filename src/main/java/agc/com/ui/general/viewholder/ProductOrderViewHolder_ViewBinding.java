/*
 * Fills the six view fields of a ProductOrderViewHolder by looking up their ids in the row view.
 * findRequiredViewAsType throws when a view is missing or of another type. The holder is kept so
 * that unbind can null those fields later.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductOrderViewHolder_ViewBinding implements Unbinder {
  private ProductOrderViewHolder target;

  public ProductOrderViewHolder_ViewBinding(ProductOrderViewHolder target, View source) {
    this.target = target;

    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_list_product_order_status, "field 'mOrderStatus'", FontTextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.item_list_product_order_product_name, "field 'mProductName'", FontTextView.class);
    target.mProductImage = Utils.findRequiredViewAsType(source, R.id.item_list_product_order_image, "field 'mProductImage'", SquareImageView.class);
    target.mProductQuantity = Utils.findRequiredViewAsType(source, R.id.item_list_product_order_product_quantity, "field 'mProductQuantity'", FontTextView.class);
    target.mProductPrice = Utils.findRequiredViewAsType(source, R.id.item_list_product_order_product_price, "field 'mProductPrice'", FontTextView.class);
    target.mProductOrderDate = Utils.findRequiredViewAsType(source, R.id.item_list_product_order_date, "field 'mProductOrderDate'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ProductOrderViewHolder target = this.target;
    // unbind works once: it clears target first, so a second call finds null and throws. It then
    // nulls each view field so the holder no longer holds the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderStatus = null;
    target.mProductName = null;
    target.mProductImage = null;
    target.mProductQuantity = null;
    target.mProductPrice = null;
    target.mProductOrderDate = null;
  }
}
