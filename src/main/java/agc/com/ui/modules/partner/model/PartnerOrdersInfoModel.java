/*
 * Gson reply with one page of orders and a summary of all orders that match the filter; either is
 * null if the reply leaves it out.
 */
package agc.com.ui.modules.partner.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a partner's drop-ship orders, with the summary (counts, revenue, commission) of all
 * orders that match the filter.
 */
public class PartnerOrdersInfoModel {

    @SerializedName("orders")
    @Expose
    private List<PartnerOrderModel> orders;

    @SerializedName("summary")
    @Expose
    private PartnerOrderSummaryInfo summary;

    /**
     * The list is the one Gson built, returned as is, and is null when the reply has no orders
     * field.
     */
    public List<PartnerOrderModel> getOrders() {
        return orders;
    }

    public PartnerOrderSummaryInfo getSummary() {
        return summary;
    }
}
