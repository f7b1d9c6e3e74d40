/*
 * Renders the payment summary of an order: subtotal, optional discount, VAT, shipping fee, debt,
 * total, branch, shipping and payment method, payment status, a PayPal paid amount and a summed
 * cost line. The constructor looks up every view by id once. fillData then sets the text and
 * visibility of each row from a PaymentOrderHistoryModel, hiding or clearing rows whose data is
 * absent so that a recycled holder does not show old values. Taps on the discount title and the
 * cost label go to the OnItemClickListener passed to the constructor, together with the model or
 * its cost list.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PaymentOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    /**
     * Receives both the discount-detail tap and the cost-list tap. It is set once in the
     * constructor and not replaced on later binds.
     */
    private ProductOrderHistoryViewHolder.OnItemClickListener mOnItemClickListener;

    private TextView tvSubtotal;
    private TextView tvDiscountTitle;
    private RelativeLayout rlGroupDiscount;
    private TextView tvDiscount;
    private RelativeLayout rlGroupVAT;
    private TextView tvVAT;
    private RelativeLayout rlShippingFee;
    private TextView tvShippingFee;
    private TextView tvTotalPrice;
    private RelativeLayout rlGroupShippingMethod;
    private TextView tvShippingMethod;
    private TextView tvPaymentStatus;
    private RelativeLayout rlGroupPaymentMethod;
    private TextView tvPaymentMethod;
    private TextView tvBranchName;
    private RelativeLayout rlUsePointContainer;
    private RelativeLayout rlPayPalPaidAmountContainer;
    private TextView tvPayPalPaidAmount;
    private RelativeLayout rlDebtContainer;
    private TextView tvDebtAmount;
    private RelativeLayout rlGroupCost;
    private TextView tvCost;
    private TextView tvCostLabel;

    public PaymentOrderHistoryViewHolder(Context context, View itemView, ProductOrderHistoryViewHolder.OnItemClickListener onItemClickListener) {
        super(context, itemView);
        this.mOnItemClickListener = onItemClickListener;
        // Views cast to FontTextView must be of that class in the layout, or the cast throws while
        // the holder is built.
        tvSubtotal = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_subtotal);
        tvDiscountTitle = itemView.findViewById(R.id.tvDiscountTitle);
        rlGroupDiscount = itemView.findViewById(R.id.item_order_history_payment_rl_group_discount);
        tvDiscount = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_discount);
        rlGroupVAT = itemView.findViewById(R.id.item_order_history_payment_rl_group_vat);
        tvVAT = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_vat);
        rlShippingFee = itemView.findViewById(R.id.item_order_history_payment_rl_shipping_fee);
        tvShippingFee = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_shipping_fee);
        tvTotalPrice = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_total_price);
        rlGroupShippingMethod = itemView.findViewById(R.id.item_order_history_payment_group_shipping_method);
        tvShippingMethod = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_shipping_method);
        tvPaymentStatus = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_payment_status);
        rlGroupPaymentMethod = itemView.findViewById(R.id.item_order_history_payment_rl_group_payment_method);
        tvPaymentMethod = (FontTextView) itemView.findViewById(R.id.item_order_history_payment_tv_payment_method);
        tvBranchName = itemView.findViewById(R.id.item_order_history_payment_tv_branch_name);
        rlUsePointContainer = itemView.findViewById(R.id.rlUsePointContainer);
        rlPayPalPaidAmountContainer = itemView.findViewById(R.id.llPayPalPaidAmountContainer);
        tvPayPalPaidAmount = itemView.findViewById(R.id.tvPayPalPaidAmount);
        rlDebtContainer = itemView.findViewById(R.id.rlDebtContainer);
        tvDebtAmount = itemView.findViewById(R.id.tvDebtAmount);
        rlGroupCost = itemView.findViewById(R.id.item_order_history_payment_rl_group_cost);
        tvCost = itemView.findViewById(R.id.item_order_history_payment_tv_cost);
        tvCostLabel = itemView.findViewById(R.id.item_order_history_payment_tv_cost_label);
    }

    @Override
    public void fillData(final BaseOrderHistoryModel order) {
        super.fillData(order);
        if(order != null) {
            // Any non-null model is cast without a check, so this holder must only be given
            // PaymentOrderHistoryModel instances.
            PaymentOrderHistoryModel payment = (PaymentOrderHistoryModel) order;

            tvSubtotal.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, payment.getSubtotal()));

            // The discount row shows only for a positive amount. The amount is negated before
            // formatting, so a discount of 5000 appears as minus 5000 with the currency symbol.
            if(payment.getDiscountAmount() != null && payment.getDiscountAmount() > 0) {
                rlGroupDiscount.setVisibility(View.VISIBLE);
                String discount = BCNumberFormat.formatPriceWithCurrencySymbol(true, -payment.getDiscountAmount());
                tvDiscount.setText(discount);
            } else {
                rlGroupDiscount.setVisibility(View.GONE);
                tvDiscount.setText("");
            }

            // VAT follows the same positive-only rule as the discount, but its amount is shown
            // unchanged.
            if(payment.getTotalVATAmount() != null && payment.getTotalVATAmount() > 0) {
                rlGroupVAT.setVisibility(View.VISIBLE);
                String vatTax = BCNumberFormat.formatPriceWithCurrencySymbol(true, payment.getTotalVATAmount());
                tvVAT.setText(vatTax);
            } else {
                rlGroupVAT.setVisibility(View.GONE);
                tvVAT.setText("");
            }

            // The shipping row is always made visible and shows the original fee.
            String shippingFee = BCNumberFormat.formatPriceWithCurrencySymbol(true, payment.getShippingOriginalFee());
            tvShippingFee.setText(shippingFee);
            rlShippingFee.setVisibility(View.VISIBLE);

            // The debt row appears for any non-null amount, zero included, and is hidden only when
            // the amount is null.
            if (payment.getDebtAmount() != null) {
                rlDebtContainer.setVisibility(View.VISIBLE);
                tvDebtAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, payment.getDebtAmount()));
            } else {
                rlDebtContainer.setVisibility(View.GONE);
            }

            tvTotalPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, payment.getTotalPrice()));

            tvBranchName.setText(payment.getBranchName());

            if(StringUtils.isEmpty(payment.getShippingMethod())) {
                rlGroupShippingMethod.setVisibility(View.GONE);
            } else {
                rlGroupShippingMethod.setVisibility(View.VISIBLE);
                tvShippingMethod.setText(payment.getShippingMethod());
            }

            // The PayPal row is hidden first and shown again below only for a paid PayPal payment,
            // so it never carries over from an earlier bind.
            rlPayPalPaidAmountContainer.setVisibility(View.GONE);
            if(payment.getPaymentMethod() != null) {

                tvPaymentMethod.setText(StringUtils.renderPaymentMethod(payment.getPaymentMethod(), mContext));
                // When there is no payment method, neither the method text nor the status text is
                // touched in this bind.
                tvPaymentStatus.setText(StringUtils.renderPaymentStatus(payment.getPaymentMethod(), payment.isPaid(), mContext));

                // A total of zero or less replaces the rendered status with the paid label. For
                // example, a total of 0 shows paid whatever isPaid returns.
                if (payment.getTotalPrice() <= 0) {
                    tvPaymentStatus.setText(R.string.general_paid);
                }

                // The method name is compared ignoring case. The paid amount falls back to 0 when
                // there is no transaction or its amount is negative. It is formatted by
                // rootFormatRoundNumber and prefixed with a literal dollar sign, instead of going
                // through formatPriceWithCurrencySymbol.
                if("PAYPAL".equalsIgnoreCase(payment.getPaymentMethod()) && payment.isPaid()) {
                    rlPayPalPaidAmountContainer.setVisibility(View.VISIBLE);
                    Double paidAmount = 0d;
                    if (payment.getPayPalTransaction() != null && payment.getPayPalTransaction().getAmount() >= 0) {
                        paidAmount = payment.getPayPalTransaction().getAmount();
                    }
                    String paidWithPayPal = "$ " + BCNumberFormat.rootFormatRoundNumber(true, paidAmount, 2, 2);
                    tvPayPalPaidAmount.setText(paidWithPayPal);
                }
            }

            // The model is stored as the title's tag and the click handler reads it back from the
            // tag, so a tap reports the model bound last.
            tvDiscountTitle.setTag(payment);
            tvDiscountTitle.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    PaymentOrderHistoryModel payment = (PaymentOrderHistoryModel)v.getTag();
                    mOnItemClickListener.onShowDiscountDetail(payment);
                }
            });

            // When there is no cost list the group is hidden and its click handler removed, so a
            // recycled holder does not keep an earlier order's cost row.
            if (payment.getCostList() != null && payment.getCostList().size() > 0) {
                rlGroupCost.setVisibility(View.VISIBLE);
                // Amounts are summed in list order. An item whose amount read throws is skipped
                // rather than failing the bind, so with amounts 10 and 20 around a failing middle
                // item the total is 30.
                double totalAmount = 0d;
                for (OrderCostModel costItem : payment.getCostList()) {
                    try {
                        totalAmount += costItem.getAmount();
                    } catch (Exception e) {
                    }
                }
                String costAmount = BCNumberFormat.formatPriceWithCurrencySymbol(true, totalAmount);
                tvCost.setText(costAmount);
                tvCostLabel.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        // This handler uses the model captured from the final parameter of this
                        // bind rather than a tag, so it lists that model's costs.
                        mOnItemClickListener.onShowCostList(((PaymentOrderHistoryModel) order).getCostList());
                    }
                });
            } else {
                rlGroupCost.setVisibility(View.GONE);
                tvCost.setText("");
                tvCostLabel.setOnClickListener(null);
            }
        }
    }
}
