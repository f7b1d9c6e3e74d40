/*
 * Wraps the empty-cart layout and its single required view, tvBuyNow. inflate creates the tree and
 * hands the root to bind, which returns a binding only if tvBuyNow is found under that root and
 * throws otherwise. getRoot gives the root back for the caller to show or attach.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_shopping_cart_empty: the empty-cart message and the buy-now button, whose
 * background must be a shape (the fragment recolours it as a GradientDrawable).
 */
public final class LayoutShoppingCartEmptyBinding implements ViewBinding {
  /**
   * Must be a LinearLayout: bind casts its argument without checking, so another root type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuyNow;

  private LayoutShoppingCartEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuyNow) {
    this.rootView = rootView;
    this.tvBuyNow = tvBuyNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCartEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so bind gets the layout's own root; attaching, when asked
    // for, is done by hand on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shopping_cart_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvBuyNow;
      TextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      return new LayoutShoppingCartEmptyBinding((LinearLayout) rootView, tvBuyNow);
    }
    // Reached only through the break, with id still R.id.tvBuyNow, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
