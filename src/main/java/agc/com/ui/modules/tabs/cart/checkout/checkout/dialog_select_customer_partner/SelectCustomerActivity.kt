/*
 * Shows a searchable, pull-to-refresh list of customers and returns the one picked to the calling
 * screen as an activity result. initView wires the toolbar, view models, adapter and listeners,
 * and initObserver lets the view model's LiveData fill the list and drive the spinners and the
 * empty state. Tapping a row, or a barcode scan that comes back with a customer, both end in
 * sendDataBackToCreateOrder, which sets RESULT_OK and finishes. The back button instead finishes
 * with RESULT_CANCELED. Search text reaches the view model through a debounced subject whose
 * subscription is held until onDestroy.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.dialog_select_customer_partner

import agc.com.GoSellApplication
import agc.com.R
import agc.com.ui.general.base.BaseActivity
import agc.com.ui.general.enums.NetworkState
import agc.com.ui.modules.partner.PartnerViewModel
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderListener
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderMainViewModel
import agc.com.ui.modules.partner.create_order.SelectCustomerFragment
import agc.com.ui.modules.partner.create_order.SelectCustomerViewModel
import agc.com.ui.modules.partner.create_order.adapter.SelectCustomerAdapter
import agc.com.ui.modules.partner.create_order.create_customer.PartnerCreateCustomerBottomSheet
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.scanner.BarCodeScannerActivity
import agc.com.ui.modules.scanner.BarCodeScannerFragment
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic
import agc.com.ui.widget.ListDividerItemDecoration
import agc.com.utils.AppUtils

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class SelectCustomerActivity : BaseActivity() {
    private lateinit var mViewModel: SelectCustomerViewModel
    private lateinit var mainViewModel: PartnerCreateOrderMainViewModel
    private var activityListener: PartnerCreateOrderListener? = null

    var CUSTOMER_DATA = "CUSTOMER_DATA"
    var ALLOW_CREATE_CUSTOMER = "ALLOW_CREATE_CUSTOMER"
    /**
     * Request code passed to openOtherActivityForResult when the barcode scanner is opened.
     */
    var REQUEST_CODE_SCAN_CUSTOMER = 1000


    /**
     * list of view
     */
    val tvNoProductFound: TextView by lazy {
        findViewById<TextView>(R.id.tv_no_product)
    }

    val rlvProducts: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rlv_products)
    }

    val swipeRefreshLayout: SwipeRefreshLayout by lazy {
        findViewById<SwipeRefreshLayout>(R.id.srl_refresh)
    }

    private var adapter: SelectCustomerAdapter? = null


    val searchView: SearchView by lazy {
        findViewById<SearchView>(R.id.search_view)
    }


    val pbLoadingMore: ProgressBar by lazy {
        findViewById<ProgressBar>(R.id.pb_loading_more)
    }


    /**
     * A PublishSubject only delivers values sent after subscription. The text listener and the
     * debounced subscription are both set up in the same initView pass, so no typing can fall
     * between them.
     */
    private val searchSubject = PublishSubject.create<String>()
    private var searchDisposable: Disposable? = null
    private var mPartnerViewModel: PartnerViewModel? = null

    override fun getContentViewId(): Int {
        return R.layout.fragment_select_customer_has_toolbar
    }

    override fun initView() {

        // Pushes the bar's content down by the status bar height so the toolbar sits below the
        // system status bar.
        findViewById<RelativeLayout>(R.id.rlActionBar).setPadding(
                0,
                AppUtils.getStatusBarHeightInPixel(this),
                0,
                0
        )

        findViewById<RelativeLayout>(R.id.rlActionBar).setBackgroundColor(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)
        findViewById<ActionBarBasic>(R.id.actionBarBasic).apply {
            setBackgroundColor(GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt)
            setTitle(getString(R.string.select_customer))


            // The empty Intent with RESULT_CANCELED tells the caller that no customer was chosen.
            setBackBtnClicked {

                setResult(Activity.RESULT_CANCELED, Intent())
                finishActivityWithAnimation()
            }
        }
        // Both view models are scoped to this activity through ViewModelProvider(this), so they
        // keep their data across configuration changes.
        mViewModel = ViewModelProvider(this)
                .get(SelectCustomerViewModel::class.java)

        mainViewModel = ViewModelProvider(this).get(PartnerCreateOrderMainViewModel::class.java)
        callApiGetDataPrepare()

        val mBundle = intent.extras
        initObserver()
        activityListener?.changeTitle(getString(R.string.add_customer))
        // With no extras at all this falls back to false.
        val isAllowCustomer = if (mBundle != null) mBundle.getBoolean(SelectCustomerFragment.ALLOW_CREATE_CUSTOMER) else false

        // Rows hand the tapped customer to tryAction, and a null item is ignored.
        adapter = SelectCustomerAdapter(
                tryAction = {
                    if (it != null) {
                        sendDataBackToCreateOrder(it)
                    }
                }
        )

        rlvProducts.apply {
            setHasFixedSize(true)
            addItemDecoration(
                    ListDividerItemDecoration(this@SelectCustomerActivity, R.drawable.line_devider_grey).apply {
                        setHorizontalPadding(R.dimen.menu_item_padding)
                    }
            )
            adapter = this@SelectCustomerActivity.adapter
        }

        // Pull-to-refresh reloads using the text now in the search box, so the current filter is
        // kept.
        swipeRefreshLayout.setOnRefreshListener { mViewModel.refresh(searchView.query.toString()) }


        pbLoadingMore.progressTintList = ColorStateList.valueOf(colorPrimaryConfig)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to SearchView's default handling, and searching runs
            // only from text changes.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                searchSubject.onNext(newText)
                return false
            }
        })

        // Each keystroke is pushed into searchSubject, and only a query that stays unchanged for
        // 300 ms reaches refresh. Typing "abc" quickly therefore triggers one refresh for "abc"
        // rather than three. The subscription is kept by this activity and released when the
        // activity is destroyed.
        searchSubject.debounce(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mViewModel.refresh(it)
                }
                .also { searchDisposable = it }

        // Runs the first load at once with the box's current text, without waiting for the 300 ms
        // debounce.
        mViewModel.refresh(searchView.query.toString())

        findViewById<ImageView>(R.id.iv_scan_barcode).setOnClickListener {
            onScanBarcodeCustomerClicked()
        }
    }

    /**
     * Only the result code and a non-null CUSTOMER_DATA parcel decide whether the scanned customer
     * is returned. The scanner writes that extra under BarCodeScannerFragment's key.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                var res: CustomerProfileListModel? = data.getParcelableExtra(BarCodeScannerFragment.CUSTOMER_DATA)
                if (res != null)
                    sendDataBackToCreateOrder(res)
            }
        }

    }

    var getCustomerByBarcodeActivityIntent: ActivityResultLauncher<Intent>? = null
    private fun initObserver() {
        // submitList hands each new page list to the adapter, which swaps it in for display.
        mViewModel.customerDataList.observe(this, Observer {
            adapter?.submitList(it)
        })

        mViewModel.networkState.observe(this, Observer {
            // SUCCESS or FAILED hides the load-more bar after a delay, and any other status shows
            // it right away.
            if (it.status == NetworkState.Status.SUCCESS || it.status == NetworkState.Status.FAILED) {
                hideLoadingMorePrecessBar()
            } else {
                showLoadingMoreProcessBar()
            }
        })

        mViewModel.refreshState.observe(this, Observer {
            // A failed refresh shows the empty message in place of the list. Any status other than
            // SUCCESS or FAILED shows the swipe spinner, unless a pull gesture already shows it.
            if (it.status == NetworkState.Status.FAILED) {
                hideLoadingProgress()
                showEmptyCase()
            } else if (it.status == NetworkState.Status.SUCCESS) {
                showProductsRecyclerView()
                hideLoadingProgress()
            } else if (!swipeRefreshLayout.isRefreshing) {
                showLoadingProcess()
            }
        })



        mainViewModel.buttonAddCustomerClickObserver.observe(this, androidx.lifecycle.Observer {
            // The event wrapper lets a click be handled once, so a redelivered event, for example
            // after rotation, does not open a second sheet.
            if (it.isHasBeenHandled) return@Observer
            // mark the event as consumed before opening the sheet
            it.contentIfNotHandled
            val editOrderBottomSheetDialog = PartnerCreateCustomerBottomSheet {
            }
            editOrderBottomSheetDialog.setExpand(true)
            // The "CreateCustomer" tag names this sheet in supportFragmentManager.
            editOrderBottomSheetDialog.show(supportFragmentManager, "CreateCustomer")

        })

    }

    private fun showProductsRecyclerView() {
        tvNoProductFound.visibility = View.GONE
        rlvProducts.visibility = View.VISIBLE
    }


    private fun showEmptyCase() {
        tvNoProductFound.visibility = View.VISIBLE
        rlvProducts.visibility = View.GONE
    }


    private fun showLoadingMoreProcessBar() {
        pbLoadingMore.visibility = View.VISIBLE
    }

    private fun hideLoadingMorePrecessBar() {
        // A Handler with no arguments posts to the current thread's looper, which is the main
        // thread because LiveData observers run there. The 500 ms delay keeps the bar on screen
        // briefly. For example, a SUCCESS that arrives 100 ms after loading began hides the bar at
        // 600 ms.
        Handler().postDelayed({
            pbLoadingMore.visibility = View.GONE
        }, 500)
    }


    private fun hideLoadingProgress() {
        // Hides both the loading dialog and the swipe spinner after the same 500 ms delay used for
        // the load-more bar.
        Handler().postDelayed({
            hideLoadingDialog()
            swipeRefreshLayout.isRefreshing = false
        }, 500)
    }

    private fun sendDataBackToCreateOrder(customerData: CustomerProfileListModel) {
        val mBundle = Bundle().apply {
            // The caller must read the customer back with SelectCustomerFragment.CUSTOMER_DATA,
            // which is the key used here.
            putParcelable(SelectCustomerFragment.CUSTOMER_DATA, customerData)
        }

        val intent = Intent().apply { putExtras(mBundle) }
        setResult(Activity.RESULT_OK, intent)
        finishActivityWithAnimation()
    }


    private fun showLoadingProcess() {
        swipeRefreshLayout.isRefreshing = true
    }


    fun onScanBarcodeCustomerClicked() {
        var iScans = Intent(this, BarCodeScannerActivity::class.java)
        // The reason extra tells the scanner that this scan is for adding a customer to the cart.
        // Its result comes back through onActivityResult.
        iScans.putExtra(BarCodeScannerFragment.KEY_PARAM_REASON, BarCodeScannerFragment.SCANNING_FOR_ADD_CUSTOMER_TO_CART)
        openOtherActivityForResult(iScans, REQUEST_CODE_SCAN_CUSTOMER)
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops a debounced query still pending from calling
        // refresh after the activity is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroy()
    }

    private fun callApiGetDataPrepare() {


    }
}
