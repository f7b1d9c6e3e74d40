/*
 * Shows one payment record of an order in a cancellable dialog: the amount, the method, who
 * received it and an optional note. newInstance stores the model and currency on the fragment.
 * initView fills the captions and values and wires the OK button to dismiss the dialog. If no
 * model was supplied, only the captions are filled.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail;

import agc.com.R;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.modules.tabs.home.model.PaymentHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

public class OrderPaymentItemInfoDialog extends BaseDialogFragment {

    @BindView(R.id.tvAmountReceived)
    TextView tvAmountReceived;

    @BindView(R.id.tvAmountReceivedValue)
    TextView tvAmountReceivedValue;

    @BindView(R.id.tvPaymentMethod)
    TextView tvPaymentMethod;

    @BindView(R.id.tvPaymentMethodValue)
    TextView tvPaymentMethodValue;

    @BindView(R.id.tvPaymentReceivedBy)
    TextView tvPaymentReceivedBy;

    @BindView(R.id.tvPaymentReceivedByValue)
    TextView tvPaymentReceivedByValue;

    @BindView(R.id.tvNote)
    TextView tvNote;

    @BindView(R.id.tvNoteValue)
    TextView tvNoteValue;

    @BindView(R.id.btnOK)
    TextView btnOK;

    private PaymentHistoryModel paymentHistoryModel;

    private String currency = "đ";

    /**
     * The values are stored in fields, not fragment arguments, so this factory is the only place
     * that sets them before the dialog is shown.
     */
    public static OrderPaymentItemInfoDialog newInstance(PaymentHistoryModel paymentHistoryModel, String currency) {
        OrderPaymentItemInfoDialog fragment = new OrderPaymentItemInfoDialog();
        fragment.setCancelable(true);
        fragment.setPaymentHistoryModel(paymentHistoryModel);
        fragment.setCurrency(currency);
        return fragment;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_order_payment_item_info_dialog;
    }

    @Override
    protected void initView() {
        btnOK.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        // Each caption is taken from a string resource, and a trailing colon is added in code.
        tvAmountReceived.setText(getContext().getString(R.string.title_paid_amount) + ":");
        tvPaymentMethod.setText(getContext().getString(R.string.title_payment_method) + ":");
        tvPaymentReceivedBy.setText(getContext().getString(R.string.title_payment_received_by) + ":");
        tvNote.setText(getContext().getString(R.string.title_note) + ":");

        if (paymentHistoryModel != null) {
            String paymentAmount = BCNumberFormat.formatPriceWithCurrencySymbol(true, paymentHistoryModel.getPaymentAmount());
            tvAmountReceivedValue.setText(paymentAmount);

            tvPaymentMethodValue.setText(StringUtils.renderPaymentMethod(paymentHistoryModel.getPaymentMethod(), getContext()));
            // This defaults to the shop-owner caption; the check below replaces it only with a
            // usable receiver name.
            tvPaymentReceivedByValue.setText(R.string.title_order_created_by_shop_owner);

            // A null, empty or literal "[shop0wner]" receiver keeps the default caption; any other
            // value is shown exactly as stored.
            if (paymentHistoryModel.getPaymentReceivedBy() != null
                    && !StringUtils.isEmpty(paymentHistoryModel.getPaymentReceivedBy())
                    && !"[shop0wner]".equals(paymentHistoryModel.getPaymentReceivedBy())) {
                tvPaymentReceivedByValue.setText(paymentHistoryModel.getPaymentReceivedBy());
            }

            tvNoteValue.setText(paymentHistoryModel.getNote());

            // An empty note hides both caption and value, so no blank row is left; otherwise both
            // are set visible explicitly.
            if (StringUtils.isEmpty(paymentHistoryModel.getNote())) {
                tvNote.setVisibility(View.GONE);
                tvNoteValue.setVisibility(View.GONE);
            } else {
                tvNote.setVisibility(View.VISIBLE);
                tvNoteValue.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Private; only newInstance assigns these fields.
     */
    private void setPaymentHistoryModel(PaymentHistoryModel paymentHistoryModel) {
        this.paymentHistoryModel = paymentHistoryModel;
    }

    private void setCurrency(String currency) {
        this.currency = currency;
    }
}
