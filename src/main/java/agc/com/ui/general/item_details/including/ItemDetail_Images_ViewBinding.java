/*
 * Resolves the five views of ItemDetail_Images by id, casts each one to its field's type, and
 * clears them again on unbind. The single-argument constructor searches inside the view itself.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemDetail_Images_ViewBinding implements Unbinder {
  private ItemDetail_Images target;

  public ItemDetail_Images_ViewBinding(ItemDetail_Images target) {
    this(target, target);
  }

  /**
   * Each lookup throws if the id is missing from the inflated layout or the view has another type,
   * and the message quotes the field name. Lookups run in field order, so the first failure leaves
   * the later fields unset.
   */
  public ItemDetail_Images_ViewBinding(ItemDetail_Images target, View source) {
    this.target = target;

    target.rlProductDetailImageContainer = Utils.findRequiredViewAsType(source, R.id.rlProductDetailImagesContainer, "field 'rlProductDetailImageContainer'", RelativeLayout.class);
    target.productImages = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_images, "field 'productImages'", ViewPager.class);
    target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tvImageNumber, "field 'tvImageNumber'", TextView.class);
    target.mImagePlaceHolder = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_image_place_holder, "field 'mImagePlaceHolder'", SquareImageView.class);
    target.mIconBeecowSuggest = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_image_icon_beecow_suggest, "field 'mIconBeecowSuggest'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemDetail_Images target = this.target;
    // The first call nulls target, so a second call throws. After unbinding, the target's view
    // fields are all null, so calling bindView would throw a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProductDetailImageContainer = null;
    target.productImages = null;
    target.tvImageNumber = null;
    target.mImagePlaceHolder = null;
    target.mIconBeecowSuggest = null;
  }
}
