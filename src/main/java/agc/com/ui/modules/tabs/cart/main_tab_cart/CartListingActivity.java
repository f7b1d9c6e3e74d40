/*
 * Hosts MainTabCartFragment as a screen of its own and closes through finishActivityWithAnimation
 * on back.
 */
package agc.com.ui.modules.tabs.cart.main_tab_cart;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;

/**
 * The whole cart (product and service tabs) as a screen of its own, opened from outside the main
 * screen (the barcode scanner sends "From" = 0).
 */
public class CartListingActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cart_listing;
    }

    @Override
    protected void initView() {
        // The fragment is added only when the container is empty, so after the activity is
        // recreated the restored fragment is reused rather than stacked with a second one.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_cart_listing_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_cart_listing_container, MainTabCartFragment.newInstance())
                    .commit();
        }
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }
}
