/*
 * Shows the details of one discount code in a bottom sheet: its name, code, dates, discount type,
 * usage limit and the conditions attached to it. The sheet holds a discount id, which
 * setDiscountId sets or saved state restores, and initView sends that id to
 * DiscountCodeDetailViewModel after attaching two observers. One observer switches between a
 * progress bar and the scrolling content. The other reads the first discount of the returned
 * promotion and fills each text view or list from its fields and its conditions. Any field the
 * data does not address keeps whatever the layout or an earlier render set.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion

import agc.com.R
import agc.com.databinding.BottomSheetDiscountCodeDetailBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.ui.modules.tabs.cart.promotion.adapter.PromotionDetailConditionAdapter
import agc.com.ui.widget.ListDividerItemDecoration
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import agc.com.utils.StringUtils

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

/**
 * Two pieces of state feed the request and the rendering: discountId and productType. The view
 * model is created in initView, so it is only available after onViewCreated has run.
 */
class DiscountCodeDetailBottomSheet : BaseBottomSheetDialogFragmentV2<BottomSheetDiscountCodeDetailBinding>() {
    private lateinit var viewModel: DiscountCodeDetailViewModel

    /**
     * -1 means no id has been set. A fragment shown without calling setDiscountId still requests
     * detail with -1.
     */
    private var discountId: Long = -1
    /**
     * Compared only against "PRODUCT" and "SERVICE" in the branch and apply-to conditions. Nothing
     * in this class assigns it after this initializer.
     */
    private var productType: String = "PRODUCT"

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): BottomSheetDiscountCodeDetailBinding {
        return BottomSheetDiscountCodeDetailBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The current field value is the fallback, so an id set through setDiscountId survives
        // when the bundle has no "discount_id" key. This must run before initView, because
        // initView sends the request with whatever id is held at that point.
        savedInstanceState?.let { discountId = it.getLong("discount_id", discountId) }
        initView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that onViewCreated reads back. Without it, a recreated sheet would request
        // detail for -1.
        outState.putLong("discount_id", discountId)
    }

    private fun initView() {
        // Scoped to this fragment, so the view model and its LiveData live as long as the sheet
        // does.
        viewModel = ViewModelProvider(this)[DiscountCodeDetailViewModel::class.java]
        binding.tvClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Each event is read once through contentIfNotHandled. Only true shows the spinner. Both
        // false and null hide it.
        viewModel.liveDataLoadingEvent.observe(this, { event ->
            if (!event.isHasBeenHandled) {
                if (event.contentIfNotHandled == true) {
                    showLoading()
                } else {
                    // Hiding is deferred by 100 ms on the main thread, while showing is immediate.
                    // A hide followed quickly by a show can still run its delayed hide after the
                    // show.
                    Handler(Looper.getMainLooper()).postDelayed({
                        hideLoading()
                    }, 100)
                }
            }
        })
        viewModel.liveDataPromotionDetail.observe(this, { event ->
            if (!event.isHasBeenHandled) {
                // An empty discounts list renders nothing at all. With several discounts, only the
                // first is shown, while the name comes from the promotion itself.
                event.contentIfNotHandled?.let { item ->
                    if (item.discounts.isNotEmpty()) {
                        item.discounts.first().let {
                            binding.tvName.text = item.name
                            binding.tvDiscountCode.text = it.couponCode
                            val dateFormat = getString(R.string.products_ordered_detail_format_date)
                            // With a null activeDate the date view is left untouched, even when
                            // expiredDate is present.
                            if (it.activeDate != null) {
                                val activeDate = DateHelper.getDateFromStringDateUTC(it.activeDate)
                                val expiredDate =
                                    DateHelper.getDateFromStringDateUTC(it.expiredDate)
                                // When checkNoExpiredDate reports no end date, only the start is
                                // shown. Otherwise both dates go into date_range_format. Both use
                                // the same date format string.
                                if (DateHelper.checkNoExpiredDate(activeDate, expiredDate)) {
                                    binding.tvActiveDate.text =
                                        DateHelper.formatDateFromDate(activeDate, dateFormat)
                                } else {
                                    binding.tvActiveDate.text =
                                        binding.tvActiveDate.context.getString(
                                            R.string.date_range_format,
                                            DateHelper.formatDateFromDate(
                                                activeDate,
                                                dateFormat
                                            ),
                                            DateHelper.formatDateFromDate(
                                                expiredDate,
                                                dateFormat
                                            )
                                        )
                                }
                            }
                            when {
                                // Only these three coupon types set tvTypeOfDiscount. Any other
                                // type, or FREE_SHIPPING with no providers, leaves the previous
                                // text in place.
                                it.couponType == "FIXED_AMOUNT" -> {
                                    binding.tvTypeOfDiscount.text = getString(
                                        R.string.condition_fix_amount_content,
                                        BCNumberFormat.formatPriceWithCurrencySymbol(
                                            false,
                                            if (TextUtils.isEmpty(it.couponValue)) 0.0 else it.couponValue.toDouble()
                                        )
                                    )
                                }
                                it.couponType == "PERCENTAGE" -> {
                                    binding.tvTypeOfDiscount.text =
                                        getString(R.string.condition_percentage_content, it.couponValue)
                                }
                                it.couponType == "FREE_SHIPPING" && !TextUtils.isEmpty(it.freeShippingProviders) -> {
                                    // dropLastWhile strips only trailing empty entries. For
                                    // example, "A,B," becomes ["A","B"], but "A,,B" keeps its
                                    // middle empty entry.
                                    val shippingProvider = it.freeShippingProviders.split(",")
                                        .dropLastWhile { it.isEmpty() }.toTypedArray()
                                    val providerName = StringBuilder()
                                    var maximumDiscount = ""
                                    // Every provider name is localized, and a ", " separator
                                    // follows all but the last. For example, ["A","B"] gives
                                    // "nameA, nameB".
                                    for (i in shippingProvider.indices) {
                                        val s = shippingProvider[i]
                                        if (i == shippingProvider.size - 1) {
                                            providerName.append(
                                                StringUtils.getProviderNameLocalized(
                                                    context,
                                                    s
                                                )
                                            )
                                        } else {
                                            providerName.append(
                                                StringUtils.getProviderNameLocalized(
                                                    context,
                                                    s
                                                )
                                            )
                                            providerName.append(", ")
                                        }
                                    }
                                    // The maximum-discount line is added after a newline only when
                                    // couponValue has text. Here couponValue acts as a cap rather
                                    // than the discount itself.
                                    if (!TextUtils.isEmpty(it.couponValue)) {
                                        maximumDiscount = "\n${
                                            getString(
                                                R.string.maximum_discount_amount_full,
                                                BCNumberFormat.formatPriceWithCurrencySymbol(
                                                    false,
                                                    it.couponValue.toDouble()
                                                )
                                            )
                                        }"
                                    }
                                    binding.tvTypeOfDiscount.text =
                                        "${getString(R.string.type_of_discount_free_shipping, providerName)}$maximumDiscount"
                                }
                            }
                            // The first two branches cover both flags false and both true, so the
                            // third branch is reached only with limited usage on and limit-to-one
                            // off. The else branch is then limit-to-one only.
                            binding.tvUsageLimit.text = when {
                                !it.couponLimitedUsage && !it.couponLimitToOne -> "-"
                                // trimIndent removes the shared leading indentation and the first
                                // and last blank lines. The result is the total-usage sentence and
                                // the one-per-customer sentence, separated by a newline.
                                it.couponLimitedUsage && it.couponLimitToOne -> """
                                        ${getString(R.string.coupon_limited_usage, it.couponTotal.toString())}
                                        ${getString(R.string.coupon_limited_usage_to_one)}
                                        """.trimIndent()
                                !it.couponLimitToOne -> getString(
                                    R.string.coupon_limited_usage,
                                    it.couponTotal.toString()
                                )
                                else -> getString(R.string.coupon_limited_usage_to_one)
                            }
                            // Conditions are applied in list order. A second condition of the same
                            // type overwrites the text or list set by the first, and unknown
                            // condition types are skipped.
                            it.conditions.forEach { condition ->
                                when (condition.conditionType) {
                                    "MINIMUM_REQUIREMENTS" -> {
                                        when (condition.conditionOption) {
                                            "MIN_REQUIREMENTS_QUANTITY_OF_ITEMS" -> {
                                                if (condition.values.isNotEmpty()) {
                                                    // Only the first value of a quantity condition is
                                                    // used, inserted as-is into the string.
                                                    condition.values.first().conditionValue.let { value ->
                                                        binding.tvMinimumRequirement.text =
                                                            getString(
                                                                R.string.minimum_requirement_quantity,
                                                                value
                                                            )
                                                    }
                                                }
                                            }
                                            "MIN_REQUIREMENTS_PURCHASE_AMOUNT" -> {
                                                if (condition.values.isNotEmpty()) {
                                                    // A null or empty purchase amount is shown as a
                                                    // formatted 0.0 rather than being left blank.
                                                    condition.values.first().conditionValue.let { value ->
                                                        binding.tvMinimumRequirement.text =
                                                            getString(
                                                                R.string.minimum_requirement_purchase,
                                                                if (!value.isNullOrEmpty()) BCNumberFormat.formatPriceWithCurrencySymbol(
                                                                    false, value.toDouble()
                                                                ) else BCNumberFormat.formatPriceWithCurrencySymbol(
                                                                    false, 0.0
                                                                )
                                                            )
                                                    }
                                                }
                                            }
                                            "MIN_REQUIREMENTS_NONE" -> {
                                                binding.tvMinimumRequirement.text =
                                                    getString(R.string.minimum_requirement_none)
                                            }
                                        }
                                    }
                                    "PAYMENT_METHOD" -> {
                                        if (condition.values.isNotEmpty()) {
                                            // Every value of the condition is passed, in order, so
                                            // each payment method becomes one line.
                                            val listPaymentMethods =
                                                condition.values.map { it.conditionValue }
                                            renderPaymentMethods(listPaymentMethods)
                                        }
                                    }
                                    "APPLIES_TO_BRANCH" -> {
                                        // The text line and the branch list are mutually
                                        // exclusive. Exactly one of them is made visible, except
                                        // that for SERVICE the all-branches case hides both.
                                        if (condition.conditionOption == "APPLIES_TO_BRANCH_ALL_BRANCHES") {
                                            // Chỉ hiển thị với promotion type là product, nếu là service thì ko hiện
                                            binding.tvApplicableBranch.visibility =
                                                if (productType == "PRODUCT") View.VISIBLE else View.GONE
                                            binding.rlvApplicableBranch.visibility = View.GONE
                                        } else {
                                            binding.tvApplicableBranch.visibility = View.GONE
                                            binding.rlvApplicableBranch.visibility = View.VISIBLE

                                            // A new adapter and divider decoration are built for
                                            // each such condition. Calling addItemDecoration again
                                            // adds another decoration rather than replacing the
                                            // existing one.
                                            val conditionAdapter =
                                                PromotionDetailConditionAdapter()
                                            val decoration =
                                                ListDividerItemDecoration(
                                                    context,
                                                    R.drawable.line_devider_grey
                                                )
                                            // Takes a dimension resource id. The decoration
                                            // resolves it, so a raw pixel value passed here would
                                            // be read as a resource id.
                                            decoration.setHorizontalPadding(R.dimen.beefriend_bottom_button_spacing)

                                            binding.rlvApplicableBranch.setTotalLinesVisible(5)
                                            binding.rlvApplicableBranch.addItemDecoration(
                                                decoration
                                            )
                                            binding.rlvApplicableBranch.adapter =
                                                conditionAdapter
                                            // The whole values list is handed to the adapter,
                                            // unlike the minimum-requirement branch, which reads
                                            // only the first value.
                                            conditionAdapter.updateData(condition.values)
                                        }
                                    }
                                    "APPLIES_TO" -> {
                                        if (condition.conditionOption == "APPLIES_TO_ENTIRE_ORDER") {
                                            // For products, the layout's default text for
                                            // tvApplyTo stays. Only services swap in the
                                            // entire_order_service string before the view is
                                            // shown.
                                            if (productType == "SERVICE") {
                                                binding.tvApplyTo.setText(R.string.entire_order_service)
                                            }
                                            binding.tvApplyTo.visibility = View.VISIBLE
                                            binding.rlvApplyTo.visibility = View.GONE
                                        } else {
                                            binding.tvApplyTo.visibility = View.GONE
                                            binding.rlvApplyTo.visibility = View.VISIBLE

                                            val conditionAdapter =
                                                PromotionDetailConditionAdapter()
                                            val decoration =
                                                ListDividerItemDecoration(
                                                    context,
                                                    R.drawable.line_devider_grey
                                                )
                                            decoration.setHorizontalPadding(R.dimen.beefriend_bottom_button_spacing)

                                            binding.rlvApplyTo.setTotalLinesVisible(5)
                                            binding.rlvApplyTo.addItemDecoration(decoration)
                                            binding.rlvApplyTo.adapter = conditionAdapter
                                            conditionAdapter.updateData(condition.values)
                                        }
                                    }
                                    "PLATFORMS" -> {
                                        // Uses conditionOption, not values, as the source of the
                                        // platform text.
                                        binding.tvPlatform.text = AppUtils.parsePlatformString(binding.tvPlatform.context, condition.conditionOption)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
        // The request runs at the end of initView, so both observers are already attached;
        // discountId is still -1 unless setDiscountId was called before the view was created
        // or the value was restored from saved state.
        viewModel.getPromotionDetail(discountId)
    }

    /**
     * Builds one bullet line per method, joined by newlines. For example, ["A","B"] gives "•
     * nameA\n• nameB". An empty list would clear the view, but the caller only passes a non-empty
     * list.
     */
    private fun renderPaymentMethods(paymentMethods: List<String>) {
        var paymentMethodText = ""
        // The first entry has no leading newline because the accumulated text is still empty. Each
        // later entry is appended after a newline.
        paymentMethods.forEach { method ->
            paymentMethodText =
                if (paymentMethodText.isEmpty())
                    "\u2022 ${StringUtils.renderPaymentMethod(method, context)}"
                else
                    "$paymentMethodText\n\u2022 ${StringUtils.renderPaymentMethod(
                        method,
                        context
                    )}"
        }
        binding.tvPaymentMethods.text = paymentMethodText
    }

    private fun showLoading() {
        binding.pbLoadingMore.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's space in the layout, so the sheet does
        // not collapse while the spinner is showing.
        binding.nsvContainer.visibility = View.INVISIBLE
    }

    private fun hideLoading() {
        binding.pbLoadingMore.visibility = View.GONE
        // Reverses showLoading exactly. It runs only through the delayed post in the loading
        // observer.
        binding.nsvContainer.visibility = View.VISIBLE
    }

    /**
     * Only stores the id and starts no request. It takes effect only if called before
     * onViewCreated, where initView reads the id.
     */
    fun setDiscountId(discountId: Long) {
        this.discountId = discountId
    }

    /**
     * Supplies the dialog style resource used for the sheet's window.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme
}
