/*
 * Holds one price sort option and its selected flag for a list. It has no Gson annotations and is
 * built through its constructor.
 */
package agc.com.ui.modules.tabs.home.model;

/**
 * One row of the price sort list: a SortPriceType name and whether it is the chosen one.
 */
public class SortPriceModel {

    private String priceSortType;
    /**
     * Starts false until setSelected is called.
     */
    private boolean isSelected;

    public SortPriceModel(String priceSortType) {
        this.priceSortType = priceSortType;
    }

    public String getPriceSortType() {
        return priceSortType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
