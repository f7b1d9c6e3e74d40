package agc.com.ui.modules.tabs.me.order_history.order_history_detail

import agc.com.R
import agc.com.databinding.ActivityOrderDetailBinding
import agc.com.ui.general.base.BaseActivityV2
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.tabs.cart.checkout.checkout.models.BillingInfoModel
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartViewModel
import agc.com.ui.modules.tabs.home.model.OrderDetailModel
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.adapter.OrderItemAdapter
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.BillingInfoBottomSheet
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet.MisaInvoiceDownloadBottomSheet
import agc.com.utils.ViewExtension
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson

class OrderDetailActivity : BaseActivityV2<ActivityOrderDetailBinding>() {
    internal lateinit var viewModel: OrderDetailViewModel
    private lateinit var productShoppingCartViewModel: ProductShoppingCartViewModel
    internal var orderDetail: OrderDetailModel? = null
    internal var orderId: Long? = null
    private var billingInfoModel: BillingInfoModel? = null
    internal var showToast: Boolean = true

    override fun getBinding(layoutInflater: LayoutInflater): ActivityOrderDetailBinding {
        return ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    override fun initViewV2() {
        viewModel = ViewModelProvider(this)[OrderDetailViewModel::class.java]
        productShoppingCartViewModel =
            ViewModelProvider(this)[ProductShoppingCartViewModel::class.java]

        // The extra must be a non-empty JSON string to be parsed. When it is missing or empty, the
        // fallback branch stores null, so getOrderDetail() then yields null and orderId stays
        // null.
        intent.getStringExtra("ORDER_DETAIL")?.takeIf { it.isNotEmpty() }
            ?.also {
                viewModel.setOrderDetail(Gson().fromJson(it, OrderDetailModel::class.java))
                // The billing info is copied as a baseline. The checkbox handler compares the live
                // model against this copy and saves only when they differ.
                billingInfoModel = viewModel.getOrderDetail()?.billingInfoModel?.copy()
            } ?: orderDetail.let {
            viewModel.setOrderDetail(null)
        }

        // orderId is null whenever no order detail was parsed.
        orderId = viewModel.getOrderDetail()?.getId()

        window.statusBarColor = colorPrimaryConfig
        updatePositionForHeader(binding.rlActionBar)
        binding.rlActionBar.setBackgroundColor(colorPrimaryConfig)
        binding.actionBarOrderDetail.root.setBackgroundColor(colorPrimaryConfig)
        binding.actionBarOrderDetail.root.setTitleColor(
            ResourcesCompat.getColor(
                resources, R.color.colorWhite, null
            )
        )

        binding.actionBarOrderDetail.root.setBackIcon(R.mipmap.ic_back_white)
        binding.actionBarOrderDetail.root.setTitle(getString(R.string.title_order_details))
        binding.actionBarOrderDetail.root.setBackBtnClicked {
            onBackPressed()
        }

        binding.tvReOrder.background =
            ViewExtension.createButtonBackground(
                this,
                colorPrimaryConfig,
                8f
            )
        binding.tvReOrder.setSafeOnClickListener {
            val isEnablePartnerOrder =
                PartnerOrderManagement.getInstance().isEnablePartnerOrder()
            // The item check against the partner branch runs only when partner ordering is on and
            // the list adapter is an OrderItemAdapter. Otherwise every item is reordered directly.
            if (isEnablePartnerOrder && (binding.rlvOrderItems.adapter is OrderItemAdapter)) {
                // reOrderItem is cleared before validateCartItem runs with the current items and
                // the partner branch id.
                viewModel.reOrderItem = false
                (binding.rlvOrderItems.adapter as OrderItemAdapter).getAllProductItem()
                    .let {
                        viewModel.validateCartItem(
                            it,
                            PartnerOrderManagement.getInstance().getBranch().id
                        )
                    }
            } else {
                viewModel.reOrderAllItem()
            }
        }
        // The billing and invoice sections start hidden.
        binding.billingInfoSection.visibility = View.GONE
        binding.llMisaContainer.visibility = View.GONE

        findViewById<ImageView>(R.id.icInvoiceDownload).setOnClickListener {
            showBottomSheet()
        }

        binding.billingInfoBodySection.visibility = View.GONE
        binding.billingIssuanceRequestCheckbox.setOnClickListener {
            val isChecked = binding.billingIssuanceRequestCheckbox.isChecked
            // With no buyer name there is nothing to save, so the checkbox only toggles the
            // request flag and redraws. With a buyer name, checking may save and unchecking asks
            // for confirmation first.
            if (orderDetail?.billingInfoModel?.getBuyerName().isNullOrEmpty()) {
                orderDetail?.billingInfoModel?.setCustomerRequestInvoice(isChecked)
                renderBillingInfoByCheckbox(orderDetail?.billingInfoModel)
            } else {
                if (isChecked) {
                    orderDetail?.billingInfoModel?.setCustomerRequestInvoice(isChecked)
                    // The save request goes out only when the billing info has changed since the
                    // screen opened. This throws if orderDetail or its billing info is null at
                    // this point.
                    if (orderDetail?.billingInfoModel!! != billingInfoModel) {
                        // This clears showToast before the save that the checkbox itself triggers,
                        // unlike the default of true.
                        showToast = false
                        viewModel.saveBillingInfo(
                            orderId.toString(), orderDetail?.billingInfoModel!!
                        )
                    }
                    renderBillingInfoByCheckbox(orderDetail?.billingInfoModel)
                } else {
                    showUpdateBillingInfo(orderDetail?.billingInfoModel!!, isChecked)
                }
            }
        }

        binding.billingInfoEditButton.setOnClickListener {
            BillingInfoBottomSheet.newInstance()
                .setBillingInfoModel(orderDetail?.billingInfoModel)
                .setActionListener(BillingInfoActionListener(this))
                .show(supportFragmentManager, "BILLING_INFO")
        }

        // The observers are registered before initData so that results from the first load are not
        // missed.
        initObserver()
        initData()
    }

    private fun showBottomSheet() {
        val bottomSheetFragment = MisaInvoiceDownloadBottomSheet()

        bottomSheetFragment.setMisaInvoiceDownloadListener {
            // When misaInvoiceModel or its number is null, toString() produces the text "null" and
            // that text is passed as the invoice number.
            val invNo = orderDetail?.misaInvoiceModel?.getInvNo().toString()
            viewModel.downloadMisaInvoice(invNo, orderId, it)
        }

        bottomSheetFragment.show(
            supportFragmentManager,
            "MisaInvoiceDownloadBottomSheet"
        )
    }
}
