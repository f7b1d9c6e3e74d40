/*
 * Shows one of two fixed texts, chosen by a boolean kept in the fragment arguments. Because the
 * flag is stored there and not in a field, the fragment framework restores it when the dialog is
 * recreated. The caller sets the listener after construction. initView reads the flag and wires
 * both buttons. Only the OK button of the confirmation variant reaches the listener, and it does
 * so after the dialog has been dismissed.
 */
package agc.com.ui.modules.booking.service_history.dialog;

import agc.com.R;
import agc.com.databinding.FragmentDialogCancelServiceBookingBinding;
import agc.com.ui.general.base.BaseDialogFragment;

import android.os.Bundle;
import android.view.View;

/**
 * Dialog about cancelling a booking. As a confirmation it asks whether to cancel and calls the
 * listener on OK; otherwise it only tells that the booking could not be cancelled.
 */
public class CancelBookingDialog extends BaseDialogFragment {

    /**
     * Argument key for the variant. When the key is missing, the flag reads as false, which
     * selects the failure notice.
     */
    private static final String KEY_IS_CONFIRMATION = "KEY_IS_CONFIRMATION";

    private CancelBookingDialogListener cancelBookingDialogListener;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the dialog. With
     * no arguments, the dialog shows the failure notice.
     */
    public CancelBookingDialog() {
    }

    /**
     * The flag goes into the arguments so that initView can still read it after the dialog is
     * recreated.
     */
    public CancelBookingDialog(boolean isConfirmation) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_CONFIRMATION, isConfirmation);
        setArguments(args);
    }

    public void setCancelBookingDialogListener(CancelBookingDialogListener cancelBookingDialogListener) {
        this.cancelBookingDialogListener = cancelBookingDialogListener;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_dialog_cancel_service_booking;
    }

    @Override
    protected void initView() {
        FragmentDialogCancelServiceBookingBinding binding = FragmentDialogCancelServiceBookingBinding.bind(rootView);
        // getArguments() is null when the dialog was built through the empty constructor. In that
        // case isConfirmation is false.
        boolean isConfirmation = getArguments() != null && getArguments().getBoolean(KEY_IS_CONFIRMATION);
        binding.fragmentDialogCancelServiceBookingTvOk.setTextColor(colorPrimaryConfig);
        if (isConfirmation) {
            binding.fragmentDialogCancelServiceBookingTvText1.setText(R.string.service_booking_cancel_title);
            binding.fragmentDialogCancelServiceBookingTvText2.setText(R.string.service_booking_cancel_message);
            binding.fragmentDialogCancelServiceBookingTvCancel.setVisibility(View.VISIBLE);
            binding.fragmentDialogCancelServiceBookingTvCancel.setText(R.string.cancel_order_dialog_text_no);
            binding.fragmentDialogCancelServiceBookingTvOk.setText(R.string.cancel_order_dialog_text_yes);
        } else {
            binding.fragmentDialogCancelServiceBookingTvText1.setText(R.string.service_booking_cancel_failed_title);
            binding.fragmentDialogCancelServiceBookingTvText2.setText(R.string.service_booking_cancel_failed_message);
            // The failure notice has a single acknowledge button, so the cancel button is removed
            // from the layout.
            binding.fragmentDialogCancelServiceBookingTvCancel.setVisibility(View.GONE);
            binding.fragmentDialogCancelServiceBookingTvOk.setText(R.string.btn_confirm);
        }
        binding.fragmentDialogCancelServiceBookingTvCancel.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.fragmentDialogCancelServiceBookingTvOk.setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs. dismissAllowingStateLoss avoids
            // the exception a plain dismiss throws once the host has saved its state.
            dismissAllowingStateLoss();
            // In the failure variant, OK only closes the dialog. A missing listener is skipped.
            if (isConfirmation && cancelBookingDialogListener != null) {
                cancelBookingDialogListener.onConfirmCancelBooking();
            }
        });
    }

    public interface CancelBookingDialogListener {
        void onConfirmCancelBooking();
    }
}
