/*
 * Shows the paid and payable totals at the top of a debt payment history list, each formatted with
 * a currency symbol through BCNumberFormat; Butter Knife binds the two views in the constructor.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DebtHeaderOrderHistoryModel;
import agc.com.utils.BCNumberFormat;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DebtPaymentHistoryHeaderViewHolder extends BaseOrderHistoryViewHolder {


    @BindView(R.id.tv_paid_amount)
    public TextView tvPaidAmount;
    @BindView(R.id.tv_payable_amount)
    public TextView tvPayableAmount;

    public DebtPaymentHistoryHeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel model) {
        // A null model returns before the base fillData runs. A model of another type passes
        // through the base call but leaves both amounts as they were.
        if (model == null) return;
        super.fillData(model);

        if(model instanceof DebtHeaderOrderHistoryModel){
            DebtHeaderOrderHistoryModel headerModel = (DebtHeaderOrderHistoryModel)model;
            tvPaidAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, headerModel.getPaidAmount()));
            tvPayableAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, headerModel.getPayableAmount()));
        }
    }

}
