/*
 * Turns a flat list of shipping plans into a two-level list: a header row per provider followed by
 * that provider's services. All rows are held in one list of ShippingMethodData, whose isProvider
 * flag picks the row type. updateData builds that list and redraws everything. getItemViewType and
 * onCreateViewHolder map the flag to the provider or service layout, and onBindViewHolder fills
 * each row. The selected service id is final and set at construction, and taps only report the
 * service to the listener.
 */
package agc.com.ui.modules.partner.create_order.adapter;

import agc.com.R;
import agc.com.databinding.ItemShippingMethodProviderBinding;
import agc.com.databinding.ItemShippingMethodServiceBinding;
import agc.com.ui.modules.partner.create_order.model.ShippingPlanFeeDataModelV2;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.Constants;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Shipping services of a partner order grouped by provider: a header row per provider, then its
 * services with their fees; the selected service is checked, and a tap on a service picks it.
 */
public class ShippingMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the row types returned by getItemViewType. onBindViewHolder tells rows apart by
     * holder class instead.
     */
    private static final int TYPE_PROVIDER = 0;
    private static final int TYPE_SERVICE = 1;

    /**
     * Headers and services interleaved in display order; only updateData fills it.
     */
    private final ArrayList<ShippingMethodData> data = new ArrayList<>();
    /**
     * Compared with each service id through Objects.equals. Null marks no service, and a Long of
     * the same value matches even when it is a different object.
     */
    private final Long selectedServiceId;
    private final OnShippingServiceClickListener listener;

    public ShippingMethodAdapter(Long selectedServiceId, OnShippingServiceClickListener listener) {
        this.selectedServiceId = selectedServiceId;
        this.listener = listener;
    }

    /**
     * Providers keep the order in which they first appear in the plans.
     */
    public void updateData(List<ShippingPlanFeeDataModelV2> plans) {
        // Plans A/s1, B/s2, A/s3 give the rows A, s1, s3, B, s2. Services are grouped under their
        // provider even when the plans interleave, and a provider name that appears twice still
        // makes one header.
        LinkedHashMap<String, ArrayList<ShippingMethodData>> providers = new LinkedHashMap<>();
        for (ShippingPlanFeeDataModelV2 plan : plans) {
            // LinkedHashMap accepts a null key, so plans with no providerName are grouped under
            // one header with a null name.
            if (!providers.containsKey(plan.providerName)) {
                providers.put(plan.providerName, new ArrayList<>());
            }
            providers.get(plan.providerName).add(new ShippingMethodData(plan.deliveryServiceId, plan.providerName, plan.serviceName, plan.originalFee, plan.currency));
        }
        // The old rows are dropped only after grouping. The whole list is redrawn because
        // positions can shift completely.
        data.clear();
        for (String provider : providers.keySet()) {
            data.add(new ShippingMethodData(provider));
            data.addAll(providers.get(provider));
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).isProvider ? TYPE_PROVIDER : TYPE_SERVICE;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_PROVIDER) {
            return new ProviderViewHolder(ItemShippingMethodProviderBinding.inflate(inflater, parent, false));
        }
        return new ServiceViewHolder(ItemShippingMethodServiceBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShippingMethodData item = data.get(position);
        // Header rows show the provider name localized for the row's context.
        if (holder instanceof ProviderViewHolder) {
            ((ProviderViewHolder) holder).binding.tvMethod.setText(
                    StringUtils.getPartnerProviderNameLocalized(holder.itemView.getContext(), item.parentName));
        } else {
            ItemShippingMethodServiceBinding binding = ((ServiceViewHolder) holder).binding;
            Context context = holder.itemView.getContext();
            // Service codes the enum knows get the app's own name. Any other code, null included,
            // keeps the name from the plan.
            ShippingService service = ShippingService.fromServiceName(item.serviceName);
            binding.tvName.setText(service != null ? service.getDisplayName(context) : item.serviceName);
            // Without a currency the fee goes through the overload that takes no currency code;
            // otherwise the plan's own currency is used.
            binding.tvPrice.setText(TextUtils.isEmpty(item.currency)
                    ? BCNumberFormat.formatPriceWithCurrencySymbol(true, item.fee)
                    : BCNumberFormat.formatPriceWithCurrencySymbol(item.fee, item.currency));
            // INVISIBLE keeps the check's space, so names and prices line up across checked and
            // unchecked rows.
            binding.ivChecked.setVisibility(Objects.equals(item.id, selectedServiceId) ? View.VISIBLE : View.INVISIBLE);
            // The listener is set on each bind, so a recycled view reports the service now at its
            // position.
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (listener != null) listener.onServiceClicked(item);
                }
            });
        }
    }

    static class ProviderViewHolder extends RecyclerView.ViewHolder {
        final ItemShippingMethodProviderBinding binding;

        ProviderViewHolder(ItemShippingMethodProviderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class ServiceViewHolder extends RecyclerView.ViewHolder {
        final ItemShippingMethodServiceBinding binding;

        ServiceViewHolder(ItemShippingMethodServiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnShippingServiceClickListener {
        void onServiceClicked(ShippingMethodData data);
    }

    /**
     * A provider header (only parentName set) or one of its services: id, provider (parentName),
     * service name, fee and the fee's currency.
     */
    public static class ShippingMethodData {
        /**
         * For a header, id, serviceName and currency stay null and fee is 0.
         */
        public Long id;
        public String parentName;
        public String serviceName;
        public double fee;
        public String currency;
        public boolean isProvider;

        public ShippingMethodData(String parentName) {
            this.parentName = parentName;
            this.isProvider = true;
        }

        public ShippingMethodData(Long id, String parentName, String serviceName, double fee, String currency) {
            this.id = id;
            this.parentName = parentName;
            this.serviceName = serviceName;
            this.fee = fee;
            this.currency = currency;
        }
    }

    /**
     * Shipping services whose code the app names itself (VNPost's); other services show the name
     * the server gives.
     */
    public enum ShippingService {
        /**
         * Each entry pairs a service code from Constants with the string resource shown for it.
         */
        FAST(Constants.VNPostServiceName.FAST, R.string.vnpost_service_fast),
        INSTANT(Constants.VNPostServiceName.INSTANT, R.string.vnpost_service_instant),
        STANDARD(Constants.VNPostServiceName.STANDARD, R.string.vnpost_service_standard),
        ECONOMY(Constants.VNPostServiceName.ECONOMY, R.string.vnpost_service_economy);

        private final String serviceName;
        @StringRes
        private final int displayName;

        ShippingService(String serviceName, @StringRes int displayName) {
            this.serviceName = serviceName;
            this.displayName = displayName;
        }

        /**
         * The service with this code, or null for a code the app does not know.
         */
        public static ShippingService fromServiceName(String serviceName) {
            // A linear scan of the entries. equals is called on the entry's own code, so a null
            // serviceName matches nothing and yields null.
            for (ShippingService service : values()) {
                if (service.serviceName.equals(serviceName)) return service;
            }
            return null;
        }

        /**
         * The string is resolved on each call with the given context, so the name follows that
         * context's locale.
         */
        public String getDisplayName(Context context) {
            return context.getString(displayName);
        }
    }
}
