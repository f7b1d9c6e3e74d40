/*
 * Binds one order discount line: the text views for the discount's name and amount. inflate
 * creates the tree and calls bind. bind finds both children under the LinearLayout root, amount
 * first and then name, and constructs the binding or throws, naming the id it could not find.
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
 * Binding for item_order_discount_detail: the name and amount of one order discount.
 */
public final class ItemOrderDiscountDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountName;

  /**
   * All three arguments come from bind, already non-null; the constructor copies references and
   * checks nothing.
   */
  private ItemOrderDiscountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountName) {
    this.rootView = rootView;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountName = tvDiscountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDiscountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) inflates against container, adds the root to it
   * and returns the bound line; passing false skips the addView.
   */
  @NonNull
  public static ItemOrderDiscountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_discount_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDiscountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If tvDiscountAmount is absent, the block ends at once, tvDiscountName is never looked up,
    // and the error names tvDiscountAmount.
    missingId: {
      id = R.id.tvDiscountAmount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscountName;
      TextView tvDiscountName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountName == null) {
        break missingId;
      }

      return new ItemOrderDiscountDetailBinding((LinearLayout) rootView, tvDiscountAmount,
          tvDiscountName);
    }
    // Reached only by a break out of the block above; the successful path returns inside it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
