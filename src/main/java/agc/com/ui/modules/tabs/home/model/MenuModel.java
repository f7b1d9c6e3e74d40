/*
 * Holds one menu group as Gson reads it, with ids, hierarchy fields and the products to show under
 * it. Only name and products have setters, which lets code build a group by hand. A group built
 * that way has every id, level and order field left null.
 */
package agc.com.ui.modules.tabs.home.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A menu of the store's top menu as a group on the featured tab, with its products. The
 * "new products" group is built locally with only a name and products.
 */
public class MenuModel {

    /**
     * Boxed types throughout, so a field absent from the response stays null; callers unboxing id,
     * level, order or parentId must check for null first.
     */
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("menuId")
    @Expose
    private Long menuId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("collectionId")
    @Expose
    private Long collectionId;

    @SerializedName("level")
    @Expose
    private Long level;

    @SerializedName("order")
    @Expose
    private Integer order;

    @SerializedName("sellerId")
    @Expose
    private Long sellerId;

    @SerializedName("parentId")
    @Expose
    private Long parentId;

    @SerializedName("products")
    @Expose
    private List<GSProductModel> products;

    public Long getId() {
        return id;
    }

    public Long getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCollectionId() {
        return collectionId;
    }

    public Long getLevel() {
        return level;
    }

    public Integer getOrder() {
        return order;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public List<GSProductModel> getProducts() {
        return products;
    }

    /**
     * Stores the given list reference itself, so the caller and this group share one list and
     * later changes to it show here.
     */
    public void setProducts(List<GSProductModel> products) {
        this.products = products;
    }
}
