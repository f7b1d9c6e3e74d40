/*
 * Hosts the login form and the sign-up form in one layout and switches between them with
 * showScreen. The login form holds LoginPhoneFragment, opens LoginEmailActivity for a result and
 * starts Facebook login in onRequestLoginByFacebook; the sign-up form checks its fields and hands
 * them to CreateAccountPresenterImp, whose callbacks arrive here through CreateAccountView. Logins
 * made here or on other screens end in the static onLoggedIn, which posts LoginSuccessEvent;
 * onLoginSuccessEvent then opens the chat room when screenType asks for it and finishes. The
 * presenter is attached in initView and detached in onDestroy, and onActivityResult routes both
 * the email screen's result and Facebook's.
 */
package agc.com.ui.modules.profile.account.login;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.GoSellFirebaseMessagingService;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rest.response.RestError;
import agc.com.ui.general.adapter.ChooseCountryPhoneCodeItemsAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.fragment.ChooseCountryCodeListDialogFragment;
import agc.com.ui.general.model.LoginFacebookSettingModel;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.modules.profile.account.create.CreateAccountInteractorImp;
import agc.com.ui.modules.profile.account.create.CreateAccountPresenterImp;
import agc.com.ui.modules.profile.account.create.CreateAccountView;
import agc.com.ui.modules.profile.account.login.email.LoginEmailActivity;
import agc.com.ui.modules.profile.account.login.phone.LoginPhoneFragment;
import agc.com.ui.modules.profile.account.verifycode.CaptchaLevel1View;
import agc.com.ui.modules.profile.account.verifycode.VerifyCodeActivity;
import agc.com.ui.modules.tabs.me.main_tab_me.MainTabAccountViewModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.CountryPhoneCodeMapper;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.messaging.FirebaseMessaging;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Entry of login and sign-up, opened with "screen_type": 0 login, 1 sign up, -1 login from a chat
 * message banner (the chat room given by "room_id", "friend_name" and "friend_user_type" opens
 * after the login). Login is by phone (LoginPhoneFragment), by email (LoginEmailActivity) or by
 * Facebook; sign-up is by email or phone and goes on to code verification. Any login ends this
 * screen with RESULT_OK.
 */
public class LoginOrCreateAccountActivity extends BaseActivity implements LoginByFacebookHandler, CreateAccountView {

    /**
     * Read from the starting intent in initView, and also from the email login screen's result,
     * where SCREEN_TYPE_REGISTER asks to switch to the sign-up form.
     */
    public static final String SCREEN_TYPE = "screen_type";
    public static final int SCREEN_TYPE_LOGIN = 0;
    public static final int SCREEN_TYPE_REGISTER = 1;
    /**
     * Only onLoginSuccessEvent treats -1 differently; for the layout it counts as login, because
     * only 1 selects the sign-up form.
     */
    public static final int SCREEN_TYPE_LOGIN_TO_CHAT = -1;

    /**
     * As an extra of the email and phone login screens: show the Facebook button. As their
     * result: the user asked for a Facebook login.
     */
    public static final String LOGIN_WITH_FACEBOOK = "LOGIN_WITH_FACEBOOK";

    /**
     * Request code for LoginEmailActivity; onActivityResult reads extras only from results
     * carrying it.
     */
    private static final int REQUEST_LOGIN_EMAIL = 1051;

    @BindView(R.id.activity_login_or_create_account_ll_login)
    LinearLayout llLogin;
    @BindView(R.id.activity_login_or_create_account_ll_register)
    LinearLayout llRegister;
    @BindView(R.id.activity_login_or_create_account_rl_toolbar)
    RelativeLayout rlRegisterToolbar;
    @BindView(R.id.activity_login_or_create_account_et_display_name)
    LimitEditTextView etDisplayName;
    @BindView(R.id.activity_login_or_create_account_tv_country_code)
    FontTextView tvCountryCode;
    @BindView(R.id.activity_login_or_create_account_et_account)
    LimitEditTextView etAccount;
    @BindView(R.id.activity_login_or_create_account_et_password)
    LimitEditTextView etPassword;
    @BindView(R.id.activity_login_or_create_account_tv_error)
    TextView tvError;
    @BindView(R.id.activity_login_or_create_account_captcha)
    CaptchaLevel1View mCaptchaLevel1;
    @BindView(R.id.activity_login_or_create_account_btn_register)
    FontTextView btnRegister;

    /**
     * The type this screen was opened with, not the form on show; onBackPressed and
     * onLoginSuccessEvent compare against it.
     */
    private int screenType = SCREEN_TYPE_LOGIN;
    /**
     * Set from the store's Facebook setting; passed both to the phone fragment and to
     * LoginEmailActivity.
     */
    private boolean loginFacebookEnabled = false;
    /**
     * Captcha level from the server; "1" means the captcha must be answered.
     */
    private String mLevelCaptcha = "0";
    /**
     * For each sign-up attempt one of these two holds the account and the other is null; both go
     * on to VerifyCodeActivity.
     */
    private String registerEmail;
    private String registerPhone;
    /**
     * Used for phone sign-up and passed on to verification; changed only by the country picker.
     */
    private String registerCountryCode;

    private LoginPhoneFragment loginPhoneFragment;
    private CreateAccountPresenterImp createAccountPresenterImp;
    private MainTabAccountViewModel mainTabAccountViewModel;
    /**
     * Created anew on each Facebook request; onActivityResult forwards results to it once it
     * exists.
     */
    private CallbackManager callbackManager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login_or_create_account;
    }

    @Override
    protected void initView() {
        // The presenter must exist before showScreen runs below, since the sign-up form asks it
        // for captcha data.
        createAccountPresenterImp = new CreateAccountPresenterImp(new CreateAccountInteractorImp());
        createAccountPresenterImp.attachView(this);

        // The reference is kept so the Facebook setting observer can show or hide the fragment's
        // Facebook button.
        loginPhoneFragment = new LoginPhoneFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_login_or_create_account_fl_login_container, loginPhoneFragment)
                .commit();

        rlRegisterToolbar.setBackgroundColor(colorPrimaryConfig);
        btnRegister.setBackgroundColor(colorPrimaryConfig);
        // The starting code is whatever the mapper returns for a null country code.
        registerCountryCode = CountryPhoneCodeMapper.getCountryPhoneCodeByCountryCode(null).getCode();
        tvCountryCode.setText(registerCountryCode);
        // The captcha's own submit button is hidden; onRegisterClicked reads its value instead,
        // which is why onCaptchaSubmitClick does nothing.
        mCaptchaLevel1.setBtnSubmitVisible(false);
        mCaptchaLevel1.setListener(new CaptchaLevel1View.CaptchaLevel1Listener() {
            @Override
            public void onRefreshCaptchaClick() {
                createAccountPresenterImp.requestCaptcha();
            }

            @Override
            public void onCaptchaTyping(String captchaSubmit) {
                // Typing clears the wrong-captcha mark set by a failed check.
                mCaptchaLevel1.wrongCaptchaDisplay(false);
            }

            @Override
            public void onCaptchaSubmitClick(String captchaSubmit, String matchCaptcha) {
            }
        });

        // Facebook login is offered only when the store enables it.
        mainTabAccountViewModel = new ViewModelProvider(this).get(MainTabAccountViewModel.class);
        mainTabAccountViewModel.liveDataLoginFacebookSetting.observe(this, event -> {
            // LiveData hands its last value to each new observer, so an event already handled is
            // skipped instead of applied twice.
            if (event.isHasBeenHandled()) return;
            LoginFacebookSettingModel setting = event.getContentIfNotHandled();
            // A missing setting counts as disabled.
            loginFacebookEnabled = setting != null && setting.enabledLogin;
            loginPhoneFragment.showLoginFacebook(loginFacebookEnabled);
        });
        // Without a theme config there is no shop id, so the setting is never asked for and
        // Facebook stays disabled.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            mainTabAccountViewModel.getLoginFacebookSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        }

        screenType = getIntent().getIntExtra(SCREEN_TYPE, SCREEN_TYPE_LOGIN);
        // Any type other than 1, including -1, shows the login form.
        showScreen(screenType == SCREEN_TYPE_REGISTER ? SCREEN_TYPE_REGISTER : SCREEN_TYPE_LOGIN);
    }

    /**
     * Shows the login form or the sign-up form; the sign-up form asks for its captcha each time
     * it is shown.
     */
    public void showScreen(int type) {
        boolean register = type == SCREEN_TYPE_REGISTER;
        llLogin.setVisibility(register ? View.GONE : View.VISIBLE);
        llRegister.setVisibility(register ? View.VISIBLE : View.GONE);
        // Both the captcha level and a fresh captcha image are requested each time the sign-up
        // form appears.
        if (register) {
            createAccountPresenterImp.requestGetCaptchaLevel();
            createAccountPresenterImp.requestCaptcha();
        }
    }

    @OnClick(R.id.activity_login_or_create_account_tv_login_email)
    public void onLoginWithEmailClicked() {
        Intent intent = new Intent(this, LoginEmailActivity.class);
        // The email screen shows a Facebook button only when it is enabled here; its result comes
        // back to onActivityResult.
        intent.putExtra(LOGIN_WITH_FACEBOOK, loginFacebookEnabled);
        openOtherActivityForResult(intent, REQUEST_LOGIN_EMAIL);
    }

    @OnClick(R.id.activity_login_or_create_account_iv_back)
    public void onRegisterBackClicked() {
        // Routed through onBackPressed so the back arrow follows the same return-to-login rule as
        // the system back.
        onBackPressed();
    }

    @OnClick(R.id.activity_login_or_create_account_tv_login)
    public void onHaveAccountClicked() {
        showScreen(SCREEN_TYPE_LOGIN);
    }

    @OnClick(R.id.activity_login_or_create_account_tv_country_code)
    public void onChooseCountryCode() {
        // The picker opens on the current code; a null selection leaves the code unchanged.
        showChooseCountryCode(this, registerCountryCode, selected -> {
            if (selected != null) {
                registerCountryCode = selected.getCode();
                tvCountryCode.setText(registerCountryCode);
            }
        });
    }

    @OnClick(R.id.activity_login_or_create_account_btn_register)
    public void onRegisterClicked() {
        // Name and account are trimmed but the password is not, so its spaces count.
        String displayName = etDisplayName.getEditText().getText().toString().trim();
        String account = etAccount.getEditText().getText().toString().trim();
        String password = etPassword.getEditText().getText().toString();
        tvError.setVisibility(View.GONE);
        // Checks run in order name, account, password, captcha; the first that fails shows its
        // message and nothing is sent.
        if (createAccountPresenterImp.validateDisplayName(displayName) != ValidationUtils.DISPLAY_NAME_VALID) {
            showRegisterError(getString(R.string.register_invalid_display_name));
            return;
        }
        boolean isEmail = createAccountPresenterImp.isValidEmail(account);
        if (!isEmail && !createAccountPresenterImp.isValidPhone(account)) {
            showRegisterError(getString(R.string.register_invalid_email_or_phone));
            return;
        }
        if (!createAccountPresenterImp.validatePassword(password)) {
            showRegisterError(getString(R.string.login_invalid_password));
            return;
        }
        // An answer is demanded only at captcha level "1", and only for being non-empty; the
        // server judges its value and a rejection arrives in onErrorCaptcha.
        if ("1".equals(mLevelCaptcha) && StringUtils.isEmpty(mCaptchaLevel1.getCaptchaValue())) {
            mCaptchaLevel1.wrongCaptchaDisplay(true);
            return;
        }
        String shopName = GoSellApplication.getInstance().getGoSellShopName();
        String shopUrl = GoSellApplication.getInstance().getGoSellShopUrl();
        // Each presenter callback that ends this request hides the dialog, directly or through
        // showRegisterError.
        showLoadingDialog();
        if (isEmail) {
            registerEmail = account;
            registerPhone = null;
            // The guest account made at first launch becomes the new account.
            createAccountPresenterImp.registerAccount(displayName, account, password, AppUtils.getGoSellUserCache().getId(),
                    shopName, shopUrl, null, mCaptchaLevel1.getCaptchaValue(), mCaptchaLevel1.getCaptchaImageBase64());
        } else {
            // The phone route sends the chosen country code and no guest user id.
            registerEmail = null;
            registerPhone = account;
            createAccountPresenterImp.registerAccountByPhone(displayName, registerCountryCode, account, password,
                    shopName, shopUrl, null, mCaptchaLevel1.getCaptchaValue(), mCaptchaLevel1.getCaptchaImageBase64());
        }
    }

    /**
     * Hides the loading dialog, so the same helper serves local check failures, where none is
     * shown, and server errors.
     */
    private void showRegisterError(String message) {
        hideLoadingDialog();
        tvError.setText(message);
        tvError.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRegisterSuccess(GoSellUser goSellUser) {
        hideLoadingDialog();
        // The account is activated with the code sent to the email or phone.
        Intent intent = new Intent(this, VerifyCodeActivity.class);
        // VerifyCodeActivity reads these keys; the country code is passed even for email sign-up,
        // where the email is shown first since it is non-empty.
        intent.putExtra("type", VerifyCodeActivity.VerifyType.VERIFY_ACTIVATE_ACCOUNT.name());
        intent.putExtra("email", registerEmail);
        intent.putExtra("phone_number", registerPhone);
        intent.putExtra("country_code", registerCountryCode);
        openOtherActivityWithAnimation(intent);
        // Clears the typed answer so a return to this form starts with an empty captcha field.
        mCaptchaLevel1.resetCaptchaInput();
    }

    @Override
    public void onNetworkError() {
        showRegisterError(getString(R.string.error_toast_something_went_wrong));
    }

    @Override
    public void onErrorEmailExists(RestError restError) {
        showRegisterError(getString(R.string.social_email_exists));
    }

    @Override
    public void onErrorPhoneExists(RestError restError) {
        showRegisterError(getString(R.string.register_phone_exists));
    }

    @Override
    public void onErrorInvalidPhoneNumber(RestError restError) {
        showRegisterError(getString(R.string.error_phone_num_of_digits));
    }

    /**
     * A captcha rejected by the server shows the captcha view whatever the level said, marks it
     * wrong and fetches a new image.
     */
    @Override
    public void onErrorCaptcha(RestError restError) {
        hideLoadingDialog();
        mCaptchaLevel1.setVisibility(View.VISIBLE);
        mCaptchaLevel1.wrongCaptchaDisplay(true);
        createAccountPresenterImp.requestCaptcha();
    }

    @Override
    public void onErrorRequestNotValid() {
        hideLoadingDialog();
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_request_not_valid);
    }

    @Override
    public void onGetCaptchaSuccess(String base64) {
        mCaptchaLevel1.setCaptchaImageBase64(base64);
    }

    @Override
    public void onGetCaptchaError() {
        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
    }

    @Override
    public void onGetCaptchaLevelSuccess(String level) {
        // Stored for the check in onRegisterClicked; only "1" shows the captcha.
        mLevelCaptcha = level;
        mCaptchaLevel1.setVisibility("1".equals(level) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetCaptchaLevelError(RestError restError) {
        // The captcha is hidden, and mLevelCaptcha keeps its previous value.
        mCaptchaLevel1.setVisibility(View.GONE);
    }

    @Override
    public void onRequestLoginByFacebook() {
        // With no app id in the resources the request ends silently.
        if (StringUtils.isEmpty(getString(R.string.facebook_app_id))) return;
        if (!AppUtils.isNetworkAvailable(this)) {
            GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_no_connection);
            return;
        }
        // A new manager and callback are made per request; onActivityResult passes results to the
        // newest one.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                showLoadingDialog();
                // The Facebook token is exchanged for a store login, together with the id held
                // under "key_uer_id" in the social cache and the shop's name and URL.
                new LoginFacebookInteractorImp().socialLogin("facebook",
                        String.valueOf(GoSellCacheHelper.getSocialCache().getLong("key_uer_id")),
                        loginResult.getAccessToken().getToken(),
                        GoSellApplication.getInstance().getGoSellShopName(),
                        GoSellApplication.getInstance().getGoSellShopUrl(),
                        new LoginFacebookInteractor.LoginFBListener() {
                            @Override
                            public void onLoginFBSuccess(GoSellUser goSellUser) {
                                hideLoadingDialog();
                                // Login type 4 marks a Facebook login.
                                goSellUser.setLoginType(4);
                                // The user is cached synchronously before onLoggedIn, which
                                // expects the logged-in user to be cached already.
                                GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                                onLoggedIn(goSellUser);
                            }

                            @Override
                            public void onLoginFBFail(String message) {
                                hideLoadingDialog();
                                LogUtils.e("socialLogin failed: " + message);
                                GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
                            }
                        });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                // A Facebook error is only logged; the user sees no message.
                LogUtils.e("Facebook login error: " + error);
            }
        });
        // Opens the Facebook login flow; its outcome reaches the callback above through
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermission.getFacebookPermission());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to Facebook once a Facebook login has begun, before the
        // email-screen check below.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // From the email screen, SCREEN_TYPE 1 switches to sign-up; otherwise a true
        // LOGIN_WITH_FACEBOOK starts Facebook login from here.
        if (requestCode == REQUEST_LOGIN_EMAIL && data != null) {
            if (data.getIntExtra(SCREEN_TYPE, SCREEN_TYPE_LOGIN) == SCREEN_TYPE_REGISTER) {
                showScreen(SCREEN_TYPE_REGISTER);
            } else if (data.getBooleanExtra(LOGIN_WITH_FACEBOOK, false)) {
                onRequestLoginByFacebook();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back from the sign-up form returns to the login form when that is where it came from.
        if (llRegister.getVisibility() == View.VISIBLE && screenType != SCREEN_TYPE_REGISTER) {
            showScreen(SCREEN_TYPE_LOGIN);
            return;
        }
        finishActivityWithAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent event) {
        // The chat room's extras are copied from this screen's own starting intent.
        if (screenType == SCREEN_TYPE_LOGIN_TO_CHAT) {
            Intent chat = new Intent(this, ChatRoomActivity.class);
            chat.putExtra(ChatRoomActivity.ROOM_ID, getIntent().getStringExtra(ChatRoomActivity.ROOM_ID));
            chat.putExtra(ChatRoomActivity.FRIEND_NAME, getIntent().getStringExtra(ChatRoomActivity.FRIEND_NAME));
            chat.putExtra(ChatRoomActivity.FRIEND_USER_TYPE, getIntent().getStringExtra(ChatRoomActivity.FRIEND_USER_TYPE));
            startActivity(chat);
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Detaching keeps late presenter callbacks from reaching this finished screen.
        createAccountPresenterImp.detachView();
        super.onDestroy();
    }

    /**
     * Finishes a login whose user is already cached as logged in: the requests carry the new
     * tokens, the device is registered for pushes, and LoginSuccessEvent tells the screens.
     */
    public static void onLoggedIn(GoSellUser goSellUser) {
        // Tokens are updated first so any request sent after the event carries them.
        TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
        // The push token is fetched asynchronously and sent only when the task succeeds with a
        // result; the event below is posted without waiting for it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                GoSellFirebaseMessagingService.sendRegistrationDeviceTokenToServer(task.getResult());
            }
        });
        // The event names this class as its source.
        EventBus.getDefault().post(new LoginSuccessEvent(LoginOrCreateAccountActivity.class.getName()));
    }

    /**
     * The list of phone codes with search; the listener gets the chosen code when the list closes
     * (null when nothing was chosen).
     */
    public static void showChooseCountryCode(BaseActivity activity, String currentCode,
                                             ChooseCountryCodeListDialogFragment.ChooseItemSelectionChangeListener listener) {
        // The adapter holds the full code list with the entry found for currentCode as its
        // selected item.
        ChooseCountryPhoneCodeItemsAdapter adapter = new ChooseCountryPhoneCodeItemsAdapter(
                ChooseCountryCodeListDialogFragment.getCountryCodeLists(activity),
                ChooseCountryCodeListDialogFragment.findCountryByCode(currentCode));
        ChooseCountryCodeListDialogFragment.newInstance(activity.getString(R.string.login_choose_country_code), adapter,
                true, true, listener).show(activity.getSupportFragmentManager(), ChooseCountryCodeListDialogFragment.TAG);
    }
}
