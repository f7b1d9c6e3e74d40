/*
 * Base holder for notification rows: bindView casts the bound object to BaseNotificationModel and
 * keeps it for subclasses.
 */
package agc.com.ui.general.viewholder.notification;

import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.modules.tabs.home.model.notification.BaseNotificationModel;

import android.view.View;

public class BaseNotificationViewHolder extends BaseViewHolder {

    /**
     * Null until bindView runs; binding an object of another type throws ClassCastException.
     */
    protected BaseNotificationModel mData;

    public BaseNotificationViewHolder(BaseActivity baseActivity, View itemView) {
        super(baseActivity, itemView);
    }

    @Override
    public void bindView(Object Data) {
        mData = (BaseNotificationModel) Data;
    }
}
