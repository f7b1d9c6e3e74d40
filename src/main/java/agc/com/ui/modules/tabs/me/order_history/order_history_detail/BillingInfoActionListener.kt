package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BillingInfoBottomSheet

/**
 * Actions of the billing info sheet opened from the order detail: confirming saves the edited
 * billing info of the order, as BillingInfoConfirmListener does.
 */
class BillingInfoActionListener(activity: OrderDetailActivity) :
    BillingInfoBottomSheet.ActionListener by BillingInfoConfirmListener(activity)
