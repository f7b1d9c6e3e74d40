/*
 * Gson request body for checking out booking cart lines of one store, with an optional coupon. The
 * outer object and each nested Item are filled only through their constructors and read only when
 * serialized. The item list is stored as the reference that was passed in, so changes made to that
 * list before the body is sent also change the body.
 */
package agc.com.ui.modules.booking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of GoSellService.checkoutServiceBookingWithCoupon: the booking cart lines to check out, with
 * the coupon code typed by the buyer (null for none).
 */
public class ServiceBookingCheckoutRequestModel {
    @SerializedName("storeId")
    @Expose
    private long storeId;

    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    @SerializedName("items")
    @Expose
    private List<Item> items;

    public ServiceBookingCheckoutRequestModel(long storeId, String couponCode, List<Item> items) {
        this.storeId = storeId;
        this.couponCode = couponCode;
        this.items = items;
    }

    /**
     * One cart line: the service, its model (null when it has none) and the quantity.
     */
    public static class Item {
        @SerializedName("itemId")
        @Expose
        private Long itemId;

        @SerializedName("modelId")
        @Expose
        private Long modelId;

        @SerializedName("quantity")
        @Expose
        private Long quantity;

        public Item(Long itemId, Long modelId, Long quantity) {
            this.itemId = itemId;
            this.modelId = modelId;
            this.quantity = quantity;
        }
    }
}
