/*
 * Shares the add-customer click events within the activity. The LiveData is created lazily on
 * first request and then reused, and each click posts a new one-off event into it.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.ui.general.common.MutableLiveDataEvent;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PartnerCreateOrderMainViewModel extends ViewModel {
    private MutableLiveData<MutableLiveDataEvent<Void>> buttonAddCustomerClickObserver;

    public MutableLiveData<MutableLiveDataEvent<Void>> getButtonAddCustomerClickObserver() {
        if (buttonAddCustomerClickObserver == null) {
            buttonAddCustomerClickObserver = new MutableLiveData<>();
        }
        return buttonAddCustomerClickObserver;
    }
}
