/*
 * Wraps the inflated checkout shopping cart layout and keeps direct references to its required
 * child views, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * and bind can also be called on a view tree that already exists. bind resolves every view by id
 * in a fixed order and throws on the first one it cannot find. Only when all lookups succeed does
 * it build the binding, whose getRoot returns the top ConstraintLayout.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityCheckoutShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final LinearLayout llEarningPoint;

  @NonNull
  public final RecyclerView rvCheckout;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final FontTextView tvDescriptionEarningPoint;

  @NonNull
  public final FontTextView tvPreventInteractDueToPaymentOnline;

  @NonNull
  public final FontTextView tvTotalAmountLabel;

  @NonNull
  public final TextView tvTotalAmountValue;

  private ActivityCheckoutShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBasicBinding actionBar, @NonNull ConstraintLayout clBottom,
      @NonNull LinearLayout llEarningPoint, @NonNull RecyclerView rvCheckout,
      @NonNull TextView tvCheckout, @NonNull FontTextView tvDescriptionEarningPoint,
      @NonNull FontTextView tvPreventInteractDueToPaymentOnline,
      @NonNull FontTextView tvTotalAmountLabel, @NonNull TextView tvTotalAmountValue) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clBottom = clBottom;
    this.llEarningPoint = llEarningPoint;
    this.rvCheckout = rvCheckout;
    this.tvCheckout = tvCheckout;
    this.tvDescriptionEarningPoint = tvDescriptionEarningPoint;
    this.tvPreventInteractDueToPaymentOnline = tvPreventInteractDueToPaymentOnline;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.tvTotalAmountValue = tvTotalAmountValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view object that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can build the root's layout
    // params from it without adding the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_checkout_shopping_cart, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckoutShoppingCartBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // actionBar is an included layout, so its child views are bound through
      // ActionBarBasicBinding.bind. The nested binding is stored instead of the plain view.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.clBottom;
      // findChildViewById is generic, so its result is cast to ConstraintLayout at this
      // assignment. A view with this id but a different class throws ClassCastException here
      // rather than yielding null.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.llEarningPoint;
      LinearLayout llEarningPoint = ViewBindings.findChildViewById(rootView, id);
      if (llEarningPoint == null) {
        break missingId;
      }

      id = R.id.rvCheckout;
      RecyclerView rvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckout == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      TextView tvCheckout = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEarningPoint;
      FontTextView tvDescriptionEarningPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEarningPoint == null) {
        break missingId;
      }

      id = R.id.tvPreventInteractDueToPaymentOnline;
      FontTextView tvPreventInteractDueToPaymentOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvPreventInteractDueToPaymentOnline == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountLabel;
      FontTextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountValue;
      TextView tvTotalAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountValue == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityCheckoutShoppingCartBinding((ConstraintLayout) rootView, binding_actionBar,
          clBottom, llEarningPoint, rvCheckout, tvCheckout, tvDescriptionEarningPoint,
          tvPreventInteractDueToPaymentOnline, tvTotalAmountLabel, tvTotalAmountValue);
    }
    // getResourceName turns the saved id into its full package:id/name form, so the message names
    // the absent view. For example, if the RecyclerView lookup was the first to fail, the message
    // ends in id/rvCheckout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
