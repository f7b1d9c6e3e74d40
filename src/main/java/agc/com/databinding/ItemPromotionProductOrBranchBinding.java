/*
 * Binds a row made of a LinearLayout root holding a CardView, an ImageView and a TextView. Both
 * inflate overloads end in bind. bind looks up the three children below the root in the order
 * card, image, text, and returns an instance only if all three are found.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPromotionProductOrBranchBinding implements ViewBinding {
  /**
   * The private root, reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardViewWrapper;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so every instance comes from bind with all three views non-null.
   */
  private ItemPromotionProductOrBranchBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewWrapper, @NonNull ImageView ivProduct,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cardViewWrapper = cardViewWrapper;
    this.ivProduct = ivProduct;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromotionProductOrBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromotionProductOrBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets its layout params apply while still
    // returning the row root; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_promotion_product_or_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromotionProductOrBranchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card_view_wrapper;
      CardView cardViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cardViewWrapper == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemPromotionProductOrBranchBinding((LinearLayout) rootView, cardViewWrapper,
          ivProduct, tvContent);
    }
    // If iv_product is absent, the card lookup succeeds, id is left at R.id.iv_product, and the
    // message names that id; tv_content is then never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
