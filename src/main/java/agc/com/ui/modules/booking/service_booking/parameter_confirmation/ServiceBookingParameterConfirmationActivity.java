/*
 * Collects the booking details and sends them to the booking cart through ServiceBookingViewModel.
 * Service, location, date and slot live in ServiceBookingParameterConfirmationViewModel, seeded
 * once from the intent and from the static ServiceBookingActivity.gsServiceModel. The location and
 * date-time pickers are added as fragments over this screen and write back into that same view
 * model, whose observers refresh the labels. confirm validates the input and calls
 * addServiceBookingToCart. The result returns through getMakeServiceBookingStatus, and
 * onAddedToBookingCart then routes by action type.
 */
package agc.com.ui.modules.booking.service_booking.parameter_confirmation;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.modules.booking.service_booking.ServiceBookingActivity;
import agc.com.ui.modules.booking.service_booking.ServiceBookingViewModel;
import agc.com.ui.modules.booking.service_booking.choose_date_time.ServiceBookingChooseDateTimeFragment;
import agc.com.ui.modules.booking.service_booking.choose_location.ServiceBookingChooseLocationFragment;
import agc.com.ui.modules.booking.service_booking.choose_location.ServiceBookingChooseLocationFragmentArgs;
import agc.com.ui.modules.booking.service_booking_cart.ServiceBookingCartActivity;
import agc.com.ui.modules.booking.service_detail.ServiceDetailActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.cart.checkout.model.ServiceBookingRequestModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.DateHelper;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.Date;

/**
 * Booking information step: the location, day and time slot chosen before (each can be changed
 * here), the quantity and the contact details. Confirm puts the booking in the booking cart; for
 * "BOOK_NOW" the cart then opens with this service picked, for "ADD_TO_CART" the screen closes.
 * Opened by ServiceBookingActivity with SELECTED_LOCATION, SELECTED_DATE, SELECTED_TIME_SLOT and
 * SERVICE_ACTION_TYPE, while ServiceBookingActivity.gsServiceModel still holds the service.
 */
public class ServiceBookingParameterConfirmationActivity extends BaseActivity {

    /**
     * Upper bound of the quantity stepper; the lower bound is 1.
     */
    private static final int MAX_QUANTITY = 100000;

    /**
     * Scoped to this activity, so the pickers reach the same instance through requireActivity().
     */
    private ServiceBookingParameterConfirmationViewModel viewModel;
    private ServiceBookingViewModel bookingViewModel;
    private String actionType;
    /**
     * A plain field, not held in a view model, and changed only by the minus and plus buttons.
     */
    private int quantity = 1;

    private FontTextView tvLocation;
    private FontTextView tvDateTime;
    private FontTextView tvQuantity;
    private EditText edtContactName;
    private EditText edtPhone;
    private EditText edtEmail;
    private EditText edtNote;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_booking_parameter_confirmation;
    }

    @Override
    protected void initView() {
        actionType = getIntent().getStringExtra("SERVICE_ACTION_TYPE");
        viewModel = new ViewModelProvider(this).get(ServiceBookingParameterConfirmationViewModel.class);
        bookingViewModel = new ViewModelProvider(this).get(ServiceBookingViewModel.class);
        // Seeding only while the view model has no service means a rebuilt activity keeps the
        // values the user changed instead of rereading the intent.
        if (viewModel.getService().getValue() == null) {
            // The booking activity clears its static model when it is destroyed, so it is kept here.
            viewModel.setService(ServiceBookingActivity.gsServiceModel);
            viewModel.setSelectedLocation(getIntent().getStringExtra("SELECTED_LOCATION"));
            viewModel.setSelectedDate((Date) getIntent().getSerializableExtra("SELECTED_DATE"));
            viewModel.setSelectedTimeSlot(getIntent().getStringExtra("SELECTED_TIME_SLOT"));
        }

        View rlActionBar = findViewById(R.id.activity_service_booking_parameter_confirmation_rl_action_bar);
        // Padding the top by the status bar height keeps the action bar content below the status
        // bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        ActionBarBasic actionBar = findViewById(R.id.activity_service_booking_parameter_confirmation_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setTitle(getString(R.string.service_booking_information_title));
        actionBar.setBackBtnClicked(v -> onBackPressed());

        FontTextView tvServiceName = findViewById(R.id.activity_service_booking_parameter_confirmation_tv_service_name);
        FontTextView tvServicePrice = findViewById(R.id.activity_service_booking_parameter_confirmation_tv_service_price);
        tvLocation = findViewById(R.id.activity_service_booking_parameter_confirmation_tv_location);
        tvDateTime = findViewById(R.id.activity_service_booking_parameter_confirmation_tv_date_time);
        tvQuantity = findViewById(R.id.activity_service_booking_parameter_confirmation_tv_quantity);
        ((FontTextView) findViewById(R.id.activity_service_booking_parameter_confirmation_tv_quantity_label)).setText(R.string.service_booking_quantity);
        edtContactName = findViewById(R.id.activity_service_booking_parameter_confirmation_edt_contact_name);
        edtPhone = findViewById(R.id.activity_service_booking_parameter_confirmation_edt_phone);
        edtEmail = findViewById(R.id.activity_service_booking_parameter_confirmation_edt_email);
        edtNote = findViewById(R.id.activity_service_booking_parameter_confirmation_edt_note);
        edtContactName.setHint(R.string.service_booking_contact_name);
        edtPhone.setHint(R.string.service_booking_phone);
        edtEmail.setHint(R.string.service_booking_email);
        edtNote.setHint(R.string.add_note);
        FontTextView btnConfirm = findViewById(R.id.activity_service_booking_parameter_confirmation_btn_confirm);
        btnConfirm.setBackgroundColor(colorPrimaryConfig);
        // Only ACTION_ADD_TO_CART shows the add-to-cart label; any other or missing type shows the
        // book-now label.
        btnConfirm.setText(ServiceDetailActivity.ACTION_ADD_TO_CART.equals(actionType)
                ? R.string.service_detail_add_to_booking_cart : R.string.service_detail_book_now);
        btnConfirm.setOnClickListener(v -> confirm());

        GSProductModel service = viewModel.getService().getValue();
        if (service != null) {
            tvServiceName.setText(service.getName());
            tvServicePrice.setText(service.getNewPriceString());
        }
        GoSellUser user = AppUtils.getGoSellUserCache();
        // Contact fields are prefilled from the logged-in user only when the name field is empty.
        // The phone stays empty when the user has no mobile.
        if (user != null && user.isLogged() && StringUtils.isEmpty(edtContactName.getText())) {
            edtContactName.setText(user.getDisplayName());
            edtEmail.setText(user.getEmail());
            if (user.getMobile() != null) {
                edtPhone.setText(user.getMobile().getPhoneNumber());
            }
        }
        tvQuantity.setText(String.valueOf(quantity));
        findViewById(R.id.activity_service_booking_parameter_confirmation_btn_minus).setOnClickListener(v -> changeQuantity(-1));
        findViewById(R.id.activity_service_booking_parameter_confirmation_btn_plus).setOnClickListener(v -> changeQuantity(1));
        tvLocation.setOnClickListener(v -> showLocationPicker());
        tvDateTime.setOnClickListener(v -> showDateTimePicker());

        // A null location shows as an empty value in the label.
        viewModel.getSelectedLocation().observe(this, location -> tvLocation.setText(getString(R.string.service_booking_location, location == null ? "" : location)));
        // Both observers call showDateTime, which reads the date and the slot together, so the
        // label stays consistent whichever of them changes.
        viewModel.getSelectedTimeSlot().observe(this, timeSlot -> showDateTime());
        viewModel.getSelectedDate().observe(this, date -> showDateTime());

        bookingViewModel.getNetworkState().observe(this, event -> {
            // peekContent reads the state even after it was handled, so the dialog follows every
            // network state, including one delivered again.
            NetworkState state = event.peekContent();
            if (state.getStatus() == NetworkState.Status.RUNNING) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
        bookingViewModel.getMakeServiceBookingStatus().observe(this, event -> {
            // A handled event is skipped so that a redelivered result does not repeat the
            // navigation. getContentIfNotHandled then marks the event handled, and null content is
            // treated as failure.
            if (event.isHasBeenHandled()) return;
            if (event.getContentIfNotHandled() == null) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                return;
            }
            onAddedToBookingCart();
        });
    }

    private void showDateTime() {
        Date date = viewModel.getSelectedDate().getValue();
        String timeSlot = viewModel.getSelectedTimeSlot().getValue();
        // Empty when either part is missing; for example, a date without a slot shows only the
        // bare label.
        String text = date == null || StringUtils.isEmpty(timeSlot) ? ""
                : DateHelper.formatDateFromDate(date, getString(R.string.format_date_booking)) + " " + timeSlot;
        tvDateTime.setText(getString(R.string.service_booking_date_time, text));
    }

    private void changeQuantity(int delta) {
        // Clamped to 1..MAX_QUANTITY; for example, minus at 1 stays at 1 and plus at 100000 stays
        // at 100000.
        quantity = Math.max(1, Math.min(MAX_QUANTITY, quantity + delta));
        tvQuantity.setText(String.valueOf(quantity));
    }

    private void showLocationPicker() {
        ServiceBookingChooseLocationFragment fragment = new ServiceBookingChooseLocationFragment();
        fragment.setArguments(new ServiceBookingChooseLocationFragmentArgs.Builder(
                actionType == null ? "" : actionType, viewModel.getSelectedLocation().getValue()).build().toBundle());
        showPicker(fragment);
    }

    private void showDateTimePicker() {
        // Slots belong to a location, so the date-time picker cannot open until one is chosen.
        if (StringUtils.isEmpty(viewModel.getSelectedLocation().getValue())) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_booking_pick_location));
            return;
        }
        showPicker(new ServiceBookingChooseDateTimeFragment());
    }

    private void showPicker(Fragment fragment) {
        // The picker is added over the form instead of replacing it, and put on the back stack so
        // that onBackPressed pops it.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                .add(R.id.activity_service_booking_parameter_confirmation_fl_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void confirm() {
        GSProductModel service = viewModel.getService().getValue();
        Date date = viewModel.getSelectedDate().getValue();
        // Checks run in order: a missing service returns silently, then location, then date and
        // slot, then contact name and phone. Email and note may be empty.
        if (service == null) {
            return;
        }
        if (StringUtils.isEmpty(viewModel.getSelectedLocation().getValue())) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_booking_pick_location));
            return;
        }
        if (date == null || StringUtils.isEmpty(viewModel.getSelectedTimeSlot().getValue())) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_choose_date_time_pick_time_slot));
            return;
        }
        String contactName = edtContactName.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        if (contactName.isEmpty() || phone.isEmpty()) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.service_booking_fill_contact));
            return;
        }
        ServiceBookingRequestModel request = new ServiceBookingRequestModel();
        request.setStoreId(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        request.setItemId(service.getId());
        // As in ServiceBookingConfirmationFragment, modelId is the first variation's id or is left
        // unset.
        if (service.getLstVariations() != null && !service.getLstVariations().isEmpty()) {
            request.setModelId(service.getLstVariations().get(0).getId());
        }
        request.setQuantity(quantity);
        request.setLocation(viewModel.getSelectedLocation().getValue());
        // date carries the slot start time when ServiceBookingChooseDateTimeFragment set it; a
        // date from the intent is sent as it was passed.
        request.setBookingTime(DateHelper.formatDateToServerFormatEx(date));
        request.setContactName(contactName);
        request.setPhoneNumber(phone);
        request.setEmail(edtEmail.getText().toString().trim());
        request.setNote(edtNote.getText().toString().trim());
        // The answer arrives through getMakeServiceBookingStatus, observed in initView.
        bookingViewModel.addServiceBookingToCart(request);
    }

    private void onAddedToBookingCart() {
        GSProductModel service = viewModel.getService().getValue();
        // BOOK_NOW with a service opens the cart with it picked through SERVICE_ID and
        // Detail_VariationModeId. Every other case, including ADD_TO_CART or a missing type, shows
        // a success message and closes the screen.
        if (ServiceDetailActivity.ACTION_BOOK_NOW.equals(actionType) && service != null) {
            Intent intent = new Intent(this, ServiceBookingCartActivity.class);
            intent.putExtra("SERVICE_ACTION_TYPE", ServiceDetailActivity.ACTION_BOOK_NOW);
            intent.putExtra("SERVICE_ID", service.getId());
            if (service.getLstVariations() != null && !service.getLstVariations().isEmpty()) {
                intent.putExtra("Detail_VariationModeId", service.getLstVariations().get(0).getId());
            }
            openOtherActivityWithAnimation(intent);
            // finish removes this form, so back in the cart does not return to it.
            finish();
        } else {
            GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.service_booking_added_to_cart));
            finishActivityWithAnimation();
        }
    }

    /**
     * An open picker closes first.
     */
    @Override
    public void onBackPressed() {
        // Each back press closes one picker before the screen itself closes, and the action-bar
        // back goes through here as well.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finishActivityWithAnimation();
        }
    }
}
