/*
 * Shows how a bank-transfer order is paid: a paid or unpaid notice with its icon, the transfer
 * content text, and the receiving account's details. Views are looked up once in the constructor.
 * For a bank-transfer model, fillData sets each of them again on every call because the holder is
 * recycled between orders. When an order belongs to a group of several orders, the content becomes
 * a link that hands the group and phone number to the OnItemClickListener declared in
 * ProductOrderHistoryViewHolder.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BankTransferOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

public class BankTransferOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    public FontTextView tvPayStatus;
    public FontTextView tvAccountName;
    public FontTextView tvAccountNumber;
    public FontTextView tvBankName;
    public FontTextView tvBranchName;
    public FontTextView tvContent;
    public FontTextView tvSwiftCode;
    public FontTextView tvRoutingNumber;
    public LinearLayout llRoutingNumber;
    public LinearLayout llSwiftCode;
    public LinearLayout llBranchName;

    /**
     * Must be non-null whenever a grouped order is bound, since the content click calls it
     * directly.
     */
    public ProductOrderHistoryViewHolder.OnItemClickListener listener;

    public BankTransferOrderHistoryViewHolder(Context context, View itemView,
                                              ProductOrderHistoryViewHolder.OnItemClickListener listener) {
        super(context, itemView);

        tvPayStatus = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_tv_pay_status);
        tvAccountName = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_tv_account_name);
        tvAccountNumber = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_delivery_tv_account_number);
        tvBankName = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_delivery_tv_bank_name);
        tvBranchName = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_tv_branch_name);
        tvContent = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_tv_content);
        tvSwiftCode = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_tv_swift_code);
        tvRoutingNumber = itemView.findViewById(R.id.item_layout_order_history_bank_transfer_information_tv_routing_number);
        llRoutingNumber = itemView.findViewById(R.id.ll_routing_number);
        llSwiftCode = itemView.findViewById(R.id.ll_swift_code);
        llBranchName = itemView.findViewById(R.id.ll_branch_name);

        this.listener = listener;
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {
        // The base call runs first so the clicked model is stored even when data is null or
        // another type; in that case nothing below changes and the views keep their previous text.
        super.fillData(data);
        if (data != null && data instanceof BankTransferOrderHistoryModel) {
            BankTransferOrderHistoryModel order = (BankTransferOrderHistoryModel) data;

            if (order.isPaid()) {
                tvPayStatus.setText(R.string.order_complete_bank_transfer_notice_paid);
                tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bank_transfer_paid, 0, 0, 0);
            } else {
                tvPayStatus.setText(R.string.order_complete_bank_transfer_notice_unpaid);
                tvPayStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_bank_transfer_unpaid, 0, 0, 0);
            }

            // More than one order id in the group turns the content into a blue link; a single id,
            // an empty list or no group falls through to the plain "id - phone" text.
            if (order.getBcOrderGroup() != null && order.getBcOrderGroup().getOrderIds() != null
                    && order.getBcOrderGroup().getOrderIds().size() > 1) {
                tvContent.setText(tvContent.getContext().getString(R.string.click_to_view_the_content));
                tvContent.setTextColor(ResourcesCompat.getColor(tvContent.getResources(),
                        R.color.color_text_blue, null));
                // The order travels in the view's tag and the click handler reads it back, so the
                // handler acts on the order bound last rather than on one captured earlier.
                tvContent.setTag(order);
                tvContent.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        BankTransferOrderHistoryModel order = (BankTransferOrderHistoryModel) v.getTag();
                        listener.onShowBankTransferContent(order.getBcOrderGroup(), order.getPhoneNumber());
                    }
                });
            } else {
                // For example, id 15 and phone 555 give "15 - 555".
                String content = order.getId() + " - " + order.getPhoneNumber();
                tvContent.setText(content);
                tvContent.setTextColor(ResourcesCompat.getColor(tvContent.getResources(),
                        R.color.socialColorContent, null));
                // Dropping the listener matters on a recycled holder whose content was a link for
                // a grouped order before.
                tvContent.setOnClickListener(null);
            }

            // When bank info is null the bank fields are cleared and the optional rows are hidden,
            // so nothing from the previously bound row remains.
            if (order.getOrderBankInfoModel() != null) {
                tvAccountName.setText(order.getOrderBankInfoModel().getNameHolder());
                tvAccountNumber.setText(order.getOrderBankInfoModel().getAccountNumber());
                tvBankName.setText(order.getOrderBankInfoModel().getBankName());
                tvBranchName.setText(order.getOrderBankInfoModel().getBranchName());
                tvSwiftCode.setText(order.getOrderBankInfoModel().getSwiftCode());
                tvRoutingNumber.setText(order.getOrderBankInfoModel().getRoutingNumber());

                // The optional rows depend on the exact, case-sensitive country code. "VN" shows
                // the branch row only, "US" shows swift and routing, and any other non-null code
                // shows swift only. A null code hides all three.
                llBranchName.setVisibility(order.getOrderBankInfoModel().getCountryCode() != null && order.getOrderBankInfoModel().getCountryCode().equals("VN") ? View.VISIBLE : View.GONE);
                llSwiftCode.setVisibility(order.getOrderBankInfoModel().getCountryCode() != null && !order.getOrderBankInfoModel().getCountryCode().equals("VN") ? View.VISIBLE : View.GONE);
                llRoutingNumber.setVisibility(order.getOrderBankInfoModel().getCountryCode() != null && order.getOrderBankInfoModel().getCountryCode().equals("US") ? View.VISIBLE : View.GONE);
            } else {
                tvAccountName.setText("");
                tvAccountNumber.setText("");
                tvBankName.setText("");
                tvBranchName.setText("");
                tvSwiftCode.setText("");
                tvRoutingNumber.setText("");
                llBranchName.setVisibility(View.GONE);
                llSwiftCode.setVisibility(View.GONE);
                llRoutingNumber.setVisibility(View.GONE);
            }
        }
    }
}
