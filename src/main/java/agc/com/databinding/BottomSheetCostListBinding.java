/*
 * Binds the bottom_sheet_cost_list layout, a LinearLayout root with an ImageView, a RecyclerView
 * and a FontTextView, into one object with typed final fields. inflate builds the tree and hands
 * it to bind, which looks up the three children and either builds the binding or throws, naming
 * the first missing id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetCostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * The binding only finds this view; any adapter or layout manager must be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvCostList;

  @NonNull
  public final FontTextView tvTitle;

  private BottomSheetCostListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvCostList, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvCostList = rvCostList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the layout root; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_cost_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCostListBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id kept for the error.
    int id;
    // Lookups go in the order ivClose, rv_cost_list, tvTitle; if both ivClose and tvTitle are
    // absent, the message names ivClose.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The id is rv_cost_list, while the field is rvCostList.
      id = R.id.rv_cost_list;
      RecyclerView rvCostList = ViewBindings.findChildViewById(rootView, id);
      if (rvCostList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast happens last, so a root of the wrong type fails here with ClassCastException.
      return new BottomSheetCostListBinding((LinearLayout) rootView, ivClose, rvCostList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
