package agc.com.mvp;

/**
 * The presenter is bound to a single view type V.
 */
public interface Presenter<V extends MvpView> {

    /**
     * Set or attach the view to this presenter
     */
     void attachView(V view);

    /**
     * Detach the view from this presenter
     */
     void detachView();

}
