/*
 * Contract for fetching one page of main content, reporting either success with the untyped
 * response or a failure.
 */
package agc.com.ui.modules.old_mvp;

/**
 * Loads one page of a screen's main content.
 */
public interface ModulesBaseInteractor {

    interface OnResponseListener {
        void onSuccess(Object response);

        void onError();
    }

    void loadMainData(OnResponseListener listener, int page);
}
