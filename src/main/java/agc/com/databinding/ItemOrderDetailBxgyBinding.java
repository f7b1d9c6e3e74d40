/*
 * Binds a buy-x-get-y block holding a name text and two RecyclerViews, one for combo items and one
 * for gift items. inflate creates the tree and passes it to bind; bind finds the three children
 * under the LinearLayout root or throws, naming the first id it could not find. The binding keeps
 * references only and configures neither list.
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
 * Binding for item_order_detail_bxgy: a buy-x-get-y block with its combo items and gift items.
 */
public final class ItemOrderDetailBxgyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both lists are plain references; any adapter or layout manager has to be set by the caller
   * after binding.
   */
  @NonNull
  public final RecyclerView rlvBxgyComboItems;

  @NonNull
  public final RecyclerView rlvBxgyGiftItems;

  @NonNull
  public final TextView tvBxgyName;

  private ItemOrderDetailBxgyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvBxgyComboItems, @NonNull RecyclerView rlvBxgyGiftItems,
      @NonNull TextView tvBxgyName) {
    this.rootView = rootView;
    this.rlvBxgyComboItems = rlvBxgyComboItems;
    this.rlvBxgyGiftItems = rlvBxgyGiftItems;
    this.tvBxgyName = tvBxgyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBxgyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout params during inflation; the root is attached afterwards with addView
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemOrderDetailBxgyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_detail_bxgy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBxgyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is combo list, gift list, then name. Example: if only rlvBxgyGiftItems is absent,
    // the combo list is found, the second lookup returns null, and the error names
    // rlvBxgyGiftItems.
    missingId: {
      id = R.id.rlvBxgyComboItems;
      RecyclerView rlvBxgyComboItems = ViewBindings.findChildViewById(rootView, id);
      if (rlvBxgyComboItems == null) {
        break missingId;
      }

      id = R.id.rlvBxgyGiftItems;
      RecyclerView rlvBxgyGiftItems = ViewBindings.findChildViewById(rootView, id);
      if (rlvBxgyGiftItems == null) {
        break missingId;
      }

      id = R.id.tvBxgyName;
      TextView tvBxgyName = ViewBindings.findChildViewById(rootView, id);
      if (tvBxgyName == null) {
        break missingId;
      }

      return new ItemOrderDetailBxgyBinding((LinearLayout) rootView, rlvBxgyComboItems,
          rlvBxgyGiftItems, tvBxgyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
