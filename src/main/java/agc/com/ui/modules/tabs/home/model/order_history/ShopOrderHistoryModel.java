/*
 * Immutable shop row: the name and avatar image are set once, and the shop's user id is passed up
 * as the row id.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.ui.general.model.AmazonImageModel;

/**
 * Order history row for the shop that sold the order; id is the shop's user id, used to start a
 * chat.
 */
public class ShopOrderHistoryModel extends BaseOrderHistoryModel {
    private String name;
    /**
     * Despite the field name, this holds an image model object, not a URL string.
     */
    private AmazonImageModel avatarUrl;

    public ShopOrderHistoryModel(int viewType, String id, String name, AmazonImageModel avatarUrl) {
        super(viewType, id);
        this.name = name;
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public AmazonImageModel getAvatarUrl() {
        return avatarUrl;
    }
}
