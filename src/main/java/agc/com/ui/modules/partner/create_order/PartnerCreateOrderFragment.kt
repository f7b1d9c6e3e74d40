package agc.com.ui.modules.partner.create_order

import agc.com.R
import agc.com.databinding.FragmentPartnerCreateOrderBinding
import agc.com.rest.NetworkChangeReceiver
import agc.com.ui.general.base.BaseFragmentV2
import agc.com.ui.general.model.CustomerProfileAddressModel
import agc.com.ui.modules.partner.PartnerOrderManagement
import agc.com.ui.modules.partner.create_order.adapter.ProductPartnerCreateOrderAdapter
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel
import agc.com.ui.modules.partner.create_order.model.ProductData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import org.greenrobot.eventbus.EventBus

class PartnerCreateOrderFragment : BaseFragmentV2<FragmentPartnerCreateOrderBinding>() {

    internal lateinit var mViewModel: PartnerCreateOrderViewModel
    internal var activityListener: PartnerCreateOrderListener? = null

    private var adapter: ProductPartnerCreateOrderAdapter? = null
    private var checkingPriceObserver: Disposable? = null
    private lateinit var editBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    private lateinit var editDeliveryInfoActivityIntent: ActivityResultLauncher<Intent>
    private var isExpandPromotions: Boolean = false
    private var isShowingPopupConfirm: Boolean = false
    internal var preTotalOld: Double = 0.0
    private lateinit var promotionCodeActivityIntent: ActivityResultLauncher<Intent>
    private lateinit var viewBxgyPromotionActivityIntent: ActivityResultLauncher<Intent>
    private val triggerCalculatePriceAndDiscount: BehaviorSubject<String> = BehaviorSubject.create()
    private var mPublishCallApiApply: PublishSubject<Boolean> = PublishSubject.create()

    override fun getBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragmentPartnerCreateOrderBinding = FragmentPartnerCreateOrderBinding.inflate(layoutInflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityListener = try {
            context as PartnerCreateOrderListener
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement ${PartnerCreateOrderListener::class.java.name}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this).get(PartnerCreateOrderViewModel::class.java)
        mViewModel.loadInitialDataIfNeeded()
        PartnerOrderManagement.getInstance().resetChangeUser()

        parentFragmentManager.setFragmentResultListener("SelectProductFragment", this) { _, result ->
            val productData: ProductData? = result.getParcelable(SelectProductFragment.PRODUCT_DATA)
            mViewModel.addProductToCart(productData?.mapToProductCartItem())
            clearShippingMethod()
            mViewModel.validateShoppingCartData()
            updateDataOrderSummary()
            mViewModel.savePartnerOrder(mViewModel.note)
        }

        parentFragmentManager.setFragmentResultListener("SelectCustomerFragment", this) { _, result ->
            val customerData: CustomerProfileListModel = result.getParcelable(SelectCustomerFragment.CUSTOMER_DATA)!!
            // Copy the customer's contact details into the delivery address
            if (customerData.customerAddress == null) {
                customerData.customerAddress = CustomerProfileAddressModel()
            }
            customerData.customerAddress.email = customerData.email
            customerData.customerAddress.fullName = customerData.fullName
            customerData.customerAddress.phone = customerData.phone
            customerData.customerAddress.phoneNumber = customerData.phoneNumber
            customerData.customerAddress.phoneCode = customerData.phoneCode
            mViewModel.addCustomerToCart(customerData)
            mViewModel.validateShoppingCartData()
            validateCustomerData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        loadDataFromLocal()
    }

    private fun loadDataFromLocal() {
        if (mViewModel.updateDataFromPartnerOrder()) {
            fillDataCustomer(mViewModel.customerData)
            mViewModel.refreshListData()
            mViewModel.validateShoppingCartData()
        }

        if (mViewModel.selectedBranch != null) {
            binding.tvBranches.text = mViewModel.selectedBranch?.name
        } else {
            if (mViewModel.storeDefaultBranch != null) {
                binding.tvBranches.text = mViewModel.storeDefaultBranch!!.name
            }
        }

        if (!TextUtils.isEmpty(mViewModel.note)) {
            binding.tvEditNote.text = getString(R.string.edit)
            binding.tvEditNote.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_select_text))
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        mViewModel.getPartnerSetting()
        if (!NetworkChangeReceiver.isOnline()) {
            binding.noInternetView.visibility = View.VISIBLE
        } else {
            binding.noInternetView.visibility = View.GONE
        }
    }
}
