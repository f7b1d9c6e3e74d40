/*
 * Binds a discount code error group: a discount type text and a RecyclerView. bind resolves both
 * children under the LinearLayout root and builds the binding; inflate creates the tree and then
 * calls bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_list_discount_code_error: the discount type with its icon and the list of
 * discount code errors.
 */
public final class ItemListDiscountCodeErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; the binding sets no adapter or layout manager, so the caller must
   * supply both before rv shows any rows.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvDiscountType;

  private ItemListDiscountCodeErrorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
      @NonNull TextView tvDiscountType) {
    this.rootView = rootView;
    this.rv = rv;
    this.tvDiscountType = tvDiscountType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDiscountCodeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ItemListDiscountCodeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_discount_code_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDiscountCodeErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // rv is found first; if rv is absent, the search stops before tvDiscountType is tried, leaving
    // id at R.id.rv for the error message.
    missingId: {
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvDiscountType;
      TextView tvDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountType == null) {
        break missingId;
      }

      // The root cast runs last, after both lookups have succeeded.
      return new ItemListDiscountCodeErrorBinding((LinearLayout) rootView, rv, tvDiscountType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
