/*
 * Shows loyalty redeem campaigns as a paged two-column grid and lets the user redeem one into the
 * cart. Pages are requested through GsRedeemGiftListModel, either by loadMainData or by the scroll
 * listener, and the campaign observer replaces the list on page 0 and appends on later pages.
 * pageIndex and isLoadingMore are shared between the scroll listener, the refresh handler and the
 * observers; the loading observer clears isLoadingMore when a request ends. Redeeming runs as a
 * chain: showConfirmDialog, then validateRedeemItem, then the validation observer, then
 * addRedeemGiftItemToCart, then the add-to-cart observer.
 */
package agc.com.ui.modules.loyalty_points

import agc.com.GoSellApplication
import agc.com.R
import agc.com.databinding.ActivityRedeemGiftListBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.loyalty_points.model.RedeemCampaignModel
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel
import agc.com.ui.modules.tabs.home.adapter.RedeemCampaignAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.GsConfirmDialogBottomSheet
import agc.com.utils.AppUtils
import agc.com.utils.Constants
import agc.com.utils.GoSellStatusSnackbar
import agc.com.utils.LogUtils
import agc.com.utils.ViewExtension.setSafeOnClickListener

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Objects

class GsRedeemGiftList : BaseActivityV2<ActivityRedeemGiftListBinding>() {
    /**
     * Column count for the GridLayoutManager built in loadMainData.
     */
    private var COL_COUNT = 2
    private lateinit var viewModel: GsRedeemGiftListModel

    private lateinit var mAdapter: RedeemCampaignAdapter
    /**
     * The confirmation sheet currently open. showCheckRuleMsg dismisses it with !!, so
     * showConfirmDialog must have run before any rule message is shown.
     */
    var dialog: GsConfirmDialogBottomSheet? = null
    /**
     * Zero-based index of the last page requested. The value 0 makes the campaign observer replace
     * the adapter data instead of appending to it.
     */
    var pageIndex = 0
    /**
     * Stops a second page request while one is still in flight; the loading observer resets it to
     * false.
     */
    private var isLoadingMore = false

    override fun getLayoutNoInternetConnection(): Int {
        return R.id.noInternetView
    }

    override fun getBinding(layoutInflater: LayoutInflater): ActivityRedeemGiftListBinding {
        return ActivityRedeemGiftListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so the view model is already set for anything that call
        // triggers.
        viewModel = ViewModelProvider(this)[GsRedeemGiftListModel::class.java]
        super.onCreate(savedInstanceState)
        initObserver()
    }

    override fun initViewV2() {
        initNoInternetConnection()
        updatePositionForHeader(binding.header)

        mAdapter = RedeemCampaignAdapter()
        binding.rvRedeemGiftList.adapter = mAdapter

        binding.ivBack.setSafeOnClickListener {
            finishActivityWithAnimation()
        }
        binding.swipeRefreshCampaign.setOnRefreshListener {
            // Resetting to page 0 makes the next result replace the whole list rather than append
            // to it.
            pageIndex = 0
            isLoadingMore = false
            loadMainData()
        }

        binding.rvRedeemGiftList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast relies on loadMainData having set a GridLayoutManager on the list.
                val lastVisiblePosition = (Objects.requireNonNull(binding.rvRedeemGiftList.layoutManager) as GridLayoutManager).findLastVisibleItemPosition()
                val totalItemCount = mAdapter.itemCount

                // A next page is considered only when the last adapter item is visible.
                if (lastVisiblePosition == totalItemCount - 1) {
                    //hit bottom of list
                    if (!isLoadingMore && totalItemCount < viewModel.totalRedeemGiftItems && pageIndex * viewModel.pageSize < viewModel.totalRedeemGiftItems) {
                        // Example with pageSize 10 and 25 items in total: after pages 0 and 1
                        // there are 20 items and pageIndex is 1, so 20 < 25 and 10 < 25 pass and
                        // page 2 is requested. Once the list holds 25 items, no further load
                        // happens.
                        isLoadingMore = true
                        pageIndex++
                        LogUtils.d("$totalItemCount---------------------pageIndex: $pageIndex--------viewModel.totalRedeemGiftItems: ${viewModel.totalRedeemGiftItems}")
                        // The result arrives through loyaltyRedeemCampaignObserver.
                        viewModel.loadData(pageIndex)
                    }
                }
            }
        })
        loadMainData()
    }

    private fun initObserver() {
        viewModel.loyaltyRedeemCampaignObserver.observe(this, {
            // An event that has already been consumed is skipped, so a value redelivered to a new
            // observer is not applied twice.
            if (it.isHasBeenHandled) return@observe
            val redeemCampaigns = it.getContentIfNotHandled()
            if (pageIndex == 0)
                mAdapter.setData(redeemCampaigns)
            else
                mAdapter.addMoreData(redeemCampaigns)
            // Tells the adapter the server-side total alongside the items loaded so far.
            mAdapter.setTotalItems(viewModel.totalRedeemGiftItems)
            binding.swipeRefreshCampaign.isRefreshing = false
        })

        viewModel.loyaltyValidateRedeemObserver.observe(this, {
            if (it.isHasBeenHandled) return@observe
            val validateBalance = it.getContentIfNotHandled()
            binding.swipeRefreshCampaign.isRefreshing = false
            // A null valid flag is treated the same as invalid.
            if (validateBalance.valid == true) {
                // The outcome is reported through loyaltyAddToCartRedeemObserver.
                viewModel.addRedeemGiftItemToCart()
            } else {
                // If there is no error code, no message is shown and the dialog is left open; only
                // the loading dialog is hidden.
                validateBalance.error?.code?.let {
                    showCheckRuleMsg(it)
                }
                hideLoadingDialog()
            }
        })

        viewModel.loyaltyAddToCartRedeemObserver.observe(this, {
            if (!it.isHasBeenHandled) {
                // The content is a ShoppingCartInfoModel on success or a String error text. Both
                // cases close the sheet through the listener's onCancelClick, which dismisses it.
                if (it.peekContent() is ShoppingCartInfoModel) {
                    dialog?.listener?.onCancelClick()
                    GoSellStatusSnackbar.shortSuccess(R.string.add_to_cart_success)
                } else if (it.peekContent() is String) {
                    GoSellStatusSnackbar.shortError(it.peekContent() as String)
                    this.dialog?.listener?.onCancelClick()
                }
            }
        })
        viewModel.getLiveDataLoading().observe(this, { loading ->
            if (loading) {
                showLoadingDialog()
            } else {
                // Clearing the flag when loading ends allows the scroll listener to request the
                // next page.
                isLoadingMore = false
                hideLoadingDialog()
            }
        })
    }

    override fun loadMainData() {
        if (!AppUtils.isNetworkAvailable(this)) {
            // When offline, the list and header are hidden and the no-internet view is shown
            // instead.
            mNoInternetView?.visibility = View.VISIBLE
            binding.header.visibility = View.GONE
            binding.rvRedeemGiftList.visibility = View.GONE
        } else {
            binding.header.visibility = View.VISIBLE
            binding.rvRedeemGiftList.visibility = View.VISIBLE

            // A new layout manager is attached on every call, including each refresh.
            val layoutManager = GridLayoutManager(this, COL_COUNT)
            binding.rvRedeemGiftList.layoutManager = layoutManager
            // pageIndex is 0 on the first load and after a refresh.
            viewModel.loadData(pageIndex)
        }
    }

    fun validateRedeemItem(redeemCampaignModel: RedeemCampaignModel) {
        if (!AppUtils.isNetworkAvailable(this)) {
            mNoInternetView?.visibility = View.VISIBLE
            binding.header.visibility = View.GONE
            binding.rvRedeemGiftList.visibility = View.GONE
            // Routes through showCheckRuleMsg, which shows the no-connection message and dismisses
            // the sheet.
            showCheckRuleMsg(Constants.RedeemMsgType.NO_INTERNET)
        } else {
            viewModel.validate(redeemCampaignModel)
        }
    }

    fun showConfirmDialog(redeemCampaignModel: RedeemCampaignModel) {
        // endDate!! throws if the campaign has no end date.
        val dialogData = GsConfirmDialogBottomSheet.DialogData(redeemCampaignModel.loyaltyPoint,
                redeemCampaignModel.endDate!!)
        this.dialog = GsConfirmDialogBottomSheet.newInstance(dialogData)
        dialog!!.listener = object : GsConfirmDialogBottomSheet.BottomConfirmationDialogListener {
            override fun onConfirmClick() {
                // Confirming does not close the sheet; it is closed later by the validation or
                // add-to-cart outcome.
                validateRedeemItem(redeemCampaignModel)
            }

            override fun onCancelClick() {
                dialog!!.dismiss()
            }
        }
        this.dialog!!.show(supportFragmentManager, "confirm_dialog")
    }

    fun showCheckRuleMsg(code: String) {
        // Dismisses the sheet first, then maps the rule code to a snackbar message. Several codes
        // share one message, and any unlisted code falls back to the generic error.
        dialog!!.dismiss()
       when{
           code == Constants.RedeemMsgType.CUSTOMER_REDEEM_ONLY_ONCE_ANOTHER_IN_CART
                    || code == Constants.RedeemMsgType.CUSTOMER_REDEEM_ONLY_ONCE_IN_CART
                    || code == Constants.RedeemMsgType.PRODUCT_REDEEM_ONLY_ONCE_IN_CART
           -> {
               GoSellStatusSnackbar.shortError(R.string.err40_one_gift)
           }
           code == Constants.RedeemMsgType.CUSTOMER_REDEEM_ONLY_ONCE
                    || code == Constants.RedeemMsgType.PRODUCT_REDEEM_ONLY_ONCE
           -> {
               GoSellStatusSnackbar.shortError(R.string.err41_not_qualified)
           }
           code == Constants.RedeemMsgType.USER_POINT_NOT_ENOUGH
           -> {
               GoSellStatusSnackbar.shortError(R.string.err38_points_not_enough)
           }
           code == Constants.RedeemMsgType.CAMPAIGN_NOT_RUNNING
           -> {
               GoSellStatusSnackbar.shortError(R.string.err39_campaign_ended_expired_paused)
           }
           code == Constants.RedeemMsgType.GIFT_OUT_OF_STOCK
           -> {
               GoSellStatusSnackbar.shortError(R.string.err37_gift_out_of_stock)
           }
           code == Constants.RedeemMsgType.NOT_CONTAIN_CUSTOMER_SEGMENT
           -> {
               GoSellStatusSnackbar.shortError(R.string.err41_not_qualified)
           }
           code == Constants.RedeemMsgType.NO_INTERNET
           -> {
               GoSellStatusSnackbar.shortError(R.string.error_no_connection)
           }
           else -> {
               GoSellStatusSnackbar.shortError(R.string.err06_other_message)
           }
       }
    }

    override fun applyShopThemeMobileConfigs() {
        val mobileConfig = GoSellApplication.getInstance().mobileThemeConfig
        // Theme colours are applied only when a mobile theme config exists; otherwise the layout
        // defaults remain.
        if (mobileConfig != null) {
            window.statusBarColor = mobileConfig.colorPrimaryInt
            binding.header.setBackgroundColor(mobileConfig.colorPrimaryInt)
        }
    }
}
