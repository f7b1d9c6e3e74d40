/*
 * Looks up the six views of an upcoming-booking row and assigns them to a BookingMenuViewHolder.
 * unbind nulls them and may run once. The field names must match the package-visible fields of the
 * holder, since they are assigned directly.
 */
package agc.com.theme.home.header.booking.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UpcomingBookingAdapter$BookingMenuViewHolder_ViewBinding implements Unbinder
{
    private UpcomingBookingAdapter.BookingMenuViewHolder target;

    public UpcomingBookingAdapter$BookingMenuViewHolder_ViewBinding(UpcomingBookingAdapter.BookingMenuViewHolder target, View source)
    {
        this.target = target;

        target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_upcoming_booking_ll_container, "field 'llContainer'", LinearLayout.class);
        target.imageContainer = Utils.findRequiredViewAsType(source, R.id.item_upcoming_booking_image_container, "field 'imageContainer'", RelativeLayout.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.item_upcoming_booking_tv_date_time, "field 'tvDateTime'", FontTextView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.item_upcoming_booking_tv_service_name, "field 'tvServiceName'", FontTextView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_upcoming_booking_iv_image, "field 'ivImage'", ImageCardView.class);
        // indicator is a plain View, so no type check is needed and findRequiredView is used
        // instead of the typed lookup.
        target.indicator = Utils.findRequiredView(source, R.id.item_upcoming_booking_indicator, "field 'indicator'");
    }

    @Override
    public void unbind()
    {
        UpcomingBookingAdapter.BookingMenuViewHolder target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first means a second unbind throws "Bindings already cleared." rather
        // than clearing the fields again.
        this.target = null;

        // Clears every bound view so the holder stops holding the row's views.
        target.llContainer = null;
        target.imageContainer = null;
        target.tvDateTime = null;
        target.tvServiceName = null;
        target.ivImage = null;
        target.indicator = null;
    }
}
