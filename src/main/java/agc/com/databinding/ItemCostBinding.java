/*
 * Binds the cost item layout, a LinearLayout root holding a title text view and a value text view,
 * to typed fields. Both inflate overloads inflate the layout and hand the root to bind. bind
 * requires both text views and otherwise throws, naming the first one absent.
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

/** @noinspection ALL*/
public final class ItemCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView tvCostTitle;

  @NonNull
  public final FontTextView tvCostValue;

  private ItemCostBinding(@NonNull LinearLayout rootView, @NonNull FontTextView tvCostTitle,
      @NonNull FontTextView tvCostValue) {
    this.rootView = rootView;
    this.tvCostTitle = tvCostTitle;
    this.tvCostValue = tvCostValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, so the returned root is always the inflated view. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_cost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the value, so if both are missing the exception names
      // tvCostTitle.
      id = R.id.tvCostTitle;
      FontTextView tvCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTitle == null) {
        break missingId;
      }

      id = R.id.tvCostValue;
      FontTextView tvCostValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCostValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemCostBinding((LinearLayout) rootView, tvCostTitle, tvCostValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
