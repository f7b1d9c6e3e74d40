/*
 * Looks up the five views of a review row by id, stores them in the holder's fields, and nulls
 * those fields again on unbind. The holder must be the review adapter's ItemViewHolder, whose
 * constructor starts this lookup through ButterKnife.bind.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopProfilePeopleReviewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ShopProfilePeopleReviewAdapter.ItemViewHolder target;

  public ShopProfilePeopleReviewAdapter$ItemViewHolder_ViewBinding(
      ShopProfilePeopleReviewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or if the view is not of the named
    // class. The quoted field name appears in that error.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_avatar, "field 'mAvatar'", ImageCardView.class);
    target.mLine = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_line, "field 'mLine'", RelativeLayout.class);
    target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_author_name, "field 'mAuthorName'", FontTextView.class);
    target.mRatingStar = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_rating, "field 'mRatingStar'", FontTextView.class);
    target.mDateModify = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_date, "field 'mDateModify'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ShopProfilePeopleReviewAdapter.ItemViewHolder target = this.target;
    // A second unbind call fails here because the first call already set target to null, so the
    // bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAvatar = null;
    target.mLine = null;
    target.mAuthorName = null;
    target.mRatingStar = null;
    target.mDateModify = null;
  }
}
