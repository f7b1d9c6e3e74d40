/*
 * Holds typed references to the views of the item_order_action_history_item layout: three text
 * views, a check icon, two connector views, the connector container and the root. inflate builds
 * the tree and passes it to bind. bind resolves each child by id in a fixed order and either
 * returns a binding with every field set, or throws naming the first id it could not find. The
 * private constructor sets every field once, so one binding always refers to a single view tree.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderActionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View bottomConnector;

  @NonNull
  public final ImageView icCheck;

  @NonNull
  public final RelativeLayout layoutConnector;

  /**
   * This is the same object as rootView_ and getRoot(), because bind fills both from one cast of
   * the root view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View topConnector;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvDate;

  /**
   * The constructor is private, so instances come only from bind, after every required child has
   * been found.
   */
  private ItemOrderActionHistoryItemBinding(@NonNull RelativeLayout rootView_,
      @NonNull View bottomConnector, @NonNull ImageView icCheck,
      @NonNull RelativeLayout layoutConnector, @NonNull RelativeLayout rootView,
      @NonNull View topConnector, @NonNull TextView tvAction, @NonNull TextView tvCreatedBy,
      @NonNull TextView tvDate) {
    this.rootView_ = rootView_;
    this.bottomConnector = bottomConnector;
    this.icCheck = icCheck;
    this.layoutConnector = layoutConnector;
    this.rootView = rootView;
    this.topConnector = topConnector;
    this.tvAction = tvAction;
    this.tvCreatedBy = tvCreatedBy;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemOrderActionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderActionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater read the parent's layout
    // params. The actual attach is done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_action_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderActionHistoryItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each step stores its id before searching, so when a break leaves this block, id still names
    // the view that was missing. Lookups run in alphabetical field order, so if both tvAction and
    // tvDate are absent, tvAction is the one reported.
    missingId: {
      id = R.id.bottomConnector;
      View bottomConnector = ViewBindings.findChildViewById(rootView, id);
      if (bottomConnector == null) {
        break missingId;
      }

      id = R.id.icCheck;
      // findChildViewById is generic, so a child found under this id that is not an ImageView
      // throws ClassCastException on assignment instead of yielding null.
      ImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.layoutConnector;
      RelativeLayout layoutConnector = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnector == null) {
        break missingId;
      }

      // The rootView field is filled by casting the root rather than by a child lookup. A root
      // that is not a RelativeLayout throws ClassCastException here, but only if the three earlier
      // lookups succeeded.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.topConnector;
      View topConnector = ViewBindings.findChildViewById(rootView, id);
      if (topConnector == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCreatedBy;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemOrderActionHistoryItemBinding((RelativeLayout) rootView, bottomConnector,
          icCheck, layoutConnector, rootView_, topConnector, tvAction, tvCreatedBy, tvDate);
    }
    // getResourceName returns the package:type/entry form, so the message ends in, for example,
    // id/tvDate when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
