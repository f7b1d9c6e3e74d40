/*
 * Holds a collection screen's setup as Gson reads it: four display flags, the sort option names,
 * the filter options, a branch list and the menu. FilterOptions also serves as the screen's chosen
 * filters, which is why it has setters. The menu arrives as a flat list of MenuDetail entries
 * linked by parentId and level. Each entry also keeps local state for the expanding menu list, and
 * that state is not part of the response.
 */
package agc.com.ui.modules.tabs.home.model.collection;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * How a collection screen is set up: which item details to load, the sort options, the filter
 * options and the collection menu. Branches come beside the filter options and are copied into
 * them by the caller.
 */
public class CollectionConfigModel {

    /**
     * The four display flags are primitives, so any flag missing from the response reads as false.
     */
    @SerializedName("productImage")
    @Expose
    private boolean productImage;

    @SerializedName("soldCount")
    @Expose
    private boolean soldCount;

    @SerializedName("rating")
    @Expose
    private boolean rating;

    @SerializedName("buyNow")
    @Expose
    private boolean buyNow;

    /**
     * An array, not a list, and null when the response has no sort options.
     */
    @SerializedName("sortOptions")
    @Expose
    private String[] sortOptions;

    @SerializedName("filterOptions")
    @Expose
    private FilterOptions filterOptions;

    @SerializedName("branches")
    @Expose
    private List<FilterBranchModel> branches;

    @SerializedName("menu")
    @Expose
    private Menu menu;

    public boolean isProductImage() {
        return productImage;
    }

    public boolean isSoldCount() {
        return soldCount;
    }

    public boolean isRating() {
        return rating;
    }

    public boolean isBuyNow() {
        return buyNow;
    }

    public String[] getSortOptions() {
        return sortOptions;
    }

    public FilterOptions getFilterOptions() {
        return filterOptions;
    }

    public List<FilterBranchModel> getBranches() {
        return branches;
    }

    public Menu getMenu() {
        return menu;
    }

    /**
     * The filters offered, or, as the screen's filter config, the filters chosen. A negative
     * price bound means no bound.
     */
    public static class FilterOptions {

        /**
         * Each key maps to a list of values. setVariation replaces the whole map rather than
         * merging into it, and setCustomAttribution does the same for its map.
         */
        @SerializedName("variation")
        @Expose
        private Map<String, List<String>> variation;

        @SerializedName("customAttribution")
        @Expose
        private Map<String, List<String>> customAttribution;

        /**
         * A primitive flag that is false when missing, and separate from the branch list below.
         */
        @SerializedName("filterBranch")
        @Expose
        private boolean filterBranch;

        /**
         * Null after parsing unless the response carries a branch key inside the filter options.
         * setBranch replaces the list reference, so the filter and the caller then share one list.
         */
        @SerializedName("branch")
        @Expose
        private List<FilterBranchModel> branch;

        @SerializedName("unit")
        @Expose
        private List<FilterUnitModel> unit;

        @SerializedName("promotion")
        @Expose
        private List<String> promotion;

        /**
         * A flag only; the bounds themselves are in priceFrom and priceTo.
         */
        @SerializedName("priceRange")
        @Expose
        private boolean priceRange;

        /**
         * Both bounds are primitive doubles that default to 0.0 when missing. A 0 is a real bound,
         * not the absence of one, so code that means no bound has to set a negative value.
         */
        @SerializedName("priceFrom")
        @Expose
        private double priceFrom;

        @SerializedName("priceTo")
        @Expose
        private double priceTo;

        public Map<String, List<String>> getVariation() {
            return variation;
        }

        public void setVariation(Map<String, List<String>> variation) {
            this.variation = variation;
        }

        public Map<String, List<String>> getCustomAttribution() {
            return customAttribution;
        }

        public void setCustomAttribution(Map<String, List<String>> customAttribution) {
            this.customAttribution = customAttribution;
        }

        public boolean isFilterBranch() {
            return filterBranch;
        }

        public List<FilterBranchModel> getBranch() {
            return branch;
        }

        public void setBranch(List<FilterBranchModel> branch) {
            this.branch = branch;
        }

        public List<FilterUnitModel> getUnit() {
            return unit;
        }

        public void setUnit(List<FilterUnitModel> unit) {
            this.unit = unit;
        }

        public List<String> getPromotion() {
            return promotion;
        }

        public void setPromotion(List<String> promotion) {
            this.promotion = promotion;
        }

        public boolean isPriceRange() {
            return priceRange;
        }

        public double getPriceFrom() {
            return priceFrom;
        }

        public void setPriceFrom(double priceFrom) {
            this.priceFrom = priceFrom;
        }

        public double getPriceTo() {
            return priceTo;
        }

        public void setPriceTo(double priceTo) {
            this.priceTo = priceTo;
        }
    }

    /**
     * The menu shown on the collection screen.
     */
    public static class Menu {

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * A mutable ArrayList returned as it is, so a caller that edits it edits the menu.
         */
        @SerializedName("menuItems")
        @Expose
        private ArrayList<MenuDetail> menuItems;

        public String getName() {
            return name;
        }

        public ArrayList<MenuDetail> getMenuItems() {
            return menuItems;
        }
    }

    /**
     * One item of the collection menu, flat with its level and parent; dataType and dataValue
     * tell what it opens. The expanded state, the number of shown children and the breadcrumb of
     * opened sub-items (menuTree, on a level-0 item) are kept for the menu list.
     */
    public static class MenuDetail {

        @SerializedName("id")
        @Expose
        private long id;

        /**
         * The model has no nested children; parentId and level are the only link between entries
         * of the flat list.
         */
        @SerializedName("parentId")
        @Expose
        private long parentId;

        @SerializedName("level")
        @Expose
        private int level;

        /**
         * The order value as received. This class never sorts by it.
         */
        @SerializedName("order")
        @Expose
        private int order;

        @SerializedName("name")
        @Expose
        private String name;

        /**
         * Comes from the response, while childCount is set locally, so the two can disagree until
         * setChildCount is called.
         */
        @SerializedName("hasChildren")
        @Expose
        private boolean hasChildren;

        @SerializedName("dataType")
        @Expose
        private String dataType;

        @SerializedName("dataValue")
        @Expose
        private String dataValue;

        @SerializedName("slugUrl")
        @Expose
        private String slugUrl;

        public long getId() {
            return id;
        }

        public long getParentId() {
            return parentId;
        }

        public int getLevel() {
            return level;
        }

        public int getOrder() {
            return order;
        }

        public String getName() {
            return name;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDataValue() {
            return dataValue;
        }

        public String getSlugUrl() {
            return slugUrl;
        }

        private boolean expand;
        private int childCount;
        /**
         * Initialised here, so every entry built through the no-argument constructor gets its own
         * list. There is no setter, so callers fill this list in place.
         */
        private ArrayList<String> menuTree = new ArrayList<>();

        public boolean isHasChildren() {
            return hasChildren;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * Named getChildrenCount while the setter is setChildCount; both use the childCount field.
         */
        public int getChildrenCount() {
            return childCount;
        }

        public void setChildCount(int childCount) {
            this.childCount = childCount;
        }

        /**
         * Returns the live list, not a copy.
         */
        public ArrayList<String> getMenuTree() {
            return menuTree;
        }
    }
}
