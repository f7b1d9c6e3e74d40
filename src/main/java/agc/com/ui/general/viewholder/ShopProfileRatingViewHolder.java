/*
 * Shows the user's own review of a shop, or a prompt to rate it when there is none. bindView sets
 * ratingStarEnable from whether getMyReview is null, then fills either the review view or the
 * cleared prompt. While rating is enabled, star taps are posted as a RatingClicked event on the
 * default EventBus. The bound model stays in mRatingAndReviewData so the title can show its shop
 * name.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.event.RatingClicked;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.RatingAndReviewModel;
import agc.com.ui.modules.tabs.home.model.ReviewModel;
import agc.com.ui.modules.tabs.home.widget.ExpandableTextView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.RatingView;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

public class ShopProfileRatingViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.fragment_market_shop_profile_review_rating_choose)
    RatingView mRatingChoose;
    @BindView(R.id.fragment_market_shop_profile_review_text_review)
    ExpandableTextView mTextReview;
    @BindView(R.id.fragment_market_shop_profile_review_rating_text)
    FontTextView mRatingText;
    @BindView(R.id.fragment_market_shop_profile_review_tell_us)
    FontTextView mTitleRating;
    @BindView(R.id.fragment_market_shop_profile_review_btn_edit)
    ImageView mBtnEdit;
    @BindView(R.id.fragment_market_shop_profile_review_group_btn_edit)
    RelativeLayout mGroupBtnEdit;

    private RatingAndReviewModel mRatingAndReviewData;
    /**
     * True only when the bound data has no own review. It gates star taps and decides whether the
     * stars are view-only.
     */
    private boolean ratingStarEnable;

    public ShopProfileRatingViewHolder(BaseActivity activity, View itemView) {
        super(activity, itemView);

        // mRatingChoose is used right after super, so the base constructor must already have bound
        // the views.
        mRatingChoose.setOnChoose(new RatingView.OnRatingChoose() {
            @Override
            public void onChoose(float numOfStar) {
                if (!ratingStarEnable) return;

                // The star value is truncated to an int (for example, 3.5 becomes 3) before it is
                // posted. The stars then reset to 0, so the choice is not kept on screen until new
                // data is bound.
                ratingClicked((int) numOfStar);
                mRatingChoose.showRatingStar(0);
                mRatingChoose.setIsViewOnly(!ratingStarEnable);
            }
        });
    }

    @Override
    public void bindView(IBaseItem item) {
        mRatingAndReviewData = (RatingAndReviewModel) ((BaseMarketModel) item).getSingleData();
        if (mRatingAndReviewData.getMyReview() != null)
            ratingStarEnable = false;
        else
            ratingStarEnable = true;

        showMyReview(mRatingAndReviewData.getMyReview());
    }

    //==================================== LOCAL METHODS
    private void showMyReview(ReviewModel mReview) {
        // No own review yet
        if (mReview == null) {
            clearRating();
            return;
        }
        // Review content
        if (!mReview.getContent().equals("")) {
            mTextReview.setVisibility(View.VISIBLE);
            mTextReview.setText(mReview.getContent());
        } else
            mTextReview.setVisibility(View.GONE);

        // Rating
        String[] arrRatingText = AppUtils.getStringArray(R.array.rating_text);
        // The label is picked from the rating_text array at index rating minus one, so a rating of
        // 4 shows the fourth entry. Ratings must lie between 1 and the array length.
        mRatingText.setText(arrRatingText[(int) mReview.getRating() - 1]);
        mRatingText.setVisibility(View.VISIBLE);

        mTitleRating.setText(String.format(AppUtils.getString(R.string.market_your_review_about), mRatingAndReviewData.getShopName()));
        mGroupBtnEdit.setVisibility(View.VISIBLE);
        mRatingChoose.showRatingStar((int) mReview.getRating());
        mRatingChoose.setIsViewOnly(!ratingStarEnable);
    }

    private void clearRating() {
        mTextReview.setVisibility(View.GONE);
        mRatingText.setVisibility(View.GONE);
        // Every part is reset to the no-review prompt, so a recycled holder shows nothing from an
        // earlier review.
        mTitleRating.setText(AppUtils.getString(R.string.market_tell_us_what_you_think));
        mGroupBtnEdit.setVisibility(View.GONE);
        mRatingChoose.showRatingStar(0);
        mRatingChoose.setIsViewOnly(!ratingStarEnable);
    }

    private void ratingClicked(int numOfStar) {
        RatingClicked ratingClicked = new RatingClicked();
        ratingClicked.setRatingStarEnable(ratingStarEnable);
        ratingClicked.setNumOfRating(numOfStar);
        // The event carries the gate flag, the chosen star count and whatever text the review view
        // currently holds.
        ratingClicked.setTextReview(mTextReview.getText());

        EventBus.getDefault().post(ratingClicked);
    }

    //==================================== BUTTONS' EVENT
    @OnClick(R.id.fragment_market_shop_profile_review_group_btn_edit)
    public void btnEditClicked() {

    }
}
