/*
 * Renders an order's detail screen as one flat list of typed rows, such as header, products,
 * payment, bank transfer, cancel button, delivery information, debt and action history, gifts and
 * a loading spinner. Each model's view type is mapped to a layout and holder. The listeners and
 * showPartialOrderDeliveryList are read only when holders are created, so their setters belong
 * before the list first lays out rows. While showPartialOrderDeliveryList is false, switchData and
 * addMoreData drop PartialDeliveryInfoModel items. When the last bound row is the cancel button, a
 * delayed task stretches it to fill the RecyclerView's leftover height.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.viewholder.order_history.ActionHistoryHeaderViewHolder;
import agc.com.ui.general.viewholder.order_history.ActionHistoryItemViewHolder;
import agc.com.ui.general.viewholder.order_history.BankTransferOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.BaseOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.CancelButtonOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.DealOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.DebtPaymentHistoryHeaderViewHolder;
import agc.com.ui.general.viewholder.order_history.DebtPaymentHistoryItemViewHolder;
import agc.com.ui.general.viewholder.order_history.DeliveryInformationHeaderViewHolder;
import agc.com.ui.general.viewholder.order_history.DescOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.HeaderOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.NoteOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.PartialDeliveryInformationViewHolder;
import agc.com.ui.general.viewholder.order_history.PaymentOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistoryGiftListViewHolder;
import agc.com.ui.general.viewholder.order_history.ProductOrderHistoryViewHolder;
import agc.com.ui.general.viewholder.order_history.ShippingInformationViewHolder;
import agc.com.ui.general.viewholder.order_history.ShopOrderHistoryViewHolder;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.me.order_history.model.PartialDeliveryInfoModel;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<BaseOrderHistoryViewHolder> {

	public static final String TAG = "OrderHistoryAdapter";
	private Context mContext;
	/**
	 * Owns a copy of the rows; the constructor's list must be non-null because addAll is called on
	 * it directly.
	 */
	private final ArrayList<BaseOrderHistoryModel> mItems = new ArrayList<>();

	private CancelButtonOrderHistoryViewHolder.OnCancelOrderListener mOnCancelOrderListener;
	private ProductOrderHistoryViewHolder.OnItemClickListener onItemClickListener;
	private DeliveryInformationHeaderViewHolder.DeliveryHeaderListener onHeaderDeliveryListener;

	/**
	 * A weak reference, so this adapter does not keep the list view alive. Without setRecyclerView
	 * the cancel-button stretch in onBindViewHolder never runs.
	 */
	private WeakReference<RecyclerView> mRecyclerView;

	/**
	 * Defaults to false, which hides partial delivery rows; the flag is applied when data is
	 * loaded and when the delivery header holder is created.
	 */
	private boolean showPartialOrderDeliveryList = false;

	public OrderHistoryAdapter(Context context, List<BaseOrderHistoryModel> items) {
		this.mContext = context;
		this.mItems.addAll(items);
	}

	public void setRecyclerView(WeakReference<RecyclerView> recyclerView) {
		this.mRecyclerView = recyclerView;
	}

	@NonNull
	@Override
	public BaseOrderHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view;
		// Any view type not listed below falls through to a gray divider row.
		switch (viewType) {
			case BaseOrderHistoryModel.HEADER:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_header, parent, false);
				return new HeaderOrderHistoryViewHolder(mContext, view);
			case BaseOrderHistoryModel.PRODUCT:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_prod, parent, false);
				// The same item click listener reaches the product, payment and bank transfer
				// holders. It is captured at creation, so setting it later does not reach holders
				// that already exist.
				return new ProductOrderHistoryViewHolder(mContext, view, onItemClickListener);
			case BaseOrderHistoryModel.DEAL:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_deal, parent, false);
				return new DealOrderHistoryViewHolder(mContext, view);
			case BaseOrderHistoryModel.DESC:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_desc, parent, false);
				return new DescOrderHistoryViewHolder(mContext, view);
			case BaseOrderHistoryModel.SHOP:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_shop, parent, false);
				return new ShopOrderHistoryViewHolder(mContext, view);
			case BaseOrderHistoryModel.NOTE:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_note, parent, false);
				return new NoteOrderHistoryViewHolder(mContext, view);
			case BaseOrderHistoryModel.PAYMENT:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_payment, parent, false);
				return new PaymentOrderHistoryViewHolder(mContext, view, onItemClickListener);
			case BaseOrderHistoryModel.BANK_TRANSFER:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_layout_order_history_bank_transfer_information, parent, false);
				return new BankTransferOrderHistoryViewHolder(mContext, view, onItemClickListener);
			case BaseOrderHistoryModel.CANCEL_ORDERED:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_cancel_button, parent, false);
				// The cancel listener is passed in at creation, so it must be set before this row
				// is first created.
				return new CancelButtonOrderHistoryViewHolder(mContext, view, mOnCancelOrderListener);
			case BaseOrderHistoryModel.PROGRESS_BAR:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_progressbar, parent, false);
				return new BaseOrderHistoryViewHolder(mContext, view);
			case BaseOrderHistoryModel.DEBT_PAYMENT_HISTORY_HEADER:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_debt_history_header, parent, false);
				return new DebtPaymentHistoryHeaderViewHolder(mContext, view);
			case BaseOrderHistoryModel.DEBT_PAYMENT_HISTORY_ITEM:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_debt_history_item, parent, false);
				return new DebtPaymentHistoryItemViewHolder(mContext, view);
			case BaseOrderHistoryModel.ORDER_ACTION_HISTORY_ITEM_HEADER:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_action_history_header, parent, false);
				return new ActionHistoryHeaderViewHolder(mContext, view);
			case BaseOrderHistoryModel.ORDER_ACTION_HISTORY_ITEM:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_action_history_item, parent, false);
				return new ActionHistoryItemViewHolder(mContext, view);
			case BaseOrderHistoryModel.DELIVERY_INFORMATION_HEADER:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_information_header, parent, false);
				// The header receives the current value of the partial-delivery flag; holders
				// already created keep the value they were given.
				return new DeliveryInformationHeaderViewHolder(mContext, view, onHeaderDeliveryListener, showPartialOrderDeliveryList);
			case BaseOrderHistoryModel.DELIVERY_INFORMATION:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_partial_delivery_info, parent, false);
				return new PartialDeliveryInformationViewHolder(mContext, view);
			case BaseOrderHistoryModel.SHIPPING_INFORMATION:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_shipping_info, parent, false);
				return new ShippingInformationViewHolder(mContext, view);
			case BaseOrderHistoryModel.GIFT:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_order_history_gift_list, parent, false);
				return new ProductOrderHistoryGiftListViewHolder(mContext, view);
			default:
				view = LayoutInflater.from(mContext).inflate(R.layout.item_divider_list_gray, parent, false);
				return new BaseOrderHistoryViewHolder(mContext, view);
		}
	}

	@Override
	public void onBindViewHolder(final @NonNull BaseOrderHistoryViewHolder holder, final int position) {
		holder.fillData(mItems.get(position));
		// The stretch applies only to a cancel-button row in the final position, and only when a
		// RecyclerView was supplied.
		if (position == getItemCount() - 1 && holder instanceof CancelButtonOrderHistoryViewHolder && mRecyclerView != null) {
			// The 50 ms delay lets layout finish first, so the row's bottom and height are
			// measured values.
			new Handler().postDelayed(() -> {
				int h = mRecyclerView.get().getHeight();
				int bttBtnBottom = holder.itemView.getBottom();
				int diff = h - bttBtnBottom;
				// A bottom of 0 means the row is not laid out yet. For example, a list 1000 px
				// tall with the row's bottom at 800 gives diff 200, so a 120 px row grows to 320
				// px and its bottom meets the list's bottom.
				if (diff > 0 && bttBtnBottom != 0) {
					holder.itemView.setMinimumHeight(holder.itemView.getHeight() + diff);
					ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
					layoutParams.height = holder.itemView.getHeight() + diff;
					holder.itemView.setLayoutParams(layoutParams);
				}
			}, 50);
		}
	}

	@Override
	public int getItemViewType(int position) {
		return mItems.get(position).getViewType();
	}

	@Override
	public int getItemCount() {
		return mItems.size();
	}

	public void loadDebt(Double debtAmount) {
		for (int i = 0; i < mItems.size(); i++) {
			// Every PAYMENT row gets the amount and is refreshed on its own with
			// notifyItemChanged; models of that type must be PaymentOrderHistoryModel for the cast
			// to hold.
			if (mItems.get(i).getViewType() == BaseOrderHistoryModel.PAYMENT) {
				((PaymentOrderHistoryModel) mItems.get(i)).setDebtAmount(debtAmount);
				notifyItemChanged(i);
			}
		}

	}
	public void addProgressBar(){
		// The progress row carries no payload, only the PROGRESS_BAR view type.
		mItems.add(new BaseOrderHistoryModel(BaseOrderHistoryModel.PROGRESS_BAR, null));
		notifyDataSetChanged();
	}

	public void removeProgressBar(){
		// Removes the last row only when it is the spinner; an empty list returns at once.
		int index = mItems.size() - 1;
		if(index < 0) return;
		else if(mItems.get(index).getViewType() == BaseOrderHistoryModel.PROGRESS_BAR){
			mItems.remove(index);
			notifyDataSetChanged();
		}
	}

	public void switchData(List<BaseOrderHistoryModel> data) {
		mItems.clear();
		// The flag is read at call time, so changing it affects only data loaded afterwards; rows
		// already held are not refiltered.
		if (this.showPartialOrderDeliveryList) {
			this.mItems.addAll(data);
		} else {
			for (BaseOrderHistoryModel model : data) {
				if (!(model instanceof PartialDeliveryInfoModel)) {
					this.mItems.add(model);
				}
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Appends after the existing rows without clearing them, using the same filtering as
	 * switchData.
	 */
	public void addMoreData(List<BaseOrderHistoryModel> data) {
		if (this.showPartialOrderDeliveryList) {
			this.mItems.addAll(data);
		} else {
			for (BaseOrderHistoryModel model : data) {
				if (!(model instanceof PartialDeliveryInfoModel)) {
					this.mItems.add(model);
				}
			}
		}
		notifyDataSetChanged();
	}

	public void clearData() {
		this.mItems.clear();
		notifyDataSetChanged();
	}

	public void setOnCancelOrderListener(CancelButtonOrderHistoryViewHolder.OnCancelOrderListener onCancelOrderListener) {
		mOnCancelOrderListener = onCancelOrderListener;
	}

	public void setOnItemClickListener (ProductOrderHistoryViewHolder.OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnHeaderDeliveryListener (DeliveryInformationHeaderViewHolder.DeliveryHeaderListener headerListener) {
		this.onHeaderDeliveryListener = headerListener;
	}

	public void setShowPartialOrderDeliveryList(boolean showPartialOrderDeliveryList) {
		this.showPartialOrderDeliveryList = showPartialOrderDeliveryList;
	}
}
