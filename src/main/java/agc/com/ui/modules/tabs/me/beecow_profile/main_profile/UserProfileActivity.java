/*
 * Shows a user's profile screen: the action bar gets the user's display name, and a fixed fragment
 * fills the container below. initView sets up the bar and the fragment, then loadMainData picks
 * the user, either the cached current user at once or one fetched from the social service by id.
 * Both paths end in showUser, which stores the user that getBeeCowUser hands out.
 */
package agc.com.ui.modules.tabs.me.beecow_profile.main_profile;

import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.me.beecow_profile.empty_for_review_user.EmptyFragmentForReviewUser;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.widget.RelativeLayout;

import butterknife.BindView;

import io.reactivex.observers.DisposableSingleObserver;

import retrofit2.Response;

/**
 * Profile of the user given by the "UserId" extra, or of the current user without it; the page
 * below offers a chat with that user.
 */
public class UserProfileActivity extends BaseActivity {

    @BindView(R.id.activity_user_profile_rl_action_bar)
    RelativeLayout rlActionBar;
    @BindView(R.id.activity_user_profile_action_bar)
    ActionBarBasic mActionBar;

    private GoSellUser beeCowUser;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_profile;
    }

    @Override
    protected void initView() {
        // Top padding equal to the status bar height keeps the bar's content clear of the status
        // bar; the background uses the primary colour inherited from BaseActivity.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        mActionBar.setBackBtnClicked(v -> finishActivityWithAnimation());
        // The container always gets the same fragment, whichever user is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.activity_user_profile_fl_container, EmptyFragmentForReviewUser.newInstance())
                .commit();
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        // Without the extra, no request is made and the cached current user is shown at once.
        if (!getIntent().hasExtra("UserId")) {
            showUser(AppUtils.getGoSellUserCache());
            return;
        }
        // The service takes the id as a string, e.g. extra 42 becomes "42".
        GoSellApi.getSocialService().getProfileInfo(String.valueOf(getIntent().getLongExtra("UserId", 0)))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GoSellUser>>() {
                    @Override
                    public void onSuccess(Response<GoSellUser> response) {
                        // A non-2xx reply or an empty body leaves beeCowUser as it was and only
                        // shows an error.
                        if (response.isSuccessful() && response.body() != null) {
                            showUser(response.body());
                        } else {
                            GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        GoSellStatusSnackbar.INSTANCE.shortError(R.string.error_toast_something_went_wrong);
                    }
                });
    }

    private void showUser(GoSellUser goSellUser) {
        // Stores even a null user, so a null cache clears any earlier one; the title changes only
        // for a non-null user.
        beeCowUser = goSellUser;
        if (goSellUser != null) {
            mActionBar.setTitle(goSellUser.getDisplayName());
        }
    }

    /**
     * The user shown, or null until the profile has loaded.
     */
    public GoSellUser getBeeCowUser() {
        return beeCowUser;
    }
}
