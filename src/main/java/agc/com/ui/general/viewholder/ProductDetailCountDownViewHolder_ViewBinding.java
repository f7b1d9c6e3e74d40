/*
 * Connects the countdown row holder to its layout: the constructor finds each view by id in the
 * given root view, checks its type, and stores it in the holder's matching field. unbind clears
 * those fields and drops the holder reference, so views are no longer reached through this object;
 * it can be called only once.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ProductDetailCountDownViewHolder_ViewBinding implements Unbinder {
    private ProductDetailCountDownViewHolder target;

    public ProductDetailCountDownViewHolder_ViewBinding(ProductDetailCountDownViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type; the quoted text names the field in that error.
        target.ivHourGlass = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_hour_glass, "field 'ivHourGlass'", ImageView.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_countdown, "field 'countdownView'", CountdownView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_days, "field 'tvDays'", FontTextView.class);
        target.tvVouchers = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_vouchers, "field 'tvVouchers'", FontTextView.class);
        target.tvSold = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_sold, "field 'tvSold'", FontTextView.class);
        target.mViewSold = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_sold_view, "field 'mViewSold'", RelativeLayout.class);
        target.mDot = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_count_down_dot, "field 'mDot'", ImageView.class);
    }

    @Override
    public void unbind() {
        ProductDetailCountDownViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the holder's view fields are null, so any later bind on this holder
        // would fail on them.
        target.ivHourGlass = null;
        target.countdownView = null;
        target.tvDays = null;
        target.tvVouchers = null;
        target.tvSold = null;
        target.mViewSold = null;
        target.mDot = null;
    }
}
