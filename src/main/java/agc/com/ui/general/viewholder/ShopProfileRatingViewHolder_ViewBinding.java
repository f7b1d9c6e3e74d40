/*
 * Binds the rating block views into a ShopProfileRatingViewHolder and routes taps on the edit
 * group to btnEditClicked. The edit icon itself gets no listener; clicks land on the surrounding
 * RelativeLayout. The group view is kept so unbind can remove its listener before nulling the
 * fields.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ExpandableTextView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.RatingView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopProfileRatingViewHolder_ViewBinding implements Unbinder {
  private ShopProfileRatingViewHolder target;

  /**
   * Held only to detach the click listener in unbind.
   */
  private View groupBtnEditView;

  public ShopProfileRatingViewHolder_ViewBinding(final ShopProfileRatingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mRatingChoose = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_rating_choose, "field 'mRatingChoose'", RatingView.class);
    target.mTextReview = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_text_review, "field 'mTextReview'", ExpandableTextView.class);
    target.mRatingText = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_rating_text, "field 'mRatingText'", FontTextView.class);
    target.mTitleRating = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_tell_us, "field 'mTitleRating'", FontTextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_btn_edit, "field 'mBtnEdit'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.fragment_market_shop_profile_review_group_btn_edit, "field 'mGroupBtnEdit' and method 'btnEditClicked'");
    target.mGroupBtnEdit = Utils.castView(view, R.id.fragment_market_shop_profile_review_group_btn_edit, "field 'mGroupBtnEdit'", RelativeLayout.class);
    groupBtnEditView = view;
    // The debouncing listener ignores a rapid second tap, so a quick double tap runs
    // btnEditClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnEditClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopProfileRatingViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingChoose = null;
    target.mTextReview = null;
    target.mRatingText = null;
    target.mTitleRating = null;
    target.mBtnEdit = null;
    target.mGroupBtnEdit = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    groupBtnEditView.setOnClickListener(null);
    groupBtnEditView = null;
  }
}
