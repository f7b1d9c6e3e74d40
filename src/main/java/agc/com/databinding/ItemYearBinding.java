/*
 * Binds a layout whose root is itself the single TextView, so no child search is needed and both
 * fields refer to the same view object.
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

public final class ItemYearBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvYear;

  private ItemYearBinding(@NonNull TextView rootView, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYearBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, because there is no lookup
    // that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the year view. This cast throws ClassCastException if the layout's root is not a
    // TextView.
    TextView tvYear = (TextView) rootView;

    // The same object is passed twice, so getRoot() and tvYear return the identical view.
    return new ItemYearBinding((TextView) rootView, tvYear);
  }
}
