/*
 * Looks up the three views of DealProductDetailTheSameSegmentViewHolder by id when the holder is
 * constructed, relying on ButterKnife's required-view checks to fail when one is missing or has
 * the wrong type. unbind nulls the three fields. The target reference is cleared first, so a
 * second unbind throws IllegalStateException instead of running again.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DealProductDetailTheSameSegmentViewHolder_ViewBinding implements Unbinder {
  private DealProductDetailTheSameSegmentViewHolder target;

  public DealProductDetailTheSameSegmentViewHolder_ViewBinding(
      DealProductDetailTheSameSegmentViewHolder target, View source) {
    this.target = target;

    target.btnRedirect = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_btn_redirect, "field 'btnRedirect'", RelativeLayout.class);
    target.tvRedirect = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_tv_redirect_title, "field 'tvRedirect'", FontTextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.item_market_deal_product_the_same_segment_rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DealProductDetailTheSameSegmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRedirect = null;
    target.tvRedirect = null;
    target.rcList = null;
  }
}
