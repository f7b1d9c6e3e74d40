/*
 * Lets the user pick a new shipping plan at checkout. Delivery options arrive as provider groups.
 * A popup lists the localized provider names, and a list shows the service options of the
 * currently selected provider. The selected order is held in one field: switching provider
 * replaces it with that provider's first order, and tapping an option replaces it with that
 * option. When the dialog is dismissed, whatever is selected at that moment is passed to the
 * listener.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_change_shipping_plan;

import agc.com.R;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.modules.tabs.cart.checkout.adapter.ShippingPlanServiceOptionsListAdapter;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrderGroup;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ShoppingCartListingItemDecorator;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class CheckoutChangeShippingPlanDialogFragment extends BaseDialogFragment
        implements ShippingPlanServiceOptionsListAdapter.ShippingPlanServiceOptionsListAdapterListener {

    /* region Fields. */
    @BindView(R.id.fragment_dialog_checkout_change_shipping_plan_edit_summary_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_dialog_checkout_change_shipping_plan_spinner)
    RelativeLayout shippingPlanProviderSpinner;
    @BindView(R.id.fragment_dialog_checkout_change_shipping_plan_tv_shipping_plan_empty)
    FontTextView tvShippingPlanEmpty;
    @BindView(R.id.fragment_dialog_checkout_change_shipping_plan_tv_provider_name)
    FontTextView tvProviderName;
    @BindView(R.id.fragment_dialog_checkout_change_shipping_plan_rv_service_option)
    RecyclerView rcServiceOption;
    @BindView(R.id.fragment_dialog_checkout_change_shipping_plan_ll_shop_self_delivery)
    LinearLayout llShopSelfDelivery;

    /**
     * Created only by setupShippingPlanServicesSpinner, and only when a selection exists and the
     * group list is non-empty. Otherwise it stays null and showListMenu does nothing.
     */
    private ListPopupWindow listPopup;
    private ShoppingCartListingItemDecorator itemDecorator;
    private ShippingPlanServiceOptionsListAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;

    private DialogShippingPlanChosenListener shippingPlanChosenListener;

    /**
     * The dialog's own list. The setter copies into it, so later adds or removes on the caller's
     * list do not reach the dialog. Popup positions index straight into this list.
     */
    private List<DeliveryMethodOrderGroup> deliveryMethodOrderGroups =
            new ArrayList<>();
    /**
     * Localized labels in the same order as deliveryMethodOrderGroups, so popup position i refers
     * to group i.
     */
    private ArrayList<String> providerNames = new ArrayList<>();
    private ArrayList<String> providerNameKey = new ArrayList<>();
    /**
     * The current choice. A provider switch or an option tap replaces it, and onDismiss reports
     * it. A null value disables the option list and the provider popup.
     */
    private DeliveryMethodOrder selectingDeliveryMethodOrder;
    /* endregion */

    /* region Initialization. */
    public void setDeliveryMethodOrderGroups(List<DeliveryMethodOrderGroup> suggestions) {
        // Clearing before addAll replaces any earlier groups instead of appending to them. A null
        // argument makes addAll throw.
        deliveryMethodOrderGroups.clear();
        deliveryMethodOrderGroups.addAll(suggestions);
    }

    public void setSelectingDeliveryMethodOrder(DeliveryMethodOrder selectingDeliveryMethodOrder) {
        this.selectingDeliveryMethodOrder = selectingDeliveryMethodOrder;
    }

    public void setShippingPlanChosenListener(DialogShippingPlanChosenListener listener) {
        this.shippingPlanChosenListener = listener;
    }

    /**
     * Sets state through setters, not through fragment arguments. Call it before the dialog is
     * shown, because initView reads these fields.
     */
    public static CheckoutChangeShippingPlanDialogFragment newInstance(List<DeliveryMethodOrderGroup> deliveryMethodOrderGroupList,
                                                                       DeliveryMethodOrder selectingDeliveryMethodOrder,
                                                                       DialogShippingPlanChosenListener listener) {
        CheckoutChangeShippingPlanDialogFragment dialog = new CheckoutChangeShippingPlanDialogFragment();
        dialog.setDeliveryMethodOrderGroups(deliveryMethodOrderGroupList);
        dialog.setSelectingDeliveryMethodOrder(selectingDeliveryMethodOrder);
        dialog.setShippingPlanChosenListener(listener);
        return dialog;
    }

    @Override
    protected void initView() {
        // setupShippingPlanProvider fills the option list for the current provider.
        // setupShippingPlanServicesSpinner then builds the provider names and the popup that
        // switches between providers.
        initActionBar();
        setupShippingPlanProvider();
        setupShippingPlanServicesSpinner();

        if (selectingDeliveryMethodOrder != null &&
                "selfdelivery".equalsIgnoreCase(selectingDeliveryMethodOrder.getServiceName())) {
            llShopSelfDelivery.setVisibility(View.GONE);
            rcServiceOption.setVisibility(View.VISIBLE);
        } else {
            llShopSelfDelivery.setVisibility(View.GONE);
            rcServiceOption.setVisibility(View.VISIBLE);
        }
    }

    private void initActionBar() {
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, AppUtils.getStatusBarHeightInPixel(getContext()), 0, 0);
        toolbar.setBackgroundColor(colorPrimaryConfig);
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing here also runs onDismiss, so going back still reports the current
                // selection to the listener.
                dismissAllowingStateLoss();
            }
        });
    }

    /**
     * Toggles the provider popup: a tap opens it if hidden and closes it if shown. The adapter and
     * item listener are rebuilt on each open, so the popup reflects the current providerNames.
     */
    private void showListMenu(View anchor) {
        if (listPopup != null) {
            if (!listPopup.isShowing()) {
                ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(),
                        android.R.layout.simple_list_item_1,
                        providerNames);
                listPopup.setAnchorView(anchor);
                listPopup.setAdapter(arrayAdapter);
                // Matches the popup width to the spinner view it drops down from.
                listPopup.setWidth(shippingPlanProviderSpinner.getWidth());
                listPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // The position maps to a group index because providerNames was built in
                        // group order.
                        if (deliveryMethodOrderGroups != null && deliveryMethodOrderGroups.size() > 0) {
                            List<DeliveryMethodOrder> deliveryMethodOrders = deliveryMethodOrderGroups
                                    .get(position)
                                    .getDeliveryOrders();

                            // Switching to another provider selects its first delivery order
                            if (deliveryMethodOrders != null &&
                                    deliveryMethodOrders.size() > 0 &&
                                    !TextUtils.equals(selectingDeliveryMethodOrder.getProviderName(), deliveryMethodOrderGroups
                                            .get(position)
                                            .getProviderName())) {
                                // For example, if groups A and B exist and the user picks B while
                                // A is selected, B's first delivery order becomes the selection.
                                // Picking the provider that is already selected keeps the current
                                // choice unchanged.
                                selectingDeliveryMethodOrder = deliveryMethodOrderGroups
                                        .get(position)
                                        .getDeliveryOrders().get(0);
                                // Rebuilds the option list for the new provider and marks the new
                                // selection as selected.
                                setupShippingPlanProvider();

                                if (selectingDeliveryMethodOrder != null &&
                                        "selfdelivery".equalsIgnoreCase(selectingDeliveryMethodOrder.getProviderName())) {
                                    llShopSelfDelivery.setVisibility(View.GONE);
                                    rcServiceOption.setVisibility(View.VISIBLE);
                                } else {
                                    llShopSelfDelivery.setVisibility(View.GONE);
                                    rcServiceOption.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        // Runs even when the selection did not change, so the label always shows
                        // the selected provider.
                        tvProviderName.setText(StringUtils.getProviderNameLocalized(getContext(), selectingDeliveryMethodOrder.getProviderName()));
                        listPopup.dismiss();
                    }
                });
                listPopup.show();
            } else {
                listPopup.dismiss();
            }
        }
    }

    /**
     * Sets the provider label, makes the spinner open the popup, and fills providerNameKey and
     * providerNames from the groups. The labels are appended rather than replaced, so this runs
     * once per view setup.
     */
    private void setupShippingPlanServicesSpinner() {
        if (selectingDeliveryMethodOrder != null && deliveryMethodOrderGroups != null && deliveryMethodOrderGroups.size() > 0) {
            tvProviderName.setText(StringUtils.getProviderNameLocalized(mActivity, selectingDeliveryMethodOrder.getProviderName()));
            shippingPlanProviderSpinner.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    showListMenu(v);
                }
            });

            if (deliveryMethodOrderGroups != null && deliveryMethodOrderGroups.size() > 0) {
                for (int i = 0; i < deliveryMethodOrderGroups.size(); i++) {
                    providerNameKey.add(deliveryMethodOrderGroups.get(i).getProviderName());
                    providerNames.add(StringUtils.getProviderNameLocalized(getContext(), deliveryMethodOrderGroups.get(i).getProviderName()));
                }
                listPopup = new ListPopupWindow(getContext());
            }
        }
    }

    /**
     * Collects the orders of every group whose provider name equals the selected provider, marks
     * the one matching the selected service id, and binds them to a new adapter. A null provider
     * name yields an empty list.
     */
    private void setupShippingPlanProvider() {
        if (selectingDeliveryMethodOrder != null && deliveryMethodOrderGroups != null && deliveryMethodOrderGroups.size() > 0) {
            List<DeliveryMethodOrder> filterList = new ArrayList<>();

            if(selectingDeliveryMethodOrder.getProviderName() != null) {
                for (int i = 0; i < deliveryMethodOrderGroups.size(); i++) {
                    if(selectingDeliveryMethodOrder.getProviderName().equals(deliveryMethodOrderGroups.get(i).getProviderName())) {
                        filterList.addAll(deliveryMethodOrderGroups.get(i).getDeliveryOrders());
                    }
                }
            }

            // No matching provider: a previously bound adapter is emptied, so options from another
            // provider are not left showing.
            if (filterList.size() > 0) {
                for (DeliveryMethodOrder deliveryMethodOrder : filterList) {
                    // Selection is matched by service id. With a selected id of 7 and options 5
                    // and 7, option 7 gives 7 - 7 = 0 and is marked selected, while option 5 gives
                    // -2 and is not.
                    deliveryMethodOrder.setSelected(selectingDeliveryMethodOrder.getDeliveryServiceId()
                            - deliveryMethodOrder.getDeliveryServiceId() == 0);
                }

                // A new adapter and layout manager are made on every call, replacing whatever list
                // was bound before.
                adapter = new ShippingPlanServiceOptionsListAdapter(getContext(), rcServiceOption, filterList);
                mLinearLayoutManager = new LinearLayoutManager(getContext());
                rcServiceOption.setLayoutManager(mLinearLayoutManager);
                rcServiceOption.setAdapter(adapter);
                adapter.setListener(this);
            } else {
                if (adapter != null) {
                    adapter.removeData();
                }
            }
        } else {
            // Reached when there is no selection or no groups, and only the empty-state text is
            // revealed.
            tvShippingPlanEmpty.setVisibility(View.VISIBLE);
        }
    }
    /* endregion */

    /* region Handle events. */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        if (shippingPlanChosenListener != null) {
            // Called on every dismissal, whether or not the selection changed, and with null if
            // nothing was ever selected.
            shippingPlanChosenListener.onNewShippingPlanChosen(selectingDeliveryMethodOrder);
        }

        // Closes a popup that is still open, since it is a separate window anchored to this
        // dialog's views.
        if (listPopup != null && listPopup.isShowing()) {
            listPopup.dismiss();
        }
    }

    /* endregion */

    /* region Interfaces. */
    public interface DialogShippingPlanChosenListener {
        void onNewShippingPlanChosen(DeliveryMethodOrder deliveryMethodOrder);
    }

    /**
     * Callback from the option adapter. It only records the tapped order, which becomes the value
     * reported on dismiss.
     */
    @Override
    public void onPlanServiceOptionSelected(DeliveryMethodOrder deliveryMethodOrder) {
        this.selectingDeliveryMethodOrder = deliveryMethodOrder;
        if (selectingDeliveryMethodOrder != null &&
                "selfdelivery".equalsIgnoreCase(selectingDeliveryMethodOrder.getServiceName())) {
            llShopSelfDelivery.setVisibility(View.GONE);
            rcServiceOption.setVisibility(View.VISIBLE);
        } else {
            llShopSelfDelivery.setVisibility(View.GONE);
            rcServiceOption.setVisibility(View.VISIBLE);
        }
    }
    /* endregion */

    /* region Methods. */

    @Override
    public int getLayoutDialog() {
        // The layout that holds the views whose IDs the bound fields use.
        return R.layout.fragment_dialog_checkout_change_shipping_plan;
    }
    /* endregion */
}
