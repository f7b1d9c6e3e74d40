/*
 * Binds a market row to a banner carousel: the item is cast to BaseMarketModel, its data list is
 * parsed as GSBannerModel entries, and that list is handed to the bound BannerView.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSBannerModel;
import agc.com.ui.modules.tabs.home.widget.banner.BannerView;

import android.view.View;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BannerViewHolder extends BaseViewMultipleHolder {

  @BindView(R.id.fragment_market_banner_view)
  BannerView bannerView;

  public BannerViewHolder(BaseActivity context, View itemView) {
    super(context, itemView);
  }

  @Override
  public void bindView(IBaseItem item) {
    BaseMarketModel baseMarketModel = (BaseMarketModel) item;
    // The anonymous TypeToken subclass keeps the generic element type at runtime, which List.class
    // alone could not carry into the parse.
    showBanner(baseMarketModel.getDataListParse(new TypeToken<List<GSBannerModel>>() {
    }.getType()));
  }

  private void showBanner(List<GSBannerModel> lstData) {
    bannerView.setData(lstData);
  }

}
