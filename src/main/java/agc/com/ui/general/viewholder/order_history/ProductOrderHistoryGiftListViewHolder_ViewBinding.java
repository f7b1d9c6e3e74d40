/*
 * Connects and disconnects the view field of ProductOrderHistoryGiftListViewHolder. The
 * constructor looks up rv_gifts in the given view and throws if it is missing or is not a
 * RecyclerView. unbind clears both that field and the target, and a second call throws because the
 * target is already null.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductOrderHistoryGiftListViewHolder_ViewBinding implements Unbinder {
  private ProductOrderHistoryGiftListViewHolder target;

  public ProductOrderHistoryGiftListViewHolder_ViewBinding(ProductOrderHistoryGiftListViewHolder target, View source) {
    this.target = target;

    target.rvGifts = Utils.findRequiredViewAsType(source,
            R.id.rv_gifts, "field 'rvGifts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductOrderHistoryGiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGifts = null;
  }
}
