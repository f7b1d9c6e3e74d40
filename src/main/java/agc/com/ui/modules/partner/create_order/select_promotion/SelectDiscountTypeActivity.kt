/*
 * Lets the user review and edit the discount codes applied to an order, then hands the final list
 * back to the caller. Codes, cart items and a partner customer arrive as Gson JSON string extras,
 * along with plain shipping, payment and platform strings. initView parses these before it builds
 * the action bar and code chips, because rendering reads appliedDiscountCodes. Tapping the select
 * label opens CheckoutSelectDiscountCodeActivity with request code 1001 and the current state, and
 * its result replaces the list. Deleting a chip edits the list in place, and back always returns
 * the list as DISCOUNT_CODES JSON with RESULT_OK.
 */
package agc.com.ui.modules.partner.create_order.select_promotion

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion.CheckoutSelectDiscountCodeActivity
import agc.com.ui.modules.tabs.cart.product.model.OrderInfo
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SelectDiscountTypeActivity : BaseActivity() {

    private lateinit var mTvActionBarTitle: TextView
    private lateinit var mRlActionBarBack: RelativeLayout
    lateinit var actionBar: ActionBarBasic

    /**
     * Working selection: chip deletes shrink it, a 1001 result replaces it, and onBackPressed
     * returns it.
     */
    private var appliedDiscountCodes = ArrayList<StoreCouponModel>()
    private var shoppingCartItems = ArrayList<OrderInfo>()
    private var customerFromPartner: CustomerProfileListModel? = null
    private var isFromPartner = false

    private lateinit var tvSelectDiscount: TextView
    /**
     * A separate copy taken right after parsing, so later deletes from appliedDiscountCodes do not
     * change it.
     */
    private var originalAppliedDiscountCodes: ArrayList<StoreCouponModel> = ArrayList()

    private var shippingProvider: String? = null
    private var paymentMethod: String? = null
    private var platform: String = ""
    /**
     * The status bar turns white only when the application has a mobile theme config; otherwise it
     * is left as it is.
     */
    override fun applyShopThemeMobileConfigs() {
        GoSellApplication.getInstance().mobileThemeConfig?.let {
            window.statusBarColor = ResourcesCompat.getColor(resources, R.color.colorWhite, null)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_create_order_partner_promotion
    }

    override fun initView() {
        // A missing or malformed DISCOUNT_CODES extra makes this throw; the exception is swallowed
        // and the list stays empty.
        try {
            val listDiscountCode = object : TypeToken<ArrayList<StoreCouponModel>>() {}.type
            val appliedDiscountCodesStr = intent?.getStringExtra("DISCOUNT_CODES")
            appliedDiscountCodes.addAll(Gson().fromJson(appliedDiscountCodesStr, listDiscountCode))
        } catch (e: Exception) {
        }
        try {
            val listCartItemType = object : TypeToken<ArrayList<OrderInfo>>() {}.type
            val selectedCheckoutProductStr = intent?.getStringExtra("CART_ITEM")
            shoppingCartItems.addAll(Gson().fromJson(selectedCheckoutProductStr, listCartItemType))
        } catch (e: Exception) {
        }
        // These may be null when the extra is absent, and they are forwarded unchanged to the next
        // screen.
        shippingProvider = intent.getStringExtra("SHIPPING_PROVIDER")
        paymentMethod = intent.getStringExtra("PAYMENT_METHOD")
        originalAppliedDiscountCodes = ArrayList(appliedDiscountCodes)
        // Unlike shipping and payment, platform falls back to an empty string, so it is never
        // null.
        platform = intent.getStringExtra("PLATFORM") ?: ""
        isFromPartner = intent.getBooleanExtra("IS_FROM_PARTNER", false)
        try {
            val customerFromPartnerStr = intent.getStringExtra("CUSTOMER_FROM_PARTNER")
            // A missing or empty customer extra leaves customerFromPartner null, and no customer
            // is then forwarded.
            if (!customerFromPartnerStr.isNullOrEmpty())  {
                customerFromPartner =
                    Gson().fromJson(customerFromPartnerStr, CustomerProfileListModel::class.java)
            }
        } catch (e: Exception) {
        }
        // These must run after the extras are parsed, since initDiscountCode renders chips and
        // picks its label from appliedDiscountCodes.
        initActionBar()
        initDiscountCode()
    }

    //***************************************
// INIT ACTION BAR
//***************************************
    fun initActionBar() {
        actionBar = findViewById(R.id.actionBar)
        mTvActionBarTitle =
            findViewById(R.id.activity_menu_collection_product_action_bar_basic_title)
        mRlActionBarBack = findViewById(R.id.activity_menu_collection_product_action_bar_basic_back)

        //config image back
        val imgBack =
            findViewById<ImageView>(R.id.action_bar_basic_img_back)
        imgBack.setColorFilter(
            ContextCompat.getColor(
                imgBack.context,
                R.color.colorBlack
            ), android.graphics.PorterDuff.Mode.MULTIPLY
        )
        // ImageView.setColorFilter replaces the filter set just above, so this SRC_IN tint is the
        // one that shows and draws the arrow solid black.
        imgBack.setColorFilter(
            ContextCompat.getColor(
                imgBack.context,
                R.color.colorBlack
            ), PorterDuff.Mode.SRC_IN
        )
        // Routing the arrow through onBackPressed means the result intent is set on this path too.
        mRlActionBarBack.setOnClickListener { onBackPressed() }
        //set title
        mTvActionBarTitle.text = getString(R.string.general_promotion)
        mTvActionBarTitle.setTextColor(Color.parseColor("#000000"))
        mTvActionBarTitle.gravity = Gravity.CENTER


        //set BG ActionBar
        actionBar.setBackgroundColor(
            ResourcesCompat.getColor(
                resources, R.color
                    .colorWhite, null
            )
        )
    }


    /**
     * The label reads "applied" when at least one code is present and "select" when the list is
     * empty.
     */
    private fun initDiscountCode() {
        renderSelectedDiscountCodes()
        tvSelectDiscount = findViewById(R.id.tvSelectDiscount)
        tvSelectDiscount.text =
            getString(if (appliedDiscountCodes.isNotEmpty()) R.string.applied_discount_codes else R.string.select_discount_code)
        // Every tap sends the current list, so the picker starts from any deletions made here.
        // IS_FROM_PARTNER is always sent as true, whatever this screen received. The customer is
        // added only when one was parsed.
        tvSelectDiscount.setOnClickListener {
            val intent = Intent(this, CheckoutSelectDiscountCodeActivity::class.java)
            intent.putExtra("CART_ITEM", Gson().toJson(shoppingCartItems))
            intent.putExtra("DISCOUNT_CODES", Gson().toJson(appliedDiscountCodes))
            intent.putExtra("PAYMENT_METHOD", paymentMethod)
            customerFromPartner?.let { intent.putExtra("CUSTOMER_FROM_PARTNER", Gson().toJson(it)) }
            intent.putExtra("IS_FROM_PARTNER", true)
            intent.putExtra("SHIPPING_PROVIDER", shippingProvider)
            intent.putExtra("PLATFORM", platform)
            // Request code 1001 is the only one onActivityResult handles.
            openOtherActivityForResult(intent, 1001)
        }
    }

    /**
     * Rebuilds all chips from appliedDiscountCodes: it removes the old views, inflates one per
     * code, and hides the container when the list is empty. It is called again after a delete or a
     * picker result so the chips always match the list.
     */
    private fun renderSelectedDiscountCodes() {
        val fblSelectedDiscountCodes = findViewById<FlexboxLayout>(R.id.fblSelectedDiscountCodes)
        fblSelectedDiscountCodes.visibility =
            if (appliedDiscountCodes.isNotEmpty()) View.VISIBLE else View.GONE
        fblSelectedDiscountCodes.removeAllViews()
        for (item in appliedDiscountCodes) {
            val itemView = LayoutInflater.from(fblSelectedDiscountCodes.context).inflate(
                R.layout.item_selected_discount_code,
                fblSelectedDiscountCodes,
                false
            )
            val tvDiscountCode: TextView = itemView.findViewById(R.id.tvDiscountCode)
            val llContainer: LinearLayout = itemView.findViewById(R.id.llContainer)
            val rlDelete: RelativeLayout = itemView.findViewById(R.id.rlDelete)
            // The check ignores case, so "percentage" also matches. A null or unknown couponType
            // falls through to the last branch's color.
            if ("PERCENTAGE".equals(item.couponType, true)) {
                tvDiscountCode.setTextColor(
                    ResourcesCompat.getColor(
                        tvDiscountCode.resources, R.color.color_ff2447, null
                    )
                )
                // SRC_ATOP tints the chip background's drawn pixels in the same color as the text.
                llContainer.background.setColorFilter(
                    ResourcesCompat.getColor(
                        llContainer.resources, R.color.color_ff2447, null
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else if ("FIXED_AMOUNT".equals(item.couponType, true)) {
                tvDiscountCode.setTextColor(
                    ResourcesCompat.getColor(
                        tvDiscountCode.resources, R.color.color_ff7d05, null
                    )
                )
                llContainer.background.setColorFilter(
                    ResourcesCompat.getColor(
                        llContainer.resources, R.color.color_ff7d05, null
                    ), PorterDuff.Mode.SRC_ATOP
                )
            } else {
                tvDiscountCode.setTextColor(
                    ResourcesCompat.getColor(
                        tvDiscountCode.resources, R.color.color_29b0e0, null
                    )
                )
                llContainer.background.setColorFilter(
                    ResourcesCompat.getColor(
                        llContainer.resources, R.color.color_29b0e0, null
                    ), PorterDuff.Mode.SRC_ATOP
                )
            }
            tvDiscountCode.text = item.couponCode
            // The tag carries the coupon so the shared click lambda knows which chip was tapped.
            rlDelete.tag = item
            rlDelete.setOnClickListener {
                val selectedDiscountCode = it.tag as StoreCouponModel
                val selectedCode = selectedDiscountCode.couponCode
                deleteSelectedDiscountCode(selectedCode)
                // The chips are fully re-rendered after a delete instead of just removing this one
                // view.
                renderSelectedDiscountCodes()
            }
            fblSelectedDiscountCodes.addView(itemView)
        }
    }
    /**
     * Removes only the first code whose couponCode equals the argument. With two "A" entries, one
     * stays. The break is required, because continuing a for-each after remove would throw
     * ConcurrentModificationException on the next step.
     */
    private fun deleteSelectedDiscountCode(code: String) {
        for (item in appliedDiscountCodes) {
            if (item.couponCode == code) {
                appliedDiscountCodes.remove(item)
                break
            }
        }
    }
    /**
     * RESULT_OK is set even when nothing changed, so the caller always gets the current list,
     * which may be empty.
     */
    override fun onBackPressed() {
        val returnIntent = Intent()
        returnIntent.putExtra("DISCOUNT_CODES", Gson().toJson(appliedDiscountCodes))
        setResult(Activity.RESULT_OK, returnIntent)
        finishActivityWithAnimation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1001 -> {
                // A cancelled picker leaves the list and chips as they were.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        val listDiscountCode = object : TypeToken<ArrayList<StoreCouponModel>>() {}.type
                        val appliedDiscountCodesStr = data?.getStringExtra("DISCOUNT_CODES")
                        // The picker's list replaces this one outright. Malformed JSON throws, the
                        // exception is swallowed, and the previous list and chips are kept.
                        appliedDiscountCodes = Gson().fromJson(appliedDiscountCodesStr, listDiscountCode)
                        renderSelectedDiscountCodes()
                        // The label is recomputed here by the same empty-or-not rule used in
                        // initDiscountCode.
                        tvSelectDiscount.text = getString(
                            if (appliedDiscountCodes.isNotEmpty()) R.string.applied_discount_codes
                            else R.string.select_discount_code
                        )
                    } catch (e: Exception) {

                    }

                }
            }
        }
    }
}
