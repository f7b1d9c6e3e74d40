/*
 * Keeps the cart lines in a flat list gathered from every item group, plus a set of selected keys
 * built from item id and model id. The adapter, the total, select-all and checkout all read these
 * two. Loading, deleting and editing quantity each end in showCart, which rebuilds the list and
 * reconciles the selection. Quantity edits go through ServiceBookingViewModel and return through
 * its edit status. Loading, delete and checkout call the API directly, and their subscriptions are
 * cleared when the view is destroyed.
 */
package agc.com.ui.modules.booking.service_booking_cart;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.model.ServiceBookingCheckoutRequestModel;
import agc.com.ui.modules.booking.service_booking.ServiceBookingViewModel;
import agc.com.ui.modules.booking.service_booking.payment.ServiceBookingPaymentActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ServiceBookingRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItemGroup;
import agc.com.ui.modules.tabs.cart.checkout.order_summary.OrderSummaryView2;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Response;

/**
 * The booking (service) cart: its lines with selection, quantity and delete, the total of the
 * selected lines and an optional coupon code. Continue checks the selected lines out and opens the
 * payment of the created order group. With "BOOK_NOW" only the service just booked is selected.
 */
public class ServiceBookingCartFragment extends BaseFragment {

    /**
     * The upper bound changeQuantity allows; the lower bound is 1.
     */
    private static final int MAX_QUANTITY = 100000;

    SwipeRefreshLayout srlRefreshData;
    RecyclerView rlvServiceBooking;
    RelativeLayout cartEmptyLayout;
    RelativeLayout layoutEarningPoint;
    FontTextView tvEarningPoint;
    LinearLayout llBookingCartContainer;
    LinearLayout llBottomContainer;
    RelativeLayout rlSelectAllContainer;
    ImageView ivSelectAll;
    TextView tvAvailablePoints;
    LinearLayout llRedeemPointContainer;
    TextView tvErrorUsePoint;
    OrderSummaryView2 orderSummaryView;
    ImageView ivToggleOrderSummaryView;
    View vCoverUsePointContainer;
    ImageView ivUsePointArrow;
    ImageView ivIconUsePoint;
    TextView tvAvailablePointLabel;
    TextView tvUsePoint;
    LinearLayout llContinue;
    RelativeLayout rlToggleOrderSummary;
    TextView tvTotalPrice;
    LinearLayout llDiscountContainer;
    ImageView ivDiscountIcon;
    ImageView ivDiscountArrow;
    TextView tvDiscountTitle;
    LinearLayout llWholesaleContainer;
    TextView tvWholesale;
    LinearLayout llCouponContainer;
    FrameLayout flClearCoupon;
    TextView tvAppliedCoupon;
    TextView tvSelectOrInputCode;

    /**
     * Lines from all groups in server order, replaced whole by each showCart.
     */
    private final List<ShoppingCartItem> items = new ArrayList<>();
    /**
     * Holds keys from keyOf, never the items themselves, so the selection survives reloads that
     * return new item objects.
     */
    private final Set<String> selectedKeys = new HashSet<>();
    private final CartAdapter adapter = new CartAdapter();
    private ServiceBookingViewModel bookingViewModel;
    private String actionType;
    /**
     * Null means no preselection. A null model id means any model of the service.
     */
    private Long preselectedServiceId;
    private Long preselectedModelId;
    private String couponCode;
    /**
     * Stays true until the first non-null cart is shown. While it is true, every line is selected
     * and the preselection is applied.
     */
    private boolean isFirstLoad = true;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    /**
     * Only this service is selected once the cart has loaded; a model id of 0 means any model.
     */
    public void setSelectedServiceCartItem(long serviceId, long modelId) {
        preselectedServiceId = serviceId;
        preselectedModelId = modelId > 0 ? modelId : null;
        // Applied at once only if the cart has already loaded; otherwise showCart applies it on
        // the first load.
        if (!items.isEmpty()) {
            applyPreselection();
            refreshTotal();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_cart;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        rlvServiceBooking.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvServiceBooking.setAdapter(adapter);
        // Pulling down reloads the cart from the server.
        srlRefreshData.setOnRefreshListener(this::loadCart);
        ((FontTextView) rootView.findViewById(R.id.fragment_service_booking_cart_tv_empty)).setText(R.string.shopping_cart_empty_message);
        ((FontTextView) rootView.findViewById(R.id.fragment_service_booking_cart_tv_select_all)).setText(R.string.service_booking_cart_select_all);
        FontTextView tvContinue = rootView.findViewById(R.id.fragment_service_booking_cart_tv_continue);
        tvContinue.setText(R.string.shopping_cart_label_checkout);
        llContinue.setBackgroundColor(colorPrimaryConfig);
        llContinue.setOnClickListener(v -> checkout());
        tvTotalPrice.setTextColor(colorPrimaryConfig);
        rlSelectAllContainer.setOnClickListener(v -> toggleSelectAll());

        // Loyalty points, wholesale and discount campaigns are not offered on the booking cart.
        layoutEarningPoint.setVisibility(View.GONE);
        // Only the coupon part of the discount area stays in use.
        llRedeemPointContainer.setVisibility(View.GONE);
        llWholesaleContainer.setVisibility(View.GONE);
        ivDiscountIcon.setVisibility(View.GONE);
        ivDiscountArrow.setVisibility(View.GONE);
        tvDiscountTitle.setVisibility(View.GONE);
        tvSelectOrInputCode.setText(R.string.service_booking_cart_coupon_code);
        llCouponContainer.setOnClickListener(v -> inputCouponCode());
        flClearCoupon.setOnClickListener(v -> {
            couponCode = null;
            showCoupon();
        });
        // Starts with no code, so the clear button is hidden.
        showCoupon();

        rlToggleOrderSummary.setOnClickListener(v -> orderSummaryView.setVisibility(orderSummaryView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        orderSummaryView.setOnCollapseListener(v -> orderSummaryView.setVisibility(View.GONE));

        bookingViewModel = new ViewModelProvider(this).get(ServiceBookingViewModel.class);
        bookingViewModel.getNetworkState().observe(this, event -> {
            if (event.peekContent().getStatus() == NetworkState.Status.RUNNING) showLoadingDialog();
            else hideLoadingDialog();
        });
        bookingViewModel.getEditServiceCartItemStatus().observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            MyShoppingCartModel cart = event.getContentIfNotHandled();
            // A null cart after a quantity edit shows an error and reloads, so the shown
            // quantities match the server again.
            if (cart == null) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                loadCart();
            } else {
                showCart(cart);
            }
        });
        loadCart();
    }

    private long storeId() {
        return GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
    }

    private void loadCart() {
        srlRefreshData.setRefreshing(true);
        disposables.add(GoSellApi.getGoSellService().getServiceShoppingCart(storeId(), AppUtils.getUserChangedLang())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<MyShoppingCartModel>>() {
                    @Override
                    public void onSuccess(Response<MyShoppingCartModel> response) {
                        srlRefreshData.setRefreshing(false);
                        // A successful response with no body reaches showCart as null. This
                        // empties the list but leaves isFirstLoad true.
                        if (response.isSuccessful()) {
                            showCart(response.body());
                        } else {
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        srlRefreshData.setRefreshing(false);
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                }));
    }

    private static String keyOf(ShoppingCartItem item) {
        // For example, item 12 with model 5 gives "12-5". A line without a model gives "12-null".
        return item.getItemId() + "-" + item.getModelId();
    }

    private void showCart(MyShoppingCartModel cart) {
        // Old keys are taken before the list is cleared, so new lines can be told apart from
        // existing ones.
        Set<String> oldKeys = new HashSet<>();
        for (ShoppingCartItem item : items) oldKeys.add(keyOf(item));
        items.clear();
        if (cart != null && cart.getShopCartItemGroups() != null) {
            for (ShoppingCartItemGroup group : cart.getShopCartItemGroups()) {
                if (group.getShopCartItems() != null) items.addAll(group.getShopCartItems());
            }
        }
        // Lines seen for the first time are selected; the buyer's choice stays for the others.
        Set<String> keys = new HashSet<>();
        for (ShoppingCartItem item : items) {
            keys.add(keyOf(item));
            // For example, on a later load a line "12-5" that the buyer unselected stays
            // unselected, while a newly added "13-null" starts selected.
            if (isFirstLoad || !oldKeys.contains(keyOf(item))) selectedKeys.add(keyOf(item));
        }
        // Drops the keys of removed lines. Select-all and refreshTotal compare the size of this
        // set with the number of lines.
        selectedKeys.retainAll(keys);
        // On the first load the preselection replaces the select-all that was just made.
        if (isFirstLoad && preselectedServiceId != null) {
            applyPreselection();
        }
        // A null cart leaves isFirstLoad set, so the next real cart still gets first-load
        // selection.
        if (cart != null) {
            isFirstLoad = false;
        }
        cartEmptyLayout.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        llBottomContainer.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
        refreshTotal();
    }

    private void applyPreselection() {
        selectedKeys.clear();
        for (ShoppingCartItem item : items) {
            if (preselectedServiceId.equals(item.getItemId())
                    && (preselectedModelId == null || preselectedModelId.equals(item.getModelId()))) {
                selectedKeys.add(keyOf(item));
            }
        }
    }

    /**
     * Sums price times quantity over the selected lines. A null quantity counts as 1, and a line
     * with a null price is skipped. For example, 50000 × 2 plus 30000 with no quantity gives
     * 130000.
     */
    private double selectedTotal() {
        double total = 0;
        for (ShoppingCartItem item : items) {
            if (selectedKeys.contains(keyOf(item)) && item.getPrice() != null) {
                total += item.getPrice() * (item.getQuantity() == null ? 1 : item.getQuantity());
            }
        }
        return total;
    }

    private void refreshTotal() {
        double total = selectedTotal();
        tvTotalPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, total));
        orderSummaryView.setSubtotal(total);
        orderSummaryView.setTotal(total);
        // An empty cart never shows as all selected.
        boolean allSelected = !items.isEmpty() && selectedKeys.size() == items.size();
        ivSelectAll.setImageResource(allSelected ? R.mipmap.ic_general_checked : R.mipmap.ic_general_unchecked);
        // Continue is only dimmed when nothing is selected; it stays clickable, and checkout
        // reports the empty selection.
        llContinue.setAlpha(selectedKeys.isEmpty() ? 0.5f : 1f);
    }

    private void toggleSelectAll() {
        // If every line is selected this clears all; otherwise it selects every line.
        if (selectedKeys.size() == items.size()) {
            selectedKeys.clear();
        } else {
            for (ShoppingCartItem item : items) selectedKeys.add(keyOf(item));
        }
        adapter.notifyDataSetChanged();
        refreshTotal();
    }

    private void showCoupon() {
        tvAppliedCoupon.setText(couponCode == null ? "" : couponCode);
        flClearCoupon.setVisibility(couponCode == null ? View.GONE : View.VISIBLE);
    }

    private void inputCouponCode() {
        EditText input = new EditText(requireContext());
        input.setText(couponCode);
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.service_booking_cart_coupon_code)
                .setView(input)
                .setNegativeButton(R.string.dialog_button_cancel, null)
                .setPositiveButton(R.string.title_shopping_cart_discount_code_btn_apply, (dialog, which) -> {
                    String code = input.getText().toString().trim();
                    // A blank entry removes the coupon.
                    couponCode = code.isEmpty() ? null : code;
                    showCoupon();
                })
                .show();
    }

    private void changeQuantity(ShoppingCartItem item, int delta) {
        // A null quantity counts as 1. For example, 1 with delta -1 gives 0, and 100000 with delta
        // +1 gives 100001; both are outside 1..MAX_QUANTITY and ignored.
        long quantity = (item.getQuantity() == null ? 1 : item.getQuantity()) + delta;
        if (quantity < 1 || quantity > MAX_QUANTITY) {
            return;
        }
        ServiceBookingRequestModel request = new ServiceBookingRequestModel();
        request.setStoreId(storeId());
        request.setItemId(item.getItemId());
        request.setModelId(item.getModelId());
        request.setQuantity((int) quantity);
        // No local change is made. The edited cart comes back through the edit status observer,
        // which calls showCart.
        bookingViewModel.editServiceCartItemWithOnlyChangeQuantity(request);
    }

    private void deleteItem(ShoppingCartItem item) {
        showLoadingDialog();
        // The line is deleted by item id alone; the model id is not sent.
        disposables.add(GoSellApi.getMarketService().deleteShoppingCartItemBooking(item.getItemId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<MyShoppingCartModel>>() {
                    @Override
                    public void onSuccess(Response<MyShoppingCartModel> response) {
                        hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null) {
                            showCart(response.body());
                        } else {
                            // An unsuccessful or empty response reloads the cart instead of
                            // showing an error.
                            loadCart();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                }));
    }

    private void checkout() {
        List<ServiceBookingCheckoutRequestModel.Item> lines = new ArrayList<>();
        for (ShoppingCartItem item : items) {
            // The lines are built in cart order, and the quantity is sent as stored, possibly
            // null.
            if (selectedKeys.contains(keyOf(item))) {
                lines.add(new ServiceBookingCheckoutRequestModel.Item(item.getItemId(), item.getModelId(), item.getQuantity()));
            }
        }
        if (lines.isEmpty()) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_booking_cart_select_service));
            return;
        }
        // Taken before the request and handed to the payment screen. This is the selected total as
        // shown, with no coupon effect computed here.
        double total = selectedTotal();
        showLoadingDialog();
        disposables.add(GoSellApi.getGoSellService().checkoutServiceBookingWithCoupon(new ServiceBookingCheckoutRequestModel(storeId(), couponCode, lines))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribeWith(new DisposableSingleObserver<Response<CheckoutResponseModel>>() {
                    @Override
                    public void onSuccess(Response<CheckoutResponseModel> response) {
                        hideLoadingDialog();
                        if (response.isSuccessful() && response.body() != null && response.body().getBcOrderGroupId() != null) {
                            Intent intent = new Intent(getContext(), ServiceBookingPaymentActivity.class);
                            intent.putExtra(ServiceBookingPaymentActivity.KEY_BC_ORDER_GROUP_ID, response.body().getBcOrderGroupId().longValue());
                            intent.putExtra(ServiceBookingPaymentActivity.KEY_TOTAL_PRICE, total);
                            // Without an attached activity the payment screen is not opened, but
                            // the cart is still reloaded.
                            if (mActivity != null) mActivity.openOtherActivityWithAnimation(intent);
                            // Reloading makes the list show the server's cart after checkout.
                            loadCart();
                        } else {
                            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Clearing disposes the pending calls, so their callbacks no longer touch views that are
        // gone.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    private class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
        @NonNull
        @Override
        public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_booking_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
            ShoppingCartItem item = items.get(position);
            boolean selected = selectedKeys.contains(keyOf(item));
            holder.ivCheck.setImageResource(selected ? R.mipmap.ic_general_checked : R.mipmap.ic_general_unchecked);
            if (item.getImage() != null) {
                Glide.with(holder.itemView.getContext()).load(item.getImage().getFullUrl()).into(holder.ivImage);
            }
            holder.tvName.setText(item.getName());
            holder.tvModel.setText(item.getModelName());
            holder.tvModel.setVisibility(StringUtils.isEmpty(item.getModelName()) ? View.GONE : View.VISIBLE);
            holder.tvPrice.setText(item.getPriceString());
            holder.tvQuantity.setText(String.valueOf(item.getQuantity() == null ? 1 : item.getQuantity()));
            holder.tvDelete.setText(R.string.service_booking_cart_delete);
            holder.ivCheck.setOnClickListener(v -> {
                // remove returns false when the key was absent, in which case it is added, so each
                // tap flips the line.
                if (!selectedKeys.remove(keyOf(item))) selectedKeys.add(keyOf(item));
                // The current adapter position is used, since the bound position may have changed
                // since binding.
                notifyItemChanged(holder.getBindingAdapterPosition());
                refreshTotal();
            });
            // Both buttons go through changeQuantity, which enforces the 1..MAX_QUANTITY range.
            holder.btnMinus.setOnClickListener(v -> changeQuantity(item, -1));
            holder.btnPlus.setOnClickListener(v -> changeQuantity(item, 1));
            // The delete captures the item bound here, so it targets this line even after reloads
            // until the row is rebound.
            holder.tvDelete.setOnClickListener(v -> deleteItem(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class CartViewHolder extends RecyclerView.ViewHolder {
            final ImageView ivCheck;
            final ImageView ivImage;
            final TextView tvName;
            final TextView tvModel;
            final TextView tvPrice;
            final TextView tvQuantity;
            final View btnMinus;
            final View btnPlus;
            final TextView tvDelete;

            CartViewHolder(View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.item_service_booking_cart_iv_check);
                ivImage = itemView.findViewById(R.id.item_service_booking_cart_iv_image);
                tvName = itemView.findViewById(R.id.item_service_booking_cart_tv_name);
                tvModel = itemView.findViewById(R.id.item_service_booking_cart_tv_model);
                tvPrice = itemView.findViewById(R.id.item_service_booking_cart_tv_price);
                tvQuantity = itemView.findViewById(R.id.item_service_booking_cart_tv_quantity);
                btnMinus = itemView.findViewById(R.id.item_service_booking_cart_btn_minus);
                btnPlus = itemView.findViewById(R.id.item_service_booking_cart_btn_plus);
                tvDelete = itemView.findViewById(R.id.item_service_booking_cart_btn_delete);
            }
        }
    }
}
