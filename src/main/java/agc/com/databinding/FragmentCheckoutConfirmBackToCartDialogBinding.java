/*
 * Turns the back-to-cart confirmation layout into one object with typed references to its views.
 * Callers either inflate the layout through an inflate method, which ends in bind, or call bind on
 * a root they already have. bind looks up each required child by id and builds the instance only
 * when every one is present. The instance then exposes the root and each child as final fields,
 * and getRoot returns the same view that the root-layout field holds.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCheckoutConfirmBackToCartDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentBackToCartDialogBtnGoShoppingCart;

  @NonNull
  public final RelativeLayout fragmentBackToCartDialogFlRootLayout;

  @NonNull
  public final LinearLayout fragmentBackToCartDialogLlContentLayout;

  @NonNull
  public final FontTextView fragmentBackToCartDialogTvDetail;

  private FragmentCheckoutConfirmBackToCartDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentBackToCartDialogBtnGoShoppingCart,
      @NonNull RelativeLayout fragmentBackToCartDialogFlRootLayout,
      @NonNull LinearLayout fragmentBackToCartDialogLlContentLayout,
      @NonNull FontTextView fragmentBackToCartDialogTvDetail) {
    this.rootView = rootView;
    this.fragmentBackToCartDialogBtnGoShoppingCart = fragmentBackToCartDialogBtnGoShoppingCart;
    this.fragmentBackToCartDialogFlRootLayout = fragmentBackToCartDialogFlRootLayout;
    this.fragmentBackToCartDialogLlContentLayout = fragmentBackToCartDialogLlContentLayout;
    this.fragmentBackToCartDialogTvDetail = fragmentBackToCartDialogTvDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutConfirmBackToCartDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached,
    // so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutConfirmBackToCartDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent but keeps the root detached. addView below attaches it only when requested, and bind
    // then runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_checkout_confirm_back_to_cart_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutConfirmBackToCartDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming that view. For example, if the button is found but the content layout is not, the
    // message names the content layout id.
    missingId: {
      id = R.id.fragment_back_to_cart_dialog_btn_go_shopping_cart;
      Button fragmentBackToCartDialogBtnGoShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackToCartDialogBtnGoShoppingCart == null) {
        break missingId;
      }

      // The root-layout field is the root itself rather than a looked-up child, so rootView must
      // be a RelativeLayout or this cast throws ClassCastException.
      RelativeLayout fragmentBackToCartDialogFlRootLayout = (RelativeLayout) rootView;

      id = R.id.fragment_back_to_cart_dialog_ll_content_layout;
      LinearLayout fragmentBackToCartDialogLlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackToCartDialogLlContentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_back_to_cart_dialog_tv_detail;
      FontTextView fragmentBackToCartDialogTvDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackToCartDialogTvDetail == null) {
        break missingId;
      }

      return new FragmentCheckoutConfirmBackToCartDialogBinding((RelativeLayout) rootView,
          fragmentBackToCartDialogBtnGoShoppingCart, fragmentBackToCartDialogFlRootLayout,
          fragmentBackToCartDialogLlContentLayout, fragmentBackToCartDialogTvDetail);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the throw
    // means a binding is never returned with a child missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
