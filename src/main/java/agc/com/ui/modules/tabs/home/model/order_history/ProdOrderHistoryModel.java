/*
 * Holds one product line of an order history list and lets Android flatten it into a Parcel and
 * rebuild it. Each line carries the item and variation ids, display text, two status strings,
 * three discount records, a flash-sale amount, an optional buy-x-get-y id and nested gift lines of
 * the same type. All three public constructors fill the same core fields, pass viewType and viewId
 * to the base class, and copy viewId into orderId. They differ only in their extras: a secondary
 * model with an order count, or an inventory type with an IMEI list. writeToParcel and the Parcel
 * constructor must keep one field order, and CREATOR rebuilds instances, nested gift lines
 * included.
 */
package agc.com.ui.modules.tabs.home.model.order_history;

import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.me.order_history.model.OrderItemImei;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Represents a product order history.
 *
 */
public class ProdOrderHistoryModel extends BaseOrderHistoryModel implements Parcelable {
    private String itemId;
    private String name;
    private String avatarUrl;
    /**
     * Price and quantity are kept as text exactly as given; nothing in this class parses, rounds
     * or checks them.
     */
    private String price;
    private String quantity;
    private String variation;
    private String variationId;
    private String orderStatus;
    private String deliveryOrderStatus;
    private int numberOfProducts;
    /**
     * Every public constructor fills orderId from viewId, so it starts equal to the view id passed
     * to the base class; only setOrderId can later make the two differ.
     */
    private String orderId;
    private boolean canReview;
    /**
     * The three discount records are independent and any of them may be null; writeValue records a
     * null and readValue restores it as null.
     */
    private DiscountItem couponDiscountInfo;
    private DiscountItem wholesaleDiscountInfo;
    private DiscountItem membershipDiscountInfo;
    /**
     * Boxed so that "no buy-x-get-y id" can be null; the parcel marks that case with a flag byte
     * instead of a long.
     */
    private Long bxgyId;
    /**
     * Stays null unless setGiftItems is called or a parcel supplies a list.
     */
    private ArrayList<ProdOrderHistoryModel> giftItems;
    private String giftType;

    //Flash sale
    private double flashSaleAmount = 0;

    /**
     * Only the constructor that also takes orderCount sets this; with the other constructors it
     * stays null and orderCount stays 0.
     */
    private ProdOrderHistoryModel prodOrderHistoryModelSecondary;
    /**
     * No public constructor sets this and there is no setter, so it is 0 unless the instance was
     * rebuilt from a parcel carrying another value.
     */
    private int itemViewType = 0;
    private int orderCount = 0;

    /**
     * Only the third constructor sets inventoryManageType and orderItemImeis; both have getters
     * but no setters.
     */
    private String inventoryManageType;
    private ArrayList<OrderItemImei> orderItemImeis;

    /**
     * No constructor takes this value; it comes only from setConversionUnitName or from a parcel.
     */
    private String conversionUnitName;

    /**
     * Copies each argument into its field one to one; prdId becomes itemId, and viewId serves both
     * the base class and orderId.
     */
    public ProdOrderHistoryModel(int viewType,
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
     * Same core fields as the first constructor, plus a secondary product line and an order count;
     * the inventory fields stay null.
     */
    public ProdOrderHistoryModel(int viewType,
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
     * Same core fields plus the inventory type and IMEI list; the list reference is stored as
     * given, so later changes the caller makes to it show through getOrderItemImeis.
     */
    public ProdOrderHistoryModel(int viewType, String viewId, String prdId, String name, String avatarUrl, String price,
                                 String quantity, String variation, String variationId, String orderStatus,
                                 String deliveryOrderStatus, int numberOfProducts, boolean canReview,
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

    /**
     * The cast of readValue's Object result to ArrayList<ProdOrderHistoryModel> cannot be checked
     * at runtime because of generic erasure, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    protected ProdOrderHistoryModel(Parcel in) {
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
        // writeValue boxed the primitive into a Boolean, so readValue returns a non-null Boolean
        // that the cast unboxes; a primitive class has no class loader, so null is passed and the
        // default loader is used.
        canReview = (boolean) in.readValue(boolean.class.getClassLoader());
        couponDiscountInfo = (DiscountItem) in.readValue(DiscountItem.class.getClassLoader());
        wholesaleDiscountInfo = (DiscountItem) in.readValue(DiscountItem.class.getClassLoader());
        membershipDiscountInfo = (DiscountItem) in.readValue(DiscountItem.class.getClassLoader());
        // Same pattern as canReview: the amount was written as a boxed Double and is unboxed here.
        flashSaleAmount = (double) in.readValue(double.class.getClassLoader());
        conversionUnitName = in.readString();
        // Gift items are written with writeValue, so they are read back the same way
        giftItems = (ArrayList<ProdOrderHistoryModel>) in.readValue(ProdOrderHistoryModel.class.getClassLoader());
        // Flag byte: 0 means bxgyId was null, and anything else means a long follows. For example,
        // bxgyId 42 is written as byte 1 then long 42, and it is read back as 42L.
        if (in.readByte() == 0) {
            bxgyId = null;
        } else {
            bxgyId = in.readLong();
        }
        // Read last because writeToParcel writes it last.
        itemViewType = in.readInt();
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

    /**
     * Android looks up this static field to rebuild instances, and readValue also uses it to
     * rebuild each nested gift line inside giftItems.
     */
    public static final Creator<ProdOrderHistoryModel> CREATOR = new Creator<ProdOrderHistoryModel>() {
        @Override
        public ProdOrderHistoryModel createFromParcel(Parcel in) {
            return new ProdOrderHistoryModel(in);
        }

        @Override
        public ProdOrderHistoryModel[] newArray(int size) {
            return new ProdOrderHistoryModel[size];
        }
    };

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

    /**
     * Returns the review flag copied from the constructor or from the parcel; the name leaves out
     * the usual "is" prefix.
     */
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

    /**
     * Writes fields in the fixed order the Parcel constructor reads them. Fields not written here,
     * such as giftType, orderCount and the inventory fields, come back at their defaults after
     * rebuilding.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(itemId);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeString(price);
        dest.writeString(quantity);
        dest.writeString(variation);
        dest.writeString(variationId);
        dest.writeString(orderStatus);
        dest.writeString(deliveryOrderStatus);
        dest.writeInt(numberOfProducts);
        dest.writeString(orderId);
        // writeValue boxes canReview and flashSaleAmount and tags their type, which is why the
        // reader uses readValue with a cast rather than readInt or readDouble.
        dest.writeValue(canReview);
        dest.writeValue(couponDiscountInfo);
        dest.writeValue(wholesaleDiscountInfo);
        dest.writeValue(membershipDiscountInfo);
        dest.writeValue(flashSaleAmount);
        dest.writeString(conversionUnitName);
        // writeValue accepts a null list and writes each element with its class name, so the
        // reader can find CREATOR for every nested gift line.
        dest.writeValue(giftItems);
        // A long has no spare value to mean "absent", so a leading byte tells the reader whether a
        // long follows.
        if (bxgyId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(bxgyId);
        }
        dest.writeInt(itemViewType);
    }

    /**
     * A return of 0 declares that the flattened contents hold no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
