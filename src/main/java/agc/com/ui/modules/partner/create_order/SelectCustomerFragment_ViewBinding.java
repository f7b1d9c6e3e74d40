/*
 * Binds the fragment's annotated views and the scan-icon click for SelectCustomerFragment. The
 * constructor looks up each required view in source and assigns it to the matching target field,
 * then routes scan-icon clicks to onScanBarcodeCustomerClicked. unbind nulls those fields and
 * detaches the listener.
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

public class SelectCustomerFragment_ViewBinding implements Unbinder {
  private SelectCustomerFragment target;

  private View ivScanBarcode;

  public SelectCustomerFragment_ViewBinding(final SelectCustomerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.tvNoProductFound = Utils.findRequiredViewAsType(source, R.id.tv_no_product, "field 'tvNoProductFound'", TextView.class);
    target.rlvProducts = Utils.findRequiredViewAsType(source, R.id.rlv_products, "field 'rlvProducts'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    target.pbLoadingMore = Utils.findRequiredViewAsType(source, R.id.pb_loading_more, "field 'pbLoadingMore'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_scan_barcode, "method 'onScanBarcodeCustomerClicked'");
    ivScanBarcode = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap launches the scanner
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanBarcodeCustomerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCustomerFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoProductFound = null;
    target.rlvProducts = null;
    target.swipeRefreshLayout = null;
    target.searchView = null;
    target.pbLoadingMore = null;

    // Removing the listener stops the view from keeping a reference to the fragment.
    ivScanBarcode.setOnClickListener(null);
    ivScanBarcode = null;
  }
}
