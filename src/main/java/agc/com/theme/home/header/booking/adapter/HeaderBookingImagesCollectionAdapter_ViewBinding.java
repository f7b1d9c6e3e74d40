/*
 * Finds the card and image views in an inflated page and assigns them to the adapter's fields.
 * unbind releases them and works only once per binding.
 */
package agc.com.theme.home.header.booking.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HeaderBookingImagesCollectionAdapter_ViewBinding implements Unbinder
{
    private HeaderBookingImagesCollectionAdapter target;

    public HeaderBookingImagesCollectionAdapter_ViewBinding(HeaderBookingImagesCollectionAdapter target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type.
        target.imageCard = Utils.findRequiredViewAsType(source, R.id.item_booking_header_images_collection_image_card, "field 'imageCard'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_booking_header_images_collection_iv_image, "field 'ivImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        HeaderBookingImagesCollectionAdapter target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so any later unbind call hits the exception
        // above.
        this.target = null;

        target.imageCard = null;
        target.ivImage = null;
    }
}
