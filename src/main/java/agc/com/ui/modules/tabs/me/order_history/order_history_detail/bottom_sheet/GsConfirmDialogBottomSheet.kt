/*
 * A bottom-sheet confirmation dialog: it reads a parcelled point amount and expiry date from its
 * arguments, writes them into a description message, styles them bold and coloured, and passes
 * cancel and confirm clicks to a listener. newInstance puts the data into the arguments, and
 * onViewCreated reads it back to fill the views. The host must set listener, or every click does
 * nothing.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet

import agc.com.R
import agc.com.databinding.FragmentBottomDialogConfirmationBinding
import agc.com.ui.general.base.BaseBottomSheetDialogFragmentV2
import agc.com.utils.BCNumberFormat
import agc.com.utils.DateHelper
import agc.com.utils.StringUtils
import agc.com.utils.ViewExtension.setSafeOnClickListener
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.parcelize.Parcelize
import java.util.Date

class GsConfirmDialogBottomSheet :
    BaseBottomSheetDialogFragmentV2<FragmentBottomDialogConfirmationBinding>() {

    /**
     * Not stored in the arguments Bundle, so after the fragment is recreated it stays null until
     * the host assigns it again.
     */
    var listener: BottomConfirmationDialogListener? = null

    override fun getBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentBottomDialogConfirmationBinding.inflate(layoutInflater)

    override fun getTheme() = R.style.BottomSheetDialogTheme

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or DIALOG_DATA is absent, initView never runs, so the title,
        // message and button labels keep whatever the layout defines.
        arguments?.getParcelable<DialogData>(DIALOG_DATA)?.run {
            initView(this)
        }
    }

    private fun initView(dialogData: DialogData) {
        with(binding) {
            redeemDialogConfirmationTvTitle.text = getString(R.string.add_to_card_confirm_title)
            redeemDialogConfirmationTvDescription.text =
                getString(
                    R.string.add_to_card_confirm_message,
                    dialogData.point?.let { point -> BCNumberFormat.formatNumber(point) },
                    DateHelper.formatDateFromDate(
                        dialogData.expired,
                        getString(R.string.general_simple_date_format),
                    ),
                )
            // Runs after the description text is set above, since it works on that TextView's
            // content.
            StringUtils.makeHighlightTextEx(
                binding.redeemDialogConfirmationTvDescription,
                buildString {
                    append(
                        BCNumberFormat.formatRoundIntegerNumber(
                            true,
                            dialogData.point,
                        ),
                    )
                    append(" ${getString(R.string.points)}")
                },
                Typeface.BOLD,
                POINT_HIGHLIGHT_COLOR,
                null,
            )

            StringUtils.makeHighlightTextEx(
                binding.redeemDialogConfirmationTvDescription,
                DateHelper.formatDateFromDate(
                    dialogData.expired,
                    getString(R.string.general_simple_date_format),
                ),
                Typeface.BOLD,
                DATE_HIGHLIGHT_COLOR,
                null,
            )
            StringUtils.makeHighlightTextEx(
                binding.redeemDialogConfirmationTvDescription,
                "0đ",
                Typeface.BOLD,
                DATE_HIGHLIGHT_COLOR,
                null,
            )
            redeemDialogConfirmationTvNegativeAction.setText(R.string.btn_cancel)
            // The cancel button and the close icon both call onCancelClick, so the listener cannot
            // tell which one was tapped.
            redeemDialogConfirmationTvNegativeAction.setSafeOnClickListener { listener?.onCancelClick() }
            ivClose.setSafeOnClickListener { listener?.onCancelClick() }
            redeemDialogConfirmationTvPositiveAction.setText(R.string.btn_confirm)
            redeemDialogConfirmationTvPositiveAction.setSafeOnClickListener { listener?.onConfirmClick() }
        }
    }

    /**
     * Calls the same callbacks as the buttons, for code that wants to trigger them without a tap.
     */
    fun onNegativeClick() {
        listener?.onCancelClick()
    }

    fun onPositiveClick() {
        listener?.onConfirmClick()
    }

    interface BottomConfirmationDialogListener {
        fun onCancelClick()

        fun onConfirmClick()
    }

    /**
     * point is nullable even though it defaults to 0, and expired is required.
     */
    @Parcelize
    data class DialogData(
        val point: Long? = 0,
        val expired: Date,
    ) : Parcelable

    companion object {
        private const val DIALOG_DATA = "DIALOG_DATA"

        // Highlight colors for the date and the point amount in the description
        private const val DATE_HIGHLIGHT_COLOR = "#000000"
        private const val POINT_HIGHLIGHT_COLOR = "#F89816"

        /**
         * Passing null still attaches an empty Bundle, which leads to the skipped initView case in
         * onViewCreated.
         */
        fun newInstance(dialogData: DialogData?): GsConfirmDialogBottomSheet =
            GsConfirmDialogBottomSheet().apply {
                arguments = Bundle().apply {
                    dialogData?.let { putParcelable(DIALOG_DATA, it) }
                }
            }
    }
}
