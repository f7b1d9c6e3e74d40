/*
 * Shows the delivered, shipped and not-shipped counts of a partial delivery and lets the title row
 * toggle an expanded state. The state starts from the constructor argument. The arrow is rotated
 * 180 degrees when expanded and 0 when collapsed. A tap flips the field and reports the new value
 * to the listener, which may be null.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.PartialDeliverySummaryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DeliveryInformationHeaderViewHolder extends BaseOrderHistoryViewHolder {

    @BindView(R.id.tvDelivered)
    TextView tvDelivered;
    @BindView(R.id.tvShipped)
    TextView tvShipped;
    @BindView(R.id.tvNotShip)
    TextView tvNotShip;
    @BindView(R.id.ivDropdown)
    ImageView ivDropdown;
    @BindView(R.id.llTitle)
    LinearLayout llTitle;

    private DeliveryHeaderListener listener;
    private boolean isExpanded = false;

    public DeliveryInformationHeaderViewHolder(Context context, View itemView, DeliveryHeaderListener listener, boolean isExpanded) {
        super(context, itemView);
        this.listener = listener;
        this.isExpanded = isExpanded;

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {

        // This holder never calls the base fillData. Any model that is not a
        // PartialDeliverySummaryModel, including null, leaves the row untouched.
        if (!(data instanceof PartialDeliverySummaryModel)) return;

        PartialDeliverySummaryModel model = (PartialDeliverySummaryModel) data;

        tvDelivered.setText(BCNumberFormat.formatNumber(model.delivered));
        tvShipped.setText(BCNumberFormat.formatNumber(model.shipped));
        tvNotShip.setText(BCNumberFormat.formatNumber(model.notShip));

        ivDropdown.setRotation(!isExpanded ? 0 : 180);

        llTitle.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The arrow is not rotated here; it changes only when fillData runs again with the
                // new state.
                isExpanded = !isExpanded;
                if(listener != null) listener.onTitleClicked(isExpanded);
            }
        });
    }

    public interface DeliveryHeaderListener{
        void onTitleClicked(boolean isExpanded);
    }
}
