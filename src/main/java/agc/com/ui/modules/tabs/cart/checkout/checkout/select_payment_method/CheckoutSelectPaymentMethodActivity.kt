/*
 * Shows a list of payment methods passed in as JSON and returns the one the user taps. initView
 * decodes the "PAYMENT_METHOD" extra with Gson, remembers the entry flagged as selected, and hands
 * the list to the PaymentMethodAdapter that initRecyclerView installs first. A tap on an entry
 * serialises that single method back to JSON under the same key, sets RESULT_OK and closes the
 * screen.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_payment_method

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.modules.tabs.cart.product.model.CheckoutPaymentMethod
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic
import android.app.Activity
import android.content.Intent
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CheckoutSelectPaymentMethodActivity : BaseActivity() {

    private lateinit var rlvPaymentMethods : RecyclerView
    private lateinit var actionBar : ActionBarBasic

    private var selectedPaymentMethod : CheckoutPaymentMethod? = null

    private var paymentMethods : ArrayList<CheckoutPaymentMethod>? = null

    override fun initView() {

        rlvPaymentMethods = findViewById(R.id.rlvPaymentMethods)
        actionBar = findViewById(R.id.actionBar)

        actionBar.setBackIcon(R.mipmap.ic_back_white)
        actionBar.setBackIconColorFilter(colorPrimaryConfig)
        actionBar.setBackgroundColor(ResourcesCompat.getColor(resources, R.color.colorWhite, null))
        actionBar.setTitleColor(ResourcesCompat.getColor(resources, R.color.colorBlack, null))
        actionBar.setTitle(getString(R.string.title_payment_method))

        actionBar.setBackBtnClicked {
               this@CheckoutSelectPaymentMethodActivity.onBackPressed()
        }
        // Must come before loadPaymentMethods, which fills the list only when the adapter is
        // already a PaymentMethodAdapter.
        initRecyclerView()
        // A missing or malformed extra, or no selected entry, is ignored
        try {
            val type = object : TypeToken<ArrayList<CheckoutPaymentMethod>>() {
        }.type
        // If the extra is absent, Gson returns null for the null string, leaving paymentMethods
        // null.
        paymentMethods =
                Gson().fromJson(intent.getStringExtra("PAYMENT_METHOD"), type)

        // first throws when no entry is selected; the list is already assigned by then, so it
        // still loads with selectedPaymentMethod left null.
        selectedPaymentMethod = paymentMethods?.first { paymentMethod ->
            paymentMethod.isSelected
        }
        } catch (e: Exception) {

        }
        // When nothing was decoded, an empty list is shown.
        loadPaymentMethods(paymentMethods ?: ArrayList())
    }

    private fun loadPaymentMethods(paymentMethods : List<CheckoutPaymentMethod>) {
         val adapter = rlvPaymentMethods.adapter
         if (adapter is PaymentMethodAdapter) {
             adapter.setPaymentMethods(paymentMethods)
             adapter.notifyDataSetChanged()
         }
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        val adapter = PaymentMethodAdapter()
        adapter.setListener(object : PaymentMethodAdapter.CallBackListener {
            override fun onSelectPaymentMethod(selectedPaymentMethod: CheckoutPaymentMethod) {
                this@CheckoutSelectPaymentMethodActivity.selectedPaymentMethod = selectedPaymentMethod

                val intent = Intent().apply {
                    // The result holds one method object, not the list that came in under this
                    // key.
                    this.putExtra("PAYMENT_METHOD" ,Gson().toJson(selectedPaymentMethod))
                }

                // setResult comes before finishing so the caller receives RESULT_OK together with
                // the chosen method.
                this@CheckoutSelectPaymentMethodActivity.setResult(Activity.RESULT_OK, intent)
                this@CheckoutSelectPaymentMethodActivity.finishActivityWithAnimation()

            }
        })

        rlvPaymentMethods.layoutManager = layoutManager
        rlvPaymentMethods.adapter = adapter
    }

    override fun applyShopThemeMobileConfigs() {
           // The config value itself is not read; its presence alone turns the status bar white.
           GoSellApplication.getInstance().mobileThemeConfig?.let {
               window.statusBarColor = ResourcesCompat.getColor(resources, R.color.colorWhite, null)
           }
    }

    override fun getContentViewId(): Int {
       return R.layout.activity_checkout_page_select_payment_method
    }
}
