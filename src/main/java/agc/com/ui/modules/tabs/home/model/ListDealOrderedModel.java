/*
 * Wraps the ordered deals that Gson reads from the response; getContent returns the list under the
 * "content" key, or null when the response lacks that key.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * List of deals the user ordered, from MarketService.getListMyDealOrder.
 */
public class ListDealOrderedModel {
    @SerializedName("content")
    @Expose
    private List<OrderModel> content;

    public List<OrderModel> getContent() {
        return content;
    }
}
