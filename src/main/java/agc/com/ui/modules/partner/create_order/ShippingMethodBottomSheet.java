/*
 * Bottom sheet that lists delivery services and their fees for a delivery request and reports the
 * service the user picks through the listener. initView starts the fee request in
 * PartnerSelectDeliveryMethodViewModel and adds a dimming overlay to the activity window.
 * initObserver then shows the waiting text during loading and calls bindData when the plans
 * arrive. When nothing was selected yet (-1), bindData first reports the cheapest plan as the
 * default without closing. It then shows the plans in an adapter, where a tap reports the choice
 * and closes the sheet. onDestroyView removes the overlay again.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter;
import agc.com.ui.modules.partner.create_order.model.DeliveryMethodRequestModel;
import agc.com.ui.modules.partner.create_order.model.ShippingPlanFeeDataModelV2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

public class ShippingMethodBottomSheet extends BaseBottomSheetDialogFragment {
    @BindView(R.id.rv_shipping_method)
    RecyclerView rvShippingMethod;
    @BindView(R.id.tvNoShippingMethodAvailable)
    TextView tvNoData;
    @BindView(R.id.tvClose)
    TextView tvClose;

    private final ShippingMethodAdapter.OnShippingServiceClickListener listener;
    /**
     * -1 means no service chosen yet; bindData then replaces it with the cheapest plan's service
     * id.
     */
    private Long selectedServiceId;
    private final DeliveryMethodRequestModel deliveryMethodRequestModel;
    /**
     * Last plan list delivered by the view model; null or empty shows the "cannot estimate" text.
     */
    private ArrayList<ShippingPlanFeeDataModelV2> deliveryMethodResponseModelList;
    private PartnerSelectDeliveryMethodViewModel partnerSelectDeliveryMethodViewModel;
    /**
     * Dimming view added to the activity's decor view; it stays null when initView returns early,
     * so onDestroyView has nothing to remove.
     */
    private View overlayView = null;

    /**
     * Used by the framework when it rebuilds the sheet; the listener and request are gone then, so
     * it closes itself.
     */
    public ShippingMethodBottomSheet() {
        this(null, -1L, null);
    }

    public ShippingMethodBottomSheet(ShippingMethodAdapter.OnShippingServiceClickListener listener, Long selectedServiceId,
                                     DeliveryMethodRequestModel deliveryMethodRequestModel) {
        this.listener = listener;
        this.selectedServiceId = selectedServiceId;
        this.deliveryMethodRequestModel = deliveryMethodRequestModel;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_shipping_method;
    }

    @Override
    protected void initView() {
        // A null listener is what the no-argument constructor leaves behind, so the sheet closes
        // itself.
        if (listener == null) {
            dismiss();
            return;
        }
        partnerSelectDeliveryMethodViewModel = new ViewModelProvider(this).get(PartnerSelectDeliveryMethodViewModel.class);
        // Without a request model no fee lookup is started, so the observers never receive plans.
        if (deliveryMethodRequestModel != null) {
            partnerSelectDeliveryMethodViewModel.getDeliveryMethod(deliveryMethodRequestModel);
        }

        // A full-screen black view at 50% alpha is laid over the whole activity window to dim it
        // while the sheet is open.
        overlayView = new View(requireContext());
        overlayView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBlack));
        overlayView.setAlpha(0.5f);
        overlayView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        ViewGroup rootView = (ViewGroup) requireActivity().getWindow().getDecorView();
        rootView.addView(overlayView);

        tvClose.setOnClickListener(v -> {
            // dismissAllowingStateLoss lets the sheet close even after the host's state has been
            // saved.
            dismissAllowingStateLoss();
        });

        initObserver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (overlayView != null) {
            ViewGroup rootView = (ViewGroup) requireActivity().getWindow().getDecorView();
            rootView.removeView(overlayView);
        }
    }

    private void initObserver() {
        partnerSelectDeliveryMethodViewModel.getLiveDataLoadingEvent().observe(this, tMutableLiveDataEvent -> {
            // true shows the waiting-for-estimation text and the loading dialog; false hides both,
            // and the plan observer then decides what to show.
            if (tMutableLiveDataEvent.getContentIfNotHandled()) {
                tvNoData.setVisibility(View.VISIBLE);
                tvNoData.setText(requireContext().getString(R.string.waiting_for_delivery_fee_estimation));
                showLoadingDialog();
            } else {
                tvNoData.setVisibility(View.GONE);
                hideLoadingDialog();
            }
        });

        partnerSelectDeliveryMethodViewModel.getLiveDataDeliveryMethod().observe(this, listMutableLiveDataEvent -> {
            // Events already consumed are skipped, so each delivered plan list is bound once.
            if (listMutableLiveDataEvent.isHasBeenHandled()) return;

            deliveryMethodResponseModelList = listMutableLiveDataEvent.getContentIfNotHandled();
            bindData();
        });
    }

    private void bindData() {
        if (deliveryMethodResponseModelList == null || deliveryMethodResponseModelList.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            tvNoData.setText(requireContext().getString(R.string.cannot_estimate_delivery_fee));
            rvShippingMethod.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvShippingMethod.setVisibility(View.VISIBLE);
            ShippingPlanFeeDataModelV2 cheapestShippingPlan = findCheapestShippingPlan();
            // The default is applied only when nothing was selected before; the cheapest plan's id
            // becomes the selection and is reported at once, while the sheet stays open.
            if (selectedServiceId == -1 && cheapestShippingPlan != null) {
                selectedServiceId = cheapestShippingPlan.deliveryServiceId;
                LinkedHashMap<String, ArrayList<ShippingMethodAdapter.ShippingMethodData>> providerServicesMap = createMapProviderData(deliveryMethodResponseModelList);

                ArrayList<ShippingMethodAdapter.ShippingMethodData> listServices = new ArrayList<>();
                // Flattens the grouped map into one list: a header entry carrying only the
                // provider name, followed by that provider's services.
                for (String key : providerServicesMap.keySet()){
                    listServices.add(new ShippingMethodAdapter.ShippingMethodData(key));
                    if (providerServicesMap.get(key) != null){
                        listServices.addAll(providerServicesMap.get(key));
                    }
                }
                // set default select to be the cheapest service
                for (ShippingMethodAdapter.ShippingMethodData data : listServices){
                    // Each entry whose id equals the selected service id is reported to the
                    // listener.
                    if (Objects.equals(data.id, selectedServiceId)){
                        if (listener != null) {
                            listener.onServiceClicked(data);
                        }
                    }
                }
            }

            // The adapter highlights selectedServiceId. A tap reports the tapped service and then
            // closes the sheet.
            ShippingMethodAdapter adapter = new ShippingMethodAdapter(selectedServiceId, data -> {
                if (listener != null) {
                    listener.onServiceClicked(data);
                }
                dismissAllowingStateLoss();
            });

            rvShippingMethod.setAdapter(adapter);
            adapter.updateData(deliveryMethodResponseModelList);
        }
    }


    private ShippingPlanFeeDataModelV2 findCheapestShippingPlan() {
        // Plans are compared by originalFee with a strict <, so a tie keeps the earlier plan: for
        // fees 30, 20 and 20 the first plan costing 20 is returned. An empty list gives null.
        if (deliveryMethodResponseModelList.isEmpty()) {
            return null;
        }

        ShippingPlanFeeDataModelV2 cheapestPlan = deliveryMethodResponseModelList.get(0);
        for (ShippingPlanFeeDataModelV2 plan : deliveryMethodResponseModelList) {
            if (plan.originalFee < cheapestPlan.originalFee) {
                cheapestPlan = plan;
            }
        }
        return cheapestPlan;
    }

    private LinkedHashMap<String, ArrayList<ShippingMethodAdapter.ShippingMethodData>>createMapProviderData(ArrayList<ShippingPlanFeeDataModelV2> deliveryMethodResponseModelList){
        // Groups services by providerName. The LinkedHashMap keeps providers in the order they
        // first appear, and putting an existing key keeps its position. For plans A-x, B-y, A-z
        // the map is A: [x, z], B: [y], which bindData flattens to header A, x, z, header B, y.
        LinkedHashMap<String, ArrayList<ShippingMethodAdapter.ShippingMethodData>> providerServicesMap = new LinkedHashMap<>();
        for(ShippingPlanFeeDataModelV2 data: deliveryMethodResponseModelList){
            ArrayList<ShippingMethodAdapter.ShippingMethodData> listServices = new ArrayList<>();
            // For a provider already present, its list is copied into a new list, the service is
            // appended, and the new list replaces the old one.
            if(providerServicesMap.containsKey(data.providerName)){
                if(providerServicesMap.get(data.providerName) != null){
                    listServices.addAll(providerServicesMap.get(data.providerName));
                }
                listServices.add(new ShippingMethodAdapter.ShippingMethodData(data.deliveryServiceId, data.providerName, data.serviceName, data.originalFee, data.currency));
                providerServicesMap.put(data.providerName, listServices);
            }else{
                // The anonymous ArrayList subclass creates a one-element list for a provider's
                // first service.
                providerServicesMap.put(data.providerName, new ArrayList<ShippingMethodAdapter.ShippingMethodData>(){{
                    add(new ShippingMethodAdapter.ShippingMethodData(data.deliveryServiceId, data.providerName, data.serviceName, data.originalFee, data.currency));
                }});
            }
        }
        return providerServicesMap;
    }

}
