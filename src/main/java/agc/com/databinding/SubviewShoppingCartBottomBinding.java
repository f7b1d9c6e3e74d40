/*
 * Holds direct references to the four views of the cart's bottom bar so callers skip repeated
 * lookups. Callers either inflate the layout through inflate, which ends in bind, or call bind on
 * a root that is already inflated. bind looks up each child by id and throws when one is absent,
 * so a binding object always holds all four views.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for subview_shopping_cart_bottom: the bottom bar of the shopping cart with the earning
 * points line, select-all box, total and continue button.
 */
public final class SubviewShoppingCartBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbxSelectAll;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEarningPoint;

  @NonNull
  public final TextView tvTotalValue;

  private SubviewShoppingCartBottomBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbxSelectAll, @NonNull TextView tvContinue,
      @NonNull TextView tvEarningPoint, @NonNull TextView tvTotalValue) {
    this.rootView = rootView;
    this.cbxSelectAll = cbxSelectAll;
    this.tvContinue = tvContinue;
    this.tvEarningPoint = tvEarningPoint;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubviewShoppingCartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubviewShoppingCartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added by hand afterwards. parent
    // must be non-null whenever attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.subview_shopping_cart_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout at the top of the layout, because the constructor call casts
   * it.
   */
  @NonNull
  public static SubviewShoppingCartBottomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id being searched for. A break leaves the block with id still set, so the
    // exception after the block names the first view not found. For example, if the check box
    // exists but tvContinue does not, the message names tvContinue's id.
    missingId: {
      id = R.id.cbxSelectAll;
      CheckBox cbxSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbxSelectAll == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvEarningPoint;
      TextView tvEarningPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEarningPoint == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new SubviewShoppingCartBottomBinding((LinearLayout) rootView, cbxSelectAll, tvContinue,
          tvEarningPoint, tvTotalValue);
    }
    // getResourceName gives the package-qualified name of that id, and the exception text carries
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
