/*
 * Lets the user enter a voucher code, has it checked by VoucherCodePresenterImp, and returns the
 * chosen code and its discount to the caller. The presenter is built in initView with an
 * interactor holding the cart item ids from the intent, and it calls back into showLoading and
 * then onSubmitVoucherCodeSuccess or onSubmitVoucherCodeError. A code passed in as "VoucherCode"
 * is submitted at once and shown as already chosen. The two icons mark which row is selected.
 * Leaving by the cancel row gives RESULT_OK with an empty code, the voucher row gives RESULT_OK
 * with code and amount, and back gives RESULT_CANCELED.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CouponModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class VoucherCodeActivity extends BaseActivity implements VoucherCodeView{


  @BindView(R.id.activity_input_voucher_code_action_bar)
  ActionBarBasic mActionBar;

  @BindView(R.id.activity_input_voucher_code_icon_cancel)
  ImageView mIconCancel;

  @BindView(R.id.activity_input_voucher_code_icon_voucher)
  ImageView mIconVoucher;

  @BindView(R.id.activity_input_voucher_code_input_code)
  FontEditText mInputCode;

  @BindView(R.id.activity_input_voucher_code_layout_result)
  LinearLayout mLayoutResult;

  @BindView(R.id.activity_input_voucher_code_coupon_amount)
  FontTextView mTxtAmount;

  @BindView(R.id.activity_input_voucher_code_coupon_code)
  FontTextView mTxtCode;

  @BindView(R.id.activity_input_voucher_code_coupon_desc)
  FontTextView mTxtDesc;

  @BindView(R.id.activity_input_voucher_code_layout_error)
  FontTextView mTxtInvalidCouponCode;

  @BindView(R.id.activity_input_voucher_code_coupon_name)
  FontTextView mTxtName;

  @BindView(R.id.activity_input_voucher_code_coupon_validate)
  FontTextView mTxtValidate;

  private VoucherCodePresenterImp mPresenter;

  /**
   * True when a code came in with the intent and the checked coupon matches it; voucherClicked
   * returns early while it is set.
   */
  private boolean couponAlreadyChecked = false;

  /**
   * Discount from the last successful check, returned as CouponAmount; any failed check resets it
   * to 0.
   */
  private double mPromoAmount = 0.0;


  @Override
  protected void initView() {
    mActionBar.setTitle(AppUtils.getString(R.string.title_voucher_code));
    mActionBar.setBackBtnClicked(btnBackClicked);
    // The cart item ids come from the "ListItemIdInCart" extra as a raw List and reach the
    // interactor without a type check.
    mPresenter = new VoucherCodePresenterImp(new VoucherCodeInteractorImp((List) getIntent().getSerializableExtra("ListItemIdInCart")));
    mPresenter.attachView(this);
    mInputCode.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter on key down submits the code. An empty field shows the generic invalid-code text,
        // because the empty message code falls to the last branch of onSubmitVoucherCodeError.
        // Returning true consumes Enter so the field does not also receive it.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
            (keyCode == KeyEvent.KEYCODE_ENTER)) {
          if (!StringUtils.isEmpty(mInputCode.getText().toString())){
            mPresenter.submitVoucherCode(mInputCode.getText().toString());
          } else {
            onSubmitVoucherCodeError("");
            mInputCode.setText("");
          }
          return true;
        }
        return false;
      }
    });
    getDataIntent();
  }

  /**
   * Get data from intent
   */
  private void getDataIntent() {
    String voucherCode = getIntent().getStringExtra("VoucherCode");
    if (!StringUtils.isEmpty(voucherCode)) {
      couponAlreadyChecked = true;
      enableIconVoucher();
      mInputCode.setText(voucherCode);
      // Puts the cursor after the prefilled text; mTxtCode is set too, so
      // onSubmitVoucherCodeSuccess can compare the returned code against it.
      mInputCode.setSelection(voucherCode.length());
      mPresenter.submitVoucherCode(voucherCode);
      mTxtCode.setText(voucherCode);
    }
  }

  private View.OnClickListener btnBackClicked = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      setResult(RESULT_CANCELED);
      finishActivityWithAnimation();
    }
  };

  @Override
  protected int getContentViewId() {
    return R.layout.activity_input_voucher_code;
  }

  @Override
  public void showLoading(boolean isShow) {
    if (isShow) {
      showLoadingDialog();
    } else {
      hideLoadingDialog();
    }

  }

  @Override
  public void onSubmitVoucherCodeSuccess(CouponModel couponModel) {
    // The comparison ignores case. If the coupon that came back differs from the code currently
    // shown, the selection is cleared and couponAlreadyChecked drops, so the user can pick the new
    // coupon with voucherClicked.
    if (!couponModel.getCouponCode().equalsIgnoreCase(mTxtCode.getText().toString())){
      clearIconVoucherAndCancel();
      couponAlreadyChecked = false;
    }

    mLayoutResult.setVisibility(View.VISIBLE);
    mTxtInvalidCouponCode.setVisibility(View.GONE);
    // Only "amount" and "percentage" set the amount text. A percentage is cut to an int, so 12.5
    // shows as "12%"; any other type leaves the previous text.
    if (couponModel.getPromoType().equalsIgnoreCase("amount")){
      mTxtAmount.setText(
          BCNumberFormat.formatNumber(couponModel.getPromoValue()));
    } else if (couponModel.getPromoType().equalsIgnoreCase("percentage")){
      mTxtAmount.setText(
          String.valueOf((int)couponModel.getPromoValue()) + "%");
    }
    mTxtCode.setText(couponModel.getCouponCode());
    if (couponModel.getMinAmount() == 0){
      mTxtDesc.setText(String.format(AppUtils.getString(R.string.coupon_min_price_apply), 0));
    } else {
      mTxtDesc.setText(
          String.format(AppUtils.getString(R.string.coupon_min_price_apply)
              , BCNumberFormat.formatNumber(couponModel.getMinAmount())));
    }
    mTxtName.setText(couponModel.getProductName());

    // The expiry string is parsed as UTC, then moved to the device time zone so the shown date is
    // local.
    Calendar cal =
        StringUtils.createCalendarFromStringUTC(couponModel.getCpToDate(), "yyyy-MM-dd'T'HH:mm:ss'Z'");
    TimeZone timezone = TimeZone.getDefault();
    cal.setTimeZone(timezone);
    String strCal = StringUtils.createLocalDateString(cal, getResources().getString(R.string.format_date_booking));
    mTxtValidate.setText(String.format(AppUtils.getString(R.string.coupon_validate), strCal));
    mPromoAmount = couponModel.getPromoAmount();
  }

  @Override
  public void onSubmitVoucherCodeError(String messageCode) {
    mLayoutResult.setVisibility(View.GONE);
    // Message codes are compared case-insensitively; an unknown or empty code shows the generic
    // invalid-code text.
    if ("error.coupon.limited".equalsIgnoreCase(messageCode)){
      mTxtInvalidCouponCode.setText(R.string.text_error_coupon_exceed_maximum_used_times);
    } else if ("error.coupon.after".equalsIgnoreCase(messageCode)){
      mTxtInvalidCouponCode.setText(R.string.text_error_coupon_expired);
    } else if ("error.coupon.minAmount".equalsIgnoreCase(messageCode)) {
      mTxtInvalidCouponCode.setText(R.string.text_error_not_meet_min_purchase);
    } else {
      mTxtInvalidCouponCode.setText(R.string.text_invalid_coupon_code);
    }
    mTxtInvalidCouponCode.setVisibility(View.VISIBLE);
    clearIconVoucherAndCancel();
    mPromoAmount = 0.0;
  }

  /**
   * Unchecks both the voucher and the cancel icons
   */
  private void clearIconVoucherAndCancel() {
    mIconVoucher.setImageResource(R.mipmap.ic_general_unchecked);
    mIconCancel.setImageResource(R.mipmap.ic_general_unchecked);
  }

  /**
   * Checked Voucher
   */
  private void enableIconVoucher() {
    mIconVoucher.setImageResource(R.mipmap.ic_general_checked);
    mIconCancel.setImageResource(R.mipmap.ic_general_unchecked);
  }

  /**
   * Checked cancel
   */
  private void enableIconCancel() {
    mIconVoucher.setImageResource(R.mipmap.ic_general_unchecked);
    mIconCancel.setImageResource(R.mipmap.ic_general_checked);
  }

  /**
   * Action cancel voucher code
   */
  @OnClick({R.id.activity_input_voucher_code_layout_cancel})
  public void cancelClicked() {

    enableIconCancel();
    Intent data = new Intent();
    // An empty VoucherCode under RESULT_OK, unlike back which gives RESULT_CANCELED, marks that
    // the user chose no voucher.
    data.putExtra("VoucherCode", "");
    setResult(RESULT_OK, data);
    finishActivityWithAnimation();
  }

  /**
   * Checked voucher code
   */
  @OnClick({R.id.activity_input_voucher_code_layout_voucher})
  public void voucherClicked() {
    // Returns early when the preloaded code is still the one shown, when no valid result is
    // visible, or when the input was edited after the check. For example, after "ABC" is checked
    // and the user types "ABCD", tapping does nothing until "ABCD" is submitted.
    if (couponAlreadyChecked || mLayoutResult.getVisibility() != View.VISIBLE
        || !mInputCode.getText().toString().equalsIgnoreCase(mTxtCode.getText().toString())) {
      return;
    }

    enableIconVoucher();

    Intent data = new Intent();
    data.putExtra("VoucherCode", mTxtCode.getText().toString());
    data.putExtra("CouponAmount", mPromoAmount);
    setResult(RESULT_OK, data);
    finishActivityWithAnimation();
  }
}
