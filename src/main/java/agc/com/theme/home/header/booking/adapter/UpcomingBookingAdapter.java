/*
 * A RecyclerView adapter that lists service bookings as fixed-width cards. Each card shows the
 * name, time and image, and reports taps through an optional listener. The card width is computed
 * once from the screen width and applied by each new holder. Card backgrounds are tinted with the
 * theme's primary color.
 */
package agc.com.theme.home.header.booking.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class UpcomingBookingAdapter extends RecyclerView.Adapter<UpcomingBookingAdapter.BookingMenuViewHolder>
{
    //region Private Data
    private List<ServiceBookingListModel> data;
    private UpcomingBookingListener listener;
    private int itemWidth = 0;
    //endregion

    public UpcomingBookingAdapter(int screenWidth)
    {
        // Scales a 220-wide card against a 375-wide screen, multiplying before dividing so integer
        // division loses little; 1080px gives 237600 / 375 = 633px.
        itemWidth = (220 * screenWidth) / 375;
    }

    @Override
    public BookingMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upcoming_booking, parent, false);
        return new BookingMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BookingMenuViewHolder holder, int position)
    {
        holder.tvServiceName.setText(data.get(position).getServiceName());
        // Each space in the booking time becomes " • ", so "A B" is shown as "A • B".
        holder.tvDateTime.setText(data.get(position).getBookingTime().replace(" ", " \u2022 "));
        holder.ivImage.loadImage(data.get(position).getImage());

        // The bound position is stored as a tag. A recycled holder then reports the position of
        // its latest bind, not the one captured when the listener was first made.
        holder.llContainer.setTag(position);
        holder.llContainer.setOnClickListener(view ->
        {
            if (listener != null)
            {
                int index = (int) holder.llContainer.getTag();
                listener.onUpcomingBookingItemClick(data.get(index));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Before setData, or after setting null, the list shows no items.
        if (data == null)
            return 0;
        else
            return data.size();
    }

    public void setData(List<ServiceBookingListModel> data)
    {
        // Only replaces the list reference. RecyclerView shows the change once the adapter is
        // notified.
        this.data = data;
    }

    public void setListener(UpcomingBookingListener listener)
    {
        this.listener = listener;
    }

    /**
     * An inner (non-static) class, so each holder reads itemWidth from its adapter.
     */
    class BookingMenuViewHolder extends RecyclerView.ViewHolder
    {
        //region Views
        @BindView(R.id.item_upcoming_booking_ll_container)
        LinearLayout llContainer;
        @BindView(R.id.item_upcoming_booking_image_container)
        RelativeLayout imageContainer;
        @BindView(R.id.item_upcoming_booking_tv_date_time)
        FontTextView tvDateTime;
        @BindView(R.id.item_upcoming_booking_tv_service_name)
        FontTextView tvServiceName;
        @BindView(R.id.item_upcoming_booking_iv_image)
        ImageCardView ivImage;
        @BindView(R.id.item_upcoming_booking_indicator)
        View indicator;
        //endregion

        public BookingMenuViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The width is applied once per holder, at creation, so recycled holders keep it.
            ViewGroup.LayoutParams params = llContainer.getLayoutParams();
            params.width = itemWidth;
            llContainer.setLayoutParams(params);

            // SRC_ATOP tints the drawable with the primary color while keeping its shape.
            indicator.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
            // The image area uses the reduced primary color returned for 0.5f.
            imageContainer.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryIntReduce(0.5f), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public interface UpcomingBookingListener
    {
        void onUpcomingBookingItemClick(ServiceBookingListModel bookingModel);
    }
}
