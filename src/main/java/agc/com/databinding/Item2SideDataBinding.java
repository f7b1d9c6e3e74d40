/*
 * Binds item2_side_data, a LinearLayout row with a left and a right TextView, both required.
 * inflate creates the row, and bind checks for the two views by id. Callers get a fixed pair of
 * fields to fill.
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
 * Binding for item2_side_data: a row with a text on each side.
 */
public final class Item2SideDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind fetches this view before tvRightData, so a row missing both reports tvLeftData.
   */
  @NonNull
  public final TextView tvLeftData;

  @NonNull
  public final TextView tvRightData;

  private Item2SideDataBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeftData,
      @NonNull TextView tvRightData) {
    this.rootView = rootView;
    this.tvLeftData = tvLeftData;
    this.tvRightData = tvRightData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2SideDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the row gets the parent's layout params but stays unattached, which
   * suits containers that add children themselves, such as a RecyclerView.
   */
  @NonNull
  public static Item2SideDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item2_side_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2SideDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.tvLeftData;
      TextView tvLeftData = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftData == null) {
        break missingId;
      }

      id = R.id.tvRightData;
      TextView tvRightData = ViewBindings.findChildViewById(rootView, id);
      if (tvRightData == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast rather than searched for, since findChildViewById
      // looks only below rootView.
      return new Item2SideDataBinding((LinearLayout) rootView, tvLeftData, tvRightData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
