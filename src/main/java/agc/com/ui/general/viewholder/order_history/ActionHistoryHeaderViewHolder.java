/*
 * Header row of the action-history list; its bind passes only a non-null model to the base holder,
 * so base click handling uses it, while a null model leaves the previous one in place.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public class ActionHistoryHeaderViewHolder extends BaseOrderHistoryViewHolder {

    public ActionHistoryHeaderViewHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {
        if (data == null)
            return;

        super.fillData(data);
    }
}
