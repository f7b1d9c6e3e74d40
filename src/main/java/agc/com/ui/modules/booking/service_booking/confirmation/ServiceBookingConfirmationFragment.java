/*
 * Summary and final confirm step of ServiceBookingActivity. It reads every value from that
 * activity, so it can only be hosted there, and initView casts requireActivity() accordingly. The
 * summary text is built once in initView as lines joined by newlines. Confirm builds a
 * ServiceBookingRequestModel, calls makeServiceBooking on the IO schedulers, and passes the
 * outcome to activity.loadServiceBookingResultFragment.
 */
package agc.com.ui.modules.booking.service_booking.confirmation;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.booking.service_booking.ServiceBookingActivity;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ServiceBookingRequestModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.DateHelper;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Last check of a booking made in ServiceBookingActivity: the service, location, day and time,
 * quantity and contact kept by the activity. Confirm books it directly and shows the result step.
 */
public class ServiceBookingConfirmationFragment extends BaseFragment {

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_confirmation;
    }

    @Override
    protected void initView(@NonNull View rootView) {
        ServiceBookingActivity activity = (ServiceBookingActivity) requireActivity();
        ActionBarBasic actionBar = rootView.findViewById(R.id.fragment_service_booking_confirmation_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.service_booking_confirmation_title));
        actionBar.setBackBtnClicked(v -> selfBackPress());
        TextView tvBook = rootView.findViewById(R.id.fragment_service_booking_confirmation_tv_book);
        tvBook.getBackground().setColorFilter(colorPrimaryConfig, PorterDuff.Mode.SRC_ATOP);
        rootView.findViewById(R.id.fragment_service_booking_confirmation_rl_book).setOnClickListener(v -> book(activity));

        GSProductModel service = activity.getServiceModel();
        // The service-name line is left out when there is no service, and the whole text is
        // trimmed so that any leading or trailing breaks and spaces go.
        String summary = (service != null ? service.getName() + "\n" : "")
                + getString(R.string.service_booking_location, activity.getSelectedLocation()) + "\n"
                + getString(R.string.service_booking_date_time,
                DateHelper.formatDateFromDate(activity.getSelectedDay(), getString(R.string.format_date_booking)) + " " + activity.getSelectedTimeSlot()) + "\n"
                + getString(R.string.service_booking_quantity) + ": " + activity.getQuantity() + "\n"
                + activity.getContactName() + " " + activity.getPhoneNumber() + "\n"
                + activity.getEmail() + "\n"
                + activity.getNote();
        ((FontTextView) rootView.findViewById(R.id.fragment_service_booking_confirmation_tv_summary)).setText(summary.trim());
    }

    private void book(ServiceBookingActivity activity) {
        GSProductModel service = activity.getServiceModel();
        // Without a service or a day, nothing is sent and no message is shown.
        if (service == null || activity.getSelectedDay() == null) {
            return;
        }
        ServiceBookingRequestModel request = new ServiceBookingRequestModel();
        request.setStoreId(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        request.setItemId(service.getId());
        // modelId is the first variation's id, or stays unset when the service has no variations.
        if (service.getLstVariations() != null && !service.getLstVariations().isEmpty()) {
            request.setModelId(service.getLstVariations().get(0).getId());
        }
        request.setQuantity(activity.getQuantity());
        request.setLocation(activity.getSelectedLocation());
        // When ServiceBookingChooseDateTimeFragment set the day, it already carries the slot's
        // start hour and minute, so the formatted value is the appointment moment.
        request.setBookingTime(DateHelper.formatDateToServerFormatEx(activity.getSelectedDay()));
        request.setContactName(activity.getContactName());
        request.setPhoneNumber(activity.getPhoneNumber());
        request.setEmail(activity.getEmail());
        request.setNote(activity.getNote());
        // The loading dialog is hidden in both callbacks before the result step is shown.
        showLoadingDialog();
        GoSellApi.getGoSellService().makeServiceBooking(request)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ConfirmOrderCompletedResponseModel>>() {
                    @Override
                    public void onSuccess(Response<ConfirmOrderCompletedResponseModel> response) {
                        hideLoadingDialog();
                        // An HTTP error status or a missing body counts as failure, the same as a
                        // thrown error. The response content is not used beyond this check.
                        activity.loadServiceBookingResultFragment(response.isSuccessful() && response.body() != null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        activity.loadServiceBookingResultFragment(false);
                    }
                });
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
