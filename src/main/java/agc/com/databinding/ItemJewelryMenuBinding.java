/*
 * Binds the item_jewelry_menu layout, a LinearLayout root holding one FontTextView,
 * itemJewelryMenuTvName. inflate builds the tree, and bind finds that view by ID or throws a
 * NullPointerException naming the ID.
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

public final class ItemJewelryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemJewelryMenuTvName;

  private ItemJewelryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemJewelryMenuTvName) {
    this.rootView = rootView;
    this.itemJewelryMenuTvName = itemJewelryMenuTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJewelryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJewelryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. The addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_jewelry_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJewelryMenuBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block or id variable. The constant is used directly
    // in both the search and the error message.
    FontTextView itemJewelryMenuTvName =
        ViewBindings.findChildViewById(rootView, R.id.item_jewelry_menu_tv_name);
    if (itemJewelryMenuTvName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.item_jewelry_menu_tv_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after the
    // lookup has succeeded.
    return new ItemJewelryMenuBinding((LinearLayout) rootView, itemJewelryMenuTvName);
  }
}
