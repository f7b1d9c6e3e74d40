/*
 * Supplies the kind code and id shared by each order-history row model. Subclasses pass one of the
 * constants below as viewType, and code reading a mixed list can branch on getViewType to tell the
 * rows apart.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

public class BaseOrderHistoryModel {

    /**
     * These are row kind codes. Keep them distinct, since two kinds sharing a value could not be
     * told apart by viewType. GIFT sits at 999, apart from the run of 0 to 17.
     */
    public static final int HEADER = 0;
    public static final int PRODUCT = 1;
    public static final int DESC = 3;
    public static final int DEAL = 2;
    public static final int SHOP = 4;
    public static final int NOTE = 5;
    public static final int PAYMENT = 6;
    public static final int DIVIDER = 7;
    public static final int PROGRESS_BAR = 8;
    public static final int CANCEL_ORDERED = 9;
    public static final int BANK_TRANSFER = 10;
    public static final int DEBT_PAYMENT_HISTORY_HEADER = 11;
    public static final int DEBT_PAYMENT_HISTORY_ITEM = 12;
    public static final int ORDER_ACTION_HISTORY_ITEM_HEADER = 13;
    public static final int ORDER_ACTION_HISTORY_ITEM = 14;
    public static final int DELIVERY_INFORMATION_HEADER = 15;
    public static final int DELIVERY_INFORMATION = 16;
    public static final int SHIPPING_INFORMATION = 17 /* Màn hình order detail tách riêng product list ra khỏi màn deal (delivery order) */;
    public static final int GIFT = 999;


    protected int viewType;
    protected String id;

    public BaseOrderHistoryModel(int viewType, String id){
        this.viewType = viewType;
        this.id = id;
    }

    /**
     * Leaves viewType at 0, which equals HEADER, and id null until the setters run.
     */
    public BaseOrderHistoryModel() {
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
