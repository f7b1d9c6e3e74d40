/*
 * Offers three ways to pick a referral contact (phone number, referral email or referral code),
 * marks the current one with a check icon, and reports a tapped choice through CallBackListener.
 * setReferralBy and setListener should be called before the view is built, since initView reads
 * referralBy once. Each row checks for a listener only when it is tapped.
 */
package agc.com.ui.modules.partner.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

public class SelectReferralByBottomSheet extends BaseBottomSheetDialogFragment {

    @BindView(R.id.ivClose) ImageView ivClose;
    @BindView(R.id.rlReferralPhoneNumberContainer) RelativeLayout rlReferralPhoneNumberContainer;
    @BindView(R.id.ivReferralPhoneNumberSelected) ImageView ivReferralPhoneNumberSelected;
    @BindView(R.id.rlReferralEmailContainer) RelativeLayout rlReferralEmailContainer;
    @BindView(R.id.ivReferralEmailSelected) ImageView ivReferralEmailSelected;
    @BindView(R.id.rlReferralCodeContainer) RelativeLayout rlReferralCodeContainer;
    @BindView(R.id.ivReferralCodeSelected) ImageView ivReferralCodeSelected;

    private CallBackListener listener;

    /**
     * These codes carry a leading space and must match the literals compared in initView and sent
     * to the listener exactly; the default marks phone number.
     */
    private String referralBy = " PHONE_NUMBER";

    @Override
    protected void initView() {
        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // Any other value, including null, leaves all three icons as the layout set them.
        if (" PHONE_NUMBER".equals(referralBy)) {
            ivReferralPhoneNumberSelected.setVisibility(View.VISIBLE);
            ivReferralEmailSelected.setVisibility(View.GONE);
            ivReferralCodeSelected.setVisibility(View.GONE);
        } else if (" REFERRAL_EMAIL".equals(referralBy)) {
            ivReferralEmailSelected.setVisibility(View.VISIBLE);
            ivReferralPhoneNumberSelected.setVisibility(View.GONE);
            ivReferralCodeSelected.setVisibility(View.GONE);
        } else if (" REFERRAL_CODE".equals(referralBy)) {
            ivReferralCodeSelected.setVisibility(View.VISIBLE);
            ivReferralPhoneNumberSelected.setVisibility(View.GONE);
            ivReferralEmailSelected.setVisibility(View.GONE);
        }

        rlReferralPhoneNumberContainer.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // With no listener, a tap neither reports nor dismisses, and then only ivClose
                // closes the sheet.
                if (listener != null) {
                    listener.onSelectReferralBy(" PHONE_NUMBER");
                    dismissAllowingStateLoss();
                }
            }
        });
        rlReferralEmailContainer.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (listener != null) {
                    listener.onSelectReferralBy(" REFERRAL_EMAIL");
                    dismissAllowingStateLoss();
                }
            }
        });
        rlReferralCodeContainer.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                if (listener != null) {
                    listener.onSelectReferralBy(" REFERRAL_CODE");
                    dismissAllowingStateLoss();
                }
            }
        });
    }

    /**
     * Affects the check mark only if it is set before initView runs; it does not refresh a sheet
     * that is already showing.
     */
    public void setReferralBy(String referralBy) {
        this.referralBy = referralBy;
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_select_referral_by;
    }

    public interface CallBackListener {
        void onSelectReferralBy(String referralBy);
    }
}
