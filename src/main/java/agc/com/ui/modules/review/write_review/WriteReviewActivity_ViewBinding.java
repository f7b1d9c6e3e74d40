/*
 * Connects WriteReviewActivity's annotated fields to the views in its layout and routes clicks on
 * the submit view to onSubmitClick. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. unbind reverses all of this and may run only
 * once per binding.
 */
package agc.com.ui.modules.review.write_review;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.RatingView;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WriteReviewActivity_ViewBinding implements Unbinder {
  private WriteReviewActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view7f0a0239;

  @UiThread
  public WriteReviewActivity_ViewBinding(WriteReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WriteReviewActivity_ViewBinding(final WriteReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has a
    // different type. A layout change that drops or retypes one of these views therefore breaks
    // the screen at bind time.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.actionBarBasic = Utils.findRequiredViewAsType(source, R.id.activity_write_review_action_bar, "field 'actionBarBasic'", ActionBarBasic.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.activity_write_review_tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.activity_write_review_tv_price, "field 'tvProductPrice'", TextView.class);
    target.ivProductBanner = Utils.findRequiredViewAsType(source, R.id.activity_write_review_iv_product_banner, "field 'ivProductBanner'", ImageCardView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.activity_write_review_tv_quantity, "field 'tvQuantity'", TextView.class);
    target.edtReviewTitle = Utils.findRequiredViewAsType(source, R.id.activity_write_review_edt_title, "field 'edtReviewTitle'", FontEditText.class);
    target.tvTitleError = Utils.findRequiredViewAsType(source, R.id.activity_write_review_tv_title_error, "field 'tvTitleError'", TextView.class);
    target.edtReviewContent = Utils.findRequiredViewAsType(source, R.id.activity_write_review_edt_review_content, "field 'edtReviewContent'", FontEditText.class);
    target.tvContentError = Utils.findRequiredViewAsType(source, R.id.activity_write_review_tv_review_content_error, "field 'tvContentError'", TextView.class);
    // The same view feeds both the rlSubmit field and the click handler, so it is looked up once
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.activity_write_review_rl_submit, "field 'rlSubmit' and method 'onSubmitClick'");
    target.rlSubmit = Utils.castView(view, R.id.activity_write_review_rl_submit, "field 'rlSubmit'", RelativeLayout.class);
    view7f0a0239 = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, which keeps a double
    // tap from submitting the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
    target.rvRating = Utils.findRequiredViewAsType(source, R.id.activity_write_review_rating_view, "field 'rvRating'", RatingView.class);
  }

  @Override
  public void unbind() {
    WriteReviewActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding views after unbinding.
    target.rlActionBar = null;
    target.actionBarBasic = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.ivProductBanner = null;
    target.tvQuantity = null;
    target.edtReviewTitle = null;
    target.tvTitleError = null;
    target.edtReviewContent = null;
    target.tvContentError = null;
    target.rlSubmit = null;
    target.rvRating = null;

    // The listener is removed because it refers to the target activity.
    view7f0a0239.setOnClickListener(null);
    view7f0a0239 = null;
  }
}
