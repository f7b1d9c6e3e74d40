/*
 * Places a scanner fragment built for the reason in the intent and acts as its delegate. Product
 * and customer results are returned to the caller with setResult, and the screen then closes. An
 * order result instead opens the order detail screen and closes this one without setting a result.
 */
package agc.com.ui.modules.scanner;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderDetailActivity;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;

/**
 * Hosts the camera scanner for the reason given in BarCodeScannerFragment.KEY_PARAM_REASON and
 * hands its result back: a scanned product under the product-detail reason key, a scanned
 * customer under CUSTOMER_DATA, and a scanned order opens that order's detail.
 */
public class BarCodeScannerActivity extends BaseActivity implements BarCodeScannerFragment.BarCodeScannerDelegate {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bar_code_scanner;
    }

    @Override
    protected void initView() {
        // A null reason is passed on to newInstance as it is.
        String reason = getIntent().getStringExtra(BarCodeScannerFragment.KEY_PARAM_REASON);
        // Always a new fragment, also after a re-creation, since the delegate is not kept by the
        // fragment manager.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_bar_code_scanner_fl_container, BarCodeScannerFragment.newInstance(reason, this))
                .commit();
    }

    @Override
    public void onScannedProduct(SearchProductModel scannedProduct) {
        Intent data = new Intent();
        // The caller must read the product under this same fragment key.
        data.putExtra(BarCodeScannerFragment.SCANNING_FOR_PRODUCT_ORDER_DETAIL, scannedProduct);
        setResult(RESULT_OK, data);
        finishActivityWithAnimation();
    }

    @Override
    public void onScannedCustomer(CustomerProfileListModel customerProfileModel) {
        Intent data = new Intent();
        data.putExtra(BarCodeScannerFragment.CUSTOMER_DATA, customerProfileModel);
        setResult(RESULT_OK, data);
        finishActivityWithAnimation();
    }

    @Override
    public void onScannedOrderDetail(OrderDetailModel orderDetailModel) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        // The order is sent as Gson JSON under "ORDER_DETAIL", and its id as a string under
        // "OrderId" in the "OrderInfo" bundle.
        intent.putExtra("ORDER_DETAIL", new Gson().toJson(orderDetailModel));
        Bundle orderInfo = new Bundle();
        orderInfo.putString("OrderId", String.valueOf(orderDetailModel.getId()));
        intent.putExtra("OrderInfo", orderInfo);
        openOtherActivityWithAnimation(intent);
        // Finishing after starting the detail screen takes the scanner out of the back stack, so
        // back from the order skips it.
        finish();
    }
}
