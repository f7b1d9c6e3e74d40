/*
 * Holds the order history date filter and a reload flag for everything sharing this ViewModel's
 * scope. The dates are plain fields, while the flag is LiveData, so observers are notified only
 * through the flag, and they should read the dates when it changes.
 */
package agc.com.ui.modules.tabs.me.order_history;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.Date;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<Boolean> updateOrderHistory = new MutableLiveData<>();
    private Date selectedFromDate = null;
    private Date selectedToDate = null;

    public LiveData<Boolean> getUpdateOrderHistory() {
        return updateOrderHistory;
    }

    /**
     * setValue has to be called on the main thread. Observers are notified on every call,
     * including a repeated true, so each new filter triggers them.
     */
    public void setUpdateOrderHistory(boolean update) {
        updateOrderHistory.setValue(update);
    }

    public void setSelectedFromDate(Date selectedFromDate) {
        this.selectedFromDate = selectedFromDate;
    }

    public void setSelectedToDate(Date selectedToDate) {
        this.selectedToDate = selectedToDate;
    }

    /**
     * Either date may be null, which leaves that side of the range open. The reset path passes
     * null for both.
     */
    public void setFilterDate(Date fromDate, Date toDate){
        setSelectedFromDate(fromDate);
        setSelectedToDate(toDate);
    }

    public Date getSelectedFromDate() {
        return selectedFromDate;
    }

    public Date getSelectedToDate() {
        return selectedToDate;
    }
}
