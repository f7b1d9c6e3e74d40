/*
 * Edit form for the user's first name, last name, birthday and gender, prefilled from the cached
 * user and submitted through UpdateUserInformationPresenterImp when Done is tapped. Every name
 * change, birthday click and date pick calls handleAfterTyping, which re-runs the presenter's
 * validation over all three fields and stores the result in allowRequestNetwork; that flag both
 * restyles the Done button and gates doneUpdateUserInfo. The birthday is kept twice: a localized
 * string in the field for display and a server-format string in currentBirthday for the request.
 * On success the activity updates two social-cache keys and, if the launching intent asked for it,
 * opens MainActivity before finishing.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.R;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.LocaleUtil;
import agc.com.utils.StringUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

public class UpdateUserInfomationActivity extends BaseActivity implements UpdateUserInfomationView, DatePickerDialog.OnDateSetListener {

    /**
     * Intent extra key; when true the activity opens MainActivity after a successful update.
     */
    public static final String START_MAIN_ACTIVITY = "START_MAIN_ACTIVITY";
    @BindView(R.id.social_layout_toolbar_icon_left)
    FrameLayout flIconToolbar;
    @BindView(R.id.activity_social_update_user_first_name)
    LimitEditTextView editFirstName;
    @BindView(R.id.activity_social_update_user_last_name)
    LimitEditTextView editLastName;
    @BindView(R.id.activity_social_update_user_birthday_name)
    LimitEditTextView editBirthday;
    @BindView(R.id.activity_social_update_user_info_done)
    Button btnActionDone;
    @BindView(R.id.social_layout_toolbar_text)
    FontTextView tvTitle;
    @BindView(R.id.activity_social_update_user_info_radio_group)
    RadioGroup radioGroup;
    /**
     * Created and attached in initView and detached in onDestroy; every handler uses it, so none
     * of them may run before initView.
     */
    private UpdateUserInformationPresenterImp updateUserInformationPresenterImp;
    private boolean shouldStartMainActivity = false;
    /**
     * Result of the last validation; false until the first handleAfterTyping call, which keeps
     * Done inert on an empty form.
     */
    private boolean allowRequestNetwork = false;
    /**
     * Created on the first birthday click and reused on later clicks.
     */
    private DatePickerDialog mDatePickerDialog;
    /**
     * Server-format birthday: the cached one when the form is filled, or the one picked.
     */
    private String currentBirthday = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_social_update_user_info;
    }

    @Override
    protected void initView() {
        tvTitle.setText(R.string.social_information);
        // Not focusable, so a tap opens the date picker instead of a keyboard.
        editBirthday.getEditText().setFocusable(false);
        flIconToolbar.setVisibility(View.GONE);

        // The click re-validates with the current birthday text and then opens the picker; the
        // chosen date is applied later in onDateSet.
        RxView.clicks(editBirthday.getEditText()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                handleAfterTyping(editBirthday, editBirthday.getEditText().getText().toString().trim());
                selectBirthday();
            }
        });
        updateUserInformationPresenterImp = new UpdateUserInformationPresenterImp(new UpdateUserInformationInteractorImp());
        updateUserInformationPresenterImp.attachView(this);

        // Drops the last character of each label resource for the floating label: a string of
        // length n keeps its first n−1 characters. An empty resource string would make substring
        // throw.
        String fristNameString = this.getString(R.string.social_edit_first_name).substring(0, this.getString(R.string.social_edit_first_name).length() - 1);
        ((TextView) editFirstName.getFloatLabel().getChildAt(0)).setText(fristNameString);

        String lastNameString = this.getString(R.string.social_edit_last_name).substring(0, this.getString(R.string.social_edit_last_name).length() - 1);
        ((TextView) editLastName.getFloatLabel().getChildAt(0)).setText(lastNameString);

        String birthdayString = this.getString(R.string.social_edit_birthday).substring(0, this.getString(R.string.social_edit_birthday).length() - 1);
        ((TextView) editBirthday.getFloatLabel().getChildAt(0)).setText(birthdayString);

        // Subscriptions are made before the cached values are set below, so those setText calls
        // emit changes and run validation too.
        checkingInputwhileTyping();


        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            shouldStartMainActivity = getIntent().getBooleanExtra(START_MAIN_ACTIVITY, false);
        }
        GoSellUser goSellUser = AppUtils.getGoSellUserCache();
        if (goSellUser != null) {
            if (!StringUtils.isEmpty(goSellUser.getFirstName())) {
                editFirstName.setText(goSellUser.getFirstName());
            }

            if (!StringUtils.isEmpty(goSellUser.getLastName())) {
                editLastName.setText(goSellUser.getLastName());
            }

            if (!StringUtils.isEmpty(goSellUser.getBirthday())) {
                editBirthday.setText(goSellUser.getBirthday());
                // The cached birthday is parsed as yyyy-MM-dd and re-formatted for the server, so
                // the request carries a birthday even when the picker is never used.
                currentBirthday = StringUtils.getServerFormatDate(StringUtils.createCalendarFromString(goSellUser.getBirthday(), "yyyy-MM-dd"));
            }

            // Only "MALE" checks the male button; any other or missing gender leaves the group as
            // laid out.
            if ("MALE".equals(goSellUser.getGender())) {
                radioGroup.check(R.id.activity_social_update_user_info_radio_male);
            }
            // The birthday field has no text-change subscription, so validation is run here
            // explicitly after prefilling.
            handleAfterTyping(editBirthday, editBirthday.getEditText().getText().toString().trim());
        }
    }

    private void checkingInputwhileTyping() {

        // skip(1) drops the value textChanges emits on subscription; LATEST keeps only the newest
        // pending change.
        Flowable<CharSequence> fisrtNameChangeObservable = RxTextView.textChanges(editFirstName.getEditText())
                .skip(1).toFlowable(BackpressureStrategy.LATEST);
        Flowable<CharSequence> lastNameChangeObservable = RxTextView.textChanges(editLastName.getEditText())
                .skip(1).toFlowable(BackpressureStrategy.LATEST);

        fisrtNameChangeObservable.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence firstName) throws Exception {
                handleAfterTyping(editFirstName, firstName.toString());
            }
        });

        lastNameChangeObservable.subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(@NonNull CharSequence lastName) throws Exception {
                handleAfterTyping(editLastName, lastName.toString());
            }
        });

    }


    /**
     * Validates all three trimmed fields whichever one changed; the parameters only drive the
     * character counter of the field that changed.
     */
    private void handleAfterTyping(LimitEditTextView limitEditTextView, String s) {

        allowRequestNetwork = updateUserInformationPresenterImp.isValidInput(editFirstName.getEditText().getText().toString().trim(), editLastName.getEditText().getText().toString().trim(), editBirthday.getEditText().getText().toString().trim());
        if (!allowRequestNetwork) {
            btnActionDone.setBackgroundResource(R.drawable.button_background_selector_disable);
        } else {
            btnActionDone.setBackgroundResource(R.drawable.button_background_selector);
        }
        showTextCount(limitEditTextView, s);

    }

    private void showTextCount(LimitEditTextView limitEditTextView, String s) {

        if (!StringUtils.isEmpty(s)) {
            if (limitEditTextView.isShowCount()) {
                limitEditTextView.getTextView().setVisibility(View.VISIBLE);
            }
            // Shows the current length against a fixed 50, e.g. "12/50"; the counter is made
            // visible only when isShowCount() is true and is hidden whenever the text is empty.
            limitEditTextView.getTextView().setText(String.format("%d/%d", limitEditTextView.getEditText().getText().toString().length(), 50));
        } else {
            limitEditTextView.getTextView().setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // Calendar.getInstance keeps the current time of day; set changes only the date, and
        // monthOfYear is zero-based like Calendar's months.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthOfYear, dayOfMonth);
        currentBirthday = StringUtils.getServerFormatDate(calendar);
        // The field gets the locale-formatted string for display, while currentBirthday holds the
        // server form sent on Done.
        editBirthday.getEditText().setText(StringUtils.createLocalDateString(calendar, getResources().getString(R.string.beefriend_birthday_date_format)));
        handleAfterTyping(editBirthday, editBirthday.getEditText().getText().toString().trim());
    }


    public void selectBirthday() {
        Calendar initialDate = Calendar.getInstance();
        // Initial picker date is January 1 (month 0) twenty years before the current year: current
        // year Y gives Y−20.
        initialDate.set(initialDate.get(Calendar.YEAR) - 20, 0, 1);

        // Returns while the dialog is already added, so repeated clicks do not show it twice.
        if (mDatePickerDialog != null && mDatePickerDialog.isAdded()) {
            return;
        }

        if (mDatePickerDialog == null) {
            mDatePickerDialog = DatePickerDialog.newInstance(UpdateUserInfomationActivity.this, initialDate.get(Calendar.YEAR), initialDate.get(Calendar.MONTH), initialDate.get(Calendar.DATE));
            mDatePickerDialog.setVersion(com.wdullaer.materialdatetimepicker.date.DatePickerDialog.Version.VERSION_2);
            mDatePickerDialog.setAccentColor(getResources().getColor(R.color.colorPrimary));
        }
        // In Myanmar language the locale is switched to English while the picker is open; the
        // dismiss listener restores the language from the cached user's langKey.
        if (LocaleUtil.init().isMyanmarLanguage()) {
            LocaleUtil.init().setLanguage("en");
        }

        mDatePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // With no cached user the language is left as it is.
                GoSellUser goSellUser = AppUtils.getGoSellUserCache();
                if (goSellUser != null) {
                    String langKey = goSellUser.getLangKey();
                    LocaleUtil.init().setLanguage(StringUtils.isoLang2AndroidLang(langKey));
                }
            }
        });
        mDatePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }


    @OnClick(R.id.social_layout_toolbar_icon_left)
    public void requestFinishActivity() {
        finish();
    }

    @OnClick(R.id.activity_social_update_user_info_done)
    public void doneUpdateUserInfo() {

        // Same flag that styles the button, so an invalid form makes the tap a no-op.
        if (!allowRequestNetwork) {
            return;
        }
        GoSellUser goSellUserUpdateInformation = new GoSellUser();
        // Anything other than the male button being checked is sent as FEMALE.
        if (radioGroup.getCheckedRadioButtonId() == R.id.activity_social_update_user_info_radio_male) {
            goSellUserUpdateInformation.setGender("MALE");
        } else {
            goSellUserUpdateInformation.setGender("FEMALE");
        }
        // Uses currentBirthday rather than the field text, because the field holds the localized
        // display form.
        goSellUserUpdateInformation.setBirthday(currentBirthday);
        goSellUserUpdateInformation.setFirstName(editFirstName.getEditText().getText().toString().trim());
        goSellUserUpdateInformation.setLastName(editLastName.getEditText().getText().toString().trim());
        updateUserInformationPresenterImp.requestUpdateUserInfo(goSellUserUpdateInformation);

    }


    @Override
    public void onUpdateUserInfoSuccess(GoSellUser goSellUser) {
        // update cache
        GoSellCacheHelper.getSocialCache().putString("SKIP_REGISTER_EMAIL", "");
        // Clears SKIP_REGISTER_EMAIL and sets key_check_register_already; the failure path clears
        // only SKIP_REGISTER_EMAIL.
        GoSellCacheHelper.getSocialCache().putBoolean("key_check_register_already", true);
        // MainActivity opens only when the launching intent set START_MAIN_ACTIVITY; the screen
        // finishes either way.
        if (shouldStartMainActivity) {
            openOtherActivityWithAnimation(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    public void onUpdateUserInfoFail(String errorMessage) {
        GoSellCacheHelper.getSocialCache().putString("SKIP_REGISTER_EMAIL", "");
    }

    @Override
    public void onBackPressed() {
        finishActivityWithAnimation();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy, pairing the attachView made in initView.
        updateUserInformationPresenterImp.detachView();
        super.onDestroy();
    }

}
