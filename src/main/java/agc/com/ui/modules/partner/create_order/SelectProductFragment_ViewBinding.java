/*
 * Wires the views of SelectProductFragment to its fields by resource id and routes clicks on the
 * "search by" label to showSortByList through a debouncing click listener. The constructor fails
 * through Utils if any required view is missing or has the wrong type. unbind nulls every bound
 * field and removes the click listener.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.R;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectProductFragment_ViewBinding implements Unbinder {
  private SelectProductFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0a1056;

  public SelectProductFragment_ViewBinding(final SelectProductFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_by, "field 'tvSearchBy' and method 'showSortByList'");
    target.tvSearchBy = Utils.castView(view, R.id.tv_search_by, "field 'tvSearchBy'", TextView.class);
    view7f0a1056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSortByList(p0);
      }
    });
    target.tvNoProductFound = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tvNoProductFound'", TextView.class);
    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.rlv_products, "field 'rlvProducts'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pb_loading_more, "field 'pbLoadingMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectProductFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchBy = null;
    target.tvNoProductFound = null;
    target.rlvProducts = null;
    target.swipeRefreshLayout = null;
    target.searchView = null;
    target.pbLoadingMore = null;

    view7f0a1056.setOnClickListener(null);
    view7f0a1056 = null;
  }
}
