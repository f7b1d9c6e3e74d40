/*
 * Binds the minus and plus buttons and the quantity field of a layout that is inflated straight
 * into an existing parent. Unlike the other bindings, inflate attaches the layout's children to
 * the given parent and then binds the parent itself. As a result getRoot returns that parent, and
 * there is no detached variant.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for quantity_view, a merge layout that QuantityView inflates into itself: minus
 * button, quantity input and plus button.
 */
public final class QuantityViewBinding implements ViewBinding {
  /**
   * A plain View, not cast: for this layout the root is whatever parent was passed to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final EditText edtQuantity;

  private QuantityViewBinding(@NonNull View rootView, @NonNull ImageView btnMinus,
      @NonNull ImageView btnPlus, @NonNull EditText edtQuantity) {
    this.rootView = rootView;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.edtQuantity = edtQuantity;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuantityViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // NonNull is only an annotation; this check makes a null parent fail at once with a message
    // naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to parent, which is why the next line
    // binds parent and not a returned child.
    inflater.inflate(R.layout.quantity_view, parent);
    return bind(parent);
  }

  @NonNull
  public static QuantityViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btnMinus;
      ImageView btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      return new QuantityViewBinding(rootView, btnMinus, btnPlus, edtQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
