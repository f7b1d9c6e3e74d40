/*
 * Renders a market section as a titled, horizontally scrolling row of product cards. bindView
 * casts the item to BaseMarketModel and sets the title when a resource is given. It then rebuilds
 * the item list with an optional banner entry first, followed by the data list, and gives it to a
 * new DealProductAdapter whose card size is derived from the screen width.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

public class DealProductDetailTheSameSegmentViewHolder extends BaseViewMultipleHolder {

  @BindView(R.id.item_market_deal_product_the_same_segment_btn_redirect)
  RelativeLayout btnRedirect;
  @BindView(R.id.item_market_deal_product_the_same_segment_tv_redirect_title)
  FontTextView tvRedirect;
  @BindView(R.id.item_market_deal_product_the_same_segment_rc_list)
  RecyclerView rcList;

  /**
   * The same activity the base class stores, kept under this name for the size and layout calls.
   */
  private BaseActivity activity;

  private DealProductAdapter dealProductItemAdapter;
  private List<GSProductModel> items = new ArrayList<>();

  public DealProductDetailTheSameSegmentViewHolder(BaseActivity context, View itemView) {
    super(context, itemView);
    activity = context;
  }

  @Override
  public void bindView(IBaseItem item) {
    BaseMarketModel baseMarketModel = (BaseMarketModel) item;
    if (baseMarketModel.getTitleRes() != null) {
      tvRedirect.setText(baseMarketModel.getTitleRes());
    }
    // The list is cleared on every bind, so earlier items do not remain on rebind.
    items.clear();
    // The banner is wrapped in an otherwise empty GSProductModel at index 0, ahead of the
    // products.
    if (baseMarketModel.getBanner() != null) {
      GSProductModel gsProductModel = new GSProductModel();
      gsProductModel.setBanner(baseMarketModel.getBanner());
      items.add(gsProductModel);
    }
    if (baseMarketModel.getDataList() != null) {
      items.addAll(baseMarketModel.getDataList());
    }

    // A new adapter is built on every bind and replaces the previous one on rcList.
    dealProductItemAdapter = new DealProductAdapter();
    dealProductItemAdapter.setData(items);
    int deltaScreen = AppUtils.dpToPixel(24, activity);
    // Half the screen less 24 dp; for example, a 1080 px screen at density 3 gives (1080 − 72) / 2
    // = 504 px.
    int width = (AppUtils.getScreenWidth(activity) - deltaScreen) / 2;
    // Keeps a 174:259 width-to-height ratio with integer division: 504 × 259 / 174 = 750 px.
    int height = width * 259 / 174;
    dealProductItemAdapter.setItemSize(width, height);
    rcList.setLayoutManager(
        new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    rcList.setAdapter(dealProductItemAdapter);
    rcList.setHasFixedSize(true);
    int spacing = AppUtils.dpToPixel(8, activity);
    int end = AppUtils.dpToPixel(8, activity);
    // Adds the decoration only once, so spacing stays the same as the holder is recycled.
    if (rcList.getItemDecorationCount() == 0) {
      rcList.addItemDecoration(new HorizontalDividerItemDecoration(spacing, end));
    }
    dealProductItemAdapter.notifyDataSetChanged();
  }

}
