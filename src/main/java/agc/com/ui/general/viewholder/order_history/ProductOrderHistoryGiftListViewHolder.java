/*
 * Shows the gift list of an order-history entry in a nested RecyclerView. The constructor binds
 * rvGifts through ButterKnife. fillData lets the base class handle the model first, then ignores
 * anything that is not a GiftListHistoryModel. Otherwise it creates an OrderHistoryGiftAdapter on
 * the first bind and afterwards passes each new gift list to that same adapter through updateList,
 * so a recycled holder keeps a single adapter.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;
import agc.com.ui.modules.tabs.home.adapter.OrderHistoryGiftAdapter;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.GiftListHistoryModel;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Viewholder to display product gift list in order history
 */
public class ProductOrderHistoryGiftListViewHolder extends BaseOrderHistoryViewHolder {

  @BindView(R.id.rv_gifts)
  RecyclerView rvGifts;

  public ProductOrderHistoryGiftListViewHolder(Context context, View itemView) {
    super(context, itemView);
    ButterKnife.bind(this, itemView);

  }

  @Override
  public void fillData(BaseOrderHistoryModel data) {
    super.fillData(data);
    if (!(data instanceof GiftListHistoryModel)) {
      return;
    }

    mData = data;
    if (rvGifts.getAdapter() == null) {
      OrderHistoryGiftAdapter adapter = new OrderHistoryGiftAdapter(((GiftListHistoryModel) mData).getListGift());
      rvGifts.setAdapter(adapter);
    } else {
      ((OrderHistoryGiftAdapter) rvGifts.getAdapter()).updateList(((GiftListHistoryModel) mData).getListGift());
    }

  }

}
