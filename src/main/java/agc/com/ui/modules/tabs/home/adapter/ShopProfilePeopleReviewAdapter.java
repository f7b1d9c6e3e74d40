/*
 * Shows shop reviews in a RecyclerView, one row per ReviewModel with the author's avatar, the
 * author's name, the rating text and the last-modified date. MarketScreenHolderGenerator creates
 * each row from the review layout, and ItemViewHolder.bindView fills it. Callers replace the whole
 * list with setDatas, append a page with addMoreData, or empty it with clearData. Each of these
 * methods notifies the RecyclerView so the rows redraw.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.viewholder.BaseViewHolder;
import agc.com.ui.general.viewholder.MarketScreenHolderGenerator;
import agc.com.ui.modules.tabs.home.model.ReviewModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ShopProfilePeopleReviewAdapter extends RecyclerView.Adapter<ShopProfilePeopleReviewAdapter.ItemViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<ReviewModel> mItems = new ArrayList<>();

    public static class ItemViewHolder extends BaseViewHolder {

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

        public ItemViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; bindView reads them and needs them
            // set.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindView(Object object) {
            // The cast requires every item to be a ReviewModel, and both author lookups need
            // getAuthor to return a non-null author.
            ReviewModel review = (ReviewModel) object;
            mAvatar.loadImage(review.getAuthor().getAvatarImage());
            mAuthorName.setText(review.getAuthor().getDisplayName());
            mRatingStar.setText(review.getRatingString());
            mDateModify.setText(review.getLastModifiedDateString());
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The generator builds a holder for the given layout and class, and the cast relies on it
        // returning an instance of the requested class.
        ItemViewHolder holder =
                (ItemViewHolder) MarketScreenHolderGenerator.getInstance()
                        .createHolderByLayout(parent, R.layout.item_market_shop_people_review, ItemViewHolder.class);
        return holder;
    }

    public void setDatas(List<ReviewModel> datas) {
        // Keeps the caller's list object itself, so later addMoreData calls add into that same
        // list.
        mItems = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends the new reviews after the existing ones and reports them as inserted there.
     */
    public void addMoreData(List<ReviewModel> moreData) {
        // With 10 rows shown and 5 new reviews, the size read before addAll is 10, so rows 10 to
        // 14 are reported as inserted.
        int lastItemIndex = mItems.size();
        mItems.addAll(moreData);
        notifyItemRangeInserted(lastItemIndex, moreData.size());
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bindView(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void clearData() {
        // A new empty list is assigned instead of clearing the old one, so a list passed to
        // setDatas keeps its contents.
        mItems = new ArrayList<>();
        notifyDataSetChanged();
    }
}
