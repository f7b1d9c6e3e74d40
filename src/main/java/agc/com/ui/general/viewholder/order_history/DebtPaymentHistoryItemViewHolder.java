/*
 * Shows one entry of a debt payment timeline: the paid amount inside a localized sentence, the
 * creation date formatted from a UTC string and rendered as HTML, and two connector lines whose
 * visibility depends on where the entry sits in the list. Nothing is drawn when the model is null
 * or is not a DebtPaymentItemOrderHistoryModel.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.DebtPaymentItemOrderHistoryModel;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DebtPaymentHistoryItemViewHolder extends BaseOrderHistoryViewHolder {


    @BindView(R.id.tvPaymentDescription)
    public TextView tvPaymentDescription;
    @BindView(R.id.tvDate)
    public TextView tvDate;
    @BindView(R.id.topConnector)
    public View topConnector;
    @BindView(R.id.bottomConnector)
    public View bottomConnector;
    @BindView(R.id.icCheck)
    public View icCheck;

    public DebtPaymentHistoryItemViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel model) {
        if (model == null) return;
        super.fillData(model);

        if (model instanceof DebtPaymentItemOrderHistoryModel) {
            DebtPaymentItemOrderHistoryModel itemModel = (DebtPaymentItemOrderHistoryModel) model;

            // Without a payment history record, both texts keep whatever an earlier bind left in
            // them.
            if (itemModel.getPaymentHistoryModel() != null) {
                String amount = BCNumberFormat.formatPriceWithCurrencySymbol(true,itemModel.getPaymentHistoryModel().getPaymentAmount());
                tvPaymentDescription.setText(mContext.getString(R.string.title_payment_amount_paid, amount));

                String date = DateHelper.formatDateFromStringDateUTC(itemModel.getPaymentHistoryModel().getCreateDate(), mContext.getString(R.string.general_date_format));
                tvDate.setText(Html.fromHtml(date));
            }

            // The single-item flag is tested first, so it wins over the top and bottom flags.
            // INVISIBLE keeps a hidden line's layout space. A middle entry with neither flag shows
            // both lines, which join it to its neighbours.
            if (itemModel.isSingleItem()) {
                topConnector.setVisibility(View.INVISIBLE);
                bottomConnector.setVisibility(View.INVISIBLE);

            } else if (itemModel.isTopItem()) {
                topConnector.setVisibility(View.INVISIBLE);
                bottomConnector.setVisibility(View.VISIBLE);

            } else if (itemModel.isBottomItem()) {
                topConnector.setVisibility(View.VISIBLE);
                bottomConnector.setVisibility(View.INVISIBLE);

            } else {
                topConnector.setVisibility(View.VISIBLE);
                bottomConnector.setVisibility(View.VISIBLE);
            }
        }

    }

}
