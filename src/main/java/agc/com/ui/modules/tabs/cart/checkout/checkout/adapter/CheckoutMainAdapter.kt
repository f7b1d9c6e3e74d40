/*
 * Renders the checkout screen as one RecyclerView of mixed rows. getItemViewType asks each
 * CheckoutBaseModel for its view type, onCreateViewHolder inflates the matching layout into one of
 * the sealed CheckoutViewHolder subclasses, and onBindViewHolder casts the row back to its
 * concrete model before calling that holder's bind method. Clicks leave by two routes: holders
 * built with a CheckoutListener call it themselves, and the adapter wires the other clicks to
 * optional per-section callbacks that are registered through setter methods. Many click handlers
 * re-read data at holder.layoutPosition when the click happens, so they see the model at that
 * position at that moment.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.adapter

import agc.com.R
import agc.com.ui.general.model.ISO3166Model
import agc.com.ui.modules.address.AddressUtils
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutBranchNameModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutDiscountModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutNoteModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutOrderSummaryModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutPaymentMethodModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutProductModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.convertToCustomerAddressModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutShippingPlanModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.CheckoutUsePointModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.DebtValidation
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.utils.BCNumberFormat
import agc.com.utils.Constants
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.highlightSubTexts
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayout

import java.util.ArrayList

/**
 * The list passed in becomes the adapter's own backing list without a copy, so changes the caller
 * makes to it show up here. With no argument the adapter starts from an empty ArrayList.
 */
class CheckoutMainAdapter(val data: MutableList<CheckoutBaseModel> = ArrayList()) : RecyclerView.Adapter<CheckoutMainAdapter.CheckoutViewHolder>() {

    /**
     * This is handed to the shipping address, discount and payment method holders when they are
     * constructed. It has to be set before the holders are created, because changing it later does
     * not reach holders that already exist.
     */
    var checkoutListener: CheckoutListener? = null
    /**
     * Used only for the shipping plan row; while it is null, tapping that row does nothing.
     */
    private var listener: OnCallBackListener? = null

    /**
     * Maps each CheckoutItemViewType value to its layout and holder class. Only the shipping
     * address, discount and payment method holders receive checkoutListener; every other row's
     * clicks are wired in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckoutViewHolder {
        return when (viewType) {
            CheckoutItemViewType.SHIPPING_ADDRESS.value -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_shipping_address, parent, false)
                CheckoutViewHolder.ShippingAddressViewHolder(view, checkoutListener)
            }

            CheckoutItemViewType.BRANCH_NAME.value -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_branch_name, parent, false)
                CheckoutViewHolder.BranchNameViewHolder(view)
            }

            CheckoutItemViewType.PRODUCT.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_product, parent, false)
                // The strike-through flag is set once at inflation. ProductItemViewHolder.bindData
                // sets it again whenever it shows this view.
                val tvSellingPriceXQuantity = view.findViewById<TextView>(R.id.tvSellingPriceXQuantity)
                tvSellingPriceXQuantity?.paintFlags = tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                CheckoutViewHolder.ProductItemViewHolder(view)
            }

            CheckoutItemViewType.NOTE.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_note, parent, false)
                CheckoutViewHolder.NoteViewHolder(view)
            }

            CheckoutItemViewType.SHIPPING_PLAN.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_select_shipping_plan, parent, false)
                CheckoutViewHolder.ShippingPlanViewHolder(view)
            }

            CheckoutItemViewType.DISCOUNT.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_discount, parent, false)
                CheckoutViewHolder.DiscountViewHolder(view, checkoutListener)
            }

            CheckoutItemViewType.USE_POINT.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_use_point, parent, false)
                CheckoutViewHolder.UsePointViewHolder(view)
            }

            CheckoutItemViewType.PAYMENT_METHOD.value -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_select_payment_method, parent, false)
                CheckoutViewHolder.SelectPaymentMethodViewHolder(view, checkoutListener)
            }

            CheckoutItemViewType.ORDER_SUMMARY.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_order_summary, parent, false)
                CheckoutViewHolder.OrderSummaryViewHolder(view)
            }

            CheckoutItemViewType.INVOICE_INFO.value -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_invoice_info, parent, false)
                CheckoutViewHolder.BillingInfoViewHolder(view)
            }

            else -> {
                // Any view type not matched above falls back to the shipping address layout, built
                // without a listener, so tapping that row triggers no callback.
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_checkout_shipping_address, parent, false)
                CheckoutViewHolder.ShippingAddressViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces the contents in place and sends no change notification, so the caller must notify
     * the adapter before the list redraws. Passing the adapter's own data list empties it, because
     * clear runs before addAll reads from it.
     */
    fun setData(list: List<CheckoutBaseModel>) {
        data.clear()
        data.addAll(list)
    }

    /**
     * Dispatches on the holder's subclass. Each branch casts the row with as?, so when a model
     * does not match its holder the bind call is skipped and the row keeps its previous content.
     */
    override fun onBindViewHolder(holder: CheckoutViewHolder, position: Int) {
        if (holder is CheckoutViewHolder.ShippingAddressViewHolder) {
            val data = data[position] as? CheckoutShippingAddressModel
            data?.let {
                holder.bindData(it)
            }
        } else if (holder is CheckoutViewHolder.ShippingPlanViewHolder) {
            val data = data[position] as? CheckoutShippingPlanModel
            data?.let { model ->
                holder.cslContainerDeliveryMethod.setOnClickListener {
                    val index = holder.layoutPosition
                    val item = this.data[index] as? CheckoutShippingPlanModel
                    item?.let { item ->
                        listener?.onOrderShippingMethodClick(item)
                    }
                }
                // The listener is attached before bindData, and bindData may disable the container
                // when the plan has an error, which stops this click from firing.
                holder.bindData(model)
            }
        } else if (holder is CheckoutViewHolder.UsePointViewHolder) {
            // The model is bound only when the cast succeeds, but both click listeners below are
            // attached in every case and may pass null, which the nullable parameters of
            // OnUsePointCallBackListener allow.
            val model = data[holder.layoutPosition] as? CheckoutUsePointModel
            model?.let { holder.bindingViewWithCheckoutUsePointModel(model) }
            holder.itemView.setOnClickListener {
                val item = data[holder.layoutPosition] as? CheckoutUsePointModel
                mUsePointCallBackListener?.onCheckoutUsePointClick(item)
            }
            // The tooltip icon has its own listener, so tapping it calls the tooltip callback
            // rather than the whole-row callback.
            holder.ivTooltip.setOnClickListener {
                val item = data[holder.layoutPosition] as? CheckoutUsePointModel
                mUsePointCallBackListener?.onCheckoutUsePointTooltipClick(item)
            }
        } else if (holder is CheckoutViewHolder.SelectPaymentMethodViewHolder) {
            val model = data[position] as? CheckoutPaymentMethodModel
            model?.let {
                holder.bindData(it)
            }
        } else if (holder is CheckoutViewHolder.DiscountViewHolder) {
            val model = data[position] as? CheckoutDiscountModel
            model?.let {
                holder.bindData(it)
            }
        } else if (holder is CheckoutViewHolder.NoteViewHolder) {
            val model = data[position] as? CheckoutNoteModel
            model?.let {
                holder.bindData(it)
            }
            // The whole note row opens note editing. The model is looked up by layoutPosition when
            // tapped, and nothing happens if that slot no longer holds a CheckoutNoteModel.
            holder.itemView.setOnClickListener {
                val index = holder.layoutPosition
                val item = data[index] as? CheckoutNoteModel
                item?.let { item: CheckoutNoteModel ->
                    this.mOnAddNoteCallBackListener?.onAddNoteClick(item)
                }
            }
        } else if (holder is CheckoutViewHolder.BranchNameViewHolder) {
            val model = data[position] as? CheckoutBranchNameModel
            model?.let {
                holder.bindData(it)
            }
        } else if (holder is CheckoutViewHolder.ProductItemViewHolder) {
            val model = data[position] as? CheckoutProductModel
            model?.let {
                holder.bindData(it)
                // Unlike the other handlers, this one captures the model bound now instead of
                // re-reading the list when tapped.
                holder.tvPromo.setSafeOnClickListener {
                    this.mOnProductCallBackListener?.onDiscountDetailClick(model)
                }
            }
        } else if (holder is CheckoutViewHolder.OrderSummaryViewHolder) {
            val model = data[position] as? CheckoutOrderSummaryModel
            model?.let { holder.bindData(it) }
            // Tapping the discount label flips isPromotionExpanded on the model object and rebinds
            // only this holder. The expanded state is stored in the model, so it survives later
            // rebinds, and no adapter notification is sent.
            holder.tvDiscountLabel.setOnClickListener {
                val index = holder.layoutPosition
                val item = data[index] as? CheckoutOrderSummaryModel
                item?.let { model ->
                    model.isPromotionExpanded = !model.isPromotionExpanded
                    holder.bindData(model)
                }
            }
            // Tapping the free-shipping text passes the summary model at the current
            // layoutPosition to the order summary callback.
            holder.tvFreeShippingPromotion.setOnClickListener {
                val index = holder.layoutPosition
                val item = data[index] as? CheckoutOrderSummaryModel
                item?.let {
                    this.mOnOrderSummaryCallBackListener?.onDiscountFreeShippingClick(it)
                }
            }
        } else if (holder is CheckoutViewHolder.BillingInfoViewHolder) {
            // This index is captured at bind time. The three edit-icon listeners below use it,
            // while the checkbox listener reads layoutPosition again when it is tapped.
            val index = holder.layoutPosition
            holder.tvIconNoInvoiceInfo.setOnClickListener {
                val model = data[index] as? BillingInfoModel
                model?.let {
                    this.mOnEditBillingInfoCallBackListener?.onEditBillingClick(it)
                }
            }
            holder.tvIconInvoiceInfo.setOnClickListener {
                val model = data[index] as? BillingInfoModel
                model?.let {
                    this.mOnEditBillingInfoCallBackListener?.onEditBillingClick(it)
                }
            }
            holder.tvCompanyIconInvoiceInfo.setOnClickListener {
                val model = data[index] as? BillingInfoModel
                model?.let {
                    this.mOnEditBillingInfoCallBackListener?.onEditBillingClick(it)
                }
            }
            // Both panels are hidden first, and bindData at the end then shows whichever one the
            // model calls for.
            holder.llNoInvoice.visibility = View.GONE
            holder.llInfo.visibility = View.GONE
            // Checked with a model that has a buyerAddress shows llInfo with the personal or the
            // company panel, chosen by billingType. Checked without a buyerAddress shows the "no
            // invoice" panel instead. Unchecking hides both. For example, checking the box on a
            // COMPANY model that has an address shows llInfo and the company panel.
            holder.cbxInvoiceRequire.setOnClickListener {
                if (holder.cbxInvoiceRequire.isChecked) {
                    val index = holder.layoutPosition
                    val model = data[index] as? BillingInfoModel
                    if (model != null && model.buyerAddress != null) {
                        if (model.billingType == BillingInfoModel.BillingType.PERSONAL) {
                            holder.llPersonalInvoiceInfo.visibility = View.VISIBLE
                            holder.llCompanyInvoiceInfo.visibility = View.GONE
                        } else {
                            holder.llPersonalInvoiceInfo.visibility = View.GONE
                            holder.llCompanyInvoiceInfo.visibility = View.VISIBLE
                        }
                        holder.llInfo.visibility = View.VISIBLE
                    } else {
                        holder.llNoInvoice.visibility = View.VISIBLE
                    }
                } else {
                    holder.llNoInvoice.visibility = View.GONE
                    holder.llInfo.visibility = View.GONE
                }
            }
            // Binding runs after the listeners are attached. When buyerName is null, bindData
            // reads the checkbox state to decide whether the "no invoice" panel is shown.
            val model = data[index] as? BillingInfoModel
            model?.let { holder.bindData(it) }
        }
    }

    /**
     * The model decides its own row type, which drives the layout choice in onCreateViewHolder and
     * the holder branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val model = data[position]
        return model.getItemViewType().value
    }

    /**
     * Only one shipping-plan listener is held; a later call replaces the earlier one.
     */
    fun setListener(listener: OnCallBackListener) {
        this.listener = listener
    }

    /**
     * Each section callback below has a single nullable slot with a setter. Until a setter is
     * called, taps on that section are ignored.
     */
    private var mUsePointCallBackListener: OnUsePointCallBackListener? = null
    fun setUsePointCallBackListener(listener: OnUsePointCallBackListener) {
        this.mUsePointCallBackListener = listener
    }

    private var mOnAddNoteCallBackListener: OnAddNoteCallBackListener? = null
    fun setAddNoteListener(listener: OnAddNoteCallBackListener) {
        this.mOnAddNoteCallBackListener = listener
    }

    private var mOnOrderSummaryCallBackListener: OnOrderSummaryCallBackListener? = null
    fun setOrderSummaryListener(listener: OnOrderSummaryCallBackListener) {
        this.mOnOrderSummaryCallBackListener = listener
    }

    private var mOnProductCallBackListener: OnProductCallBackListener? = null
    fun setProductListener(listener: OnProductCallBackListener) {
        this.mOnProductCallBackListener = listener
    }

    private var mOnEditBillingInfoCallBackListener: OnEditBillingInfoCallBackListener? = null
    fun setEditBillingInfoListener(listener: OnEditBillingInfoCallBackListener) {
        this.mOnEditBillingInfoCallBackListener = listener
    }

    /**
     * Receives the shipping plan row when its container is tapped.
     */
    interface OnCallBackListener {
        fun onOrderShippingMethodClick(model: CheckoutShippingPlanModel)
    }

    /**
     * Both methods take a nullable model because the adapter forwards the result of an as? cast
     * without checking it.
     */
    interface OnUsePointCallBackListener {
        fun onCheckoutUsePointClick(model: CheckoutUsePointModel?)
        fun onCheckoutUsePointTooltipClick(model: CheckoutUsePointModel?)
    }

    interface OnAddNoteCallBackListener {
        fun onAddNoteClick(model: CheckoutNoteModel)
    }

    /**
     * Fired from the free-shipping promotion text in the order summary.
     */
    interface OnOrderSummaryCallBackListener {
        fun onDiscountFreeShippingClick(model: CheckoutOrderSummaryModel)
    }

    /**
     * Fired from a product row's promo text with the model bound to that row.
     */
    interface OnProductCallBackListener {
        fun onDiscountDetailClick(model: CheckoutProductModel)
    }

    /**
     * Fired by any of the three edit icons on the billing row.
     */
    interface OnEditBillingInfoCallBackListener {
        fun onEditBillingClick(model: BillingInfoModel)
    }

    /**
     * A closed hierarchy of row holders, so onBindViewHolder's chain of type checks covers each
     * kind. Each subclass looks up its views once in its constructor and updates them in its own
     * bind method.
     */
    sealed class CheckoutViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        class ShippingAddressViewHolder(
            val v: View,
            private val checkoutListener: CheckoutListener? = null
        ) : CheckoutViewHolder(v) {
            /**
             * Repeats the layout that onCreateViewHolder inflates for this holder.
             */
            val layoutId = R.layout.item_checkout_shipping_address
            val tvAddressError: TextView = itemView.findViewById(R.id.tvAddressError)
            val tvCustomerName: TextView = itemView.findViewById(R.id.tvCustomerName)
            val tvCustomerPhoneNumber: TextView = itemView.findViewById(R.id.tvCustomerPhoneNumber)
            val tvFullAddress: TextView = itemView.findViewById(R.id.tvFullAddress)

            /**
             * The row click is set again on each bind and opens address selection through
             * checkoutListener.
             */
            fun bindData(data: CheckoutShippingAddressModel) {
                itemView.setOnClickListener {
                    checkoutListener?.onSelectDeliveryAddress()
                }
                //error
                if (data.isError) {
                    tvAddressError.visibility = View.VISIBLE
                    tvAddressError.text = data.errorMessage
                } else {
                    tvAddressError.visibility = View.GONE
                }
                // shipping address
                val deliveryInfo = data.shippingAddressModel
                // The name view is hidden when the delivery info or its contact name is null or
                // empty.
                if (deliveryInfo?.contactName.isNullOrEmpty()) {
                    tvCustomerName.visibility = View.GONE
                } else {
                    tvCustomerName.visibility = View.VISIBLE
                    tvCustomerName.text = deliveryInfo?.contactName.toString()
                }
                val phoneNumber = deliveryInfo?.phoneNumber
                val phoneCode = deliveryInfo?.phoneCode
                if (!phoneNumber.isNullOrEmpty() && !phoneCode.isNullOrEmpty()) {
                    tvCustomerPhoneNumber.visibility = View.VISIBLE
                    // A "+" is added only when the code lacks one, so the code "1" with number
                    // "5550100" gives "(+1) 5550100". With no code, only the bare number is shown.
                    val codeNumber = if (phoneCode.contains("+")) phoneCode else "+$phoneCode"
                    tvCustomerPhoneNumber.text = "($codeNumber) ${deliveryInfo?.phoneNumber}"
                } else if (!phoneNumber.isNullOrEmpty()) {
                    tvCustomerPhoneNumber.visibility = View.VISIBLE
                    tvCustomerPhoneNumber.text = deliveryInfo?.phoneNumber
                } else {
                    tvCustomerPhoneNumber.visibility = View.GONE
                }
                // Cleared first so a recycled row does not keep the previous row's address when
                // this address is invalid or the lookup fails.
                tvFullAddress.text = ""
                // A null delivery info, or an address that does not pass isValidShippingAddress,
                // skips the lookup and leaves the text empty.
                val isValidAddress = deliveryInfo?.convertToCustomerAddressModel()?.isValidShippingAddress ?: false
                if(isValidAddress) {
                    deliveryInfo?.let { deliveryInfoModel ->
                        AddressUtils.loadFullAddress(
                            deliveryInfoModel.convertToCustomerAddressModel(),
                            object : AddressUtils.OnGroupISO3166ModelResponse {
                                // The structured-region callbacks are left empty here; this row
                                // uses only the assembled string from onSuccess.
                                override fun onSuccessInsideVietnam(
                                    city: ISO3166Model?,
                                    district: ISO3166Model?,
                                    ward: ISO3166Model?
                                ) {
                                }

                                override fun onSuccessOutsideVietnam(
                                    country: ISO3166Model?,
                                    state: ISO3166Model?
                                ) {
                                }

                                override fun onSuccess(fullAddress: String) {
                                    tvFullAddress.text = fullAddress
                                }

                                // A failed lookup leaves the address text empty rather than partly
                                // filled.
                                override fun onError() {
                                    tvFullAddress.text = ""
                                }
                            })
                    }
                }
            }
        }

        class BranchNameViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_branch_name
            val tvBranchName: TextView = itemView.findViewById(R.id.tvBranchName)
            fun bindData(model: CheckoutBranchNameModel) {
                // A null branch model sets null text, which shows as empty.
                tvBranchName.text = model.branchModel?.name
            }
        }

        class ProductItemViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_product
            val ivProduct: ImageView = itemView.findViewById(R.id.ivProduct)
            val ivFlashSale: ImageView = itemView.findViewById(R.id.ivFlashSale)
            val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
            val tvVariation: TextView = itemView.findViewById(R.id.tvVariation)
            val tvTotalAmount: TextView = itemView.findViewById(R.id.tvPrice)
            val tvSellingPrice: TextView = itemView.findViewById(R.id.tvSellingPrice)
            val tvSellingPriceAfterDiscount: TextView = itemView.findViewById(R.id.tvSellingPriceAfterDiscount)
            val tvSellingPriceXQuantity: TextView = itemView.findViewById(R.id.tvSellingPriceXQuantity)
            val tvQuantity: TextView = itemView.findViewById(R.id.tvQuantity)
            val tvProductConversionUnitName: TextView = itemView.findViewById(R.id.tvProductConversionUnitName)
            val tvGiftLabel: TextView = itemView.findViewById(R.id.tvGiftLabel)
            val tvPromo: TextView = itemView.findViewById(R.id.tvPromo)
            val rlRedeemGift: RelativeLayout = itemView.findViewById(R.id.rlRedeemGift)
            val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
            val constraintLayout: ConstraintLayout = itemView.findViewById(R.id.constraintLayout)
            val tvGiftQuantity: TextView = itemView.findViewById(R.id.tvGiftQuantity)

            /**
             * Fills a product row from its shoppingCartModel. The price views are set first, and
             * the gift-type checks at the end may then hide or show several of them.
             */
            fun bindData(model: CheckoutProductModel) {
                val shoppingCartModel = model.shoppingCartModel
                Glide.with(ivProduct.context)
                    .load(shoppingCartModel?.imageDTO?.fullUrl)
                    .placeholder(R.drawable.place_holder_default_image)
                    .into(ivProduct)
                tvProductName.text = shoppingCartModel?.name
                tvVariation.text = shoppingCartModel?.modelName
                // A missing total counts as 0.0, and this value is also the threshold for the
                // struck quantity price below.
                val totalPrice = shoppingCartModel?.totalAmount ?: 0.0
                tvTotalAmount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, totalPrice)
                tvSellingPrice.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, shoppingCartModel?.sellingPrice ?: 0.0)
                //Update Text STRIKE_THRU_TEXT_FLAG
                if (shoppingCartModel?.sellingPrice == shoppingCartModel?.sellingPriceAfterDiscount) {
                    tvSellingPriceAfterDiscount.visibility = View.GONE
                    tvSellingPrice.paintFlags = tvSellingPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                } else {
                    val sellingPriceAfterDiscount = shoppingCartModel?.sellingPriceAfterDiscount
                    tvSellingPriceAfterDiscount.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, sellingPriceAfterDiscount ?: 0.0)
                    tvSellingPriceAfterDiscount.visibility = View.VISIBLE
                    tvSellingPrice.paintFlags = tvSellingPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
                // The undiscounted line total is shown struck only when it exceeds totalAmount.
                // For example, 50 × 3 = 150 against a total of 120 shows a struck 150; against a
                // total of 150 it is hidden. A null quantity counts as 0, which hides it.
                val sellingPriceXQuantity = (shoppingCartModel?.sellingPrice ?: 0.0) * (shoppingCartModel?.quantity ?: 0L)
                if (sellingPriceXQuantity > totalPrice) {
                    tvSellingPriceXQuantity.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, sellingPriceXQuantity)
                    tvSellingPriceXQuantity.visibility = View.VISIBLE
                    tvSellingPriceXQuantity.paintFlags = tvSellingPriceXQuantity.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    tvSellingPriceXQuantity.visibility = View.GONE
                }
                tvQuantity.text = "x${shoppingCartModel?.quantity}"
                tvProductConversionUnitName.text = shoppingCartModel?.conversionUnitName
                val isConversionUnitName = if (shoppingCartModel?.conversionUnitName.isNullOrEmpty()) View.GONE else View.VISIBLE
                val isVariation = if (shoppingCartModel?.modelName.isNullOrEmpty()) View.GONE else View.VISIBLE
                val isFlashSale = if (shoppingCartModel?.flashSale == true) View.VISIBLE else View.GONE
                tvVariation.visibility = isVariation
                tvProductConversionUnitName.visibility = isConversionUnitName
                ivFlashSale.visibility = isFlashSale
                //Hide or Show Gift label here
                val isBuyXGetY = shoppingCartModel?.giftType == "BUY_X_GET_Y"
                tvGiftLabel.visibility = if (isBuyXGetY) View.VISIBLE else View.GONE
                if (isBuyXGetY) {
                    // Uses the first item discount whose type is BUY_X_GET_Y: a giftMethod of
                    // "FREE" shows the gifts text, any other value the promotional discount text.
                    // If no such discount exists, the label keeps whatever text it had.
                    val giftMethod = shoppingCartModel?.itemTotalDiscounts?.find { it.discountType == Constants.BuyXGetY.BUY_X_GET_Y }
                    giftMethod?.let {
                        val isFree = it.giftMethod == "FREE"
                        tvGiftLabel.text = if (isFree) tvGiftLabel.context.getString(R.string.gifts) else tvGiftLabel.context.getString(R.string.promotional_discount)
                    }
                }
                // The background is set in both branches so a recycled row does not keep the tint
                // from a gift row.
                if (isBuyXGetY) {
                    itemView.setBackgroundColor(Color.parseColor("#FFFBF4"))
                } else {
                    itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
                // Redeem-gift rows swap every price view for the gift block with its own quantity.
                // In the other branch, tvSellingPriceAfterDiscount and tvSellingPriceXQuantity are
                // not touched, so they keep the visibility set earlier in this method.
                if (Constants.RedeemGift.REDEEM_GIFT == shoppingCartModel?.giftType) {
                    setVisibility(View.VISIBLE, rlRedeemGift, tvGiftQuantity)
                    setVisibility(View.GONE, tvSellingPrice, tvPrice, tvSellingPriceAfterDiscount, tvSellingPriceXQuantity, tvQuantity)
                    tvGiftQuantity.text = "x${shoppingCartModel?.quantity}"
                    tvPromo.visibility = View.GONE
                } else {
                    setVisibility(View.GONE, rlRedeemGift, tvGiftQuantity)
                    setVisibility(View.VISIBLE, tvSellingPrice, tvPrice, tvQuantity)
                    // The promo text appears only when the item has at least one discount; its
                    // click is wired in onBindViewHolder.
                    tvPromo.visibility =
                        if (shoppingCartModel?.itemTotalDiscounts.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        class NoteViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_note
            /**
             * The context is taken once from the inflated view and is used to read the placeholder
             * string.
             */
            var context = v.context
            var tvAddNoteLabel: TextView = itemView.findViewById(R.id.tvAddNoteLabel)
            /**
             * A null or empty note shows the "add note" prompt; any other note is shown as it is.
             */
            fun bindData(model: CheckoutNoteModel) {
                model.note?.let {
                    if (it.isEmpty())
                        tvAddNoteLabel.text = context.getString(R.string.add_note)
                    else
                        tvAddNoteLabel.text = it
                } ?: run {
                    tvAddNoteLabel.text = context.getString(R.string.add_note)
                }
            }
        }

        class ShippingPlanViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_select_shipping_plan
            val groupNormal: Group = itemView.findViewById(R.id.groupNormal)
            val tvShippingMethodError: TextView = itemView.findViewById(R.id.tvShippingMethodError)
            val tvSelectShippingMethod: TextView = itemView.findViewById(R.id.tvSelectShippingMethod)
            val cslContainerDeliveryMethod: ConstraintLayout = itemView.findViewById(R.id.cslContainerDeliveryMethod)
            val tvProviderName: TextView = itemView.findViewById(R.id.tvProviderName)
            val tvProviderType: TextView = itemView.findViewById(R.id.tvProviderType)
            val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
            val vLine: View = itemView.findViewById(R.id.vLine)

            /**
             * When deliveryMethod is null, the provider views keep their previous content, and
             * only the error state below is updated.
             */
            fun bindData(data: CheckoutShippingPlanModel) {
                data.deliveryMethod?.let { deliveryMethodModel ->
                    // Update normal view
                    tvProviderName.text = deliveryMethodModel.providerName
                    deliveryMethodModel.deliveryOrders?.let { deliveryMethodOrders ->
                        if (deliveryMethodOrders.isNullOrEmpty()) {
                            tvProviderType.visibility = View.GONE
                        } else {
                            // Only the first delivery order is read. Its service name is shown as
                            // the provider type unless it equals the provider name, and its
                            // originalFee becomes the price. An empty list hides the type and
                            // leaves the price as it was.
                            if (deliveryMethodOrders[0].serviceName == deliveryMethodModel.providerName) {
                                tvProviderType.visibility = View.GONE
                            } else {
                                tvProviderType.visibility = View.VISIBLE
                                tvProviderType.text = deliveryMethodOrders[0].serviceName
                            }
                            tvPrice.text = BCNumberFormat.formatPriceWithCurrencySymbol(true,
                                deliveryMethodOrders[0].originalFee)
                        }
                    } ?: run {
                        tvProviderType.visibility = View.GONE
                    }
                }
                // Update validate view
                if (data.isError) {
                    groupNormal.visibility = View.GONE
                    tvShippingMethodError.visibility = View.VISIBLE
                } else {
                    groupNormal.visibility = View.VISIBLE
                    tvShippingMethodError.visibility = View.GONE
                }
                // A disabled container does not fire its click listener, so the shipping-plan
                // callback cannot run while the plan is in error.
                cslContainerDeliveryMethod.isEnabled = !data.isError
            }
        }

        class DiscountViewHolder(
            val v: View,
            private val checkoutListener: CheckoutListener? = null
        ) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_discount
            val fblSelectedDiscountCodes: FlexboxLayout = itemView.findViewById(R.id.fblSelectedDiscountCodes)
            val tvSelectDiscount: TextView = itemView.findViewById(R.id.tvSelectDiscount)
            /**
             * Three states: a non-empty list shows the highlight colour, the "applied" text and
             * the code chips. An empty list and a null list both show the neutral colour, the
             * "select" prompt and hide the chips.
             */
            fun bindData(discountModel: CheckoutDiscountModel) {
                itemView.setOnClickListener {
                    checkoutListener?.onSelectDiscountCode()
                }
                discountModel.selectedDiscountCodes?.let { discounts ->
                    if (discounts.isNotEmpty()) {
                        tvSelectDiscount.setTextColor(
                            ResourcesCompat.getColor(
                                tvSelectDiscount.resources,
                                R.color.color_587fff,
                                null
                            )
                        )
                        tvSelectDiscount.text = tvSelectDiscount.context.getString(R.string.applied_discount_codes)
                        fblSelectedDiscountCodes.visibility = View.VISIBLE
                        // The Elvis fallback is only a type guard here, since this branch already
                        // knows the list is non-null and non-empty.
                        renderSelectedDiscountCodes(discountModel.selectedDiscountCodes ?: arrayListOf())
                    }else{
                        tvSelectDiscount.setTextColor(
                            ResourcesCompat.getColor(
                                tvSelectDiscount.resources,
                                R.color.color_text_cancel,
                                null
                            )
                        )
                        tvSelectDiscount.text = tvSelectDiscount.context.getString(R.string.select_discount_code)
                        fblSelectedDiscountCodes.visibility = View.GONE
                    }
                } ?: run {
                    tvSelectDiscount.setTextColor(
                        ResourcesCompat.getColor(
                            tvSelectDiscount.resources,
                            R.color.color_text_cancel,
                            null
                        )
                    )
                    tvSelectDiscount.text = tvSelectDiscount.context.getString(R.string.select_discount_code)
                    fblSelectedDiscountCodes.visibility = View.GONE
                }
            }

            /**
             * Rebuilds the chip row from scratch. removeAllViews runs first so rebinding does not
             * add duplicate chips, and then one chip is inflated for each coupon.
             */
            private fun renderSelectedDiscountCodes(selectedDiscountCodes: ArrayList<StoreCouponModel>) {
                fblSelectedDiscountCodes.removeAllViews()
                selectedDiscountCodes.forEach { discount ->
                    val view = LayoutInflater.from(fblSelectedDiscountCodes.context).inflate(R.layout.item_selected_discount_code, fblSelectedDiscountCodes, false)
                    val tvDiscountCode = view.findViewById<TextView>(R.id.tvDiscountCode)
                    val llContainer = view.findViewById<LinearLayout>(R.id.llContainer)
                    val rlDelete = view.findViewById<RelativeLayout>(R.id.rlDelete)
                    // The coupon type picks one colour for both the text and the tinted chip
                    // background: "PERCENTAGE", "FIXED_AMOUNT", and any other type, including
                    // null, uses the third colour.
                    when (discount.couponType) {
                        "PERCENTAGE" -> {
                            tvDiscountCode.setTextColor(ResourcesCompat.getColor(tvDiscountCode.resources, R.color.color_ff2447, null))
                            llContainer.background.setColorFilter(ResourcesCompat.getColor(llContainer.resources, R.color.color_ff2447, null), PorterDuff.Mode.SRC_ATOP)
                        }
                        "FIXED_AMOUNT" -> {
                            tvDiscountCode.setTextColor(ResourcesCompat.getColor(tvDiscountCode.resources, R.color.color_ff7d05, null))
                            llContainer.background.setColorFilter(ResourcesCompat.getColor(llContainer.resources, R.color.color_ff7d05, null), PorterDuff.Mode.SRC_ATOP)
                        }
                        else -> {
                            tvDiscountCode.setTextColor(ResourcesCompat.getColor(tvDiscountCode.resources, R.color.color_29b0e0, null))
                            llContainer.background.setColorFilter(ResourcesCompat.getColor(llContainer.resources, R.color.color_29b0e0, null), PorterDuff.Mode.SRC_ATOP)
                        }
                    }
                    tvDiscountCode.text = discount.couponCode
                    // The coupon is stored in the delete button's tag, so the click handler reads
                    // it back from the clicked view instead of capturing the loop variable.
                    rlDelete.tag = discount
                    rlDelete.setOnClickListener {
                        // Handle Click Event
                        val discountCode = it.tag as StoreCouponModel
                        checkoutListener?.onDeleteDiscountCode(discountCode)
                    }
                    fblSelectedDiscountCodes.addView(view)
                }
            }
        }

        class UsePointViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_use_point
            /**
             * Holds the last model bound to this holder.
             */
            var model: CheckoutUsePointModel? = null
            val tvPointUseError: TextView = itemView.findViewById(R.id.tvPointUseError)
            val tvPointAvailable: TextView = itemView.findViewById(R.id.tvPointAvailable)
            val tvPointUseRightLabel: TextView = itemView.findViewById(R.id.tvPointUseRightLabel)
            val ivTooltip: ImageView = itemView.findViewById(R.id.ivTooltip)
            fun bindingViewWithCheckoutUsePointModel(model: CheckoutUsePointModel) {
                this.model = model
                if (model.isError)
                    tvPointUseError.visibility = View.VISIBLE
                else
                    tvPointUseError.visibility = View.GONE
                // The point count is passed as a string argument into the points_use format
                // resource.
                tvPointAvailable.text = itemView.context.getString(R.string.points_use, "${model.usePoint}")
            }
        }

        class SelectPaymentMethodViewHolder(val v: View, private val checkoutListener: CheckoutListener? = null) :
            CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_select_payment_method
            /**
             * The !! makes construction throw if the inflated layout lacks either view.
             */
            val tvPaymentMethod = v.findViewById<TextView>(R.id.tvPaymentMethod)!!
            val tvErrorPaymentMethod = v.findViewById<TextView>(R.id.tvErrorPaymentMethod)!!
            fun bindData(data: CheckoutPaymentMethodModel) {
                itemView.setOnClickListener {
                    checkoutListener?.onSelectPaymentMethod()
                }
                // When no payment method is available, the method text gives way to an error
                // message; otherwise the error is hidden.
                if (data.isNoPaymentMethodAvailable()) {
                    tvPaymentMethod.visibility = View.GONE
                    tvErrorPaymentMethod.visibility = View.VISIBLE
                    tvErrorPaymentMethod.text = tvErrorPaymentMethod.context.getString(R.string.error_no_payment_methods_available)
                } else {
                    tvErrorPaymentMethod.visibility = View.GONE
                    tvPaymentMethod.visibility = View.VISIBLE
                }
                // The method text is set even when hidden, using the selected method, which may be
                // null.
                tvPaymentMethod.text = StringUtils.renderPaymentMethod(data.selectedPaymentMethod?.paymentMethod, tvPaymentMethod.context)
            }
        }

        class OrderSummaryViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_order_summary
            val tvDiscountLabel: TextView = itemView.findViewById(R.id.tvDiscountLabel)
            val tvSubTotalValue: TextView = itemView.findViewById(R.id.tvSubTotalValue)
            val tvDiscountValue: TextView = itemView.findViewById(R.id.tvDiscountValue)
            val tvVatValue: TextView = itemView.findViewById(R.id.tvVatValue)
            val tvTotalValue: TextView = itemView.findViewById(R.id.tvTotalValue)
            val tvShippingFeeValue: TextView = itemView.findViewById(R.id.tvShippingFeeValue)
            val tvFreeShippingPromotion: TextView = itemView.findViewById(R.id.tvFreeShippingPromotion)
            val rvDiscount: RecyclerView = itemView.findViewById(R.id.rvDiscount)
            val tvSubTotalLabel: TextView = itemView.findViewById(R.id.tvSubTotalLabel)

            val tvDebtLabel: TextView = itemView.findViewById(R.id.tvDebtLabel)
            val tvDebtValue: TextView = itemView.findViewById(R.id.tvDebtValue)
            val tvErrorDebt: TextView = itemView.findViewById(R.id.tvErrorDebt)

            /**
             * Writes each money field through the same currency formatter. The discount list, debt
             * row and debt error are then updated from the same model.
             */
            fun bindData(model: CheckoutOrderSummaryModel) {
                this.tvSubTotalValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.subtotal)
                tvSubTotalLabel.text = tvSubTotalLabel.context.getString(R.string.order_summary_subtotal_1, "${model.quantity}")
                // The quantity inside the subtotal label is highlighted in bold black. For a
                // quantity of 3, the text "3" is highlighted.
                tvSubTotalLabel.highlightSubTexts(arrayOf("${model.quantity}"), highlightColor = Color.BLACK, typeface = ResourcesCompat.getFont(tvSubTotalLabel.context, R.font.nunito_bold))
                tvDiscountValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.totalDiscount)
                tvVatValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.vat)
                tvTotalValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.totalAmount)
                tvShippingFeeValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, model.shippingFee)
                tvFreeShippingPromotion.visibility =
                    if (model.discountFreeShippingList.isNullOrEmpty()) View.GONE else View.VISIBLE
                // The discount breakdown shows only while the model is expanded and has at least
                // one discount line.
                rvDiscount.visibility =
                    if (model.isPromotionExpanded && !model.discountList.isNullOrEmpty()) View.VISIBLE else View.GONE
                // A new LinearLayoutManager is attached on every bind.
                rvDiscount.layoutManager = LinearLayoutManager(rvDiscount.context, RecyclerView.VERTICAL, false)
                (rvDiscount.adapter as? DiscountAdapter)?.let {
                    val newData = model.discountList ?: arrayListOf()
                    it.data.clear()
                    it.data.addAll(newData)
                } ?: run {
                    val newData = model.discountList ?: arrayListOf()
                    // Copy so the adapter does not share the model's list
                    val adapter = DiscountAdapter(newData.toMutableList())
                    rvDiscount.adapter = adapter
                }
                // A null total discount counts as zero. The arrow icon shows only for a non-zero
                // discount, but the label click that toggles expansion is attached in both cases.
                val hasDiscount = (model.totalDiscount ?: 0.0) != 0.0
                if (hasDiscount) {
                    tvDiscountLabel.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_arrow_587fff, 0)
                } else {
                    tvDiscountLabel.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0)
                }

                // A null debt counts as zero, and a zero debt hides both the debt label and its
                // value.
                val debt = model.debt ?: 0.0
                if (debt != 0.0) {
                    tvDebtLabel.visibility = View.VISIBLE
                    tvDebtValue.visibility = View.VISIBLE
                    tvDebtValue.text = BCNumberFormat.formatPriceWithCurrencySymbol(true, debt)
                } else {
                    tvDebtLabel.visibility = View.GONE
                    tvDebtValue.visibility = View.GONE
                }

                checkErrorDebt(model)
            }

            /**
             * Makes the error visible first, then hides it again when no validation type, or an
             * unmatched one, is present. Overdue debt passes the validation amount, with null as
             * 0.0.
             */
            fun checkErrorDebt(model: CheckoutOrderSummaryModel) {
                tvErrorDebt.visibility = View.VISIBLE
                when (model.errorDebtValidation?.type) {
                    DebtValidation.OVERDUE_DEBT -> showErrorOverdueDebt(model.errorDebtValidation?.amount ?: 0.0)
                    DebtValidation.EXCEED_DEBT -> showErrorExceedDebt()
                    DebtValidation.BOTH -> showErrorOverdueDebtAndExceedDebt()
                    else -> this.tvErrorDebt.visibility = View.GONE
                }
            }

            fun showErrorOverdueDebt(debt: Double) {
                val totalDebt = BCNumberFormat.formatPriceWithCurrencySymbol(true, debt)
                this.tvErrorDebt.text = itemView.context.getString(R.string.error_overdue_debt, totalDebt)
                // The formatted amount inside the overdue message is shown in bold.
                tvErrorDebt.highlightSubTexts(subTexts = arrayOf(totalDebt), typeface = Typeface.DEFAULT_BOLD)
            }

            fun showErrorExceedDebt() {
                this.tvErrorDebt.text = itemView.context.getString(R.string.error_exeed_debt)
            }

            fun showErrorOverdueDebtAndExceedDebt() {
                this.tvErrorDebt.text = itemView.context.getString(R.string.error_overdue_debt_and_exeed_debt)
            }
        }

        class BillingInfoViewHolder(val v: View) : CheckoutViewHolder(v) {
            val layoutId = R.layout.item_checkout_invoice_info
            val tvInvoiceInfo: TextView = itemView.findViewById(R.id.tvBillingInfo)
            val cbxInvoiceRequire: CheckBox = itemView.findViewById(R.id.cbxBillingRequire)
            val llPersonalInvoiceInfo: LinearLayout = itemView.findViewById(R.id.llPersonalBillingInfo)
            val llCompanyInvoiceInfo: LinearLayout = itemView.findViewById(R.id.llCompanyBillingInfo)
            val llNoInvoice: LinearLayout = itemView.findViewById(R.id.llNoBilling)
            val llTaxCodeContainer: LinearLayout = itemView.findViewById(R.id.llTaxCodeContainer)
            val llInfo: LinearLayout = itemView.findViewById(R.id.llInfo)

            val tvInvoiceInfoName: TextView = itemView.findViewById(R.id.tvBillingName)
            val tvInvoiceInfoAddress: TextView = itemView.findViewById(R.id.tvBillingInfoAddress)
            val tvBilingBuyerEmail: TextView = itemView.findViewById(R.id.tvBillingInfoEmail)
            val tvTaxCode: TextView = itemView.findViewById(R.id.tvCompanyTaxCode)
            val tvIconNoInvoiceInfo: TextView = itemView.findViewById(R.id.tvIconNoBillingInfo)
            val tvIconInvoiceInfo: TextView = itemView.findViewById(R.id.tvIconBillingInfo)
            val tvCompanyIconInvoiceInfo: TextView = itemView.findViewById(R.id.tvCompanyIconBillingInfo)
            val tvCompanyBuyerName: TextView = itemView.findViewById(R.id.tvCompanyBuyerName)

            fun isCheckboxChecked() = cbxInvoiceRequire.isChecked

            /**
             * Whether buyerName is null decides between showing stored details and the empty
             * state. PERSONAL shows the personal panel with buyerName. Any other type shows the
             * company panel, with companyName in the main name view, buyerName in the second name
             * view, and the tax code.
             */
            fun bindData(model: BillingInfoModel) {
                if (model.buyerName != null) {
                    llInfo.visibility = View.VISIBLE
                    llNoInvoice.visibility = View.GONE
                    if (model.billingType == BillingInfoModel.BillingType.PERSONAL) {
                        llPersonalInvoiceInfo.visibility = View.VISIBLE
                        llCompanyInvoiceInfo.visibility = View.GONE
                        llTaxCodeContainer.visibility = View.GONE
                        tvInvoiceInfoName.text = model.buyerName
                        tvCompanyBuyerName.visibility = View.GONE
                    } else {
                        llCompanyInvoiceInfo.visibility = View.VISIBLE
                        llTaxCodeContainer.visibility = View.VISIBLE
                        llPersonalInvoiceInfo.visibility = View.GONE
                        tvTaxCode.text = model.buyerTaxIdentificationNumber
                        tvCompanyBuyerName.text = model.buyerName
                        tvInvoiceInfoName.text = model.companyName
                        tvInvoiceInfoName.visibility = View.VISIBLE
                        tvCompanyBuyerName.visibility = View.VISIBLE
                    }
                    // Address and email are filled for both billing types.
                    tvInvoiceInfoAddress.text = model.buyerAddress
                    tvBilingBuyerEmail.text = model.buyerEmail
                } else {
                    llInfo.visibility = View.GONE
                    // With no buyer details, the "no invoice" panel follows the checkbox. Nothing
                    // in this holder sets the checkbox, so it keeps whatever state it already had.
                    if (cbxInvoiceRequire.isChecked) {
                        llNoInvoice.visibility = View.VISIBLE
                    } else {
                        llNoInvoice.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Applies one visibility value to any number of views; the product holder uses it to
         * switch price and gift views together.
         */
        fun setVisibility(visibility: Int, vararg views: View) {
            views.forEach {
                it.visibility = visibility
            }
        }
    }

    /**
     * Implemented by the screen hosting the adapter. The holders call it directly for address
     * selection, payment method selection, opening discount codes and deleting a chosen code.
     */
    interface CheckoutListener {
        fun onSelectDeliveryAddress()
        fun onSelectPaymentMethod()
        fun onSelectDiscountCode()
        fun onDeleteDiscountCode(discountCode: StoreCouponModel)
    }
}
