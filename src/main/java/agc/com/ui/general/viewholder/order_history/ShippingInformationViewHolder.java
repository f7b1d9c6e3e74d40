/*
 * Shows a receiver's name, phone, email and address in an order-history row. fillData takes the
 * DeliveryInfo from a ShippingInformationOrderHistoryModel. bindDataWith takes a DeliveryInfo
 * directly and also writes it back into the stored model, so a later fillData with the same model
 * shows the new values. Both methods assume the DeliveryInfo is non-null.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.DeliveryInfo;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ShippingInformationOrderHistoryModel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class ShippingInformationViewHolder extends BaseOrderHistoryViewHolder {

    TextView mTvReceiverName;
    TextView mTvReceiverPhoneNumber;
    TextView mTvReceiverEmail;
    TextView mTvReceiverAddress;
    DeliveryInfo mDeliveryInfo;

    int layoutId = R.layout.item_order_shipping_info;

    public ShippingInformationViewHolder(Context context, View itemView) {
        super(context, itemView);
        mTvReceiverName = itemView.findViewById(R.id.tvShippingName);
        mTvReceiverPhoneNumber = itemView.findViewById(R.id.tvShippingPhoneNumber);
        mTvReceiverEmail = itemView.findViewById(R.id.tvShippingEmail);
        mTvReceiverAddress = itemView.findViewById(R.id.tvShippingAddress);
        // The texts start empty so that nothing from the layout shows before data is bound.
        mTvReceiverName.setText("");
        mTvReceiverPhoneNumber.setText("");
        mTvReceiverEmail.setText("");
        mTvReceiverAddress.setText("");
    }

    @Override
    public void fillData(BaseOrderHistoryModel data) {
        // The model is stored even when it is not a shipping model, so that bindDataWith can later
        // check its type before writing to it.
        super.mData = data;
        if (data instanceof ShippingInformationOrderHistoryModel) {
            // The model's delivery info must be non-null, or the getContactName call below throws.
            mDeliveryInfo = ((ShippingInformationOrderHistoryModel) data).getDeliveryInfo();
            mTvReceiverName.setText(mDeliveryInfo.getContactName());
            // The phone code goes in parentheses straight before the number, with no space: code
            // "1" and number "5550100" give "(1)5550100".
            String phoneText = "(" + mDeliveryInfo.getPhoneCode() + ")"
                    + mDeliveryInfo.getPhoneNumber();
            mTvReceiverPhoneNumber.setText(phoneText);
            mTvReceiverEmail.setText(mDeliveryInfo.getEmail());
            mTvReceiverAddress.setText(mDeliveryInfo.getAddress());
        }
    }

    /**
     * deliveryInfo must be non-null. The views are updated whatever the stored model is, but the
     * model is only updated when it is a shipping model.
     */
    public void bindDataWith(DeliveryInfo deliveryInfo) {
        mDeliveryInfo = deliveryInfo;
        if (super.mData instanceof ShippingInformationOrderHistoryModel) {
            ((ShippingInformationOrderHistoryModel) super.mData).setDeliveryInfo(deliveryInfo);
        }
        mTvReceiverName.setText(mDeliveryInfo.getContactName());
        String phoneText = "(" + mDeliveryInfo.getPhoneCode() + ")"
                + mDeliveryInfo.getPhoneNumber();
        mTvReceiverPhoneNumber.setText(phoneText);
        mTvReceiverEmail.setText(mDeliveryInfo.getEmail());
        mTvReceiverAddress.setText(mDeliveryInfo.getAddress());
    }

}
