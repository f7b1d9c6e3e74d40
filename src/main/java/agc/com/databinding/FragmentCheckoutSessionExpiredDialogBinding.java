/*
 * Wraps the session-expired dialog layout in one object with typed references to its root, its
 * content layout and two tappable text views, one for going home and one for the shopping cart.
 * Both inflate methods end in bind, and bind can also be called directly on an existing root. bind
 * checks each required child in a fixed order and stops at the first one it cannot find. The
 * resulting instance only holds references; it sets no listeners or text itself.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The fields are final and filled once by the private constructor, so callers can obtain instances
 * only through inflate or bind.
 */
public final class FragmentCheckoutSessionExpiredDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView fragmentCheckoutSessionExpiredDialogBtnGoHome;

  @NonNull
  public final FontTextView fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart;

  @NonNull
  public final RelativeLayout fragmentCheckoutSessionExpiredDialogFlRootLayout;

  @NonNull
  public final LinearLayout fragmentCheckoutSessionExpiredDialogLlContentLayout;

  private FragmentCheckoutSessionExpiredDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fragmentCheckoutSessionExpiredDialogBtnGoHome,
      @NonNull FontTextView fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart,
      @NonNull RelativeLayout fragmentCheckoutSessionExpiredDialogFlRootLayout,
      @NonNull LinearLayout fragmentCheckoutSessionExpiredDialogLlContentLayout) {
    this.rootView = rootView;
    this.fragmentCheckoutSessionExpiredDialogBtnGoHome = fragmentCheckoutSessionExpiredDialogBtnGoHome;
    this.fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart = fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart;
    this.fragmentCheckoutSessionExpiredDialogFlRootLayout = fragmentCheckoutSessionExpiredDialogFlRootLayout;
    this.fragmentCheckoutSessionExpiredDialogLlContentLayout = fragmentCheckoutSessionExpiredDialogLlContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSessionExpiredDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSessionExpiredDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params, with attach fixed to false.
    // Attaching happens explicitly on the next line when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_checkout_session_expired_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSessionExpiredDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order: go home, then shopping cart, then content layout. Each one updates id
    // before searching, so if go home is present but shopping cart is missing, the break leaves id
    // holding the shopping cart id and later checks are skipped.
    missingId: {
      id = R.id.fragment_checkout_session_expired_dialog_btn_go_home;
      FontTextView fragmentCheckoutSessionExpiredDialogBtnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutSessionExpiredDialogBtnGoHome == null) {
        break missingId;
      }

      id = R.id.fragment_checkout_session_expired_dialog_btn_go_shopping_cart;
      FontTextView fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart == null) {
        break missingId;
      }

      // The root-layout reference needs no lookup because it is the root itself, cast to
      // RelativeLayout.
      RelativeLayout fragmentCheckoutSessionExpiredDialogFlRootLayout = (RelativeLayout) rootView;

      id = R.id.fragment_checkout_session_expired_dialog_ll_content_layout;
      LinearLayout fragmentCheckoutSessionExpiredDialogLlContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCheckoutSessionExpiredDialogLlContentLayout == null) {
        break missingId;
      }

      return new FragmentCheckoutSessionExpiredDialogBinding((RelativeLayout) rootView,
          fragmentCheckoutSessionExpiredDialogBtnGoHome,
          fragmentCheckoutSessionExpiredDialogBtnGoShoppingCart,
          fragmentCheckoutSessionExpiredDialogFlRootLayout,
          fragmentCheckoutSessionExpiredDialogLlContentLayout);
    }
    // The label from getResourceName names the view that failed, and a NullPointerException is
    // thrown instead of returning an incomplete binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
