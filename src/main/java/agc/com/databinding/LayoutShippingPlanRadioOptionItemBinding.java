/*
 * Binds one shipping plan option row: a LinearLayout root holding a radio button, the plan's name,
 * original price, price and extra text, a container layout and a separator view. The inflate
 * overloads create the row detached, optionally add it to a parent, and pass it to bind. bind
 * looks up all seven children by id and returns a binding only when each is present. Every field
 * is final and set once through the private constructor, so a binding keeps pointing at the views
 * of the row it was built from.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShippingPlanRadioOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton layoutShippingPlanRadioOptionItemRbPlanName;

  @NonNull
  public final TextView layoutShippingPlanRadioOptionItemTvPlanName;

  @NonNull
  public final TextView layoutShippingPlanRadioOptionItemTvPlanOriginalPrice;

  /**
   * Uses the project's FontTextView type, so the layout must declare this view as that class or a
   * subclass for the typed lookup to succeed.
   */
  @NonNull
  public final FontTextView layoutShippingPlanRadioOptionItemTvPlanPrice;

  @NonNull
  public final TextView layoutShippingPlanRadioOptionItemTvPlanText;

  /**
   * Found by its own id among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout layoutShippingPlanRadioOptionItemView;

  /**
   * Typed as a plain View, so any view class in the layout satisfies it; bind checks only that it
   * is present.
   */
  @NonNull
  public final View vLine;

  private LayoutShippingPlanRadioOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton layoutShippingPlanRadioOptionItemRbPlanName,
      @NonNull TextView layoutShippingPlanRadioOptionItemTvPlanName,
      @NonNull TextView layoutShippingPlanRadioOptionItemTvPlanOriginalPrice,
      @NonNull FontTextView layoutShippingPlanRadioOptionItemTvPlanPrice,
      @NonNull TextView layoutShippingPlanRadioOptionItemTvPlanText,
      @NonNull LinearLayout layoutShippingPlanRadioOptionItemView, @NonNull View vLine) {
    this.rootView = rootView;
    this.layoutShippingPlanRadioOptionItemRbPlanName = layoutShippingPlanRadioOptionItemRbPlanName;
    this.layoutShippingPlanRadioOptionItemTvPlanName = layoutShippingPlanRadioOptionItemTvPlanName;
    this.layoutShippingPlanRadioOptionItemTvPlanOriginalPrice = layoutShippingPlanRadioOptionItemTvPlanOriginalPrice;
    this.layoutShippingPlanRadioOptionItemTvPlanPrice = layoutShippingPlanRadioOptionItemTvPlanPrice;
    this.layoutShippingPlanRadioOptionItemTvPlanText = layoutShippingPlanRadioOptionItemTvPlanText;
    this.layoutShippingPlanRadioOptionItemView = layoutShippingPlanRadioOptionItemView;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShippingPlanRadioOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The row is inflated against parent for its layout parameters but not attached. When
   * attachToParent is true, addView attaches it, which requires parent to be non-null.
   */
  @NonNull
  public static LayoutShippingPlanRadioOptionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_shipping_plan_radio_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShippingPlanRadioOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so when a view is missing the break leaves id naming
    // exactly that view. For example, a missing original-price text yields a message ending in
    // "id/layout_shipping_plan_radio_option_item_tv_plan_original_price".
    missingId: {
      id = R.id.layout_shipping_plan_radio_option_item_rb_plan_name;
      RadioButton layoutShippingPlanRadioOptionItemRbPlanName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemRbPlanName == null) {
        break missingId;
      }

      id = R.id.layout_shipping_plan_radio_option_item_tv_plan_name;
      TextView layoutShippingPlanRadioOptionItemTvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemTvPlanName == null) {
        break missingId;
      }

      id = R.id.layout_shipping_plan_radio_option_item_tv_plan_original_price;
      TextView layoutShippingPlanRadioOptionItemTvPlanOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemTvPlanOriginalPrice == null) {
        break missingId;
      }

      id = R.id.layout_shipping_plan_radio_option_item_tv_plan_price;
      FontTextView layoutShippingPlanRadioOptionItemTvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemTvPlanPrice == null) {
        break missingId;
      }

      id = R.id.layout_shipping_plan_radio_option_item_tv_plan_text;
      TextView layoutShippingPlanRadioOptionItemTvPlanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemTvPlanText == null) {
        break missingId;
      }

      id = R.id.layout_shipping_plan_radio_option_item_view;
      LinearLayout layoutShippingPlanRadioOptionItemView = ViewBindings.findChildViewById(rootView, id);
      if (layoutShippingPlanRadioOptionItemView == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; it is done only after every child has been found.
      return new LayoutShippingPlanRadioOptionItemBinding((LinearLayout) rootView,
          layoutShippingPlanRadioOptionItemRbPlanName, layoutShippingPlanRadioOptionItemTvPlanName,
          layoutShippingPlanRadioOptionItemTvPlanOriginalPrice, layoutShippingPlanRadioOptionItemTvPlanPrice,
          layoutShippingPlanRadioOptionItemTvPlanText, layoutShippingPlanRadioOptionItemView, vLine);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message can be
    // read without an id table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
