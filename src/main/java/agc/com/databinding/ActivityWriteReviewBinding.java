/*
 * Gives the write-review screen typed access to its title and content editors, rating view,
 * product details, error labels, submit area and action bar. inflate creates the layout without
 * attaching it and passes the root to bind, which looks up twelve children by id in a fixed order
 * and stops at the first that is absent, throwing a NullPointerException carrying that id's
 * resource name. The action bar view is wrapped in a nested ActionBarBasicBinding rather than
 * stored as a plain view.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.RatingView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWriteReviewBinding implements ViewBinding {
  /**
   * Root of the tree; reachable only through getRoot, as no public field refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding object built from the action bar view, not the view itself.
   */
  @NonNull
  public final ActionBarBasicBinding activityWriteReviewActionBar;

  @NonNull
  public final FontEditText activityWriteReviewEdtReviewContent;

  @NonNull
  public final FontEditText activityWriteReviewEdtTitle;

  @NonNull
  public final ImageCardView activityWriteReviewIvProductBanner;

  @NonNull
  public final RatingView activityWriteReviewRatingView;

  @NonNull
  public final RelativeLayout activityWriteReviewRlSubmit;

  @NonNull
  public final FontTextView activityWriteReviewTvPrice;

  @NonNull
  public final FontTextView activityWriteReviewTvProductName;

  @NonNull
  public final FontTextView activityWriteReviewTvQuantity;

  @NonNull
  public final FontTextView activityWriteReviewTvReviewContentError;

  @NonNull
  public final FontTextView activityWriteReviewTvTitleError;

  /**
   * Found by its own id in this layout, separately from the action bar binding above.
   */
  @NonNull
  public final RelativeLayout rlActionBar;

  private ActivityWriteReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarBasicBinding activityWriteReviewActionBar,
      @NonNull FontEditText activityWriteReviewEdtReviewContent,
      @NonNull FontEditText activityWriteReviewEdtTitle,
      @NonNull ImageCardView activityWriteReviewIvProductBanner,
      @NonNull RatingView activityWriteReviewRatingView,
      @NonNull RelativeLayout activityWriteReviewRlSubmit,
      @NonNull FontTextView activityWriteReviewTvPrice,
      @NonNull FontTextView activityWriteReviewTvProductName,
      @NonNull FontTextView activityWriteReviewTvQuantity,
      @NonNull FontTextView activityWriteReviewTvReviewContentError,
      @NonNull FontTextView activityWriteReviewTvTitleError,
      @NonNull RelativeLayout rlActionBar) {
    this.rootView = rootView;
    this.activityWriteReviewActionBar = activityWriteReviewActionBar;
    this.activityWriteReviewEdtReviewContent = activityWriteReviewEdtReviewContent;
    this.activityWriteReviewEdtTitle = activityWriteReviewEdtTitle;
    this.activityWriteReviewIvProductBanner = activityWriteReviewIvProductBanner;
    this.activityWriteReviewRatingView = activityWriteReviewRatingView;
    this.activityWriteReviewRlSubmit = activityWriteReviewRlSubmit;
    this.activityWriteReviewTvPrice = activityWriteReviewTvPrice;
    this.activityWriteReviewTvProductName = activityWriteReviewTvProductName;
    this.activityWriteReviewTvQuantity = activityWriteReviewTvQuantity;
    this.activityWriteReviewTvReviewContentError = activityWriteReviewTvReviewContentError;
    this.activityWriteReviewTvTitleError = activityWriteReviewTvTitleError;
    this.rlActionBar = rlActionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params while inflate still
    // returns the new view rather than the parent, which bind needs as its root.
    View root = inflater.inflate(R.layout.activity_write_review, parent, false);
    // Attaching by hand after inflating keeps bind working on the new view whether or not it is
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteReviewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id the exception reports when several are absent; the
      // action bar comes first.
      id = R.id.activity_write_review_action_bar;
      View activityWriteReviewActionBar = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewActionBar == null) {
        break missingId;
      }
      // The found view reaches the nested bind only after the null check, so that bind never
      // receives null; any exception it throws passes straight out of this method.
      ActionBarBasicBinding binding_activityWriteReviewActionBar = ActionBarBasicBinding.bind(activityWriteReviewActionBar);

      id = R.id.activity_write_review_edt_review_content;
      FontEditText activityWriteReviewEdtReviewContent = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewEdtReviewContent == null) {
        break missingId;
      }

      id = R.id.activity_write_review_edt_title;
      FontEditText activityWriteReviewEdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewEdtTitle == null) {
        break missingId;
      }

      id = R.id.activity_write_review_iv_product_banner;
      ImageCardView activityWriteReviewIvProductBanner = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewIvProductBanner == null) {
        break missingId;
      }

      id = R.id.activity_write_review_rating_view;
      RatingView activityWriteReviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewRatingView == null) {
        break missingId;
      }

      id = R.id.activity_write_review_rl_submit;
      RelativeLayout activityWriteReviewRlSubmit = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewRlSubmit == null) {
        break missingId;
      }

      id = R.id.activity_write_review_tv_price;
      FontTextView activityWriteReviewTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewTvPrice == null) {
        break missingId;
      }

      id = R.id.activity_write_review_tv_product_name;
      FontTextView activityWriteReviewTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewTvProductName == null) {
        break missingId;
      }

      id = R.id.activity_write_review_tv_quantity;
      FontTextView activityWriteReviewTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewTvQuantity == null) {
        break missingId;
      }

      id = R.id.activity_write_review_tv_review_content_error;
      FontTextView activityWriteReviewTvReviewContentError = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewTvReviewContentError == null) {
        break missingId;
      }

      id = R.id.activity_write_review_tv_title_error;
      FontTextView activityWriteReviewTvTitleError = ViewBindings.findChildViewById(rootView, id);
      if (activityWriteReviewTvTitleError == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all eleven earlier views are present.
      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, after all lookups, so a
      // root that is not a RelativeLayout throws ClassCastException only once every child has been
      // found.
      return new ActivityWriteReviewBinding((RelativeLayout) rootView,
          binding_activityWriteReviewActionBar, activityWriteReviewEdtReviewContent,
          activityWriteReviewEdtTitle, activityWriteReviewIvProductBanner,
          activityWriteReviewRatingView, activityWriteReviewRlSubmit, activityWriteReviewTvPrice,
          activityWriteReviewTvProductName, activityWriteReviewTvQuantity,
          activityWriteReviewTvReviewContentError, activityWriteReviewTvTitleError, rlActionBar);
    }
    // id still holds the value set just before the failed lookup, for example
    // activity_write_review_tv_price when the price label is missing, and getResourceName expands
    // it to package:id/activity_write_review_tv_price for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
