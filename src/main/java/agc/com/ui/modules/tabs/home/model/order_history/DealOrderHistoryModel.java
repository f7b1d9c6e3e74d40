/*
 * Immutable order history row: every value is set once through the constructor and then only read.
 * All values are strings, quantity and price included. Formatting therefore happens before
 * construction, and nothing here computes or checks them.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

/**
 * Order history row for a deal (voucher) order.
 */
public class DealOrderHistoryModel extends BaseOrderHistoryModel {
    private String avatarUrl;
    private String name;
    private String code;
    private String quantity;
    private String price;
    private String expirationTime;
    private String status;

    public DealOrderHistoryModel(int viewType, String id, String avatarUrl, String name, String code, String quantity,
                                 String price, String expirationTime, String status) {
        // The id goes to the base class together with the row type, as in the other order history
        // rows.
        super(viewType, id);
        this.avatarUrl = avatarUrl;
        this.name = name;
        this.code = code;
        this.quantity = quantity;
        this.price = price;
        this.expirationTime = expirationTime;
        this.status = status;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public String getStatus() {
        return status;
    }
}
