/*
 * Represents one buy-X-get-Y promotion in the order cart: the promotion itself, the products
 * bought toward it (combo items) and the products taken as gifts, both held as ProductData. It is
 * built either from ready ProductData lists or from ShoppingCartItem selections, which are mapped
 * and tagged BXGY_ITEM or BXGY_GIFT. getMaxQuantityForGift turns the combo items' quantities or
 * spend into a gift allowance. The gift-total methods add up what was picked.
 * getAllVariationOfItem uses the type tag to look up variations in the promotion's combo or gift
 * lists.
 */
package agc.com.ui.modules.partner.create_order.model;

import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BxgyCartItemModel extends BaseCartItemModel {

    public Promo bxgyPromo;
    public List<ProductData> bxgyComboItems;
    public List<ProductData> bxgyGiftItems;

    /**
     * Keeps the given lists as they are, so either may be null until an add method creates it;
     * bxgyPromoId stays 0 when the promotion is null.
     */
    public BxgyCartItemModel(Promo bxgyPromo,List<ProductData> bxgyComboItems,List<ProductData> bxgyGiftItems) {
        if(bxgyPromo != null) {
            this.bxgyPromoId = bxgyPromo.getPromoId();
        }
        this.bxgyPromo = bxgyPromo;
        this.bxgyType = "BXGY_ITEM";
        this.bxgyComboItems = bxgyComboItems;
        this.bxgyGiftItems = bxgyGiftItems;
    }

    /**
     * Converts cart selections into ProductData, tagging combos BXGY_ITEM and gifts BXGY_GIFT and
     * carrying over each cart item's original price; both selection lists must be non-null because
     * they are iterated directly.
     */
    public BxgyCartItemModel(Promo bxgyPromo,
                             ArrayList<ShoppingCartItem> selectedBXGYCombos,
                             ArrayList<ShoppingCartItem> selectedBXGYGift) {
        if(bxgyPromo != null) {
            this.bxgyPromoId = bxgyPromo.getPromoId();
        }
        this.bxgyPromo = bxgyPromo;
        this.bxgyType = "BXGY_ITEM";
        this.bxgyComboItems = new ArrayList<>();
        this.bxgyGiftItems = new ArrayList<>();

        for (ShoppingCartItem item : selectedBXGYCombos) {
            ProductData productData = item.mapToProductData();
            productData.bxgyType = "BXGY_ITEM";
            productData.setItemStock(100000L);
            productData.orgPrice = item.getOrgPrice();
            this.bxgyComboItems.add(productData);
        }
        for (ShoppingCartItem item : selectedBXGYGift) {
            ProductData productData = item.mapToProductData();
            productData.bxgyType = "BXGY_GIFT";
            productData.setItemStock(100000L);
            productData.orgPrice = item.getOrgPrice();
            this.bxgyGiftItems.add(productData);
        }
    }

    /**
     * Returns the gift units the cart qualifies for: how many times the buy condition is met,
     * times the gift's per-combo maximum. It returns 0 when there is no promotion or gift info, or
     * when no condition could be measured.
     */
    public int getMaxQuantityForGift() {
        if (this.bxgyPromo != null && this.bxgyPromo.getGiftInfo() != null) {
            int maxQuantityOfEachCombo = this.bxgyPromo.getGiftInfo().getMaxQuantityOrg();
            // -1 means nothing has been measured yet; each measured condition can only lower it,
            // so the result is the minimum across the required combos.
            int maxComboQuantity = -1;

            if ("ANY_ITEMS".equals(this.bxgyPromo.getAppliesTo()) &&
                this.bxgyPromo.getAnyItemsInfo()!= null) {

                // Spend rule: for example, lines of 120 x 2 and 10 x 1 total 250, and with a
                // condition value of 100 the cast truncates 2.5 to 2.
                if("ANY_ITEMS_MINIMUM_PURCHASE_AMOUNT".equals(this.bxgyPromo.getAnyItemsInfo().getTypeCondition())) {
                    //Minimum purchase amount
                    double totalPrice = 0;
                    for (ProductData productData :bxgyComboItems) {
                        totalPrice +=  productData.getPrice() *  productData.getBuyingQuantity();
                    }
                    // A condition value of 0 or less leaves the count at -1, which ends as 0
                    // gifts.
                    if (this.bxgyPromo.getAnyItemsInfo().getConditionValue() > 0) {
                        maxComboQuantity = (int) (totalPrice / this.bxgyPromo.getAnyItemsInfo().getConditionValue());
                    }
                }else {
                    // Quantity rule: for example, 7 units bought against a condition value of 3
                    // gives 2.
                    double totalQuantity = 0;
                    for (ProductData productData : bxgyComboItems) {
                        totalQuantity += productData.getBuyingQuantity();
                    }
                    if (this.bxgyPromo.getAnyItemsInfo().getConditionValue() > 0) {
                        maxComboQuantity = (int) (totalQuantity / this.bxgyPromo.getAnyItemsInfo().getConditionValue());
                    }
                }
            }else if (this.bxgyPromo.getComboInfo() != null && this.bxgyPromo.getComboInfo().size() > 0) {
                // Every combo must be satisfied. For example, needing 2 of A with 5 bought gives
                // 2, and needing 3 of B with 4 bought gives 1, so the condition is met once.
                for (ComboInfo combo :
                        this.bxgyPromo.getComboInfo()) {

                    // A combo without variations is matched to one cart line by compare id, and
                    // only the first match counts.
                    if (combo.getItemModels() == null || combo.getItemModels().isEmpty()) {
                        boolean matched = false;
                        for (ProductData productData : bxgyComboItems) {
                            if (productData.getCompareId().equals(combo.getCompareId())) {
                                matched = true;
                                if (combo.getRequireQty() > 0) {
                                    int maxQuantity = productData.getBuyingQuantity()/ combo.getRequireQty();
                                    if (maxComboQuantity < 0 || maxComboQuantity >= maxQuantity) {
                                        maxComboQuantity = maxQuantity;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        // A required product missing from the cart means the condition is not met.
                        if (!matched && combo.getRequireQty() > 0) {
                            maxComboQuantity = 0;
                        }
                    } else {
                        // A combo with variations sums every cart line that has its item id, so
                        // different models of one product count together toward requireQty; no
                        // matching line gives 0.
                        int comboComboQty = 0;
                        for (ProductData productData : bxgyComboItems) {
                            if (!StringUtils.isEmpty(productData.getItemId()) && productData.getItemId().equals(combo.getItemId())) {
                                comboComboQty += productData.getBuyingQuantity();
                            }
                        }
                        // A requireQty of 0 or less is skipped and does not limit the count.
                        if (combo.getRequireQty() > 0) {
                            int maxQuantity = comboComboQty / combo.getRequireQty();
                            if (maxComboQuantity < 0 || maxComboQuantity >= maxQuantity) {
                                maxComboQuantity = maxQuantity;
                            }
                        }
                    }
                }
            }
            // A count still at -1, such as when there is no combo info or no positive requirement,
            // gives no gifts.
            if (maxComboQuantity < 0) {
                return 0;
            } else {
                return maxComboQuantity * maxQuantityOfEachCombo;
            }
        }
        return 0;
    }

    /**
     * Sums every gift line's quantity, whether or not it is selected.
     */
    public long getTotalSelectedGiftQuantity() {
        return bxgyGiftItems.stream().mapToLong(i -> i.getBuyingQuantity()).sum();
    }

    /**
     * Counts only the gift lines flagged isSelected.
     */
    public long getTotalSelectedGiftQuantityForEditBxgy() {
        long selectedGiftQuantity = 0;
        for (ProductData product : bxgyGiftItems) {
            if (product.isSelected) {
                selectedGiftQuantity += product.getBuyingQuantity();
            }
        }
        return  selectedGiftQuantity;
    }

    /**
     * True when a selected gift has variations in the promotion but no variation chosen, meaning
     * neither selectedItemModel nor modelId is set; unselected gifts are ignored, and bxgyPromo
     * must be set.
     */
    public boolean hasAnyUnSelectVariationModelForEditBxgy() {
        boolean result = false;
        for (ProductData product : bxgyGiftItems) {
            List<ItemModel> variations = bxgyPromo.getAllVariationsOfGiftItem(product.getItemId());
            if (product.isSelected && !variations.isEmpty() && product.selectedItemModel == null
                    && StringUtils.isEmpty(product.getModelId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Adds a combo line only if no existing line has the same compare id; a duplicate is ignored
     * rather than merged or replaced, and the list is created on first use.
     */
    public void addBxgyComboItem(ProductData productData) {
        if (bxgyComboItems == null) {
            bxgyComboItems = new ArrayList<>();
        }
        for (ProductData productDataTmp :
                bxgyComboItems) {
            if (productDataTmp.getCompareId().equals(productData.getCompareId())) {
                return;
            }
        }
        bxgyComboItems.add(productData);
    }

    /**
     * Applies the same first-wins rule by compare id to gifts.
     */
    public void addBxgyGiftItems(ProductData productData) {
        if (bxgyGiftItems == null) {
            bxgyGiftItems = new ArrayList<>();
        }
        for (ProductData productDataTmp :
                bxgyGiftItems) {
            if (productDataTmp.getCompareId().equals(productData.getCompareId())) {
                return;
            }
        }
        bxgyGiftItems.add(productData);
    }

    /**
     * Get variation model for product
     * bxgyType:  BXGY_ITEM or BXGY_GIFT
     * @param product : product item
     * @return list of variation model of current product
     */
    public List<ItemModel> getAllVariationOfItem(ProductData product) {
        // Any type other than BXGY_ITEM, including null, is looked up among the gift's combos; the
        // result is the item models of the first combo whose item id matches.
        if ("BXGY_ITEM".equals(product.bxgyType)) {
            if (bxgyPromo.getComboInfo() != null && bxgyPromo.getComboInfo().size() > 0) {
                for (ComboInfo combo :
                        bxgyPromo.getComboInfo()) {

                    if (product.getItemId().equals(combo.getItemId())) {
                        return combo.getItemModels();
                    }
                }
            }
        } else {
            if (bxgyPromo.getGiftInfo() != null &&
                    bxgyPromo.getGiftInfo().getComboInfo() != null &&
                    bxgyPromo.getGiftInfo().getComboInfo().size() > 0) {
                for (ComboInfo combo :
                        bxgyPromo.getGiftInfo().getComboInfo()) {
                    if (product.getItemId().equals(combo.getItemId())) {
                        return combo.getItemModels();
                    }
                }
            }
        }

        // When nothing matches, the method returns a new empty list rather than null.
        return new ArrayList<>();
    }
}
