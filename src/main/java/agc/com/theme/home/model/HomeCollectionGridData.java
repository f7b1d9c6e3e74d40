/*
 * Plain holder for one collection's products as delivered to the home screen: the collection id,
 * its title and the product list. An id of -1, an empty title and an empty list are the values
 * until a setter is called.
 */
package agc.com.theme.home.model;

import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.ArrayList;
import java.util.List;

public class HomeCollectionGridData {
    private long collectionId = -1;
    private String collectionTitle = "";
    private List<GSProductModel> data = new ArrayList<>();

    public long getCollectionId() {
        return collectionId;
    }

    public List<GSProductModel> getData() {
        return data;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public void setData(List<GSProductModel> data) {
        // The list reference is stored as given, so a null passed here makes getData return null.
        this.data = data;
    }

    public String getCollectionTitle() {
        return collectionTitle;
    }

    public void setCollectionTitle(String collectionTitle) {
        this.collectionTitle = collectionTitle;
    }
}
