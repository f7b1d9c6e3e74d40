/*
 * Models a buy-X-get-Y promotion as Gson reads it, plus two local fields: the cart item it is
 * being chosen for and whether earlier choices were copied in by map. getLimitPromotion counts how
 * many times a cart item meets the condition. getAllVariationsOfGiftItem finds the models of one
 * gift, and getAllBxgyGiftItems turns the gifts into ProductData rows for a partner order. After
 * map, the combo and gift data are shared by reference, so choices edited on one promotion show on
 * the other.
 */
package agc.com.ui.modules.tabs.home.model;

import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A buy-X-get-Y promotion. appliesTo "ANY_ITEMS" means any item reaching anyItemsInfo's condition
 * qualifies; otherwise every entry of comboInfo must be bought. giftInfo lists the gifts.
 */
public class Promo {

    @SerializedName("promoId")
    @Expose
    private int promoId;

    @SerializedName("promoName")
    @Expose
    private String promoName;

    @SerializedName("appliesTo")
    @Expose
    private String appliesTo;

    /**
     * Most times the promotion can be applied to one order; 0 means no limit.
     */
    @SerializedName("usageLimit")
    @Expose
    private int usageLimit;

    @SerializedName("anyItemsInfo")
    @Expose
    private AnyItemsInfo anyItemsInfo;

    @SerializedName("comboInfo")
    @Expose
    private List<ComboInfo> comboInfo;

    @SerializedName("giftInfo")
    @Expose
    private GiftInfo giftInfo;

    /**
     * True once the promotion has been chosen for a cart item and its choices copied back by map.
     */
    private boolean isSelectedPromotion;

    /**
     * The cart item the promotion is being chosen for.
     */
    private ShoppingCartItem shoppingCartItem;

    public int getPromoId() {
        return promoId;
    }

    public String getPromoName() {
        return promoName;
    }

    public String getAppliesTo() {
        return appliesTo;
    }

    public int getUsageLimit() {
        return usageLimit;
    }

    public AnyItemsInfo getAnyItemsInfo() {
        return anyItemsInfo;
    }

    public List<ComboInfo> getComboInfo() {
        return comboInfo;
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public boolean isSelectedPromotion() {
        return isSelectedPromotion;
    }

    public ShoppingCartItem getShoppingCartItem() {
        return shoppingCartItem;
    }

    public void setShoppingCartItem(ShoppingCartItem shoppingCartItem) {
        this.shoppingCartItem = shoppingCartItem;
    }

    /**
     * Takes over the choices made earlier on the same promotion (chosen items, models, quantities
     * and gifts), which marks this one as selected.
     */
    public void map(Promo selectedPromo) {
        // Assigns the same list and gift objects, not copies, so both promotions then share the
        // same combo entries and gift info.
        this.comboInfo = selectedPromo.getComboInfo();
        this.giftInfo = selectedPromo.getGiftInfo();
        // Set only here, and nothing in this class clears it.
        this.isSelectedPromotion = true;
    }

    /**
     * How many times the cart item and the chosen combo items fulfil the condition. For
     * "ANY_ITEMS" it is the cart quantity (ANY_ITEMS_MINIMUM_QUANTITY) or amount divided by the
     * condition value, e.g. 5 items for a minimum of 2 gives 2; for a combo it is the smallest
     * bought quantity over required quantity of the selected entries.
     */
    public int getLimitPromotion(ShoppingCartItem shoppingCartItem) {
        // A null appliesTo, like any value other than ANY_ITEMS, takes the combo path below.
        if ("ANY_ITEMS".equals(appliesTo)) {
            if (shoppingCartItem == null || shoppingCartItem.getQuantity() == null
                    || anyItemsInfo == null || anyItemsInfo.getConditionValue() <= 0) {
                // Returns 0 instead of dividing when the condition value is 0 or negative. This
                // also covers a value missing from the response, since a primitive double defaults
                // to 0.
                return 0;
            }
            // Any other type, including null, is treated as an amount. A price of 50000 times a
            // quantity of 3 gives 150000, and 150000 over a condition of 100000 is 1.5, which the
            // int cast truncates to 1.
            double fulfilled = "ANY_ITEMS_MINIMUM_QUANTITY".equals(anyItemsInfo.getTypeCondition())
                    ? shoppingCartItem.getQuantity()
                    : shoppingCartItem.getPrice() * shoppingCartItem.getQuantity();
            return (int) (fulfilled / anyItemsInfo.getConditionValue());
        }
        // -1 marks that no entry with a positive required quantity has been seen yet.
        int limit = -1;
        if (comboInfo != null) {
            for (ComboInfo combo : comboInfo) {
                if (combo.getRequireQty() > 0) {
                    // An unselected entry counts as 0 bought, which forces the whole result to 0.
                    // For entries requiring 2 and 3 with 5 and 7 bought, the integer division
                    // gives 2 and 2, so the limit is 2.
                    int times = (combo.isSelected() ? combo.getBuyingQuantity() : 0) / combo.getRequireQty();
                    if (limit < 0 || times < limit) {
                        limit = times;
                    }
                }
            }
        }
        // If comboInfo is null, or every entry requires 0 or less, limit is still -1 and 0 is
        // returned.
        return Math.max(limit, 0);
    }

    /**
     * The models offered for the gift item with this id, or an empty list.
     */
    public List<ItemModel> getAllVariationsOfGiftItem(String itemId) {
        // The first gift whose id equals itemId and that has a model list wins. A null itemId
        // never matches.
        if (giftInfo != null && giftInfo.getComboInfo() != null) {
            for (ComboInfo gift : giftInfo.getComboInfo()) {
                if (gift.getItemId() != null && gift.getItemId().equals(itemId) && gift.getItemModels() != null) {
                    return gift.getItemModels();
                }
            }
        }
        // Each call returns a new list, so a caller can add to it without touching the promotion.
        // A found list, by contrast, is the gift's own list.
        return new ArrayList<>();
    }

    /**
     * Every gift the promotion offers, as partner-order products of this promotion (type
     * BXGY_GIFT) with no quantity chosen yet.
     */
    public List<ProductData> getAllBxgyGiftItems() {
        List<ProductData> giftItems = new ArrayList<>();
        if (giftInfo != null && giftInfo.getComboInfo() != null) {
            for (ComboInfo gift : giftInfo.getComboInfo()) {
                ProductData productData = new ProductData();
                productData.bxgyPromoId = promoId;
                productData.bxgyType = "BXGY_GIFT";
                productData.itemId = gift.getItemId();
                productData.itemName = gift.getItemName();
                // A model id of 0 or less is treated as no model and stored as null. A missing
                // image likewise gives a null itemImage.
                productData.modelId = gift.getModelId() > 0 ? String.valueOf(gift.getModelId()) : null;
                productData.modelName = gift.getModelName();
                productData.conversionUnitName = gift.getConversionUnitName();
                productData.itemImage = gift.getImage() != null ? gift.getImage().getFullUrl() : null;
                productData.price = gift.getPrice();
                productData.setItemStock(gift.getItemStock());
                giftItems.add(productData);
            }
        }
        return giftItems;
    }

    /**
     * The condition of an "ANY_ITEMS" promotion: typeCondition ANY_ITEMS_MINIMUM_QUANTITY (a
     * quantity) or ANY_ITEMS_MINIMUM_PURCHASE_AMOUNT (an amount), with its value.
     */
    public static class AnyItemsInfo {

        @SerializedName("typeCondition")
        @Expose
        private String typeCondition;

        /**
         * A primitive double, so a missing value reads as 0, and getLimitPromotion then returns 0.
         */
        @SerializedName("conditionValue")
        @Expose
        private double conditionValue;

        public String getTypeCondition() {
            return typeCondition;
        }

        public double getConditionValue() {
            return conditionValue;
        }
    }
}
