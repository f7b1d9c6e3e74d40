/*
 * Binds PromotionDetailActivity to its layout. The constructor looks up each view id in the source
 * view, checks its type and stores it in the matching activity field, then routes back button
 * clicks to onBackClicked through a debouncing listener. unbind reverses this by clearing every
 * field and the listener, and it can run only once. The one-argument constructor searches the
 * window's decor view, so the content view must already be set.
 */
package agc.com.ui.modules.tabs.cart.promotion;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PromotionDetailActivity_ViewBinding implements Unbinder {
  private PromotionDetailActivity target;

  /**
   * Holds the back button so unbind can detach its listener.
   */
  private View view7f0a0673;

  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromotionDetailActivity_ViewBinding(final PromotionDetailActivity target, View source) {
    this.target = target;

    // Each required lookup fails when its id is missing or the view has another class, and the
    // failure names the field in its message.
    target.rlBgDiscountType = Utils.findRequiredViewAsType(source, R.id.rl_bg_discount_type, "field 'rlBgDiscountType'", RelativeLayout.class);
    target.ivDiscountType = Utils.findRequiredViewAsType(source, R.id.iv_discount_type, "field 'ivDiscountType'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDiscountCode = Utils.findRequiredViewAsType(source, R.id.tv_discount_code, "field 'tvDiscountCode'", TextView.class);
    target.tvActiveDate = Utils.findRequiredViewAsType(source, R.id.tv_active_date, "field 'tvActiveDate'", TextView.class);
    target.tvTypeOfDiscount = Utils.findRequiredViewAsType(source, R.id.tv_type_of_discount, "field 'tvTypeOfDiscount'", TextView.class);
    target.tvUsageLimit = Utils.findRequiredViewAsType(source, R.id.tv_usage_limit, "field 'tvUsageLimit'", TextView.class);
    target.tvMinimumRequirement = Utils.findRequiredViewAsType(source, R.id.tv_minimum_requirement, "field 'tvMinimumRequirement'", TextView.class);
    target.tvPlatform = Utils.findRequiredViewAsType(source, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    target.tvApplicableBranch = Utils.findRequiredViewAsType(source, R.id.tv_applicable_branch, "field 'tvApplicableBranch'", TextView.class);
    target.tvLabelApplicableBranch = Utils.findRequiredViewAsType(source, R.id.tv_label_applicable_branch, "field 'tvLabelApplicableBranch'", TextView.class);
    target.tvApplyTo = Utils.findRequiredViewAsType(source, R.id.tv_apply_to, "field 'tvApplyTo'", TextView.class);
    target.rvApplicableBranch = Utils.findRequiredViewAsType(source, R.id.rv_applicable_branch, "field 'rvApplicableBranch'", MaxHeightRecyclerView.class);
    target.rvApplyTo = Utils.findRequiredViewAsType(source, R.id.rv_apply_to, "field 'rvApplyTo'", MaxHeightRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClicked'");
    view7f0a0673 = view;
    // The debouncing listener collapses rapid repeated taps, so a burst of taps calls
    // onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw here rather than touch views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBgDiscountType = null;
    target.ivDiscountType = null;
    target.tvName = null;
    target.tvDiscountCode = null;
    target.tvActiveDate = null;
    target.tvTypeOfDiscount = null;
    target.tvUsageLimit = null;
    target.tvMinimumRequirement = null;
    target.tvPlatform = null;
    target.tvApplicableBranch = null;
    target.tvLabelApplicableBranch = null;
    target.tvApplyTo = null;
    target.rvApplicableBranch = null;
    target.rvApplyTo = null;

    view7f0a0673.setOnClickListener(null);
    view7f0a0673 = null;
  }
}
