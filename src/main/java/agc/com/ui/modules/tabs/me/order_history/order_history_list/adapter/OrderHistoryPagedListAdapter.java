/*
 * Pages order history entries into a RecyclerView and picks one of two row layouts by how many
 * products an order has. The paging library diffs incoming pages with the static callback, and
 * onCreateViewHolder builds a single- or double-product holder for the view type. onBindViewHolder
 * then hands the item to that holder's fillData. Click listeners must be set before rows are
 * created, because each holder receives the listener that is current when it is built.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.adapter;

import agc.com.R;
import agc.com.ui.general.viewholder.order_history.BaseOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistorySecondaryViewHolder;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistoryViewHolder;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public class OrderHistoryPagedListAdapter extends
		PagedListAdapter<ProdOrderHistoryModel, BaseOrderHistoryViewHolder> {

	public static final int ITEM_TYPE_ORDER_HISTORY_DEFAULT = 0;
	public static final int ITEM_TYPE_ORDER_HISTORY_DOUBLE_ITEM = 1;

	/**
	 * Each row type has its own listener: this one goes to single-product holders and the next
	 * field to double-product holders.
	 */
	private ProductOrderHistoryViewHolder.OnItemClickListener mOnItemClickListener;
	private ProductOrderHistorySecondaryViewHolder.OnItemClickListener onItemClickListener;

	private static final DiffUtil.ItemCallback<ProdOrderHistoryModel> OrderHistoryDiffCallback =
	new DiffUtil.ItemCallback<ProdOrderHistoryModel>() {
		@Override
		public boolean areItemsTheSame(@NonNull ProdOrderHistoryModel oldOrderHistoryModel, @NonNull ProdOrderHistoryModel newOrderHistoryModel) {
			// An entry without an id never matches, so DiffUtil treats it as removed and
			// re-inserted rather than updated.
			if(oldOrderHistoryModel.getId() != null){
				return oldOrderHistoryModel.getId().equals(newOrderHistoryModel.getId());
			}
			return false;
		}

		@Override
		public boolean areContentsTheSame(@NonNull ProdOrderHistoryModel oldOrderHistoryModel, @NonNull ProdOrderHistoryModel newOrderHistoryModel) {
			return Objects.equals(oldOrderHistoryModel, newOrderHistoryModel);
		}
	};

	public OrderHistoryPagedListAdapter() {
		super(OrderHistoryDiffCallback);
	}

	public void setOnItemClickListener(ProductOrderHistoryViewHolder.OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public void setOnItemClickListenerV2(ProductOrderHistorySecondaryViewHolder.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	@Override
	public BaseOrderHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		BaseOrderHistoryViewHolder viewHolder;
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_history_prod, viewGroup, false);

		if(viewType == ITEM_TYPE_ORDER_HISTORY_DOUBLE_ITEM){
			View doubleItemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_history_prod_double_item, viewGroup, false);
			viewHolder = new ProductOrderHistorySecondaryViewHolder(viewGroup.getContext(), doubleItemView, onItemClickListener);
		} else {
			viewHolder = new ProductOrderHistoryViewHolder(viewGroup.getContext(), view, mOnItemClickListener);
		}

		return viewHolder;
	}

	@Override
	public void onBindViewHolder(@NonNull BaseOrderHistoryViewHolder orderListViewHolder, final int position) {
		// getItem also tells the paged list which position is in use, which is how further pages
		// get requested while scrolling.
		ProdOrderHistoryModel orderHistoryModel = getItem(position);

		orderListViewHolder.fillData(orderHistoryModel);
	}

	@Override
	public int getItemCount() {
		return super.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		// Throws if the item at this position is still a null placeholder. An order with 2 or more
		// products, say 3, gets the double layout, and 1 or 0 gets the default.
		if(Objects.requireNonNull(getItem(position)).getNumberOfProducts() >= 2){
			return ITEM_TYPE_ORDER_HISTORY_DOUBLE_ITEM;
		} else {
			return ITEM_TYPE_ORDER_HISTORY_DEFAULT;
		}
	}
}
