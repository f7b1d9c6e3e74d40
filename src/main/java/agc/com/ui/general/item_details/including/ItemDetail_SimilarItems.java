/*
 * Displays a horizontal carousel of similar products, optionally led by a banner, and hides itself
 * when there is nothing to show. bindView turns a BaseMarketModel into entries of the items list
 * and configures one reused DealProductAdapter for the similar-item view type. It sizes each item
 * from the screen width and attaches a horizontal layout manager. The same items list is handed to
 * the adapter, emptied by clearCurrentData and returned by getData.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.modules.tabs.home.adapter.DealProductAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail_SimilarItems extends RelativeLayout {
    @BindView(R.id.item_market_deal_product_the_same_segment_tv_redirect_title)
    FontTextView tvRedirect;
    @BindView(R.id.item_market_deal_product_the_same_segment_btn_redirect)
    RelativeLayout btnRedirect;
    @BindView(R.id.item_market_deal_product_the_same_segment_rc_list)
    RecyclerView rcList;

    /**
     * Taken from the construction context; a context that is not a BaseActivity makes the
     * constructor throw ClassCastException.
     */
    private BaseActivity activity;
    private DealProductAdapter dealProductItemAdapter;
    /**
     * Never reassigned, so a reference returned by getData stays the list this view fills and
     * clears.
     */
    private List<GSProductModel> items = new ArrayList<>();

    public ItemDetail_SimilarItems(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ItemDetail_SimilarItems(Context context,
                                   AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context,
                          AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_market_deal_product_the_same_segment, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        activity = (BaseActivity) context;
    }

    /**
     * Refreshes the adapter only if bindView has already created one; before the first bindView
     * there is nothing to refresh.
     */
    public void clearCurrentData() {
        items.clear();
        if (dealProductItemAdapter != null)
            dealProductItemAdapter.notifyDataSetChanged();
    }

    public void bindView(IBaseItem item) {
        // The item must be a BaseMarketModel; any other IBaseItem makes this cast throw.
        BaseMarketModel model = (BaseMarketModel) item;
        // A banner becomes the first entry: a new GSProductModel that carries only the banner,
        // added after the list is emptied.
        if (model.getBanner() != null) {
            GSProductModel bannerItem = new GSProductModel();
            bannerItem.setBanner(model.getBanner());
            items.clear();
            items.add(bannerItem);
        }
        if (model.getDataList() != null)
            items.addAll(model.getDataList());

        // Created on the first call and reused afterward, so each later call hands the same
        // adapter the current list.
        if (dealProductItemAdapter == null) {
            dealProductItemAdapter = new DealProductAdapter();
        }
        dealProductItemAdapter.setData(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        dealProductItemAdapter.setViewType(DealProductAdapter.VIEW_TYPE_SIMILAR_ITEM);
        int maxHeight = 0;
        // Each item is half the screen width minus 24 dp. For example, on a 1080 px screen where
        // 24 dp is 72 px, the width is 540 - 72 = 468 px. The height passed is 0.
        int width = (AppUtils.getScreenWidth(getContext()) / 2) - AppUtils.dpToPixel(24.0F, getContext());
        dealProductItemAdapter.setItemSize(width, maxHeight);
        // Only add the spacing once, bindView may run again on the same list
        if (rcList.getItemDecorationCount() == 0) {
            rcList.addItemDecoration(new HorizontalDividerItemDecoration(AppUtils.dpToPixel(16.0F, getContext()), AppUtils.dpToPixel(16.0F, getContext())));
        }
        // A new horizontal layout manager is set on every call and replaces the previous one.
        rcList.setLayoutManager(layoutManager);
        rcList.setAdapter(dealProductItemAdapter);
        rcList.setHasFixedSize(true);
        rcList.setNestedScrollingEnabled(true);
        // An empty list hides the whole section; any entry, even the banner alone, shows it.
        if (items == null || items.size() < 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    public List<GSProductModel> getData() {
        return items;
    }
}
