/*
 * Base ViewModel with a CompositeDisposable that subclasses fill through addToDisposable and that
 * is disposed in onCleared, plus a lazily created loading LiveData.
 */
package agc.com.ui.general.base;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BaseViewModel extends ViewModel {

    public CompositeDisposable disposable = new CompositeDisposable();
    private MutableLiveData<Boolean> liveDataLoading;

    public BaseViewModel() {
    }

    /**
     * Created on the first call and reused afterwards, so all observers share one instance.
     */
    public MutableLiveData<Boolean> getLiveDataLoading() {
        if (liveDataLoading == null) {
            liveDataLoading = new MutableLiveData<>();
        }
        return liveDataLoading;
    }

    @Override
    protected void onCleared() {
        if (disposable != null) {
            if (!disposable.isDisposed())
                disposable.dispose();

            // Once disposed, the CompositeDisposable disposes any later addition immediately.
            disposable.clear();
        }

        super.onCleared();
    }

    public void addToDisposable(Disposable observable) {
        disposable.add(observable);
    }
}
