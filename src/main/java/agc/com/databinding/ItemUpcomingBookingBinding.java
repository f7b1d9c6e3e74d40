/*
 * Wraps an inflated upcoming-booking item whose root is a LinearLayout and exposes an image
 * container, an indicator, an image card, two text views and the root again as a container. Both
 * inflate methods build the tree and pass its root to bind. bind looks up five children by id in
 * order and takes the container from the root itself. If a child is absent, it throws a
 * NullPointerException naming the first missing id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUpcomingBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout itemUpcomingBookingImageContainer;

  @NonNull
  public final View itemUpcomingBookingIndicator;

  @NonNull
  public final ImageCardView itemUpcomingBookingIvImage;

  /**
   * Refers to the same object as rootView. bind assigns it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout itemUpcomingBookingLlContainer;

  @NonNull
  public final FontTextView itemUpcomingBookingTvDateTime;

  @NonNull
  public final FontTextView itemUpcomingBookingTvServiceName;

  /**
   * Called only by bind once all five looked-up views exist. The container argument is the root
   * itself.
   */
  private ItemUpcomingBookingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout itemUpcomingBookingImageContainer,
      @NonNull View itemUpcomingBookingIndicator,
      @NonNull ImageCardView itemUpcomingBookingIvImage,
      @NonNull LinearLayout itemUpcomingBookingLlContainer,
      @NonNull FontTextView itemUpcomingBookingTvDateTime,
      @NonNull FontTextView itemUpcomingBookingTvServiceName) {
    this.rootView = rootView;
    this.itemUpcomingBookingImageContainer = itemUpcomingBookingImageContainer;
    this.itemUpcomingBookingIndicator = itemUpcomingBookingIndicator;
    this.itemUpcomingBookingIvImage = itemUpcomingBookingIvImage;
    this.itemUpcomingBookingLlContainer = itemUpcomingBookingLlContainer;
    this.itemUpcomingBookingTvDateTime = itemUpcomingBookingTvDateTime;
    this.itemUpcomingBookingTvServiceName = itemUpcomingBookingTvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only, then attaches through addView when asked.
   * In that case a non-null parent is required.
   */
  @NonNull
  public static ItemUpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upcoming_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is image container, indicator, image, date time, then service name. If the image and
   * the date time are both missing, the error names the image.
   */
  @NonNull
  public static ItemUpcomingBookingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_upcoming_booking_image_container;
      RelativeLayout itemUpcomingBookingImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemUpcomingBookingImageContainer == null) {
        break missingId;
      }

      id = R.id.item_upcoming_booking_indicator;
      View itemUpcomingBookingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemUpcomingBookingIndicator == null) {
        break missingId;
      }

      id = R.id.item_upcoming_booking_iv_image;
      ImageCardView itemUpcomingBookingIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemUpcomingBookingIvImage == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot trigger the missing-view path. A root
      // that is not a LinearLayout fails here with a ClassCastException, and it does so before the
      // two text views are checked.
      LinearLayout itemUpcomingBookingLlContainer = (LinearLayout) rootView;

      id = R.id.item_upcoming_booking_tv_date_time;
      FontTextView itemUpcomingBookingTvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (itemUpcomingBookingTvDateTime == null) {
        break missingId;
      }

      id = R.id.item_upcoming_booking_tv_service_name;
      FontTextView itemUpcomingBookingTvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (itemUpcomingBookingTvServiceName == null) {
        break missingId;
      }

      return new ItemUpcomingBookingBinding((LinearLayout) rootView,
          itemUpcomingBookingImageContainer, itemUpcomingBookingIndicator, itemUpcomingBookingIvImage,
          itemUpcomingBookingLlContainer, itemUpcomingBookingTvDateTime,
          itemUpcomingBookingTvServiceName);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
