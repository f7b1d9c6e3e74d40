/*
 * Holds one review row and fills it from a ProductReviewModel. Optional parts are hidden when they
 * have no value: the title, the description and the rating.
 */
package agc.com.ui.modules.review.product_review.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.RatingView;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class ReviewHolder extends RecyclerView.ViewHolder {
	@BindView(R.id.item_review_iv_user_icon)
	ImageCardView ivUserIcon;
	@BindView(R.id.item_review_tv_username)
	TextView tvUsername;
	@BindView(R.id.item_review_tv_description)
	TextView tvDescription;
	@BindView(R.id.item_review_tv_title)
	TextView tvTitle;
	@BindView(R.id.item_review_tv_date)
	TextView tvDate;
	@BindView(R.id.item_review_rating_view)
	RatingView rvRating;

	public ReviewHolder(@NonNull View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Because rows are recycled, each optional view has its visibility set both ways; otherwise a
	 * view hidden for an earlier review would stay hidden.
	 */
	public void fillData(ProductReviewModel productReviewModel) {
		ivUserIcon.loadImage(productReviewModel.getAvatarUrl());
		tvUsername.setText(productReviewModel.getUserName());
		if (StringUtils.isEmpty(productReviewModel.getDescription()))
			tvDescription.setVisibility(View.GONE);
		else {
			tvDescription.setVisibility(View.VISIBLE);
			tvDescription.setText(productReviewModel.getDescription());
		}
		if (StringUtils.isEmpty(productReviewModel.getTitle()))
			tvTitle.setVisibility(View.GONE);
		else {
			tvTitle.setVisibility(View.VISIBLE);
			tvTitle.setText(productReviewModel.getTitle());
		}
		// The review date is read as a UTC date string and formatted as day/month/year with
		// 24-hour time, for example 05/03/2021 14:30.
		tvDate.setText(DateHelper.formatDateFromStringDateUTC(productReviewModel.getReviewDate(), "dd/MM/yyyy HH:mm"));
		// Only rates from above 0 up to 5 draw stars. The cast drops any fractional part, so a
		// rate of 4.5 would show 4 stars, and a rate of 0 or 6 hides the view.
		if (productReviewModel.getRate() > 0 && productReviewModel.getRate() <= 5) {
			rvRating.setVisibility(View.VISIBLE);
			rvRating.showRatingStar((int) productReviewModel.getRate());
		} else
			rvRating.setVisibility(View.GONE);
	}
}
