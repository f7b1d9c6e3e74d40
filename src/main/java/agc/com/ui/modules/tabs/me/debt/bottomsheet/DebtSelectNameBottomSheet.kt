/*
 * Presents a fixed list of debt-related action keys in a bottom sheet that opens fully expanded
 * and cannot be dragged. The user can tick any of the keys or toggle all of them at once, and the
 * chosen keys go back through mListener. The owner seeds earlier choices with setSelectedNames
 * before the view is created. initView then builds the list, loads the keys and that selection
 * into the adapter, and works out the header check state. Row taps and the header row keep the
 * adapter's isSelectAll flag and the header icon in step with each other.
 */
package agc.com.ui.modules.tabs.me.debt.bottomsheet

import agc.com.R
import agc.com.databinding.BottomSheetSelectActionDebtBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.ui.widget.VerticalSpaceItemDecoration
import agc.com.utils.AppUtils
import agc.com.utils.ViewExtension.buildRadioButtonWithPrimaryColor

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior

class DebtSelectNameBottomSheet :
    BaseBottomSheetDialogFragmentV2<BottomSheetSelectActionDebtBinding>() {

    val adapter = DebtSelectNameAdapter()
    var mListener: DebtSelectNameBottomSheetListener? = null

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun getBinding(
        layoutInflater: LayoutInflater, container: ViewGroup?
    ): BottomSheetSelectActionDebtBinding {
        return BottomSheetSelectActionDebtBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs when the dialog appears: sizes the sheet container to its content and opens it
        // fully expanded, with no collapsed state and no dragging.
        dialog.setOnShowListener {
            val bottomSheetInternal =
                dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            val bottomSheetBehavior =
                BottomSheetBehavior.from(bottomSheetInternal!!)
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheetInternal.layoutParams = layoutParams
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.isDraggable = false
        }
        return dialog
    }

    /**
     * Passed to the adapter, which turns each key into display text; the order here is the row
     * order.
     */
    private var names: ArrayList<String> = arrayListOf(
        "IMPORT_DEBT",
        "CONFIRM_PAYMENT_CUSTOMER",
        "CONFIRM_PAYMENT_ORDER",
        "DELIVERED_ORDER",
        "GO_SOCIAL_ORDER",
        "IMPORT_UPDATE_DEBT",
        "MIGRATE_ORDER",
        "PAYMENT_TO_CUSTOMER",
        "PAYMENT_TO_CUSTOMER_DELETED",
        "POS_DELIVERY_ORDER",
        "POS_NOW_ORDER",
        "RECEIPT_TO_CUSTOMER",
        "RECEIPT_TO_CUSTOMER_DELETED"
    )
    /**
     * Read only in initRecyclerView, so values set after the view is created never reach the
     * adapter.
     */
    private var selectedNames: Set<String> = setOf()

    fun initView() {
        initRecyclerView()

        binding.tvTitle.text = getString(R.string.select_name)
        // Sends the adapter's current selection, as a list, to mListener and then closes the
        // sheet.
        binding.tvCancel.setOnClickListener {
            mListener?.onConfirm(adapter.getSelected().map { it })
            dismissAllowingStateLoss()
        }
        // Starts from the adapter flag, which initRecyclerView has just computed.
        binding.ivCheck.buildRadioButtonWithPrimaryColor(
            adapter.isSelectAll
        )

        binding.llSelectAll.setOnClickListener {
            // Flips the flag, then either fills the selection with all 13 keys or empties it;
            // these paths do not go through the row listener.
            adapter.isSelectAll = !adapter.isSelectAll
            if (adapter.isSelectAll) {
                binding.ivCheck.buildRadioButtonWithPrimaryColor(true)
                adapter.setSelectAll()
            } else {
                binding.ivCheck.buildRadioButtonWithPrimaryColor(false)
                adapter.clearSelected()
            }
        }
    }

    /**
     * Has effect only when called before onViewCreated; repeated names collapse into one entry.
     */
    fun setSelectedNames(names: List<String>) {
        selectedNames = names.toMutableSet()
    }

    fun initRecyclerView() {
        binding.rlvPaymentMethods.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        context?.let {
            val verticalSpaceItemDecoration =
                VerticalSpaceItemDecoration(AppUtils.dpToPixel(8F, it), true)
            binding.rlvPaymentMethods.addItemDecoration(verticalSpaceItemDecoration)
        }

        adapter.setNames(names)
        // Seeded before the adapter is attached at the end, because the adapter's setSelectedNames
        // does not notify.
        adapter.setSelectedNames(selectedNames)

        adapter.setListener(object : DebtSelectNameAdapter.CallBackListener {
            override fun onNameSelected(name: String, isSelected: Boolean) {
                // Unticking any row turns off the all-selected state and its header icon.
                if (!isSelected) {
                    adapter.isSelectAll = false
                    binding.ivCheck.buildRadioButtonWithPrimaryColor(false)
                } else {
                    // Compares counts only: with 13 keys, ticking the last unticked row gives 13
                    // == 13, so the header icon turns on.
                    adapter.isSelectAll = adapter.getSelected().size == names.size
                    binding.ivCheck.buildRadioButtonWithPrimaryColor(adapter.isSelectAll)
                }
            }
        })
        // Uses the same count rule at start: seeding all 13 keys starts with the header ticked,
        // while seeding 12 leaves it off.
        adapter.isSelectAll = names.size == selectedNames.size
        binding.rlvPaymentMethods.adapter = adapter
    }

    interface DebtSelectNameBottomSheetListener {
        fun onConfirm(selectedNames: List<String>)
    }
}
