/*
 * Immutable order header row: the id and view type go to the base class, and trackingCode and
 * createdDate are display strings kept exactly as given.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

/**
 * Header row of an order: its id, delivery tracking code and creation date.
 */
public class HeaderOrderHistoryModel extends BaseOrderHistoryModel {
    private String trackingCode;
    private String createdDate;

    public HeaderOrderHistoryModel(int viewType, String id, String trackingCode, String createdDate) {
        super(viewType, id);
        this.trackingCode = trackingCode;
        this.createdDate = createdDate;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getCreatedDate() {
        return createdDate;
    }
}
