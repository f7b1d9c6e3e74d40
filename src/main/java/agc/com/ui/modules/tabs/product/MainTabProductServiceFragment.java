/*
 * Hosts the product tab. It places a products list fragment in its container, tints the action
 * bar, and wires a barcode-scan button and a search button. A scan starts BarCodeScannerActivity
 * for a result. onActivityResult then unpacks the returned SearchProductModel, and
 * openProductDetail launches ItemDetailsActivity for that product. The fragment is subscribed on
 * the default EventBus from onCreate until onPause, and it subscribes again in each onResume.
 */
package agc.com.ui.modules.tabs.product;

import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.scanner.BarCodeScannerActivity;
import agc.com.ui.modules.scanner.BarCodeScannerFragment;
import agc.com.ui.modules.scanner.SearchProductModel;
import agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products.TabModulesProductsFragment;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

public class MainTabProductServiceFragment extends BaseFragment {

    /**
     * Request code that ties the scanner launch to its result; onActivityResult ignores results
     * arriving with any other code.
     */
    public static int REQUEST_SCAN_FOR_PRODUCT_DETAIL = 1000;
    public static MainTabProductServiceFragment newInstance() {
        return new MainTabProductServiceFragment();
    }
    @BindView(R.id.invisible_status_bar)                      View invisibleStatusBar;
    @BindView(R.id.fragment_tab_product_service_action_bar)   RelativeLayout actionBar;
    @BindView(R.id.tv_action_bar_title)                       FontTextView barTitle;
    @BindView(R.id.tv_action_bar_search_view)                 LinearLayout llSearchView;
    @BindView(R.id.btn_scan_barcode)                          ImageButton  btnScanBarcode;
    @BindView(R.id.btn_action_bar_search)                     LinearLayout btnActionBarSearch;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab_product_service;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate and again in onResume after each onPause unregistration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, and onResume runs right after
        // onCreate on first start, so this check is what keeps that first resume from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While the fragment is paused it is off the bus, so events posted in that time are not
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View view) {
        // replace removes whatever fragment already sits in the container, so running this again
        // swaps the list rather than stacking a second one on top.
        TabModulesProductsFragment productsFragment = TabModulesProductsFragment.newInstance(null, true);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fragment_tab_product_service_container, productsFragment)
                .commit();

        // Sizes the spacer view to the status bar's height in pixels, reserving that space in the
        // layout.
        invisibleStatusBar.getLayoutParams().height = AppUtils.getStatusBarHeightInPixel(getContext());
        // SRC_ATOP paints the configured primary colour only where the background drawable already
        // has pixels, keeping its shape and transparency.
        actionBar.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);

        btnScanBarcode.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Nothing happens when no host activity is set.
                if (mActivity != null){
                    Intent intent = new Intent(mActivity, BarCodeScannerActivity.class);
                    // The reason extra tells the scanner what the scan is for. The answer comes
                    // back through onActivityResult under REQUEST_SCAN_FOR_PRODUCT_DETAIL.
                    intent.putExtra(BarCodeScannerFragment.KEY_PARAM_REASON, BarCodeScannerFragment.SCANNING_FOR_PRODUCT_ORDER_DETAIL);
                    startActivityForResult(intent, REQUEST_SCAN_FOR_PRODUCT_DETAIL);
                }
            }
        });

        btnActionBarSearch.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (mActivity != null){
                    mActivity.openOtherActivityWithAnimation(new Intent(mActivity, CombineSearchActivity.class));
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_SCAN_FOR_PRODUCT_DETAIL && data != null) {
            // The product is read back under the same constant that was sent as the scan reason,
            // so both sides must keep using that key.
            SearchProductModel searchProductModel = data.getParcelableExtra(BarCodeScannerFragment.SCANNING_FOR_PRODUCT_ORDER_DETAIL);
            if (searchProductModel != null) {
                openProductDetail(searchProductModel.getProductId(), searchProductModel.getVariationId());
            }

        }
    }

    private void openProductDetail(long productId, long varId) {
        if (mActivity != null){
            Intent intent = new Intent(mActivity, ItemDetailsActivity.class);
            intent.putExtra("From", "MainTabProductServiceFragment");
            intent.putExtra("Detail_ItemId", productId);
            // A variation id of zero or less counts as none. With varId 0 only the item id is
            // sent, and the Detail_VariationModeId extra is absent.
            if (varId > 0) {
                intent.putExtra("Detail_VariationModeId", varId);
            }

            mActivity.openOtherActivityWithAnimation(intent);
        }
    }
}
