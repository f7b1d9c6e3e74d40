/*
 * Binds the item_gift layout: a RelativeLayout root holding four ImageViews, five TextViews and
 * one FontTextView. The views are reachable only through the final public fields. Those fields are
 * filled once by the private constructor, which only bind calls, and only after all ten lookups
 * succeed. Both inflate overloads produce the view and then call bind, so every creation path
 * applies the same checks.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconExpireDate;

  @NonNull
  public final ImageView iconMoney;

  @NonNull
  public final ImageView iconQuantity;

  @NonNull
  public final ImageView itemGiftIvIcon;

  @NonNull
  public final TextView itemGiftTvExpireDate;

  /**
   * Declared as FontTextView rather than TextView, so the lookup in bind is cast to that class. A
   * view of another class at that id would throw ClassCastException there.
   */
  @NonNull
  public final FontTextView itemGiftTvPoint;

  @NonNull
  public final TextView itemGiftTvPrice;

  @NonNull
  public final TextView itemGiftTvQuantity;

  @NonNull
  public final TextView itemGiftTvTitle;

  @NonNull
  public final TextView itemGiftTvVariantLabel;

  private ItemGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconExpireDate,
      @NonNull ImageView iconMoney, @NonNull ImageView iconQuantity,
      @NonNull ImageView itemGiftIvIcon, @NonNull TextView itemGiftTvExpireDate,
      @NonNull FontTextView itemGiftTvPoint, @NonNull TextView itemGiftTvPrice,
      @NonNull TextView itemGiftTvQuantity, @NonNull TextView itemGiftTvTitle,
      @NonNull TextView itemGiftTvVariantLabel) {
    this.rootView = rootView;
    this.iconExpireDate = iconExpireDate;
    this.iconMoney = iconMoney;
    this.iconQuantity = iconQuantity;
    this.itemGiftIvIcon = itemGiftIvIcon;
    this.itemGiftTvExpireDate = itemGiftTvExpireDate;
    this.itemGiftTvPoint = itemGiftTvPoint;
    this.itemGiftTvPrice = itemGiftTvPrice;
    this.itemGiftTvQuantity = itemGiftTvQuantity;
    this.itemGiftTvTitle = itemGiftTvTitle;
    this.itemGiftTvVariantLabel = itemGiftTvVariantLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root; the views held in the fields all sit beneath it.
    return rootView;
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root rather than parent, which is the view bind
    // expects. Attaching is done by addView below, and that step requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups run in field order, and the first one that fails decides the reported id. For
      // example, if both icon_money and item_gift_tv_title are absent, only icon_money is named.
      id = R.id.icon_expire_date;
      ImageView iconExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (iconExpireDate == null) {
        break missingId;
      }

      id = R.id.icon_money;
      ImageView iconMoney = ViewBindings.findChildViewById(rootView, id);
      if (iconMoney == null) {
        break missingId;
      }

      id = R.id.icon_quantity;
      ImageView iconQuantity = ViewBindings.findChildViewById(rootView, id);
      if (iconQuantity == null) {
        break missingId;
      }

      id = R.id.item_gift_iv_icon;
      ImageView itemGiftIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftIvIcon == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_expire_date;
      TextView itemGiftTvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTvExpireDate == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_point;
      FontTextView itemGiftTvPoint = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTvPoint == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_price;
      TextView itemGiftTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTvPrice == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_quantity;
      TextView itemGiftTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTvQuantity == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_title;
      TextView itemGiftTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTvTitle == null) {
        break missingId;
      }

      id = R.id.item_gift_tv_variant_label;
      TextView itemGiftTvVariantLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemGiftTvVariantLabel == null) {
        break missingId;
      }

      // All ten children are non-null here. The root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ItemGiftBinding((RelativeLayout) rootView, iconExpireDate, iconMoney, iconQuantity,
          itemGiftIvIcon, itemGiftTvExpireDate, itemGiftTvPoint, itemGiftTvPrice, itemGiftTvQuantity,
          itemGiftTvTitle, itemGiftTvVariantLabel);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
