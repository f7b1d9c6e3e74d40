/*
 * ButterKnife binder for VoucherCodeActivity. The constructor finds each annotated view by id and
 * stores it in the matching field, then attaches click listeners to the cancel and voucher rows
 * that call cancelClicked and voucherClicked. The two row views are kept in fields so that unbind
 * can detach their listeners. unbind may run only once; it nulls every field and removes both
 * listeners so the views no longer reach the activity.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VoucherCodeActivity_ViewBinding implements Unbinder {
  private VoucherCodeActivity target;

  /**
   * Cancel row view, kept only so unbind can remove its listener.
   */
  private View view7f0a00a3;
  /**
   * Voucher row view, kept for the same reason.
   */
  private View view7f0a00a7;

  public VoucherCodeActivity_ViewBinding(VoucherCodeActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherCodeActivity_ViewBinding(final VoucherCodeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field or method in that message.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_action_bar, "field 'mActionBar'", ActionBarBasic.class);
    target.mInputCode = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_input_code, "field 'mInputCode'", FontEditText.class);
    target.mTxtAmount = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_coupon_amount, "field 'mTxtAmount'", FontTextView.class);
    target.mTxtCode = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_coupon_code, "field 'mTxtCode'", FontTextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_coupon_desc, "field 'mTxtDesc'", FontTextView.class);
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_coupon_name, "field 'mTxtName'", FontTextView.class);
    target.mTxtValidate = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_coupon_validate, "field 'mTxtValidate'", FontTextView.class);
    target.mTxtInvalidCouponCode = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_layout_error, "field 'mTxtInvalidCouponCode'", FontTextView.class);
    target.mLayoutResult = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_layout_result, "field 'mLayoutResult'", LinearLayout.class);
    target.mIconVoucher = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_icon_voucher, "field 'mIconVoucher'", ImageView.class);
    target.mIconCancel = Utils.findRequiredViewAsType(source, R.id.activity_input_voucher_code_icon_cancel, "field 'mIconCancel'", ImageView.class);
    view7f0a00a3 = Utils.findRequiredView(source, R.id.activity_input_voucher_code_layout_cancel, "method 'cancelClicked'");
    // DebouncingOnClickListener drops clicks that arrive before its reset has run on the main
    // thread, so a fast double tap calls cancelClicked only once.
    view7f0a00a3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    view7f0a00a7 = Utils.findRequiredView(source, R.id.activity_input_voucher_code_layout_voucher, "method 'voucherClicked'");
    view7f0a00a7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.voucherClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherCodeActivity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActionBar = null;
    target.mInputCode = null;
    target.mTxtAmount = null;
    target.mTxtCode = null;
    target.mTxtDesc = null;
    target.mTxtName = null;
    target.mTxtValidate = null;
    target.mTxtInvalidCouponCode = null;
    target.mLayoutResult = null;
    target.mIconVoucher = null;
    target.mIconCancel = null;

    // Removing the listeners drops their hold on the activity, which the anonymous classes keep
    // through target.
    view7f0a00a3.setOnClickListener(null);
    view7f0a00a3 = null;
    view7f0a00a7.setOnClickListener(null);
    view7f0a00a7 = null;
  }
}
