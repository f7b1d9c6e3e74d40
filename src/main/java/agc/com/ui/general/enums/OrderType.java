/*
 * Order kinds, each with a string from getType; two are lowercase plural words.
 */
package agc.com.ui.general.enums;

public enum  OrderType {
    BOOKING("BOOKING"),
    PRODUCT("products"),
    DEAL("vouchers");
    
    String type;

    OrderType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
