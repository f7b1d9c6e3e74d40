/*
 * initView reads one int extra and takes one of three paths: show a fragment in the container,
 * fetch HTML from the market service and then show it, or start another activity and finish. The
 * fragment shown is kept in currentFragment, which onBackPressed asks first. Paths that forward to
 * another activity or wait on the network leave it null until something is shown. A missing or
 * unknown action closes the activity at once.
 */
package agc.com.ui.general.activity;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.fragment.WebViewFragment;
import agc.com.ui.general.setting.fragment.ChangeLanguageFragment;
import agc.com.ui.general.setting.fragment.EditBankInformationFragment;
import agc.com.ui.modules.firstlaunch.FirstLaunchChooseCountryFragment;
import agc.com.ui.modules.firstlaunch.FirstLaunchItemModel;
import agc.com.ui.modules.messenger.chat.message.shop.ChatShopActivity;
import agc.com.ui.modules.profile.account.userinfo.UpdateUserInfomationActivity;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Intent;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Hosts one settings screen, chosen by the "action_when_open" extra: 0 edit profile, 1 change
 * language, 2 a custom page, blog or article (GoSellActionRedirectCenter's page title and value),
 * 5 terms of use, 6 privacy policy, 8 support, 12 bank information, 100 change location
 * (with the current country in "data_pa"). Back goes to the screen first and then closes.
 */
public class GeneralFragmentContainerActivity extends BaseActivity {

    /**
     * Intent extra key whose int value picks the screen.
     */
    public static final String ACTION_WHEN_OPEN = "action_when_open";

    public static final int ACTION_EDIT_PROFILE = 0;
    public static final int ACTION_CHANGE_LANGUAGE = 1;
    /**
     * Takes its value from GoSellActionRedirectCenter, so a change there changes which extra value
     * opens a page here.
     */
    public static final int ACTION_OPEN_PAGE = GoSellActionRedirectCenter.ACTION_OPEN_PAGE;
    public static final int ACTION_TERM_OF_USE = 5;
    public static final int ACTION_PRIVACY_POLICY = 6;
    public static final int ACTION_SUPPORT = 8;
    public static final int ACTION_BANK_INFO = 12;
    public static final int ACTION_CHANGE_LOCATION = 100;

    /**
     * Null until a fragment is shown; while null, back closes the activity directly.
     */
    private BaseFragment currentFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_left_menu_subscreen_container;
    }

    @Override
    protected void initView() {
        int containerId = R.id.activity_left_menu_subscreen_container_fl;
        // A missing extra reads as -1, which no case matches, so it reaches default and finishes.
        switch (getIntent().getIntExtra(ACTION_WHEN_OPEN, -1)) {
            case ACTION_EDIT_PROFILE:
                // Edit profile and support are separate activities; this one only forwards and
                // then closes, leaving no empty container behind.
                openInsteadAndFinish(new Intent(this, UpdateUserInfomationActivity.class));
                break;
            case ACTION_CHANGE_LANGUAGE:
                currentFragment = ChangeLanguageFragment.showFragment(getSupportFragmentManager(), containerId);
                break;
            case ACTION_OPEN_PAGE:
                // The page title and value extras are passed on as read, null if absent.
                currentFragment = WebViewFragment.showPageFragment(getIntent().getStringExtra(GoSellActionRedirectCenter.EXTRA_PAGE_TITLE),
                        getIntent().getStringExtra(GoSellActionRedirectCenter.EXTRA_PAGE_VALUE), getSupportFragmentManager(), containerId);
                break;
            case ACTION_TERM_OF_USE:
                // The title is resolved now, but the fragment appears only if the request later
                // succeeds.
                showHtml(getString(R.string.term_of_use), GoSellApi.getMarketService().getTermOfService(AppUtils.getUserChangedLang()));
                break;
            case ACTION_PRIVACY_POLICY:
                showHtml(getString(R.string.privacy_policy), GoSellApi.getMarketService().getPrivatePolicy(AppUtils.getUserChangedLang()));
                break;
            case ACTION_SUPPORT:
                openInsteadAndFinish(new Intent(this, ChatShopActivity.class));
                break;
            case ACTION_BANK_INFO:
                currentFragment = EditBankInformationFragment.showFragment(getSupportFragmentManager(), containerId);
                break;
            case ACTION_CHANGE_LOCATION:
                // data_pa is read from the extras bundle and cast; with no extras the fragment
                // gets null, and a value of another type throws ClassCastException here.
                currentFragment = FirstLaunchChooseCountryFragment.showFragment(getSupportFragmentManager(), containerId,
                        getIntent().getExtras() != null ? (FirstLaunchItemModel) getIntent().getExtras().get("data_pa") : null);
                break;
            default:
                // Nothing to show, so the activity closes without a screen.
                finish();
        }
    }

    private void openInsteadAndFinish(Intent intent) {
        // Starts the target with the base class's animation; finishing afterwards means back from
        // the target skips this empty container.
        openOtherActivityWithAnimation(intent);
        finish();
    }

    /**
     * The terms and the privacy policy come from the server as HTML for the user's language.
     */
    private void showHtml(String title, Single<Response<String>> request) {
        // The loading dialog is shown before subscribing and hidden on both outcomes.
        showLoadingDialog();
        request.compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        // An unsuccessful status or a null body shows nothing: the dialog closes,
                        // the container stays empty and currentFragment stays null.
                        if (response.isSuccessful() && response.body() != null) {
                            currentFragment = WebViewFragment.showFragment(title, response.body(),
                                    getSupportFragmentManager(), R.id.activity_left_menu_subscreen_container_fl);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        // Errors are only logged, and back then closes the activity because no
                        // fragment was set.
                        LogUtils.e(e.getMessage());
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // A fragment returning true has handled back itself; otherwise, or with no fragment, the
        // keyboard is hidden and the activity closes with its exit animation.
        if (currentFragment == null || !currentFragment.onFragmentBackPress()) {
            AppUtils.hideKeyboard(this);
            finishActivityWithAnimation();
        }
    }
}
