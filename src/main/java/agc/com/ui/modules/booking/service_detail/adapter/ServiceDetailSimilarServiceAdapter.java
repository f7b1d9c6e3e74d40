/*
 * Shows a list of similar services as cards with image, name and price. setServices replaces the
 * adapter's own copy of the list and redraws every card, and a null list clears it. A tap on a
 * card passes that card's service to the listener given to setServiceListener, or does nothing
 * while no listener is set.
 */
package agc.com.ui.modules.booking.service_detail.adapter;

import agc.com.databinding.ItemServiceDetailSimilarServiceBinding;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of similar services (image, name, price); a tap hands the service to the listener.
 */
public class ServiceDetailSimilarServiceAdapter extends RecyclerView.Adapter<ServiceDetailSimilarServiceAdapter.ServiceViewHolder> {

    private final List<GSProductModel> services = new ArrayList<>();
    private ServiceListener serviceListener;

    /**
     * Any earlier entries are always cleared first, so passing null leaves an empty list.
     */
    public void setServices(List<GSProductModel> services) {
        this.services.clear();
        if (services != null) {
            this.services.addAll(services);
        }
        notifyDataSetChanged();
    }

    public void setServiceListener(ServiceListener serviceListener) {
        this.serviceListener = serviceListener;
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ServiceViewHolder(ItemServiceDetailSimilarServiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        GSProductModel service = services.get(position);
        holder.binding.itemServiceDetailSimilarServiceIvImage.loadImage(service.getItemImage());
        holder.binding.itemServiceDetailSimilarServiceTvServiceName.setText(service.getName());
        holder.binding.itemServiceDetailSimilarServiceTvServicePrice.setText(service.getNewPriceString());
        // The listener is read at tap time, so one set after binding still gets taps. The service
        // is the one captured when the row was bound.
        holder.binding.itemServiceDetailSimilarServiceLlContainer.setOnClickListener(v -> {
            if (serviceListener != null) {
                serviceListener.onServiceClick(service);
            }
        });
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        final ItemServiceDetailSimilarServiceBinding binding;

        ServiceViewHolder(ItemServiceDetailSimilarServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback that receives the tapped card's service.
     */
    public interface ServiceListener {
        void onServiceClick(GSProductModel service);
    }
}
