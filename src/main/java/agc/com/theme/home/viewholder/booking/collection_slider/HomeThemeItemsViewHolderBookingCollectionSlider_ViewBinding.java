/*
 * Butter Knife binding for the collection-slider holder. The constructor looks up the title,
 * view-more button and item list by id in the given root view and assigns them to the holder's
 * fields, with each view required and checked against its expected type. unbind clears those
 * fields and detaches the holder. A second call throws, because the target has already been set to
 * null.
 */
package agc.com.theme.home.viewholder.booking.collection_slider;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderBookingCollectionSlider_ViewBinding implements Unbinder {
    private HomeThemeItemsViewHolderBookingCollectionSlider target;

    /**
     * Each lookup fails with the quoted field name if the id is missing from the layout or has a
     * different view type.
     */
    public HomeThemeItemsViewHolderBookingCollectionSlider_ViewBinding(HomeThemeItemsViewHolderBookingCollectionSlider target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_header_tv_title_upcoming_booking, "field 'tvTitle'", TextView.class);
        target.btnViewMore = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_collection_slider_btn_view_more, "field 'btnViewMore'", TextView.class);
        target.rlvItems = Utils.findRequiredViewAsType(source, R.id.item_theme_home_booking_collection_slider_rlv_items, "field 'rlvItems'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomeThemeItemsViewHolderBookingCollectionSlider target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is dropped before its fields are cleared, so any later unbind call reaches
        // the IllegalStateException.
        this.target = null;
        target.tvTitle = null;
        target.btnViewMore = null;
        target.rlvItems = null;
    }
}
