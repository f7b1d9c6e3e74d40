/*
 * Shows a cancelable dialog listing shop addresses. The caller hands over an array through
 * setShopAddresses, initView wraps it in a ShopAddressAdapter on a vertical list, and a tap on the
 * container view closes the dialog.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_address;

import agc.com.R;
import agc.com.ui.general.base.BaseDialogFragment;
import agc.com.ui.modules.tabs.home.subs.fragment_address.adapter.ShopAddressAdapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

public class ShopAddressFragment extends BaseDialogFragment {
  @BindView(R.id.fragment_shop_address_rlv_addresses)
  RecyclerView rlvShopAddresses;

  private String[] shopAddresses;

  @Override
  public int getLayoutDialog() {
    return R.layout.fragment_shop_address;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(true);
  }

  @Override
  protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    ShopAddressAdapter adapter = new ShopAddressAdapter(shopAddresses);
    rlvShopAddresses.setAdapter(adapter);
    rlvShopAddresses.setLayoutManager(linearLayoutManager);
  }

  /**
   * Call this before initView runs. The adapter keeps the array reference it was given, so a later
   * call does not change a list that is already shown.
   */
  public void setShopAddresses(String[] shopAddresses) {
    this.shopAddresses = shopAddresses;
  }

  @OnClick(R.id.fragment_shop_address_container)
  public void clickOutSite() {
    // Closes the dialog even after the host's state has been saved, a point at which a plain
    // dismiss would throw.
    dismissAllowingStateLoss();
  }
}
