/*
 * Holds delivered, shipped and not-shipped counts for a partial delivery summary row; the fields
 * are public and the id is null.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

public class PartialDeliverySummaryModel extends BaseOrderHistoryModel {
    public int delivered = 0;
    public int shipped = 0;
    public int notShip = 0;

    public PartialDeliverySummaryModel(int viewType, int delivered, int shipped, int notShip) {
        super(viewType, null);
        this.delivered = delivered;
        this.shipped = shipped;
        this.notShip = notShip;

    }
}
