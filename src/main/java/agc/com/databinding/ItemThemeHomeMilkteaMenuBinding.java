/*
 * Wraps an inflated menu item whose root is a LinearLayout and exposes three of its children: a
 * RecyclerView, a title text and a rectangle view. The inflate methods create the tree from the
 * menu layout and hand the root to bind. bind resolves the children by id in a fixed order and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemThemeHomeMilkteaMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. A non-LinearLayout root fails at the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemThemeHomeMilkteaMenuRlvMenus;

  @NonNull
  public final FontTextView itemThemeHomeMilkteaMenuTvTitle;

  @NonNull
  public final View itemThemeHomeMilkteaMenuViewRectangle;

  /**
   * Only bind calls this, after every view has been found.
   */
  private ItemThemeHomeMilkteaMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemThemeHomeMilkteaMenuRlvMenus,
      @NonNull FontTextView itemThemeHomeMilkteaMenuTvTitle,
      @NonNull View itemThemeHomeMilkteaMenuViewRectangle) {
    this.rootView = rootView;
    this.itemThemeHomeMilkteaMenuRlvMenus = itemThemeHomeMilkteaMenuRlvMenus;
    this.itemThemeHomeMilkteaMenuTvTitle = itemThemeHomeMilkteaMenuTvTitle;
    this.itemThemeHomeMilkteaMenuViewRectangle = itemThemeHomeMilkteaMenuViewRectangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemeHomeMilkteaMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent to the inflater only for layout params. The root is attached afterwards
   * through addView, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemThemeHomeMilkteaMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_home_milktea_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView is checked first, then the title, then the rectangle. If both the title and
   * the rectangle are missing, the error names the title.
   */
  @NonNull
  public static ItemThemeHomeMilkteaMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_theme_home_milktea_menu_rlv_menus;
      RecyclerView itemThemeHomeMilkteaMenuRlvMenus = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaMenuRlvMenus == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_menu_tv_title;
      FontTextView itemThemeHomeMilkteaMenuTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaMenuTvTitle == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_menu_view_rectangle;
      View itemThemeHomeMilkteaMenuViewRectangle = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaMenuViewRectangle == null) {
        break missingId;
      }

      return new ItemThemeHomeMilkteaMenuBinding((LinearLayout) rootView,
          itemThemeHomeMilkteaMenuRlvMenus, itemThemeHomeMilkteaMenuTvTitle,
          itemThemeHomeMilkteaMenuViewRectangle);
    }
    // Looks up the resource name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
