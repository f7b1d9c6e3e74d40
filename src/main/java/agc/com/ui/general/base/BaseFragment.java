/*
 * Abstract base for the app's fragments: onCreateView picks theme colors from the application's
 * mobile theme config when one exists, else from resources. It then inflates the subclass layout,
 * binds views, runs subclass and offline-view setup, and subscribes to push-command events until
 * onDestroyView disposes the subscription. It can also slide a sub screen over the main container.
 * Flags keep the enter and exit animations from overlapping, and a listener is told when each
 * transition ends; without that listener the sub-screen methods do nothing. Back presses go to the
 * sub screen first, and small helpers forward loading, keyboard and navigation requests to the
 * host BaseActivity.
 */
package agc.com.ui.general.base;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.dialog.ConfirmationDialog;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.general.event.FCMCommandEvent;
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import dev.b3nedikt.reword.Reword;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Handle logic common screens between all modules
 */
public abstract class BaseFragment extends Fragment{
    protected View rootView;
    /**
     * Host activity, cast in onCreate; the cast throws ClassCastException if the host is not a
     * BaseActivity, and the field is null before onCreate.
     */
    protected BaseActivity mActivity;

    /**
     * Optional offline view found in initNoInternet; it stays null when
     * getLayoutNoInternetConnection returns 0, so each use in this class checks for null.
     */
    public NoInternetConnectionView mNoInternetView;

    /**
     * Dialog fragment currently shown by this fragment; a parent's
     * handleSubScreenFragmentBackPress reads it on the sub screen to decide between closing the
     * sub screen and closing the dialog's own sub screen.
     */
    protected BaseDialogFragment mShowingDialogFragment = null;

    /**
     * Containers for the sub screen, the toolbar and the main screen; the sub-screen animations
     * move all three together.
     */
    protected View flSubScreenContainer;
    protected View flToolbarComponentContainer;
    protected View rlMainScreenContainer;
    /**
     * Sub screen currently shown over the main container; set when showing starts and cleared only
     * after the exit transition or an immediate hide.
     */
    private BaseFragment mSubScreenFragment = null;

    /**
     * Set while a slide-in or slide-out runs, so repeated show, hide or back calls during an
     * animation are ignored or consumed.
     */
    private final AtomicBoolean enterSubScreenAnimRunning = new AtomicBoolean(false);
    private final AtomicBoolean exitSubScreenAnimRunning = new AtomicBoolean(false);
    /**
     * Must be set by the subclass before any sub-screen call; while it is null, show and hide do
     * nothing and the back handler returns false. onDestroyView resets it to null.
     */
    protected SubScreenFragmentTransitionListener mSubScreenFragmentTransitionListener;
    /**
     * Subscription created by listenNotification, disposed and cleared in onDestroyView.
     */
    private Disposable mNotificationDisposable;

    //for setting style of SDK
    protected int colorPrimaryConfig;
    protected int colorSecondaryConfig;

    public BaseFragment() {
    }

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void initView(@NonNull View rootView);

    public BaseDialogFragment getShowingDialogFragment() {
        return mShowingDialogFragment;
    }

    /**
     * Records subFragment as the sub screen and slides it in from the right while the toolbar
     * fades and the main container slides out to the left; it does not add the fragment to a
     * fragment manager. A new call is ignored while an enter animation runs, unless no sub screen
     * is recorded yet.
     */
    protected void showSubScreenFragment(BaseFragment subFragment) {
        if(mSubScreenFragmentTransitionListener != null){
            if (!enterSubScreenAnimRunning.get() || mSubScreenFragment == null) {
                enterSubScreenAnimRunning.set(true);

                flSubScreenContainer.setVisibility(View.VISIBLE);
                mSubScreenFragment = subFragment;

                final Animation animSlideIn = AnimationUtils.loadAnimation(getContext(), R.anim.override_pending_transition_slide_in_right);
                final Animation animFade = AnimationUtils.loadAnimation(getContext(), R.anim.override_pending_transition_fade_out);
                final Animation animSlideOut = AnimationUtils.loadAnimation(getContext(), R.anim.override_pending_transition_slide_out_left);

                animSlideIn.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The main container is hidden only when the slide-in ends, so both
                        // screens stay visible during the animation.
                        rlMainScreenContainer.setVisibility(View.GONE);
                        flSubScreenContainer.setVisibility(View.VISIBLE);

                        // The flag is cleared before the callback, so the listener can start
                        // another transition from inside it.
                        enterSubScreenAnimRunning.set(false);
                        mSubScreenFragmentTransitionListener.onShowSubScreenFragmentTransitionEnd();
                    }
                });

                if (flSubScreenContainer != null) {
                    flSubScreenContainer.startAnimation(animSlideIn);
                }
                if (flToolbarComponentContainer != null) {
                    flToolbarComponentContainer.startAnimation(animFade);
                }
                if (rlMainScreenContainer != null) {
                    rlMainScreenContainer.startAnimation(animSlideOut);
                }
            }
        }
    }

    /**
     * Returns to the main screen. With needAnim, the sub screen slides out to the right while the
     * main container slides back in from the left, and the sub fragment is removed at the end; a
     * second animated call during that exit is ignored. Without needAnim, the same cleanup runs at
     * once. Both paths end with onHideSubScreenFragmentTransitionEnd.
     */
    protected void hideSubScreenFragment(boolean needAnim) {
        if(mSubScreenFragmentTransitionListener != null){
            if (needAnim) {
                if (!exitSubScreenAnimRunning.get()) {
                    exitSubScreenAnimRunning.set(true);

                    final Animation animSlideOut = AnimationUtils.loadAnimation(getContext(), R.anim.override_pending_transition_slide_out_right);
                    final Animation animFade = AnimationUtils.loadAnimation(getContext(), R.anim.override_pending_transition_fade_in);
                    final Animation animSlideIn = AnimationUtils.loadAnimation(getContext(), R.anim.override_pending_transition_slide_in_left);

                    animSlideOut.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            rlMainScreenContainer.setVisibility(View.VISIBLE);
                            if (flSubScreenContainer != null) {
                                flSubScreenContainer.setVisibility(View.GONE);
                                // Removing the child views empties the container, so a later sub
                                // screen starts from a blank container.
                                if (flSubScreenContainer instanceof ViewGroup) {
                                    ((ViewGroup) flSubScreenContainer).removeAllViews();
                                }
                            }

                            // Removal waits for the end of the animation, so the sub screen stays
                            // on screen while it slides out.
                            getChildFragmentManager().beginTransaction().remove(mSubScreenFragment).commit();
                            mSubScreenFragment = null;

                            exitSubScreenAnimRunning.set(false);
                            mSubScreenFragmentTransitionListener.onHideSubScreenFragmentTransitionEnd();

                        }
                    });

                    if (flSubScreenContainer != null) {
                        flSubScreenContainer.startAnimation(animSlideOut);
                    }
                    if (flToolbarComponentContainer != null) {
                        flToolbarComponentContainer.startAnimation(animFade);
                    }
                    if (rlMainScreenContainer != null) {
                        rlMainScreenContainer.startAnimation(animSlideIn);
                    }
                }
            } else {
                if (flSubScreenContainer != null) {
                    flSubScreenContainer.setVisibility(View.GONE);
                    if (flSubScreenContainer instanceof ViewGroup) {
                        ((ViewGroup) flSubScreenContainer).removeAllViews();
                    }
                }

                // Any exception from the removal is ignored, and the state below is reset either
                // way.
                try {
                    if (mSubScreenFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(mSubScreenFragment).commit();
                    }
                } catch (Exception e) {
                }
                mSubScreenFragment = null;
                exitSubScreenAnimRunning.set(false);
                mSubScreenFragmentTransitionListener.onHideSubScreenFragmentTransitionEnd();
            }
        }

    }

    /**
     * Returns true when the sub-screen logic used the back press. A shown sub screen first gets
     * its own onFragmentBackPress; if it declines and shows no dialog, it is closed with
     * animation. If it shows a dialog, that dialog's sub screen is hidden and its sub fragment
     * gets the back press. Back presses during either animation are also consumed, so the host
     * does not act mid-transition.
     */
    protected boolean handleSubScreenFragmentBackPress() {
        if (mSubScreenFragmentTransitionListener != null) {
            if (mSubScreenFragment != null && !exitSubScreenAnimRunning.get()) {
                if (!mSubScreenFragment.onFragmentBackPress()) {
                    if (mSubScreenFragment.mShowingDialogFragment == null) {
                        hideSubScreenFragment(true);
                    }
                }
                if (mSubScreenFragment.getShowingDialogFragment() != null) {
                    mSubScreenFragment.getShowingDialogFragment().hideSubScreenFragment(true);
                    if (mSubScreenFragment.getShowingDialogFragment().getSubScreenFragment() != null) {
                        mSubScreenFragment.getShowingDialogFragment().getSubScreenFragment().onFragmentBackPress();
                    }
                }
                return true;
            }
            if (enterSubScreenAnimRunning.get() || exitSubScreenAnimRunning.get()) {
                return true;
            }
        }
        return false;
    }


    /**
     * fragment backPress
     */
    public abstract boolean onFragmentBackPress();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (BaseActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Theme colors are set before inflation, so subclasses can use colorPrimaryConfig and
        // colorSecondaryConfig inside initView.
        if(GoSellApplication.getInstance().getMobileThemeConfig() != null){
            //has setting from agc server
            colorPrimaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
            colorSecondaryConfig = GoSellApplication.getInstance().getMobileThemeConfig().getColorSecondaryInt();
        }else{
            //setting default
            colorPrimaryConfig = getResources().getColor(R.color.colorPrimary);
            colorSecondaryConfig = getResources().getColor(R.color.colorSecondary);
        }
        rootView = inflater.inflate(getContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        // initNoInternet must run before loadNewData, so the offline view exists when loadNewData
        // shows or hides it.
        initNoInternet(rootView);
        loadNewData();
        runTaskOnCreateView();
        // A new subscription is added on each onCreateView and is disposed in onDestroyView, so
        // only one listener exists per view.
        listenNotification();
        return rootView;
    }

    /**
     * handle notification observable
     */
    private void listenNotification() {
        // Each emission on the application's shared subject is checked, and only FCMCommandEvent
        // objects call handleNotification. Exceptions are caught and logged inside the consumer,
        // so they do not end the subscription.
        mNotificationDisposable = GoSellApplication.getInstance().getAppObservableSubject().subscribe(object -> {
            try {
                if (object != null) {
                    if (object instanceof FCMCommandEvent) {
                        handleNotification();
                    }
                }
            } catch (Exception e) {
                LogUtils.e("handlePushNotificationEventWhenAppOnForeground() Error: " + e.toString());
            }
        });
    }

    /**
     * Hook for subclasses, called for each push-command event and again on every onResume.
     */
    public void handleNotification(){

    }

    /**
     * init NoInternetView
     */
    private void initNoInternet(View rootView) {
        // The returned value is used as a view id inside rootView; 0, the default, means there is
        // no offline view.
        int layout = getLayoutNoInternetConnection();
        if(layout == 0){
            return;
        }
        mNoInternetView = rootView.findViewById(layout);
        // Its retry action reruns loadNewData, which shows or hides the view again.
        mNoInternetView.setListener(() -> {
            loadNewData();
        });
    }

    public int getLayoutNoInternetConnection() {
        return 0;
    }

    /**
     * Hook run in onCreateView after loadNewData and before the notification subscription starts.
     */
    public void runTaskOnCreateView() {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // The context is wrapped with Calligraphy before it reaches the fragment, so its font
        // handling applies.
        super.onAttach(CalligraphyContextWrapper.wrap(context));
    }

    /**
     * event self back press when click back button
     */
    protected void selfBackPress() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Base connectivity check: when offline it shows the no-internet view and returns early; when
     * online it hides the view. Runs from onCreateView and from the view's retry action.
     */
    public void loadNewData() {
        if (!AppUtils.isNetworkAvailable(mActivity)) {
            if (mNoInternetView != null)
                mNoInternetView.setVisibility(View.VISIBLE);

            return;
        }

        if (mNoInternetView != null)
            mNoInternetView.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // handleNotification also runs on every resume, not only when an event arrives, so
        // overrides must tolerate repeated calls.
        handleNotification();
    }

    /**
     * show loading dialog
     */
    public void showLoadingDialog() {
        // Shown only while the fragment is visible and resumed; hideLoadingDialog has no such
        // check, so a dialog can still be dismissed after the fragment pauses.
        if (getActivity() != null && getActivity() instanceof BaseActivity && isVisible() && isResumed()) {
            ((BaseActivity) getActivity()).showLoadingDialog();
        }
    }

    /**
     * hide loading dialog
     */
    public void hideLoadingDialog() {
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoadingDialog();
        }
    }

    public void requestHideKeyboard() {
        if (getActivity() != null) {
            AppUtils.hideKeyboard(getActivity());
        }
    }

    protected void doAfterDownloadResource() {
    }

    public void backBtnClicked() {
    }

    /**
     * open term of use
     */
    public void openTermOfUse() {
        // Opens GeneralFragmentContainerActivity with the action_when_open extra set to the terms
        // action; nothing happens before onCreate has set mActivity.
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, GeneralFragmentContainerActivity.class);
            intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_TERM_OF_USE);
            mActivity.openOtherActivityWithAnimation(intent);
        }
    }

    /**
     * open privacy policy
     */
    public void openPrivacyPolicy() {
        // Same flow as openTermOfUse, with the privacy-policy action.
        if (mActivity != null) {
            Intent intent = new Intent(mActivity, GeneralFragmentContainerActivity.class);
            intent.putExtra("action_when_open", GeneralFragmentContainerActivity.ACTION_PRIVACY_POLICY);
            mActivity.openOtherActivityWithAnimation(intent);
        }
    }

    public void refreshData() {

    }

    /**
     * scroll to top
     */
    public void scrollToTop() {
    }

    /**
     * EventBus subscribers delivered on the main thread; they receive events only while this
     * fragment is registered on an EventBus. A currency change reloads data through the
     * refreshData hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShopEvent(ChangeCurrencyEvent event) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(ChangeLanguageEvent event) {
        // Reword reapplies string resources to the whole view tree for the new language, then
        // doAfterDownloadResource lets subclasses update anything else.
        Reword.reword(rootView);
        doAfterDownloadResource();
    }

    /**
     * Shows a single-button ConfirmationDialog in the child fragment manager under the tag
     * "Dialog" and returns it to the caller.
     */
    protected ConfirmationDialog showDialog(String title, String description, String singleBtnName){
        ConfirmationDialog dialog = ConfirmationDialog.getInstance(title, description, singleBtnName);
        dialog.show(getChildFragmentManager(), "Dialog");
        return dialog;
    }

    @Override
    public void onDestroyView() {
        // Clearing the listener turns later sub-screen calls into no-ops once the view is gone,
        // and disposing the subscription stops handleNotification from running for a destroyed
        // view.
        mSubScreenFragmentTransitionListener = null;
        if (mNotificationDisposable != null) {
            mNotificationDisposable.dispose();
            mNotificationDisposable = null;
        }
        super.onDestroyView();
    }

    /**
     * Implemented by subclasses to learn when a sub-screen slide-in or slide-out has finished; the
     * matching animation flag is already cleared when each method runs.
     */
    public interface SubScreenFragmentTransitionListener {
        void onShowSubScreenFragmentTransitionEnd();

        void onHideSubScreenFragmentTransitionEnd();
    }
}
