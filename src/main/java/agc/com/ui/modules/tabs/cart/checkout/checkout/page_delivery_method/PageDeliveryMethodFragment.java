/*
 * Shows the delivery services the server offers for a checkout and passes the one tapped to the
 * hosting checkout activity. newInstance stores the request model as JSON text in the fragment
 * arguments. initView reads that text back, builds the presenter with its interactor, attaches
 * this fragment as its view and starts the delivery-info call. Results come back through the view
 * interface callbacks. On success the fragment keeps the whole answer and flattens every order's
 * provider groups into one list for the shared options adapter. onDestroyView detaches the
 * presenter before the view goes away.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.R;
import agc.com.rest.response.RestError;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.tabs.cart.checkout.adapter.ShippingPlanServiceOptionsListAdapter;
import agc.com.ui.modules.tabs.cart.checkout.checkout.ShoppingCartCheckoutActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrderGroup;
import agc.com.ui.modules.tabs.cart.checkout.model.OrderGroupInfoModel;
import agc.com.utils.GoSellStatusSnackbar;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the legacy checkout: asks the server for the delivery services of the order
 * (legacy checkoutDeliveryInfo) and lists them; the one picked goes to the checkout screen.
 */
public class PageDeliveryMethodFragment extends BaseFragment implements PageDeliveryMethodView,
        ShippingPlanServiceOptionsListAdapter.ShippingPlanServiceOptionsListAdapterListener {

    /**
     * Argument key under which the request model is kept as JSON text rather than as a parcel.
     */
    private static final String DELIVERY_CHECKOUT_INFO = "DELIVERY_CHECKOUT_INFO";

    @BindView(R.id.fragment_page_shopping_cart_delivery_method_rc_list)
    RecyclerView rcList;

    private PageDeliveryMethodPresenterImp mPresenter;
    /**
     * Set in checkoutDeliveryInfoSuccess and read when a service is picked, because the pick is
     * passed on together with this answer's order group id.
     */
    private ConfirmOrderCompletedResponseModel mCheckoutResult;

    public static PageDeliveryMethodFragment newInstance(CheckoutDeliveryAndPaymentInfoPostModel checkoutInfo) {
        PageDeliveryMethodFragment fragment = new PageDeliveryMethodFragment();
        Bundle args = new Bundle();
        // Gson turns the model into a string, so the Bundle needs no Parcelable support from it;
        // initView parses it back with the same class.
        args.putString(DELIVERY_CHECKOUT_INFO, new Gson().toJson(checkoutInfo));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_page_shopping_cart_delivery_method;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        rcList.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new presenter is built each time the view is created. attachView comes before the call
        // so that results have a view to reach, and onDestroyView detaches it again.
        mPresenter = new PageDeliveryMethodPresenterImp(new PageDeliveryMethodInteractorImp());
        mPresenter.attachView(this);
        CheckoutDeliveryAndPaymentInfoPostModel checkoutInfo = new Gson().fromJson(
                requireArguments().getString(DELIVERY_CHECKOUT_INFO), CheckoutDeliveryAndPaymentInfoPostModel.class);
        mPresenter.checkoutDeliveryInfo(checkoutInfo);
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showLoading(boolean isLoading) {
        if (isLoading) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    public void checkoutDeliveryInfoSuccess(ConfirmOrderCompletedResponseModel result) {
        mCheckoutResult = result;
        // Flattens orders, then provider groups, then services into one list in server order. A
        // null answer, orders list or groups list is skipped, so the list may end up empty. For
        // example, two orders whose groups hold 2 and 3 services give 5 rows.
        List<DeliveryMethodOrder> deliveryMethodOrders = new ArrayList<>();
        if (result != null && result.getOrders() != null) {
            for (OrderGroupInfoModel order : result.getOrders()) {
                if (order.getDeliveryOrderGroups() == null) {
                    continue;
                }
                for (DeliveryMethodOrderGroup group : order.getDeliveryOrderGroups()) {
                    if (group.getDeliveryOrders() != null) {
                        deliveryMethodOrders.addAll(group.getDeliveryOrders());
                    }
                }
            }
        }
        // Each success builds a new adapter that replaces any earlier one; taps on it come back to
        // onPlanServiceOptionSelected.
        ShippingPlanServiceOptionsListAdapter adapter = new ShippingPlanServiceOptionsListAdapter(getContext(), rcList, deliveryMethodOrders);
        adapter.setListener(this);
        rcList.setAdapter(adapter);
    }

    @Override
    public void checkoutDeliveryInfoFailed(RestError result) {
        // The RestError details are not shown; the user sees one generic message whatever failed.
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onPlanServiceOptionSelected(DeliveryMethodOrder deliveryMethodOrder) {
        // Only a checkout activity host receives the pick, along with the order group id from the
        // stored answer; under any other host the tap does nothing.
        if (mActivity instanceof ShoppingCartCheckoutActivity) {
            ((ShoppingCartCheckoutActivity) mActivity).onDeliveryMethodSelected(deliveryMethodOrder, mCheckoutResult.getBcOrderGroupId());
        }
    }

    @Override
    public boolean onFragmentBackPress() {
        // Returning false leaves back handling to the host.
        return false;
    }
}
