/*
 * Holds typed references to the views of one shopping-cart product row whose root is a
 * SwipeLayout, so callers can reach the checkbox, quantity control, price texts and the other
 * parts without their own lookups. Both inflate overloads lead into bind. bind finds each child by
 * id below the root in a fixed order. It then either builds an instance holding all twenty-five
 * children or throws, naming the first id it could not find. The fields are set once in the
 * constructor and never reassigned, so an instance stays tied to the view tree it was bound to.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.widget.QuantityView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

public final class ItemProductItemShopCartNewBinding
    implements ViewBinding {
  /**
   * The bound root, kept private and exposed only through getRoot; bind fills it by casting the
   * given view to SwipeLayout, so a root of any other type fails at that cast.
   */
  @NonNull
  private final SwipeLayout rootView;

  /**
   * Each public field is a child found by bind; none can be null, because the constructor is
   * reached only after every lookup has returned a view.
   */
  @NonNull
  public final CheckBox cbxSelect;

  @NonNull
  public final RelativeLayout dragView;

  /**
   * A layout guideline, bound like the visible children even though it only serves to position
   * other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconRedeemGift;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SquareImageView ivProductImage;

  @NonNull
  public final LinearLayout llBxgyHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayoutCompat llTotalPrice;

  @NonNull
  public final QuantityView qvQuantity;

  @NonNull
  public final RelativeLayout rlRedeemGift;

  @NonNull
  public final TextView tvAddEditPromotion;

  @NonNull
  public final TextView tvBxGyName;

  @NonNull
  public final TextView tvInsufficientError;

  @NonNull
  public final TextView tvItemDeleted;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvRedeemGift;

  @NonNull
  public final TextView tvSellingPrice;

  @NonNull
  public final TextView tvSellingPriceAfterDiscount;

  @NonNull
  public final TextView tvSellingPriceXQuantity;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvVariation;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument in the field of
   * the same name.
   */
  private ItemProductItemShopCartNewBinding(@NonNull SwipeLayout rootView,
      @NonNull CheckBox cbxSelect, @NonNull RelativeLayout dragView, @NonNull Guideline guideline,
      @NonNull ImageView iconRedeemGift, @NonNull ImageView ivDelete,
      @NonNull SquareImageView ivProductImage, @NonNull LinearLayout llBxgyHeader,
      @NonNull LinearLayout llContent, @NonNull LinearLayoutCompat llTotalPrice,
      @NonNull QuantityView qvQuantity, @NonNull RelativeLayout rlRedeemGift,
      @NonNull TextView tvAddEditPromotion, @NonNull TextView tvBxGyName,
      @NonNull TextView tvInsufficientError, @NonNull TextView tvItemDeleted,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName, @NonNull TextView tvPromo,
      @NonNull TextView tvRedeemGift, @NonNull TextView tvSellingPrice,
      @NonNull TextView tvSellingPriceAfterDiscount, @NonNull TextView tvSellingPriceXQuantity,
      @NonNull TextView tvSku, @NonNull TextView tvUnit, @NonNull TextView tvVariation) {
    this.rootView = rootView;
    this.cbxSelect = cbxSelect;
    this.dragView = dragView;
    this.guideline = guideline;
    this.iconRedeemGift = iconRedeemGift;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.llBxgyHeader = llBxgyHeader;
    this.llContent = llContent;
    this.llTotalPrice = llTotalPrice;
    this.qvQuantity = qvQuantity;
    this.rlRedeemGift = rlRedeemGift;
    this.tvAddEditPromotion = tvAddEditPromotion;
    this.tvBxGyName = tvBxGyName;
    this.tvInsufficientError = tvInsufficientError;
    this.tvItemDeleted = tvItemDeleted;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvPromo = tvPromo;
    this.tvRedeemGift = tvRedeemGift;
    this.tvSellingPrice = tvSellingPrice;
    this.tvSellingPriceAfterDiscount = tvSellingPriceAfterDiscount;
    this.tvSellingPriceXQuantity = tvSellingPriceXQuantity;
    this.tvSku = tvSku;
    this.tvUnit = tvUnit;
    this.tvVariation = tvVariation;
  }

  /**
   * Narrows ViewBinding's getRoot to SwipeLayout, so callers can use the swipe layout's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemProductItemShopCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added to it
   * with addView.
   */
  @NonNull
  public static ItemProductItemShopCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, but returns
    // the row's own root rather than the parent, which is the view bind has to search.
    View root = inflater.inflate(R.layout.item_product_item_shop_cart_new, parent, false);
    // Attaching happens after inflation and before binding, so the row is already in the parent
    // when bind runs; bind itself does not depend on that.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be the SwipeLayout root itself: lookups search below it, and the final
   * cast requires that type.
   */
  @NonNull
  public static ItemProductItemShopCartNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the constructor call and leaving
    // id set to the missing view; views after it are never checked.
    missingId: {
      id = R.id.cbxSelect;
      CheckBox cbxSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbxSelect == null) {
        break missingId;
      }

      id = R.id.dragView;
      RelativeLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iconRedeemGift;
      ImageView iconRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (iconRedeemGift == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      SquareImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.llBxgyHeader;
      LinearLayout llBxgyHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBxgyHeader == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llTotalPrice;
      LinearLayoutCompat llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      id = R.id.qvQuantity;
      QuantityView qvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (qvQuantity == null) {
        break missingId;
      }

      id = R.id.rlRedeemGift;
      RelativeLayout rlRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (rlRedeemGift == null) {
        break missingId;
      }

      id = R.id.tvAddEditPromotion;
      TextView tvAddEditPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEditPromotion == null) {
        break missingId;
      }

      id = R.id.tvBxGyName;
      TextView tvBxGyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBxGyName == null) {
        break missingId;
      }

      // The resource id is tv_insufficient_error while the field is tvInsufficientError; the
      // lookup follows the id, so it is the layout's id spelling that must match this constant.
      id = R.id.tv_insufficient_error;
      TextView tvInsufficientError = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficientError == null) {
        break missingId;
      }

      id = R.id.tvItemDeleted;
      TextView tvItemDeleted = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDeleted == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvRedeemGift;
      TextView tvRedeemGift = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemGift == null) {
        break missingId;
      }

      id = R.id.tvSellingPrice;
      TextView tvSellingPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPrice == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceAfterDiscount;
      TextView tvSellingPriceAfterDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceAfterDiscount == null) {
        break missingId;
      }

      id = R.id.tvSellingPriceXQuantity;
      TextView tvSellingPriceXQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPriceXQuantity == null) {
        break missingId;
      }

      // As with tv_insufficient_error, the id uses underscores while the field tvSku does not.
      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvVariation;
      TextView tvVariation = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast to SwipeLayout
      // throws ClassCastException if the root is of another type.
      return new ItemProductItemShopCartNewBinding((SwipeLayout) rootView, cbxSelect, dragView,
          guideline, iconRedeemGift, ivDelete, ivProductImage, llBxgyHeader, llContent,
          llTotalPrice, qvQuantity, rlRedeemGift, tvAddEditPromotion, tvBxGyName,
          tvInsufficientError, tvItemDeleted, tvPrice, tvProductName, tvPromo, tvRedeemGift,
          tvSellingPrice, tvSellingPriceAfterDiscount, tvSellingPriceXQuantity, tvSku, tvUnit,
          tvVariation);
    }
    // Turns the numeric id into its resource name for a readable message. For example, if only
    // tvPromo is absent, the first seventeen lookups succeed, id holds R.id.tvPromo, and the
    // message ends with id/tvPromo.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, so callers are not forced
    // to catch it, and the failure shows at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
