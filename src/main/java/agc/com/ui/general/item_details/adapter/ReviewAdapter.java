/*
 * Shows a short preview of product reviews in a RecyclerView. setReviewList copies at most
 * MAX_PREVIEW reviews into a list the adapter owns. onCreateViewHolder inflates an item_review row
 * for each item, and onBindViewHolder passes the review at that position to ReviewHolder.fillData.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;
import agc.com.ui.modules.review.product_review.adapter.ReviewHolder;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The review preview of the product detail: at most MAX_PREVIEW reviews, the rest are reached
 * through the "view all" row of ItemDetail_Review.
 */
public class ReviewAdapter extends RecyclerView.Adapter<ReviewHolder> {

    public static final int MAX_PREVIEW = 3;

    private final List<ProductReviewModel> reviewList = new ArrayList<>();

    public void setReviewList(List<ProductReviewModel> reviews) {
        // Old entries are always dropped first, so a null or empty input leaves zero rows.
        reviewList.clear();
        if (reviews != null) {
            // The capped view is copied right away. For example, 5 reviews keep the first 3, 2
            // reviews keep both, and 0 keeps none.
            reviewList.addAll(reviews.subList(0, Math.min(MAX_PREVIEW, reviews.size())));
        }
    }

    @NonNull
    @Override
    public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false);
        return new ReviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
        holder.fillData(reviewList.get(position));
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }
}
