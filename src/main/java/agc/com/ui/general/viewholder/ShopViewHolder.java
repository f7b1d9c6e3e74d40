/*
 * Binds a market section that shows shops in a horizontal strip. The constructor attaches a
 * ShopAdapter and a horizontal LinearLayoutManager to the bound RecyclerView. bindView parses the
 * item's data list into ShopModel entries, refreshes the adapter and picks the title from the
 * item's type. The see-all click posts a SwitchFragmentEvent on the default EventBus, choosing the
 * target by the same type. mData is shared by bindView and seeAllClicked, so a click needs a prior
 * bind.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.adapter.ShopAdapter;
import agc.com.ui.modules.tabs.home.event.SwitchFragmentEvent;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.ShopModel;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_market_shop_title)
    FontTextView titleName;

    @BindView(R.id.item_market_shop_recyclerview)
    RecyclerView mRecyclerView;

    private ShopAdapter mShopAdapter;


    private BaseMarketModel mData;

    public ShopViewHolder(BaseActivity baseActivity, View itemView) {
        super(baseActivity, itemView);
        mShopAdapter = new ShopAdapter(baseActivity);
        // The inner list's size is declared not to depend on its contents, so data changes skip a
        // full relayout of the RecyclerView itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mShopAdapter);
        LinearLayoutManager firstPagerLayoutManager = new LinearLayoutManager(mBaseActivity);
        firstPagerLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        firstPagerLayoutManager.setItemPrefetchEnabled(true);
        // Lets the outer list prefetch up to ten shop cards while this nested strip is about to
        // scroll into view.
        firstPagerLayoutManager.setInitialPrefetchItemCount(10);
        mRecyclerView.setLayoutManager(firstPagerLayoutManager);
    }


    @Override
    public void bindView(IBaseItem item) {
        mData = (BaseMarketModel) item;
        // The anonymous TypeToken subclass keeps the generic type List<ShopModel>, so the parser
        // can build typed elements; the cast is unchecked.
        List<ShopModel> dataList = (List<ShopModel>) mData.getDataListParse(new TypeToken<List<ShopModel>>() {
        }.getType());
        mShopAdapter.setData(dataList);
        // The whole inner list is redrawn because a recycled holder may now show a different
        // section's shops.
        mShopAdapter.notifyDataSetChanged();

        // Every type other than SPOTLIGHT falls through to the new-openings title.
        if (mData.getType() == IMarketItem.SPOTLIGHT) {
            titleName.setText(AppUtils.getString(R.string.market_title_spotlights));
        } else {
            titleName.setText(AppUtils.getString(R.string.market_title_newopenings));
        }
    }

    @OnClick(R.id.item_market_shop_see_all)
    public void seeAllClicked() {
        // Reads the type stored by the last bindView call, so it matches the title currently
        // shown.
        if (mData.getType() == IMarketItem.SPOTLIGHT) {
            EventBus.getDefault().post(new SwitchFragmentEvent("MarketListSpotlight"));
        } else {
            EventBus.getDefault().post(new SwitchFragmentEvent("MarketListNewOpening"));
        }

    }
}
