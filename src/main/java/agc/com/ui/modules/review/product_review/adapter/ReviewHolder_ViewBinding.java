/*
 * Binds the six views of a review row to a ReviewHolder's fields, looking each one up by id inside
 * the row's view. unbind clears them and may run only once.
 */
package agc.com.ui.modules.review.product_review.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.RatingView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReviewHolder_ViewBinding implements Unbinder {
	private ReviewHolder target;

	@UiThread
	public ReviewHolder_ViewBinding(ReviewHolder target, View source) {
		this.target = target;

		// The lookup runs only within the row view passed in, so ids from other rows or from the
		// activity are never matched.
		target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.item_review_iv_user_icon, "field 'ivUserIcon'", ImageCardView.class);
		target.tvUsername = Utils.findRequiredViewAsType(source, R.id.item_review_tv_username, "field 'tvUsername'", TextView.class);
		target.tvDescription = Utils.findRequiredViewAsType(source, R.id.item_review_tv_description, "field 'tvDescription'", TextView.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_review_tv_title, "field 'tvTitle'", TextView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.item_review_tv_date, "field 'tvDate'", TextView.class);
		target.rvRating = Utils.findRequiredViewAsType(source, R.id.item_review_rating_view, "field 'rvRating'", RatingView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ReviewHolder target = this.target;
		// Repeated unbind calls throw rather than act twice on a holder that is already released.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivUserIcon = null;
		target.tvUsername = null;
		target.tvDescription = null;
		target.tvTitle = null;
		target.tvDate = null;
		target.rvRating = null;
	}
}
