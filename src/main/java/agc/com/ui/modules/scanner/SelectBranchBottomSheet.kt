/*
 * Shows a bottom sheet where the user picks one of the store's active branches and reports the
 * choice to the caller through a callback. The branch list is loaded once when the sheet is
 * constructed and handed to SelectBranchAdapter. In onViewCreated the selection flags are cleared
 * and the apply button starts disabled. Each item click then re-enables the button when any
 * adapter item is marked selected, and tapping apply passes that branch to
 * onSelectedBranchListener. Cancelling or dismissing the sheet calls onDialogDismissListener, so
 * callers should assign both listeners before the sheet is shown.
 */
package agc.com.ui.modules.scanner

import agc.com.GoSellApplication
import agc.com.R
import agc.com.shared.model.BranchModel
import agc.com.ui.general.base.BaseBottomSheetDialogFragment
import agc.com.ui.general.item_details.ItemDetailViewModel
import agc.com.ui.modules.scanner.adapter.SelectBranchAdapter
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem
import agc.com.utils.AppUtils
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class SelectBranchBottomSheet : BaseBottomSheetDialogFragment() {

    private var itemDetailViewModel: ItemDetailViewModel? = null

    lateinit var mTvTitle: TextView
    lateinit var mIvBack: ImageView

    // Data
    var mItemId: Long = 0
    var mModelId: Long? = null
    var itemDetail: ShoppingCartItem? = null

    /**
     * Read once, when the fragment object is created. The same list object is passed to the
     * adapter's constructor on the next line.
     */
    var mBranches = AppUtils.getStoreActiveBranches()
    var mBranchAdapter = SelectBranchAdapter(mBranches)

    lateinit var rvBranch: RecyclerView
    lateinit var tvBtnApply: TextView
    var onDialogDismissListener: (() -> Unit)? = null
    /**
     * Called only from the apply button, with the selected branch. The sheet does not dismiss
     * itself here, so the caller decides whether to close it.
     */
    var onSelectedBranchListener: ((BranchModel) -> Unit)? = null

    companion object {

        @JvmStatic
        fun newInstance(): SelectBranchBottomSheet {
            return SelectBranchBottomSheet().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so it is cleared when the fragment is destroyed rather than
        // shared with the host activity.
        itemDetailViewModel = ViewModelProvider(this).get(ItemDetailViewModel::class.java)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutDialog(): Int = R.layout.fragment_select_branch_bottom_sheet

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initActionBar(view)

        tvBtnApply = view.findViewById(R.id.btn_apply)
        tvBtnApply.background = createButtonBackgroundPrimaryColor()
        tvBtnApply.isEnabled = false

        rvBranch = view.findViewById(R.id.rvBranch)
        rvBranch.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // Clears flags left over from an earlier display before the adapter is attached. This
        // keeps the list in step with the apply button, which was just disabled.
        mBranches.forEach { it.isSelected = false }
        rvBranch.adapter = mBranchAdapter
        // Recomputed after every click, so deselecting the last marked branch disables apply
        // again.
        mBranchAdapter.onItemClickListener = {
            tvBtnApply.isEnabled = mBranchAdapter.data.any { it.isSelected }
        }
        tvBtnApply.setOnClickListener {
            // If several items are flagged, lastOrNull takes the one nearest the end of the list.
            // If none are flagged, nothing is invoked.
            mBranchAdapter.data.lastOrNull { it.isSelected }?.let {
                onSelectedBranchListener?.invoke(it)
            }
        }
    }

    override fun initView() {
    }

    private fun initActionBar(view: View) {
        mTvTitle = view.findViewById(R.id.tv_title)
        mIvBack = view.findViewById(R.id.iv_close)
        mTvTitle.text = getString(R.string.select_branch)
        mIvBack.setImageResource(R.mipmap.ic_gg_close)
        mIvBack.setOnClickListener {
            dismiss()
        }
    }

    /**
     * A back press or outside tap arrives here, while the close icon goes through dismiss() and
     * reaches onDismiss.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogDismissListener?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissListener?.invoke()
    }

    /**
     * Builds the apply button background, which switches between an enabled look and a disabled
     * look according to the view's enabled state.
     */
    private fun createButtonBackgroundPrimaryColor(): Drawable {
        // Fetching theme colors
        val primaryColor = if (GoSellApplication.getInstance().mobileThemeConfig != null) {
            GoSellApplication.getInstance().mobileThemeConfig.colorPrimaryInt
        } else {
            resources.getColor(R.color.colorPrimary)
        }

        // 10 dp converted to pixels; for example, at a density of 3.0 this is 30 px.
        val cornerRadius = AppUtils.dpToPixel(10F, context).toFloat()

        // Creating Background drawable
        val backgroundColor = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // Eight values form four X/Y radius pairs, one for each corner in the order top-left,
            // top-right, bottom-right, bottom-left.
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            setColor(primaryColor)
        }

        // Creating disabled-state background drawable
        val backgroundColorTransparent = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius
            )
            setColor(primaryColor)
            // Alpha runs from 0 to 255, so 100 gives the disabled button about 39% opacity.
            alpha = (100)
        }

        return StateListDrawable().apply {
            // StateListDrawable uses the first state that matches. The empty state set matches
            // everything, so it must come last, or the disabled look would never appear.
            addState(intArrayOf(-android.R.attr.state_enabled), backgroundColorTransparent)
            addState(intArrayOf(), backgroundColor)
        }
    }
}
