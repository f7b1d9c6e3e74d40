/*
 * Base view contract adding loading-progress and disconnection show/hide callbacks.
 */
package agc.com.mvp;

public interface BaseMVPView extends MvpView {
    void onShowLoadingProgress();

    void onHideLoadingProgress();

    void onShowDisconnection();

    void onHideDisconnection();
}
