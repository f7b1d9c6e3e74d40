/*
 * Holds typed references to the seven child views of the item_service_booking_history_list_2
 * layout, whose root is a CardView, so callers can fill a row without repeated findViewById calls.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor. bind
 * looks up each child by id in a fixed order and either returns a complete instance or throws.
 * Every public field is final and set once, so callers need no null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceBookingHistoryList2Binding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the inflated view to CardView, so the
   * layout's root element must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemServiceBookingHistoryList2IvIconStatus;

  @NonNull
  public final LinearLayout itemServiceBookingHistoryList2LlContainer;

  @NonNull
  public final FontTextView itemServiceBookingHistoryList2TvDay;

  @NonNull
  public final FontTextView itemServiceBookingHistoryList2TvMonth;

  @NonNull
  public final FontTextView itemServiceBookingHistoryList2TvQuantity;

  @NonNull
  public final FontTextView itemServiceBookingHistoryList2TvServiceName;

  @NonNull
  public final FontTextView itemServiceBookingHistoryList2TvTimeSlot;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no stored reference is null.
   */
  private ItemServiceBookingHistoryList2Binding(@NonNull CardView rootView,
      @NonNull ImageView itemServiceBookingHistoryList2IvIconStatus,
      @NonNull LinearLayout itemServiceBookingHistoryList2LlContainer,
      @NonNull FontTextView itemServiceBookingHistoryList2TvDay,
      @NonNull FontTextView itemServiceBookingHistoryList2TvMonth,
      @NonNull FontTextView itemServiceBookingHistoryList2TvQuantity,
      @NonNull FontTextView itemServiceBookingHistoryList2TvServiceName,
      @NonNull FontTextView itemServiceBookingHistoryList2TvTimeSlot) {
    this.rootView = rootView;
    this.itemServiceBookingHistoryList2IvIconStatus = itemServiceBookingHistoryList2IvIconStatus;
    this.itemServiceBookingHistoryList2LlContainer = itemServiceBookingHistoryList2LlContainer;
    this.itemServiceBookingHistoryList2TvDay = itemServiceBookingHistoryList2TvDay;
    this.itemServiceBookingHistoryList2TvMonth = itemServiceBookingHistoryList2TvMonth;
    this.itemServiceBookingHistoryList2TvQuantity = itemServiceBookingHistoryList2TvQuantity;
    this.itemServiceBookingHistoryList2TvServiceName = itemServiceBookingHistoryList2TvServiceName;
    this.itemServiceBookingHistoryList2TvTimeSlot = itemServiceBookingHistoryList2TvTimeSlot;
  }

  /**
   * The covariant CardView return type lets callers use card methods on the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static ItemServiceBookingHistoryList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBookingHistoryList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while keeping the view detached, so the returned view is the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.item_service_booking_history_list_2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in declaration order, so when several children are missing the exception names
   * the first one; for example, a tree lacking both the day and month views reports the day id.
   */
  @NonNull
  public static ItemServiceBookingHistoryList2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.item_service_booking_history_list_2_iv_icon_status;
      ImageView itemServiceBookingHistoryList2IvIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2IvIconStatus == null) {
        break missingId;
      }

      id = R.id.item_service_booking_history_list_2_ll_container;
      LinearLayout itemServiceBookingHistoryList2LlContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2LlContainer == null) {
        break missingId;
      }

      id = R.id.item_service_booking_history_list_2_tv_day;
      FontTextView itemServiceBookingHistoryList2TvDay = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2TvDay == null) {
        break missingId;
      }

      id = R.id.item_service_booking_history_list_2_tv_month;
      FontTextView itemServiceBookingHistoryList2TvMonth = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2TvMonth == null) {
        break missingId;
      }

      id = R.id.item_service_booking_history_list_2_tv_quantity;
      FontTextView itemServiceBookingHistoryList2TvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2TvQuantity == null) {
        break missingId;
      }

      id = R.id.item_service_booking_history_list_2_tv_service_name;
      FontTextView itemServiceBookingHistoryList2TvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2TvServiceName == null) {
        break missingId;
      }

      id = R.id.item_service_booking_history_list_2_tv_time_slot;
      FontTextView itemServiceBookingHistoryList2TvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceBookingHistoryList2TvTimeSlot == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed, so a root of another type fails
      // with ClassCastException rather than with the missing-view message.
      return new ItemServiceBookingHistoryList2Binding((CardView) rootView,
          itemServiceBookingHistoryList2IvIconStatus, itemServiceBookingHistoryList2LlContainer,
          itemServiceBookingHistoryList2TvDay, itemServiceBookingHistoryList2TvMonth,
          itemServiceBookingHistoryList2TvQuantity, itemServiceBookingHistoryList2TvServiceName,
          itemServiceBookingHistoryList2TvTimeSlot);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
