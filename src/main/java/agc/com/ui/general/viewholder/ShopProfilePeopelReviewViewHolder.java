/*
 * Shows one customer review row on a shop profile, or an empty-state panel when the item carries
 * no review. bindView switches between the data and empty layouts. lastItem, called separately,
 * hides the divider under the final row.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.ReviewModel;
import agc.com.ui.modules.tabs.home.widget.ExpandableTextView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

public class ShopProfilePeopelReviewViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_market_people_review_text)
    ExpandableTextView mReviewText;
    @BindView(R.id.item_market_people_review_avatar)
    ImageCardView mAvatar;
    @BindView(R.id.item_market_people_review_line)
    RelativeLayout mLine;
    @BindView(R.id.item_market_people_review_author_name)
    FontTextView mAuthorName;
    @BindView(R.id.item_market_people_review_rating)
    FontTextView mRatingStar;
    @BindView(R.id.item_market_people_review_date)
    FontTextView mDateModify;
    @BindView(R.id.fragment_market_shop_profile_review_people_data)
    LinearLayout mLayoutData;
    @BindView(R.id.fragment_market_shop_profile_review_people_empty)
    RelativeLayout mLayoutEmpty;

    public ShopProfilePeopelReviewViewHolder(BaseActivity activity, View itemView) {
        super(activity, itemView);
    }

    @Override
    public void bindView(IBaseItem item) {
        // A null review is valid input and selects the empty panel. Both panels are set on every
        // bind because a recycled holder may still show the other one.
        ReviewModel mReviewData = (ReviewModel) ((BaseMarketModel) item).getSingleData();
        if (mReviewData == null) {
            mLayoutData.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mLayoutData.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);

            // Blank content hides the text view entirely instead of showing an empty expandable
            // block.
            if (StringUtils.isEmpty(mReviewData.getContent()))
                mReviewText.setVisibility(View.GONE);
            else {
                mReviewText.setVisibility(View.VISIBLE);
                mReviewText.setText(mReviewData.getContent());
            }
            // Once a review is present, its author is used without a check, so the model must
            // carry an author.
            mAvatar.loadImage(mReviewData.getAuthor().getAvatarImage());
            mAuthorName.setText(mReviewData.getAuthor().getDisplayName());
            mRatingStar.setText(mReviewData.getRatingString());
            mDateModify.setText(mReviewData.getLastModifiedDateString());
        }
    }

    @Override
    public void lastItem(boolean lastItem) {
        // The divider separates rows, so the last row drops it to avoid a trailing line under the
        // list.
        if (lastItem)
            mLine.setVisibility(View.GONE);
        else
            mLine.setVisibility(View.VISIBLE);
    }
}
