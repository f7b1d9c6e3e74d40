/*
 * Gson-mapped summary of an order's delivery counts (delivered, shipped, notShip) plus its partial
 * deliveries. The counts start at 0 and the list starts empty, so they keep those values when the
 * JSON leaves a key out.
 */
package agc.com.ui.modules.tabs.me.order_history.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDeliveryInfoModel {

    @SerializedName("delivered")
    public
    int delivered = 0;

    @SerializedName("shipped")
    public
    int shipped = 0;

    @SerializedName("notShip")
    public
    int notShip = 0;

    @SerializedName("partialDeliveryInfos")
    public
    ArrayList<PartialDeliveryInfoModel> partialDeliveryInfos = new ArrayList<>();

}
