/*
 * Connects the fragment's six view fields to views found by ID under the given root. unbind later
 * sets them all back to null, so the fragment no longer holds those views.
 */
package agc.com.ui.modules.tabs.product;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainTabProductServiceFragment_ViewBinding implements Unbinder {
  private MainTabProductServiceFragment target;

  public MainTabProductServiceFragment_ViewBinding(MainTabProductServiceFragment target,
      View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException if the ID is not found under source, and the
    // quoted field name goes into that message. The AsType calls below also fail when the view is
    // of another class.
    target.invisibleStatusBar = Utils.findRequiredView(source, R.id.invisible_status_bar, "field 'invisibleStatusBar'");
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.fragment_tab_product_service_action_bar, "field 'actionBar'", RelativeLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_title, "field 'barTitle'", FontTextView.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.tv_action_bar_search_view, "field 'llSearchView'", LinearLayout.class);
    target.btnScanBarcode = Utils.findRequiredViewAsType(source, R.id.btn_scan_barcode, "field 'btnScanBarcode'", ImageButton.class);
    target.btnActionBarSearch = Utils.findRequiredViewAsType(source, R.id.btn_action_bar_search, "field 'btnActionBarSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainTabProductServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail the check above.
    this.target = null;

    target.invisibleStatusBar = null;
    target.actionBar = null;
    target.barTitle = null;
    target.llSearchView = null;
    target.btnScanBarcode = null;
    target.btnActionBarSearch = null;
  }
}
