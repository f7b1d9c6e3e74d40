/*
 * Drives the account tab, switching between a logged-in layout and a logged-out layout based on
 * the user cached in AppUtils. onCreate creates four fragment-scoped view models, initView binds
 * LiveData observers to them, and onResume calls refreshAccountView, which redraws the layout and
 * starts the membership, loyalty, partner, currency and profile requests whose observers update
 * the views. Facebook login, logout and EventBus login, logout and currency events all feed back
 * into initViewForLoggedInUser or initViewForNotLoggedInUser. The partner flow shares the
 * loadingPartnerProfile and onPartnerClick flags across click handlers and two observers, so a tap
 * made before the profile arrives still opens the right screen.
 */
package agc.com.ui.modules.tabs.me.main_tab_me;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.fcm.GoSellFirebaseMessagingService;
import agc.com.rest.GoSellApi;
import agc.com.rest.ServiceGenerator;
import agc.com.rest.authenticator.TokenAuthenticator;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.loyalty.LoyaltyPointValueModel;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.general.model.LoginFacebookSettingModel;
import agc.com.ui.modules.barcode.MyBarcodeActivity;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.booking.service_history.service_history_list.ServiceBookingHistoryListActivity;
import agc.com.ui.modules.loyalty_points.LoyaltyPointActivityV2;
import agc.com.ui.modules.loyalty_points.LoyaltyPointViewModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent;
import agc.com.ui.modules.messenger.model.event.LoginSuccessEvent;
import agc.com.ui.modules.messenger.model.event.LogoutEvent;
import agc.com.ui.modules.messenger.model.event.UpdateCurrencyEvent;
import agc.com.ui.modules.partner.PartnerInfoActivity;
import agc.com.ui.modules.partner.PartnerRegistrationActivity;
import agc.com.ui.modules.partner.PartnerStatusActivity;
import agc.com.ui.modules.partner.PartnerViewModel;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.profile.account.login.FacebookPermission;
import agc.com.ui.modules.rewards.RewardActivity;
import agc.com.ui.modules.tabs.me.change_currency.ChangeCurrencyActivity;
import agc.com.ui.modules.tabs.me.change_currency.ChangeCurrencyViewModel;
import agc.com.ui.modules.tabs.me.debt.DebtActivity;
import agc.com.ui.modules.tabs.me.membership_information.MembershipInformationActivity;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DialogFactory;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import dev.b3nedikt.restring.Restring;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Most click handlers only act when the host activity is a MainActivity and do nothing under any
 * other host.
 */
public class MainTabAccountFragment extends BaseFragment {
    public static final String TAG = "MainTabAccountFragment";
    /**
     * Supplies the membership, loyalty-setting, Facebook setting and result, profile-update and
     * customer-profile LiveData, and also runs socialLogin and updateUserProfile.
     */
    private MainTabAccountViewModel viewModel;

    /**
     * Provides the point summary that fills tvLoyaltyPoints once loyalty settings allow it.
     */
    private LoyaltyPointViewModel loyaltyPointViewModel;
    /**
     * Holds the partner store setting and partner profile; its profile LiveData value also serves
     * as a cache that the click handlers read.
     */
    private PartnerViewModel partnerViewModel;
    /**
     * Loads store currencies when AppUtils has none, so the change-currency entry can be shown or
     * hidden.
     */
    private ChangeCurrencyViewModel changeCurrencyViewModel;

    /**
     * ButterKnife binds these views from fragment_tab_account_user_profile; they stay null until
     * binding, which refreshAccountView detects through actionBar.
     */
    @BindView(R.id.fragment_tab_account_profile_action_bar)
    RelativeLayout actionBar;
    @BindView(R.id.fragment_tab_account_user_profile_ll_login_container)
    LinearLayout llLoginContainer;
    @BindView(R.id.fragment_tab_account_user_profile_cl_user_container)
    ConstraintLayout clUserContainer;
    @BindView(R.id.fragment_tab_account_riv_avatar)
    ImageCardView rivAvatar;
    @BindView(R.id.fragment_tab_account_tv_user_name)
    TextView tvUsername;
    @BindView(R.id.fragment_tab_account_tv_membership_level)
    TextView tvMembershipUserLevel;
    @BindView(R.id.fragment_tab_account_iv_membership_icon)
    ImageCardView ivMembershipUserIcon;
    @BindView(R.id.fragment_tab_account_user_profile_rl_products_ordered_container)
    RelativeLayout rlProductsOrderedContainer;
    @BindView(R.id.fragment_tab_account_user_profile_rl_partner_container)
    RelativeLayout rlPartner;
    @BindView(R.id.fragment_tab_account_user_profile_rl_my_booking_container)
    RelativeLayout rlMyBooking;
    @BindView(R.id.fragment_tab_account_user_profile_rl_membership_information_container)
    RelativeLayout rlMembershipInformation;
    @BindView(R.id.fragment_tab_account_user_profile_rl_rewards_container)
    RelativeLayout rlRewardsContainer;
    @BindView(R.id.fragment_tab_account_user_profile_rl_language_container)
    RelativeLayout rlChangeLanguageItem;
    @BindView(R.id.fragment_tab_account_user_profile_ll_my_barcode_container)
    LinearLayout rlMyBarcodeContainer;
    @BindView(R.id.fragment_tab_account_language_separator)
    View viewLanguageSeparator;
    @BindView(R.id.fragment_tab_account_profile_tv_version)
    TextView tvVersion;
    @BindView(R.id.fragment_tab_account_user_profile_rl_debt_container)
    RelativeLayout rlDebt;
    @BindView(R.id.rlLoyaltyPoints)
    RelativeLayout rlLoyaltyPoints;
    @BindView(R.id.tvLoyaltyPoints)
    TextView tvLoyaltyPoints;
    @BindView(R.id.ivAccountSettings)
    ImageButton ivAccountSettings;
    @BindView(R.id.rlLogout)
    RelativeLayout rlLogout;
    @BindView(R.id.llLoginFacebookContainer)
    LinearLayout llLoginFacebookContainer;
    @BindView(R.id.rl_bank_info)
    RelativeLayout rlBankInfo;

    @BindView(R.id.rlChangeCurrencyContainer)
    RelativeLayout rlChangeCurrencyContainer;


    /**
     * Working copy of the user, re-read from AppUtils in initView, checkUserIsLogout,
     * refreshAccountView and onLoginSuccessEvent, set to null by the logged-out view, and replaced
     * by the result of a profile update.
     */
    private GoSellUser mGoSellUser;
    /**
     * Created again on each Facebook login attempt; onActivityResult passes every activity result
     * to it.
     */
    private CallbackManager callbackManager;

    /**
     * True from a partner tap that found no loaded profile until the profile observer navigates
     * and clears it.
     */
    private boolean onPartnerClick = false;
    /**
     * True while a partner store-setting or partner-profile request is outstanding, so
     * initViewForLoggedInUser, onPartnerClick and checkAndGoToPartnerInfoScreen do not start
     * duplicate requests.
     */
    private boolean loadingPartnerProfile = false;

    /**
     * Last successful body from reloadCustomerProfile; it is sent as JSON to partner registration
     * and stays null until that request succeeds.
     */
    private CustomerProfileModel customerProfile;

    public static MainTabAccountFragment newInstance() {
        return new MainTabAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four view models are scoped to this fragment, so the observers set up in initView
        // and the handlers below share the same instances.
        viewModel = ViewModelProviders.of(this).get(MainTabAccountViewModel.class);
        loyaltyPointViewModel = new ViewModelProvider(this).get(LoyaltyPointViewModel.class);
        partnerViewModel = new ViewModelProvider(this).get(PartnerViewModel.class);
        changeCurrencyViewModel = new ViewModelProvider(this).get(ChangeCurrencyViewModel.class);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_tab_account_user_profile;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initView(View view) {
        mGoSellUser = AppUtils.getGoSellUserCache();

        showAppVersion();

        // Top padding equal to the status bar height keeps the action bar content below the status
        // bar while the configured primary colour fills the area behind it.
        actionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(getContext()), 0, 0);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        // The label background must be a GradientDrawable, because the cast throws otherwise; its
        // fill takes the theme primary colour.
        GradientDrawable gradientDrawable = (GradientDrawable) tvMembershipUserLevel.getBackground();
        gradientDrawable.setColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        // Any status other than RUNNING hides the loading dialog, which the partner tap and logout
        // flows rely on to close it after a request ends.
        viewModel.getNetworkState().observe(this, networkState -> {
            if (networkState.getStatus().equals(NetworkState.Status.RUNNING)) {
                getUserVisibleHint();
            } else {
                hideLoadingDialog();
            }
        });
        // The membership entry needs a non-empty list and a logged-in cached user; for example, an
        // empty list or a logged-out user leaves it GONE.
        viewModel.getMembershipInformationLiveData().observe(this, membershipList -> {
            if (membershipList != null && membershipList.size() > 0 && AppUtils.getGoSellUserCache().isLogged()) {
                rlMembershipInformation.setVisibility(View.VISIBLE);
            } else {
                rlMembershipInformation.setVisibility(View.GONE);
            }
        });
        // A level counts only when its name is non-empty, and the icon and label are always shown
        // or hidden together.
        viewModel.getMembershipLevelLiveData().observe(this, information -> {
            if (information != null && !StringUtils.isEmpty(information.getName())) {
                ivMembershipUserIcon.setVisibility(View.VISIBLE);
                ivMembershipUserIcon.loadImage(information.getImage());
                tvMembershipUserLevel.setText(information.getName());
                tvMembershipUserLevel.setVisibility(View.VISIBLE);
            } else {
                ivMembershipUserIcon.setVisibility(View.GONE);
                tvMembershipUserLevel.setVisibility(View.GONE);
            }
        });
        viewModel.liveDataLoyaltySettings.observe(this, loyaltySettingModel -> {
            // Points show when the user is logged in and no settings came back, or when settings
            // are enabled; for example, settings with enabled false hide them. When shown, the
            // summary request uses the shop id and the user id as a string.
            if ((mGoSellUser != null && mGoSellUser.isLogged() && loyaltySettingModel == null) || (loyaltySettingModel != null && loyaltySettingModel.enabled)) {
                rlLoyaltyPoints.setVisibility(View.VISIBLE);
                tvLoyaltyPoints.setVisibility(View.VISIBLE);
                loyaltyPointViewModel.getLoyaltyPointSummary(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), String.valueOf(mGoSellUser.getId()));
            } else {
                rlLoyaltyPoints.setVisibility(View.GONE);
                tvLoyaltyPoints.setVisibility(View.GONE);
            }
        });
        // Uses the value of the first entry whose event is EARN and ignores the rest; for example,
        // [REDEEM 5, EARN 120] shows 120, and an empty or null list shows 0.
        loyaltyPointViewModel.liveDataLoyaltyPointSummary.observe(this, loyaltyPointValueModels -> {
            long earnReward = 0;
            if (loyaltyPointValueModels != null && loyaltyPointValueModels.size() > 0) {
                for (LoyaltyPointValueModel pointValueModel : loyaltyPointValueModels) {
                    if ("EARN".equals(pointValueModel.event)) {
                        earnReward = pointValueModel.value;
                        break;
                    }
                }
            }
            tvLoyaltyPoints.setText(getString(R.string.loyalty_points, BCNumberFormat.formatRoundIntegerNumber(false, earnReward)));
        });

        // Each event is consumed once through getContentIfNotHandled. The Facebook entry becomes
        // visible only when the setting is enabled and a cached user exists who is not logged in;
        // a null cache or a logged-in user hides and disables it.
        viewModel.liveDataLoginFacebookSetting.observe(this, event -> {
            if (!event.isHasBeenHandled()) {
                LoginFacebookSettingModel loginFacebookSettingModel = event.getContentIfNotHandled();
                if (loginFacebookSettingModel != null && loginFacebookSettingModel.enabledLogin) {
                    if (AppUtils.getGoSellUserCache() == null || AppUtils.getGoSellUserCache().isLogged()) {
                        llLoginFacebookContainer.setVisibility(View.GONE);
                        llLoginFacebookContainer.setEnabled(false);

                    } else {
                        llLoginFacebookContainer.setVisibility(View.VISIBLE);
                        llLoginFacebookContainer.setEnabled(true);
                    }
                } else {
                    llLoginFacebookContainer.setVisibility(View.GONE);
                    llLoginFacebookContainer.setEnabled(false);
                }
            }
        });

        // A null user shows a generic error. Otherwise the language key and location code are
        // copied from the current cached user when the response lacks them, which requires a
        // cached user to exist, and the login type is set to 4.
        viewModel.liveDataLoginFBResult.observe(this, event -> {
            if (!event.isHasBeenHandled()) {
                GoSellUser goSellUser = event.getContentIfNotHandled();
                if (goSellUser != null) {
                    GoSellUser currentUser = AppUtils.getGoSellUserCache();
                    if (StringUtils.isEmpty(goSellUser.getLangKey())) {
                        goSellUser.setLangKey(currentUser.getLangKey());
                    }
                    if (StringUtils.isEmpty(goSellUser.getLocationCode())) {
                        goSellUser.setLocationCode(currentUser.getLocationCode());
                    }
                    goSellUser.setLoginType(4);
                    // Update TokenAuthenticator
                    TokenAuthenticator.getInstance().updateToken(goSellUser.getAccessToken(), goSellUser.getRefreshToken());
                    // The user is written synchronously before LoginSuccessEvent is posted, so
                    // subscribers that read the cache see the new user and tokens.
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                    // Send device token to server
                    FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(new OnCompleteListener<String>() {
                                @Override
                                public void onComplete(@NonNull Task<String> task) {
                                    // A failed token fetch skips device registration silently; the
                                    // login itself has already been stored.
                                    if (!task.isSuccessful()) {
                                        return;
                                    }

                                    // Get new FCM registration token
                                    String token = task.getResult();
                                    if (token != null) {
                                        GoSellFirebaseMessagingService.sendRegistrationDeviceTokenToServer(token);
                                    }
                                }
                            });
                    LogUtils.d("onLoginFacebookSuccess | userId = " + goSellUser.getId());
                    // This event reaches onLoginSuccessEvent and onLogInEvent in this fragment,
                    // which redraw the logged-in view.
                    EventBus.getDefault().post(new LoginSuccessEvent("LOGIN_TYPE_FACEBOOK"));
                } else {
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                }
            }
        });

        // An updated profile takes the access token, refresh token and login type from the cache,
        // copying each token only when it is non-empty. It is then marked logged in, cached and
        // redrawn. The redraw does not call updateUserProfile again, so the chain that
        // refreshAccountView starts ends here.
        viewModel.liveDataUserProfileUpdated.observe(this, event -> {
            if (!event.isHasBeenHandled()) {
                GoSellUser goSellUser = event.getContentIfNotHandled();
                if (goSellUser != null) {
                    GoSellUser cacheGoSellUser = AppUtils.getGoSellUserCache();
                    if (!StringUtils.isEmpty(cacheGoSellUser.getAccessToken())) {
                        goSellUser.setAccessToken(cacheGoSellUser.getAccessToken());
                    }
                    if (!StringUtils.isEmpty(cacheGoSellUser.getRefreshToken())) {
                        goSellUser.setRefreshToken(cacheGoSellUser.getRefreshToken());
                    }
                    goSellUser.setLoginType(cacheGoSellUser.getLoginType());
                    goSellUser.setLogged(true);
                    mGoSellUser = goSellUser;
                    GoSellCacheHelper.getSocialCache().putObjectToSharePreferenceSync(goSellUser);
                    initViewForLoggedInUser();
                }
            }
        });

        // Set the partner button invisible by default
        rlPartner.setVisibility(View.GONE);

        // === PARTNER STORE SETTING ===
        // case 1: The partner button is hidden when partner settings are disabled
        // case 2: The partner profile will call when partner settings are enabled
        partnerViewModel.getLiveDataPartnerStoreSetting().observe(this, partnerStoreSettingModel -> {
            // When drop-ship is enabled, the flag stays true while this chains straight into the
            // profile request; when it is disabled or the setting is null, the flag clears and the
            // entry stays hidden.
            if (partnerStoreSettingModel != null && partnerStoreSettingModel.isEnabledDropShip()) {
                rlPartner.setVisibility(View.VISIBLE);
                loadingPartnerProfile = true;
                partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()
                        , AppUtils.getGoSellUserCache().getId());
            } else {
                loadingPartnerProfile = false;
                rlPartner.setVisibility(View.GONE);
            }
        });

        // === PARTNER PROFILE ===
        // When the partner button was clicked while the profile was loading, switch screen by the loaded value
        partnerViewModel.getLiveDataPartnerProfile().observe(this, partnerProfileModel -> {
            // Every profile emission, null included, ends the outstanding request, so later taps
            // can request again.
            loadingPartnerProfile = false;
            if (onPartnerClick) {
                hideLoadingDialog();
                // A loaded profile goes to the detail or status screen. A null profile means the
                // user is not a partner yet and opens registration; if reloadCustomerProfile has
                // not succeeded, Gson writes the null customerProfile as the text null.
                if (partnerProfileModel != null) {
                    openPartnerDetailScreen();
                } else {
                    if (getActivity() instanceof MainActivity) {
                        // Start showing Partner Registration Screen
                        Intent intent = new Intent(getActivity(), PartnerRegistrationActivity.class);
                        intent.putExtra("CUSTOMER_PROFILE",
                                new Gson().toJson(customerProfile));
                        ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
                    }
                }
                onPartnerClick = false;
            }

        });

        // The user currency becomes the profile currency, or the store base currency when the
        // profile or its code is missing. The customer id is set only for a non-null profile, and
        // ChangeCurrencyEvent is posted in either case.
        viewModel.liveDataCustomerProfile.observe(this, event -> {
            if (event.isHasBeenHandled()) {
                return;
            }
            CustomerProfileModel customerProfile = event.getContentIfNotHandled();
            if (customerProfile != null && !StringUtils.isEmpty(customerProfile.getCurrencyCode())) {
                AppUtils.setUserCurrencyCode(customerProfile.getCurrencyCode());
            } else {
                AppUtils.setUserCurrencyCode(AppUtils.getStoreBaseCurrencyCode());
            }

            if (customerProfile != null) {
                AppUtils.setCustomerId(customerProfile.getId());
            }

            EventBus.getDefault().post(new ChangeCurrencyEvent());

        });

        // updateChangeCurrenciesView reads AppUtils.getStoreCurrencies() instead of the event
        // content, so the entry appears only if that cache holds the loaded list.
        changeCurrencyViewModel.liveDataStoreCurrencies.observe(this, event -> {
            if (event.isHasBeenHandled()) {
                return;
            }
            updateChangeCurrenciesView();
        });
    }

    @Override
    public void onAttach(Context context) {
        // Registration lasts from attach to detach, which is longer than the view lives, so the
        // @Subscribe handlers run whenever the fragment is attached.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It redraws for the current login state, then either requests store
        // currencies, whose observer updates the entry later, or updates the entry at once from
        // the cached list.
        refreshAccountView();

        if (AppUtils.getStoreCurrencies() == null) {
            changeCurrencyViewModel.getStoreCurrencies(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        } else {
            updateChangeCurrenciesView();
        }
    }

    /**
     * Switching makes sense only with more than one rate; for example, a list holding a single
     * rate hides the entry.
     */
    private void updateChangeCurrenciesView() {
        if (AppUtils.getStoreCurrencies() != null
                && AppUtils.getStoreCurrencies().getRateList() != null
                && AppUtils.getStoreCurrencies().getRateList().size() > 1) {
            rlChangeCurrencyContainer.setVisibility(View.VISIBLE);
        } else {
            rlChangeCurrencyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called from outside the fragment. It acts only when the cached user is missing or logged
     * out, and then also cancels every running request; a logged-in user leaves the view
     * unchanged.
     */
    public void checkUserIsLogout() {
        // Cache object
        mGoSellUser = AppUtils.getGoSellUserCache();
        if (mGoSellUser == null || !mGoSellUser.isLogged()) {
            // User not yet logged in
            initViewForNotLoggedInUser(true);
        }
    }

    public void refreshAccountView() {
        // Skipped unless the fragment is resumed, since onResume calls it again anyway.
        if (!isResumed()) {
            return;
        }

        // Cache object
        mGoSellUser = AppUtils.getGoSellUserCache();

        if (actionBar == null) {
            // View not yet bound
            return;
        }

        // The logged-out path here passes false, so running requests continue; only explicit
        // logout paths cancel them.
        if (mGoSellUser == null || !mGoSellUser.isLogged()) {
            // User not yet logged in
            initViewForNotLoggedInUser(false);
            return;
        }
        initViewForLoggedInUser();
        // The refreshed profile arrives through liveDataUserProfileUpdated, which caches it and
        // redraws again.
        viewModel.updateUserProfile();
    }

    /**
     * With no logged-in user this only sets the language entry. Otherwise it shows the member
     * entries and starts the membership, loyalty-setting, review-setting, partner and
     * customer-profile requests, all keyed by the shop id from the theme config.
     */
    private void initViewForLoggedInUser() {
        if (mGoSellUser != null && mGoSellUser.isLogged()) {
            llLoginContainer.setVisibility(View.GONE);
            clUserContainer.setVisibility(View.VISIBLE);
            rlProductsOrderedContainer.setVisibility(View.VISIBLE);
            rlMyBooking.setVisibility(View.VISIBLE);
            rlBankInfo.setVisibility(View.VISIBLE);
            rlRewardsContainer.setVisibility(View.VISIBLE);
            rlMyBarcodeContainer.setVisibility(View.VISIBLE);
            rlDebt.setVisibility(View.VISIBLE);
            viewLanguageSeparator.setVisibility(View.VISIBLE);
            rlLogout.setVisibility(View.VISIBLE);
            ivAccountSettings.setVisibility(View.VISIBLE);

            rivAvatar.loadImage(mGoSellUser.getAvatar());

            // Retrigger request layout after load new image url
            rivAvatar.requestLayout();

            // Retrieve user's membership
            viewModel.getMembershipInformation(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());

            viewModel.getLoyaltySettings(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());

            viewModel.getReviewSettings(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());

            // === START REQUEST PARTNER STORE SETTING ===
            if (!loadingPartnerProfile) {
                // Skipped while a partner request is outstanding, so repeated resumes do not stack
                // requests; the store-setting observer keeps the flag set while it chains into the
                // profile request, and the profile observer clears it.
                loadingPartnerProfile = true;
                partnerViewModel.getPartnerStoreSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
            }
            // === END REQUEST PARTNER STORE SETTING ===

            reloadCustomerProfile();
        }
        // The language entry shows only when the app supports more than one language, whatever the
        // login state.
        if (GoSellApplication.getInstance().getAppSupportLanguages().size() <= 1) {
            rlChangeLanguageItem.setVisibility(View.GONE);
        } else {
            rlChangeLanguageItem.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls the API directly instead of through a view model. A successful response with a body
     * stores the profile and shows its full name, an unsuccessful response changes nothing, and an
     * error shows the cached display name.
     */
    private void reloadCustomerProfile() {
        long shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        long customerId = AppUtils.getGoSellUserCache().getId();
        GoSellApi.getGoSellService().getCustomerProfile(shopId, customerId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new BeeCowResponse<Response<CustomerProfileModel>>() {
                    @Override
                    public void onData(Response<CustomerProfileModel> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            customerProfile = response.body();
                            tvUsername.setText(response.body().getFullName());
                        }
                    }

                    @Override
                    public void onError(RestError error) {
                        tvUsername.setText(AppUtils.getGoSellUserCache().getDisplayName());
                    }
                });
    }

    /**
     * Clears mGoSellUser. When asked to, it cancels network calls and the running disposables of
     * viewModel, loyaltyPointViewModel and partnerViewModel before hiding every member-only entry.
     */
    private void initViewForNotLoggedInUser(boolean needCancelAllRequest) {
        mGoSellUser = null;
        if (needCancelAllRequest) {
            ServiceGenerator.cancelAllRequests();
            viewModel.cancelAllRunningDisposables();
            loyaltyPointViewModel.cancelAllRunningDisposables();
            partnerViewModel.cancelAllRunningDisposables();
        }

        llLoginContainer.setVisibility(View.VISIBLE);
        clUserContainer.setVisibility(View.GONE);
        rlProductsOrderedContainer.setVisibility(View.GONE);
        rlMyBooking.setVisibility(View.GONE);
        rlBankInfo.setVisibility(View.GONE);
        rlPartner.setVisibility(View.GONE);
        rlRewardsContainer.setVisibility(View.GONE);
        rlMyBarcodeContainer.setVisibility(View.GONE);
        rlMembershipInformation.setVisibility(View.GONE);
        rlLoyaltyPoints.setVisibility(View.GONE);
        viewLanguageSeparator.setVisibility(View.GONE);
        rlLogout.setVisibility(View.GONE);
        ivAccountSettings.setVisibility(View.GONE);
        rlDebt.setVisibility(View.GONE);

        if (GoSellApplication.getInstance().getAppSupportLanguages().size() <= 1) {
            rlChangeLanguageItem.setVisibility(View.GONE);
        } else {
            rlChangeLanguageItem.setVisibility(View.VISIBLE);
        }
        // The Facebook login setting is requested only when a theme config exists; its observer
        // decides whether the Facebook entry shows.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            viewModel.getLoginFacebookSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        }
    }

    /**
     * Redraws for the cached user, then applies the user's language through Restring and
     * broadcasts ChangeLanguageEvent. Any exception falls back to the logged-out view and cancels
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccessEvent(LoginSuccessEvent loginSuccessEvent) {
        try {
            LogUtils.d(TAG + " | onLoginSuccessEvent()");

            // call to load user details
            mGoSellUser = AppUtils.getGoSellUserCache();
            initViewForLoggedInUser();
            AppUtils.handleLanguage();
            // The stored ISO language code is converted to an Android language tag before it
            // becomes the Restring locale.
            Restring.setLocale(new Locale(StringUtils.isoLang2AndroidLang(AppUtils.getUserChangedLang())));
            EventBus.getDefault().post(new ChangeLanguageEvent(AppUtils.getUserChangedLang()));

        } catch (Exception ex) {
            LogUtils.e(TAG + " | " + ex.toString());
            initViewForNotLoggedInUser(true);
        }
    }

    /**
     * Asks for the customer profile again; its observer then resets the user currency and posts
     * ChangeCurrencyEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInEvent(UpdateCurrencyEvent event) {
        if (event != null) {
            viewModel.getCustomerProfile();
        }
    }

    /**
     * A second subscriber to LoginSuccessEvent; it only redraws the logged-in view, and the
     * loadingPartnerProfile guard stops it from requesting the partner setting twice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogInEvent(LoginSuccessEvent event) {
        if (event != null) {
            initViewForLoggedInUser();
        }
    }

    /**
     * Logging out anywhere cancels this fragment's requests and shows the logged-out layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogOutEvent(LogoutEvent event) {
        if (event != null) {
            initViewForNotLoggedInUser(true);
        }
    }

    /**
     * Bound to the login container. It does nothing when facebook_app_id is empty and shows a
     * no-connection error when offline; otherwise it registers a fresh callback manager and starts
     * login from this fragment, so the result returns through onActivityResult.
     */
    @OnClick(R.id.fragment_tab_account_user_profile_ll_login_container)
    void onRequestFacebookLogin() {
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
                            // Stays -1 when no theme config is loaded.
                            long shopId = -1;
                            if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
                                shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
                            }
                            // Sends the provider name, the shop id, the long cached under
                            // key_uer_id as a string, the Facebook token, and the shop name and
                            // URL; the result comes back through liveDataLoginFBResult.
                            viewModel.socialLogin("facebook", shopId, String.valueOf(GoSellCacheHelper.getSocialCache().getLong("key_uer_id")), loginResult.getAccessToken().getToken(), shopName, shopUrl);
                        }

                        @Override
                        public void onCancel() {
                            LogUtils.d("FacebookCallback = onCancel()");
                        }

                        @Override
                        public void onError(FacebookException error) {
                            try {
                                if (!StringUtils.isEmpty(GoSellApplication.getInstance().getString(R.string.facebook_app_id))) {
                                    // Only an authorization error with a current access token is
                                    // handled: the Facebook session is logged out and, after 1000
                                    // ms, the whole login request runs again. All other errors are
                                    // ignored.
                                    if (error instanceof FacebookAuthorizationException) {
                                        if (LoginManager.getInstance() != null && AccessToken.getCurrentAccessToken() != null) {
                                            LoginManager.getInstance().logOut();
                                            // Trick for force show Facebook Login dialog
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    onRequestFacebookLogin();
                                                }
                                            }, 1000);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                LogUtils.e("Can not init FacebookSdk: " + ex.toString());
                            }
                        }
                    });
                    LoginManager.getInstance().logInWithReadPermissions(this, FacebookPermission.getFacebookPermission());
                } else {
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_no_connection));
                }

            }
        } catch (Exception ex) {
            // A failure while setting up login is only logged, and the tap has no visible effect.
            LogUtils.e("Can not init FacebookSdk: " + ex.toString());
        }
    }

    /**
     * Sign-in, sign-up, edit profile, bank info, language, about and products-ordered taps only
     * delegate to MainActivity request handlers.
     */
    @OnClick(R.id.fragment_tab_account_riv_btn_sign_in)
    void onBtnLoginClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestLoginBeecowAccount();
        }
    }

    @OnClick(R.id.fragment_tab_account_riv_btn_sign_up)
    void onBtnSignUpClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestCreateNewBeecowAccount();
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_edit_profile_btn)
    void onEditProfileClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestEditProfile();
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_bank_info_container)
    void onBankInfoClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestBankInfo();
        }
    }

    /**
     * The settings icon opens the same edit-profile flow as the edit-profile button.
     */
    @OnClick(R.id.ivAccountSettings)
    void onAccountSettingsClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestEditProfile();
        }
    }

    /**
     * Also requires mActivity from BaseFragment to be non-null, because the transition runs
     * through it.
     */
    @OnClick(R.id.fragment_tab_account_user_profile_ll_my_barcode_container)
    void onMyBarcodeClick() {
        if (getActivity() instanceof MainActivity) {
            if (mActivity != null) {
                Intent intent = new Intent(mActivity, MyBarcodeActivity.class);
                mActivity.openOtherActivityWithAnimation(intent);
            }
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_language_container)
    void onChangeLanguageClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestChangeLanguage();
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_ll_introducing_container)
    void onIntroductionAboutClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestOpenAboutGoSell();
        }
    }

    @OnClick(R.id.llCallHotline)
    void onGetSupportClick() {
        // ACTION_DIAL opens the dialer with the store contact number filled in and does not place
        // the call. Missing store info does nothing, and a device without a dialer throws
        // ActivityNotFoundException, which is swallowed.
        if (getActivity() instanceof MainActivity) {
            if (GoSellApplication.getInstance().getStoreInfo() != null) {
                try {
                    Intent callIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + GoSellApplication.getInstance().getStoreInfo().getContactNumber()));
                    startActivity(callIntent);
                } catch (ActivityNotFoundException callIntentException) {
                    // NADA
                }
            }
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_products_ordered_container)
    void onProductsOrderedClick() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).handleRequestOpenProductsOrdered();
        }
    }

    /**
     * Called from outside the fragment. It acts only when the partner entry is visible, which the
     * store-setting observer allows only when drop-ship is enabled.
     */
    public void openPartnerScreen() {
        if (rlPartner.getVisibility() == View.VISIBLE) {
            onPartnerClick();
        }
    }

    /**
     * A loaded profile opens at once. Otherwise the tap is remembered and the loading dialog
     * shown; a profile request starts only if none is pending, because a pending store-setting
     * request chains into the profile request itself, and the profile observer finishes the
     * navigation.
     */
    @OnClick(R.id.fragment_tab_account_user_profile_rl_partner_container)
    void onPartnerClick() {
        if (partnerViewModel.getLiveDataPartnerProfile().getValue() != null) {
            openPartnerDetailScreen();
        } else {
            if (!loadingPartnerProfile) {
                loadingPartnerProfile = true;
                partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()
                        , AppUtils.getGoSellUserCache().getId());
            }
            onPartnerClick = true;
            showLoadingDialog();
        }
    }

    /**
     * Status ACTIVATED, in any letter case, opens partner info with the profile as JSON; any other
     * non-null status opens the status screen with the raw status. A null profile or a null status
     * opens nothing.
     */
    private void openPartnerDetailScreen() {
        if (partnerViewModel.getLiveDataPartnerProfile().getValue() != null) {
            String partnerStatus = partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerStatus();
            if (partnerStatus != null) {
                if (partnerStatus.equalsIgnoreCase("ACTIVATED")) {
                    if (getActivity() instanceof MainActivity) {
                        Intent intent = new Intent(getActivity(), PartnerInfoActivity.class);
                        intent.putExtra("PARTNER_PROFILE",
                                new Gson().toJson(partnerViewModel.getLiveDataPartnerProfile().getValue()));
                        ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
                    }
                } else {
                    if (getActivity() instanceof MainActivity) {
                        Intent intent = new Intent(getActivity(), PartnerStatusActivity.class);
                        intent.putExtra("PARTNER_STATUS", partnerStatus);
                        ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
                    }
                }
            }
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_my_booking_container)
    void onMyBookingClick() {
        if (getActivity() instanceof MainActivity) {
            Intent intent = new Intent(getActivity(), ServiceBookingHistoryListActivity.class);
            ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    /**
     * Passes the membership list and current level held by the view model as intent extras.
     */
    @OnClick(R.id.fragment_tab_account_user_profile_rl_membership_information_container)
    void onMembershipInformationClick() {
        if (getActivity() instanceof MainActivity) {
            Intent intent = new Intent(getActivity(), MembershipInformationActivity.class);
            intent.putParcelableArrayListExtra("MembershipList", viewModel.getMembershipList());
            intent.putExtra("MembershipLevel", viewModel.getMembershipLevel());
            ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_rewards_container)
    void onRewardClick() {
        if (getActivity() instanceof MainActivity) {
            Intent intent = new Intent(getActivity(), RewardActivity.class);
            ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    @OnClick(R.id.rlLoyaltyPoints)
    void onLoyaltyPointsClick() {
        if (getActivity() instanceof MainActivity) {
            Intent intent = new Intent(getActivity(), LoyaltyPointActivityV2.class);
            ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    @OnClick(R.id.rlChangeCurrencyContainer)
    void onChangeCurrencyClick() {
        if (getActivity() instanceof MainActivity) {
            Intent intent = new Intent(getActivity(), ChangeCurrencyActivity.class);
            ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }

    /**
     * An empty version hides the label; otherwise the version text is set.
     */
    private void showAppVersion() {
        String version = AppUtils.getAppVersion(getContext());
        if (StringUtils.isEmpty(version)) {
            tvVersion.setVisibility(View.GONE);
        } else {
            tvVersion.setText(version);
        }
    }

    /**
     * Asks for confirmation first; cancel only dismisses, and any exception while building the
     * dialog is only logged.
     */
    @OnClick(R.id.rlLogout)
    void onLogoutAccountClick() {
        try {
            DialogFactory.newInstance(mActivity).setCancelable()
                    .setTitle(getString(R.string.fragment_general_more_settings_tv_logout_title))
                    .setMessage(AppUtils.getString(R.string.dialog_logout_message))
                    .setPositiveButton(AppUtils.getString(R.string.fragment_general_more_settings_tv_logout_title), (di, i) -> {
                        // The logged-out view is shown and requests are cancelled before the
                        // server logout, which waits for the FCM token. If the token fetch fails,
                        // ProfileUtils.logout runs without a token.
                        showLoadingDialog();
                        initViewForNotLoggedInUser(true);
                        // Get new FCM registration token
                        FirebaseMessaging.getInstance().getToken()
                                .addOnCompleteListener(new OnCompleteListener<String>() {
                                    @Override
                                    public void onComplete(@NonNull Task<String> task) {
                                        // Get new FCM registration token
                                        String token = task.isSuccessful() ? task.getResult() : null;
                                        // A null token is passed when the FCM fetch failed.
                                        ProfileUtils.logout(getContext(), token, true);
                                    }
                                });
                    })
                    .setNegativeButton(AppUtils.getString(R.string.item_text_cancel),
                            (di, i) -> di.dismiss()).show();
        } catch (Exception ex) {
            LogUtils.e(ex.getMessage());
        }
    }

    /**
     * The base class handles the language change first; the version text is then set again.
     */
    @Override
    public void onChangeLanguageEvent(ChangeLanguageEvent changeLanguageEvent) {
        super.onChangeLanguageEvent(changeLanguageEvent);
        showAppVersion();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Facebook login results arrive here because login was started with this fragment, and
        // they go to the callback manager before the base class sees them.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onFragmentBackPress() {
        // Returns false in every case; the fragment does no back handling of its own.
        return false;
    }

    /**
     * Unlike onPartnerClick, it does not check whether the partner entry is visible and opens
     * directly only when both the store setting and the profile are loaded; otherwise it requests
     * the profile unless one is pending and waits, showing the loading dialog.
     */
    public void checkAndGoToPartnerInfoScreen() {
        if (partnerViewModel.getLiveDataPartnerStoreSetting().getValue() != null && partnerViewModel.getLiveDataPartnerProfile().getValue() != null) {
            openPartnerDetailScreen();
        } else {
            if (!loadingPartnerProfile) {
                loadingPartnerProfile = true;
                partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()
                        , AppUtils.getGoSellUserCache().getId());
            }
            showLoadingDialog();
            onPartnerClick = true;
        }
    }

    @OnClick(R.id.fragment_tab_account_user_profile_rl_debt_container)
    void onDebtClick() {
        if (getActivity() instanceof MainActivity) {
            Intent intent = new Intent(getActivity(), DebtActivity.class);
            ((MainActivity) getActivity()).openOtherActivityWithAnimation(intent);
        }
    }
}
