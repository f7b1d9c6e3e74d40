/*
 * Binds the shopping cart branch footer, a LinearLayout whose only looked-up child is a
 * FontTextView for the point text. inflate creates the footer, optionally attaches it, and passes
 * it to bind. bind reuses the root as the footer-root field and throws if the text view is absent.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShoppingCartBranchFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout layoutShoppingCartBranchFooterRoot;

  @NonNull
  public final FontTextView layoutShoppingCartBranchFooterTvPoint;

  private LayoutShoppingCartBranchFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutShoppingCartBranchFooterRoot,
      @NonNull FontTextView layoutShoppingCartBranchFooterTvPoint) {
    this.rootView = rootView;
    this.layoutShoppingCartBranchFooterRoot = layoutShoppingCartBranchFooterRoot;
    this.layoutShoppingCartBranchFooterTvPoint = layoutShoppingCartBranchFooterTvPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCartBranchFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartBranchFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_shopping_cart_branch_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartBranchFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before the text view is searched for.
      LinearLayout layoutShoppingCartBranchFooterRoot = (LinearLayout) rootView;

      id = R.id.layout_shopping_cart_branch_footer_tv_point;
      FontTextView layoutShoppingCartBranchFooterTvPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartBranchFooterTvPoint == null) {
        break missingId;
      }

      return new LayoutShoppingCartBranchFooterBinding((LinearLayout) rootView,
          layoutShoppingCartBranchFooterRoot, layoutShoppingCartBranchFooterTvPoint);
    }
    // Only the point text view can be missing, so the message always ends in
    // "id/layout_shopping_cart_branch_footer_tv_point".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
