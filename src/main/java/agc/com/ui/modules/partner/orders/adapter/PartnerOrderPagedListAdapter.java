/*
 * Shows a paged list of partner orders in a RecyclerView. The paging library supplies
 * PartnerOrderModel items, the diff callback decides which rows changed, and each row holder fills
 * its views from one order. Amounts, the creation date and status codes are turned into display
 * text, and known status codes map to string resources. A row tap hands the order stored as the
 * row view's tag to the CallBackListener given through setListener.
 */
package agc.com.ui.modules.partner.orders.adapter;

import agc.com.R;
import agc.com.ui.modules.partner.model.PartnerOrderModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Objects;

public class PartnerOrderPagedListAdapter extends PagedListAdapter<PartnerOrderModel, PartnerOrderPagedListAdapter.PartnerOrderViewHolder> {
    /**
     * Read when a row is clicked, not when it is bound, so a listener set later still works for
     * rows already on screen. While it is null, clicks are ignored.
     */
    private CallBackListener listener;

    public PartnerOrderPagedListAdapter() {
        super(PartnerOrderDiffCallback);
    }

    /**
     * Diff rules the paging adapter uses to turn list updates into row inserts, removes, moves and
     * changes.
     */
    private static DiffUtil.ItemCallback<PartnerOrderModel> PartnerOrderDiffCallback = new DiffUtil.ItemCallback<PartnerOrderModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull PartnerOrderModel oldPartnerOrderModel, @NonNull PartnerOrderModel newPartnerOrderModel) {
            // Rows match by id only. An old item with a null id never matches, even another null
            // id, so it is treated as removed and reinserted rather than updated in place.
            return (oldPartnerOrderModel.getId() != null) && (oldPartnerOrderModel.getId().equals(newPartnerOrderModel.getId()));
        }

        @Override
        public boolean areContentsTheSame(@NonNull PartnerOrderModel oldPartnerOrderModel, @NonNull PartnerOrderModel newPartnerOrderModel) {
            // Content equality rests on PartnerOrderModel.equals. When it reports a difference,
            // the row is rebound through onBindViewHolder.
            return Objects.equals(oldPartnerOrderModel, newPartnerOrderModel);
        }
    };


    @NonNull
    @Override
    public PartnerOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_partner_order, parent, false);
        return new PartnerOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PartnerOrderViewHolder holder, int position) {
        // getItem returns null for a position whose page is not loaded yet. In that case bindData
        // is skipped and the holder keeps whatever it showed before.
        if (getItem(position) != null) {
            holder.bindData(Objects.requireNonNull(getItem(position)));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Inner rather than static, so the click handler can read the adapter's current listener
     * field.
     */
    class PartnerOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOrderId)
        TextView tvOrderId;
        @BindView(R.id.customerNameContainer)
        LinearLayout customerNameContainer;
        @BindView(R.id.tvCustomerName)
        TextView tvCustomerName;
        @BindView(R.id.tvTotalAmount)
        TextView tvTotalAmount;
        @BindView(R.id.tvCommission)
        TextView tvCommission;
        @BindView(R.id.tvOrderDate)
        TextView tvOrderDate;
        @BindView(R.id.tvDeliveryStatus)
        TextView tvDeliveryStatus;
        @BindView(R.id.tvApprovedCommission)
        TextView tvApprovedCommission;
        @BindView(R.id.tvApprovalStatus)
        TextView tvApprovalStatus;
        @BindView(R.id.tvCreatedBy)
        TextView tvCreatedBy;

        public PartnerOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the _ViewBinding class. It must run before
            // bindData touches any view.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(PartnerOrderModel partnerOrder) {
            if (partnerOrder == null)
                return;

            // The tag holds the order bound most recently. The click handler reads the order from
            // the clicked view, so a recycled row reports the order it shows now.
            itemView.setTag(partnerOrder);
            itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (listener != null) {
                        PartnerOrderModel item = (PartnerOrderModel) v.getTag();
                        listener.onOrderClick(item);
                    }
                }
            });

            tvOrderId.setText(String.valueOf(partnerOrder.getBcOrderId()));
            tvCustomerName.setText(String.valueOf(partnerOrder.getCustomerName(100)));
            // Once laid out, cap the name width to the container width minus 24dp, then stop listening
            customerNameContainer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The container's width minus the 24 passed through AppUtils.dpToPixel becomes
                    // the name's maximum width. For example, a 600px container with a deltaValue
                    // of 48 caps the name at 552px.
                    int deltaValue = AppUtils.dpToPixel(24, customerNameContainer.getContext());
                    tvCustomerName.setMaxWidth(customerNameContainer.getWidth() - deltaValue);
                    // Each bind adds a fresh listener. Removing it after the first layout keeps
                    // recycled rows from collecting one listener per bind.
                    customerNameContainer.removeOnLayoutChangeListener(this);
                }
            });
            tvTotalAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, partnerOrder.getBcOrderTotal()));
            tvCommission.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, partnerOrder.getCommissionAmount()));
            // The pattern for the order date comes from the products_ordered_detail_format_date
            // resource, so it follows the app's locale resources.
            tvOrderDate.setText(DateHelper.formatDateFromStringDateUTC(partnerOrder.getCreatedDate(), tvOrderDate.getContext().getString(R.string.products_ordered_detail_format_date)));

            // An empty or null status leaves both approval views blank.
            tvApprovalStatus.setText("");
            // Holders are recycled, so both views are cleared first. Otherwise a previous order's
            // approval text would stay visible when this order's status is blank or unknown.
            tvApprovedCommission.setText("");
            if (!StringUtils.isEmpty(partnerOrder.getApproveStatus())) {
                switch (partnerOrder.getApproveStatus()) {
                    case "PENDING":
                        tvApprovalStatus.setText(R.string.partner_order_pending);
                        tvApprovedCommission.setText(R.string.partner_order_pending);
                        break;
                    case "APPROVED":
                        tvApprovalStatus.setText(R.string.partner_order_approved);
                        // Only an approved order shows its commission as the approved amount. A
                        // pending order shows the pending label in both views, and a rejected one
                        // shows zero formatted the same way.
                        tvApprovedCommission.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, partnerOrder.getCommissionAmount()));
                        break;
                    case "REJECTED":
                        tvApprovalStatus.setText(R.string.partner_order_rejected);
                        tvApprovedCommission.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, 0d));
                        break;
                    // Unknown approval statuses also leave both views blank.
                    default:
                        break;
                }
            }

            // Cleared for the same recycling reason before the delivery status is mapped.
            tvDeliveryStatus.setText("");
            if (!StringUtils.isEmpty(partnerOrder.getGosellOrderStatus())) {
                switch (partnerOrder.getGosellOrderStatus()) {
                    case "DELIVERED":
                        tvDeliveryStatus.setText(R.string.order_status_delivered);
                        break;
                    // Several codes share one label: ORDERED and TO_SHIP both show to-confirm, and
                    // WAITING_FOR_PICKUP and IN_CANCEL both show pickup-pending.
                    case "ORDERED":
                    case "TO_SHIP":
                        tvDeliveryStatus.setText(R.string.order_status_to_confirm);
                        break;
                    case "CANCELLED":
                        tvDeliveryStatus.setText(R.string.order_status_cancel);
                        break;
                    case "PENDING":
                        tvDeliveryStatus.setText(R.string.order_status_pending);
                        break;
                    case "WAITING_FOR_PICKUP":
                    case "IN_CANCEL":
                        tvDeliveryStatus.setText(R.string.order_status_pickup_pending);
                        break;
                    case "SHIPPED":
                        tvDeliveryStatus.setText(R.string.order_status_shipped);
                        break;
                    case "RETURNED":
                        tvDeliveryStatus.setText(R.string.order_status_returned);
                        break;
                    default:
                        // Unlike the approval switch, an unrecognized delivery code is shown as
                        // its raw text rather than left blank.
                        tvDeliveryStatus.setText(partnerOrder.getGosellOrderStatus());
                }
            }

            // "[shop0wner]" marks orders created by the shop owner
            if (!StringUtils.isEmpty(partnerOrder.getMadeBy()) && !partnerOrder.getMadeBy().equalsIgnoreCase("[shop0wner]")) {
                // The marker is matched ignoring case. A null or empty creator also falls through
                // to the shop-owner label.
                tvCreatedBy.setText(partnerOrder.getMadeBy());
            } else {
                tvCreatedBy.setText(R.string.title_order_created_by_shop_owner);
            }
        }
    }

    /**
     * Receives the order taken from the clicked row's tag.
     */
    public interface CallBackListener {
        void onOrderClick(PartnerOrderModel partnerOrder);
    }
}
