/*
 * Shows why a buy-link quick checkout failed. The screen reads a JSON error from the launching
 * intent and parses it with Gson into a BuyLinkCheckoutErrorModel. It then shows a coupon banner
 * and the applied coupon, and fills a RecyclerView through BuyLinkItemAdapter with one row per
 * failing item. The view fields are filled by BuyLinkActivity_ViewBinding before initView runs.
 * Both the home text and the system back key finish the screen with an animation.
 */
package agc.com.ui.modules.tabs.cart.buy_link;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.buy_link.BuyLinkCheckoutErrorModel;
import agc.com.ui.general.model.buy_link.BuyLinkItemErrorModel;
import agc.com.ui.modules.tabs.cart.buy_link.adapter.BuyLinkItemAdapter;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.ListDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.List;

public class BuyLinkActivity extends BaseActivity {
    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;

    @BindView(R.id.actionBar)
    ActionBarBasic actionBar;

    @BindView(R.id.rlvItems)
    RecyclerView rlvItems;

    @BindView(R.id.llDiscountContainer)
    LinearLayout llDiscountContainer;

    @BindView(R.id.tvCoupon)
    TextView tvCoupon;

    @BindView(R.id.tvHome)
    TextView tvHome;

    @BindView(R.id.tvCouponError)
    TextView tvCouponError;

    @BindView(R.id.tvCouponErrorWithPayment)
    TextView tvCouponErrorWithPayment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_buy_link;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the action bar below the status bar.
        // The container gets the same colour so the padded strip matches the bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(BuyLinkActivity.this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.buy_link_is_invalid));
        // INVISIBLE hides the back arrow but keeps its space in the bar, so the title does not
        // shift.
        actionBar.setVisibleBackBtn(View.INVISIBLE);
        // The adapter must be installed before renderData runs. showErrorItems only hands items to
        // an adapter that is already a BuyLinkItemAdapter, so calling them in the other order
        // would silently drop the item errors.
        initRecyclerView();
        tvHome.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                finishActivityWithAnimation();
            }
        });
        String error = getIntent().getStringExtra("BUY_LINK_QUICK_CHECKOUT_ERROR");
        // Gson returns null for a null string, for example when the extra is absent, and
        // renderData then leaves every view as the layout defines it.
        BuyLinkCheckoutErrorModel buyLinkCheckoutErrorModel = new Gson().fromJson(error, BuyLinkCheckoutErrorModel.class);
        renderData(buyLinkCheckoutErrorModel);
    }

    private void renderData(BuyLinkCheckoutErrorModel buyLinkCheckoutErrorModel) {
        if (buyLinkCheckoutErrorModel != null) {
            // The coupon banner needs both a non-empty message and a non-empty coupon. The check
            // uses contains, so a message such as "error.coupon.paymentMethod.invalid" with coupon
            // "ABC" hides the generic banner and shows the payment-method variant; any other
            // message shows the generic invalid-code text.
            if (!StringUtils.isEmpty(buyLinkCheckoutErrorModel.getMessage()) && buyLinkCheckoutErrorModel.getParams() != null
                    && !StringUtils.isEmpty(buyLinkCheckoutErrorModel.getParams().getCoupon())) {
                tvCouponError.setVisibility(View.VISIBLE);
                if (buyLinkCheckoutErrorModel.getMessage().contains("error.coupon.paymentMethod")) {
                    tvCouponError.setVisibility(View.GONE);
                    tvCouponErrorWithPayment.setVisibility(View.VISIBLE);
                } else {
                    tvCouponError.setText(getString(R.string.coupon_code_invalid));
                }
            }
            // The discount row depends only on whether a coupon is present, not on the message, so
            // a valid coupon is still shown next to item errors.
            if (buyLinkCheckoutErrorModel.getParams() != null) {
                if (!StringUtils.isEmpty(buyLinkCheckoutErrorModel.getParams().getCoupon())) {
                    llDiscountContainer.setVisibility(View.VISIBLE);
                    tvCoupon.setText(buyLinkCheckoutErrorModel.getParams().getCoupon());
                } else {
                    llDiscountContainer.setVisibility(View.GONE);
                }
                // Only a non-null list is passed on, because setItems copies it with addAll.
                if (buyLinkCheckoutErrorModel.getParams().getItemErrors() != null) {
                    showErrorItems(buyLinkCheckoutErrorModel.getParams().getItemErrors());
                }
            }
        }
    }

    /**
     * Replaces the adapter's rows and refreshes the list. setItems does not notify the adapter
     * itself, so the notifyDataSetChanged call is required here.
     */
    private void showErrorItems(List<BuyLinkItemErrorModel> items) {
        if (rlvItems.getAdapter() instanceof BuyLinkItemAdapter) {
            ((BuyLinkItemAdapter) rlvItems.getAdapter()).setItems(items);
            rlvItems.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Init Recyclerview listing the items with errors.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(BuyLinkActivity.this, LinearLayoutManager.VERTICAL, false);
        rlvItems.setLayoutManager(layoutManager);

        BuyLinkItemAdapter buyLinkItemAdapter = new BuyLinkItemAdapter();
        rlvItems.setAdapter(buyLinkItemAdapter);

        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(BuyLinkActivity.this, R.drawable.item_choose_folder_line_divider_taxonomy);
        rlvItems.addItemDecoration(listDividerItemDecoration);
    }

    /**
     * Routes system back through the same animated finish as the home text.
     */
    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }
}
