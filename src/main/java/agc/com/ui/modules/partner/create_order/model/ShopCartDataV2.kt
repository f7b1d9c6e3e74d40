/*
 * Keeps a partner's order cart for one chosen branch on top of a server response object, and
 * applies buy-X-get-Y promotions to that branch's item list. The item methods first look up the
 * branch whose branchId equals the branchId field, so that field must be set before items are read
 * or changed. getListProduct hands back that branch's live list, or a new empty list when there is
 * none, so edits made through it reach the cart only when the branch exists. Totals come straight
 * from the response object, with 0.0 in place of null. Chosen promotions are kept in a map keyed
 * by promo id, and the apply, edit, remove and broken-condition methods keep buy lines, gift lines
 * and that map in step.
 */
package agc.com.ui.modules.partner.create_order.model

import agc.com.ui.modules.partner.model.ResponsePartnerCreateOrder
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.ProductShopCartDataV2
import agc.com.ui.modules.tabs.home.model.ComboInfo
import agc.com.ui.modules.tabs.home.model.ItemModel
import agc.com.ui.modules.tabs.home.model.Promo
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.utils.BCNumberFormat
import agc.com.utils.CommonExtensions.removeItem
import agc.com.utils.CommonExtensions.toLongEx
import agc.com.utils.Constants
import agc.com.utils.StringUtils

/**
 * Each instance keeps its own promo map; clearCartData replaces only the response object, so
 * customer, branchId and the chosen promotions survive it.
 */
class ShopCartDataV2() {

    /**
     * customer data
     * */
    var customer: CustomerProfileListModel? = null
    /**
     * Server-side cart state: branches with their item lines, plus every total and discount that
     * the getters below read.
     */
    var branchesData = ResponsePartnerCreateOrder()

    /**
     * Stays -1 until a branch is chosen; a lookup by -1 finds no branch unless the response holds
     * one with that id, so reads then give empty lists or zero.
     */
    var branchId: Long = -1

    /**
     * Promotions the user has applied, keyed by promo id; storing a promo under an id that is
     * already present replaces the earlier one.
     */
    private val selectedPromos = hashMapOf<Long, Promo>()

    val membershipId get() = branchesData.membershipId

    /**
     * Returns the selected branch's own list, so adding or removing through it changes the cart;
     * when the branch or its list is null, a fresh empty list comes back and changes to it are
     * lost.
     */
    fun getListProduct(): ArrayList<BaseItemOfCart.ProductCartItem> {
        return branchesData.branches?.find { it.branchId == branchId }?.items ?: arrayListOf()
    }

    /**
     * Merges by the compare id from getCompareId(true, true). A match grows the existing line, a
     * new product is inserted at the front of the list, and a missing branch replaces the whole
     * branches list with one new branch that holds only this product.
     */
    fun addShoppingCartItem(productData: BaseItemOfCart.ProductCartItem) {
        val branch = branchesData.branches?.find { it.branchId == branchId }
        if (branch != null) {
            val compareId = productData.getCompareId(true, true)
            val data = branch.items?.find { compareId == it.getCompareId(true, true) }
            // If the existing line's totalAmount is null, the sum stays null; quantity grows by
            // exactly one, whatever quantity the new product carries.
            if (data != null) {
                // The new product's amount is added to the existing totalAmount, and quantity
                // grows by one.
                data.totalAmount = (data.totalAmount?.let { data.totalAmount })?.plus(productData.totalAmount ?: 0.0)
                data.quantity += 1
            } else {
                // An empty list is also replaced by a new one, which changes nothing; a null list
                // has to be created before the insert.
                if (branch.items.isNullOrEmpty()) {
                    branch.items = arrayListOf()
                }
                branch.items?.add(0, productData)
            }
        } else {
            branchesData.branches = arrayListOf(ProductShopCartDataV2(branchId, productData))
        }
    }

    /**
     * Uses the same two-flag compare id as addShoppingCartItem, so it reports the quantity of the
     * line an add would merge into, or 0 when there is no such line.
     */
    fun getQuantityShoppingCartItem(productData: BaseItemOfCart.ProductCartItem): Long {
        val branch = branchesData.branches?.find { it.branchId == branchId }
        val data = branch?.items?.find { productData.getCompareId(true, true) == it.getCompareId(true, true) }
        return data?.quantity ?: 0L
    }

    /**
     * Matching uses the three-flag compare id plus the gift flag, so a buy line and a gift line of
     * the same product stay apart; each matching line is replaced by the given object, not updated
     * field by field.
     */
    fun updateShoppingCartItem(productData: BaseItemOfCart.ProductCartItem) {
        val branch = branchesData.branches?.find { it.branchId == branchId }
        branch?.items?.let { data ->
            for (i in data.indices) {
                if (data[i].getCompareId(true, true, true) == productData.getCompareId(true, true, true)
                    && data[i].isGift() == productData.isGift()
                ) {
                    data[i] = productData
                }
            }
        }
    }

    /**
     * Removes by the three-flag compare id alone, without the gift check that
     * updateShoppingCartItem applies.
     */
    fun removeShoppingCartItem(productData: BaseItemOfCart.ProductCartItem) {
        val branch = branchesData.branches?.find { it.branchId == branchId }
        branch?.items?.removeItem { it.getCompareId(true, true, true) == productData.getCompareId(true, true, true) }
    }


    fun addCustomer(customer: CustomerProfileListModel?) {
        this.customer = customer
    }

    /**
     * These totals are read from the last server response as they are; nothing here recomputes
     * them when items change locally.
     */
    val subtotal: Double get() {
        return branchesData.totalPriceItemOnly ?: 0.0
    }

    val totalDiscount: Double get() {
        return branchesData.totalDiscountAmount ?: 0.0
    }

    val totalTaxAmount: Double get() {
        return branchesData.totalTaxAmount ?: 0.0
    }

    val preTotalPrice: Double get() {
        return branchesData.preTotalPrice ?: 0.0
    }

    val totalAmount: Double get() {
        return branchesData.totalPrice ?: 0.0
    }

    /**
     * Takes the first total discount whose type is POINT; a null type is compared as an empty
     * string, so it never matches.
     */
    val totalPointAmount: Double get() {
        return branchesData.totalDiscounts?.find { it.discountType ?: "" == "POINT" }?.value ?: 0.0
    }

    /**
     * Takes the branch id as a parameter instead of using the field, and a null argument matches
     * no branch; the result is a new list, so callers can change it without touching the response.
     */
    fun getFreeShippingCoupons(branchId: Long?): ArrayList<ItemTotalDiscount> {
        return ArrayList(branchesData.branches?.find { it.branchId != null && it.branchId == branchId }?.shippingFee ?: arrayListOf())
    }

    /**
     * A copy of the response's discount list, empty when that list is null.
     */
    val allDiscounts: ArrayList<ItemTotalDiscount> get() {
        return ArrayList(branchesData.totalDiscounts ?: arrayListOf())
    }

    fun getShippingFee(): Double {
        return branchesData.shippingFeeAmount ?: 0.0
    }

    /**
     * Returns the response value unchanged, with no default, unlike the money getters.
     */
    val totalItems get() = branchesData.totalItem

    /**
     * Empties only the selected branch's items; the totals in branchesData are left as they are.
     */
    fun clearListItems() {
        branchesData.branches?.find { it.branchId == branchId }?.items?.clear()
    }

    /**
     * Drops all branches and totals at once; customer, branchId and the chosen promotions stay.
     */
    fun clearCartData() {
        branchesData = ResponsePartnerCreateOrder()
    }

    @Suppress("USELESS_ELVIS")
    fun addSelectedPromo(bxgyPromo: Promo) {
        // A null promo id falls back to key 0.
        selectedPromos[((bxgyPromo.promoId) ?: 0).toLong()] = bxgyPromo
    }

    fun getSelectedBxgyPromo(bxgyPromoId: Long): Promo? {
        return selectedPromos[bxgyPromoId]
    }

    /**
     * Builds display gift items from the selected combo entries of the promo's giftInfo. For an
     * entry whose modelId is above 0, the matching model supplies id, name, stock and prices, and
     * the model's price is also written back into the combo entry. When no model matches, the gift
     * price becomes 0.0. Entries with modelId 0 or below keep the combo entry's own price.
     */
    fun getBxgyGiftItems(promo: Promo?): List<ProductData> {
        val giftItems = arrayListOf<ProductData>()
        val comboItems = promo?.giftInfo?.comboInfo
        if (promo != null && comboItems != null && comboItems.isNotEmpty()) {
            comboItems.forEach { comboItem ->
                if (comboItem.isSelected()) {
                    val giftItem = ProductData()
                    giftItem.bxgyPromoId = promo.promoId.toLong()
                    giftItem.bxgyType = "BXGY_GIFT"
                    giftItem.itemImage = comboItem.image.fullUrl
                    giftItem.itemName = comboItem.itemName
                    giftItem.conversionUnitName = comboItem.conversionUnitName
                    giftItem.id = comboItem.itemId
                    giftItem.itemId = comboItem.itemId
                    giftItem.buyingQuantity = comboItem.buyingQuantity.toLong()
                    giftItem.itemStock = comboItem.itemStock
                    giftItem.price = comboItem.price
                    giftItem.parentItemId = comboItem.parentItemId
                    giftItem.parentModelId = comboItem.parentModelId
                    giftItem.conversionUnitName = comboItem.conversionUnitName
                    if (comboItem.modelId > 0) {
                        getSelectedModelOfBxgyComboItem(comboItem, comboItem.modelId.toString())?.let {
                            comboItem.price = it.price
                            giftItem.modelId = it.modelId
                            giftItem.modelName = it.modelName
                            giftItem.modelStock = it.remainingStock
                            giftItem.orgPrice = it.orgPrice
                            giftItem.price = comboItem.price
                        } ?: kotlin.run {
                            giftItem.price = 0.0
                        }
                    }
                    giftItems.add(giftItem)
                }
            }
        }
        return giftItems
    }

    /**
     * Compares the model id as a string against each model, skipping models with an empty id, and
     * returns the first match or null.
     */
    fun getSelectedModelOfBxgyComboItem(comboItem: ComboInfo?, modelId: String): ItemModel? {
        val models = comboItem?.itemModels
        if (models != null && models.isNotEmpty()) {
            for (model in models) {
                if (!StringUtils.isEmpty(model.modelId) && model.modelId == modelId) {
                    return model
                }
            }
        }
        return null
    }

    /**
     * Gift price after the promo's gift method. FREE, or any null input, gives 0.0.
     * DISCOUNT_PERCENTAGE takes methodValue percent off, so a price of 200.0 with methodValue 25
     * gives 200 - 50 = 150.0. DISCOUNT_FIX_AMOUNT subtracts methodValue, so 200.0 with 30 gives
     * 170.0. Any other method keeps the full price.
     */
    fun getPriceForBxgyGiftItem(promo: Promo?, giftItem: ComboInfo?): Double {
        val giftInfo = promo?.giftInfo
        var giftPrice = 0.0
        if (promo != null && giftInfo != null && giftItem != null && giftInfo.giftMethod != "FREE") {
            if (giftInfo.giftMethod == "DISCOUNT_PERCENTAGE") {
                giftPrice = giftItem.price - giftItem.price * giftInfo.methodValue / 100
            } else if (giftInfo.giftMethod == "DISCOUNT_FIX_AMOUNT") {
                giftPrice = giftItem.price - giftInfo.methodValue
            } else {
                giftPrice = giftItem.price
            }
        }
        return giftPrice
    }

    /**
     * Same method rules as the ComboInfo overload, applied to the price of a ProductData gift.
     */
    fun getPriceForBxgyGiftItem(promo: Promo?, giftItem: ProductData?): Double {
        val giftInfo = promo?.giftInfo
        var giftPrice = 0.0
        if (promo != null && giftInfo != null && giftItem != null && giftInfo.giftMethod != "FREE") {
            if (giftInfo.giftMethod == "DISCOUNT_PERCENTAGE") {
                giftPrice = giftItem.price - giftItem.price * giftInfo.methodValue / 100
            } else if (giftInfo.giftMethod == "DISCOUNT_FIX_AMOUNT") {
                giftPrice = giftItem.price - giftInfo.methodValue
            } else {
                giftPrice = giftItem.price
            }
        }
        return giftPrice
    }

    /**
     * Tells whether setting item's quantity to newQuantity would leave its applied buy-X-get-Y
     * promotion unmet. The gift units already in the cart decide how many times the condition must
     * hold (numberOfGiftOrg), and the check then depends on appliesTo. Returns false when no promo
     * is stored under the item's bxgyId.
     */
    fun isBrokenConditionBxgyPromotion(item: BaseItemOfCart.ProductCartItem, newQuantity: Long): Boolean {
        var isBroken = false
        var numberOfGiftOrg = 1
        val promoCodeApplied = selectedPromos[item.bxgyId]
        if (promoCodeApplied != null) {
            val maxQuantityOrg = promoCodeApplied.giftInfo?.maxQuantityOrg ?: 0
            // bxgyId cannot be null here: the map's keys are non-null Longs, so the lookup above
            // only finds a promo for a non-null id.
            val totalGiftQuantityButNotEnough = getBxgyGiftItems(item.bxgyId!!).sumOf {
                it.quantity
            }
            // Sets the multiplier for the condition. With maxQuantityOrg 2 and one gift unit, 1 /
            // 2 gives 0 in integer division and the multiplier stays 1. Only when the division
            // reaches 1 or more is it taken from BCNumberFormat.roundUp of the exact ratio.
            if (maxQuantityOrg > 0) {
                val numberOfGift = totalGiftQuantityButNotEnough / maxQuantityOrg
                if (numberOfGift > 0) {
                    numberOfGiftOrg = BCNumberFormat.roundUp(totalGiftQuantityButNotEnough.toDouble() / maxQuantityOrg).toInt()
                }
            }
            // ANY_ITEMS promos count every non-gift line of the same promo together, with the
            // edited line counted at newQuantity instead of its stored quantity.
            if (promoCodeApplied.appliesTo == "ANY_ITEMS") {
                promoCodeApplied.anyItemsInfo?.apply {
                    val conditionValue = this.conditionValue.toLong()
                    val bxgyComboItemsInCart = getListProduct().filter { it.isGift() == false && it.bxgyId != null && it.bxgyId!! == item.bxgyId }
                    // Amount condition. For example, price 10.0 at newQuantity 3 plus 20.0 at
                    // quantity 1 gives 50.0, which breaks a conditionValue of 30 with multiplier
                    // 2, because 50 < 60.
                    if (this.typeCondition == "ANY_ITEMS_MINIMUM_PURCHASE_AMOUNT") {
                        val totalAmount = if (bxgyComboItemsInCart.isEmpty()) 0.0 else bxgyComboItemsInCart.sumOf {
                            (it.sellingPrice ?: 0.0) * if (it.getCompareId(true) == item.getCompareId(true)) {
                                newQuantity.toDouble()
                            } else {
                                it.quantity.toDouble()
                            }
                        }
                        if (totalAmount < (conditionValue * numberOfGiftOrg)) {
                            isBroken = true
                        }
                    } else {
                        // Quantity condition: the summed quantities must reach conditionValue
                        // times the multiplier, for example 4 units against conditionValue 2 and
                        // multiplier 3 breaks, because 4 < 6.
                        val totalQuantity = if (bxgyComboItemsInCart.isEmpty()) {
                            0
                        } else bxgyComboItemsInCart.sumOf {
                            if (it.getCompareId(true) == item.getCompareId(true)) newQuantity.toInt() else it.quantity.toInt()
                        }
                        if (totalQuantity < (conditionValue * numberOfGiftOrg)) {
                            isBroken = true
                        }
                    }
                }
            } else {
                // Specific-item promos check each combo entry on its own against requireQty times
                // the multiplier.
                val comboItems = promoCodeApplied.comboInfo
                if (comboItems != null && comboItems.isNotEmpty()) {
                    for (comboItem in comboItems) {
                        val buyingQuantity = comboItem.requireQty
                        // Entries with models add up the edited line at newQuantity and the other
                        // non-gift lines with the same bxgyId, giftType and itemId, so different
                        // models of one item count together.
                        if (comboItem.itemModels?.isNotEmpty() == true) {
                            var quantityInCart = 0
                            getListProduct().forEach {
                                if (!it.isGift()) {
                                    if ((item.getCompareId(true) == it.getCompareId(true))) {
                                        quantityInCart += newQuantity.toInt()
                                    } else if (item.bxgyId == it.bxgyId && item.giftType == it.giftType && item.itemId == it.itemId) {
                                        quantityInCart += it.quantity.toInt()
                                    }
                                }
                            }
                            if (quantityInCart < (buyingQuantity * numberOfGiftOrg)) {
                                isBroken = true
                            }
                        } else {
                            // Entries without models compare only the edited item's new quantity,
                            // and only when the edited item is this combo entry.
                            val itemData = item.getCompareId(true)
                            if (itemData == comboItem.compareId) {
                                if (newQuantity < (buyingQuantity * numberOfGiftOrg)) {
                                    isBroken = true
                                }
                            }
                        }
                    }
                }
            }
        }
        return isBroken
    }

    /**
     * Returns a new list holding the selected branch's gift lines for the promo; the lines in it
     * are the cart's own objects.
     */
    fun getBxgyGiftItems(bxgyPromoId: Long): List<BaseItemOfCart.ProductCartItem> {
        val giftItems = arrayListOf<BaseItemOfCart.ProductCartItem>()
        giftItems.addAll(branchesData.branches?.find { it.branchId == branchId }?.items?.filter { it.bxgyId != null && it.bxgyId == bxgyPromoId && it.isGift() }
                ?: arrayListOf())
        return giftItems
    }

    /**
     * Empty string when no promo is stored under the id.
     */
    fun getSelectedBxgyPromoName(bxgyPromoId: Long): String {
        return selectedPromos[bxgyPromoId]?.promoName ?: ""
    }

    fun editBxgy(bxgyPromoId: Long, bxgyComboItems: List<ProductData>, bxgyGiftItems: List<ProductData>) {
    }

    fun removeSelectedBxgyPromotion(bxgyPromoId: Long) {
    }

    fun updateSelectedBxgyPromotionOfCartItem(product: ProductData) {
    }

    /**
     * True once any promo has been stored; no method in this class removes entries, and
     * clearCartData keeps them.
     */
    fun isAppliedBxgyPromotion(): Boolean {
        return selectedPromos.isNotEmpty()
    }

    /**
     * Gathers the stored promo and the cart item's branch lines that belong to it, buy lines and
     * gift lines separately, converted to ShoppingCartItem; null when the promo is not stored. It
     * also changes the stored promo: every gift combo entry takes the item's branchId, and maxQty
     * is reset to maxQuantityOrg.
     */
    fun generateDataForEditBxgyPromotion(cartItem: BaseItemOfCart.ProductCartItem): BxgyCartItemModel? {
        val promo = selectedPromos[cartItem.bxgyId]
        return if (promo != null) {
            if (promo.giftInfo != null) {
                //Set the cart item's branch on the gift combo items
                promo.giftInfo?.comboInfo?.forEach { item ->
                    item.branchId = cartItem.branchId
                }

                promo.giftInfo.maxQty = promo.giftInfo.maxQuantityOrg
            }

            BxgyCartItemModel(promo, ArrayList(getListProduct().filter { it.branchId == cartItem.branchId && it.isGift() == false && (it.inBxgyPromotion()) && it.bxgyId == cartItem.bxgyId }.map {
                convertProductCartItemIntoShopCartItem(it)
            }), ArrayList(getListProduct().filter { it.branchId == cartItem.branchId && it.isGift() == true && (it.inBxgyPromotion()) && it.bxgyId == cartItem.bxgyId }.map {
                convertProductCartItemIntoShopCartItem(it)
            }))
        } else null
    }

    fun convertProductCartItemIntoShopCartItem(data: BaseItemOfCart.ProductCartItem): ShoppingCartItem {
        return ShoppingCartItem().apply {
            this.branchId = data.branchId ?: -1L
            this.itemId = data.itemId
            this.modelId = data.modelId
            this.bxgyId = data.bxgyId
            this.giftType = data.giftType
            this.quantity = data.quantity
            this.image = data.imageDTO
            // Stock is a fixed 100000 here rather than read from the item, and a null branchId
            // becomes -1.
            this.remainingStock = 100000L
            this.orgPrice = data.orgPrice
            this.price = data.sellingPrice
            this.name = data.name
            this.conversionUnitName = data.conversionUnitName
            this.modelName = data.getModelName()
        }
    }

    /**
     * Applies a promo chosen for cartItem: puts the tapped product into the promo, adds or grows
     * the other selected buy lines, adds or grows the gift lines, then stores the promo. The
     * compare ids include the branch, so lines of other branches are never merged.
     */
    fun updateBxGyPromo(cartItem: ShoppingCartItem) {
        val promoId = cartItem.promo.promoId.toLong()
        val branchId = cartItem.branchId
        // When a promo line for this product already exists, the promo-free line is dropped and
        // the promo line grows by cartItem.quantity, for example 2 plus 3 gives 5; the dropped
        // line's own quantity is not carried over.
        if (getListProduct().any { it.bxgyId != null && it.bxgyId == promoId && it.getCompareId(true, withBranch = true) == cartItem.getCompareIdWithBranch() }) {
            getListProduct().removeItem { it.bxgyId == null && it.getCompareId(true, withBranch = true) == cartItem.getCompareIdWithBranch() }
            val existedItemIndex = getListProduct().indexOfFirst { it.bxgyId != null && it.bxgyId == promoId && it.getCompareId(true, withBranch = true) == cartItem.getCompareIdWithBranch() }

            val existedItem = getListProduct()[existedItemIndex]
            existedItem.quantity += cartItem.quantity
        } else {
            //Move the existing item without promotion into the promotion
            val existingItemIndex = getListProduct().indexOfFirst { it.bxgyId == null && it.getCompareId(true, withBranch = true) == cartItem.getCompareIdWithBranch() }
            // With neither kind of line there is nothing to attach the promo to, so the call ends
            // without adding lines or storing the promo.
            if (existingItemIndex < 0) return

            // The quantity is set, not added: a promo-free line of 4 chosen with quantity 2
            // becomes a promo line of 2.
            getListProduct()[existingItemIndex].quantity = cartItem.quantity
            getListProduct()[existingItemIndex].bxgyId = promoId
        }

        // Buy items
        var positionToAddForBuyItem = getListProduct().indexOfLast { it.bxgyId != null && it.bxgyId == promoId && !it.isGift() }
        // New buy lines go in at the index of the last promo buy line, and the index then moves on
        // by one so several new lines keep their combo order; the tapped product is skipped by
        // compare id, and existing buy lines just gain buyingQuantity.
        cartItem.promo.comboInfo.filter { it.isSelected() && it.compareId != cartItem.compareId }.forEach { comboInfo ->
            val buyItemQuantity = comboInfo.buyingQuantity
            val existingItem = getListProduct().find { it.bxgyId != null && it.bxgyId == promoId && comboInfo.compareId == it.getCompareId(true) && !it.isGift() }
            if (existingItem != null) {
                existingItem.quantity += buyItemQuantity
            } else {
                getListProduct().add(positionToAddForBuyItem, intoProductCartItem(comboInfo, promoId, branchId))
                positionToAddForBuyItem++
            }
        }

        // Gift product
        var positionToAddForGiftItem = getListProduct().indexOfLast { it.bxgyId != null && it.bxgyId == promoId && it.isGift() }
        // When the search finds no gift line, or finds one at index 0, gifts go one place after
        // the buy insertion point.
        if (positionToAddForGiftItem <= 0) {
            positionToAddForGiftItem = positionToAddForBuyItem + 1
        }
        // New gift lines take giftType BUY_X_GET_Y and quantity buyingQuantity; an existing gift
        // line of the product gains that amount instead.
        cartItem.promo.giftInfo.comboInfo.filter { it.isSelected() }.forEach { item ->
            val giftQuantity = item.buyingQuantity
            val existingItem = getListProduct().find { it.bxgyId != null && it.bxgyId == promoId && item.compareId == it.getCompareId(true) && it.isGift() }
            if (existingItem != null) {
                existingItem.quantity += giftQuantity
            } else {
                getListProduct().add(positionToAddForGiftItem, intoProductCartItem(item, promoId, branchId, giftType = Constants.BuyXGetY.BUY_X_GET_Y))
                positionToAddForGiftItem++
            }
        }

        // Save selected Bxgy promo
        selectedPromos[cartItem.promo.promoId.toLong()] = cartItem.promo

    }

    /**
     * A modelId of 0 or below means no model and becomes null.
     */
    private fun intoProductCartItem(comboInfo: ComboInfo, bxgyId: Long, branchId: Long, giftType: String? = null): BaseItemOfCart.ProductCartItem {
        return BaseItemOfCart.ProductCartItem(
                itemId = comboInfo.itemId.toLongEx(),
                modelId = if (comboInfo.modelId > 0) comboInfo.modelId else null,
                quantity = comboInfo.buyingQuantity.toLong(),
                bxgyId = bxgyId,
                giftType = giftType,
                branchId = branchId,
        )
    }

    /**
     * Applies an edit for the branch of the first combo item; a null branch ends the call. When
     * new gift items are given, the promo's gift lines in that branch are removed and the new ones
     * are inserted right after the promo's last buy line, or at index 0 when there is none, since
     * -1 plus 1 is 0. Each buy line's quantity is then set to the edited buyingQuantity.
     */
    fun editBxGyPromotion(bxgy: BxgyCartItemModel) {
        val cartItems = bxgy.bxgyComboItems
        cartItems?.let {
            val branchId = it[0]?.branchId ?: return

            //Replace gift items
            bxgy.bxgyGiftItems?.let { giftItems ->
                if (giftItems.isNotEmpty()) {
                    getListProduct().removeItem { itemToRemove ->
                        itemToRemove.branchId == branchId && itemToRemove.isGift() && (itemToRemove.bxgyId ?: 0) == bxgy.bxgyPromoId
                    }
                    getListProduct().let { bxGyCartItems ->
                        bxGyCartItems.addAll(bxGyCartItems.indexOfLast { itemInBxgyPromotion -> itemInBxgyPromotion.branchId == branchId && itemInBxgyPromotion.isGift() == false && (itemInBxgyPromotion.bxgyId
                                ?: 0) == bxgy.bxgyPromoId }.plus(1), giftItems.map { intoProductCartItem(it, bxgy.bxgyPromoId, giftType = Constants.BuyXGetY.BUY_X_GET_Y) })
                    }
                }
            }

            // Update quantity for combo items
            if (cartItems.isNotEmpty()) {
                cartItems.forEach { item ->
                    val existingItem = getListProduct().find { existingItem -> existingItem.branchId == branchId && existingItem.isGift() == false && existingItem.bxgyId == bxgy.bxgyPromoId && existingItem.getCompareId(true) == item.compareId }
                    existingItem?.quantity = item.buyingQuantity
                }
            }
        }
    }

    /**
     * Takes a promo off the first combo item's branch: its gift lines are removed, then for each
     * combo item buyingQuantity is added to a promo-free line of the product, if one exists. A
     * promo line of that product, from any promo and not only this one, has its bxgyId cleared.
     * The promo stays in the stored map.
     */
    fun removeAppliedBxgyPromotion(bxgy: BxgyCartItemModel) {
        val cartItems = bxgy.bxgyComboItems
        cartItems?.let {
            val branchId = it[0]?.branchId ?: return

            //Remove old gift items of bxgy promo applied before
            getListProduct().removeItem { item -> item.branchId == branchId && item.isGift() == true && (item.bxgyId ?: 0) == bxgy.bxgyPromoId }

            //Update quantity for the rest of the combo items of bxgy promo
            if (cartItems.isNotEmpty()) {
                cartItems.forEach { item ->
                    val existedItemToAddQuantity = getListProduct().find { it.branchId == branchId && it.isGift() == false && it.inBxgyPromotion() == false && it.getCompareId(true) == item.compareId }
                    existedItemToAddQuantity?.let { existedItem -> existedItem.quantity += item.buyingQuantity }

                    val existedItemToRemoveBxgyId = getListProduct().find { it.branchId == branchId && it.isGift() == false && it.inBxgyPromotion() == true && it.getCompareId(true) == item.compareId }
                    existedItemToRemoveBxgyId?.bxgyId = null
                }
            }
        }
    }

    /**
     * modelId is parsed from a string, and a non-numeric value becomes null.
     */
    fun intoProductCartItem(productData: ProductData, bxgyId: Long, giftType: String? = null): BaseItemOfCart.ProductCartItem {
        return BaseItemOfCart.ProductCartItem(
                itemId = productData.itemId.toLongEx(),
                modelId = productData.modelId?.toLongOrNull(),
                quantity = productData.buyingQuantity,
                bxgyId = bxgyId,
                giftType = giftType,
                name = productData.itemName,
                modelName = productData.modelName,
                branchId = productData.branchId
        )
    }

    /**
     * Runs when a promo's condition breaks. The promo's gift lines are removed from the selected
     * branch's list whatever their branchId. Each buy line of the promo, limited to branchId when
     * one is given, then either merges into a promo-free line of the same product or only loses
     * its bxgyId.
     */
    fun handleCartItemsAfterBreakBxGyCondition(bxgyId: Long?, branchId: Long?) {
        if (bxgyId != null) {
            getListProduct().removeItem { it.isGift() && bxgyId == it.bxgyId }

            val filterBxgyComboItems = if (branchId == null) {
                // no branch
                getListProduct().filter { it.isGift() == false && bxgyId == it.bxgyId }
            } else {
                getListProduct().filter { it.branchId == branchId && it.isGift() == false && bxgyId == it.bxgyId }
            }
            filterBxgyComboItems.forEach { bxgyComboItem ->
                val notBxgyItemToAddQuantity = getListProduct().find { it.inBxgyPromotion() == false && bxgyComboItem.getCompareId(true) == it.getCompareId(true) }
                if (notBxgyItemToAddQuantity == null) {
                    bxgyComboItem.bxgyId = null
                } else {
                    // Merging adds the quantities, for example 2 on the promo-free line plus 3 on
                    // the promo line gives 5, then deletes the non-gift lines that share the promo
                    // line's two-flag compare id.
                    notBxgyItemToAddQuantity.quantity += bxgyComboItem.quantity
                    if (branchId == null) {
                        getListProduct().removeItem { item -> item.isGift() == false && item.getCompareId(true, true) == bxgyComboItem.getCompareId(true, true) }
                    } else {
                        getListProduct().removeItem { item -> item.branchId == branchId && item.isGift() == false && item.getCompareId(true, true) == bxgyComboItem.getCompareId(true, true) }
                    }
                }
            }
        }
    }

    /**
     * Variant for a quantity edit that broke the condition, limited to the selected branch. It
     * does the same gift removal and merge as handleCartItemsAfterBreakBxGyCondition, but when a
     * buy line is kept and is the edited product, it takes the edited item's quantity.
     */
    fun handleCartItemsQuantityAfterBreakBxGyCondition(item: BaseItemOfCart.ProductCartItem) {
        val bxgyId = item.bxgyId

        getListProduct().removeItem { it.isGift() && bxgyId == it.bxgyId }

        getListProduct().filter { it.isGift() == false && it.branchId == branchId && bxgyId == it.bxgyId }.forEach { bxgyComboItem ->
            val notBxgyItemToAddQuantity = getListProduct().firstOrNull { it.inBxgyPromotion() == false && bxgyComboItem.getCompareId(true) == it.getCompareId(true) }
            if (notBxgyItemToAddQuantity == null) {
                // With no promo-free line to merge into, the buy line leaves the promo; the edited
                // line keeps the edited item's quantity.
                if (bxgyComboItem.getCompareId(true) == item.getCompareId(true)) {
                    bxgyComboItem.quantity = item.quantity
                }
                bxgyComboItem.bxgyId = null
            } else {
                // Merging adds the buy line's current quantity to the promo-free line, then
                // deletes the non-gift lines in the branch that share the buy line's two-flag
                // compare id.
                notBxgyItemToAddQuantity.quantity += bxgyComboItem.quantity
                getListProduct().removeItem { i -> i.branchId == branchId && i.isGift() == false && i.getCompareId(true, true) == bxgyComboItem.getCompareId(true, true) }
            }
        }
    }
}
