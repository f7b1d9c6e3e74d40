package agc.com.ui.modules.partner.create_order

import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.ui.MainActivity
import agc.com.ui.general.adapter.TwoSidesDataAdapter
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.dialog.ConfirmationDialog
import agc.com.ui.modules.messenger.model.event.ReloadDataEvent
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.bottom_sheet.PaymentMethodBottomSheet
import agc.com.ui.modules.partner.bottom_sheet.PaymentMethodItemAdapter
import agc.com.ui.modules.partner.create_order.adapter.PopupListSingleSelectionAdapter
import agc.com.ui.modules.partner.create_order.adapter.ProductPartnerCreateOrderAdapter
import agc.com.ui.modules.partner.create_order.add_note.AddNoteBottomSheet
import agc.com.ui.modules.tabs.cart.checkout.checkout.delivery_address.CheckoutCreateEditDeliveryAddressActivity
import agc.com.ui.modules.tabs.cart.product.promotion.ItemPromotionDetailBottomSheet
import agc.com.utils.AppUtils
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.addFragment
import agc.com.utils.ViewExtension.goneWithFadeAnimation
import agc.com.utils.ViewExtension.rotate
import agc.com.utils.ViewExtension.setSafeOnClickListener
import agc.com.utils.ViewExtension.visibleWithFadeAnimation
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {

    private var adapter: ProductPartnerCreateOrderAdapter? = null
    private var isExpandPromotions = false

    private var checkingPriceObserver: Disposable? = null
    private val triggerCalculatePriceAndDiscount: BehaviorSubject<String> = BehaviorSubject.create()
    private var mPublishCallApiApply: PublishSubject<Boolean> = PublishSubject.create()
    private var editDeliveryInfoActivityIntent: ActivityResultLauncher<Intent>? = null

    lateinit var mViewModel: PartnerCreateOrderViewModel
    var activityListener: PartnerCreateOrderListener? = null


    private fun initView() {
        activityListener!!.changeTitle(getString(R.string.create_order))
        activityListener!!.showAddCustomerButton(false)

        initListProduct()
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
            requireActivity().overridePendingTransition(
                R.anim.override_pending_transition_slide_in_left,
                R.anim.override_pending_transition_slide_out_right
            )
        }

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
                PaymentMethodBottomSheet(
                    listDataSource,
                    mViewModel.selectedPaymentMethod,
                    colorPrimaryConfig,
                    object : PaymentMethodItemAdapter.ItemClickListener {
                        override fun onItemClick(paymentMethod: String?) {
                            mViewModel.selectedPaymentMethod = paymentMethod
                            binding.subviewPaymentMethod.tvPaymentMethod.text =
                                StringUtils.renderPaymentMethodForPartner(paymentMethod, context)
                            // A new payment method can change which shipping options apply, so the
                            // earlier shipping choice is dropped before revalidation.
                            clearShippingMethod()

                            if (TextUtils.isEmpty(mViewModel.selectedPaymentMethod)) {
                                binding.subviewPaymentMethod.tvErrorPaymentMethod.visibility = View.GONE
                            }

                            //Clear summary payment method warning
                            binding.subViewOrderSummary.tvDebtError.visibility = View.GONE
                            mViewModel.validateShoppingCartData()
                        }
                    }
                ).show(childFragmentManager, "SelectPaymentMethod")
            }
        }

        binding.tvCancelOrder.setSafeOnClickListener {
            val dialog = ConfirmationDialog.getInstance(
                getString(R.string.shopping_cart_label_confirmation),
                getString(R.string.ask_cancel_order_shopping),
                getString(R.string.cancel_order_dialog_text_no),
                getString(R.string.cancel_order_dialog_text_yes)
            )
            dialog.setListener(object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onConfirm() {
                    dialog.dismiss()
                    activity?.finish()
                }

                override fun onCancel() {
                }
            })
            dialog.show(childFragmentManager, "CancelOrder")
        }

        binding.tvCreateOrder.setSafeOnClickListener {
            if (!validateData()) return@setSafeOnClickListener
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
            val addNoteBottomSheetKt = AddNoteBottomSheet()
            addNoteBottomSheetKt.setNoteMaxLength(150)
            addNoteBottomSheetKt.setNote(mViewModel.note)
            addNoteBottomSheetKt.setListener(object : AddNoteBottomSheet.AddNoteBottomSheetListener {
                override fun onSubmitNote(note: String?) {
                    mViewModel.note = note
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

        binding.subViewCustomer.tvChangeShippingAddress.setSafeOnClickListener {
            val intent =
                Intent(requireActivity(), CheckoutCreateEditDeliveryAddressActivity::class.java)
            val gson = Gson()
            intent.putExtra("BRANCH", gson.toJson(mViewModel.selectedBranch))
            intent.putExtra(
                "EDIT_ADDRESS_TYPE",
                10001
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
            if (activity == null) return@setSafeOnClickListener
            val selectCustomerFragment = SelectCustomerFragment()
            val bundle = Bundle()
            bundle.putBoolean(SelectCustomerFragment.ALLOW_CREATE_CUSTOMER,mViewModel.allowPartnerCreateCustomer)
            selectCustomerFragment.arguments = bundle
            (requireActivity() as AppCompatActivity).addFragment(selectCustomerFragment)
        }

        binding.tvBranches.setSafeOnClickListener {
            if (activity == null || context == null) return@setSafeOnClickListener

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
            var selectedPosition = 0
            val currentBranch = mViewModel.selectedBranch

            if (currentBranch != null) {
                // indexOf returns -1 when the current branch name is not in the list, so no row is
                // marked as selected.
                selectedPosition = arrayName.indexOf(currentBranch.name)
            }

            val adapter = PopupListSingleSelectionAdapter(requireContext(),
                R.layout.layout_popup_list_branches_single_selection_item, arrayName, colorPrimaryConfig)
            adapter.setSelectedPosition(selectedPosition)

            val listPopupWindow = ListPopupWindow(requireContext())
            listPopupWindow.setAdapter(adapter)

            listPopupWindow.setOnItemClickListener { _, _, position, _ ->
                listPopupWindow.dismiss()
                showConfirmationChangeBranch(position)
            }

            listPopupWindow.anchorView = binding.tvBranches
            listPopupWindow.isModal = true
            // Matching the anchor width keeps the popup aligned with the branch field.
            listPopupWindow.setContentWidth(binding.tvBranches.width)
            listPopupWindow.show()

        }

        binding.tvSearch.setSafeOnClickListener {
            if (activity == null) return@setSafeOnClickListener
            val bundle = Bundle()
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
            val selectProductFragment = SelectProductFragment()
            selectProductFragment.arguments = bundle
            (requireActivity() as AppCompatActivity).addFragment(selectProductFragment)
        }

        binding.subviewPromotionPoint.llPromotionContainer.setSafeOnClickListener {
            handlePromotionCodeSelection()
        }

        binding.subviewPromotionPoint.ivTooltip.setSafeOnClickListener {
            showPointsInformation()
        }

        binding.subViewOrderSummary.tvShippingFeeDiscount.setSafeOnClickListener {
            ItemPromotionDetailBottomSheet.newInstance(
                mViewModel.shoppingCartData.getFreeShippingCoupons(mViewModel.selectedBranch?.id),
                false
            ).show(childFragmentManager, "DiscountItem")
        }

        // setup adapter
        val adapter = TwoSidesDataAdapter(
            leftTextSize = 13,
            rightTextSize = 12,
            textColor = ContextCompat.getColor(requireContext(), R.color.colorBlack)
        )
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
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Non-numeric, empty or overflowing input parses to null; then no point value is
                // changed and no re-apply fires, and only the error label below is refreshed.
                val currentText = String(editable.toString().toCharArray()).toLongOrNull()
                val maxUsePoint = mViewModel.maxUsePoint
                // Decided before the clamp below, so typing a value above the maximum still counts
                // as a change and triggers the apply call even though usePoint ends at
                // maxUsePoint.
                var shouldApplyPromo = (currentText != mViewModel.usePoint.toLong())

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

                binding.subviewPromotionPoint.tvErrorUsePoint.visibility =
                    if (mViewModel.usePointError.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.subviewPromotionPoint.tvErrorUsePoint.text = mViewModel.usePointError
            }
        })
        binding.subviewPromotionPoint.swEnableUsePoint.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.VISIBLE
                // Points cannot apply to a zero or negative total, so the switch is turned back
                // off; that recursive call hides the input and resets the text to "0".
                if (mViewModel.shoppingCartData.totalAmount <= 0) {
                    val txtError = getString(R.string.txt_use_point_error_amount_zero)
                    GoSellStatusSnackbar.shortError(txtError)
                    binding.subviewPromotionPoint.swEnableUsePoint.isChecked = false
                    binding.subviewPromotionPoint.llUsePointInputContainer.visibility = View.GONE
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

        val isLoyaltyEnable = mViewModel.isLoyaltyEnable
        binding.subviewPromotionPoint.llUsePointContainer.visibility =
            if (isLoyaltyEnable) View.VISIBLE else View.GONE
        binding.subviewPromotionPoint.divider.visibility =
            if (isLoyaltyEnable) View.VISIBLE else View.GONE

    }

}
