/*
 * A stateless static helper that only reads the combo item it is given and keeps nothing between
 * calls.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.utils.StringUtils;

import java.util.List;

/**
 * Cart helpers shared by the product screens.
 */
public class ShoppingCartData {

    /**
     * The model of a buy-x-get-y combo item with the given model id, or null when the item has no
     * such model.
     */
    public static ItemModel getSelectedModelOfBxgyComboItem(ComboInfo comboItem, String modelId) {
        List<ItemModel> models = comboItem != null ? comboItem.getItemModels() : null;
        // A null combo, or a null or empty model list, gives null at once.
        if (models != null && !models.isEmpty()) {
            for (ItemModel model : models) {
                // Models without an id never match, and neither does a null modelId, because
                // equals(null) is false; the first match in list order wins.
                if (!StringUtils.isEmpty(model.getModelId()) && model.getModelId().equals(modelId)) {
                    return model;
                }
            }
        }
        return null;
    }
}
