/*
 * Wraps the item_service_order layout so callers can reach its views through fields. inflate
 * builds the view tree and hands the root to bind. bind looks up four required children by ID
 * beneath that root and stores them, with the root cast to LinearLayout, in final fields. If any
 * child is absent, bind throws NullPointerException naming that child's ID, so a layout that loses
 * one of these IDs fails when it is bound rather than on first use.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemServiceOrderLlBookingId;

    @NonNull
    public final LinearLayout itemServiceOrderLlStatus;

    @NonNull
    public final FontTextView itemServiceOrderTvBookingId;

    @NonNull
    public final FontTextView itemServiceOrderTvBookingStatus;

    private ItemServiceOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemServiceOrderLlBookingId,
            @NonNull LinearLayout itemServiceOrderLlStatus,
            @NonNull FontTextView itemServiceOrderTvBookingId,
            @NonNull FontTextView itemServiceOrderTvBookingStatus) {
        this.rootView = rootView;
        this.itemServiceOrderLlBookingId = itemServiceOrderLlBookingId;
        this.itemServiceOrderLlStatus = itemServiceOrderLlStatus;
        this.itemServiceOrderTvBookingId = itemServiceOrderTvBookingId;
        this.itemServiceOrderTvBookingStatus = itemServiceOrderTvBookingStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached and added by hand below, so attachToParent true
        // needs a non-null parent or addView throws. The parent is still passed here so the root's
        // layout params are built for that container.
        View root = inflater.inflate(R.layout.item_service_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // Each step sets id before its lookup, so at a break id holds the view that was not found.
        // Example: if the booking ID row exists but item_service_order_ll_status does not, the
        // block exits at the second check and the last two IDs are never searched.
        missingId: {
            id = R.id.item_service_order_ll_booking_id;
            LinearLayout itemServiceOrderLlBookingId = ViewBindings.findChildViewById(rootView, id);
            if (itemServiceOrderLlBookingId == null) {
                break missingId;
            }

            id = R.id.item_service_order_ll_status;
            LinearLayout itemServiceOrderLlStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemServiceOrderLlStatus == null) {
                break missingId;
            }

            id = R.id.item_service_order_tv_booking_id;
            FontTextView itemServiceOrderTvBookingId = ViewBindings.findChildViewById(rootView, id);
            if (itemServiceOrderTvBookingId == null) {
                break missingId;
            }

            id = R.id.item_service_order_tv_booking_status;
            FontTextView itemServiceOrderTvBookingStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemServiceOrderTvBookingStatus == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // throws ClassCastException here.
            return new ItemServiceOrderBinding((LinearLayout) rootView,
                    itemServiceOrderLlBookingId, itemServiceOrderLlStatus,
                    itemServiceOrderTvBookingId, itemServiceOrderTvBookingStatus);
        }
        // getResourceName turns the integer ID into its package:id/name form, so the message ends
        // in id/item_service_order_ll_status for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
