/*
 * Binds the shopping cart branch header row: a LinearLayout root with an avatar image, a
 * select-all image button, an inner root layout, a top spacing view and the branch name text. The
 * inflate overloads build the header detached, optionally attach it, and delegate to bind. bind
 * looks up the five children in order and constructs the binding only if none is missing;
 * otherwise it throws with the first missing id. The private constructor keeps bind as the only
 * way to obtain an instance.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutShoppingCartBranchHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView layoutShoppingCartBranchHeaderAvatar;

  /**
   * Declared as AppCompatImageView, narrower than the ImageView avatar, so the layout's view under
   * this id must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatImageView layoutShoppingCartBranchHeaderBtnSelectAll;

  /**
   * Resolved by id among the root's descendants, so despite its name it is a separate view from
   * the rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayout layoutShoppingCartBranchHeaderRootLayout;

  /**
   * Typed as a plain View; bind checks only that a view with this id exists.
   */
  @NonNull
  public final View layoutShoppingCartBranchHeaderTopSpacing;

  @NonNull
  public final FontTextView layoutShoppingCartBranchHeaderTvBranchName;

  private LayoutShoppingCartBranchHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView layoutShoppingCartBranchHeaderAvatar,
      @NonNull AppCompatImageView layoutShoppingCartBranchHeaderBtnSelectAll,
      @NonNull LinearLayout layoutShoppingCartBranchHeaderRootLayout,
      @NonNull View layoutShoppingCartBranchHeaderTopSpacing,
      @NonNull FontTextView layoutShoppingCartBranchHeaderTvBranchName) {
    this.rootView = rootView;
    this.layoutShoppingCartBranchHeaderAvatar = layoutShoppingCartBranchHeaderAvatar;
    this.layoutShoppingCartBranchHeaderBtnSelectAll = layoutShoppingCartBranchHeaderBtnSelectAll;
    this.layoutShoppingCartBranchHeaderRootLayout = layoutShoppingCartBranchHeaderRootLayout;
    this.layoutShoppingCartBranchHeaderTopSpacing = layoutShoppingCartBranchHeaderTopSpacing;
    this.layoutShoppingCartBranchHeaderTvBranchName = layoutShoppingCartBranchHeaderTvBranchName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShoppingCartBranchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShoppingCartBranchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attachment is done by addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_shopping_cart_branch_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShoppingCartBranchHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the field order, so if both the avatar and the branch name are missing, the
    // avatar's id is reported because the break happens on the first null.
    missingId: {
      id = R.id.layout_shopping_cart_branch_header_avatar;
      ImageView layoutShoppingCartBranchHeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartBranchHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_branch_header_btn_select_all;
      AppCompatImageView layoutShoppingCartBranchHeaderBtnSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartBranchHeaderBtnSelectAll == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_branch_header_root_layout;
      LinearLayout layoutShoppingCartBranchHeaderRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartBranchHeaderRootLayout == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_branch_header_top_spacing;
      View layoutShoppingCartBranchHeaderTopSpacing = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartBranchHeaderTopSpacing == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart_branch_header_tv_branch_name;
      FontTextView layoutShoppingCartBranchHeaderTvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingCartBranchHeaderTvBranchName == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, after all five children were found.
      return new LayoutShoppingCartBranchHeaderBinding((LinearLayout) rootView,
          layoutShoppingCartBranchHeaderAvatar, layoutShoppingCartBranchHeaderBtnSelectAll,
          layoutShoppingCartBranchHeaderRootLayout, layoutShoppingCartBranchHeaderTopSpacing,
          layoutShoppingCartBranchHeaderTvBranchName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
