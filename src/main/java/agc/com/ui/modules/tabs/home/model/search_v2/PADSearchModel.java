/*
 * The constructor fixes viewType at 0 and uses the item id as uniqueId. productModel is not a
 * constructor argument, so it stays null until setProductModel is called and must be set before
 * binding.
 */
package agc.com.ui.modules.tabs.home.model.search_v2;

import agc.com.ui.modules.tabs.home.model.GSProductModel;

/**
 * A product, service or deal row of the search results, keyed by the item id; the view holder
 * binds it from productModel.
 */
public class PADSearchModel extends BaseSearchModel {

    private String name;
    private String price;
    private String imageUrl;
    private GSProductModel productModel;

    public PADSearchModel(String id, String name, String price, String imageUrl) {
        super(0, id);
        this.name = name;
        this.price = price;
        this.imageUrl = imageUrl;
    }

    public GSProductModel getProductModel() {
        return productModel;
    }

    public void setProductModel(GSProductModel productModel) {
        this.productModel = productModel;
    }
}
