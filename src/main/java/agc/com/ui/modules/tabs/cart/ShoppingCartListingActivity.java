/*
 * Hosts ProductShoppingCartV2Fragment in its container, hands it the buy-now lines from the
 * Intent, and reloads that fragment when a login started here finishes.
 * setLoginFromGuestShoppingCart arms a one-shot flag before the login, and onLoginSuccessEvent,
 * which EventBus delivers on the main thread, consumes it. Back closes the screen with the base
 * class's animation.
 */
package agc.com.ui.modules.tabs.cart;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.os.Build;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The product cart as a screen of its own (buy now, re-order, quick add from a collection). The
 * "BUY_NOW_ITEMS" extra (ProductShoppingCartV2Fragment.BuyNowItemData list) selects those lines
 * in the cart. When a guest asked from here to log in, the cart is reloaded after the login so it
 * shows the user's cart.
 */
public class ShoppingCartListingActivity extends BaseActivity {

    /**
     * Armed by setLoginFromGuestShoppingCart and reset by the first login event, so later logins
     * that did not start here leave this cart alone.
     */
    private boolean isLoginFromGuestShoppingCart = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_cart_listing;
    }

    @Override
    protected void initView() {
        ActionBarBasic actionBar = findViewById(R.id.activity_shopping_cart_listing_action_bar);
        actionBar.setTitle(getString(R.string.activity_shopping_cart_listing_title));
        actionBar.setBackBtnClicked(v -> onBackPressed());

        // The container is empty only on first creation. After recreation the fragment manager has
        // restored the fragment with its state, so it is not replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_shopping_cart_listing_container) == null) {
            ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData> buyNowItems;
            // API 33 added the typed getParcelableArrayListExtra, and older versions only have the
            // untyped one. Both return null when the extra is missing, and newInstance then
            // receives null.
            if (Build.VERSION.SDK_INT >= 33) {
                buyNowItems = getIntent().getParcelableArrayListExtra("BUY_NOW_ITEMS", ProductShoppingCartV2Fragment.BuyNowItemData.class);
            } else {
                buyNowItems = getIntent().getParcelableArrayListExtra("BUY_NOW_ITEMS");
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_shopping_cart_listing_container, ProductShoppingCartV2Fragment.newInstance(buyNowItems))
                    .commit();
        }
    }

    public void setLoginFromGuestShoppingCart(boolean loginFromGuestShoppingCart) {
        isLoginFromGuestShoppingCart = loginFromGuestShoppingCart;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        if (!isLoginFromGuestShoppingCart) {
            return;
        }
        isLoginFromGuestShoppingCart = false;
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_shopping_cart_listing_container);
        // Only a fragment of the expected type that is still attached is reloaded.
        if (fragment instanceof ProductShoppingCartV2Fragment && fragment.isAdded()) {
            ((ProductShoppingCartV2Fragment) fragment).reloadProductShoppingCart();
        }
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }
}
