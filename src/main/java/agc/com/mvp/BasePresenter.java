/*
 * Presenter base that stores one view reference between attachView and detachView; a second
 * attachView replaces the first view without notice.
 */
package agc.com.mvp;

/**
 * Holds the attached view; presenters check isViewAttached before calling getMvpView, because
 * results may arrive after the view has gone.
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        // Clearing the reference lets the view be collected and makes isViewAttached false.
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }
}
