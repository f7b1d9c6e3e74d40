/*
 * Binds paged booking summaries to rows and forwards row, call and cancel taps to one listener set
 * by the host. DIFF_CALLBACK lets the paging library update only the rows that changed. Identity
 * is the booking id, and content equality looks only at status and booking time. The two static
 * helpers turn a status string into a cancel rule and a display label, and they can be used
 * outside the adapter.
 */
package agc.com.ui.modules.booking.service_history.service_history_list.adapter;

import agc.com.R;
import agc.com.utils.Constants;
import agc.com.databinding.ItemServiceBookingHistoryList2Binding;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * Paged list of the user's bookings: day and month of the booking, its time, the service, the
 * location and the status, with call and cancel actions; a booking can be cancelled only while it
 * is waiting or confirmed.
 */
public class ServiceBookingHistoryPagedListAdapter extends PagedListAdapter<ServiceBookingListModel, ServiceBookingHistoryPagedListAdapter.BookingViewHolder> {

    /**
     * Because contents compare only status and time, a change to another field alone, such as
     * service name or location, does not rebind a row.
     */
    private static final DiffUtil.ItemCallback<ServiceBookingListModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<ServiceBookingListModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull ServiceBookingListModel oldItem, @NonNull ServiceBookingListModel newItem) {
            // The same booking id means the same row, so a status change shows as an update rather
            // than a removal and an insert.
            return oldItem.getBookingId() == newItem.getBookingId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull ServiceBookingListModel oldItem, @NonNull ServiceBookingListModel newItem) {
            // Objects.equals treats two nulls as equal, so missing values on both sides count as
            // unchanged.
            return Objects.equals(oldItem.getStatus(), newItem.getStatus())
                    && Objects.equals(oldItem.getBookingTime(), newItem.getBookingTime());
        }
    };

    private ServiceBookingListener serviceBookingListener;

    public ServiceBookingHistoryPagedListAdapter() {
        super(DIFF_CALLBACK);
    }

    public void setServiceBookingListener(ServiceBookingListener serviceBookingListener) {
        this.serviceBookingListener = serviceBookingListener;
    }

    /**
     * A booking may be cancelled until the shop has served it. Booking statuses are the lower-case
     * Constants.ServiceBookingStatus values.
     */
    public static boolean isCancellable(String status) {
        // The constant is the receiver, so a null status gives false rather than an exception.
        // Case is ignored in the comparison.
        return Constants.ServiceBookingStatus.WAITING.equalsIgnoreCase(status) || Constants.ServiceBookingStatus.CONFIRMED.equalsIgnoreCase(status);
    }

    public static String renderBookingStatus(Context context, String status) {
        if (status == null) {
            return "";
        }
        // Lower-casing with Locale.ROOT keeps the match independent of the device language, for
        // example the Turkish dotted i. The case labels must be lower-case constants to match.
        switch (status.toLowerCase(java.util.Locale.ROOT)) {
            case Constants.ServiceBookingStatus.WAITING:
                return context.getString(R.string.order_status_to_confirm);
            case Constants.ServiceBookingStatus.CONFIRMED:
                return context.getString(R.string.service_booking_status_confirmed);
            case Constants.ServiceBookingStatus.COMPLETED:
                return context.getString(R.string.service_booking_status_completed);
            case Constants.ServiceBookingStatus.CANCELED:
                return context.getString(R.string.order_status_cancel);
            // An unknown status is shown exactly as received.
            default:
                return status;
        }
    }

    @NonNull
    @Override
    public BookingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookingViewHolder(ItemServiceBookingHistoryList2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder holder, int position) {
        ServiceBookingListModel booking = getItem(position);
        // getItem returns null for a placeholder that has not loaded yet when placeholders are
        // enabled. The row is then left unbound.
        if (booking == null) {
            return;
        }
        Context context = holder.itemView.getContext();
        ItemServiceBookingHistoryList2Binding binding = holder.binding;
        // The same booking time feeds three views through different patterns: the day, the month
        // with the year, and the hour with the minute.
        binding.itemServiceBookingHistoryList2TvDay.setText(DateHelper.formatBookingDate(booking.getBookingTime(), "dd"));
        binding.itemServiceBookingHistoryList2TvMonth.setText(DateHelper.formatBookingDate(booking.getBookingTime(), "MMM yyyy"));
        binding.itemServiceBookingHistoryList2TvTimeSlot.setText(DateHelper.formatBookingDate(booking.getBookingTime(), "HH:mm"));
        binding.itemServiceBookingHistoryList2TvServiceName.setText(booking.getServiceName());
        // The list model has no quantity, so that line shows where the service is booked.
        binding.itemServiceBookingHistoryList2TvQuantity.setText(booking.getLocation());
        holder.tvStatus.setText(renderBookingStatus(context, booking.getStatus()));
        // Cancelled bookings hide the icon. Every other status shows the same checked icon.
        binding.itemServiceBookingHistoryList2IvIconStatus.setVisibility(Constants.ServiceBookingStatus.CANCELED.equalsIgnoreCase(booking.getStatus()) ? View.GONE : View.VISIBLE);
        binding.itemServiceBookingHistoryList2IvIconStatus.setImageResource(R.mipmap.ic_general_checked);
        // Call is offered only when the booking has a phone number.
        holder.tvCall.setVisibility(StringUtils.isEmpty(booking.getServicePhoneNumber()) ? View.GONE : View.VISIBLE);
        holder.tvCancel.setVisibility(isCancellable(booking.getStatus()) ? View.VISIBLE : View.GONE);

        // Click listeners are set on every bind because holders are recycled. Each lambda captures
        // this row's booking, and taps do nothing while no listener is set.
        holder.itemView.setOnClickListener(v -> {
            if (serviceBookingListener != null) serviceBookingListener.onServiceClick(booking);
        });
        holder.tvCall.setOnClickListener(v -> {
            if (serviceBookingListener != null) serviceBookingListener.onServiceCall(booking);
        });
        holder.tvCancel.setOnClickListener(v -> {
            if (serviceBookingListener != null) serviceBookingListener.onServiceCancel(booking);
        });
    }

    /**
     * Keeps the binding plus three views looked up by id. The button texts never change, so they
     * are set once when the holder is created rather than on every bind.
     */
    static class BookingViewHolder extends RecyclerView.ViewHolder {
        final ItemServiceBookingHistoryList2Binding binding;
        final TextView tvStatus;
        final TextView tvCall;
        final TextView tvCancel;

        BookingViewHolder(ItemServiceBookingHistoryList2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
            tvStatus = itemView.findViewById(R.id.item_service_booking_history_list_2_tv_status);
            tvCall = itemView.findViewById(R.id.item_service_booking_history_list_2_tv_call);
            tvCancel = itemView.findViewById(R.id.item_service_booking_history_list_2_tv_cancel);
            tvCall.setText(R.string.service_booking_history_call);
            tvCancel.setText(R.string.btn_cancel);
        }
    }

    /**
     * Each callback receives the bound model. What a tap leads to is left to the host.
     */
    public interface ServiceBookingListener {
        void onServiceClick(ServiceBookingListModel serviceBooking);

        void onServiceCancel(ServiceBookingListModel serviceBooking);

        void onServiceCall(ServiceBookingListModel serviceBooking);
    }
}
