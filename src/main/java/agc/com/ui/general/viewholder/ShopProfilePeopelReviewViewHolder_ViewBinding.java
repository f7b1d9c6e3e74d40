/*
 * Binds the eight views of a review row into a ShopProfilePeopelReviewViewHolder. The constructor
 * assigns each field from the row by id with a type check, and unbind reverses this by nulling the
 * same fields. There are no click handlers, so only the target is held.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ExpandableTextView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShopProfilePeopelReviewViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it becomes null after unbind.
     */
    private ShopProfilePeopelReviewViewHolder target;

    public ShopProfilePeopelReviewViewHolder_ViewBinding(ShopProfilePeopelReviewViewHolder target, View source) {
        this.target = target;

        // Both the data panel and the empty panel are required, since bindView toggles between
        // them on every bind. A missing id or wrong type throws an exception naming the field.
        target.mReviewText = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_text, "field 'mReviewText'", ExpandableTextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_avatar, "field 'mAvatar'", ImageCardView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_line, "field 'mLine'", RelativeLayout.class);
        target.mAuthorName = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_author_name, "field 'mAuthorName'", FontTextView.class);
        target.mRatingStar = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_rating, "field 'mRatingStar'", FontTextView.class);
        target.mDateModify = Utils.findRequiredViewAsType(source, R.id.item_market_people_review_date, "field 'mDateModify'", FontTextView.class);
        target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_people_data, "field 'mLayoutData'", LinearLayout.class);
        target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.fragment_market_shop_profile_review_people_empty, "field 'mLayoutEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShopProfilePeopelReviewViewHolder target = this.target;
        // target is nulled first, so a repeated unbind throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReviewText = null;
        target.mAvatar = null;
        target.mLine = null;
        target.mAuthorName = null;
        target.mRatingStar = null;
        target.mDateModify = null;
        target.mLayoutData = null;
        target.mLayoutEmpty = null;
    }
}
