/*
 * Holds typed references to the views of the adapter_redeem_campaign_item layout, whose root is a
 * RelativeLayout with twelve required descendants: three ImageViews, an ImageCardView, seven
 * FontTextViews and an inner LinearLayout. inflate expands the layout and passes its root to bind.
 * bind searches for each view by ID in turn and calls the private constructor only when all are
 * found. Otherwise it throws a NullPointerException carrying the resource name of the first view
 * it could not find.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterRedeemCampaignItemBinding implements ViewBinding {
  /**
   * Root of the inflated item, kept private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adapterCampaignItemItemRoot;

  @NonNull
  public final ImageView icExpiredDate;

  @NonNull
  public final ImageView icLocation;

  @NonNull
  public final ImageCardView ivRedeemCampaignItemImage;

  @NonNull
  public final ImageView pointIcon;

  @NonNull
  public final FontTextView tvRedeemCampaignItemBranchName;

  @NonNull
  public final FontTextView tvRedeemCampaignItemName;

  @NonNull
  public final FontTextView tvRedeemCampaignItemPoint;

  @NonNull
  public final FontTextView tvRedeemCampaignItemPrice;

  @NonNull
  public final FontTextView tvRedeemCampaignItemVariant;

  @NonNull
  public final FontTextView tvRedeemItemAddToCart;

  @NonNull
  public final FontTextView tvRedeemItemExpired;

  /**
   * Only bind calls this. The seven FontTextView arguments share a type, so their order here must
   * stay in step with the call in bind.
   */
  private AdapterRedeemCampaignItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adapterCampaignItemItemRoot, @NonNull ImageView icExpiredDate,
      @NonNull ImageView icLocation, @NonNull ImageCardView ivRedeemCampaignItemImage,
      @NonNull ImageView pointIcon, @NonNull FontTextView tvRedeemCampaignItemBranchName,
      @NonNull FontTextView tvRedeemCampaignItemName,
      @NonNull FontTextView tvRedeemCampaignItemPoint,
      @NonNull FontTextView tvRedeemCampaignItemPrice,
      @NonNull FontTextView tvRedeemCampaignItemVariant,
      @NonNull FontTextView tvRedeemItemAddToCart,
      @NonNull FontTextView tvRedeemItemExpired) {
    this.rootView = rootView;
    this.adapterCampaignItemItemRoot = adapterCampaignItemItemRoot;
    this.icExpiredDate = icExpiredDate;
    this.icLocation = icLocation;
    this.ivRedeemCampaignItemImage = ivRedeemCampaignItemImage;
    this.pointIcon = pointIcon;
    this.tvRedeemCampaignItemBranchName = tvRedeemCampaignItemBranchName;
    this.tvRedeemCampaignItemName = tvRedeemCampaignItemName;
    this.tvRedeemCampaignItemPoint = tvRedeemCampaignItemPoint;
    this.tvRedeemCampaignItemPrice = tvRedeemCampaignItemPrice;
    this.tvRedeemCampaignItemVariant = tvRedeemCampaignItemVariant;
    this.tvRedeemItemAddToCart = tvRedeemItemAddToCart;
    this.tvRedeemItemExpired = tvRedeemItemExpired;
  }

  /**
   * Gives back the RelativeLayout that bind was handed, already typed.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static AdapterRedeemCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedeemCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so that it returns the layout root rather than the
    // parent. Attaching, if asked for, is done by addView below and then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_redeem_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a view inflated by other code, as long as it holds every required ID below it
   * and its root is a RelativeLayout.
   */
  @NonNull
  public static AdapterRedeemCampaignItemBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup returning null breaks out of this block, with id still naming that view.
    missingId: {
      // Despite its name, this LinearLayout is searched for under the root, not taken from
      // rootView.
      id = R.id.adapter_campaign_item_item_root;
      LinearLayout adapterCampaignItemItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (adapterCampaignItemItemRoot == null) {
        break missingId;
      }

      id = R.id.ic_expired_date;
      ImageView icExpiredDate = ViewBindings.findChildViewById(rootView, id);
      if (icExpiredDate == null) {
        break missingId;
      }

      id = R.id.icLocation;
      ImageView icLocation = ViewBindings.findChildViewById(rootView, id);
      if (icLocation == null) {
        break missingId;
      }

      id = R.id.iv_redeem_campaign_item_image;
      ImageCardView ivRedeemCampaignItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRedeemCampaignItemImage == null) {
        break missingId;
      }

      id = R.id.pointIcon;
      ImageView pointIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIcon == null) {
        break missingId;
      }

      id = R.id.tv_redeem_campaign_item_branch_name;
      FontTextView tvRedeemCampaignItemBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCampaignItemBranchName == null) {
        break missingId;
      }

      id = R.id.tv_redeem_campaign_item_name;
      FontTextView tvRedeemCampaignItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCampaignItemName == null) {
        break missingId;
      }

      id = R.id.tv_redeem_campaign_item_point;
      FontTextView tvRedeemCampaignItemPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCampaignItemPoint == null) {
        break missingId;
      }

      id = R.id.tv_redeem_campaign_item_price;
      FontTextView tvRedeemCampaignItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCampaignItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_redeem_campaign_item_variant;
      FontTextView tvRedeemCampaignItemVariant = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemCampaignItemVariant == null) {
        break missingId;
      }

      id = R.id.tv_redeem_item_add_to_cart;
      FontTextView tvRedeemItemAddToCart = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemItemAddToCart == null) {
        break missingId;
      }

      id = R.id.tv_redeem_item_expired;
      FontTextView tvRedeemItemExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvRedeemItemExpired == null) {
        break missingId;
      }

      // The RelativeLayout cast is checked only here, after every lookup has succeeded.
      return new AdapterRedeemCampaignItemBinding((RelativeLayout) rootView,
          adapterCampaignItemItemRoot, icExpiredDate, icLocation, ivRedeemCampaignItemImage,
          pointIcon, tvRedeemCampaignItemBranchName, tvRedeemCampaignItemName,
          tvRedeemCampaignItemPoint, tvRedeemCampaignItemPrice, tvRedeemCampaignItemVariant,
          tvRedeemItemAddToCart, tvRedeemItemExpired);
    }
    // Example: if tv_redeem_item_expired is the only absent view, all earlier lookups pass and the
    // last one breaks, so the message ends with id/tv_redeem_item_expired.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
