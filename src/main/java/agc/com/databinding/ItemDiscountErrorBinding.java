/*
 * Holds the discount type and error detail text views of one discount error row. Both inflate
 * overloads finish in bind, which requires the two children under a LinearLayout root and
 * otherwise throws, naming the id it could not find.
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
 * Binding for item_discount_error: the discount type with its icon and the error lines.
 */
public final class ItemDiscountErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDiscountType;

  @NonNull
  public final TextView tvErrorDetail;

  /**
   * The constructor only stores references; all checks happen in bind beforehand.
   */
  private ItemDiscountErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDiscountType,
      @NonNull TextView tvErrorDetail) {
    this.rootView = rootView;
    this.tvDiscountType = tvDiscountType;
    this.tvErrorDetail = tvErrorDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent without attaching, then added explicitly when
   * attachToParent is true; a null parent works only when attachToParent is false.
   */
  @NonNull
  public static ItemDiscountErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_discount_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Two lookups, each ending the block on null; if tvDiscountType is not found, tvErrorDetail is
    // never searched.
    missingId: {
      id = R.id.tvDiscountType;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      id = R.id.tvErrorDetail;
      TextView tvErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorDetail == null) {
        break missingId;
      }

      return new ItemDiscountErrorBinding((LinearLayout) rootView, tvDiscountType, tvErrorDetail);
    }
    // Only reached through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
