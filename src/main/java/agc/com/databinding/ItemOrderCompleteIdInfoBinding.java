/*
 * Binds the item_order_complete_id_info layout: a LinearLayout root holding two row containers
 * plus text views for the order id, group id, created date and a view-more label. inflate creates
 * the tree and calls bind. bind checks all six children in alphabetical field order and throws on
 * the first one that is absent. The private constructor stores each view once, so every field of a
 * returned binding is non-null and tied to that root.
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

public final class ItemOrderCompleteIdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llOrderGroupId and llOrderId are looked up separately from the text views inside them. Each
   * row container and each text view must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout llOrderGroupId;

  @NonNull
  public final LinearLayout llOrderId;

  @NonNull
  public final TextView tvOrderCreatedDate;

  @NonNull
  public final TextView tvOrderGroupId;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvViewMore;

  /**
   * The constructor is private, so instances are produced only by bind after all six lookups
   * succeed.
   */
  private ItemOrderCompleteIdInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOrderGroupId, @NonNull LinearLayout llOrderId,
      @NonNull TextView tvOrderCreatedDate, @NonNull TextView tvOrderGroupId,
      @NonNull TextView tvOrderId, @NonNull TextView tvViewMore) {
    this.rootView = rootView;
    this.llOrderGroupId = llOrderGroupId;
    this.llOrderId = llOrderId;
    this.tvOrderCreatedDate = tvOrderCreatedDate;
    this.tvOrderGroupId = tvOrderGroupId;
    this.tvOrderId = tvOrderId;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompleteIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompleteIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. When attachToParent is true, the
    // root is added afterwards, which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_order_complete_id_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompleteIdInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // id is rewritten before every lookup, so after a break it holds the id that was not found.
    // For example, a layout lacking tvViewMore passes the first five checks and then reports
    // tvViewMore.
    missingId: {
      id = R.id.llOrderGroupId;
      // Because findChildViewById is generic, a child under this id that is not a LinearLayout
      // throws ClassCastException instead of being treated as missing.
      LinearLayout llOrderGroupId = ViewBindings.findChildViewById(rootView, id);
      if (llOrderGroupId == null) {
        break missingId;
      }

      id = R.id.llOrderId;
      LinearLayout llOrderId = ViewBindings.findChildViewById(rootView, id);
      if (llOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderCreatedDate;
      TextView tvOrderCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvOrderGroupId;
      TextView tvOrderGroupId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderGroupId == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a mismatched root type surfaces only when every
      // child is present.
      return new ItemOrderCompleteIdInfoBinding((LinearLayout) rootView, llOrderGroupId, llOrderId,
          tvOrderCreatedDate, tvOrderGroupId, tvOrderId, tvViewMore);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
