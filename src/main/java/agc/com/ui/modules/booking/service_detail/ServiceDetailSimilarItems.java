/*
 * A custom RelativeLayout that shows a horizontal list of similar services and hides itself when
 * there are none. Construction inflates the layout, binds rcList with ButterKnife and keeps the
 * hosting activity. bindView must therefore come after construction, and it installs the adapter,
 * the layout and the item click handling. Tapping an item opens ServiceDetailActivity for that
 * item's id, using the activity's transition animation.
 */
package agc.com.ui.modules.booking.service_detail;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.booking.service_detail.adapter.ServiceDetailSimilarServiceAdapter;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.content.Intent;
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

public class ServiceDetailSimilarItems extends RelativeLayout {
    private ServiceDetailSimilarServiceAdapter adapter;
    private BaseActivity activity;
    private List<GSProductModel> items = new ArrayList<>();

    @BindView(R.id.service_detail_content_similar_rlv_similar_services)
    RecyclerView rcList;

    public ServiceDetailSimilarItems(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ServiceDetailSimilarItems(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // The layout is inflated with this as parent so its root gets RelativeLayout params, but
        // it is not attached until addView; ButterKnife binds fields from the inflated view before
        // it joins the hierarchy.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.service_detail_content_similar_services, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        // The cast throws ClassCastException unless the view is hosted by a BaseActivity; bindView
        // relies on it for the layout manager and for navigation.
        activity = (BaseActivity) context;
    }

    public void bindView(List<GSProductModel> items) {
        adapter = new ServiceDetailSimilarServiceAdapter();
        adapter.setServices(items);
        adapter.setServiceListener(model -> {
            Intent intent = new Intent(activity, ServiceDetailActivity.class);
            // The clicked item's id is passed to the next screen under the "Detail_ItemId" extra
            // key.
            intent.putExtra("Detail_ItemId", model.getId());
            activity.openOtherActivityWithAnimation(intent);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        rcList.setLayoutManager(linearLayoutManager);
        rcList.setAdapter(adapter);
        rcList.setHasFixedSize(true);
        rcList.setNestedScrollingEnabled(true);
        // Items are spaced 12 dp apart, converted to pixels for this screen's density.
        rcList.addItemDecoration(new HorizontalDividerItemDecoration(AppUtils.dpToPixel(12, getContext()), 0));

        // A null or empty list collapses the whole section with GONE so it takes no space; any
        // other list makes it visible again.
        if(items == null || items.size() < 1) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }
}
