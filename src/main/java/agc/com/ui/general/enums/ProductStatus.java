/*
 * Product statuses with display labels; ALL is a filter choice rather than a product state.
 */
package agc.com.ui.general.enums;

public enum ProductStatus {
    ALL("All"),
    TO_BE_CONFIRMED("To be confirmed"),
    CANCELLED("Cancelled"),
    SHIPPING("Shipping"),
    SHIPPED("Shipped");

    String type;
    ProductStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
