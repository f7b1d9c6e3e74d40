/*
 * Runs a two-step checkout in a NonSwipeableViewPager. PageDeliveryMethodFragment picks the
 * delivery and calls onDeliveryMethodSelected, which moves to PageConfirmationFragment and shows
 * the confirm button. That button passes the group id from the callback and the payment method
 * read from the Intent to the fragment's confirm. The fragment reports back through
 * onOrderCompleted or onOnlinePaymentFailed, which open OrderCompleteActivity or
 * OnlinePaymentFailedActivity. Back steps from confirmation to delivery before it closes the
 * screen.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.order_complete.OrderCompleteActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.page_confirmation.PageConfirmationFragment;
import agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method.PageDeliveryMethodFragment;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutListItemData;
import agc.com.ui.modules.tabs.cart.checkout.model.DeliveryMethodOrder;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.NonSwipeableViewPager;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Legacy two-page checkout: the delivery service first (PageDeliveryMethodFragment), then the
 * items and the confirmation with the payment method of "DELIVERY_CHECKOUT_INFO"
 * (PageConfirmationFragment). "CHECKOUT_ITEMS" holds the cart items (JSON) being bought.
 */
public class ShoppingCartCheckoutActivity extends BaseActivity {

    /**
     * Set when an order is completed here, or when the user goes home from a failed payment, so
     * the cart listing closes too instead of showing the bought items again.
     */
    public static boolean isCloseShoppingCartListingBecauseOrderCompleted = false;

    /**
     * These page indexes follow the order in which initView builds the pages list.
     */
    private static final int PAGE_DELIVERY_METHOD = 0;
    private static final int PAGE_CONFIRMATION = 1;

    private NonSwipeableViewPager mViewPager;
    private TextView mBtnConfirm;
    private PageConfirmationFragment mConfirmationFragment;
    private final ArrayList<CheckoutListItemData> mItems = new ArrayList<>();
    private String mPaymentMethod;
    /**
     * Null until onDeliveryMethodSelected stores it; it is read only when confirm is tapped.
     */
    private Long mBcOrderGroupId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_cart_checkout;
    }

    @Override
    protected void initView() {
        ActionBarBasic actionBar = findViewById(R.id.activity_shopping_cart_checkout_action_bar);
        actionBar.setTitle(getString(R.string.shopping_cart_label_checkout));
        actionBar.setBackBtnClicked(v -> onBackPressed());
        mViewPager = findViewById(R.id.activity_shopping_cart_checkout_vp_pages);
        mBtnConfirm = findViewById(R.id.activity_shopping_cart_checkout_btn_confirm);
        mBtnConfirm.setBackgroundColor(colorPrimaryConfig);

        // Gson returns null for a missing extra, so the payment method falls back to null and the
        // delivery page receives null info.
        CheckoutDeliveryAndPaymentInfoPostModel checkoutInfo = new Gson().fromJson(
                getIntent().getStringExtra("DELIVERY_CHECKOUT_INFO"), CheckoutDeliveryAndPaymentInfoPostModel.class);
        mPaymentMethod = checkoutInfo != null ? checkoutInfo.getPaymentMethod() : null;
        List<ShoppingCartItem> cartItems = new Gson().fromJson(getIntent().getStringExtra("CHECKOUT_ITEMS"),
                new TypeToken<List<ShoppingCartItem>>() {}.getType());
        // Without CHECKOUT_ITEMS the list stays empty. Each cart item is wrapped once, and the
        // confirmation page and the failed-payment screen share this one list.
        if (cartItems != null) {
            for (ShoppingCartItem cartItem : cartItems) {
                mItems.add(new CheckoutListItemData(cartItem));
            }
        }

        mConfirmationFragment = new PageConfirmationFragment();
        mConfirmationFragment.setItems(mItems);
        List<Fragment> pages = new ArrayList<>();
        pages.add(PageDeliveryMethodFragment.newInstance(checkoutInfo));
        pages.add(mConfirmationFragment);
        mViewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), pages));

        // The lambda reads the fields when the button is tapped, so it sends whatever group id and
        // payment method are current at that moment; the third argument is always null here.
        mBtnConfirm.setOnClickListener(v -> mConfirmationFragment.confirm(mBcOrderGroupId, mPaymentMethod, null));
    }

    /**
     * From the delivery page: the service is chosen, the confirmation page comes next.
     */
    public void onDeliveryMethodSelected(DeliveryMethodOrder deliveryMethodOrder, Long bcOrderGroupId) {
        mBcOrderGroupId = bcOrderGroupId;
        mViewPager.setCurrentItem(PAGE_CONFIRMATION);
        mBtnConfirm.setVisibility(View.VISIBLE);
    }

    public void onOrderCompleted(Long bcOrderGroupId) {
        // This static flag outlives the activity, and nothing in this class resets it.
        isCloseShoppingCartListingBecauseOrderCompleted = true;
        Intent intent = new Intent(this, OrderCompleteActivity.class);
        // The id is sent as a string, and a null id becomes the text "null" through
        // String.valueOf.
        intent.putExtra("BC_GROUP_ORDER_ID", String.valueOf(bcOrderGroupId));
        openOtherActivityWithAnimation(intent);
        // finish runs after the next screen starts, so back from the order summary does not return
        // to this checkout.
        finish();
    }

    /**
     * The failed-payment screen lists the items of this checkout and offers to buy them again.
     */
    public void onOnlinePaymentFailed() {
        // mData is a static list read by OnlinePaymentFailedActivity. It is cleared first so that
        // items of an earlier failed checkout do not remain, and it is filled before that screen
        // opens.
        OnlinePaymentFailedActivity.mData.clear();
        OnlinePaymentFailedActivity.mData.addAll(mItems);
        openOtherActivityWithAnimation(new Intent(this, OnlinePaymentFailedActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back from confirmation returns to the delivery page and hides the button again, undoing
        // onDeliveryMethodSelected; mBcOrderGroupId keeps its value until the next selection.
        if (mViewPager.getCurrentItem() == PAGE_CONFIRMATION) {
            mViewPager.setCurrentItem(PAGE_DELIVERY_METHOD);
            mBtnConfirm.setVisibility(View.GONE);
        } else {
            finishActivityWithAnimation();
        }
    }
}
