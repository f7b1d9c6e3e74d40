/*
 * A dialog that asks the shopper to log in, create an account, continue without one or cancel, and
 * can also offer a Facebook login. Each button forwards to the listener given to newInstance and
 * then dismisses the dialog. The setters must run before the dialog is shown, because initView
 * reads the flags to decide which buttons are visible. For Facebook, tapping the row registers a
 * callback with LoginManager and starts the SDK login. onActivityResult passes the result to that
 * callback, whose success calls the view model's socialLogin. The liveDataLoginFBResult observer
 * then stores the user and tokens, registers the FCM token, posts LoginSuccessEvent and continues
 * through the listener.
 */
package agc.com.ui.modules.profile.account.login;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.GoSellFirebaseMessagingService;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.LoginFacebookSettingModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.tabs.me.main_tab_me.MainTabAccountViewModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class AskForLoginOrCreateNewAccountDialogFragment extends BaseDialogFragment {

    public static final String TAG = "AskForLoginOrCreateNewAccountDialogFragment";

    /**
     * One flag shared by every instance: initView sets it to true, and both onDismiss and
     * onDestroyView set it back to false, so other code can read whether a dialog of this kind is
     * up.
     */
    public static final AtomicBoolean isShowing = new AtomicBoolean(false);

    @BindView(R.id.fragment_ask_for_login_or_create_new_account_dialog_tv_reason)
    FontTextView tvReason;
    @BindView(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_login)
    FontTextView btnLogin;
    @BindView(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_create_new_account)
    FontTextView btnCreateAccount;
    @BindView(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_cancel)
    FontTextView btnCancel;

    @BindView(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_continue_without_account)
    FontTextView btnContinueWithoutAccount;
    @BindView(R.id.fragment_ask_for_login_or_create_new_account_dialog_iv_shop_logo)
    ImageCardView ivShopLogo;
    @BindView(R.id.llLoginFacebookContainer)
    LinearLayout llLoginFacebookContainer;
    @BindView(R.id.rlLoginFacebook)
    RelativeLayout rlLoginFacebook;

    /**
     * Text for tvReason; fillData copies it on every resume, so a value set before the first
     * resume is what the user sees.
     */
    private String reason;

    /**
     * When true, initView shows the continue-without-account button and hides cancel; when false
     * it does the reverse, so exactly one of the two is visible.
     */
    private boolean allowCheckoutWithoutAccount = false;
    /**
     * When true, initView hides the login button and leaves only create account; the two-argument
     * newInstance leaves it false, so both buttons show.
     */
    private boolean isJustAskForCreateNewAccount = false;
    /**
     * Passed unchanged to the listener, both from the continue button and after a successful
     * Facebook login; it stays false unless setBuyNow is called.
     */
    private boolean buyNow = false;

    /**
     * The four button handlers skip the callback when this is null but still dismiss.
     */
    private AskForLoginOrCreateNewAccountDialogListener listener;

    private MainTabAccountViewModel mainTabAccountViewModel;
    /**
     * Assigned only in onRequestFacebookLogin, with a fresh manager on each tap; onActivityResult
     * forwards SDK results to it.
     */
    private CallbackManager callbackManager;

    /**
     * The listener is notified before dismissal. dismissAllowingStateLoss lets the dialog close
     * even if the host has already saved its state.
     */
    @OnClick(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_cancel)
    public void onButtonCancelClicked() {
        if (listener != null) {
            listener.onAskForLoginOrCreateNewAccountDialogBtnCancelClicked();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Hands buyNow to the host so it can carry on the purchase flow as a guest.
     */
    @OnClick(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_continue_without_account)
    public void onButtonContinueWithoutAccountClicked() {
        if (listener != null) {
            listener.onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(buyNow);
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_login)
    public void onButtonLoginClicked() {
        if (listener != null) {
            listener.onAskForLoginOrCreateNewAccountDialogBtnLoginClicked();
        }
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.fragment_ask_for_login_or_create_new_account_dialog_btn_create_new_account)
    public void onButtonCreateNewAccountClicked() {
        if (listener != null) {
            listener.onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Host callbacks, one for each button; the Facebook path reuses the continue callback once the
     * login succeeds.
     */
    public interface AskForLoginOrCreateNewAccountDialogListener {

        void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked();

        void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean buyNow);

        void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked();
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.fragment_ask_for_login_or_create_new_account_dialog;
    }

    /**
     * Stores its values in fields through setters rather than in an arguments Bundle;
     * allowCheckoutWithoutAccount and buyNow need their own setters before show.
     */
    public static AskForLoginOrCreateNewAccountDialogFragment newInstance(String reason,
                                                                          boolean isJustAskForCreateNewAccount,
                                                                          AskForLoginOrCreateNewAccountDialogListener listener) {
        AskForLoginOrCreateNewAccountDialogFragment fragment = new AskForLoginOrCreateNewAccountDialogFragment();
        fragment.setReason(reason);
        fragment.setJustAskForCreateNewAccount(isJustAskForCreateNewAccount);
        fragment.setListener(listener);
        return fragment;
    }

    public static AskForLoginOrCreateNewAccountDialogFragment newInstance(String reason, AskForLoginOrCreateNewAccountDialogListener listener) {
        AskForLoginOrCreateNewAccountDialogFragment fragment = new AskForLoginOrCreateNewAccountDialogFragment();
        fragment.setReason(reason);
        fragment.setListener(listener);
        return fragment;
    }

    /**
     * Resetting isShowing here and in onDestroyView clears the flag on either teardown path.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing.set(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isShowing.set(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to this fragment ties its LiveData, and the login state it holds,
        // to this dialog's lifetime.
        mainTabAccountViewModel = new ViewModelProvider(this).get(MainTabAccountViewModel.class);

    }

    /**
     * Runs after binding, so the setters must have been applied by now. It also marks the dialog
     * as showing and starts the request for the Facebook login setting.
     */
    @Override
    protected void initView() {
        isShowing.set(true);

        // The logo loads only when both the store info and its logos exist; otherwise the image
        // view stays as it is in the layout.
        if (GoSellApplication.getInstance().getStoreInfo() != null) {

            if (GoSellApplication.getInstance().getStoreInfo().getGSLogos() != null)
                ivShopLogo.loadImageFitCenter(GoSellApplication.getInstance().getStoreInfo().getGSLogos().getShopLogo());
        }

        if (isJustAskForCreateNewAccount) {
            btnLogin.setVisibility(View.GONE);
            btnCreateAccount.setVisibility(View.VISIBLE);
        } else {
            btnLogin.setVisibility(View.VISIBLE);
            btnCreateAccount.setVisibility(View.VISIBLE);
        }

        if (allowCheckoutWithoutAccount) {
            btnContinueWithoutAccount.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        } else {
            btnContinueWithoutAccount.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        }
        rlLoginFacebook.setOnClickListener(v -> onRequestFacebookLogin());
        // The event wrapper is consumed once, so a re-delivered value is ignored. The Facebook row
        // is shown only when the setting is enabled and a cached user exists that is not logged
        // in; every other case hides and disables it.
        mainTabAccountViewModel.liveDataLoginFacebookSetting.observe(this, loginConfigEvent -> {
            if (loginConfigEvent.isHasBeenHandled()) {
                return;
            }
            LoginFacebookSettingModel loginConfig = loginConfigEvent.getContentIfNotHandled();
            if (loginConfig != null && loginConfig.enabledLogin && AppUtils.getGoSellUserCache() != null && !AppUtils.getGoSellUserCache().isLogged()) {
                llLoginFacebookContainer.setVisibility(View.VISIBLE);
                llLoginFacebookContainer.setEnabled(true);
            } else {
                llLoginFacebookContainer.setVisibility(View.GONE);
                llLoginFacebookContainer.setEnabled(false);
            }
        });
        // For a non-null user, a missing langKey or locationCode is filled from the cached user.
        // The tokens are handed to TokenAuthenticator, the user is saved, the FCM token is
        // re-registered, LoginSuccessEvent is posted, and the host continues as if the user chose
        // continue, with buyNow. A null user only shows an error snackbar, and only when the host
        // is a BaseActivity.
        mainTabAccountViewModel.liveDataLoginFBResult.observe(this, responseEvent -> {
            if (!responseEvent.isHasBeenHandled()) {
                GoSellUser goSellUser = responseEvent.getContentIfNotHandled();
                if (goSellUser != null) {
                    GoSellUser cache = AppUtils.getGoSellUserCache();
                    if (StringUtils.isEmpty(goSellUser.getLangKey())) {
                        goSellUser.setLangKey(cache.getLangKey());
                    }
                    if (StringUtils.isEmpty(goSellUser.getLocationCode())) {
                        goSellUser.setLocationCode(cache.getLocationCode());
                    }
                    goSellUser.setLoginType(4);
                    TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                    //Get new Token For Firebase
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        if (token == null) return;
                        GoSellFirebaseMessagingService.sendRegistrationDeviceTokenToServer(token);
                    });
                    LogUtils.d("onLoginFacebookSuccess | userId = " + goSellUser.getId());
                    EventBus.getDefault().post(new LoginSuccessEvent("LOGIN_TYPE_FACEBOOK"));
                    listener.onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(buyNow);
                    dismissAllowingStateLoss();
                } else {
                    if (getActivity() instanceof BaseActivity) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                    }
                }
            }
            // Runs for every emission, including ones already handled, and hides the loading
            // dialog that Facebook's onSuccess showed 500 ms later. The observer runs on the main
            // thread, so myLooper is the main looper.
            new Handler(Looper.myLooper()).postDelayed(this::hideLoadingDialog, 500);

        });
        // Triggers the fetch whose result the first observer uses to show or hide the Facebook
        // row.
        mainTabAccountViewModel.getLoginFacebookSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    /**
     * Called from onResume, so the reason text is reapplied each time the dialog returns to the
     * foreground.
     */
    protected void fillData() {
        tvReason.setText(reason);
    }

    @Override
    public void onResume() {
        super.onResume();
        fillData();
    }

    /**
     * Does nothing when the Facebook app id resource is empty, and shows a no-connection snackbar
     * when offline. Otherwise it creates a new CallbackManager, registers the callback and starts
     * the SDK login. Any exception, such as an SDK that has not been initialised, is only logged.
     */
    private void onRequestFacebookLogin() {
        try {
            if (!StringUtils.isEmpty(getResources().getString(R.string.facebook_app_id))) {
                if (AppUtils.isNetworkAvailable(getContext())) {
                    callbackManager = CallbackManager.Factory.create();
                    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(LoginResult loginResult) {
                            LogUtils.d("FacebookCallback = onActive() --> call loginPresenterImp.socialLogin()");
                            String shopName = GoSellApplication.getInstance().getGoSellShopName();
                            String shopUrl = GoSellApplication.getInstance().getGoSellShopUrl();
                            // shopId stays -1 when no theme config is loaded, and that value is
                            // sent to the server as is.
                            long shopId = -1;
                            if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
                                shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
                            }
                            // Paired with the delayed hideLoadingDialog in the result observer,
                            // which runs whether or not the login succeeded.
                            showLoadingDialog();
                            // The cached key_uer_id is sent as text as the id to merge with, so a
                            // guest session can be merged into the Facebook account.
                            mainTabAccountViewModel.socialLogin(
                                    "facebook",
                                    shopId,
                                    String.valueOf(GoSellCacheHelper.getSocialCache().getLong("key_uer_id"))
                                    , loginResult.getAccessToken().getToken(),
                                    shopName,
                                    shopUrl);
                        }

                        @Override
                        public void onCancel() {
                            LogUtils.d("FacebookCallback = onCancel()");
                        }

                        @Override
                        public void onError(FacebookException error) {
                            try {
                                if (!StringUtils.isEmpty(GoSellApplication.getInstance().getString(R.string.facebook_app_id))) {
                                    // An authorization error while a Facebook token is still
                                    // cached is handled by logging out and running the whole login
                                    // again one second later. Other errors are ignored.
                                    if (error instanceof FacebookAuthorizationException && LoginManager.getInstance() != null && AccessToken.getCurrentAccessToken() != null) {
                                        LoginManager.getInstance().logOut();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                onRequestFacebookLogin();
                                            }
                                        }, 1000);

                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.e("Can not init FacebookSdk: " + e.toString());
                            }
                        }
                    });
                    // Asks for the read permissions from FacebookPermission; the outcome reaches
                    // the callback through onActivityResult.
                    LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermission.getFacebookPermission());
                } else {
                    if (getActivity() instanceof BaseActivity) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_no_connection));
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.e("Can not init FacebookSdk: " + e.toString());
        }
    }


    /**
     * Forwards every result to the SDK first, so the registered FacebookCallback fires.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void setBuyNow(boolean buyNow) {
        this.buyNow = buyNow;
    }

    public void setListener(AskForLoginOrCreateNewAccountDialogListener listener) {
        this.listener = listener;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setJustAskForCreateNewAccount(boolean justAskForCreateNewAccount) {
        isJustAskForCreateNewAccount = justAskForCreateNewAccount;
    }

    /**
     * Like the other setters, this must be called before the dialog is shown, because initView
     * reads the value only once.
     */
    public void setAllowCheckoutWithoutAccount(boolean allowCheckoutWithoutAccount) {
        this.allowCheckoutWithoutAccount = allowCheckoutWithoutAccount;
    }
}
