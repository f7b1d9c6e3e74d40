/*
 * Binds the item_product_detail_item_desc_combo_promotion layout, a LinearLayout root with one
 * required TextView child, and exposes that child as tvTextItem. The no-parent inflate delegates
 * to the three-argument one, which inflates, optionally attaches, and passes the root to bind for
 * the lookup.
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

public final class ItemProductDetailItemDescComboPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTextItem;

  private ItemProductDetailItemDescComboPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTextItem) {
    this.rootView = rootView;
    this.tvTextItem = tvTextItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailItemDescComboPromotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailItemDescComboPromotionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, so the single addView below is the only
    // attachment and cannot happen twice.
    View root = inflater.inflate(R.layout.item_product_detail_item_desc_combo_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailItemDescComboPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvTextItem;
      TextView tvTextItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTextItem == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout; any other root type
      // throws ClassCastException even after the text view was found.
      return new ItemProductDetailItemDescComboPromotionBinding((LinearLayout) rootView, tvTextItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
