/*
 * Fills the header's four bound fields, the logo and the search, phone and Facebook buttons, from
 * the inflated header view. unbind nulls all four again so the header no longer references those
 * views.
 */
package agc.com.theme.home.header.jewelry;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JewelryHomeThemeHeaderView_ViewBinding implements Unbinder {
  private JewelryHomeThemeHeaderView target;

  public JewelryHomeThemeHeaderView_ViewBinding(JewelryHomeThemeHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the found view is not of the requested class, so
    // the header layout must contain all four views.
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.them_jewelry_header_iv_shop_log, "field 'ivShopLogo'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.them_jewelry_header_btn_search, "field 'btnSearch'", FontTextView.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.them_jewelry_header_btn_phone, "field 'btnPhone'", ImageView.class);
    target.btnFacebook = Utils.findRequiredViewAsType(source, R.id.them_jewelry_header_btn_facebook, "field 'btnFacebook'", ImageView.class);
  }

  @Override
  public void unbind() {
    JewelryHomeThemeHeaderView target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopLogo = null;
    target.btnSearch = null;
    target.btnPhone = null;
    target.btnFacebook = null;
  }
}
