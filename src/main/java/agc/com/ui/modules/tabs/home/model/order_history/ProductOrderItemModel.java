/*
 * Holds one product line of an order, with the same core fields as ProdOrderHistoryModel plus
 * per-line totals, discount breakdowns, a buy-x-get-y name and a re-order error. The three
 * constructors take a String view type, pass it and viewId to BaseOrderItemModel, and copy viewId
 * into orderId. Every other field is filled later through setters, or from a Parcel by the
 * protected constructor. getCompareId joins the item id with a meaningful variation id to form one
 * matching key.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.shared.model.ReOrderItemError;
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount;
import agc.com.ui.modules.tabs.me.order_history.model.OrderItemImei;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Gift lines are typed as ProdOrderHistoryModel rather than this class, so they share the other
 * class's parcel format.
 */
public class ProductOrderItemModel extends BaseOrderItemModel {
    private String itemId;
    private String name;
    private String avatarUrl;
    private String price;           //Price of item
    private String quantity;        //Ordered quantity
    private String variation;

    private String variationId;

    private String orderStatus;
    private String deliveryOrderStatus;
    private int numberOfProducts;
    private String orderId;
    private boolean canReview;
    private DiscountItem couponDiscountInfo;
    private DiscountItem wholesaleDiscountInfo;
    private DiscountItem membershipDiscountInfo;
    private Long bxgyId;
    private ArrayList<ProdOrderHistoryModel> giftItems;
    private String giftType;
    /**
     * A public field with no accessor; nothing in this class assigns it.
     */
    public String giftMethod;

    /**
     * totalAmount, priceAfterDiscount, priceXQuantity and itemTotalDiscounts are set only through
     * their setters, since no constructor or parcel read touches them, so each stays null until
     * set.
     */
    private String totalAmount;
    private String priceAfterDiscount;
    private String priceXQuantity;
    private List<ItemTotalDiscount> itemTotalDiscounts;

    //Flash sale
    private double flashSaleAmount = 0;

    /**
     * Starts as the empty string rather than null, so reading it before setBxgyName returns "".
     */
    private String bxgyName = "";
    private ProdOrderHistoryModel prodOrderHistoryModelSecondary;
    /**
     * No constructor or setter changes this from 0; only the Parcel constructor reads another
     * value.
     */
    private int itemViewType = 0;
    private int orderCount = 0;

    /**
     * A public field with no accessor, left null by every constructor.
     */
    public ReOrderItemError reOrderItemError;

    /**
     * Only the third constructor sets inventoryManageType and orderItemImeis, and neither has a
     * setter.
     */
    private String inventoryManageType;
    private ArrayList<OrderItemImei> orderItemImeis;

    private String conversionUnitName;

    /**
     * Reads fields in a fixed order that the writer of the parcel must match exactly. Base-class
     * fields get no values from the parcel, because Java implicitly calls the base class's
     * no-argument constructor here.
     */
    protected ProductOrderItemModel(Parcel in) {
        itemId = in.readString();
        name = in.readString();
        avatarUrl = in.readString();
        price = in.readString();
        quantity = in.readString();
        variation = in.readString();

        variationId = in.readString();

        orderStatus = in.readString();
        deliveryOrderStatus = in.readString();
        numberOfProducts = in.readInt();
        orderId = in.readString();
        // The boolean and the double were written as boxed, type-tagged values, so they are read
        // with readValue and unboxed by the casts.
        canReview = (boolean) in.readValue(boolean.class.getClassLoader());
        couponDiscountInfo = (DiscountItem) in.readValue(DiscountItem.class.getClassLoader());
        wholesaleDiscountInfo = (DiscountItem) in.readValue(DiscountItem.class.getClassLoader());
        membershipDiscountInfo = (DiscountItem) in.readValue(DiscountItem.class.getClassLoader());
        flashSaleAmount = (double) in.readValue(double.class.getClassLoader());
        conversionUnitName = in.readString();
        // A fresh list is created first because readList appends into the list it is given, so
        // giftItems is never null after reading and is empty when the parcel list has no elements.
        giftItems = new ArrayList<>();
        in.readList(giftItems, ProdOrderHistoryModel.class.getClassLoader());
        // Flag byte: 0 leaves bxgyId null, and any other value means a long follows. For example,
        // flag 1 followed by 7 gives bxgyId 7L.
        if (in.readByte() == 0) {
            bxgyId = null;
        } else {
            bxgyId = in.readLong();
        }
        itemViewType = in.readInt();
    }

    /**
     * Copies each argument into its field one to one; prdId becomes itemId, viewId serves both the
     * base class and orderId, and the extras keep their defaults.
     */
    public ProductOrderItemModel(String viewType,
                                 String viewId,
                                 String prdId,
                                 String name,
                                 String avatarUrl,
                                 String price,
                                 String quantity,
                                 String variation,
                                 String variationId,
                                 String orderStatus,
                                 String deliveryOrderStatus,
                                 int numberOfProducts,
                                 boolean canReview,
                                 DiscountItem couponDiscountInfo,
                                 DiscountItem wholesaleDiscountInfo,
                                 DiscountItem membershipDiscountInfo,
                                 double flashSaleAmount) {
        super(viewType, viewId);
        this.itemId = prdId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.price = price;
        this.quantity = quantity;
        this.variation = variation;

        this.variationId = variationId;

        this.orderStatus = orderStatus;
        this.deliveryOrderStatus = deliveryOrderStatus;
        this.numberOfProducts = numberOfProducts;
        this.orderId = viewId;
        this.canReview = canReview;
        this.couponDiscountInfo = couponDiscountInfo;
        this.wholesaleDiscountInfo = wholesaleDiscountInfo;
        this.membershipDiscountInfo = membershipDiscountInfo;
        this.flashSaleAmount = flashSaleAmount;
    }

    /**
     * Same core fields as the first constructor, plus a secondary line and an order count; the
     * inventory fields stay null.
     */
    public ProductOrderItemModel(String viewType,
                                 String viewId,
                                 String prdId,
                                 String name,
                                 String avatarUrl,
                                 String price,
                                 String quantity,
                                 String variation,

                                 String variationId,

                                 String orderStatus,
                                 String deliveryOrderStatus,
                                 int numberOfProducts,
                                 boolean canReview,
                                 DiscountItem couponDiscountInfo,
                                 DiscountItem wholesaleDiscountInfo,
                                 DiscountItem membershipDiscountInfo,
                                 double flashSaleAmount,
                                 ProdOrderHistoryModel prodOrderHistoryModelSecondary,
                                 int orderCount) {
        super(viewType, viewId);
        this.itemId = prdId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.price = price;
        this.quantity = quantity;
        this.variation = variation;

        this.variationId = variationId;

        this.orderStatus = orderStatus;
        this.deliveryOrderStatus = deliveryOrderStatus;
        this.numberOfProducts = numberOfProducts;
        this.orderId = viewId;
        this.canReview = canReview;
        this.couponDiscountInfo = couponDiscountInfo;
        this.wholesaleDiscountInfo = wholesaleDiscountInfo;
        this.membershipDiscountInfo = membershipDiscountInfo;
        this.flashSaleAmount = flashSaleAmount;
        this.prodOrderHistoryModelSecondary = prodOrderHistoryModelSecondary;
        this.orderCount = orderCount;
    }

    /**
     * Same core fields plus inventory type and IMEI list; the list reference is stored as given,
     * not copied.
     */
    public ProductOrderItemModel(String viewType, String viewId, String prdId, String name, String avatarUrl, String price,
                                 String quantity, String variation,

                                 String variationId,

                                 String orderStatus, String deliveryOrderStatus, int numberOfProducts, boolean canReview,
                                 DiscountItem couponDiscountInfo, DiscountItem wholesaleDiscountInfo, DiscountItem membershipDiscountInfo,
                                 double flashSaleAmount,
                                 String inventoryManageType,
                                 ArrayList<OrderItemImei> orderItemImeis) {
        super(viewType, viewId);
        this.itemId = prdId;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.price = price;
        this.quantity = quantity;
        this.variation = variation;

        this.variationId = variationId;

        this.orderStatus = orderStatus;
        this.deliveryOrderStatus = deliveryOrderStatus;
        this.numberOfProducts = numberOfProducts;
        this.orderId = viewId;
        this.canReview = canReview;
        this.couponDiscountInfo = couponDiscountInfo;
        this.wholesaleDiscountInfo = wholesaleDiscountInfo;
        this.membershipDiscountInfo = membershipDiscountInfo;
        this.flashSaleAmount = flashSaleAmount;
        this.inventoryManageType = inventoryManageType;
        this.orderItemImeis = orderItemImeis;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public ProdOrderHistoryModel getProdOrderHistoryModelSecondary() {
        return prodOrderHistoryModelSecondary;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String id) {
        itemId = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getVariation() {
        return variation;
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }

    public String getVariationId() {
        return variationId;
    }

    public void setVariationId(String variationId) {
        this.variationId = variationId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getNumberOfProducts() {
        return numberOfProducts;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setNumberOfProducts(int numberOfProducts) {
        this.numberOfProducts = numberOfProducts;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean canReview() {
        return canReview;
    }

    public void setCanReview(boolean canReview) {
        this.canReview = canReview;
    }

    public DiscountItem getCouponDiscountInfo() {
        return couponDiscountInfo;
    }

    public void setCouponDiscountInfo(DiscountItem couponDiscountInfo) {
        this.couponDiscountInfo = couponDiscountInfo;
    }

    public DiscountItem getWholesaleDiscountInfo() {
        return wholesaleDiscountInfo;
    }

    public void setWholesaleDiscountInfo(DiscountItem wholesaleDiscountInfo) {
        this.wholesaleDiscountInfo = wholesaleDiscountInfo;
    }

    public DiscountItem getMembershipDiscountInfo() {
        return membershipDiscountInfo;
    }

    public void setMembershipDiscountInfo(DiscountItem membershipDiscountInfo) {
        this.membershipDiscountInfo = membershipDiscountInfo;
    }

    public double getFlashSaleAmount() {
        return flashSaleAmount;
    }

    public void setFlashSaleAmount(double flashSaleAmount) {
        this.flashSaleAmount = flashSaleAmount;
    }

    public String getConversionUnitName() {
        return conversionUnitName;
    }

    public void setConversionUnitName(String conversionUnitName) {
        this.conversionUnitName = conversionUnitName;
    }

    public String getInventoryManageType() {
        return inventoryManageType;
    }

    public ArrayList<OrderItemImei> getOrderItemImeis() {
        return orderItemImeis;
    }

    public ArrayList<ProdOrderHistoryModel> getGiftItems() {
        return giftItems;
    }

    public void setGiftItems(ArrayList<ProdOrderHistoryModel> giftItems) {
        this.giftItems = giftItems;
    }

    public Long getBxgyId() {
        return bxgyId;
    }

    public void setBxgyId(Long bxgyId) {
        this.bxgyId = bxgyId;
    }

    public String getBxgyName() {
        return bxgyName;
    }

    public void setBxgyName(String bxgyName) {
        this.bxgyName = bxgyName;
    }

    public List<ItemTotalDiscount> getItemTotalDiscounts() {
        // Returns null until setItemTotalDiscounts has been called.
        return itemTotalDiscounts;
    }

    public void setItemTotalDiscounts(List<ItemTotalDiscount> itemTotalDiscounts) {
        this.itemTotalDiscounts = itemTotalDiscounts;
    }

    public String getPriceXQuantity() {
        return priceXQuantity;
    }

    public String getPriceAfterDiscount() {
        return priceAfterDiscount;
    }

    public void setPriceAfterDiscount(String priceAfterDiscount) {
        this.priceAfterDiscount = priceAfterDiscount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setPriceXQuantity(String priceXQuantity) {
        this.priceXQuantity = priceXQuantity;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Builds a key from itemId followed by variationId, skipping the variation when it is null,
     * empty, "0" or "-1". For example, itemId "123" with variation "45" gives "12345", and with
     * variation "0" it gives "123". Java string concatenation turns a null itemId into the text
     * "null".
     */
    public String getCompareId() {
        return itemId + (!TextUtils.isEmpty(variationId) && !Objects.equals(variationId, "0") && !Objects.equals(variationId, "-1") ? variationId : "");
    }
}
