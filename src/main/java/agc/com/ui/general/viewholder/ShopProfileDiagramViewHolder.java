/*
 * Shows a shop's rating summary. bindView unwraps a RatingAndReviewModel from the BaseMarketModel
 * item, hands the per-rating array to the diagram view, and puts the average and the review total
 * into two labels. It uses the two-argument base constructor, so no selection callback is
 * supplied.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.RatingAndReviewModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.RatingDiagramView;

import android.view.View;

import butterknife.BindView;

public class ShopProfileDiagramViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.fragment_market_shop_profile_review_rating)
    FontTextView mTxtNumOfRating;
    @BindView(R.id.fragment_market_shop_profile_review_review)
    FontTextView mTxtNumOfReview;
    @BindView(R.id.fragment_market_shop_profile_review_rating_diagram)
    RatingDiagramView mRatingDiagram;

    public ShopProfileDiagramViewHolder(BaseActivity activity, View itemView) {
        super(activity, itemView);
    }

    @Override
    public void bindView(IBaseItem item) {
        // The item's single data must be a RatingAndReviewModel, or the cast fails.
        RatingAndReviewModel mRatingAndReviewData = (RatingAndReviewModel) ((BaseMarketModel) item).getSingleData();

        mRatingDiagram.setLstReviews(mRatingAndReviewData.getArrayRating());
        mTxtNumOfRating.setText(mRatingAndReviewData.getAvgRatingStringNonDecimalWith0());
        mTxtNumOfReview.setText(mRatingAndReviewData.getTotalReviewString());
    }
}
