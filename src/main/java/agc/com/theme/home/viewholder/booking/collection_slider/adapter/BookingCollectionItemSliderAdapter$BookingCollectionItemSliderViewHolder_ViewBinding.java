/*
 * Butter Knife binding for one slider item view holder. The constructor finds five required views
 * in the item layout by id: the outer container, the image card container, the image, the current
 * price text and the name text. It checks each against its expected class and stores it on the
 * holder. unbind nulls all five fields and forgets the holder. The holder's own constructor relies
 * on this running first, because it resizes the image container right after binding.
 */
package agc.com.theme.home.viewholder.booking.collection_slider.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BookingCollectionItemSliderAdapter$BookingCollectionItemSliderViewHolder_ViewBinding implements Unbinder {
    private BookingCollectionItemSliderAdapter.BookingCollectionItemSliderViewHolder target;

    /**
     * The field names in quotes only label the error raised when a view is missing or of the wrong
     * type.
     */
    public BookingCollectionItemSliderAdapter$BookingCollectionItemSliderViewHolder_ViewBinding(BookingCollectionItemSliderAdapter.BookingCollectionItemSliderViewHolder target, View source) {
        this.target = target;
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_booking_service_item_ll_container, "field 'llContainer'", LinearLayout.class);
        target.llImageContainer = Utils.findRequiredViewAsType(source, R.id.item_booking_service_item_ll_image_container, "field 'llImageContainer'", CardView.class);
        target.ivImages = Utils.findRequiredViewAsType(source, R.id.item_booking_service_item_iv_image, "field 'ivImages'", ImageCardView.class);
        target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.item_booking_service_item_tv_current_price, "field 'tvCurrentPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.item_booking_service_item_tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    public void unbind() {
        // After the first unbind, this local is null, so a repeated call throws instead of
        // silently succeeding.
        BookingCollectionItemSliderAdapter.BookingCollectionItemSliderViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.llContainer = null;
        target.llImageContainer = null;
        target.ivImages = null;
        target.tvCurrentPrice = null;
        target.tvName = null;
    }
}
