/*
 * Holds the service being booked and the chosen location, date and time slot as observable values,
 * so every screen holding this view model sees each other's choices. All setters use setValue, so
 * they must be called on the main thread and observers see the new value at once.
 */
package agc.com.ui.modules.booking.service_booking.parameter_confirmation;

import agc.com.ui.modules.tabs.home.model.GSProductModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

/**
 * Shared by the booking information screen and the location and date/time pickers it opens: the
 * service being booked and the location, day and time slot chosen for it.
 */
public class ServiceBookingParameterConfirmationViewModel extends ViewModel {

    private final MutableLiveData<GSProductModel> service = new MutableLiveData<>();
    private final MutableLiveData<String> selectedLocation = new MutableLiveData<>();
    private final MutableLiveData<Date> selectedDate = new MutableLiveData<>();
    private final MutableLiveData<String> selectedTimeSlot = new MutableLiveData<>();

    public MutableLiveData<GSProductModel> getService() {
        return service;
    }

    public void setService(GSProductModel gsProductModel) {
        service.setValue(gsProductModel);
    }

    public MutableLiveData<String> getSelectedLocation() {
        return selectedLocation;
    }

    /**
     * Another location has other time slots, so the slot picked for the old one is dropped.
     */
    public void setSelectedLocation(String location) {
        // A null location, or the same one picked again, keeps the current slot. For example,
        // picking "A" then "B" clears the slot, while "A" then "A" does not. The slot is cleared
        // before the location is set, so an observer of the location already sees no slot.
        if (location != null && !location.equals(selectedLocation.getValue())) {
            selectedTimeSlot.setValue(null);
        }
        selectedLocation.setValue(location);
    }

    public MutableLiveData<Date> getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date date) {
        selectedDate.setValue(date);
    }

    public MutableLiveData<String> getSelectedTimeSlot() {
        return selectedTimeSlot;
    }

    public void setSelectedTimeSlot(String timeSlot) {
        selectedTimeSlot.setValue(timeSlot);
    }
}
