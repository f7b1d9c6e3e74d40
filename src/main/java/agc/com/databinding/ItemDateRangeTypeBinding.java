/*
 * Wraps the date range type item layout, whose root is itself a TextView. There are no child views
 * to look up, so the binding holds only the root.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/** @noinspection ALL*/
public final class ItemDateRangeTypeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDateRangeTypeBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateRangeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateRangeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_date_range_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateRangeTypeBinding bind(@NonNull View rootView) {
    // This check turns a null root into a NullPointerException with the message rootView, instead
    // of building a binding that holds a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemDateRangeTypeBinding((TextView) rootView);
  }
}
