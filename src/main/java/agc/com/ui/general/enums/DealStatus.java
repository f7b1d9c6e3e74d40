/*
 * Three deal states, each with a display label returned by getType.
 */
package agc.com.ui.general.enums;

public enum DealStatus {
    AVAILABLE("Available"),
    EXPIRED("Expired"),
    USED("Used");

    String type;
    DealStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
