/*
 * Carries the details of a refused add-to-cart as a checked exception, filled in through setters
 * after construction. Numeric fields stay 0 when nothing sets them, so a 0 limit reads the same as
 * one the server never sent. No setter checks its value, so minQuantity may exceed maxQuantity if
 * that is what was set.
 */
package agc.com.ui.modules.tabs.cart.checkout.error;

import agc.com.rest.response.RestError;

/**
 * A refused add-to-cart, raised through the add-to-cart stream. type is the server's error code
 * (e.g. "error.item.outOfStock", "error.shopCartItem.quantity.invalid"); the item fields and the
 * quantity limits come from the error params when the server sends them. restError carries the
 * HTTP code and the message to show.
 */
public class AddToCartError extends Exception {
    private String type;
    private long itemId;
    private long modelId;
    private long quantity;
    private long minQuantity;
    private long maxQuantity;
    /**
     * A double, unlike the other counts, so a fractional remaining amount can be held.
     */
    private double remainingQuantity;
    private RestError restError;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getModelId() {
        return modelId;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(long minQuantity) {
        this.minQuantity = minQuantity;
    }

    public long getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(long maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public double getRemainingQuantity() {
        return remainingQuantity;
    }

    public void setRemainingQuantity(double remainingQuantity) {
        this.remainingQuantity = remainingQuantity;
    }

    public RestError getRestError() {
        return restError;
    }

    public void setRestError(RestError restError) {
        this.restError = restError;
    }
}
