/*
 * Shows the checkout's payment method choices as a RecyclerView list of string codes, one row per
 * code. The host fills the list with setPaymentMethods, marks the current choice with
 * setSelectedPaymentMethod and registers a CallBackListener. onBindViewHolder hands each code to
 * PaymentMethodViewHolder.bindData, which styles the row as selected or not, sets its label and
 * icon, and reports taps through the listener. The setters only store state, so rows reflect it
 * from their next bind.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_payment_method.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.StringUtils;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder> {
    /**
     * The adapter's own copy of the codes: its order gives row positions and its size the item
     * count.
     */
    private final List<String> paymentMethods = new ArrayList<>();
    private CallBackListener listener = null;
    private String selectedPaymentMethod;

    @Override
    public PaymentMethodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_checkout_payment_method, parent, false);
        return new PaymentMethodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentMethodViewHolder holder, int position) {
        holder.bindData(paymentMethods.get(position));

    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    /**
     * Clears and refills the copy, so later edits to the caller's list don't reach the adapter; a
     * null argument makes addAll throw after the list is already cleared.
     */
    public void setPaymentMethods(List<String> paymentMethods) {
        this.paymentMethods.clear();
        this.paymentMethods.addAll(paymentMethods);
    }

    /**
     * Compared with each row's code by equals during bind; null marks no row as selected.
     */
    public void setSelectedPaymentMethod(String selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the code of the tapped row; with no listener set, taps do nothing.
     */
    public interface CallBackListener {
        void onSelectPaymentMethod(String paymentMethod);
    }

    public class PaymentMethodViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clContainer)
        ConstraintLayout clContainer;

        @BindView(R.id.ivTooltip)
        ImageView ivIconPayment;

        @BindView(R.id.ivIconSelected)
        ImageView ivIconSelected;
        @BindView(R.id.tvPaymentMethodName)
        TextView tvPaymentMethodName;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, so a recycled holder gets its click target, selection style, label
         * and icon rewritten for the new code.
         */
        public void bindData(String payment) {
            // The tap handler reads the code back from this tag, so it reports whatever code the
            // row was last bound to.
            clContainer.setTag(payment);
            clContainer.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    String itemTagView = (String) v.getTag();
                    if (listener != null) {
                        listener.onSelectPaymentMethod(itemTagView);
                    }
                }
            });

            // The selected row gets the selected background on ivIconSelected and the bold label
            // font; every other row gets the other background and the regular font.
            if (payment.equals(selectedPaymentMethod)) {
                ivIconSelected.setBackground(ResourcesCompat.getDrawable(ivIconSelected.getResources(), R.drawable.bg_selected_payment_method, null));
                Typeface typefaceNunitoBold = ResourcesCompat.getFont(tvPaymentMethodName.getContext(), R.font.nunito_bold);
                tvPaymentMethodName.setTypeface(typefaceNunitoBold);
            } else {
                ivIconSelected.setBackground(ResourcesCompat.getDrawable(ivIconSelected.getResources(), R.drawable.bg_search_hash_tag, null));
                Typeface typefaceNunitoRegular = ResourcesCompat.getFont(tvPaymentMethodName.getContext(), R.font.nunito_regular);
                tvPaymentMethodName.setTypeface(typefaceNunitoRegular);
            }

            tvPaymentMethodName.setText(StringUtils.renderPaymentMethod(payment, tvPaymentMethodName.getContext()));
            // The icon is picked by exact, case-sensitive match; any other code matches no case
            // and leaves whatever image the holder already showed.
            switch (payment) {
                case "COD":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_cod);
                    break;
                case "ATM":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_atm);
                    break;
                case "PAYPAL":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_paypal_logo);
                    break;
                case "VISA":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_credit);
                    break;
                case "ZALO":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_zalo_pay_logo);
                    break;
                case "BANK_TRANSFER":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_bank_transfer);
                    break;
                case "DEBT":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_debt);
                    break;
                case "MOMO":
                    ivIconPayment.setImageResource(R.mipmap.ic_payment_momo_logo);
                    break;
            }
        }
    }
}
