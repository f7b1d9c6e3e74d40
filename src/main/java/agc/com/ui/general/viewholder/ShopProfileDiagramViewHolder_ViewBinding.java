/*
 * Looks up the three summary views of a ShopProfileDiagramViewHolder by id when constructed and
 * clears them in unbind. No click listeners are set, so unbind only has to null the fields.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.RatingDiagramView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopProfileDiagramViewHolder_ViewBinding implements Unbinder {
  private ShopProfileDiagramViewHolder target;

  public ShopProfileDiagramViewHolder_ViewBinding(ShopProfileDiagramViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mTxtNumOfRating = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_rating, "field 'mTxtNumOfRating'", FontTextView.class);
    target.mTxtNumOfReview = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_review, "field 'mTxtNumOfReview'", FontTextView.class);
    target.mRatingDiagram = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_rating_diagram, "field 'mRatingDiagram'", RatingDiagramView.class);
  }

  @Override
  public void unbind() {
    ShopProfileDiagramViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtNumOfRating = null;
    target.mTxtNumOfReview = null;
    target.mRatingDiagram = null;
  }
}
