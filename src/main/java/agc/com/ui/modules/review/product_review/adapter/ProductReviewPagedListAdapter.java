/*
 * Feeds paged review models into ReviewHolder rows inflated from item_review. A DiffUtil callback
 * lets the paging library compute row changes when a new list is submitted. Rows are matched by
 * review id, and their contents are compared through the model's equals.
 */
package agc.com.ui.modules.review.product_review.adapter;

import agc.com.R;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistoryViewHolder;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class ProductReviewPagedListAdapter extends PagedListAdapter<ProductReviewModel, ReviewHolder> {
	private static DiffUtil.ItemCallback<ProductReviewModel> ReviewDiffCallback =
			new DiffUtil.ItemCallback<ProductReviewModel>() {
				@Override
				public boolean areItemsTheSame(
						ProductReviewModel oldModel, ProductReviewModel newModel) {
					// Identity is the review id, so a review whose fields change is updated in
					// place instead of being removed and reinserted.
					return oldModel.getId() == newModel.getId();
				}

				@Override
				public boolean areContentsTheSame(
						ProductReviewModel oldModel, ProductReviewModel newModel) {
					// This result depends on how ProductReviewModel defines equals; without an
					// override it is reference identity, and every new page instance counts as
					// changed.
					return Objects.equals(oldModel, newModel);
				}
			};

	public ProductReviewPagedListAdapter() {
		super(ReviewDiffCallback);
	}

	private ProductOrderHistoryViewHolder.OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(ProductOrderHistoryViewHolder.OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	@NonNull
	@Override
	public ReviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review, parent, false);
		return new ReviewHolder(view);
	}


	@Override
	public void onBindViewHolder(@NonNull ReviewHolder holder, int position) {
		// With placeholders disabled in the view model's config, every bound position holds a
		// loaded item.
		ProductReviewModel productReviewModel = getItem(position);
		holder.fillData(productReviewModel);
	}


	@Override
	public int getItemCount() {
		return super.getItemCount();
	}


}
