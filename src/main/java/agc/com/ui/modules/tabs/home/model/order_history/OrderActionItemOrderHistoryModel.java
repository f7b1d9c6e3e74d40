/*
 * Wraps one order action history entry as an order-history row, with four position flags that
 * describe where it sits among its neighbouring rows.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.ui.modules.tabs.home.model.OrderActionHistoryModel;

public class OrderActionItemOrderHistoryModel extends BaseOrderHistoryModel {

    private OrderActionHistoryModel orderActionHistoryModel;
    /**
     * The flags start false and are set one by one. Nothing here keeps them mutually exclusive, so
     * the code that builds the rows must set and clear them itself.
     */
    private boolean isSingleItem = false;
    private boolean isTopItem = false;
    private boolean isBottomItem = false;
    private boolean isMiddleItem = false;


    /**
     * Gives the base a null id, so getId returns null unless setId is called afterwards.
     */
    public OrderActionItemOrderHistoryModel(int viewType, OrderActionHistoryModel orderActionHistoryModel){
        super(viewType, null);
        this.orderActionHistoryModel = orderActionHistoryModel;
    }

    public boolean isSingleItem() {
        return isSingleItem;
    }

    public void setIsSingleItem(boolean singleItem) {
        isSingleItem = singleItem;
    }

    public boolean isTopItem() {
        return isTopItem;
    }

    public void setIsTopItem(boolean topItem) {
        isTopItem = topItem;
    }

    public boolean isBottomItem() {
        return isBottomItem;
    }

    public void setIdBottomItem(boolean bottomItem) {
        isBottomItem = bottomItem;
    }

    public boolean isMiddleItem() {
        return isMiddleItem;
    }

    public void setMiddleItem(boolean isMiddleItem) {
        this.isMiddleItem = isMiddleItem;
    }

    public OrderActionHistoryModel getOrderActionHistoryModel() {
        return orderActionHistoryModel;
    }

    public void setOrderActionHistoryModel(OrderActionHistoryModel orderActionHistoryModel) {
        this.orderActionHistoryModel = orderActionHistoryModel;
    }
}
