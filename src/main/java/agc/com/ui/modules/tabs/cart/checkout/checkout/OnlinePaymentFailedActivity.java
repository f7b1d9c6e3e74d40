/*
 * Shows the failed online payment screen. It lists the items held in a static shared list and
 * offers buttons to go back or return home. initView adjusts the action bar, creates and attaches
 * the order-completed presenter, sets up click handlers and then binds the list to an adapter. The
 * home button sets static flags on the checkout activity and on MainActivity before starting
 * MainActivity with CLEAR_TOP.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.cart.checkout.adapter.CheckoutListingAdapter;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutListItemData;
import agc.com.ui.modules.tabs.cart.checkout.order_complete.OrderCompletedInteractorImp;
import agc.com.ui.modules.tabs.cart.checkout.order_complete.OrderCompletedPresenterImp;
import agc.com.ui.modules.tabs.cart.checkout.order_complete.OrderCompletedView;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ShoppingCartListingItemDecorator;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;

public class OnlinePaymentFailedActivity extends BaseActivity implements OrderCompletedView {
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;

    @BindView(R.id.activity_shopping_cart_online_payment_failed_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_shopping_cart_online_payment_failed_rc_list)
    RecyclerView rcList;

    @BindView(R.id.activity_shopping_cart_online_payment_failed_btn_back_to_home)
    FontTextView btnBackToHome;

    @BindView(R.id.activity_shopping_cart_online_payment_failed_btn_buy_again)
    FontTextView btnBuyAgain;

    /**
     * Static, so it is shared by every instance and outlives them; it must be filled before this
     * screen opens. The adapter receives this same list, so changes to it show up after the
     * adapter is notified.
     */
    public static final ArrayList<CheckoutListItemData> mData = new ArrayList<>();
    private OrderCompletedPresenterImp presenter;
    private CheckoutListingAdapter adapter;
    private LinearLayoutManager mLinearLayoutManager;
    private ShoppingCartListingItemDecorator itemDecorator;

    public OnlinePaymentFailedActivity() {
        super();
    }

    public static OnlinePaymentFailedActivity newInstance() {
        return new OnlinePaymentFailedActivity();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_shopping_cart_online_payment_failed;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the action bar content below the status
        // bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);

        // With nested scrolling off, the list does not pass scroll gestures on to its scrolling
        // parent.
        rcList.setNestedScrollingEnabled(false);

        // Presenter
        presenter = new OrderCompletedPresenterImp(new OrderCompletedInteractorImp());
        // The view is attached right after the presenter is created, so the presenter can call
        // back into this activity, for example through showLoading.
        presenter.attachView(this);

        // Event Handler
        setupEventHandler();

        // Fill list
        fillData();
    }

    private void fillData() {
        // The adapter shows the static mData list and also receives the RecyclerView it is
        // attached to.
        adapter = new CheckoutListingAdapter(this, rcList, mData);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rcList.setLayoutManager(mLinearLayoutManager);
        rcList.setAdapter(adapter);
    }

    private void setupEventHandler() {
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        btnBuyAgain.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // "Buy again" behaves like the toolbar back arrow and returns to the previous
                // screen.
                onBackPressed();
            }
        });

        btnBackToHome.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Static flags read outside this class. They are set before the intent fires, so
                // the screens that check them see the new values.
                ShoppingCartCheckoutActivity.isCloseShoppingCartListingBecauseOrderCompleted = true;

                MainActivity.backToHome = true;
                Intent intent = new Intent(OnlinePaymentFailedActivity.this, MainActivity.class);
                // CLEAR_TOP removes the activities above an existing MainActivity, so the checkout
                // screens are closed on the way home.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openOtherActivityWithAnimation(intent);
            }
        });
    }

    @Override
    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
        }
    }

    @Override
    protected void applyShopThemeMobileConfigs() {
        super.applyShopThemeMobileConfigs();

        toolbar.setBackgroundColor(colorPrimaryConfig);
        // SRC_ATOP tints only the opaque pixels of the button background, so its shape and corners
        // keep their alpha.
        btnBuyAgain.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
    }
}
