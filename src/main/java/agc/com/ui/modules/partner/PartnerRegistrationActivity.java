/*
 * Collects a partner's name, contact and bank details and sends them through PartnerViewModel,
 * either as a new registration or as an update of the profile passed in. initView reads the
 * intent's JSON extras to pick the mode and prefill the form. It also wires the referral-type
 * picker and the submit button, and subscribes to the view model's loading, referral-error and
 * save-result LiveData. submit validates the form, then either changes the existing profile and
 * calls updatePartnerInfo, or builds a PartnerRegistrationModel for registerPartner. The
 * save-result observer closes the screen on success.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.barcode.model.CustomerProfileModel;
import agc.com.ui.modules.partner.bottom_sheet.SelectReferralByBottomSheet;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.partner.model.PartnerRegistrationModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;
import agc.com.utils.ValidationUtils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

/**
 * Registers the signed-in customer as a drop-ship partner ("CUSTOMER_PROFILE" extra prefills the
 * form), or edits the partner's profile ("PARTNER_PROFILE" extra). A registration may name who
 * referred the partner, by phone, email or partner code.
 */
public class PartnerRegistrationActivity extends BaseActivity {

    /**
     * Shown in the phone-code field unless a profile or customer supplies a non-empty code.
     */
    private static final String DEFAULT_PHONE_CODE = "+84";

    private EditText edtName;
    private EditText edtEmail;
    private EditText edtPhoneCode;
    private EditText edtPhone;
    private EditText edtBankName;
    private EditText edtBankAccountNumber;
    private EditText edtBankAccountName;
    private TextView tvReferralBy;
    private EditText edtReferral;
    private TextView tvError;

    private PartnerViewModel partnerViewModel;
    /**
     * Set when editing; null for a new registration.
     */
    private PartnerProfileModel partnerProfile;
    /**
     * One of SelectReferralByBottomSheet's values, spaces included.
     */
    private String referralBy = " PHONE_NUMBER";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_registration;
    }

    @Override
    protected void initView() {
        // Scoped to this activity, so it lives as long as the screen.
        partnerViewModel = new ViewModelProvider(this).get(PartnerViewModel.class);
        edtName = findViewById(R.id.edtPartnerName);
        edtEmail = findViewById(R.id.edtPartnerEmail);
        edtPhoneCode = findViewById(R.id.edtPartnerPhoneCode);
        edtPhone = findViewById(R.id.edtPartnerPhone);
        edtBankName = findViewById(R.id.edtPartnerBankName);
        edtBankAccountNumber = findViewById(R.id.edtPartnerBankAccountNumber);
        edtBankAccountName = findViewById(R.id.edtPartnerBankAccountName);
        tvReferralBy = findViewById(R.id.tvPartnerReferralBy);
        edtReferral = findViewById(R.id.edtPartnerReferral);
        tvError = findViewById(R.id.tvPartnerRegistrationError);
        TextView tvTitle = findViewById(R.id.tvPartnerRegistrationTitle);
        TextView tvSubmit = findViewById(R.id.tvPartnerRegistrationSubmit);

        findViewById(R.id.rlPartnerRegistrationActionBar).setBackgroundColor(colorPrimaryConfig);
        tvSubmit.setBackgroundColor(colorPrimaryConfig);
        findViewById(R.id.ibPartnerRegistrationBack).setOnClickListener(v -> onBackPressed());
        // Set before prefilling, so a profile or customer with an empty phone code keeps this
        // default.
        edtPhoneCode.setText(DEFAULT_PHONE_CODE);

        try {
            // Gson returns null for a missing extra, and malformed JSON throws and is ignored.
            // Either way the screen acts as a new registration.
            partnerProfile = new Gson().fromJson(getIntent().getStringExtra("PARTNER_PROFILE"), PartnerProfileModel.class);
        } catch (Exception ignore) {
        }
        if (partnerProfile != null) {
            // The referrer is only asked at registration.
            tvTitle.setText(R.string.partner_registration_edit_title);
            tvSubmit.setText(R.string.partner_registration_save);
            findViewById(R.id.llPartnerReferralContainer).setVisibility(View.GONE);
            fillPartnerProfile(partnerProfile);
        } else {
            tvTitle.setText(R.string.partner_registration_title);
            tvSubmit.setText(R.string.partner_registration_submit);
            try {
                // A missing or malformed customer extra leaves the form empty apart from the
                // default phone code.
                fillCustomerProfile(new Gson().fromJson(getIntent().getStringExtra("CUSTOMER_PROFILE"), CustomerProfileModel.class));
            } catch (Exception ignore) {
            }
        }
        // Sets the label for the starting type, which is the phone one unless it has been changed.
        updateReferralBy();
        tvReferralBy.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                SelectReferralByBottomSheet bottomSheet = new SelectReferralByBottomSheet();
                // The sheet opens on the current type, and a choice replaces it and relabels the
                // field.
                bottomSheet.setReferralBy(referralBy);
                bottomSheet.setListener(selected -> {
                    referralBy = selected;
                    updateReferralBy();
                });
                bottomSheet.show(getSupportFragmentManager(), "SELECT_REFERRAL_BY");
            }
        });
        tvSubmit.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                submit();
            }
        });
        initObserver();
    }

    private void initObserver() {
        partnerViewModel.getLiveDataLoading().observe(this, isLoading -> {
            // Each value from the view model shows or hides the loading dialog.
            if (isLoading) showLoadingDialog();
            else hideLoadingDialog();
        });
        partnerViewModel.liveDataReferralError.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            // The content is taken only to mark the event handled; the message shown is fixed.
            event.getContentIfNotHandled();
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(R.string.partner_registration_referral_not_found);
        });
        partnerViewModel.liveDataSavePartnerResult.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            // Boolean.TRUE.equals treats null like false, so only a true result counts as success.
            if (Boolean.TRUE.equals(event.getContentIfNotHandled())) {
                // The success message depends on the mode, and success closes the screen; any
                // other result leaves the form open for another try.
                GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(partnerProfile != null
                        ? R.string.partner_registration_update_success : R.string.partner_registration_success));
                finishActivityWithAnimation();
            } else {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
            }
        });
    }

    private void fillPartnerProfile(PartnerProfileModel profile) {
        edtName.setText(profile.getName());
        edtEmail.setText(profile.getEmail());
        // An empty stored code keeps whatever code is already in the field.
        if (!StringUtils.isEmpty(profile.getPhoneCode())) edtPhoneCode.setText(profile.getPhoneCode());
        edtPhone.setText(profile.getPhoneNumber());
        edtBankName.setText(profile.getBankName());
        edtBankAccountNumber.setText(profile.getBankAccountNumber());
        edtBankAccountName.setText(profile.getBankAccountName());
    }

    /**
     * The form starts from the customer's name and first email and phone.
     */
    private void fillCustomerProfile(CustomerProfileModel customer) {
        if (customer == null) return;
        edtName.setText(customer.getFullName());
        // Only the first email and the first phone are used, and empty or null lists leave those
        // fields as they are.
        if (customer.getEmails() != null && !customer.getEmails().isEmpty()) {
            edtEmail.setText(customer.getEmails().get(0).getEmail());
        }
        if (customer.getPhones() != null && !customer.getPhones().isEmpty()) {
            if (!StringUtils.isEmpty(customer.getPhones().get(0).getPhoneCode())) {
                edtPhoneCode.setText(customer.getPhones().get(0).getPhoneCode());
            }
            edtPhone.setText(customer.getPhones().get(0).getPhoneNumber());
        }
    }

    private void updateReferralBy() {
        // Compared with the leading space included. Any other value, including the starting phone
        // one, gets the phone label, just as it selects the phone referral in submit.
        if (" REFERRAL_EMAIL".equals(referralBy)) {
            tvReferralBy.setText(R.string.partner_registration_referral_by_email);
        } else if (" REFERRAL_CODE".equals(referralBy)) {
            tvReferralBy.setText(R.string.partner_registration_referral_by_code);
        } else {
            tvReferralBy.setText(R.string.partner_registration_referral_by_phone);
        }
    }

    private void submit() {
        String name = edtName.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String phoneCode = edtPhoneCode.getText().toString().trim();
        String phone = edtPhone.getText().toString().trim();
        // Name and phone must be non-empty after trimming, and the email must pass
        // ValidationUtils; the phone code and bank fields are not checked.
        if (name.isEmpty() || !ValidationUtils.isValidEmail(email) || phone.isEmpty()) {
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(R.string.partner_registration_required);
            return;
        }
        // A valid submit hides any earlier error, referral errors included.
        tvError.setVisibility(View.GONE);
        long storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        // Editing changes the parsed profile object in place and returns, so no referral is sent.
        if (partnerProfile != null) {
            partnerProfile.setName(name);
            partnerProfile.setEmail(email);
            partnerProfile.setPhoneCode(phoneCode);
            partnerProfile.setPhoneNumber(phone);
            // Blank bank fields are sent as null rather than as empty strings.
            partnerProfile.setBankName(textOrNull(edtBankName));
            partnerProfile.setBankAccountNumber(textOrNull(edtBankAccountNumber));
            partnerProfile.setBankAccountName(textOrNull(edtBankAccountName));
            partnerViewModel.updatePartnerInfo(partnerProfile);
            return;
        }
        PartnerRegistrationModel model = new PartnerRegistrationModel();
        // The id of the cached signed-in user becomes the model's userId.
        model.userId = AppUtils.getGoSellUserCache().getId();
        model.name = name;
        model.email = email;
        model.phoneCode = phoneCode;
        model.phoneNumber = phone;
        model.bankName = textOrNull(edtBankName);
        model.bankAccountNumber = textOrNull(edtBankAccountNumber);
        model.bankAccountName = textOrNull(edtBankAccountName);
        // The user's chosen app language, from AppUtils.
        model.langKey = AppUtils.getUserChangedLang();
        String referral = textOrNull(edtReferral);
        // A blank referral field sends no referral at all, whatever type is selected.
        if (referral != null) {
            if (" REFERRAL_EMAIL".equals(referralBy)) {
                model.referralEmail = referral;
            } else if (" REFERRAL_CODE".equals(referralBy)) {
                model.referralCode = referral;
            } else {
                // A phone referral takes its code from the partner's own phone-code field.
                model.referralPhoneCode = phoneCode;
                model.referralPhoneNumber = referral;
            }
        }
        partnerViewModel.registerPartner(storeId, model);
    }

    private static String textOrNull(EditText editText) {
        // Trims the text, so "  " gives null and " abc " gives "abc".
        String text = editText.getText().toString().trim();
        return text.isEmpty() ? null : text;
    }
}
