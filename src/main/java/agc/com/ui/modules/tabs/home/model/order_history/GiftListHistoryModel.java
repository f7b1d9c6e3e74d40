/*
 * Groups gift product rows into one order-history row whose viewType is GIFT. The id stays null,
 * and a null list argument replaces the empty default list.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import java.util.ArrayList;

public class GiftListHistoryModel extends BaseOrderHistoryModel {

    private ArrayList<ProdOrderHistoryModel> listGift = new ArrayList<>();

    public GiftListHistoryModel(ArrayList<ProdOrderHistoryModel> listGift) {
        this.viewType = GiftListHistoryModel.GIFT;
        this.listGift = listGift;
    }

    public ArrayList<ProdOrderHistoryModel> getListGift() {
        return listGift;
    }

}
