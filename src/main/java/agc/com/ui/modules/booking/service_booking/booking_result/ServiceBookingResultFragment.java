/*
 * Shows the outcome of a booking as an icon, a message and one action button, all chosen from a
 * single success flag. The flag must be set through setSuccessfulBookingResult before the view is
 * built, because initView reads it once and nothing redraws afterwards. On success the button
 * opens the booking history and finishes the host activity. On failure, and for the action-bar
 * back, it steps back with selfBackPress.
 */
package agc.com.ui.modules.booking.service_booking.booking_result;

import agc.com.R;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.booking.service_history.service_history_list.ServiceBookingHistoryListActivity;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Outcome of a booking. After a success the button opens the booking history and back closes the
 * flow; after a failure the button goes back to the previous step to try again.
 */
public class ServiceBookingResultFragment extends BaseFragment {

    private boolean isSuccessfulBookingResult;

    public void setSuccessfulBookingResult(boolean successfulBookingResult) {
        isSuccessfulBookingResult = successfulBookingResult;
    }

    public boolean isBookServiceSuccessfully() {
        return isSuccessfulBookingResult;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_result;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        ActionBarBasic actionBar = rootView.findViewById(R.id.fragment_service_booking_result_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.booking));
        actionBar.setBackBtnClicked(v -> selfBackPress());
        ImageView ivIcon = rootView.findViewById(R.id.fragment_service_booking_result_iv_icon);
        ivIcon.setImageResource(isSuccessfulBookingResult ? R.mipmap.ic_general_checked : R.mipmap.ic_cancel);
        ((FontTextView) rootView.findViewById(R.id.fragment_service_booking_result_tv_message)).setText(
                isSuccessfulBookingResult ? R.string.service_booking_result_success : R.string.service_booking_result_failed);
        TextView tvAction = rootView.findViewById(R.id.fragment_service_booking_result_tv_action);
        // The button colour comes from its background drawable tinted with the theme primary
        // colour; SRC_ATOP paints only over the drawable's own shape.
        tvAction.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
        tvAction.setText(isSuccessfulBookingResult ? R.string.service_booking_list_title : R.string.service_booking_result_try_again);
        rootView.findViewById(R.id.fragment_service_booking_result_rl_action).setOnClickListener(v -> {
            // When mActivity is null the click falls back to stepping back instead of starting the
            // history screen.
            if (isSuccessfulBookingResult && mActivity != null) {
                mActivity.openOtherActivityWithAnimation(new Intent(mActivity, ServiceBookingHistoryListActivity.class));
                // Finishing the host after starting the history means back on the history screen
                // does not return to this completed booking flow.
                mActivity.finish();
            } else {
                selfBackPress();
            }
        });
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
