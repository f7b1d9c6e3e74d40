/*
 * Lists one set of delivery services as options and forwards the tapped one to a listener set by
 * the owner. setDataList copies the services into a list that initView later hands, as the same
 * instance, to the shared options adapter. Data set before the view is built therefore shows up
 * once it is. The adapter's callback comes back here and goes on to the owner's listener.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.tabs.cart.checkout.adapter.ShippingPlanServiceOptionsListAdapter;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One provider's page of the shipping method screen: its delivery services as radio options.
 * Picking one reports it to the listener.
 */
public class TabContentShippingFragment extends BaseFragment
        implements ShippingPlanServiceOptionsListAdapter.ShippingPlanServiceOptionsListAdapterListener {

    public interface ShippingPlanServiceOptionsListListener {
        void onPlanServiceOptionSelected(DeliveryMethodOrder selectingDeliveryMethodOrder);
    }

    /**
     * Final and filled in place, so the adapter built in initView keeps reading this same list
     * instance.
     */
    private final List<DeliveryMethodOrder> dataList = new ArrayList<>();
    private ShippingPlanServiceOptionsListListener listener;

    public void setListener(ShippingPlanServiceOptionsListListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the contents rather than the list itself, so the adapter keeps its reference.
     * Passing null throws from addAll, and a list holding duplicates shows each copy as its own
     * row.
     */
    public void setDataList(List<DeliveryMethodOrder> deliveryMethodOrders) {
        dataList.clear();
        dataList.addAll(deliveryMethodOrders);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab_content_shipping;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        RecyclerView rvServiceOptions = rootView.findViewById(R.id.fragment_tab_content_shipping_rv_service_options);
        rvServiceOptions.setLayoutManager(new LinearLayoutManager(getContext()));
        ShippingPlanServiceOptionsListAdapter adapter = new ShippingPlanServiceOptionsListAdapter(getContext(), rvServiceOptions, dataList);
        adapter.setListener(this);
        rvServiceOptions.setAdapter(adapter);
    }

    @Override
    public void onPlanServiceOptionSelected(DeliveryMethodOrder myOrder) {
        // If no listener has been set, the tap is dropped.
        if (listener != null) {
            listener.onPlanServiceOptionSelected(myOrder);
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Returning false leaves back handling to the host.
        return false;
    }
}
