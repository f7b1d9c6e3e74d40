/*
 * Runs the partner order-entry screen: it collects a customer, branch, products, payment method,
 * shipping service, discount codes and loyalty points, then submits the order through
 * PartnerCreateOrderViewModel. Taps and fragment results change the view model's cart, and most
 * changes then clear the chosen shipping method, call validateShoppingCartData, redraw the order
 * summary and save the partner order draft with the current note. The view model answers through
 * event LiveData observed in initObserver, whose handlers skip events already handled and update
 * the product list, customer block, shipping, points and error popups. Two debounced Rx subjects
 * turn bursts of quantity and point edits into one validation each. A single isShowingPopupConfirm
 * flag keeps the buy-X-get-Y confirmation dialogs from stacking. The activity result launchers are
 * registered in initObserver during onViewCreated, and the click handlers that launch them depend
 * on that order.
 */
package agc.com.ui.modules.partner.create_order

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.rest.NetworkChangeReceiver
import agc.com.ui.MainActivity
import agc.com.ui.general.adapter.TwoSidesDataAdapter
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.common.MutableLiveDataEvent
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.general.dialog.NewOkDialog
import agc.com.ui.general.item_details.ItemPromotionActivity
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.messenger.model.event.ReloadDataEvent
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.bottom_sheet.CustomerPointInfoBottomSheet
import agc.com.ui.modules.partner.bottom_sheet.PaymentMethodBottomSheet
import agc.com.ui.modules.partner.bottom_sheet.PaymentMethodItemAdapter
import agc.com.ui.modules.partner.create_order.adapter.ItemCartListener
import agc.com.ui.modules.partner.create_order.adapter.PopupListSingleSelectionAdapter
import agc.com.ui.modules.partner.create_order.adapter.ProductPartnerCreateOrderAdapter
import agc.com.ui.modules.partner.create_order.adapter.ShippingMethodAdapter
import agc.com.ui.modules.partner.create_order.add_note.AddNoteBottomSheet
import agc.com.ui.modules.partner.create_order.edit_selected_bxgy.BxgySelectedPromotionActivity
import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.partner.create_order.model.DeliveryMethodRequestModel
import agc.com.ui.modules.partner.create_order.model.ItemRequest
import agc.com.ui.modules.partner.create_order.model.ProductData
import agc.com.ui.modules.partner.create_order.model.StoreCouponModel
import agc.com.ui.modules.partner.create_order.select_promotion.SelectDiscountTypeActivity
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.CheckoutCreateEditDeliveryAddressActivity
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem
import agc.com.ui.modules.tabs.cart.product.DiscountErrorDialog
import agc.com.ui.modules.tabs.cart.product.error.ProductStockErrorBottomSheet
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse
import agc.com.ui.modules.tabs.cart.product.model.OrderInfo
import agc.com.ui.modules.tabs.cart.product.model.OrderItemInfo
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.ui.modules.tabs.home.model.order_detail.ItemTotalDiscount
import agc.com.ui.widget.KeyboardVisibilityEvent
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.CommonExtensions.toArrayList
import agc.com.utils.DialogFactory
import agc.com.utils.FontHelper
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.LogUtils
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.addFragment
import agc.com.utils.ViewExtension.goneWithFadeAnimation
import agc.com.utils.ViewExtension.highlightSubString
import agc.com.utils.ViewExtension.rotate
import agc.com.utils.ViewExtension.setSafeOnClickListener
import agc.com.utils.ViewExtension.visibleWithFadeAnimation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * Partner create-order screen. [initObserver] wires up the activity result
 * launchers and the view-model observers that drive the order screen.
 *
 * Cart edits that would break a buy-X-get-Y promotion ask for confirmation first, and each
 * accepted change clears the shipping method and refreshes the order summary.
 */
class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {

    /**
     * Created in onCreate with ViewModelProvider(this), so it survives view re-creation and holds
     * the cart, customer, branch, note and point state that the view is rebuilt from in
     * loadDataFromLocal.
     */
    internal lateinit var mViewModel: PartnerCreateOrderViewModel
    /**
     * Assigned in onAttach from the host context before any view exists, which is why initView can
     * dereference it with !! when setting the title and the add-customer button.
     */
    internal var activityListener: PartnerCreateOrderListener? = null

    /**
     * Built in initListProduct during initView; the updateListData observer in initObserver
     * submits lists to it, so initView must run before initObserver.
     */
    private lateinit var adapter: ProductPartnerCreateOrderAdapter
    /**
     * Holds the debounced subscription built in initView; the same Disposable is also handed to
     * the view model for disposal.
     */
    private var checkingPriceObserver: Disposable? = null
    /**
     * Registered in initObserver and launched from onSelectOrEditBxgyPromotion for items that are
     * already in a buy-X-get-Y promotion; its result edits or removes that promotion.
     */
    private lateinit var editBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    /**
     * Launched by the change-shipping-address link; its result replaces the customer's delivery
     * info and resets the shipping choice.
     */
    private lateinit var editDeliveryInfoActivityIntent: ActivityResultLauncher<Intent>
    /**
     * Starts collapsed. The promotions header click toggles it, and updateDataOrderSummary reads
     * it so that a redraw keeps the discount list open or closed as the user left it.
     */
    private var isExpandPromotions: Boolean = false
    /**
     * One guard shared by all four BXGY confirmation and error popups. Each popup sets it before
     * showing and clears it in its own button handlers.
     */
    private var isShowingPopupConfirm: Boolean = false
    /**
     * Written in handlePromotionCodeSelection just before the promotion screen opens. It is
     * internal, so other classes in the module can read the pre-total from that moment.
     */
    internal var preTotalOld: Double = 0.0
    /**
     * Launched from the promotion row; its result carries the chosen discount codes as a JSON
     * list.
     */
    private lateinit var promotionCodeActivityIntent: ActivityResultLauncher<Intent>
    /**
     * Launched for cart items that are not in a BXGY promotion; its result may attach a BXGY promo
     * to the cart.
     */
    private lateinit var viewBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    /**
     * updateQuantity emits an empty string here. Because a BehaviorSubject replays its last value
     * to a new subscriber, a chain rebuilt in initView after an emission receives that value once
     * more and runs one extra validation.
     */
    private val triggerCalculatePriceAndDiscount: BehaviorSubject<String> = BehaviorSubject.create()
    /**
     * Emits true from the point text watcher when the typed value changes. The debounced
     * subscriber in initObserver turns each burst of edits into one validateShoppingCartData call,
     * and onDestroyView completes it.
     */
    private var mPublishCallApiApply: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Inflated with attachToParent false, because the fragment framework adds the returned root
     * view to the container itself.
     */
    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentPartnerCreateOrderBinding = FragmentPartnerCreateOrderBinding.inflate(layoutInflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A failed cast is rethrown with a message that names the host context, so attaching to a
        // host without PartnerCreateOrderListener fails at once and not at the first listener
        // call.
        activityListener = try {
            context as PartnerCreateOrderListener
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement ${PartnerCreateOrderListener::class.java.name}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than the activity, so the cart state is not shared with
        // other fragments added to the same activity.
        mViewModel = ViewModelProvider(this).get(PartnerCreateOrderViewModel::class.java)
        mViewModel.loadInitialDataIfNeeded()
        // Resets the change-user flag; the back handler and the see-products button later read
        // isChangeUser to decide whether to post a sticky ReloadDataEvent.
        PartnerOrderManagement.getInstance().resetChangeUser()

        // Listeners registered with this fragment as lifecycle owner receive results only while
        // the fragment is at least started, so a product chosen in SelectProductFragment is
        // applied when this screen returns to the front.
        parentFragmentManager.setFragmentResultListener("SelectProductFragment", this) { _, result ->
            val productData: ProductData? = result.getParcelable(SelectProductFragment.PRODUCT_DATA)
            // A result bundle without product data maps to null through the safe call, and that
            // null is passed to addProductToCart.
            mViewModel.addProductToCart(productData?.mapToProductCartItem())
            // Follows the usual cart-change order: shipping is cleared, the cart is validated, the
            // summary is redrawn and the draft is saved with the current note.
            clearShippingMethod()
            mViewModel.validateShoppingCartData()
            updateDataOrderSummary()
            mViewModel.savePartnerOrder(mViewModel.note)
        }

        // The !! makes a customer result without CUSTOMER_DATA throw, so SelectCustomerFragment
        // must always put the parcelable.
        parentFragmentManager.setFragmentResultListener("SelectCustomerFragment", this) { _, result ->
            val customerData: CustomerProfileListModel = result.getParcelable(SelectCustomerFragment.CUSTOMER_DATA)!!
            // Copy the customer's contact details into the delivery address
            if (customerData.customerAddress == null) {
                // A customer without an address gets an empty CustomerProfileAddressModel, so the
                // contact copy below always has a target.
                customerData.customerAddress = CustomerProfileAddressModel()
            }
            customerData.customerAddress.email = customerData.email
            customerData.customerAddress.fullName = customerData.fullName
            customerData.customerAddress.phone = customerData.phone
            customerData.customerAddress.phoneNumber = customerData.phoneNumber
            customerData.customerAddress.phoneCode = customerData.phoneCode
            // Added only after its contact fields are copied into the address, so the delivery
            // info the cart sees already carries the name, email and phone.
            mViewModel.addCustomerToCart(customerData)
            mViewModel.validateShoppingCartData()
            // Called only to refresh the customer error label; its Boolean result is ignored here.
            validateCustomerData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView creates the adapter and listeners first, initObserver then attaches the
        // observers and launchers, and loadDataFromLocal runs last, so the list and customer
        // events it triggers already have observers.
        initView()
        initObserver()
        loadDataFromLocal()
    }

    private fun loadDataFromLocal() {
        // Restores the customer block and the product list only when updateDataFromPartnerOrder
        // returns true; otherwise only the branch and note labels below are set.
        if (mViewModel.updateDataFromPartnerOrder()) {
            fillDataCustomer(mViewModel.customerData)
            mViewModel.refreshListData()
            mViewModel.validateShoppingCartData()
        }

        // The selected branch takes priority; the store default branch fills the label only when
        // nothing is selected, and with neither the label keeps its layout text.
        if (mViewModel.selectedBranch != null) {
            binding.tvBranches.text = mViewModel.selectedBranch?.name
        } else {
            if (mViewModel.getStoreDefaultBranch() != null) {
                binding.tvBranches.text = mViewModel.getStoreDefaultBranch()!!.name
            }
        }

        // A restored non-empty note switches the note link to the edit label and color, matching
        // what onSubmitNote does for a newly entered note.
        if (!TextUtils.isEmpty(mViewModel.note)) {
            binding.tvEditNote.text = getString(R.string.edit)
            binding.tvEditNote.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_select_text))
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered on every resume and unregistered in onPause, so each register has a matching
        // unregister.
        EventBus.getDefault().register(this)
        // Partner settings are fetched again on every resume, so changes made while the screen was
        // in the background take effect on return.
        mViewModel.getPartnerSetting()
        // The offline banner reflects the connection state at resume; the banner's own listener
        // handles later reconnects.
        if (!NetworkChangeReceiver.isOnline()) {
            binding.noInternetView.visibility = View.VISIBLE
        } else {
            binding.noInternetView.visibility = View.GONE
        }
    }

    private fun initView() {
        // The listener is set in onAttach, so the !! holds whenever the view exists.
        activityListener!!.changeTitle(getString(R.string.create_order))
        activityListener!!.showAddCustomerButton(false)

        // Must run before initObserver, which submits lists to the adapter created here.
        initListProduct()
        // Applies the store's primary color to the cancel text, the two button backgrounds and the
        // branch icon.
        updateBtnsColor()
        // setup listener
        if (checkingPriceObserver?.isDisposed == false) {
            checkingPriceObserver?.dispose()
        }

        // A new chain is built on each initView call, so any earlier subscription is disposed
        // first; otherwise two subscribers would each run validation per trigger.
        checkingPriceObserver = triggerCalculatePriceAndDiscount
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Shipping is cleared only when a payment method is set, because a price change
                // can make the earlier shipping choice stale for that payment method.
                if (!TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) clearShippingMethod()
                mViewModel.validateShoppingCartData()
            }
        // Handed to the view model so the subscription is disposed with it and not leaked past the
        // screen.
        mViewModel.addToDisposable(checkingPriceObserver)

        binding.noInternetView.setNotifyWhenConnectionChanged(true)
        // On reconnect the cart is revalidated first, and the shipping choice is cleared after
        // that only when a payment method is set.
        binding.noInternetView.setListener {
            // Without a customer there is no cart to validate, so a reconnect only revalidates
            // once a customer is set.
            if (mViewModel.customerData != null) {
                mViewModel.validateShoppingCartData()
                if (!TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) clearShippingMethod()
            }
        }

        binding.btnSeeProducts.setSafeOnClickListener {
            // The sticky event stays posted until consumed, so the home screen reloads its data
            // even if it subscribes after this post.
            if(PartnerOrderManagement.getInstance().isChangeUser()){
                EventBus.getDefault().postSticky(ReloadDataEvent())
            }

            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("NAVIGATE_TO_HOME", true)
            // CLEAR_TOP brings back the existing MainActivity and removes the activities above it,
            // so this order flow is closed rather than stacked.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            requireActivity().startActivity(intent)
            // The left-in and right-out slide plays for the return to home, the animation pair of
            // a backward step.
            requireActivity().overridePendingTransition(
                R.anim.override_pending_transition_slide_in_left,
                R.anim.override_pending_transition_slide_out_right
            )
        }

        // All precondition checks for the shipping sheet live in handleSelectDeliveryMethod, which
        // shows a snackbar instead of the sheet when the cart or delivery info is missing.
        binding.subViewShippingMethod.tvSelectShippingMethod.setSafeOnClickListener {
            handleSelectDeliveryMethod()
        }

        binding.subviewPaymentMethod.tvPaymentMethod.setSafeOnClickListener {
            // The bottom sheet opens only when the payment list is present and non-empty;
            // otherwise the tap does nothing.
            if (mViewModel.listPaymentMethodObserver.value != null &&
                mViewModel.listPaymentMethodObserver.value!!.peekContent() != null &&
                !mViewModel.listPaymentMethodObserver.value!!.peekContent().isNullOrEmpty()
            ) {
                val listDataSource = mViewModel.listPaymentMethodObserver.value!!.peekContent()
                // The sheet receives the list, the current selection so it can mark it, the
                // primary color and a click listener that applies the choice.
                PaymentMethodBottomSheet(
                    listDataSource,
                    mViewModel.selectedPaymentMethod,
                    colorPrimaryConfig,
                    object : PaymentMethodItemAdapter.ItemClickListener {
                        override fun onItemClicked(paymentMethod: String?) {
                            // Stored before the label is rendered and before validation, so both
                            // use the new method.
                            mViewModel.selectedPaymentMethod = paymentMethod
                            binding.subviewPaymentMethod.tvPaymentMethod.text =
                                StringUtils.renderPaymentMethodForPartner(paymentMethod, context)
                            // A new payment method can change which shipping options apply, so the
                            // earlier shipping choice is dropped before revalidation.
                            clearShippingMethod()

                            // An empty choice hides the payment error. A non-empty choice leaves
                            // the error as it was until validateData or the payment-list observer
                            // hides it.
                            if (TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) {
                                binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.GONE
                            }

                            //Clear summary payment method warning
                            binding.subViewOrderSummary.tvDebtError.visibility = View.GONE
                            // Revalidates with the new payment method after shipping and the debt
                            // warning have been cleared.
                            mViewModel.validateShoppingCartData()
                        }
                    }
                ).show(childFragmentManager, "SelectPaymentMethod")
            }
        }

        binding.tvCancelOrder.setSafeOnClickListener {
            // Title, message, negative text and positive text are passed in that order.
            val dialog = ConfirmationDialog.getInstance(
                getString(R.string.shopping_cart_label_confirmation),
                getString(R.string.ask_cancel_order_shopping),
                getString(R.string.cancel_order_dialog_text_no),
                getString(R.string.cancel_order_dialog_text_yes)
            )
            // The button handling is in PartnerCreateOrderClearConfirmListener, which gets the
            // dialog and this fragment; clearShippingMethod, resetUsePoint and resetPromotionCode
            // are internal so classes in the module can call them.
            dialog.setListener(PartnerCreateOrderClearConfirmListener(dialog, this))
            dialog.show(childFragmentManager, "CancelOrder")
        }

        binding.tvCreateOrder.setSafeOnClickListener {
            // validateData updates every error view before returning, so one tap shows all
            // problems at once; checkout starts only when every check passes.
            if (!validateData()) return@setSafeOnClickListener
            // The outcome arrives through createOrderObserver or one of the checkout error
            // LiveData observed in initObserver.
            mViewModel.checkoutPartnerOrder()
        }


        binding.subViewCustomer.ivClearCustomer.setSafeOnClickListener {
            // The customer is cleared only when the check returns false; when it returns true, the
            // customer and shipping stay as they are.
            if (!mViewModel.checkValidAppliedBxgyPromoWhenRemovingCustomer()) {
                onClearCustomer()
                clearShippingMethod()
            }
        }

        binding.tvEditNote.setSafeOnClickListener {
            // Each tap builds a new sheet that starts from the current note and allows at most 150
            // characters.
            val addNoteBottomSheetKt = AddNoteBottomSheet()
            addNoteBottomSheetKt.setNoteMaxLength(150)
            addNoteBottomSheetKt.setNote(mViewModel.note)
            addNoteBottomSheetKt.setListener(object : AddNoteBottomSheet.AddNoteBottomSheetListener {
                override fun onSubmitNote(note: String?) {
                    mViewModel.note = note
                    // The note is saved into the partner order draft as soon as it is submitted,
                    // without any cart revalidation.
                    mViewModel.savePartnerOrder(note)
                    // The label changes to "edit" only for a non-empty note; clearing the note
                    // leaves the label as it was.
                    if (!TextUtils.isEmpty(note)) {
                        binding.tvEditNote.text = getString(R.string.edit)
                        binding.tvEditNote.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_select_text
                            )
                        )
                    }
                }
            })
            addNoteBottomSheetKt.show(childFragmentManager, "ADD_NOTE")
        }

        // The branch is always sent as JSON, and Gson writes "null" when no branch is selected;
        // the address and profile extras are added only when a customer exists.
        binding.subViewCustomer.tvChangeShippingAddress.setSafeOnClickListener {
            val intent =
                Intent(requireActivity(), CheckoutCreateEditDeliveryAddressActivity::class.java)
            val gson = Gson()
            intent.putExtra("BRANCH", gson.toJson(mViewModel.selectedBranch))
            intent.putExtra(
                "EDIT_ADDRESS_TYPE",
                CheckoutCreateEditDeliveryAddressActivity.TYPE_EDIT_PARTNER_CUSTOMER_ADDRESS
            )
            if (mViewModel.customerData != null) {
                intent.putExtra(
                    "ADDRESS_FULL_DATA",
                    Gson().toJson(mViewModel.customerData!!.customerAddress)
                )
                intent.putExtra(
                    "PARTNER_CUSTOMER_PROFILE",
                    Gson().toJson(mViewModel.customerData)
                )
            }
            // Relies on the launcher being registered before this click; a null launcher throws
            // here.
            editDeliveryInfoActivityIntent!!.launch(intent)
        }

        binding.subViewCustomer.tvAddCustomer.setSafeOnClickListener {
            // Guards against a tap arriving after the fragment is detached, since requireActivity
            // below would throw.
            if (activity == null) return@setSafeOnClickListener
            val selectCustomerFragment = SelectCustomerFragment()
            val bundle = Bundle()
            // The picker gets the partner setting that decides whether it may offer customer
            // creation; its result returns through the SelectCustomerFragment listener set in
            // onCreate.
            bundle.putBoolean(SelectCustomerFragment.ALLOW_CREATE_CUSTOMER,mViewModel.allowPartnerCreateCustomer)
            selectCustomerFragment.arguments = bundle
            (requireActivity() as AppCompatActivity).addFragment(selectCustomerFragment)
        }

        binding.tvBranches.setSafeOnClickListener {
            // Both the activity and the context are needed below, for the keyboard and for
            // building the popup.
            if (activity == null || context == null) return@setSafeOnClickListener

            // The keyboard is hidden before the popup is anchored under the branch field.
            AppUtils.hideKeyboard(activity!!)
            val branches = mViewModel.storeActiveBranches
            // A null or empty branch list means there is nothing to offer, so no popup is shown.
            if (branches.isNullOrEmpty()) return@setSafeOnClickListener

            val arrayName: ArrayList<String> = ArrayList()
            for (branch in branches) {
                // Null branches are skipped, so popup positions follow arrayName, not the original
                // list; they match only when no entries are null.
                if (branch != null) arrayName.add(branch.name)
            }
            // Defaults to the first row when no branch is selected. Example: names [A, B, C] with
            // B selected give position 1.
            var selectedPosition = 0
            val currentBranch = mViewModel.selectedBranch

            if (currentBranch != null) {
                // indexOf returns -1 when the current branch name is not in the list, so no row is
                // marked as selected.
                selectedPosition = arrayName.indexOf(currentBranch.name)
            }

            // Built from the filtered name list, so the marked row and the click position both
            // index arrayName.
            val adapter = PopupListSingleSelectionAdapter(requireContext(),
                R.layout.layout_popup_list_branches_single_selection_item, arrayName, colorPrimaryConfig)
            adapter.setSelectedPosition(selectedPosition)

            val listPopupWindow = ListPopupWindow(requireContext())
            listPopupWindow.setAdapter(adapter)

            // The popup closes before the confirmation opens; the branch changes only if
            // PartnerCreateOrderBranchChangeListener acts on the confirmation.
            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                listPopupWindow.dismiss()
                showConfirmationChangeBranch(position)
            }

            listPopupWindow.anchorView = binding.tvBranches
            // A modal ListPopupWindow takes the touches outside it, so taps behind the popup close
            // it instead of reaching other views.
            listPopupWindow.isModal = true
            // Matching the anchor width keeps the popup aligned with the branch field.
            listPopupWindow.setContentWidth(binding.tvBranches.width)
            listPopupWindow.show()

        }

        binding.tvSearch.setSafeOnClickListener {
            if (activity == null) return@setSafeOnClickListener
            val bundle = Bundle()
            // With no branch selected the product search is sent branch id 1.
            bundle.putLong(
                SelectProductFragment.BRANCH_ID,
                if (mViewModel.selectedBranch != null) mViewModel.selectedBranch!!.id else 1L
            )
            // A customer with a userId is passed by USER_ID; otherwise the customer id is sent, or
            // -1 when that is also missing.
            if (mViewModel.customerData != null) {
                if (mViewModel.customerData?.userId != null) {
                    bundle.putString(SelectProductFragment.USER_ID,
                        if (mViewModel.customerData != null) mViewModel.customerData?.userId else null)
                } else {
                    bundle.putLong(SelectProductFragment.CUSTOMER_ID, mViewModel.customerData?.id ?: -1L)
                }
            }
            // The chosen product returns through the SelectProductFragment listener registered in
            // onCreate.
            val selectProductFragment = SelectProductFragment()
            selectProductFragment.arguments = bundle
            (requireActivity() as AppCompatActivity).addFragment(selectProductFragment)
        }

        binding.subviewPromotionPoint.llPromotionContainer.setSafeOnClickListener {
            // Opens the discount selection screen with the current cart, codes, payment method,
            // customer and shipping provider.
            handlePromotionCodeSelection()
        }

        binding.subviewPromotionPoint.ivTooltip.setSafeOnClickListener {
            // Shows the available and maximum usable points in a bottom sheet.
            showPointsInformation()
        }

        binding.subViewOrderSummary.tvShippingFeeDiscount.setSafeOnClickListener {
            // Lists the free-shipping coupons for the selected branch, the same query
            // updateDataOrderSummary uses to decide whether this row is visible.
            ItemPromotionDetailBottomSheet.newInstance(
                mViewModel.shoppingCartData.getFreeShippingCoupons(mViewModel.selectedBranch?.id),
                false
            ).show(childFragmentManager, "DiscountItem")
        }

        // setup adapter
        val adapter = TwoSidesDataAdapter(
            textSize = 13,
            textColor = ContextCompat.getColor(requireContext(), R.color.colorBlack)
        )
        // The adapter is created once here and cast back to TwoSidesDataAdapter in
        // clearOrderSummaryData and updateDataOrderSummary, so it must stay of that type.
        binding.subViewOrderSummary.rvTotalDiscount.adapter = adapter

        binding.subViewOrderSummary.rlPromotions.setSafeOnClickListener {
            // The state flips on each tap; the arrow rotation below uses the new state, turning 0
            // to 180 degrees to expand and back to collapse.
            isExpandPromotions = !isExpandPromotions

            if (isExpandPromotions) {
                binding.subViewOrderSummary.rvTotalDiscount.visibleWithFadeAnimation(
                    binding.subViewOrderSummary.rlPromotions
                )
            } else {
                binding.subViewOrderSummary.rvTotalDiscount.goneWithFadeAnimation(
                    binding.subViewOrderSummary.rlPromotions
                )
            }

            binding.subViewOrderSummary.ivArrow.rotate(
                if (isExpandPromotions) 0f else 180f,
                if (isExpandPromotions) 180f else 0f
            )
        }

        binding.subviewPromotionPoint.edtUsePoint.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged does any work; the two other callbacks are required by the
            // TextWatcher interface.
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Non-numeric, empty or overflowing input parses to null; then no point value is
                // changed and no re-apply fires, and only the error label below is refreshed.
                val currentText = String(editable.toString().toCharArray()).toLongOrNull()
                // Read once per call, so the clamp and the error text use the same maximum.
                val maxUsePoint = mViewModel.maxUsePoint
                // Decided before the clamp below, so typing a value above the maximum still counts
                // as a change and triggers the apply call even though usePoint ends at
                // maxUsePoint.
                var shouldApplyPromo = (currentText != mViewModel.usePoint.toLong())

                // Example with maxUsePoint 300 and usePoint 0, when 500 is typed: apply is
                // flagged, the error is set, usePoint becomes 300 and the field is rewritten; the
                // nested pass sees 300, keeps the error and flags nothing, then the outer pass
                // clears shipping and publishes one apply.
                if (currentText != null) {
                    when {
                        // Clamping calls setText, which re-enters this watcher with maxUsePoint;
                        // the second pass sees the same value as usePoint and stops, so the loop
                        // ends after one extra pass.
                        currentText > maxUsePoint && currentText.toDouble() != mViewModel.usePoint -> {
                            mViewModel.usePointError = getString(
                                R.string.create_order_error_maximum_point_to_use,
                                maxUsePoint.toString()
                            )
                            mViewModel.usePoint = maxUsePoint.toDouble()
                            binding.subviewPromotionPoint.edtUsePoint.setText(maxUsePoint.toString())
                        }

                        else -> {
                            // Negative values are ignored, so usePoint keeps its last valid value
                            // and the existing error message stays shown.
                            if (currentText >= 0 && currentText.toDouble() != mViewModel.usePoint) {
                                mViewModel.usePointError = null
                            }
                            if (currentText >= 0) {
                                mViewModel.usePoint = currentText.toDouble()
                            }
                        }
                    }

                    // A changed point value alters the total, so the chosen shipping method is
                    // cleared before the apply request is published.
                    if (shouldApplyPromo) {
                        clearShippingMethod()
                        mPublishCallApiApply.onNext(true)
                    }
                }

                // Runs for every edit, including empty or non-numeric text, so the error label
                // always matches usePointError.
                binding.subviewPromotionPoint.tvErrorUsePoint.visibility =
                    if (mViewModel.usePointError.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.subviewPromotionPoint.tvErrorUsePoint.text = mViewModel.usePointError
            }
        })
        binding.subviewPromotionPoint.swEnableUsePoint.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // The input is shown before the zero-total check, and the check hides it again
                // when the total does not allow points.
                binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.VISIBLE
                // Points cannot apply to a zero or negative total, so the switch is turned back
                // off; that recursive call hides the input and resets the text to "0".
                if (mViewModel.shoppingCartData.totalAmount <= 0) {
                    val txtError = getString(R.string.txt_use_point_error_amount_zero)
                    GoSellStatusSnackbar.shortError(txtError)
                    binding.subviewPromotionPoint.swEnableUsePoint.isChecked = false
                    binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.GONE
                    return@setOnCheckedChangeListener
                }
                // Filling in the maximum runs the text watcher, which sets usePoint and re-applies
                // the promotion.
                binding.subviewPromotionPoint.edtUsePoint.setText(mViewModel.maxUsePoint.toString())
            } else {
                binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.GONE
                // Setting "0" runs the watcher, so usePoint is reset and the promotion is
                // re-applied without points.
                binding.subviewPromotionPoint.edtUsePoint.setText("0")
                binding.subviewPromotionPoint.tvErrorUsePoint.visibility = View.GONE
            }
        }

        // Read once when the view is created, so a later change of the loyalty setting takes
        // effect only after the view is rebuilt.
        val isLoyaltyEnable = mViewModel.isLoyaltyEnable()
        binding.subviewPromotionPoint.llUsePointContainer.visibility =
            if (isLoyaltyEnable) View.VISIBLE else View.GONE
        binding.subviewPromotionPoint.divider.visibility =
            if (isLoyaltyEnable) View.VISIBLE else View.GONE

    }

    private fun showConfirmationChangeBranch(position: Int) {
        // The title and warning come first, then cancel as the negative button and OK as the
        // positive one.
        val dialogChangeBranch = ConfirmationDialog.getInstance(getString(R.string.general_switch_branch_alert_title),
            getString(R.string.warning_change_branch),
            getString(R.string.item_text_cancel),
            getString(R.string.btn_ok))
        // The listener receives the popup position, which indexes the filtered name list built in
        // the branch click handler.
        dialogChangeBranch.setListener(PartnerCreateOrderBranchChangeListener(dialogChangeBranch, this, position))
        dialogChangeBranch.show(childFragmentManager, "CONFIRM BRANCH DIALOG")
    }


    /**
     * Zeroes quantity, subtotal, total, VAT and shipping fee, hides the free-shipping row and
     * empties the discount list; the cast needs the adapter set in initView.
     */
    fun clearOrderSummaryData() {
        binding.subViewOrderSummary.tvQuantity.text =
            getString(R.string.cart_item_quantity, "0")
        // One formatted zero is reused for subtotal, total, VAT and shipping fee so all four read
        // identically.
        val zeroMoney = BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
        binding.subViewOrderSummary.tvSubtotal.text = zeroMoney
        binding.subViewOrderSummary.tvTotal.text = zeroMoney
        binding.subViewOrderSummary.tvVat.text = zeroMoney
        binding.subViewOrderSummary.tvShippingFeeValue.text = zeroMoney
        binding.subViewOrderSummary.tvShippingFeeDiscount.visibility = View.GONE
        (binding.subViewOrderSummary.rvTotalDiscount.adapter as TwoSidesDataAdapter).updateData(
            arrayListOf())
    }

    /**
     * Runs every check before returning so all relevant error views update in one pass; the
     * payment-method error is hidden first and only shown again if that check fails.
     */
    private fun validateData(): Boolean {
        binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.GONE
        // The customer check runs first and seeds the result, so its error label updates even when
        // later checks fail too.
        var isDataAvailableToProcess = validateCustomerData()

        // Example: with a valid customer, products in the cart and a payment method but no
        // shipping service, the shipping label appears and the result is false.
        if (mViewModel.selectedShippingService == null) {
            binding.subViewShippingMethod.tvNoAvailableShippingMethod.visibility = View.VISIBLE
            isDataAvailableToProcess = false
        }
        // An empty cart wins over a missing payment method: only one of the two messages appears,
        // and either one makes the result false regardless of the customer and shipping checks.
        if (mViewModel.shoppingCartData.getListProduct().isEmpty()) {
            GoSellStatusSnackbar.shortError(getString(R.string.create_order_error_shopping_cart_empty))
        } else if (TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) {
            binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.VISIBLE
        } else {
            // Reached only when the cart has products and a payment method is set; the result
            // still carries any customer or shipping failure found above.
            return isDataAvailableToProcess
        }
        return false
    }

    /**
     * Shows at most one customer error, a missing customer taking priority over an invalid
     * address, and hides the error view once both pass.
     */
    private fun validateCustomerData(): Boolean {
        if (mViewModel.customerData == null) {
            binding.subViewCustomer.tvCustomerError.visibility = View.VISIBLE
            binding.subViewCustomer.tvCustomerError.setText(R.string.pls_select_customer)
        } else if (!mViewModel.validateCustomerAddress()) {
            binding.subViewCustomer.tvCustomerError.visibility = View.VISIBLE
            binding.subViewCustomer.tvCustomerError.setText(R.string.shipping_address_invalid)
        } else {
            binding.subViewCustomer.tvCustomerError.visibility = View.GONE
            return true
        }
        return false
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner so the callback is removed with the view and back is not
        // handled twice after re-creation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A sticky post lets a screen that subscribes later still receive the
                        // reload after the customer was changed.
                        if (PartnerOrderManagement.getInstance().isChangeUser) {
                            EventBus.getDefault().postSticky(ReloadDataEvent())
                        }
                        // Back finishes this screen with editDelivery = true and closeParent =
                        // false, unlike a successful create, which closes the parent.
                        activityListener?.finishActivity(true, false)
                    }
                })
        // The result extra is a JSON ShoppingCartItem, which is parsed and mapped to ProductData
        // before the promo check.
        viewBxgyPromotionActivityIntent = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // Parse or update failures are swallowed, so a malformed result leaves the cart
                // unchanged with no message.
                try {
                    val cartItemAsString = result.data?.getStringExtra("CART_ITEM_PROMOTION")
                    val shoppingCartItem = Gson().fromJson(cartItemAsString, ShoppingCartItem::class.java)
                    val productData = shoppingCartItem.mapToProductData()
                    // The promo is copied from the parsed cart item onto productData, and the null
                    // check below reads it there.
                    productData.promo = shoppingCartItem.promo
                    // Only a result that still carries a promo changes the cart; a null promo
                    // leaves the order as it was.
                    if (productData.promo != null) {
                        mViewModel.shoppingCartData.updateBxGyPromo(shoppingCartItem)
                        // Save before revalidating so the stored partner order matches the cart
                        // with the new promotion.
                        mViewModel.savePartnerOrder(mViewModel.note)
                        // Any cart change clears the chosen shipping method, since the selection
                        // may no longer apply to the changed cart.
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                    }
                } catch (e: Exception) {
                }
            }
        }

        // The result holds the BXGY promotion as JSON together with an action extra that decides
        // between removing and editing.
        editBxgyPromotionActivityIntent = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                try {
                    val cartItemAsString = result.data?.getStringExtra("BXGY_SELECTED_PROMOTION")
                    val promotion = Gson().fromJson(cartItemAsString, BxgyCartItemModel::class.java)
                    // Only the exact action "REMOVE_PROMOTION" removes the promotion; any other or
                    // missing action edits it.
                    val isRemove = "REMOVE_PROMOTION" == result.data?.getStringExtra("BXGY_EDIT_ACTION")
                    if (isRemove)
                        mViewModel.shoppingCartData.removeAppliedBxgyPromotion(promotion)
                    else
                        mViewModel.shoppingCartData.editBxGyPromotion(promotion)
                    // The list is rebuilt before revalidation, so the rows show the changed
                    // promotion while the new prices are being computed.
                    mViewModel.refreshListData()
                    clearShippingMethod()
                    mViewModel.validateShoppingCartData()
                    updateDataOrderSummary()
                } catch (e: Exception) {
                    // Failures are only logged with a fixed tag; no message reaches the user.
                    LogUtils.d("ABX")
                }
            }
        }

        editDeliveryInfoActivityIntent =
                registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                ) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        // Unlike the other result handlers this one has no try, so a malformed
                        // address string throws here.
                        val addressAsString = result.data?.getStringExtra("ADDRESS_FULL_DATA")
                        val address = Gson().fromJson(addressAsString, CustomerProfileAddressModel::class.java)
                        // The customer error is hidden because a new address was just returned,
                        // before the view model stores it and the cart is revalidated.
                        binding.subViewCustomer.tvCustomerError.visibility = View.GONE
                        mViewModel.updateCustomerDeliveryInfo(address)
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                    }
                }

        // Debounce collapses rapid triggers so only the last one within 500 ms runs
        // validateShoppingCartData; e.g. three emissions 100 ms apart cause one validation, 500 ms
        // after the last.
        mPublishCallApiApply
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    mViewModel.validateShoppingCartData()
                }

        // Events already handled are skipped, so the value LiveData redelivers after view
        // re-creation does not submit the list again.
        mViewModel.updateListData.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            adapter.submitList(rs.contentIfNotHandled)
        }
        mViewModel.showHideEmptyViewObserver.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            // Only an explicit false shows the list; null or true shows the empty-cart image.
            if (it.contentIfNotHandled == false) {
                binding.ivEmptyCart.visibility = View.GONE
                binding.rlvProducts.visibility = View.VISIBLE
            } else {
                binding.ivEmptyCart.visibility = View.VISIBLE
                binding.rlvProducts.visibility = View.GONE
            }
        }
        // fillDataCustomer also starts the points fetch for the new customer, or posts a null
        // points event when the customer has no userId.
        mViewModel.updateCustomerInfo.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val customerData = it.contentIfNotHandled
            fillDataCustomer(customerData)
            mViewModel.validateShoppingCartData()
            // Customer changes are persisted straight away, after revalidating the cart for the
            // new customer.
            mViewModel.savePartnerOrder(mViewModel.note)
        }
        // No handled check here: every emission, including a redelivered one, redraws the summary
        // from the current cart.
        mViewModel.updateOrderSummaryData.observe(viewLifecycleOwner) {
            updateDataOrderSummary()
        }
        mViewModel.validateMaxUsePoint.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            val maxPoint = rs.contentIfNotHandled
            val usePoint = mViewModel.usePoint.toLong()
            // Clamp typed points down to the server maximum; e.g. typing 500 with a max of 300
            // rewrites the field to "300". The !! throws if the event carries null content.
            if (usePoint > maxPoint!!) {
                binding.subviewPromotionPoint.edtUsePoint.setText(maxPoint.toString())
            }
        }
        // The !! throws if the loading event carries null content; true shows the dialog and false
        // hides it.
        mViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val isShow = it.contentIfNotHandled!!
            if (isShow)
                showLoadingDialog()
            else
                hideLoadingDialog()
        }
        mViewModel.createOrderObserver.observe(viewLifecycleOwner) { event ->
            if (event.isHasBeenHandled) return@observe
            // The !! throws if the event content is null.
            val result = event.contentIfNotHandled!!
            if (result) {
                hideLoadingDialog()
                // The stored draft is cleared only on success, so a failed create keeps the
                // partner order.
                mViewModel.clearPartnerOrder()
                GoSellStatusSnackbar.shortSuccess(getString(R.string.create_order_success), delayMillis = 300L)
                // A successful create finishes with editDelivery false and closeParent true, the
                // opposite flags of the back handler.
                activityListener?.finishActivity(false, true)
            } else {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
            }
        }
        // One shared observer object, PartnerCreateOrderShortErrorObserver, displays the
        // translated server errors.
        mViewModel.errorServerTranslated.observe(viewLifecycleOwner, PartnerCreateOrderShortErrorObserver)
        // The emitted value is not read; a fixed insufficient-stock text is always shown.
        mViewModel.errorInSufficient.observe(viewLifecycleOwner) { msg ->
            GoSellStatusSnackbar.shortError(getString(R.string.error_insufficient_stock))
        }
        // Any change to the payment list re-renders the label from the stored selection, and a set
        // method hides the payment error.
        mViewModel.listPaymentMethodObserver.observe(viewLifecycleOwner) {
            binding.subviewPaymentMethod.tvPaymentMethod.text = StringUtils.renderPaymentMethodForPartner(mViewModel.selectedPaymentMethod, context)
            if (!TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) {
                binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.GONE
            }
        }

        // The emitted value is not read; the fixed text says the customer is not valid for debt.
        mViewModel.errorCustomerNoDebt.observe(viewLifecycleOwner) { msg ->
            GoSellStatusSnackbar.shortError(getString(R.string.customer_not_valid_for_debt))
        }
        mViewModel.errorBxgy.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            val promotionId = rs.contentIfNotHandled
            if (!promotionId.isNullOrEmpty()) {
                // A single id uses the single-promotion popup; several ids use the list overload.
                if (promotionId.size == 1)
                    showErrorInvalidBxgyPromotionPopup(promotionId[0])
                else
                    showErrorInvalidBxgyPromotionPopup(promotionId)
            }
        }

        mViewModel.checkValidAppliedBxgyPromoResult.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            // A null result does nothing, so the customer stays selected.
            val data = it.contentIfNotHandled
            if (data != null) {
                if (data.items != null && data.items!!.size > 0) {
                    // One selected promo carrying an error code is enough to ask for confirmation;
                    // the early return skips clearing the customer until the user decides.
                    data.items!!.forEach{item->
                        if(item.selectedPromoInfo != null && !StringUtils.isEmpty(item.selectedPromoInfo!!.errorCode)){
                            showConfirmationForBreakingBxgyPromotionWhenRemovingCustomer()
                            return@observe
                        }
                    }
                    // No applied buy-x-get-y promotion reports an error, so the customer can be
                    // cleared without breaking any promotion.
                    onClearCustomer()
                } else {
                    // With no items to inspect, no promotion can break, so the customer is cleared
                    // at once.
                    onClearCustomer()
                }
            }
        }

        // A service from the view model is shown; a null one resets the shipping section. The
        // summary is redrawn in both cases.
        mViewModel.updateShippingMethod.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val shippingMethod = it.contentIfNotHandled
            if (shippingMethod != null)
                setShippingMethod(shippingMethod)
            else
                clearShippingMethod()
            updateDataOrderSummary()
        }

        // hideLoadingImmediately runs before the handled check, so even a redelivered event leaves
        // no loading dialog open.
        mViewModel.liveDataErrorDiscountCheckout.observe(viewLifecycleOwner) { rs ->
            hideLoadingImmediately()
            if (rs.isHasBeenHandled) return@observe
            val errorParams = rs.contentIfNotHandled
            // A null parameter list has no coupon detail to show, so a generic error appears;
            // otherwise the blocking coupon-error dialog opens.
            if (errorParams == null) {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
            } else {
                showErrorDiscountDialog(errorParams)
            }
        }

        // A non-empty list of failed items triggers another validation so the rows can show the
        // new item errors.
        mViewModel.liveDataErrorItemCheckout.observe(viewLifecycleOwner) { rs ->
            hideLoadingImmediately()
            if (rs.isHasBeenHandled) return@observe
            // An empty or null list of failed items means nothing to revalidate.
            if (rs.contentIfNotHandled.isNullOrEmpty()) return@observe
            mViewModel.validateShoppingCartData()
        }

        // Only two error codes produce a message here; any other code just hides the loading
        // dialog.
        mViewModel.liveDataErrorCheckout.observe(viewLifecycleOwner) { rs ->
            hideLoadingImmediately()
            if (rs.isHasBeenHandled) return@observe
            val code = rs.contentIfNotHandled
            when (code) {
                "error.order.tax.amount.notMatch" -> {
                    showTaxChangedPopup()
                }
                "error.customer.not.available" -> {
                    GoSellStatusSnackbar.shortError(R.string.error_customer_is_not_available)
                }
            }
        }

        promotionCodeActivityIntent =
                registerForActivityResult(
                        ActivityResultContracts.StartActivityForResult()
                ) { result: ActivityResult ->
                    if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                        try {
                            // The TypeToken keeps the generic element type, so Gson builds
                            // StoreCouponModel entries and not plain maps.
                            val listType = object : TypeToken<ArrayList<StoreCouponModel>>() {}.type
                            // A result without DISCOUNT_CODES makes Gson return null, and the
                            // non-null list declaration then throws into the empty catch, so the
                            // codes stay as they were.
                            val codes = result.data?.getStringExtra("DISCOUNT_CODES")
                            val discountCodesList: ArrayList<StoreCouponModel> = Gson().fromJson(codes, listType)
                            mViewModel.updateSelectedDiscountCodes(discountCodesList)
                            mViewModel.validateShoppingCartData()
                            // Registers a further observer on every successful return, adding to
                            // the one registered above, so each later summary update calls
                            // updateDataOrderSummary once more per return.
                            mViewModel.updateOrderSummaryData.observe(viewLifecycleOwner) {
                                updateDataOrderSummary()
                            }
                        } catch (ex: Exception) {
                        }
                    }
                }

        mViewModel.liveDataAvailablePoints.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val result = it.contentIfNotHandled
            var points = 0L
            // Negative or missing balances are treated as zero points.
            if (result != null && result.value > 0) {
                points = result.value
            }
            mViewModel.customerAvailablePoints = points
            // The same balance is stored twice, once as Long and once as Double, before
            // handleUsePoint reads it.
            mViewModel.availablePoint = points.toDouble()
            handleUsePoint()
        }
        // A null earning value counts as 0.0, which hides the line.
        mViewModel.liveDataTotalEarningPoint.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val earningPoint = it.contentIfNotHandled ?: 0.0
            // Zero or negative earnings hide the line instead of showing "earn 0 points".
            if (earningPoint > 0) {
                binding.tvEarningPoint.visibleWithFadeAnimation(binding.root)
                // The formatted number is both placed into the sentence and highlighted in it, so
                // the two must come from the same formatting call.
                val earningPointText = BCNumberFormat.formatRoundIntegerNumber(false, earningPoint)
                val earnString = getString(R.string.shopping_cart_you_will_earn_point_2, earningPointText)
                binding.tvEarningPoint.text = StringUtils.makeHighlightText(textComplete = SpannableStringBuilder(earnString),
                        textNeedChange = earnString,
                        textCut = earningPointText,
                        typeFace = 1,
                        colorHighLight = "#FEA832")
            } else {
                binding.tvEarningPoint.visibility = View.GONE
            }
        }

        // This observer and the earning-point observer both write tvEarningPoint, so whichever
        // event arrives last decides the text shown.
        mViewModel.liveDataBuyMoreToGetPoint.observe(viewLifecycleOwner) {
            if (it.isHasBeenHandled) return@observe
            val buyMoreToGetPoint = it.contentIfNotHandled
            if (buyMoreToGetPoint != null) {
                binding.tvEarningPoint.visibleWithFadeAnimation(binding.root)
                // Missing toGetPoint or needToBuy values are formatted as zero instead of being
                // left out.
                val formatPoint = BCNumberFormat.formatRoundIntegerNumber(false, buyMoreToGetPoint.toGetPoint
                        ?: 0.0)
                val formatStoreCurrency = BCNumberFormat.formatPriceWithCurrencySymbol(true, buyMoreToGetPoint.needToBuy
                        ?: 0.0)
                val spannable = SpannableStringBuilder(binding.root.context.getString(R.string.buy_more_y_storecurrency_to_earn_p_point_s,
                        formatStoreCurrency, formatPoint))
                val positionStoreCurrency = spannable.indexOf(formatStoreCurrency)
                // Search for the point text only after the currency text so a point value that
                // also appears inside the formatted price is not highlighted in the wrong place.
                val positionPoint = spannable.indexOf(formatPoint, positionStoreCurrency + formatStoreCurrency.length)

                binding.tvEarningPoint.text = spannable
                        .highlightSubString(startIndex = positionStoreCurrency,
                                endIndex = positionStoreCurrency + formatStoreCurrency.length,
                                typeface = FontHelper.getInstance().getTypeface("bold"),
                                color = ContextCompat.getColor(binding.tvEarningPoint.context, R.color.colorBlack))
                        .highlightSubString(startIndex = positionPoint,
                                endIndex = positionPoint + formatPoint.length,
                                typeface = FontHelper.getInstance().getTypeface("bold"),
                                color = Color.parseColor("#FEA832"))
            } else {
                binding.tvEarningPoint.visibility = View.GONE
            }
        }

        mViewModel.updateSelectedBranch.observe(viewLifecycleOwner) { rs ->
            if (rs.isHasBeenHandled) return@observe
            // The selected branch wins; the store default is only a fallback, and with neither the
            // label keeps its old text.
            if (mViewModel.selectedBranch != null)
                binding.tvBranches.text = mViewModel.selectedBranch?.name
            else if (mViewModel.getStoreDefaultBranch() != null)
                binding.tvBranches.text = mViewModel.getStoreDefaultBranch()!!.name
        }

        mViewModel.liveDataErrorDebt.observe(viewLifecycleOwner) { event ->
            if (event.isHasBeenHandled) return@observe
            val errorCode = event.contentIfNotHandled
            // A null error code has no detail to show, so the generic error is used and the debt
            // message is hidden.
            if (errorCode == null) {
                GoSellStatusSnackbar.shortError(getString(R.string.error_toast_something_went_wrong))
                binding.subViewOrderSummary.tvDebtError.visibility = View.GONE
            } else {
                // The overdue key shows the overdue amount inside the message; every other key
                // uses one of the two fixed texts below.
                if (errorCode.errorKey == "error.order.customer.debt.overdue.validation") {
                    binding.subViewOrderSummary.tvDebtError.visibility = View.VISIBLE
                    binding.subViewOrderSummary.tvDebtError.text =
                            getString(R.string.partner_create_order_overdue_debt, BCNumberFormat.formatPriceWithCurrencySymbol(true, errorCode.overdueDebt))
                    // Each debt error scrolls the page to the message so it is visible even below
                    // the fold.
                    scrollToDebtError()
                } else {
                    binding.subViewOrderSummary.tvDebtError.visibility = View.VISIBLE
                    // Any key other than the overdue and exceed keys falls back to the combined
                    // overdue-and-exceed message.
                    binding.subViewOrderSummary.tvDebtError.text = if (errorCode.errorKey == "error.order.customer.debt.exceed.validation") getString(R.string.partner_create_order_exceed_debt) else getString(R.string.partner_create_order_overdue_exceed_debt)
                    scrollToDebtError()
                }
            }
        }

        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner) { isOpen ->
            if (!isOpen) {
                // When the keyboard closes, focus is dropped from a text field so it stops showing
                // as focused.
                if (activity?.currentFocus is EditText) {
                    activity?.currentFocus?.clearFocus()
                }
            }
        }
    }

    /**
     * Posted to the main looper so the position is read after the current layout pass; reading it
     * immediately can return a stale or zero location for a view that was just made visible.
     */
    private fun scrollToDebtError() {
        Handler(Looper.getMainLooper()).post {
            val location = IntArray(2)
            binding.subViewOrderSummary.tvDebtError.getLocationOnScreen(location)
            // The y is the on-screen coordinate, not an offset inside the scroll view, so the
            // scroll target includes whatever sits above the scroll view on screen.
            val y = location[1]
            binding.scrollView.smoothScrollTo(0, y)
        }
    }
    /**
     * The icon is set only when the drawable resolves, and the primary-colored button background
     * only while a context exists.
     */
    private fun showTaxChangedPopup(){
        val dialog = NewOkDialog()
        ResourcesCompat.getDrawable(resources, R.drawable.ic_alert, null)?.let {
            dialog.setIcon(it)
        }
        dialog.setTitle(getString(R.string.main_tab_notification))
        dialog.setDescription(getString(R.string.create_order_error_tax_changed))
        context?.let { ctx ->
            ViewExtension.createButtonBackground(ctx, colorPrimaryConfig, 8f)?.let { dialog.setBtnBackground(it) }
        }
        // The OK handling lives in PartnerCreateOrderTaxChangedListener, which gets the dialog and
        // this fragment.
        dialog.setListener(PartnerCreateOrderTaxChangedListener(dialog, this))
        dialog.show(childFragmentManager, "Confirm")

    }
    /**
     * The address lookup below reads mViewModel.customerData, not the customer argument, so both
     * must refer to the same customer for the label to match.
     */
    private fun fillDataCustomer(customer: CustomerProfileListModel?) {
        // The same visibility is applied to every customer field, so a null customer hides the
        // info row, clear button, phone and name together.
        val isVisible = if (customer != null) View.VISIBLE else View.GONE
        binding.subViewCustomer.rlCustomerInfo.visibility = isVisible
        binding.subViewCustomer.ivClearCustomer.visibility = isVisible
        binding.subViewCustomer.tvCustomerPhone.visibility = isVisible
        binding.subViewCustomer.tvCustomerName.visibility = isVisible
        if (customer != null) {
            // With no preformatted address string, the label is first cleared and then filled only
            // if the stored address is a valid shipping address and loadFullAddress succeeds; on
            // error it stays empty.
            if (TextUtils.isEmpty(customer.customerAddressString)) {
                binding.subViewCustomer.tvDeliveryInfo.text = ""
                mViewModel.customerData?.let { customerData ->
                    customerData.customerAddress?.let { address ->
                        if (address.isValidShippingAddress()) {
                            AddressUtils.loadFullAddress(address, object :
                                AddressUtils.OnGroupISO3166ModelResponse {
                                // Only the combined address string is used, so the per-level
                                // region callbacks are left empty.
                                override fun onSuccessInsideVietnam(city: ISO3166Model, district: ISO3166Model, ward: ISO3166Model) {
                                    //do nothing
                                }

                                override fun onSuccessOutsideVietnam(country: ISO3166Model, state: ISO3166Model) {
                                    //do nothing
                                }

                                // Only the final combined address string is written to the label.
                                override fun onSuccess(addressStr: String?) {
                                    binding.subViewCustomer.tvDeliveryInfo.text = addressStr
                                }

                                override fun onError() {
                                    binding.subViewCustomer.tvDeliveryInfo.text = ""
                                }
                            })
                        } else {
                            binding.subViewCustomer.tvDeliveryInfo.text = ""
                        }
                    }
                }
            } else {
                binding.subViewCustomer.tvDeliveryInfo.text = customer.customerAddressString
            }
            // Phone and name come straight from the customer model, and the add button switches to
            // the change label and color.
            binding.subViewCustomer.tvCustomerPhone.text = customer.phone
            binding.subViewCustomer.tvAddCustomer.text = getString(R.string.general_choose_photo_btn_change)
            binding.subViewCustomer.tvAddCustomer.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_select_text))
            binding.subViewCustomer.tvCustomerName.text = customer.fullName
            // Points are fetched only for customers with a userId; otherwise a null event is
            // posted so observers clear any points shown for a previous customer.
            if (customer.userId != null) {
                // Points are requested with the store's shop id from the theme config and the
                // customer's userId; the reply arrives through liveDataAvailablePoints.
                mViewModel.getCustomerAvailablePoints(GoSellApplication.getInstance().mobileThemeConfig.shopId, customer.userId!!)
            } else {
                // A null event makes the points observer store zero and redraw the point section
                // for a customer without points.
                mViewModel.liveDataAvailablePoints.postValue(MutableLiveDataEvent(null))
            }
        } else {
            // Clearing sets the texts to null and resets the label and color of the add-customer
            // button.
            binding.subViewCustomer.tvDeliveryInfo.text = null
            binding.subViewCustomer.tvCustomerPhone.text = null
            binding.subViewCustomer.tvAddCustomer.text = getString(R.string.add_customer)
            binding.subViewCustomer.tvAddCustomer.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_979797))
        }
        // The disclosure arrow is set in both branches, so the button looks the same whether a
        // customer is chosen or not.
        binding.subViewCustomer.tvAddCustomer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_disclosure_arrow, 0)
    }
    private fun initListProduct() {
        adapter = ProductPartnerCreateOrderAdapter(object : ItemCartListener {
            // Both the break check and the dialog use data.quantity, the value the adapter passes
            // in with the callback.
            override fun onItemsQuantityChanged(data: BaseItemOfCart.ProductCartItem) {
                val newQuantity = data.quantity.toInt()
                // Only items with a positive bxgyId belong to a buy-x-get-y promotion; null or
                // zero skips the check and updates the quantity directly.
                if (data.bxgyId != null && data.bxgyId!! > 0) {
                    // When the new quantity would break the promotion's condition the user must
                    // confirm first, so the early return keeps updateQuantity from running here.
                    if (mViewModel.shoppingCartData.isBrokenConditionBxgyPromotion(data, data.quantity)) {
                        showConfirmationForBreakingBxgyPromotionWhenChangingQuantity(data, newQuantity)
                        return
                    }
                }
                // Items outside any promotion, and promotion items whose change keeps the
                // condition, go straight to updateQuantity.
                updateQuantity(data)
            }

            override fun onItemDelete(data: BaseItemOfCart.ProductCartItem) {
                if (data.bxgyId != null && data.bxgyId!! > 0) {
                    // Deletion is checked as a quantity of 0, so removing a combo item goes
                    // through the same condition test as lowering its quantity.
                    if (mViewModel.shoppingCartData.isBrokenConditionBxgyPromotion(data, 0L)) {
                        showConfirmationForBreakingBxgyPromotionWhenRemovingComboItem(data)
                        return
                    }
                }
                // The quantity-zero check above routes combo items to a confirmation first; all
                // other items are removed at once.
                onDeleteItem(data)
            }

            override fun onShowItemDiscount(data: ArrayList<ItemTotalDiscount>?) {
                // A null discount list opens nothing.
                data?.let {
                    val dialog = ItemPromotionDetailBottomSheet.newInstance(data)
                    dialog.show(childFragmentManager, "DiscountItem")
                }
            }

            override fun onSelectOrEditBxgyPromotion(data: BaseItemOfCart.ProductCartItem) {
                // Items already in a BXGY promotion open the edit screen; all other items open the
                // item promotion screen.
                if (data.inBxgyPromotion()) {
                    val cartItem = mViewModel.shoppingCartData.generateDataForEditBxgyPromotion(data)
                    // When generateDataForEditBxgyPromotion returns null, no screen opens.
                    cartItem?.let {
                        val intent = Intent(context, BxgySelectedPromotionActivity::class.java)
                        intent.putExtra("BXGY_SELECTED_PROMOTION", Gson().toJson(it))
                        // Both launchers are nullable and forced here, so they must be registered
                        // before any item callback can fire, or this throws.
                        editBxgyPromotionActivityIntent!!.launch(intent)
                    }
                } else {
                    val intent = Intent(
                        activity,
                        ItemPromotionActivity::class.java
                    )
                    val cartItem = mViewModel.shoppingCartData.convertProductCartItemIntoShopCartItem(data)
                    intent.putExtra("CART_ITEM", Gson().toJson(cartItem))
                    // The promotion screen is opened for selection rather than read-only viewing,
                    // and is told not to return a result on back.
                    intent.putExtra("JUST_VIEW_PROMOTION", false)
                    intent.putExtra("PREVENT_BACK_RETURN_RESULT", true)
                    intent.putExtra("BRANCH_ID", data.branchId)
                    // The customer id is null when no customer is selected.
                    intent.putExtra("CUSTOMER_ID", mViewModel.customerData?.id)
                    // itemId and modelId are forced non-null, so the converted cart item must
                    // carry both or the launch throws.
                    intent.putExtra("ITEM_ID", cartItem.itemId!!)
                    intent.putExtra("MODEL_ID", cartItem.modelId!!)
                    // Promotion ids are looked up by the item's compare id and passed as strings;
                    // an item with no entry sends a null list.
                    intent.putStringArrayListExtra("PROMO_IDS_PROMOTION", mViewModel.promoIdsMap.getOrElse(data.getCompareId(true)) { null }?.map { e: Long -> e.toString() }?.toArrayList())
                    // The result returns to viewBxgyPromotionActivityIntent, whose handler applies
                    // a returned BXGY promo to the cart.
                    intent.putExtra("FROM_PRODUCT_DETAIL", true)
                    viewBxgyPromotionActivityIntent!!.launch(intent)
                }
            }

            override fun onShowDetailInsufficientStock(details: BaseItemOfCart.StockInsufficientDetail?) {
                // A null detail opens nothing; otherwise the stock error sheet is shown in the
                // primary color.
                details?.let { info ->
                    val dialog = ProductStockErrorBottomSheet.newInstance(colorPrimaryConfig, info)
                    dialog.show(childFragmentManager, "InsufficientStockError")
                }
            }
        })
        // The adapter must be attached before any list event is submitted.
        binding.rlvProducts.adapter = adapter
        // The item animator is removed so that quantity and promotion refreshes redraw rows in
        // place without change animations.
        binding.rlvProducts.itemAnimator = null
    }

    private fun updateBtnsColor() {
        // All button tinting uses colorPrimaryConfig, so the buttons follow the store theme.
        binding.tvCancelOrder.setTextColor(colorPrimaryConfig)
        val bgBtnSeeProducts = binding.btnSeeProducts.background
        val bgBtnCreateOrder = binding.tvCreateOrder.background
        // The existing backgrounds are recolored in place rather than replaced.
        AppUtils.updateDrawableColor(context, bgBtnSeeProducts, colorPrimaryConfig)
        AppUtils.updateDrawableColor(context, bgBtnCreateOrder, colorPrimaryConfig)
        // Below API 23 the branch icon is tinted by a multiply color filter on the left compound
        // drawable; newer versions use the compound drawable tint list.
        if (Build.VERSION.SDK_INT  < Build.VERSION_CODES.M) {
              val drawables = binding.tvBranches.compoundDrawables
              drawables.getOrNull(0)?.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.MULTIPLY)
        } else {
            TextViewCompat.setCompoundDrawableTintList(binding.tvBranches, ColorStateList.valueOf(colorPrimaryConfig))
        }
    }

    /**
     * Reads every figure from shoppingCartData; its only local input is isExpandPromotions, so it
     * can run any number of times after a cart change.
     */
    private fun updateDataOrderSummary() {
        binding.subViewOrderSummary.tvQuantity.text =
            getString(R.string.cart_item_quantity, BCNumberFormat.formatRoundIntegerNumber(true, mViewModel.shoppingCartData.totalItems))
        binding.subViewOrderSummary.tvSubtotal.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, mViewModel.shoppingCartData.subtotal)
        binding.subViewOrderSummary.tvTotal.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                mViewModel.shoppingCartData.totalAmount
            )
        binding.subViewOrderSummary.tvVat.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, mViewModel.shoppingCartData.totalTaxAmount)

        binding.subViewOrderSummary.tvDiscountValue.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, mViewModel.shoppingCartData.totalDiscount)

        // An empty discount list hides the whole promotions section, whatever the expand state.
        if (mViewModel.shoppingCartData.allDiscounts.isEmpty()) {
            binding.subViewOrderSummary.rlPromotions.visibility = View.GONE
        }
        else {
            binding.subViewOrderSummary.rlPromotions.visibility = View.VISIBLE
            // The discount list follows the expand flag each time the summary is refreshed, so a
            // refresh keeps the user's expand or collapse choice.
            binding.subViewOrderSummary.rvTotalDiscount.visibility = if (isExpandPromotions) View.VISIBLE else View.GONE
            (binding.subViewOrderSummary.rvTotalDiscount.adapter as TwoSidesDataAdapter).updateData(
                mViewModel.shoppingCartData.allDiscounts.map {
                    TwoSidesDataAdapter.Data(
                        leftData = it.label ?: "",
                        rightData = BCNumberFormat.formatPriceWithCurrencySymbol(true, it.value)
                    )
                }
            )
        }

        // The free-shipping row depends on coupons for the selected branch. A null branch id is
        // passed through as is.
        binding.subViewOrderSummary.tvShippingFeeDiscount.visibility =
            if (mViewModel.shoppingCartData.getFreeShippingCoupons(mViewModel.selectedBranch?.id).isNotEmpty())
                View.VISIBLE
            else View.GONE

        // Total of free-shipping, coupon and direct discounts shown as the promotion amount
        val totalDiscountAmountUseToEarnPoint = mViewModel.shoppingCartData.allDiscounts
            .filter {
                // Example: discounts of FREE_SHIPPING 15, COUPON 10 and another type 7 give 25; a
                // null value in a kept entry counts as 0, and no kept entries give 0.0.
                it.discountType == "FREE_SHIPPING" ||
                        it.discountType == "COUPON" ||
                        it.discountType == "DIRECT_DISCOUNT"
            }.takeIf { it.isNotEmpty() }
            ?.map { it.value ?: 0.0 }
            ?.sum() ?: 0.0

        // Only a nonzero promotion total is recolored. The branch never resets the color, so a
        // view that once showed a nonzero amount keeps the primary color after the total returns
        // to zero.
        if (totalDiscountAmountUseToEarnPoint != 0.0) {
            binding.subviewPromotionPoint.tvTotalPromotion.setTextColor(colorPrimaryConfig)
        }
        binding.subviewPromotionPoint.tvTotalPromotion.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(
                true,
                totalDiscountAmountUseToEarnPoint
            )

        // Runs last so the point section uses the figures just drawn; it writes usePoint back into
        // the input, and because the text then equals usePoint, the watcher publishes no new
        // apply.
        handleUsePoint()
    }

    private fun showConfirmationForBreakingBxgyPromotionWhenChangingQuantity(item: BaseItemOfCart.ProductCartItem, newQuantity: Int) {
        // A second BXGY confirmation is ignored while one is open. The flag is cleared only in the
        // positive and negative handlers, so a dialog closed by any other path keeps later prompts
        // from opening.
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true

            // The body names the item and its promotion; a null bxgyId looks up promotion 0.
            val confirmDialog = ConfirmationDialog.getInstance(
                getString(R.string.bxgy_promotion_alert),
                getString(R.string.bxgy_promotion_alert_body_1,
                    item.name,
                    mViewModel.shoppingCartData.getSelectedBxgyPromoName(item.bxgyId ?: 0L)),
                getString(R.string.item_text_cancel),
                getString(R.string.agree)
            )
            confirmDialog.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClick() {
                    // The new quantity is written only after the user agrees. Applying it earlier
                    // would break the BXGY condition even when the user cancels.
                    item.quantity = newQuantity.toLong()
                    // The cart is adjusted for the broken promotion before validation and the
                    // summary redraw, so both see the new quantities.
                    mViewModel.shoppingCartData.handleCartItemsQuantityAfterBreakBxGyCondition(item)
                    clearShippingMethod()
                    mViewModel.validateShoppingCartData()
                    updateDataOrderSummary()
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onNegativeClick() {
                    // Declining reloads the list so that the row shows its quantity from before
                    // the change.
                    mViewModel.refreshListData()
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onSingleActionClick() {
                    // Do nothing
                }
            })
            // Shown on parentFragmentManager, unlike the bottom sheets in this screen, which use
            // childFragmentManager.
            confirmDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
        }
    }

    private fun showConfirmationForBreakingBxgyPromotionWhenRemovingComboItem(item: BaseItemOfCart.ProductCartItem) {
        // The same guard as the quantity confirmation, so only one BXGY popup can be open at a
        // time.
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true

            // Uses the same title and body text as the quantity confirmation, naming the item and
            // its promotion.
            val confirmDialog = ConfirmationDialog.getInstance(
                getString(R.string.bxgy_promotion_alert),
                getString(R.string.bxgy_promotion_alert_body_1,
                    item.name,
                    mViewModel.shoppingCartData.getSelectedBxgyPromoName(item.bxgyId ?: 0L)),
                getString(R.string.item_text_cancel),
                getString(R.string.agree)
            )
            confirmDialog.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onPositiveClick() {
                    // The item is removed first, so the BXGY cleanup that follows works on a cart
                    // that no longer holds it.
                    mViewModel.removeProductInCart(item)
                    // The cleanup is scoped to this item's BXGY id and branch. Its other items are
                    // adjusted while the rest of the cart is left alone.
                    mViewModel.shoppingCartData.handleCartItemsAfterBreakBxGyCondition(
                        item.bxgyId,
                        item.branchId
                    )
                    // The order is saved with the current note before the list reloads, so the
                    // reload reflects the cart without the combo item.
                    mViewModel.savePartnerOrder(note = mViewModel.note)
                    mViewModel.refreshListData()
                    clearShippingMethod()
                    mViewModel.validateShoppingCartData()
                    updateDataOrderSummary()
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                // Declining only closes the dialog, so the item stays in the cart with its
                // promotion.
                override fun onNegativeClick() {
                    isShowingPopupConfirm = false
                    confirmDialog.dismiss()
                }

                override fun onSingleActionClick() {
                    // Do nothing
                }
            })
            confirmDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
        }
    }

    /**
     * Shared with the other confirmation popups through isShowingPopupConfirm, so a second request
     * while any of them is open is dropped rather than stacking dialogs. Every button path must
     * reset the flag, or no popup of this kind can open again.
     */
    private fun showErrorInvalidBxgyPromotionPopup(bxgyId: Long) {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true
            // The body names the failing promotion through getSelectedBxgyPromoName.
            val bxgyPromotionAlert = getString(R.string.bxgy_promotion_alert)
            val bxgyPromotionAlertBody =
                getString(
                    R.string.bxgy_promotion_alert_body_3,
                    mViewModel.shoppingCartData.getSelectedBxgyPromoName(bxgyId),
                )
            val cancel = getString(R.string.item_text_cancel)
            val confirm = getString(R.string.agree)

            val confirmationDialog =
                ConfirmationDialog.getInstance(
                    bxgyPromotionAlert,
                    bxgyPromotionAlertBody,
                    cancel,
                    confirm,
                )

            confirmationDialog.setListener(
                object : ConfirmationDialog.ConfirmationDialogListener {
                    // Declining keeps the cart as it is, including the promotion reported as
                    // invalid.
                    override fun onNegativeClick() {
                        isShowingPopupConfirm = false
                        confirmationDialog.dismiss()
                    }

                    override fun onPositiveClick() {
                        // Order matters here: the cart is adjusted for the broken promotion first,
                        // then saved, then the list and summary are rebuilt from the changed cart.
                        // The chosen shipping method is cleared because its fee was picked for the
                        // previous cart contents.
                        mViewModel.shoppingCartData.handleCartItemsAfterBreakBxGyCondition(
                            bxgyId,
                            null,
                        )
                        mViewModel.savePartnerOrder(mViewModel.note)
                        mViewModel.refreshListData()
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                        isShowingPopupConfirm = false
                        confirmationDialog.dismiss()
                    }

                    override fun onSingleActionClick() {}
                },
            )

            confirmationDialog.show(parentFragmentManager, "ERROR BXGY")
        }
    }

    /**
     * Batch variant for several failing promotions at once; the body only reports how many there
     * are, not their names.
     */
    private fun showErrorInvalidBxgyPromotionPopup(errorBxgyIds: List<Long>) {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true
            val promotionAlert = getString(R.string.bxgy_promotion_alert)
            // The count is passed as text, so the message shows the number of failing promotions.
            val promotionAlertBody =
                getString(R.string.bxgy_promotion_alert_body_4, errorBxgyIds.size.toString())
            val cancel = getString(R.string.item_text_cancel)
            val confirm = getString(R.string.agree)

            val confirmationDialog =
                ConfirmationDialog.getInstance(
                    promotionAlert,
                    promotionAlertBody,
                    cancel,
                    confirm,
                )

            confirmationDialog.setListener(
                object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onNegativeClick() {
                        isShowingPopupConfirm = false
                        // Uses dismissAllowingStateLoss so a click arriving after the state is
                        // saved does not throw, unlike the single-promotion popup, which uses
                        // plain dismiss.
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onPositiveClick() {
                        // Each promotion is handled in turn against the same cart; only after all
                        // of them is the order saved once. An empty list still saves and
                        // refreshes.
                        for (bxgyId in errorBxgyIds) {
                            mViewModel.shoppingCartData.handleCartItemsAfterBreakBxGyCondition(
                                bxgyId,
                                null,
                            )
                        }
                        mViewModel.savePartnerOrder(mViewModel.note)
                        mViewModel.refreshListData()
                        clearShippingMethod()
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                        isShowingPopupConfirm = false
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onSingleActionClick() {}
                },
            )

            // Uses the same tag as the single-promotion error popup.
            confirmationDialog.show(parentFragmentManager, "ERROR BXGY")
        }
    }

    /**
     * Removing the customer can break a promotion, so the clear only happens after the user
     * agrees; cancelling leaves the customer in place.
     */
    private fun showConfirmationForBreakingBxgyPromotionWhenRemovingCustomer() {
        if (!isShowingPopupConfirm) {
            isShowingPopupConfirm = true
            val breakBxgyPromoTitle = getString(R.string.bxgy_promotion_alert)
            // The body has no arguments, since no particular item or promotion is named.
            val breakBxgyPromoBody = getString(R.string.bxgy_promotion_alert_body_2)
            val cancel = getString(R.string.item_text_cancel)
            val confirm = getString(R.string.agree)

            val confirmationDialog =
                ConfirmationDialog.getInstance(
                    breakBxgyPromoTitle,
                    breakBxgyPromoBody,
                    cancel,
                    confirm,
                )

            confirmationDialog.setListener(
                object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onNegativeClick() {
                        isShowingPopupConfirm = false
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onPositiveClick() {
                        // onClearCustomer also clears shipping, resets points and redraws the
                        // summary.
                        onClearCustomer()
                        isShowingPopupConfirm = false
                        confirmationDialog.dismissAllowingStateLoss()
                    }

                    override fun onSingleActionClick() {}
                },
            )

            confirmationDialog.show(parentFragmentManager, "BREAK BXGY PROMOTION")
        }
    }

    /**
     * Clearing the customer also drops the shipping choice and used points, and hides any customer
     * error, before the summary is recalculated.
     */
    private fun onClearCustomer() {
        // Removing the customer goes through the same view model call that adds one, with null.
        mViewModel.addCustomerToCart(null)
        clearShippingMethod()
        // Used points are reset along with the customer, since available points were fetched for
        // that customer.
        resetUsePoint()
        updateDataOrderSummary()
        binding.subViewCustomer.tvCustomerError.visibility = View.GONE
    }

    private fun setShippingMethod(data: ShippingMethodAdapter.ShippingMethodData) {
        // Returns early when detached, since the resource and color lookups below need a context.
        if (context == null) return
        binding.subViewShippingMethod.tvNoAvailableShippingMethod.visibility = View.GONE
        binding.subViewShippingMethod.llShippingServiceWrapper.visibility = View.VISIBLE
        binding.subViewShippingMethod.tvSelectShippingMethod.text =
            StringUtils.getPartnerProviderNameLocalized(context, data.parentName)
        // An unknown service name makes fromServiceName return null, and the raw service name is
        // shown instead of a localized label.
        val service = ShippingMethodAdapter.ShippingService.fromServiceName(data.serviceName)
        binding.subViewShippingMethod.tvServiceName.text =
            if (service != null) service.getDisplayName(requireContext()) else data.serviceName
        // Without a currency the fee is formatted with the default currency symbol
        if (!TextUtils.isEmpty(data.currency)) {
            binding.subViewShippingMethod.tvServiceFee.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(data.fee, data.currency)
            binding.subViewOrderSummary.tvShippingFeeValue.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(data.fee, data.currency)
        } else {
            binding.subViewShippingMethod.tvServiceFee.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, data.fee)
            binding.subViewOrderSummary.tvShippingFeeValue.text =
                BCNumberFormat.formatPriceWithCurrencySymbol(true, data.fee)
        }
        // The blue text marks a chosen method; clearShippingMethod restores the grey placeholder
        // color.
        binding.subViewShippingMethod.tvSelectShippingMethod.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_blue_primary,
            ),
        )
    }

    /**
     * Puts the shipping section back to its unselected look: placeholder text in grey, zero fee in
     * the summary, service details hidden, and no selected service in the view model.
     */
    internal fun clearShippingMethod() {
        binding.subViewShippingMethod.tvSelectShippingMethod.setText(R.string.create_order_select_shipping_method)
        binding.subViewOrderSummary.tvShippingFeeValue.text =
            BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
        binding.subViewShippingMethod.tvSelectShippingMethod.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_c1c1c1,
            ),
        )
        binding.subViewShippingMethod.llShippingServiceWrapper.visibility = View.GONE
        // Clearing the view model's selection makes validateData report a missing shipping method
        // until a new one is picked.
        mViewModel.selectedShippingService = null
    }

    /**
     * The trigger only emits a signal; its empty string value carries no meaning. Recalculation is
     * signalled before the order is saved.
     */
    private fun updateQuantity(item: BaseItemOfCart.ProductCartItem) {
        mViewModel.updateProductInCart(item)
        // This does not clear shipping itself; the debounced subscriber in initView clears it when
        // a payment method is set.
        triggerCalculatePriceAndDiscount.onNext("")
        mViewModel.savePartnerOrder(mViewModel.note)
    }

    /**
     * Builds a single order for the selected branch holding every cart product with its price and
     * quantity. The branch id is null when no branch is selected.
     */
    private fun createItemModelForPromotionSelection(): ArrayList<OrderInfo> {
        val list: ArrayList<OrderInfo> = ArrayList()
        val item = OrderInfo()
        item.branchId = mViewModel.selectedBranch?.id
        item.orderItems = ArrayList()
        mViewModel.shoppingCartData.getListProduct().forEach {
            val orderItem = OrderItemInfo()
            orderItem.itemId = it.itemId
            orderItem.modelId = it.modelId
            orderItem.sellingPrice = it.sellingPrice
            // Only id, model, selling price and quantity are copied; other cart fields are not
            // sent to the promotion screen.
            orderItem.quantity = it.quantity
            item.orderItems?.add(orderItem)
        }
        list.add(item)
        return list
    }

    private fun handleSelectDeliveryMethod() {
        val model = DeliveryMethodRequestModel()
        val customer = mViewModel.shoppingCartData.customer
        if (customer != null) {
            // Without a customer, deliveryInfo stays null and the sheet will not open.
            model.deliveryInfo = customer.deliveryInfoModel
        }
        // With no branch selected, the request carries branch id 0 instead of null.
        model.branchId = mViewModel.selectedBranch?.id ?: 0L
        model.paymentMethod = mViewModel.selectedPaymentMethod.toString()
        model.preTotalPrice = mViewModel.shoppingCartData.preTotalPrice
        for (item in mViewModel.shoppingCartData.getListProduct()) {
            val itemRequest = ItemRequest()
            // A missing item id becomes 0, a missing name becomes an empty string and a missing
            // selling price becomes 0.0. Every cart line therefore still produces a request item.
            itemRequest.id = item.itemId?.toLong() ?: 0
            itemRequest.name = item.name ?: ""
            itemRequest.quantity = item.quantity
            itemRequest.price = item.sellingPrice?.toDouble() ?: 0.0
            itemRequest.height = item.height
            itemRequest.length = item.length
            itemRequest.weight = item.weight
            itemRequest.width = item.width
            model.items.add(itemRequest)
            // Assigned inside the loop, so it is set only when the cart has at least one product,
            // which is also the only case in which the sheet opens.
            model.storeId = GoSellApplication.getInstance().mobileThemeConfig.shopId
        }

        // The shipping sheet opens only when the cart has items and the customer has delivery
        // info. Otherwise a snackbar asks the user to fill them in, and no request is built.
        if (model.items.size != 0 && model.deliveryInfo != null) {
            // The sheet gets the current service id so it can mark it as selected. When no service
            // has been chosen yet, it gets -1.
            val dialog = ShippingMethodBottomSheet(
                object : ShippingMethodAdapter.OnShippingServiceClickListener {
                    override fun onServiceClicked(data: ShippingMethodAdapter.ShippingMethodData?) {
                        // The selection is stored before validating, so the validation and the
                        // summary refresh below both see the new shipping service.
                        mViewModel.selectedShippingService = data
                        // The !! throws if the sheet reports a click with null data.
                        setShippingMethod(data!!)
                        mViewModel.validateShoppingCartData()
                        updateDataOrderSummary()
                    }
                },
                mViewModel.selectedShippingService?.id ?: -1,
                model
            )
            dialog.show(this.childFragmentManager, "ShippingService")
        } else {
            GoSellStatusSnackbar.longError(
                getString(R.string.please_make_sure_cart_not_empty_fill_delivery_information)
            )
        }
    }

    private fun showPointsInformation(){
        // The available points are truncated to a whole number for display, for example 12.7 shows
        // as 12.
        CustomerPointInfoBottomSheet(
            mViewModel.availablePoint.toLong().toString(),
            mViewModel.maxUsePoint.toString()
        ).show(childFragmentManager, "Shipping")
    }
    /**
     * Packs the cart as a single branch order together with the selected codes, payment method,
     * optional customer and shipping provider, and opens the discount selection screen.
     */
    private fun handlePromotionCodeSelection() {
        val intent = Intent(requireActivity(), SelectDiscountTypeActivity::class.java)
        intent.putExtra("CART_ITEM", Gson().toJson(createItemModelForPromotionSelection()))
        intent.putExtra(
            "DISCOUNT_CODES",
            Gson().toJson(mViewModel.selectedDiscountCodes)
        )
        intent.putExtra("PAYMENT_METHOD", mViewModel.selectedPaymentMethod)
        // The customer extra is added only when a customer is selected.
        mViewModel.customerData?.let { intent.putExtra("CUSTOMER_FROM_PARTNER", Gson().toJson(it)) }
        intent.putExtra(
            "IS_FROM_PARTNER",
            true
        )
        // The provider is the parent name of the selected service, or null when none is chosen.
        intent.putExtra("SHIPPING_PROVIDER", mViewModel.selectedShippingService?.parentName)
        intent.putExtra("PLATFORM", "APP")
        // Records the pre-total as it was when the promotion screen opened.
        preTotalOld = mViewModel.shoppingCartData.preTotalPrice
        // The launcher must be registered before this runs, or the non-null assertion throws.
        promotionCodeActivityIntent!!.launch(intent)
    }

    private fun showErrorDiscountDialog(errorParams: ArrayList<CheckoutErrorResponse.Params.PromoError>) {
        // The callback runs when the dialog is confirmed and gets the same error list that is
        // shown.
        DiscountErrorDialog(
            errorParams
        ) {
            mViewModel.clearAllCouponError(errorParams)
            mViewModel.validateShoppingCartData()
        }.apply {
            // The dialog cannot be dismissed by tapping outside it, so its callback always runs.
            // That callback clears the listed coupon errors and then revalidates the cart.
            isCancelable = false
            show(childFragmentManager, "DiscountError")
        }
    }

    private fun askingForDelete(product: BaseItemOfCart.ProductCartItem) {
        // Does nothing when the fragment has no context.
        context?.let {
            DialogFactory.newInstance(it)
                .setTitle(getString(R.string.dialog_title_confirm))
                .setMessage(
                    getString(
                        R.string.dialog_delete_cart_item_message,
                        product.name
                    )
                )
                .setNegativeButton(getString(R.string.dialog_button_cancel)) { di, _ -> di.dismiss() }
                .setPositiveButton(getString(R.string.market_text_delete)) { di, _ ->
                    di.dismiss()
                    // Deletes through onDeleteItem directly, without the BXGY break check that
                    // onItemDelete performs.
                    onDeleteItem(product)
                }
                .setCancelable(false)
                .show()
        }
    }

    private fun onDeleteItem(data: BaseItemOfCart.ProductCartItem) {
        mViewModel.removeProductInCart(data)
        // The shipping quote was requested with the old item list, so it is dropped when an item
        // is removed. The cart is then revalidated and the order saved with the current note.
        clearShippingMethod()
        mViewModel.validateShoppingCartData()
        mViewModel.savePartnerOrder(mViewModel.note)
    }

    /**
     * Redraws the whole point section from view model state. The switch is enabled only when
     * available points, product count and maxUsePoint are all above zero; for example 120 points
     * with one product but a maximum of 0 leaves it disabled.
     */
    private fun handleUsePoint() {
        // The error text is hidden when the error is null or empty and shown otherwise.
        binding.subviewPromotionPoint.tvErrorUsePoint.visibility =
            if (mViewModel.usePointError.isNullOrEmpty()) View.GONE else View.VISIBLE

        // câp nhật error nếu có
        binding.subviewPromotionPoint.tvErrorUsePoint.text = mViewModel.usePointError

        // cập nhật available điểm của user có
        binding.subviewPromotionPoint.tvAvailablePoints.text =
            mViewModel.availablePoint.toLong().toString()

        // số điểm user đã nhập
        binding.subviewPromotionPoint.edtUsePoint.setText(
            mViewModel.usePoint.toLong().toString()
        )

        // số điểm tối đa có thể dùng
        binding.subviewPromotionPoint.tvPointToAmount.text =
            "/ ${
                getString(
                    R.string.return_order_earned_points,
                    mViewModel.maxUsePoint.toString()
                )
            }"

        // kiểm tra có đủ điểm để dùng ko
        // update UI
        binding.subviewPromotionPoint.swEnableUsePoint.isEnabled =
            mViewModel.customerAvailablePoints > 0 && mViewModel.shoppingCartData.getListProduct().size > 0 && mViewModel.maxUsePoint > 0
    }
    /**
     * Unchecks the switch and hides the input before the view model value is reset, so the UI and
     * the stored value agree.
     */
    internal fun resetUsePoint() {
        // If the switch was on, unchecking runs its listener, which hides the input and sets "0"
        // through the watcher, and that can publish an apply request before the value is reset.
        binding.subviewPromotionPoint.swEnableUsePoint.isChecked = false
        binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.GONE
        mViewModel.resetUsePointValue()
    }

    /**
     * Internal, so module code such as the cancel confirmation listener can reset the promotion
     * display and codes together.
     */
    internal fun resetPromotionCode() {
        // Shows a zero amount with the currency symbol. The selected codes are then cleared to
        // match it.
        val totalAndCurrency = BCNumberFormat.formatPriceWithCurrencySymbol(true, 0)
        binding.subviewPromotionPoint.tvTotalPromotion.text = totalAndCurrency
        mViewModel.selectedDiscountCodes = arrayListOf()
    }


    override fun onPause() {
        super.onPause()
        // Unregisters on every pause, so this fragment receives no bus events while paused.
        EventBus.getDefault().unregister(this)
    }
    override fun onDestroyView() {
        // The subject is completed before the view is torn down, ending its stream together with
        // the view.
        mPublishCallApiApply.onComplete()
        super.onDestroyView()
    }
}
