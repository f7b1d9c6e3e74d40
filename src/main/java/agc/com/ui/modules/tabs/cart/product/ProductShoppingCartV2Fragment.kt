/*
 * Shows the product shopping cart as one flat list of branch headers, product rows and branch
 * footers, with a bottom bar for select-all, subtotal, earning points and checkout. The fragment
 * is mostly a view layer: user actions from the adapter listener call
 * ProductShoppingCartV2ViewModel, usually followed by updateCart, and the view model answers
 * through LiveData events that the observers in initObserver render. Buy-now items arrive as
 * fragment arguments and are handed to the view model in onCreate. Buy-X-get-Y promotion screens
 * return results through two launchers, which set preventReloadCart so that the next onResume
 * keeps the returned change instead of reloading the cart from scratch.
 */
package agc.com.ui.modules.tabs.cart.product

import agc.com.R
import agc.com.databinding.FragmentProductShoppingCartNewBinding
import agc.com.ui.MainActivity
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.cache.GoSellCacheHelper
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.general.event.BaseEvent
import agc.com.ui.general.item_details.ItemDetailsActivity
import agc.com.ui.general.item_details.ItemPromotionActivity
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent
import agc.com.ui.modules.partner.create_order.edit_selected_bxgy.BxgySelectedPromotionActivity
import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem
import agc.com.ui.modules.tabs.cart.product.adapter.ItemCartListener
import agc.com.ui.modules.tabs.cart.product.adapter.ProductShoppingCartV2Adapter
import agc.com.ui.modules.tabs.cart.product.error.ProductStockErrorBottomSheet
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.cart.product.promotion.ShopCartSummaryBottomSheet
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.ui.widget.KeyboardVisibilityEvent
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.CommonExtensions.toArrayList
import agc.com.utils.DialogFactory
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.createButtonBackground
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.parcelize.Parcelize

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProductShoppingCartV2Fragment : BaseFragmentV2<FragmentProductShoppingCartNewBinding>() {

    /**
     * Created in onCreate, so it exists before any view callback uses it; it holds all cart state,
     * including shopCartData and preventReloadCart.
     */
    internal lateinit var viewModel: ProductShoppingCartV2ViewModel
    private lateinit var adapter: ProductShoppingCartV2Adapter

    /**
     * Both launchers are registered in listenActivityResult during onViewCreated, before initView
     * builds the adapter whose promotion callback launches them.
     */
    private lateinit var viewBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    private lateinit var editBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[ProductShoppingCartV2ViewModel::class.java]

        // Handle buy now flow
        if (Build.VERSION.SDK_INT >= 33) {
            // From API 33 the class-typed overload is used; older versions use the generic call.
            // The view model only receives buy-now data when the argument is present, and
            // newInstance only adds it for a non-null list.
            arguments?.getParcelableArrayList(BUY_NOW_ITEMS, BuyNowItemData::class.java)?.let {
                viewModel.setBuyNowItemData(it)
            }
        } else {
            arguments?.getParcelableArrayList<BuyNowItemData>(BUY_NOW_ITEMS)?.let {
                viewModel.setBuyNowItemData(it)
            }
        }
    }

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProductShoppingCartNewBinding {
        return FragmentProductShoppingCartNewBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: the launchers must be registered before initView, because the
        // adapter listener created there launches them.
        listenActivityResult()
        initView()
    }

    /**
     * Result from the promotion picker carries one ShoppingCartItem as JSON. Result from the BxGy
     * edit screen carries a BxgyCartItemModel as JSON plus an action string that selects between
     * removing and editing.
     */
    private fun listenActivityResult() {
        viewBxgyPromotionActivityIntent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    // Raised before the view model is updated, so the next onResume skips
                    // loadShoppingCartData once and clears the flag, keeping the promotion just
                    // applied on screen.
                    viewModel.preventReloadCart = true
                    var promotion: ShoppingCartItem? = null
                    promotion = Gson().fromJson<ShoppingCartItem>(
                        result.data!!.getStringExtra("CART_ITEM_PROMOTION"),
                        ShoppingCartItem::class.java
                    )
                    viewModel.updateBxGyPromo(promotion)
                }
            }

        editBxgyPromotionActivityIntent =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult())
            { result ->
                if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                    viewModel.preventReloadCart = true
                    val bxgySelected = Gson().fromJson<BxgyCartItemModel>(
                        result.data!!.getStringExtra("BXGY_SELECTED_PROMOTION"),
                        BxgyCartItemModel::class.java
                    )
                    // A missing action becomes an empty string, which is not "REMOVE_PROMOTION",
                    // so it falls through to editBxGyPromotion.
                    val bxgyAction = result.data!!.getStringExtra("BXGY_EDIT_ACTION") ?: ""
                    if ("REMOVE_PROMOTION" == bxgyAction) {
                        viewModel.removeAppliedBxgyPromotion(bxgySelected!!)
                    } else {
                        viewModel.editBxGyPromotion(bxgySelected!!)
                    }
                }
            }
    }

    /**
     * EventBus subscriber, registered by registerEventBus in initObserver and delivered on the
     * main thread. For a click outside a focused edit text it clears focus from the activity's
     * focused view and hides the keyboard; any other event target is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationReceived(event: BaseEvent) {
        if (event.targetName == BaseEvent.EVENT_CLICK_OUTSIDE_FOCUS_EDIT_TEXT) {
            activity?.apply {
                this.currentFocus?.apply {
                    clearFocus()
                    AppUtils.hideKeyboard(this@ProductShoppingCartV2Fragment.activity)
                }
            }
        }
    }

    /**
     * Observers are attached first, then the adapter is created with a listener that maps every
     * row action to view model calls, then the list, refresh, bottom bar and empty-cart views are
     * wired.
     */
    fun initView() {
        initObserver()
        adapter = ProductShoppingCartV2Adapter(object : ItemCartListener {
            override fun onItemsCheckChanged(data: BaseItemOfCart) {
                // The checked flag is changed locally first, then updateCart recalculates totals
                // and selection from the new state.
                viewModel.changeCheckedItem(data)
                viewModel.updateCart()
            }

            override fun onItemsQuantityChanged(data: BaseItemOfCart.ProductCartItem) {
                // A quantity of zero is treated as one, so clearing the quantity field leaves the
                // item in the cart with quantity 1 rather than deleting it.
                if (data.quantity == 0L) {
                    data.quantity = 1L
                }
                // If the new quantity would break a Buy-X-get-Y condition, nothing is applied yet;
                // the alert decides whether to change the quantity or revert.
                if (viewModel.isBreakPromotionCondition(data, data.quantity)) {
                    showBxGyPromotionAlert(data)
                    return
                }
                viewModel.changeCartItemQuantity(data)
                viewModel.updateCart()
            }

            override fun onItemDelete(data: BaseItemOfCart.ProductCartItem) {
                // Deleting is checked as quantity 0, so an item that sustains a BxGy promotion
                // goes through the promotion alert instead of the plain delete confirmation.
                if (viewModel.isBreakPromotionCondition(data, 0L)) {
                    showBxGyPromotionAlert(data, isDeleteItem = true)
                } else {
                    askingForDelete(data)
                }
            }

            override fun onShowItemDiscount(data: ArrayList<ItemTotalDiscount>?) {
                data?.let {
                    ItemPromotionDetailBottomSheet.newInstance(it)
                        .show(childFragmentManager, "DiscountItem")
                }
            }

            // Items already in a BxGy promotion open the edit screen, but only when
            // generateDataForEditBxgyPromotion returns data. Other items open
            // ItemPromotionActivity to pick a promotion, with the branch, customer, item and model
            // ids as extras.
            override fun onSelectOrEditBxgyPromotion(data: BaseItemOfCart.ProductCartItem) {
                if (data.inBxgyPromotion()) {
                    viewModel.generateDataForEditBxgyPromotion(data)
                        ?.let { buyXGetYModel ->
                            val intent = Intent(context, BxgySelectedPromotionActivity::class.java)
                            intent.putExtra(
                                "BXGY_SELECTED_PROMOTION",
                                Gson().toJson(buyXGetYModel)
                            )

                            editBxgyPromotionActivityIntent.launch(intent)
                        }
                } else {
                    val intent = Intent(activity, ItemPromotionActivity::class.java)
                    val shopCartItem = viewModel.convertProductCartItemIntoShopCartItem(data)
                    intent.putExtra("CART_ITEM", Gson().toJson(shopCartItem))
                    intent.putExtra("JUST_VIEW_PROMOTION", false)
                    intent.putExtra("PREVENT_BACK_RETURN_RESULT", true)

                    intent.putExtra("BRANCH_ID", data.branchId)
                    intent.putExtra("CUSTOMER_ID", AppUtils.getGoSellUserCache().id)
                    // Both ids are force-unwrapped, so the converted cart item must have a
                    // non-null itemId and modelId, or this throws.
                    intent.putExtra("ITEM_ID", shopCartItem.itemId!!)
                    intent.putExtra("MODEL_ID", shopCartItem.modelId!!)

                    // Promotion ids already tied to this product are looked up by compareId and
                    // sent as strings; with no entry in the map the extra is null.
                    val listPromotions = viewModel.mapProductBxgyPromotions[shopCartItem.compareId]?.map {
                        it.toString()
                    }
                    intent.putStringArrayListExtra("PROMO_IDS_PROMOTION", listPromotions?.toArrayList())

                    intent.putExtra("FROM_PRODUCT_DETAIL", true)
                    viewBxgyPromotionActivityIntent.launch(intent)
                }
            }

            override fun onShowDetailInsufficientStock(details: BaseItemOfCart.StockInsufficientDetail?) {
                details?.let {
                    ProductStockErrorBottomSheet.newInstance(
                        this@ProductShoppingCartV2Fragment.colorPrimaryConfig,
                        it,
                    ).show(childFragmentManager, "InsufficientStockError")
                }
            }

            override fun onOpenItemDetail(data: BaseItemOfCart.ProductCartItem) {
                val dataIntent = Intent(requireContext(), ItemDetailsActivity::class.java)
                dataIntent.putExtra("Detail_ItemId", data.itemId)

                // A null modelId becomes -1 and is skipped, so the variation extra is only sent
                // for a model id of 0 or more.
                if ((data.modelId ?: -1L) >= 0) dataIntent.putExtra(
                    "Detail_VariationModeId",
                    data.modelId
                )

                dataIntent.putExtra("From", "ShoppingCartListingAdapter")

                (requireActivity() as BaseActivity).openOtherActivityWithAnimation(dataIntent)

            }


        })

        getBinding().rvMain.layoutManager = LinearLayoutManager(context)
        // With no item animator, list resubmissions redraw rows without change animations.
        getBinding().rvMain.itemAnimator = null
        getBinding().rvMain.adapter = adapter
        // The refresh spinner is stopped by the hideLoadingDialog override once the view model
        // hides its loading state.
        getBinding().swipeRefresh.setOnRefreshListener {
            viewModel.loadShoppingCartData()
        }

        getBinding().subviewBottom.tvContinue.background =
            context?.createButtonBackground(colorPrimaryConfig)
        // This listener is detached and reattached by the liveDataAllCartSelected observer, so
        // programmatic updates of the checkbox do not trigger selectDeselectAllItem.
        getBinding().subviewBottom.cbxSelectAll.setOnCheckedChangeListener { _, isChecked ->
            viewModel.selectDeselectAllItem(isChecked)
        }

        getBinding().subviewBottom.tvContinue.setSafeOnClickListener {
            viewModel.checkoutShopCart()
        }

        getBinding().subviewBottom.tvTotalValue.setSafeOnClickListener {
            // With no summary data the click does nothing.
            val shopCartSummary = viewModel.getSummaryShopCartData() ?: return@setSafeOnClickListener
            ShopCartSummaryBottomSheet.newInstance(colorPrimaryConfig, shopCartSummary)
                .show(childFragmentManager, "Summary")
        }


        getBinding().llEmptyCart.tvBuyNow.setSafeOnClickListener {

              // Inside MainActivity the product tab is selected directly; from any other host
              // MainActivity is brought forward with CLEAR_TOP and REORDER_TO_FRONT and a
              // NAVIGATE_TO_PRODUCT extra, using a slide transition.
              if (activity is MainActivity) {
                val mainActivity = activity as MainActivity
                mainActivity.moveToTab(MainActivity.TAB_PRODUCT_INDEX)
            } else {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    putExtra("NAVIGATE_TO_PRODUCT", true)
                    addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    )
                }
                requireActivity().startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.override_pending_transition_slide_in_left,
                    R.anim.override_pending_transition_slide_out_right
                )
            }
        }

        (getBinding().llEmptyCart.tvBuyNow.background as GradientDrawable).setColor(
            colorPrimaryConfig
        )

    }

    /**
     * Reloads the cart on every resume unless a promotion result just set preventReloadCart; that
     * flag is one-shot and is reset here.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.preventReloadCart) {
            viewModel.loadShoppingCartData()
        } else {
            viewModel.preventReloadCart = false
        }
    }

    /**
     * Lets a host ask for a fresh load from outside the fragment.
     */
    fun reloadProductShoppingCart() {
        viewModel.loadShoppingCartData()
    }

    /**
     * Every observer is tied to viewLifecycleOwner, and most events are wrapped so each is handled
     * once: already handled content returns early, and reading contentIfNotHandled marks it
     * handled.
     */
    private fun initObserver() {
        registerEventBus()
        viewModel.liveDataShowLoading.observe(viewLifecycleOwner) { isShow ->
            if (isShow) {
                showLoadingDialog()
            } else {
                hideLoadingDialog()
            }
        }

        // A null or empty cart shows the empty-cart layout, hides the list and bottom bar, and
        // clears the adapter.
        viewModel.liveDataShoppingCartData.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe

            val shoppingCartData = eventData.contentIfNotHandled
            if (shoppingCartData.isNullOrEmpty()) {
                getBinding().rvMain.isVisible = false
                getBinding().llEmptyCart.root.isVisible = true
                getBinding().subviewBottom.root.isVisible = false

                adapter.submitList(null)
            } else {
                getBinding().rvMain.isVisible = true
                getBinding().llEmptyCart.root.isVisible = false
                getBinding().subviewBottom.root.isVisible = true


                val listItem = arrayListOf<BaseItemOfCart>()

                // The adapter receives clones rather than the view model's own item objects. Any
                // element that is not a header or footer is cast to ProductCartItem and would
                // throw if it were another type.
                shoppingCartData.forEach {
                    val item = when (it) {
                        is BaseItemOfCart.BranchHeader -> it.clone()
                        is BaseItemOfCart.BranchFooter -> it.clone()
                        else -> (it as BaseItemOfCart.ProductCartItem).clone()
                    }

                    listItem.add(item)
                }

                adapter.submitList(listItem)
            }

            // The badge counts cart lines, not quantities: branches holding 3 and 2 items give 5,
            // whatever each quantity is. A missing cart or branch list gives 0.
            val totalItem =
                viewModel.shopCartData?.branches?.sumOf { branch -> (branch.items?.size ?: 0).toLong() }
                    ?: 0L

            updateTabCartBadge(totalItem)
        }

        // The listener is removed while isChecked is set so the programmatic change does not call
        // selectDeselectAllItem and send a new selection back to the view model.
        viewModel.liveDataAllCartSelected.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe
            with(getBinding().subviewBottom) {
                cbxSelectAll.setOnCheckedChangeListener(null)
                cbxSelectAll.isChecked = eventData.contentIfNotHandled
                cbxSelectAll.setOnCheckedChangeListener { _, isChecked ->
                    viewModel.selectDeselectAllItem(isChecked)
                }
            }
        }

        viewModel.liveDataSubtotalChange.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe

            // The subtotal is formatted with its currency symbol, placed into the total string,
            // and that formatted amount is highlighted in red inside it.
            val formatSubtotal = BCNumberFormat.formatPriceWithCurrencySymbol(true, eventData.contentIfNotHandled)
            val subtotalText = getString(R.string.shop_cart_total_price, formatSubtotal)

            getBinding().subviewBottom.tvTotalValue.text = StringUtils.highlightSubTextIgnoreAccents(
                subtotalText,
                formatSubtotal,
                1,
                ContextCompat.getColor(requireContext(), R.color.colorRed)
            )
        }

        viewModel.liveDataCheckout.observe(viewLifecycleOwner) { eventData ->
            hideLoadingImmediately()
            if (eventData.isHasBeenHandled) return@observe

            val checkoutData = eventData.contentIfNotHandled
            // A non-null response is stored synchronously in the preference cache under
            // PRODUCT_CHECKOUT_RESPONSE for the checkout screen, which opens with the cart's
            // membership id. A null response triggers updateCart and a generic error message.
            if (checkoutData != null) {
                val intent = Intent(requireActivity(), CheckoutShoppingCartActivity::class.java)
                GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(
                    "PRODUCT_CHECKOUT_RESPONSE",
                    eventData.peekContent()
                )
                intent.putExtra("MEMBERSHIP_ID", viewModel.shopCartData?.membershipId)
                (requireActivity() as BaseActivity).openOtherActivityWithAnimation(intent)
            } else {
                viewModel.updateCart()
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
            }
        }

        viewModel.liveDataTotalEarningPoint.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe

            val totalEarningPoint = eventData.contentIfNotHandled
            // The earning-points line is shown only for a positive total, rounded and highlighted;
            // null or 0.0 hides it.
            if (totalEarningPoint != null && totalEarningPoint > 0.0) {
                getBinding().subviewBottom.tvEarningPoint.isVisible = true

                val convertTotalPointEarn = BCNumberFormat.formatRoundIntegerNumber(
                    false,
                    totalEarningPoint
                )
                val tvEarningPointStr = getString(
                    R.string.shopping_cart_you_will_earn_point_2, convertTotalPointEarn
                )

                getBinding().subviewBottom.tvEarningPoint.text = StringUtils.makeHighlightText(
                    SpannableStringBuilder(tvEarningPointStr), tvEarningPointStr,
                    convertTotalPointEarn,
                    1, "#FEA832", null
                )
            } else {
                getBinding().subviewBottom.tvEarningPoint.isVisible = false
            }
        }

        // Promotion errors from checkout: an empty or null list gives a generic error message,
        // otherwise a dialog lists the errors and reloads the cart when closed.
        viewModel.liveDataErrorDiscountCheckout.observe(viewLifecycleOwner) { eventData ->
            hideLoadingImmediately()
            if (eventData.isHasBeenHandled) return@observe

            val errorParams = eventData.contentIfNotHandled
            if (errorParams.isNullOrEmpty()) {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
            } else {
                showErrorDiscountDialog(errorParams)
            }
        }

        viewModel.liveDataErrorItemCheckout.observe(viewLifecycleOwner) { eventData ->
            hideLoadingImmediately()
            if (eventData.isHasBeenHandled) return@observe

            val errorParams = eventData.contentIfNotHandled
            // Item errors refresh the cart items only when the list has entries, but the scroll to
            // the first error item happens in every case.
            if (!errorParams.isNullOrEmpty()) {
                viewModel.refreshCartItems()
            }
            viewModel.scrollToFirstErrorCartItem()
        }

        viewModel.liveDataScrollToPosition.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe

            val scrollPosition = eventData.contentIfNotHandled
            // The scroll waits 500 ms and runs on the main executor, leaving time for the list to
            // be resubmitted. The disposable is kept by the view model and is also disposed when
            // this view is destroyed, so it never touches a dead binding.
            val scrollToPositionDisposable = Completable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe {
                    getBinding().rvMain.smoothScrollToPosition(scrollPosition!!)
                }

            viewModel.addToDisposable(scrollToPositionDisposable)
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) scrollToPositionDisposable.dispose()
            })
        }

        viewModel.liveDataShowAskToLogin.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe

            // The content is read only to mark the event handled before the login prompt is shown.
            eventData.contentIfNotHandled
            showDialogAskToLogin()
        }

        viewModel.enableBtnContinueObservable.observe(viewLifecycleOwner) { hasItemSelected ->
            getBinding().subviewBottom.tvContinue.isEnabled = hasItemSelected
        }

        viewModel.liveDataSomethingWentWrong.observe(viewLifecycleOwner) { eventData ->
            if (eventData.isHasBeenHandled) return@observe

            eventData.contentIfNotHandled
            GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
        }

        // When the keyboard closes, any focused EditText loses focus, so the quantity field stops
        // editing.
        KeyboardVisibilityEvent.setEventListener(
            requireActivity(), viewLifecycleOwner
        ) { isOpen ->
            if (!isOpen) {
                if (activity?.currentFocus is EditText) {
                    activity?.currentFocus?.clearFocus()
                }
            }
        }
    }

    /**
     * The badge is updated only when the host is MainActivity; other hosts are left unchanged. The
     * Long count is narrowed to Int.
     */
    private fun updateTabCartBadge(badgeCount: Long) {
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.updateProductShoppingCartBadge(badgeCount.toInt())
        }
    }

    private fun askingForDelete(product: BaseItemOfCart.ProductCartItem) {
        // With no context the method returns and no dialog is shown. Confirming deletes the item
        // and then calls updateCart; cancelling only closes the dialog.
        DialogFactory.newInstance(context ?: return)
            .setTitle(getString(R.string.dialog_title_confirm))
            .setMessage(getString(R.string.dialog_delete_cart_item_message, product.name))
            .setNegativeButton(getString(R.string.dialog_button_cancel)) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(getString(R.string.market_text_delete)) { dialog, _ ->
                dialog.dismiss()
                viewModel.deleteCartItem(product)
                viewModel.updateCart()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Asks whether to break the item's BxGy promotion. Cancel refreshes the cart items, so the row
     * goes back to its previous quantity. Agree applies the delete or quantity change and then
     * lets the view model adjust the other items in that promotion and branch.
     */
    private fun showBxGyPromotionAlert(
        itemData: BaseItemOfCart.ProductCartItem,
        isDeleteItem: Boolean = false
    ) {
        val promoBxGyConfirmationDialog = ConfirmationDialog.getInstance(
            getString(R.string.bxgy_promotion_alert),
            getString(
                R.string.bxgy_promotion_alert_body_1,
                itemData.name,
                viewModel.getBxGyPromotionName(itemData.bxgyId)
            ),
            getString(R.string.item_text_cancel),
            getString(R.string.agree)
        )

        promoBxGyConfirmationDialog.setListener(object :
            ConfirmationDialog.ConfirmationDialogListener {
            override fun onNegativeClick() {
                promoBxGyConfirmationDialog.dismissAllowingStateLoss()
                viewModel.refreshCartItems()
            }

            override fun onPositiveClick() {
                promoBxGyConfirmationDialog.dismissAllowingStateLoss()
                if (isDeleteItem) {
                    viewModel.deleteCartItem(itemData)
                } else {
                    viewModel.changeCartItemQuantity(itemData)
                }
                viewModel.handleCartItemsAfterBreakBxGyCondition(itemData.bxgyId, itemData.branchId)
            }

            override fun onSingleActionClick() {
                // do nothing
            }
        })
        // Unlike the other dialogs here, this one is shown on parentFragmentManager.
        promoBxGyConfirmationDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
    }

    /**
     * The dialog cannot be cancelled, so its callback, which reloads the cart, is the only way
     * out.
     */
    private fun showErrorDiscountDialog(errorParams: ArrayList<CheckoutErrorResponse.Params.PromoError>) {
        val errorDiscountDialog =
            DiscountErrorDialog(errorParams, {
                viewModel.loadShoppingCartData()
            })

        errorDiscountDialog.isCancelable = false
        errorDiscountDialog.show(childFragmentManager, "DiscountError")
    }

    /**
     * Offers login or sign-up to a guest. Both buttons open LoginOrCreateAccountActivity, with
     * screen_type 0 for login and 1 for a new account. When the host is
     * ShoppingCartListingActivity, they first mark that the login started from the guest cart;
     * cancelling or continuing without an account does nothing.
     */
    private fun showDialogAskToLogin() {
        AskForLoginOrCreateNewAccountDialogFragment.newInstance(
            AppUtils.getString(R.string.market_text_please_login_to_continue),
            object :
                AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener {
                override fun onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {
                    // do nothing
                }

                override fun onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                    val inScreenLogin = Intent(context, LoginOrCreateAccountActivity::class.java)
                    inScreenLogin.putExtra("screen_type", 0)

                    if(activity is ShoppingCartListingActivity) {
                        val shoppingCartListingActivity = activity as ShoppingCartListingActivity
                        shoppingCartListingActivity.setLoginFromGuestShoppingCart(true)
                    }

                    (requireContext() as BaseActivity).openOtherActivityWithAnimation(inScreenLogin)
                }

                override fun onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                    val inScreenCreateNew = Intent(context, LoginOrCreateAccountActivity::class.java)
                    inScreenCreateNew.putExtra(
                        "screen_type",
                        1
                    )

                    if(activity is ShoppingCartListingActivity) {
                        val shoppingCartListingActivity = activity as ShoppingCartListingActivity
                        shoppingCartListingActivity.setLoginFromGuestShoppingCart(true)
                    }

                    (requireContext() as BaseActivity).openOtherActivityWithAnimation(inScreenCreateNew)
                }

                override fun onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(
                    isBuyNow: Boolean
                ) {
                    // do nothing
                }
            }
        ).showDialog(childFragmentManager)
    }

    /**
     * The pull-to-refresh spinner is also stopped, so a refresh started by swipe ends whenever the
     * view model hides its loading state.
     */
    override fun hideLoadingDialog() {
        getBinding().swipeRefresh.isRefreshing = false
        super.hideLoadingDialog()
    }

    // region Buy now
    @Parcelize
    data class BuyNowItemData(
        var branchId: Long? = null,
        var itemId: Long? = null,
        var modelId: Long? = null

    ) : Parcelable
    // endregion Buy now

    companion object {

        /**
         * Argument key shared by newInstance and onCreate for the buy-now item list.
         */
        private const val BUY_NOW_ITEMS = "BUY_NOW_ITEMS"

        /**
         * Always sets an arguments bundle; the bundle stays empty when no buy-now list is given,
         * and onCreate then skips setBuyNowItemData.
         */
        @JvmStatic
        fun newInstance(
            buyNowItemData: ArrayList<BuyNowItemData>? = null
        ): ProductShoppingCartV2Fragment {
            return ProductShoppingCartV2Fragment().apply {
                arguments = Bundle().apply {
                    buyNowItemData?.let {
                        putParcelableArrayList(BUY_NOW_ITEMS, it)
                    }
                }
            }
        }
    }

    override fun onChangeLanguageEvent(event: ChangeLanguageEvent) {
        super.onChangeLanguageEvent(event)
        // Rebinds every row so visible text picks up the new language.
        adapter.notifyDataSetChanged()
    }
}
