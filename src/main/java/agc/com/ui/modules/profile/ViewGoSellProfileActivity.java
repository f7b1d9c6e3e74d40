/*
 * Shows a user's profile read-only. onCreate reads a GoSellUser from the BEECOW_USER intent extra,
 * and fillData writes its avatar, name, email, phone, country, gender and birthday into views that
 * are all disabled. initView hides the notices, avatar picker, save button and title that the
 * layout provides for editing. fillData is called only after super.onCreate returns, since it
 * writes into the bound view fields.
 */
package agc.com.ui.modules.profile;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.CountryPhoneCodeModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.SegmentTextIosStyle;
import agc.com.utils.Constants;
import agc.com.utils.CountryPhoneCodeMapper;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import java.util.Calendar;

public class ViewGoSellProfileActivity extends BaseActivity {

    /**
     * Intent extra key; its value is read as a Parcelable GoSellUser. If it is missing, goSellUser
     * is null, fillData returns at once, and the views keep their layout defaults.
     */
    public static final String BEECOW_USER = "BEECOW_USER";

    @BindView(R.id.fragment_general_edit_beecow_profile_avatar)
    ImageCardView mAvatar;
    @BindView(R.id.fragment_general_edit_beecow_profile_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_et_yourname)
    FontEditText etFullName;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_et_email)
    FontEditText etEmail;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_et_birthday)
    FontEditText etBirthday;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_et_phone)
    FontEditText etPhoneNumber;
    @BindView(R.id.fragment_general_edit_beecow_profile_st_user_gender)
    SegmentTextIosStyle stUserGender;
    @BindView(R.id.fragment_general_edit_beecow_profile_button_choose_country_phone_code)
    RelativeLayout btnChooseCountryPhoneCode;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_country_phone_code)
    FontTextView tvCountryPhoneCode;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_country_name)
    FontTextView tvCountryName;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_fullname_notice)
    FontTextView tvFullNameNotice;
    @BindView(R.id.fragment_general_edit_beecow_profile_tv_email_notice)
    FontTextView tvEmailNotice;

    private Calendar mMaxDate;
    private Calendar mMinDate;
    private Calendar mBirthday;
    /**
     * Starts from the mapper's result for a null country code. fillData replaces it only when the
     * user has a non-empty country code.
     */
    private CountryPhoneCodeModel mCurCountryCode = CountryPhoneCodeMapper.getCountryPhoneCodeByCountryCode(null);

    private GoSellUser goSellUser;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_general_edit_beecow_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        goSellUser = getIntent().getParcelableExtra(BEECOW_USER);
        fillData(goSellUser);
    }

    @Override
    protected void initView() {
        toolbar.setNavigationIcon(R.mipmap.ic_action_back);
        // Back navigation closes the screen through the base activity's animated finish.
        toolbar.setNavigationOnClickListener(view -> finishActivityWithAnimation());
        etFullName.setEnabled(false);
        tvFullNameNotice.setVisibility(View.GONE);
        tvEmailNotice.setVisibility(View.GONE);
        // These views are looked up by id instead of being bound, and are hidden so that no
        // editing controls show.
        findViewById(R.id.fragment_general_edit_beecow_profile_tv_phone_notice).setVisibility(View.GONE);
        findViewById(R.id.fragment_general_edit_beecow_profile_btn_pick_avatar).setVisibility(View.GONE);
        findViewById(R.id.fragment_general_edit_beecow_profile_btn_save).setVisibility(View.GONE);
        findViewById(R.id.fragment_general_edit_beecow_profile_toolbar_title).setVisibility(View.GONE);
    }

    /**
     * Fills each section from user and disables its input. Empty values get an empty hint so the
     * layout's placeholder text is not shown. An IllegalStateException is logged and stops the
     * fill, leaving later sections unset. The phone section runs last and can overwrite the
     * country code set earlier.
     */
    private void fillData(final GoSellUser user) {
        if (user == null) return;
        try {
            if (user != null) {
                if (!StringUtils.isEmpty(user.getCountryCode()))
                    mCurCountryCode = CountryPhoneCodeMapper.getCountryPhoneCodeByCountryCode(user.getCountryCode());
            }

            // Photo
            if (user.getAvatar() != null)
                mAvatar.loadImage(user.getAvatar());
            else mAvatar.loadImage(Constants.APP_URL_RES_PATH + R.mipmap.ic_avatar_default);
            if (user.getMobile() != null)
                etPhoneNumber.setText(user.getMobile().getPhoneNumber());

            /** =============================================== NAME SECTION ====================================================*/
            etFullName.setEnabled(false);
            if (!StringUtils.isEmpty(user.getDisplayName()))
                etFullName.setText(user.getDisplayName());
            /** =============================================== NAME SECTION ====================================================*/

            /** =============================================== EMAIL SECTION ====================================================*/
            etEmail.setEnabled(false);
            if (!StringUtils.isEmpty(user.getEmail()))
                etEmail.setText(user.getEmail());
            else etEmail.setHint("");

            /** =============================================== PHONE SECTION ====================================================*/
            // Country name && Code

            if (!StringUtils.isEmpty(mCurCountryCode.getCountryName())) {
                tvCountryName.setText(mCurCountryCode.getCountryName());
            }
            if (!StringUtils.isEmpty(mCurCountryCode.getCode())) {
                tvCountryPhoneCode.setText(mCurCountryCode.getCode());
            }

            /** =============================================== GENDER SECTION ====================================================*/
            stUserGender.setEnabled(false);
            // The user's gender index selects the segment shown; the control is disabled, so it
            // cannot be changed.
            stUserGender.setCurrentSegmentIndex(user.getGenderIndex());

            /** =============================================== BIRTHDAY SECTION ====================================================*/
            int range = 100;
            mMaxDate = Calendar.getInstance();
            mMinDate = Calendar.getInstance();
            // The minimum is January 1 of the year 100 years before the current one; the maximum
            // is the current moment.
            mMinDate.set(mMinDate.get(Calendar.YEAR) - range, Calendar.JANUARY, 1);

            mBirthday = Calendar.getInstance();
            etBirthday.setEnabled(false);
            if (!StringUtils.isEmpty(user.getBirthday())) {
                // Open with bod
                mBirthday = StringUtils.createCalendarFromString(user.getBirthday(), "yyyy-MM-dd'T'HH:mm:ss");
                etBirthday.setText(StringUtils.createLocalDateString(mBirthday, getResources().getString(R.string.beefriend_birthday_date_format)));
            } else {
                etBirthday.setHint("");
            }

            /** =============================================== PHONE SECTION ====================================================*/
            etPhoneNumber.setEnabled(false);
            // A non-empty country code on the mobile number takes precedence over the one derived
            // from mCurCountryCode. Without a mobile number the field only gets an empty hint.
            if (user.getMobile() != null) {
                if (!StringUtils.isEmpty(user.getMobile().getCountryCode())) {
                    tvCountryPhoneCode.setText(user.getMobile().getCountryCode());
                }
                if (!StringUtils.isEmpty(user.getMobile().getPhoneNumber())) {
                    etPhoneNumber.setText(user.getMobile().getPhoneNumber());
                }
                if (mCurCountryCode != null && !StringUtils.isEmpty(mCurCountryCode.getCountryName()))
                    tvCountryName.setText(mCurCountryCode.getCountryName());
            } else etPhoneNumber.setHint("");
        } catch (IllegalStateException ignore) {
            LogUtils.d(ignore.toString());
        }
    }

}
