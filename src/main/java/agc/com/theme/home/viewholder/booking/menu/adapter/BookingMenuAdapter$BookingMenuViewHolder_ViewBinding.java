/*
 * Attaches the container, title text and image views of a BookingMenuAdapter row to the fields of
 * its BookingMenuViewHolder, and clears those fields again on unbind.
 */
package agc.com.theme.home.viewholder.booking.menu.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingMenuAdapter$BookingMenuViewHolder_ViewBinding implements Unbinder {
  private BookingMenuAdapter.BookingMenuViewHolder target;

  @UiThread
  public BookingMenuAdapter$BookingMenuViewHolder_ViewBinding(BookingMenuAdapter.BookingMenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the row layout or if the view found has a
    // different type.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_booking_menu_ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_booking_menu_tv_name, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_booking_menu_iv_image, "field 'ivImage'", ImageCardView.class);
  }

  @Override
  public void unbind() {
    BookingMenuAdapter.BookingMenuViewHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvTitle = null;
    target.ivImage = null;
  }
}
