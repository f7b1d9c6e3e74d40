/*
 * Lists the locations of a service as rows with a radio-style icon and reports taps through
 * OnLocationSelectedListener. The rows are the keys of the map given to setLocationsTimeSlots, in
 * that map's iteration order; the time slots themselves are not kept. The selection is a location
 * string matched with equals, so a null or unknown selection marks no row.
 */
package agc.com.ui.modules.booking.service_booking.choose_location.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.databinding.ItemServiceDetailLocationBinding;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The locations of a service (the keys of its location-to-time-slot map), one of them selected.
 */
public class ServiceBookingChooseLocationAdapter extends RecyclerView.Adapter<ServiceBookingChooseLocationAdapter.LocationViewHolder> {

    private final List<String> locations = new ArrayList<>();
    private String selectedLocation;
    private OnLocationSelectedListener onLocationSelectedListener;

    /**
     * Replaces the rows without notifying the adapter, so notifyDataSetChanged is needed
     * afterwards for the list to redraw. A null map leaves the list empty.
     */
    public void setLocationsTimeSlots(Map<String, List<String>> locationsTimeSlots) {
        locations.clear();
        if (locationsTimeSlots != null) {
            locations.addAll(locationsTimeSlots.keySet());
        }
    }

    /**
     * Does not redraw; the highlight shows on the next bind.
     */
    public void setSelectedLocation(String selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public void setOnLocationSelectedListener(OnLocationSelectedListener onLocationSelectedListener) {
        this.onLocationSelectedListener = onLocationSelectedListener;
    }

    @NonNull
    @Override
    public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocationViewHolder(ItemServiceDetailLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
        String location = locations.get(position);
        holder.binding.itemServiceChooseLocationTvLocation.setText(location);
        boolean selected = location.equals(selectedLocation);
        holder.binding.itemServiceDetailIvIcon.setImageResource(selected ? R.mipmap.ic_choose_location_selected : R.mipmap.ic_general_unchecked);
        // Unselected rows clear the tint because a recycled view may still carry it from a row
        // that was selected earlier.
        if (selected) {
            holder.binding.itemServiceDetailIvIcon.setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
        } else {
            holder.binding.itemServiceDetailIvIcon.clearColorFilter();
        }
        // A tap updates the selection, rebinds every row so the old highlight goes away, and then
        // tells the listener. Tapping the row that is already selected still notifies the
        // listener.
        holder.itemView.setOnClickListener(v -> {
            selectedLocation = location;
            notifyDataSetChanged();
            if (onLocationSelectedListener != null) {
                onLocationSelectedListener.onLocationSelected(location);
            }
        });
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    static class LocationViewHolder extends RecyclerView.ViewHolder {
        final ItemServiceDetailLocationBinding binding;

        LocationViewHolder(ItemServiceDetailLocationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnLocationSelectedListener {
        void onLocationSelected(String location);
    }
}
