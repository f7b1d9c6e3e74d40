/*
 * Holds the state of one product checkout: the loaded cart, the items the user selected, and the
 * results of the wholesale, VAT, coupon, earning-point and membership-discount checks. The getters
 * build request payloads from selectedCartItems. Several of them leave out items in a promotion,
 * flash sale or wholesale campaign, and some also leave out every item of an outlet that has a
 * promotion item. setSelectedCartItems must run before setAppliedWholesaleCampaignItems, because
 * the latter flags only items already selected. updateItemsShoppingCart folds list edits back into
 * the cart model.
 */
package agc.com.ui.modules.tabs.cart.product;

import agc.com.GoSellApplication;
import agc.com.rest.response.RestError;
import agc.com.shared.model.request.CalculateEarnPointRequestModel;
import agc.com.shared.model.request.CheckVatResponseModel;
import agc.com.shared.model.request.ItemCheckVatRequest;
import agc.com.shared.model.response.CalculateEarnPointResponseModel;
import agc.com.shared.model.response.ResponseMembershipDiscount;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckCouponResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckWholesalePricingRequestModel;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckWholesalePricingResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.EditShoppingCartItemModel;
import agc.com.ui.modules.tabs.cart.checkout.model.MyShoppingCartModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItemGroup;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartListItemData;
import agc.com.ui.modules.tabs.home.model.WholesaleCampaignItem;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.ShopCartUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class ProductShoppingCartData {

    /**
     * Cart model set by setShoppingCart; while it is null, updateItemsShoppingCart does nothing.
     */
    private MyShoppingCartModel shoppingCart;
    /**
     * setAppliedWholesaleCampaignItems replaces this reference with the caller's list rather than
     * copying it, so clearAppliedShoppingCartData then clears the caller's list.
     */
    private List<WholesaleCampaignItem> appliedWholesaleCampaignItems = new ArrayList<>();

    /**
     * Owned list that every payload getter iterates over; setSelectedCartItems refills it in place
     * instead of swapping the reference.
     */
    private List<EditShoppingCartItemModel> selectedCartItems = new ArrayList<>();
    private List<CheckWholesalePricingResponseModel> appliedWholesalePricingItems = new ArrayList<>();

    /**
     * Results of the last VAT, coupon, earning-point and membership-discount checks; each is null
     * until its setter runs.
     */
    private CheckVatResponseModel appliedVAT;
    private CheckCouponResponseModel appliedAppliedCoupon;
    private CalculateEarnPointResponseModel appliedEarningPoint;
    private ResponseMembershipDiscount appliedMembershipDiscount;
    /**
     * Error from the last coupon check, kept apart from the applied coupon result.
     */
    private RestError errorAppliedCouponCode;

    public void setShoppingCart(MyShoppingCartModel shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    /**
     * Resets the campaign, selection, wholesale-pricing, coupon and membership state. appliedVAT,
     * appliedEarningPoint, errorAppliedCouponCode and the cart itself keep their values.
     */
    public void clearAppliedShoppingCartData() {
        this.appliedWholesaleCampaignItems.clear();
        this.selectedCartItems.clear();
        this.appliedWholesalePricingItems.clear();
        this.appliedAppliedCoupon = null;
        this.appliedMembershipDiscount = null;
    }

    public MyShoppingCartModel getShoppingCart() {
        return shoppingCart;
    }

    public List<WholesaleCampaignItem> getAppliedWholesaleCampaignItems() {
        return appliedWholesaleCampaignItems;
    }

    /**
     * Copies the entries into the owned list; null or empty input leaves it empty, so stale
     * results are never kept.
     */
    public void setAppliedWholesalePricingItems(List<CheckWholesalePricingResponseModel> appliedWholesalePricingItems) {
        this.appliedWholesalePricingItems.clear();
        if (appliedWholesalePricingItems != null && appliedWholesalePricingItems.size() > 0) {
            this.appliedWholesalePricingItems.addAll(appliedWholesalePricingItems);
        }
    }

    /**
     * Flags each selected item that matches a campaign entry by branch and item id, and also by
     * variation id unless the item's model id is null or -1, which match any variation. Items in
     * flash sale or promotion are not flagged. Flags are only set, never cleared here. Example: a
     * selected item with branch 5, item 9 and model -1 matches a campaign entry with branch 5,
     * item 9 and variation 3.
     */
    public void setAppliedWholesaleCampaignItems(List<WholesaleCampaignItem> appliedWholesaleCampaignItems) {
        this.appliedWholesaleCampaignItems = appliedWholesaleCampaignItems;

        for (int i = 0; i < selectedCartItems.size(); i++) {
            for (WholesaleCampaignItem wholesaleItem : appliedWholesaleCampaignItems) {
                // A selected item with a null branch id never matches any entry.
                if (selectedCartItems.get(i).getBranchId() != null && selectedCartItems.get(i).getBranchId().equals(wholesaleItem.getBranchId())
                        && Objects.equals(wholesaleItem.getItemId(), selectedCartItems.get(i).getItemId())) {
                    if (selectedCartItems.get(i).getModelId() == null || selectedCartItems.get(i).getModelId() == -1 || Objects.equals(wholesaleItem.getVariationId(), selectedCartItems.get(i).getModelId())) {
                        if (!selectedCartItems.get(i).isFlashSale() && !selectedCartItems.get(i).inPromotion()) {
                            // not apply wholesale item if this item is in FlashSale or Promotion
                            selectedCartItems.get(i).setAppliedWholesaleCampaign(true);
                            // Stops scanning campaign entries once this item is flagged.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * @return Get wholesale items for checking if there is applicable wholesale price for any items
     */
    public ArrayList<CheckWholesalePricingRequestModel> getCheckWholesalePricingItems() {
        ArrayList<CheckWholesalePricingRequestModel> list = new ArrayList<>();

        // Store and member ids are read from app-wide singletons and written into every request,
        // so the user cache must be loaded before this runs.
        long storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        long memberId = AppUtils.getGoSellUserCache().getId();

        // Branches that contain any promotion item. After the loop, every request for those
        // branches is removed, including items that passed the skip check.
        HashSet<Long> outletIdPromotionSet = new HashSet<>();
        for (EditShoppingCartItemModel shopCartItem : selectedCartItems) {
            if (shopCartItem.inPromotion()) {
                // remember outlet item in Promotion
                outletIdPromotionSet.add(shopCartItem.getBranchId());
            }

            if (shopCartItem.isFlashSale() || shopCartItem.isAppliedWholesaleCampaign() || shopCartItem.inPromotion()) {
                // skip items in flash sale, wholesale campaign or promotion
                continue;
            }

            CheckWholesalePricingRequestModel request = new CheckWholesalePricingRequestModel();
            request.setBranchId(shopCartItem.getBranchId());
            request.setItemId(shopCartItem.getItemId());
            request.setModelId(shopCartItem.getModelId());
            request.setQuantity(shopCartItem.getQuantity());
            // The sale channel is fixed for every request built here.
            request.setSaleChannel("GOSELL");
            request.setStoreId(storeId);
            request.setUserId(String.valueOf(memberId));
            list.add(request);
        }

        // Remove items of outlets that have items in Promotion
        ShopCartUtils.deleteWholesaleItemFromListByBranchIds(list, outletIdPromotionSet);
        return list;
    }

    /**
     * Returns cart item ids for the membership discount check. Promotion items are skipped, and
     * through the branch set so is every other item in an outlet that contains one. Example:
     * branch 1 holds A (promotion) and B, and branch 2 holds C; only C's id is returned.
     */
    public List<Long> getCheckMembershipDiscountItems() {
        ArrayList<EditShoppingCartItemModel> listItemToCheck = new ArrayList<>();

        HashSet<Long> outletIdPromotionSet = new HashSet<>();
        for (EditShoppingCartItemModel shopCartItem : selectedCartItems) {
            if (shopCartItem.inPromotion()) {
                // remember outlet item in Promotion
                outletIdPromotionSet.add(shopCartItem.getBranchId());
                continue;
            }

            listItemToCheck.add(shopCartItem);
        }
        // Remove items of outlets that have items in Promotion
        ShopCartUtils.deleteItemFromListByBranchIds(listItemToCheck, outletIdPromotionSet);

        List<Long> shoppingCartItemIds = new ArrayList<>();
        for (EditShoppingCartItemModel item : listItemToCheck) {
            shoppingCartItemIds.add(item.getShopCartItemId());
        }
        return shoppingCartItemIds;
    }

    /**
     * When containItemInPromotion is true, every selected item's id is returned. When it is false,
     * promotion items and all other items of their branches are dropped, as in
     * getCheckMembershipDiscountItems. The branch set is filled in both cases but used only in the
     * second.
     */
    public ArrayList<Long> getCheckCouponItemIds(final boolean containItemInPromotion) {
        ArrayList<EditShoppingCartItemModel> listItemToCheck = new ArrayList<>();

        HashSet<Long> outletIdPromotionSet = new HashSet<>();
        for (EditShoppingCartItemModel shopCartItem : selectedCartItems) {
            if (shopCartItem.inPromotion()) {
                // remember outlet item in Promotion
                outletIdPromotionSet.add(shopCartItem.getBranchId());
            }

            if (!containItemInPromotion && shopCartItem.inPromotion()) {
                // don't include item that is inPromotion
                continue;
            }
            listItemToCheck.add(shopCartItem);
        }

        // Remove items of outlets that have items in Promotion
        if (!containItemInPromotion) {
            ShopCartUtils.deleteItemFromListByBranchIds(listItemToCheck, outletIdPromotionSet);
        }

        ArrayList<Long> result = new ArrayList<>();
        for (EditShoppingCartItemModel item : listItemToCheck) {
            result.add(item.getShopCartItemId());
        }
        return result;
    }

    /**
     * Builds coupon check entries keyed by cart item id, using the unit price for both price and
     * price after discount. Only the promotion items themselves are skipped; other items in the
     * same branch stay, unlike getCheckCouponItemIds(false).
     */
    public ArrayList<ItemCheckVatRequest> getCheckCouponItems() {
        ArrayList<ItemCheckVatRequest> shoppingCartItems = new ArrayList<>();

        for (EditShoppingCartItemModel item : selectedCartItems) {
            if (!item.inPromotion()) {
                // don't include item that is inPromotion
                ItemCheckVatRequest newItem = new ItemCheckVatRequest();
                newItem.setItemId(item.getShopCartItemId());
                newItem.setPrice(item.getItemPrice());
                newItem.setBranchId(item.getBranchId());
                newItem.setPriceAfterDiscount(item.getItemPrice());
                shoppingCartItems.add(newItem);
            }
        }

        return shoppingCartItems;
    }

    /**
     * Ids of every selected item, with no filtering.
     */
    public ArrayList<Long> getCheckVatItemIds() {
        ArrayList<Long> list = new ArrayList<>();
        for (EditShoppingCartItemModel shopCartItem : selectedCartItems) {
            list.add(shopCartItem.getShopCartItemId());
        }
        return list;
    }

    /**
     * Builds one VAT entry per selected item, using line totals (unit price times quantity) and
     * the catalogue item id rather than the cart item id. Example: price 100, discounted price 0,
     * quantity 2 gives price 200, and an after-discount value of 0 for a buy-X-get-Y gift or 200
     * otherwise.
     */
    public ArrayList<ItemCheckVatRequest> getCheckVatItem() {
        ArrayList<ItemCheckVatRequest> shoppingCartItems = new ArrayList<>();

        for (EditShoppingCartItemModel item : selectedCartItems) {
            ItemCheckVatRequest newItem = new ItemCheckVatRequest();
            newItem.setItemId(item.getItemId());
            newItem.setPrice(item.getItemPrice() * item.getQuantity());
            newItem.setBranchId(item.getBranchId());

            // A null gift type takes the full-price branch.
            if (item.getGiftType() != null && item.getGiftType().equals(Constants.BuyXGetY.BUY_X_GET_Y)) {
                newItem.setPriceAfterDiscount(item.getDiscountedPrice() * item.getQuantity());
            } else {
                newItem.setPriceAfterDiscount(item.getItemPrice() * item.getQuantity());
            }

            newItem.setModelId(item.getModelId());
            newItem.setQuantity(item.getQuantity());
            newItem.setFlashSale(item.isFlashSale());
            shoppingCartItems.add(newItem);
        }

        return shoppingCartItems;
    }

    /**
     * One earning-point entry per selected item, with unit price and quantity kept apart and no
     * filtering by promotion or flash sale.
     */
    public List<CalculateEarnPointRequestModel.EarnPointItemModel> getCheckingEarningPointItems() {
        List<CalculateEarnPointRequestModel.EarnPointItemModel> list = new ArrayList<>();

        for (EditShoppingCartItemModel shopCartItem : selectedCartItems) {
            CalculateEarnPointRequestModel.EarnPointItemModel model = new CalculateEarnPointRequestModel.EarnPointItemModel();
            model.branchId = shopCartItem.getBranchId();
            model.itemId = shopCartItem.getItemId();
            model.modelId = shopCartItem.getModelId();
            model.quantity = shopCartItem.getQuantity();
            model.price = shopCartItem.getItemPrice();
            list.add(model);
        }

        return list;
    }

    /**
     * Refills the owned list instead of replacing it, so lists returned earlier by
     * getSelectedCartItems stay current; null empties the selection.
     */
    public void setSelectedCartItems(List<EditShoppingCartItemModel> selectedCartItems) {
        this.selectedCartItems.clear();
        if (selectedCartItems != null) {
            this.selectedCartItems.addAll(selectedCartItems);
        }
    }

    public CheckCouponResponseModel getAppliedCoupon() {
        return this.appliedAppliedCoupon;
    }

    public void setAppliedAppliedCoupon(CheckCouponResponseModel appliedCouponResponse) {
        this.appliedAppliedCoupon = appliedCouponResponse;
    }

    public void setAppliedVAT(CheckVatResponseModel appliedVAT) {
        this.appliedVAT = appliedVAT;
    }

    public CalculateEarnPointResponseModel getAppliedEarningPoint() {
        return appliedEarningPoint;
    }

    public void setAppliedEarningPoint(CalculateEarnPointResponseModel earnPointResponse) {
        this.appliedEarningPoint = earnPointResponse;
    }

    /**
     * Returns the live list, so edits by callers change what every payload getter reads.
     */
    public List<EditShoppingCartItemModel> getSelectedCartItems() {
        return selectedCartItems;
    }

    public List<CheckWholesalePricingResponseModel> getAppliedWholesalePricingItems() {
        return appliedWholesalePricingItems;
    }

    public CheckVatResponseModel getAppliedVAT() {
        return appliedVAT;
    }

    public ResponseMembershipDiscount getAppliedMembershipDiscount() {
        return appliedMembershipDiscount;
    }

    public void setAppliedMembershipDiscount(ResponseMembershipDiscount appliedMembershipDiscount) {
        this.appliedMembershipDiscount = appliedMembershipDiscount;
    }

    public RestError getErrorAppliedCouponCode() {
        return errorAppliedCouponCode;
    }

    public void setErrorAppliedCouponCode(RestError errorAppliedCouponCode) {
        this.errorAppliedCouponCode = errorAppliedCouponCode;
    }

    /**
     * Applies list edits to the cart group for branchId: matching entries are deleted or replaced,
     * unmatched product entries (ITEM_TYPE_PRODUCT) are added, and groups left empty are dropped.
     */
    public void updateItemsShoppingCart(ArrayList<ShoppingCartListItemData> items, long branchId) {
        if (shoppingCart != null && shoppingCart.getShopCartItemGroups() != null) {
            for (ShoppingCartItemGroup group : shoppingCart.getShopCartItemGroups()) {
                // Find cart group with matching branch id
                if (group.getBranchId() == branchId && group.getShopCartItems() != null) {
                    for (ShoppingCartListItemData item : items) {
                        // Stays true unless an equal entry is found; it decides whether the item
                        // is appended below.
                        boolean newItem = true;

                        // Find item and if it belongs to the group, update
                        for (int i = group.getShopCartItems().size() - 1; i >= 0 && item.getCartData() != null && group.getShopCartItems() != null && !group.getShopCartItems().isEmpty() && group.getShopCartItems().get(i) != null; i--) {
                            if (group.getShopCartItems().get(i).equals(item.getCartData())) {
                                newItem = false;

                                // Remove item if it has been deleted
                                if (item.getAction() == ShoppingCartListItemData.Action.DELETE) {
                                    group.getShopCartItems().remove(i);
                                } else {
                                    // Update item
                                    group.getShopCartItems().set(i, item.getCartData());
                                }

                                // Only the first equal entry found from the end is changed.
                                break;
                            }
                        }

                        // If it is a new cart item (ITEM_TYPE_PRODUCT), add it to the group.
                        if (newItem && item.getItemType() == ShoppingCartListItemData.ITEM_TYPE_PRODUCT && item.getCartData() != null) {
                            group.getShopCartItems().add(item.getCartData());
                        }
                    }
                }
            }

            // Remove empty groups
            for (Iterator<ShoppingCartItemGroup> iterator = shoppingCart.getShopCartItemGroups().iterator(); iterator.hasNext(); ) {
                ShoppingCartItemGroup group = iterator.next();

                if (group.getShopCartItems().isEmpty()) {
                    iterator.remove();
                }
            }
        }
    }
}
