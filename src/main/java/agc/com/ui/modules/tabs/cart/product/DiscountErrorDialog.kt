package agc.com.ui.modules.tabs.cart.product

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.modules.tabs.cart.product.adapter.DiscountErrorAdapter
import agc.com.ui.modules.tabs.cart.product.model.CheckoutErrorResponse

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which discounts checkout refused (per promotion type, coupons one by one). OK closes it and
 * runs onConfirm, which lets the caller drop the refused discounts and price again.
 */
class DiscountErrorDialog(
    private val errorParams: ArrayList<CheckoutErrorResponse.Params.PromoError>,
    private val onConfirm: (() -> Unit)?
) : DialogFragment() {

    // Used by the framework when it rebuilds the dialog; the action is gone then, so it closes itself.
    constructor() : this(arrayListOf(), null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_discount_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (onConfirm == null) {
            dismiss()
            return
        }
        view.findViewById<RecyclerView>(R.id.rvDiscountErrors).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = DiscountErrorAdapter(errorParams)
        }
        view.findViewById<View>(R.id.tvDiscountErrorOk).apply {
            GoSellApplication.getInstance().mobileThemeConfig?.let { setBackgroundColor(it.colorPrimaryInt) }
            setOnClickListener {
                dismiss()
                onConfirm()
            }
        }
    }
}
