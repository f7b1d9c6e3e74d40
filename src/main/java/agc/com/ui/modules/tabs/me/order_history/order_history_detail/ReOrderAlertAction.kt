package agc.com.ui.modules.tabs.me.order_history.order_history_detail

/**
 * Continue action of the "some items are not available for re-order" alert: re-orders the
 * available items, as ReOrderAllItemsAction does.
 */
class ReOrderAlertAction(activity: OrderDetailActivity) : () -> Unit by ReOrderAllItemsAction(activity)
