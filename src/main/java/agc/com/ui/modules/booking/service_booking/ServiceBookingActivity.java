/*
 * Runs a multi-step service booking flow for the product held in the static gsServiceModel.
 * Location, date-and-time, confirmation and result steps are stacked as fragments in one
 * container. The activity keeps the user's choices and contact details in fields exposed through
 * getters and setters. Each load method adds its fragment on top with slide animations and a
 * back-stack entry, so back navigation returns to the earlier step, and onBackPressed decides for
 * each step whether to pop or to close. Once a location, date and time slot are chosen, the flow
 * can pass them to a separate parameter confirmation activity and close itself.
 */
package agc.com.ui.modules.booking.service_booking;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.booking.service_booking.booking_result.ServiceBookingResultFragment;
import agc.com.ui.modules.booking.service_booking.choose_date_time.ServiceBookingChooseDateTimeFragment;
import agc.com.ui.modules.booking.service_booking.choose_location.ServiceBookingChooseLocationFragment;
import agc.com.ui.modules.booking.service_booking.confirmation.ServiceBookingConfirmationFragment;
import agc.com.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import java.util.Date;

public class ServiceBookingActivity extends BaseActivity {

  @BindView(R.id.activity_service_booking_fl_fragment_container)
  FrameLayout      flFragmentContainer;
  @BindView(R.id.rlRootView)
  RelativeLayout   rlRootView;

  /**
   * Set by the caller before this activity starts and cleared in onDestroy once it finishes, so it
   * lives only as long as one booking flow. It is static, so a second instance would share and
   * clear the same value.
   */
  public static GSProductModel gsServiceModel; // Static instance for GSServiceModel

  /**
   * Choices made across the steps; selectedLocation is also the key used to look up time slots
   * when the date-time step opens.
   */
  private String selectedLocation;
  private Date   selectedDate;
  private String selectedTimeSlot;
  /**
   * Defaults: quantity starts at 1 and the contact fields at empty strings, so their getters
   * return "" rather than null until they are set.
   */
  private int    quantity    = 1;
  private String contactName = "";
  private String phoneNumber = "";
  private String note        = "";
  private String email       = "";
  /**
   * Read from the SERVICE_ACTION_TYPE extra in initView and passed on unchanged to the parameter
   * confirmation activity.
   */
  private String actionType;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_service_booking;
  }

  @Override protected void initView() {
    // Pads the root by the status bar height so the content starts below the status bar, then
    // tints the root with the theme's primary colour.
    this.rlRootView.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
    this.rlRootView.setBackgroundColor(GoSellApplication.getInstance()
                                                        .getMobileThemeConfig()
                                                        .getColorPrimaryInt());

    // Without a model no step is loaded and the container stays empty; this guard is what lets
    // loadChooseLocationFragment read the model directly when it is called from here.
    if (gsServiceModel == null) {
      return;
    }

    actionType = getIntent().getStringExtra("SERVICE_ACTION_TYPE");
    // Load choose location fragment
    this.loadChooseLocationFragment();
  }

  /**
   * Clear the static model before super so the product object is not held after the activity is
   * gone; a recreation (e.g. rotation) keeps it for the new instance.
   */
  @Override protected void onDestroy() {
    if (isFinishing()) {
      gsServiceModel = null;
    }
    super.onDestroy();
  }

  /****************************************************** View only *********************************************************/
  /**
   * Show choose location fragment
   */
  public void loadChooseLocationFragment() {
    // Create fragment instance
    ServiceBookingChooseLocationFragment fragment = new ServiceBookingChooseLocationFragment();
    // The location step gets the whole location-to-time-slot data, while the date-time step later
    // gets only the slots of one location.
    fragment.setServiceLocationTimeSlot(gsServiceModel.getServiceLocationTimeSlots());

    // Load fragment using fragment manager
    FragmentManager       fragmentManager   = getSupportFragmentManager();
    FragmentTransaction   fragmentTransaction    = fragmentManager.beginTransaction();
    // The arguments are enter, exit, pop-enter and pop-exit: forward steps slide in from the
    // right, and popping the back stack reverses the motion.
    fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                                            R.anim.slide_out_left,
                                            R.anim.slide_in_left,
                                            R.anim.slide_out_right);

    // add rather than replace keeps the earlier step's fragment in the container beneath the new
    // one, so popping the back stack shows it again.
    fragmentTransaction.add(R.id.activity_service_booking_fl_fragment_container, fragment);
    fragmentTransaction.addToBackStack(null);
    fragmentTransaction.commit();
  }

  /**
   * Show choose date & time slot fragment
   */
  public void loadChooseTimeSlotFragment() {
    // Create fragment instance
    ServiceBookingChooseDateTimeFragment fragment = new ServiceBookingChooseDateTimeFragment();

    FragmentManager fragmentManager              = this.getSupportFragmentManager();
    Fragment        fragmentInFragmentContainer =
        fragmentManager.findFragmentById(R.id.activity_service_booking_fl_fragment_container);
    // Checking the top fragment stops a repeated call from stacking a second date-time step; if
    // one is already showing, the new instance is dropped unused.
    boolean isTimeSlots = (fragmentInFragmentContainer instanceof ServiceBookingChooseDateTimeFragment);

    if (!isTimeSlots) {
      // Slots are looked up by selectedLocation, so setSelectedLocation must be called first; when
      // the model has no slot data, the fragment is given none.
      if (gsServiceModel.getServiceLocationTimeSlots() != null) {
        fragment.setTimeSlots(gsServiceModel.getServiceLocationTimeSlots().get(this.selectedLocation));
      }
      // Load fragment using fragment manager
      FragmentTransaction   fragmentTransaction    = fragmentManager.beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                                              R.anim.slide_out_left,
                                              R.anim.slide_in_left,
                                              R.anim.slide_out_right);

      fragmentTransaction.add(R.id.activity_service_booking_fl_fragment_container, fragment);
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
    }
  }

  /**
   * Show booking input information fragment
   */
  public void loadServiceBookingInputInformationFragment() {
    // Despite its name, this opens ServiceBookingParameterConfirmationActivity instead of a
    // fragment and sends only location, date, time slot and action type as extras; quantity and
    // the contact fields are not sent.
    Intent intent = new Intent(this, ServiceBookingParameterConfirmationActivity.class);
    intent.putExtra("SELECTED_LOCATION", this.selectedLocation);
    intent.putExtra("SELECTED_DATE", this.selectedDate);
    intent.putExtra("SELECTED_TIME_SLOT", this.selectedTimeSlot);
    intent.putExtra("SERVICE_ACTION_TYPE", this.actionType);
    openOtherActivityWithAnimation(intent);
    // finish() ends this flow; because isFinishing is then true, onDestroy clears gsServiceModel.
    finish();
  }

  /**
   * Show booking confirmation fragment
   */
  public void loadServiceBookingConfirmationFragment() {
    // Create fragment instance
    ServiceBookingConfirmationFragment fragment = new ServiceBookingConfirmationFragment();

    FragmentManager fragmentManager              = this.getSupportFragmentManager();
    Fragment        fragmentInFragmentContainer =
        fragmentManager.findFragmentById(R.id.activity_service_booking_fl_fragment_container);
    // Same duplicate guard as the date-time step: nothing is added if a confirmation step is
    // already on top.
    boolean isConfirmation = (fragmentInFragmentContainer instanceof ServiceBookingConfirmationFragment);

    if (!isConfirmation) {
      // Load fragment using fragment manager
      FragmentTransaction   fragmentTransaction    = fragmentManager.beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                                              R.anim.slide_out_left,
                                              R.anim.slide_in_left,
                                              R.anim.slide_out_right);

      fragmentTransaction.add(R.id.activity_service_booking_fl_fragment_container, fragment);
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
    }
  }

  /**
   * Show booking result fragment
   */
  public void loadServiceBookingResultFragment(boolean isSuccessfulBookingResult) {
    // Create fragment instance
    ServiceBookingResultFragment fragment = new ServiceBookingResultFragment();

    FragmentManager fragmentManager              = this.getSupportFragmentManager();
    Fragment        fragmentInFragmentContainer =
        fragmentManager.findFragmentById(R.id.activity_service_booking_fl_fragment_container);
    boolean isResult = (fragmentInFragmentContainer instanceof ServiceBookingResultFragment);

    if (!isResult) {
      // The success flag is set before the transaction is committed, so the fragment already holds
      // it when it is shown.
      fragment.setSuccessfulBookingResult(isSuccessfulBookingResult);

      // Load fragment using fragment manager
      FragmentTransaction   fragmentTransaction    = fragmentManager.beginTransaction();
      fragmentTransaction.setCustomAnimations(R.anim.slide_in_right,
                                              R.anim.slide_out_left,
                                              R.anim.slide_in_left,
                                              R.anim.slide_out_right);

      fragmentTransaction.add(R.id.activity_service_booking_fl_fragment_container, fragment);
      fragmentTransaction.addToBackStack(null);
      fragmentTransaction.commit();
    }
  }

  /****************************************************** Data only *********************************************************/
  public void setSelectedLocation(String location) {
    this.selectedLocation = location;
  }

  public String getSelectedLocation() {
    return this.selectedLocation;
  }

  public void setSelectedDay(Date date) {
    this.selectedDate = date;
  }

  public Date getSelectedDay() {
    return this.selectedDate;
  }

  public void setTimeSlot(String timeSlot) { this.selectedTimeSlot = timeSlot;}

  public String getSelectedTimeSlot() {
    return this.selectedTimeSlot;
  }

  /**
   * Instance accessor for the static model; it returns null before the caller sets it and after a
   * finishing instance has been destroyed.
   */
  public GSProductModel getServiceModel() {
    return gsServiceModel;
  }

  public int getQuantity() {
    return this.quantity;
  }

  public void setQuantity(int quantity) {
    this.quantity = quantity;
  }

  public String getContactName() {
    return contactName;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public String getNote() {
    return note;
  }

  public void setNote(String note) {
    this.note = note;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * Back handling depends on which step is on top of the container.
   */
  @Override public void onBackPressed() {
    FragmentManager fragmentManager    = getSupportFragmentManager();
    Fragment        currentFragment =
        fragmentManager.findFragmentById(R.id.activity_service_booking_fl_fragment_container);
    if (currentFragment instanceof ServiceBookingChooseDateTimeFragment) {
      // Leaving the date-time step resets the chosen slot to an empty string, not null, so a
      // return to that step starts without a slot; location and date are kept.
      this.selectedTimeSlot = "";
      fragmentManager.popBackStack();
    } else if (currentFragment instanceof ServiceBookingConfirmationFragment) {
      fragmentManager.popBackStack();
    } else if (currentFragment instanceof ServiceBookingResultFragment) {
      boolean succeedServiceBooking =
          ((ServiceBookingResultFragment) currentFragment).isBookServiceSuccessfully();
      // After a successful booking the whole flow closes instead of returning to confirmation;
      // after a failure the user goes back one step.
      if (succeedServiceBooking) {
        finishActivityWithAnimation();
      } else {
        fragmentManager.popBackStack();
      }
    } else if (currentFragment instanceof ServiceBookingChooseLocationFragment) {
      // The location step is the first back-stack entry, and popping it would leave an empty
      // container, so the activity closes instead.
      finishActivityWithAnimation();
    } else {
      // Any other case, including an empty container when no model was set, falls back to the
      // default back behaviour.
      super.onBackPressed();
    }
  }
}
