/*
 * Lets the user choose discount codes for a checkout and hands the chosen list back to the calling
 * screen. initView reads the already-applied codes, cart items, payment method, shipping provider
 * and platform from the intent. It then loads the coupon list through the view model and wires the
 * list, the search field and the buttons. Codes picked from the list or typed in go through the
 * view model, and its LiveData events add codes to appliedDiscountCodes on success or show an
 * error on failure. Back and OK both return that list as JSON with RESULT_OK.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.tabs.cart.product.model.OrderInfo
import agc.com.ui.modules.tabs.home.model.StoreCouponModel
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic
import agc.com.ui.widget.VerticalSpaceItemDecoration
import agc.com.utils.AppUtils
import agc.com.utils.BCNumberFormat
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.LogUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class CheckoutSelectDiscountCodeActivity : BaseActivity() {

    private lateinit var viewModel: CheckoutSelectDiscountCodeViewModel

    private lateinit var actionBar: ActionBarBasic
    private lateinit var rlvDiscountCodes: RecyclerView
    private lateinit var llNoPromotionCode: LinearLayout
    private lateinit var clBottomContainer: ConstraintLayout
    private lateinit var ivClearCoupon : ImageView
    private lateinit var tvCouponApply: TextView
    private lateinit var tvOk : TextView
    private lateinit var ivCountSelectedDiscountCodes: ImageView
    private lateinit var edtSearchKeyword : EditText
    private lateinit var tvCountSelectedDiscountCodes: TextView
    private lateinit var tvErrorCode : TextView
    private lateinit var coordinatorLayout: CoordinatorLayout
    var snackbar: Snackbar? = null

    /**
     * Codes applied so far: seeded from the DISCOUNT_CODES extra, grown on each successful apply
     * and shrunk on unselect. It is handed to the adapter again after each change and serialized
     * back to the caller.
     */
    private var appliedDiscountCodes: ArrayList<StoreCouponModel> = ArrayList()
    /**
     * Cart items decoded from CART_ITEM; they are sent with every apply request.
     */
    private var orderInfo: ArrayList<OrderInfo> = ArrayList()
    private var shippingProvider: String? = null
    private var paymentMethod: String? = null
    /**
     * Set when a request starts from the Apply button, so a failure is shown inline in tvErrorCode
     * instead of a snackbar; reset after each outcome.
     */
    private var fromClickButtonApply: Boolean = false
    /**
     * Receives one event per keyword edit; initObserver debounces it into searches.
     */
    private val searchPublishSubject: PublishSubject<Any> = PublishSubject.create()
    private var positionItemSelected  = -1
    /**
     * initView replaces this before any request is made, with the PLATFORM extra or with an empty
     * string when that extra is absent.
     */
    private var platform = "IN_STORE"


    /**
     * Order matters: views are bound first, then the intent is decoded, then the observers and
     * adapter are set up, and only then does the initial search run, so its results find a
     * DiscountCodeAdapter to fill.
     */
    override fun initView() {
        viewModel = ViewModelProvider(this).get(CheckoutSelectDiscountCodeViewModel::class.java)
        actionBar = findViewById(R.id.actionBar)
        rlvDiscountCodes = findViewById(R.id.rlvDiscountCodes)
        llNoPromotionCode = findViewById(R.id.llNoPromotionCode)
        clBottomContainer = findViewById(R.id.clBottomContainer)
        ivClearCoupon = findViewById(R.id.ivClearCoupon)
        tvCouponApply = findViewById(R.id.tvCouponApply)
        tvOk = findViewById(R.id.tvOk)
        ivCountSelectedDiscountCodes = findViewById(R.id.ivIconCountSelectedDiscountCodes)
        edtSearchKeyword = findViewById(R.id.edtCouponCode)
        tvCountSelectedDiscountCodes = findViewById(R.id.tvCountSelectedDiscountCodes)
        tvErrorCode = findViewById(R.id.tvErrorCode)
        coordinatorLayout = findViewById(R.id.coordinatorLayout)

        // Any exception in this block is swallowed and stops the rest of it, so the partner
        // customer and IS_FROM_PARTNER are read only when the codes JSON decodes and adds without
        // error.
        try {
            val couponListType = object : TypeToken<ArrayList<StoreCouponModel>>() {}.type
            val couponAsString = intent?.getStringExtra("DISCOUNT_CODES")
            appliedDiscountCodes.addAll(Gson().fromJson(couponAsString, couponListType))
            // get customer selected from partner portal (if existed)
            val customerAsString = intent.getStringExtra("CUSTOMER_FROM_PARTNER")
            // The partner customer is decoded only when the extra is present and non-empty.
            if(customerAsString.isNullOrEmpty().not()){
                val customerModel: CustomerProfileListModel = Gson().fromJson(customerAsString, CustomerProfileListModel::class.java)
                viewModel.customerFromPartner = customerModel
            }
            viewModel.isFromPartner = intent.getBooleanExtra("IS_FROM_PARTNER", false)
        } catch (e: Exception) {
        }

        // Cart items are decoded in their own try, so a failure here only leaves orderInfo empty
        // and logs the message.
        try {
            val orderInfoListType = object : TypeToken<ArrayList<OrderInfo>>() {}.type
            val cartItemAsString = intent?.getStringExtra("CART_ITEM")
            // Get Products
            orderInfo.addAll(Gson().fromJson(cartItemAsString, orderInfoListType))
        } catch (e: Exception) {
            LogUtils.d(e.message.orEmpty())
        }

        // When extras are absent these stay null and are passed to apply requests as null.
        paymentMethod = intent.extras?.getString("PAYMENT_METHOD")
        shippingProvider = intent.extras?.getString("SHIPPING_PROVIDER")
        platform = intent.extras?.getString("PLATFORM") ?: ""
        initObserver()
        initRecyclerView()
        actionBar.setBackIcon(R.mipmap.ic_back_white)
        actionBar.setBackIconColorFilter(colorPrimaryConfig)
        actionBar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorWhite, null))
        actionBar.setTitleColor(ResourcesCompat.getColor(resources, R.color.colorBlack, null))
        actionBar.setTitle(getString(R.string.discount_code))
        tvCouponApply.background.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP)
        tvOk.background.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP)
        ivCountSelectedDiscountCodes.setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP)
        // Apply starts disabled because the code field starts empty.
        disableBtnApplyCoupon()

        actionBar.setBackBtnClicked {
            onBackPressed()
        }

        edtSearchKeyword.addTextChangedListener(object :TextWatcher{
            // Every edit toggles the Apply button and the clear icon, hides any previous error,
            // and feeds the debounced search.
            override fun afterTextChanged(p0: Editable?) {
                if(edtSearchKeyword.text.toString().count() > 0)
                    enableBtnApplyCoupon()
                else
                    disableBtnApplyCoupon()
                tvErrorCode.visibility = View.GONE
                ivClearCoupon.visibility = if(p0.isNullOrEmpty().not()) View.VISIBLE else View.GONE
                searchPublishSubject.onNext(edtSearchKeyword.text.toString())
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Clearing the text also fires the watcher, but this call searches at once with the empty
        // keyword instead of waiting for the debounce.
        ivClearCoupon.setOnClickListener{
            edtSearchKeyword.setText("")
            viewModel.searchProductCoupons(edtSearchKeyword.text.toString(),
                AppUtils.getGoSellUserCache().id.toString(), platform)
        }

        // Same result as back: the caller always receives the current list.
        tvOk.setOnClickListener{
            val resultIntent = Intent()
            resultIntent.putExtra("DISCOUNT_CODES", Gson().toJson(appliedDiscountCodes))
            setResult(Activity.RESULT_OK, resultIntent)
            finishActivityWithAnimation()
        }


        // A typed code already in the applied list is ignored, using an exact match on the
        // untrimmed text. Otherwise it is applied directly if the loaded list contains it, or sent
        // for checking after trimming. For example, "SALE " matches no listed "SALE", so "SALE"
        // goes to checkCouponCode.
        tvCouponApply.setOnClickListener{
            if(appliedDiscountCodes.any { element -> element.couponCode == edtSearchKeyword.text.toString() }) return@setOnClickListener
            if (edtSearchKeyword.text.count() > 0) {
                fromClickButtonApply = true
                // Check code
                val couponCodes = viewModel.liveDataCoupons.value?.peekContent()
                val hasDiscountCode = couponCodes?.any { element -> element.couponCode == edtSearchKeyword.text.toString() }
                if (hasDiscountCode == true) {
                    // hasDiscountCode is true only when couponCodes is non-null and holds a match,
                    // so first finds an element here.
                    val discountCode = couponCodes!!.first { element -> element.couponCode == edtSearchKeyword.text.toString() }
                    applyDiscountCode(discountCode = discountCode)
                } else viewModel.checkCouponCode(edtSearchKeyword.text.toString().trim())
            }
        }
        // Initial load of coupons with an empty keyword.
        viewModel.searchProductCoupons("", AppUtils.getGoSellUserCache().id.toString(),
            platform)
        countSelectedDiscountCodes()
    }

    @SuppressLint("CheckResult")
    private fun initObserver() {
        // A search runs only after 600 ms with no new keystroke, so typing "ABC" quickly gives one
        // request. It reads the field's current text instead of the emitted value, and runs on the
        // main thread so it can touch the view.
        searchPublishSubject
            .debounce(600, TimeUnit.MILLISECONDS)//Debounce the input searchString. This reduces api requests, when the user is typing
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel.searchProductCoupons(edtSearchKeyword.text.toString(), AppUtils.getGoSellUserCache().id.toString(), platform)
            }
        with(viewModel) {
            // Live data Coupons
            liveDataCoupons.observe(this@CheckoutSelectDiscountCodeActivity, Observer {
                // Each observer skips events already marked handled and consumes the content when
                // it acts.
                if (!it.isHasBeenHandled) {
                    val discountCodes: List<StoreCouponModel> = it.getContentIfNotHandled()
                    // With no results the list is hidden and the placeholder shown; the adapter's
                    // earlier coupons are not replaced.
                    if (discountCodes.isNotEmpty()) {
                        rlvDiscountCodes.visibility = View.VISIBLE
                        llNoPromotionCode.visibility = View.GONE
                        loadCoupons(discountCodes)
                    } else {
                        rlvDiscountCodes.visibility = View.GONE
                        llNoPromotionCode.visibility = View.VISIBLE
                    }
                }
            })
            // Get Coupon Error
            liveDataCouponFailed.observe(this@CheckoutSelectDiscountCodeActivity, Observer {
                if (!it.isHasBeenHandled) {
                    // The inline error appears only when the failure follows an Apply tap with
                    // text in the field; other failures, such as a list tap, get a snackbar. The
                    // adapter is then refreshed either way.
                    if (fromClickButtonApply && edtSearchKeyword.text.toString().count() > 0) {
                        fromClickButtonApply = false
                        tvErrorCode.visibility = View.VISIBLE
                        tvErrorCode.text = getString(R.string.code_is_invalid)
                    } else GoSellStatusSnackbar.shortError(getString(R.string.code_is_invalid))
                    updateUIAppliedCoupon()
                    fromClickButtonApply = false
                }
            })
            // Apply coupon success
            liveDataCouponSuccess.observe(this@CheckoutSelectDiscountCodeActivity, Observer {
                if (!it.isHasBeenHandled) {
                    // A null payload adds nothing, but the success message and refresh still run.
                    it.getContentIfNotHandled()?.let { it1 -> appliedDiscountCodes.add(it1) }
                    GoSellStatusSnackbar.shortSuccess(getString(R.string.applied_successfully))
                    updateUIAppliedCoupon()
                    fromClickButtonApply = false
                }
            })
            // Coupon checkCouponCode
            liveDataCheckCouponCode.observe(this@CheckoutSelectDiscountCodeActivity, Observer {
                if (!it.isHasBeenHandled) {
                    // A valid checked code is then applied like any other, and its outcome arrives
                    // through the success or failure observer. A null result shows the inline
                    // error at once.
                    val discountCode = it.getContentIfNotHandled()
                    if(discountCode != null) applyDiscountCode(discountCode)
                    else{
                        fromClickButtonApply = false
                        tvErrorCode.visibility = View.VISIBLE
                        tvErrorCode.text = getString(R.string.code_is_invalid)
                    }
                }
            })
        }
    }

    /**
     * The adapter gets the applied list up front so it can mark applied items, and it reports taps
     * through the callbacks below.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlvDiscountCodes.layoutManager = layoutManager
        val adapter = DiscountCodeAdapter()
        adapter.setAppliedCouponCode(appliedDiscountCodes)
        adapter.setListener(object : DiscountCodeAdapter.CallBackListener {
            override fun applyCoupon(coupon: StoreCouponModel, position: Int) {
                val hasDiscountCode = appliedDiscountCodes.any { element -> element.couponCode == coupon.couponCode }
                if (hasDiscountCode) return
                // At most 10 codes can be applied from the list: with 10 applied, an 11th tap
                // shows the limit message instead.
                if (appliedDiscountCodes.size < 10) {
                    applyDiscountCode(coupon)
                    this@CheckoutSelectDiscountCodeActivity.positionItemSelected = position
                } else GoSellStatusSnackbar.shortError(getString(R.string.maximum_10_discount_codes))
            }

            override fun unSelectCoupon(coupon: StoreCouponModel) {
                this@CheckoutSelectDiscountCodeActivity.updateUIAfterUnSelectCoupon(coupon)
            }

            // Opens the conditions sheet for the coupon's discount campaign.
            override fun onViewCondition(coupon: StoreCouponModel) {
                val detailBottomSheet = DiscountCodeDetailBottomSheet()
                detailBottomSheet.setDiscountId(coupon.discountCampaignId)
                detailBottomSheet.show(supportFragmentManager, "VIEW_CONDITION")
            }
        })
        rlvDiscountCodes.adapter = adapter
        // Adds 16 dp of vertical spacing between items.
        rlvDiscountCodes.addItemDecoration(VerticalSpaceItemDecoration(AppUtils.dpToPixel(16f, this), true))
    }

    /**
     * Apply discount code
     */
    private fun applyDiscountCode(discountCode: StoreCouponModel) {
        // Sends the code with the cart, payment and shipping context; the result comes back
        // through the LiveData observers in initObserver.
        viewModel.applyDiscountCode(discountCode = discountCode,
            orderInfo = orderInfo,
            paymentMethod = paymentMethod,
            shippingProvider = shippingProvider, platform = platform)
    }


    /**
     * Update Applied Coupon Codes UI
     */
    private fun updateUIAppliedCoupon() {
        // Re-hands the applied list and redraws every row so each item's selected state matches
        // the list.
        val adapter = rlvDiscountCodes.adapter
        if (adapter is DiscountCodeAdapter) {
            // Set applied discount code for adapter
            adapter.setAppliedCouponCode(appliedDiscountCodes)

            // Update
            adapter.notifyDataSetChanged()
        }
        countSelectedDiscountCodes()
    }

    /**
     * Does nothing when the code is not applied. Only the first entry with a matching code is
     * removed, and the loop breaks at once because continuing a for-each after remove would throw
     * ConcurrentModificationException.
     */
    private fun updateUIAfterUnSelectCoupon(discountCode: StoreCouponModel) {
        val hasDiscountCode =
            appliedDiscountCodes.any { element -> element.couponCode == discountCode.couponCode }
        if (hasDiscountCode) {
            for (coupon in appliedDiscountCodes) {
                if (coupon.couponCode == discountCode.couponCode) {
                    appliedDiscountCodes.remove(coupon)
                    break
                }
            }
            val adapter = rlvDiscountCodes.adapter
            if (adapter is DiscountCodeAdapter) {
                // Unselect
                adapter.unSelectDiscountCode(discountCode)
            }
            countSelectedDiscountCodes()
        }
    }

    private fun countSelectedDiscountCodes() {
        // The bottom bar is hidden when nothing is applied; otherwise it shows the formatted
        // count, for example 3 for three applied codes.
        if (appliedDiscountCodes.isEmpty()) clBottomContainer.visibility = View.GONE
        else {
            clBottomContainer.visibility = View.VISIBLE
            tvCountSelectedDiscountCodes.text = getString(
                R.string.selected_x_discount_codes,
                BCNumberFormat.formatNumber(appliedDiscountCodes.size)
            )
        }
    }

    /**
     * Load coupons list into recycler view
     */
    private fun loadCoupons(discountCodes: List<StoreCouponModel>) {
        // Replaces the adapter's coupons and redraws the whole list.
        val adapter = rlvDiscountCodes.adapter
        if (adapter is DiscountCodeAdapter) {
            adapter.setCoupons(discountCodes)
            // Update
            adapter.notifyDataSetChanged()
        }
    }

    private fun enableBtnApplyCoupon() {
        tvCouponApply.isEnabled = true
        tvCouponApply.background.setColorFilter(
            colorPrimaryConfig,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Greys out and disables Apply while the code field is empty.
     */
    private fun disableBtnApplyCoupon() {
        tvCouponApply.isEnabled = false
        tvCouponApply.background.setColorFilter(
            ResourcesCompat.getColor(this.resources ,R.color.color_f1f0f1,null),
                PorterDuff.Mode.SRC_ATOP
        )
    }

    /**
     * Back returns RESULT_OK with the current list rather than cancelling, so selections made here
     * are kept.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra("DISCOUNT_CODES", Gson().toJson(appliedDiscountCodes))
        setResult(Activity.RESULT_OK, resultIntent)
        finishActivityWithAnimation()
    }

    /**
     * The status bar is set to white only when a mobile theme config exists.
     */
    override fun applyShopThemeMobileConfigs() {
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            window.statusBarColor = ResourcesCompat.getColor(
                resources,
                R.color.colorWhite,
                null
            )
        }
    }

    /**
     * Layout used by BaseActivity for this screen.
     */
    override fun getContentViewId() = R.layout.activity_checkout_page_select_promotion
}
