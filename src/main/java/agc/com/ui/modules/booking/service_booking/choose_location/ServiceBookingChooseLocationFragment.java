/*
 * Lets the user pick one service location from a map of location keys to lists of time slot
 * strings, then continue the booking. The map arrives either through setServiceLocationTimeSlot
 * before the view is built, or later from the service held by the activity-scoped
 * ServiceBookingParameterConfirmationViewModel. Inside ServiceBookingActivity each pick is pushed
 * to the activity, and Next asks it to load the time slot screen. In any other host the pick stays
 * in a field and Next writes it to the shared ViewModel before going back.
 */
package agc.com.ui.modules.booking.service_booking.choose_location;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.booking.service_booking.ServiceBookingActivity;
import agc.com.ui.modules.booking.service_booking.choose_location.adapter.ServiceBookingChooseLocationAdapter;
import agc.com.ui.modules.booking.service_booking.parameter_confirmation.ServiceBookingParameterConfirmationViewModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceBookingChooseLocationFragment extends BaseFragment {

    @BindView(R.id.fragment_choose_service_location_action_bar)
    ActionBarBasic actionBarBasic;
    @BindView(R.id.fragment_choose_service_location_rlv_locations)
    RecyclerView rlvLocations;
    @BindView(R.id.fragment_choose_service_location_tv_next)
    TextView tvNext;
    /**
     * Keyed by location; each value is that location's list of time slots. The same map is handed
     * to the adapter as its data.
     */
    private Map<String, List<String>> serviceLocationTimeSlot;
    private String selectedLocation;

    @Override
    protected void initView(View rootView) {
        actionBarBasic.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBarBasic.setBackBtnClicked(view -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        actionBarBasic.setRightButtonIcon(R.mipmap.ic_home, view -> {
            if (getActivity() instanceof BaseActivity) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                // The static flag is set before the intent starts. CLEAR_TOP brings an existing
                // MainActivity in the task to the front and finishes the activities above it.
                MainActivity.backToHome = true;
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ((BaseActivity) getActivity()).openOtherActivityWithAnimation(intent);
            }
        });
        actionBarBasic.setTitle(getString(R.string.service_choose_location_title));
        if (getArguments() != null) {
            // This may be null when the argument is absent, and it is then only a starting value
            // for the selection.
            selectedLocation = (String) getArguments().get("selected_location");
        }
        // This branch runs only when the setter ran before initView with a non-empty map. Under
        // ServiceBookingActivity, the first key in the map's iteration order replaces any location
        // passed in the arguments. For a map iterating "A", "B", the selection becomes "A" and is
        // sent to the activity.
        if (serviceLocationTimeSlot != null && serviceLocationTimeSlot.keySet().size() > 0) {
            if (getActivity() instanceof ServiceBookingActivity) {
                selectedLocation = new ArrayList<>(serviceLocationTimeSlot.keySet()).get(0);
                ((ServiceBookingActivity) getActivity()).setSelectedLocation(selectedLocation);
            }
            loadLocationsOnUI();
        } else {
            // The observer uses the fragment as its lifecycle owner, so values arrive only while
            // it is started. Each emission replaces the whole map and refreshes the list.
            ViewModelProviders.of(requireActivity()).get(ServiceBookingParameterConfirmationViewModel.class).getService().observe(this, gsProductModel -> {
                serviceLocationTimeSlot = gsProductModel.getServiceLocationTimeSlots();
                loadLocationsOnUI();
            });
        }
        // Tints the Next button's background with the theme's primary colour, drawn over its
        // existing shape.
        tvNext.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
    }

    private void loadLocationsOnUI() {
        // Only the first call builds the adapter, layout manager and decoration. Later calls just
        // swap the data, so the 4dp spacing decoration is never stacked twice.
        if (rlvLocations.getAdapter() == null) {
            ServiceBookingChooseLocationAdapter adapter = new ServiceBookingChooseLocationAdapter();
            adapter.setLocationsTimeSlots(serviceLocationTimeSlot);
            // An empty or null selection leaves the adapter with no preselected row.
            if (!StringUtils.isEmpty(selectedLocation))
                adapter.setSelectedLocation(selectedLocation);
            // The lambda parameter shadows the field, which is why the field is written through
            // this. Under ServiceBookingActivity the field is left unchanged and the activity
            // holds the choice.
            adapter.setOnLocationSelectedListener(selectedLocation -> {
                if (getActivity() instanceof ServiceBookingActivity) {
                    ((ServiceBookingActivity) getActivity()).setSelectedLocation(selectedLocation);
                } else {
                    this.selectedLocation = selectedLocation;
                }
            });
            rlvLocations.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            rlvLocations.setLayoutManager(manager);
            rlvLocations.setHasFixedSize(true);
            rlvLocations.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(4.0F, getContext()), true));
        } else {
            ((ServiceBookingChooseLocationAdapter) rlvLocations.getAdapter()).setLocationsTimeSlots(serviceLocationTimeSlot);
            // Rebinds every row after the map is replaced, because no finer change information is
            // available.
            rlvLocations.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * This must be called before initView to take the direct path there. A later call changes only
     * the field and leaves the list as it is.
     */
    public void setServiceLocationTimeSlot(Map<String, List<String>> serviceLocationTimeSlot) {
        this.serviceLocationTimeSlot = serviceLocationTimeSlot;
    }

    @OnClick(R.id.fragment_choose_service_location_rl_book_now)
    public void onNextClick() {
        if (getActivity() instanceof ServiceBookingActivity) {
            ((ServiceBookingActivity) getActivity()).loadChooseTimeSlotFragment();
        } else if (getActivity() != null) {
            // This passes the locally held selection, which is still null if the user picked
            // nothing and no argument was given.
            ViewModelProviders.of(requireActivity())
                    .get(ServiceBookingParameterConfirmationViewModel.class)
                    .setSelectedLocation(selectedLocation);
            getActivity().onBackPressed();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_service_booking_choose_location;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
