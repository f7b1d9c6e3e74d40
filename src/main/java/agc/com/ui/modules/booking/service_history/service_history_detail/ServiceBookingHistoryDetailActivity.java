/*
 * Shows a booking's detail and lets the user cancel it. initView reads the id from the intent and
 * builds the header and a two-line list backed by the items field. It then observes three
 * ViewModel streams. Network state drives the loading dialog. Booking detail refills the list. The
 * cancel result either marks the booking cancelled and reloads it, or shows the failure variant of
 * CancelBookingDialog. loadMainData requests the detail, and it is called again after a successful
 * cancel to refresh the screen.
 */
package agc.com.ui.modules.booking.service_history.service_history_detail;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.databinding.ItemServiceOrderBinding;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.service_history.dialog.CancelBookingDialog;
import agc.com.ui.modules.tabs.home.model.Order;
import agc.com.ui.modules.tabs.home.model.OrderItem;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One booking (extra "BOOKING_ID"): its number and the booked services with model, quantity and
 * amount, with a call to the shop and a cancel (confirmed by CancelBookingDialog). A cancel
 * reloads the booking and tells the caller through RESULT_OK.
 */
public class ServiceBookingHistoryDetailActivity extends BaseActivity {

    private ServiceBookingHistoryDetailViewModel viewModel;
    /**
     * Holds -1 when the intent has no BOOKING_ID. loadMainData then never sends a request, because
     * it needs an id above zero.
     */
    private long bookingId;
    private ItemServiceOrderBinding orderInfo;
    /**
     * Rows shown by the adapter. The whole list is replaced on each booking detail result.
     */
    private final List<OrderItem> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_booking_history_detail;
    }

    @Override
    protected void initView() {
        bookingId = getIntent().getLongExtra("BOOKING_ID", -1);
        View rlActionBar = findViewById(R.id.activity_service_booking_history_detail_rl_action_bar);
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        ActionBarBasic actionBar = findViewById(R.id.activity_service_booking_history_detail_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.service_booking_detail_title));
        actionBar.setBackBtnClicked(v -> onBackPressed());

        orderInfo = ItemServiceOrderBinding.bind(findViewById(R.id.activity_service_booking_history_detail_order_info));
        // Shows the id taken straight from the intent before any detail has loaded; for example,
        // id 42 becomes "#42".
        orderInfo.itemServiceOrderTvBookingId.setText("#" + bookingId);
        // The status area is hidden on this screen.
        orderInfo.itemServiceOrderLlStatus.setVisibility(View.GONE);

        RecyclerView rlvItems = findViewById(R.id.activity_service_booking_history_detail_rlv_items);
        rlvItems.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. The
                // platform two-line layout supplies text1 and text2.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                OrderItem item = items.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(item.getName());
                // text2 joins the model name, the quantity text and the total amount with " · ".
                // The model part and its separator are left out when the item has no model name.
                String model = StringUtils.isEmpty(item.getModelName()) ? "" : item.getModelName() + " · ";
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(
                        model + getString(R.string.market_text_quantity_string, String.valueOf(item.getQuantity()))
                                + " · " + BCNumberFormat.formatPriceWithCurrencySymbol(false, item.getTotalAmount()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        rlvItems.setAdapter(adapter);

        FontTextView btnCall = findViewById(R.id.activity_service_booking_history_detail_btn_call);
        btnCall.setText(R.string.service_booking_history_call);
        btnCall.setTextColor(colorPrimaryConfig);
        btnCall.setOnClickListener(v -> callShop());
        FontTextView btnCancel = findViewById(R.id.activity_service_booking_history_detail_btn_cancel);
        btnCancel.setText(R.string.service_booking_cancel_title);
        btnCancel.setBackgroundColor(colorPrimaryConfig);
        // Each click builds a new confirmation dialog. Its listener captures bookingId and asks
        // the ViewModel to cancel.
        btnCancel.setOnClickListener(v -> {
            CancelBookingDialog dialog = new CancelBookingDialog(true);
            dialog.setCancelBookingDialogListener(() -> viewModel.cancelServiceBooking(bookingId));
            dialog.showDialog(getSupportFragmentManager());
        });

        // The click listeners above use viewModel only when tapped, and by then this assignment
        // has run.
        viewModel = new ViewModelProvider(this).get(ServiceBookingHistoryDetailViewModel.class);
        viewModel.liveDataNetworkState.observe(this, state -> {
            if (state.getStatus() == NetworkState.Status.RUNNING) showLoadingDialog();
            else hideLoadingDialog();
        });
        viewModel.liveDataBookingDetail.observe(this, event -> {
            // Events are single-use, so an event that was already handled, for example one a new
            // observer receives again, is ignored.
            if (event.isHasBeenHandled()) return;
            Order order = event.getContentIfNotHandled();
            // A null content means the request failed or got a non-success response. The list
            // keeps its current rows.
            if (order == null) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                return;
            }
            items.clear();
            // A booking with no item list leaves the list empty instead of failing.
            if (order.getOrderItems() != null) {
                items.addAll(order.getOrderItems());
            }
            adapter.notifyDataSetChanged();
        });
        viewModel.liveDataCancelBooking.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            // Only an explicit true counts as cancelled. False or null shows the failure dialog.
            if (Boolean.TRUE.equals(event.getContentIfNotHandled())) {
                // RESULT_OK tells the opener that the booking changed. The cancel button is hidden
                // so the cancel cannot be sent again, and loadMainData fetches the updated detail.
                setResult(RESULT_OK);
                btnCancel.setVisibility(View.GONE);
                GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.service_booking_cancelled));
                loadMainData();
            } else {
                new CancelBookingDialog(false).showDialog(getSupportFragmentManager());
            }
        });
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.activity_service_booking_history_detail_no_internet;
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        // A request needs three things: the ViewModel (null until initView has assigned it), an id
        // above zero, and a network connection. If any is missing, nothing is requested.
        if (viewModel != null && bookingId > 0 && AppUtils.isNetworkAvailable(this)) {
            viewModel.getServiceBookingDetail(bookingId);
        }
    }

    private void callShop() {
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        // Nothing happens when there is no store info or no contact number.
        if (storeInfo == null || StringUtils.isEmpty(storeInfo.getContactNumber())) {
            return;
        }
        try {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeInfo.getContactNumber())));
        } catch (ActivityNotFoundException ignored) {
            // No dialer on the device.
        }
    }
}
