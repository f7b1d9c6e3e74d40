/*
 * Plays three roles: the JSON fields Gson fills, a Parcelable copy passed between screens, and a
 * node of a tree with children, a parent link and view state. Callers build the tree by adding to
 * the live list that getChildren returns and by calling setParent. The tree methods walk children
 * recursively: isContent searches by id, the two reset methods clear state below a node, and
 * compareTo orders siblings by order.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.general.model.AmazonImageModel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of a store menu. The server sends a flat list; the app links each item to its parent
 * and children to build the tree (level 0 at the top) and keeps the expanded and selected state of
 * the menu views here. dataType tells what the item opens (COLLECTION_PRODUCT,
 * COLLECTION_SERVICE, PAGE, BLOG, ARTICLE, a link...) with dataValue.
 */
public class CollapsibleMenuItem implements Parcelable, Comparable<CollapsibleMenuItem> {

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

    @SerializedName("dataType")
    @Expose
    private String dataType;

    @SerializedName("dataValue")
    @Expose
    private String dataValue;

    @SerializedName("pageUrl")
    @Expose
    private String pageUrl;

    @SerializedName("pageId")
    @Expose
    private Long pageId;

    @SerializedName("collectionImage")
    @Expose
    private AmazonImageModel collectionImage;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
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

    public void setCollectionId(Long collectionId) {
        this.collectionId = collectionId;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getDataValue() {
        return dataValue;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public AmazonImageModel getCollectionImage() {
        return collectionImage;
    }

    /**
     * Initialised in every constructor, so hasChildren and the recursive walks never meet a null
     * list on an item built here. getChildren returns this list itself, not a copy.
     */
    private List<CollapsibleMenuItem> children = new ArrayList<>();

    /**
     * Not serialized, so a tree can be turned into JSON without looping through the parent.
     */
    private transient CollapsibleMenuItem parent;

    /**
     * View state that is not written to the parcel, so an unparcelled copy starts unselected,
     * collapsed and at position 0.
     */
    private boolean selected;
    private boolean expanded;
    private int positionInTree;

    public CollapsibleMenuItem() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one side must be
     * made on the other as well. readValue gives back null for boxed fields that were null.
     */
    protected CollapsibleMenuItem(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        menuId = (Long) in.readValue(Long.class.getClassLoader());
        name = in.readString();
        collectionId = (Long) in.readValue(Long.class.getClassLoader());
        level = (Long) in.readValue(Long.class.getClassLoader());
        order = (Integer) in.readValue(Integer.class.getClassLoader());
        sellerId = (Long) in.readValue(Long.class.getClassLoader());
        parentId = (Long) in.readValue(Long.class.getClassLoader());
        dataType = in.readString();
        dataValue = in.readString();
        pageUrl = in.readString();
        pageId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<CollapsibleMenuItem> CREATOR = new Creator<CollapsibleMenuItem>() {
        @Override
        public CollapsibleMenuItem createFromParcel(Parcel in) {
            return new CollapsibleMenuItem(in);
        }

        @Override
        public CollapsibleMenuItem[] newArray(int size) {
            return new CollapsibleMenuItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only the item's own fields travel; the image, the tree links and the view state do not.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(menuId);
        dest.writeString(name);
        dest.writeValue(collectionId);
        dest.writeValue(level);
        dest.writeValue(order);
        dest.writeValue(sellerId);
        dest.writeValue(parentId);
        dest.writeString(dataType);
        dest.writeString(dataValue);
        dest.writeString(pageUrl);
        dest.writeValue(pageId);
    }

    /**
     * The id of the page the item opens: pageId, or dataValue when the server gives no page id.
     */
    public String getUsablePageId() {
        // A pageId of 42 gives "42". A null pageId with dataValue "17" gives "17", and null for
        // both gives null.
        return pageId != null ? String.valueOf(pageId) : dataValue;
    }

    public List<CollapsibleMenuItem> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public void setParent(CollapsibleMenuItem parent) {
        this.parent = parent;
    }

    public boolean getSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public int getPositionInTree() {
        return positionInTree;
    }

    public void setPositionInTree(int positionInTree) {
        this.positionInTree = positionInTree;
    }

    /**
     * True when the given item is this one or lies in its subtree, matched by id.
     */
    public boolean isContent(CollapsibleMenuItem item) {
        if (item == null) {
            return false;
        }
        // An item whose own id is null never matches itself, but the search still goes on into its
        // children.
        if (id != null && id.equals(item.getId())) {
            return true;
        }
        // Depth-first, returning at the first child whose subtree holds a match.
        for (CollapsibleMenuItem child : children) {
            if (child.isContent(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Collapses every item below this one, at any depth.
     */
    public void collapseAllSubMenuItems() {
        // This item's own expanded flag is left as it is; only its descendants collapse. Clearing
        // the selection, by contrast, also clears this item.
        for (CollapsibleMenuItem child : children) {
            child.setExpanded(false);
            child.collapseAllSubMenuItems();
        }
    }

    /**
     * Clears the selection of this item and of every item below it.
     */
    public void unSelectedAllSubMenuItems() {
        selected = false;
        for (CollapsibleMenuItem child : children) {
            child.unSelectedAllSubMenuItems();
        }
    }

    /**
     * Menu items sort by their order; an item without order comes first.
     */
    @Override
    public int compareTo(CollapsibleMenuItem other) {
        // A null order counts as 0, so orders 2 and null compare as 2 against 0, and the item
        // without order sorts first. Equal orders give 0, and a stable sort such as
        // Collections.sort then keeps their existing order.
        return Integer.compare(order != null ? order : 0, other.order != null ? other.order : 0);
    }
}
