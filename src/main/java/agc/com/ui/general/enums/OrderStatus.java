package agc.com.ui.general.enums;

/**
 * Labels differ in case: early ones are title case, later ones upper case.
 */
public enum OrderStatus {
    /**
     * Product status
     */
    ORDERED("Ordered"),

    /**
     * Booking status
     */
    WAITING("Waiting"),
    SHIPPING("Shipping"),

    // Order status
    SHIPPED("SHIPPED"),

    // Common status
    CANCELLED("CANCELLED"),

    // Client status
    ALL("ALL"),
    DELIVERED("DELIVERED"),
    TO_SHIP("TO_SHIP");

    /**
     * Label compared or shown as given, so case matters to callers.
     */
    final String type;

    OrderStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
