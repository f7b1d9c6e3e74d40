/*
 * Shows a horizontal strip of live streams on the home screen. The constructor builds a horizontal
 * RecyclerView backed by a ListLiveStreamAdapter and makes this holder the adapter's selection
 * listener. It also subscribes the holder to the default EventBus while its row is attached.
 * bindView passes the bound list to the adapter. A tapped stream is posted as an
 * OpenLiveStreamEvent, and a LiveEndEvent updates that stream's end time in the adapter. Both
 * see-all controls open ListLiveStreamActivity.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.live.event.LiveEndEvent;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.live.list_live_stream.ListLiveStreamActivity;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.tabs.home.adapter.ListLiveStreamAdapter;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.GSHomeFeaturedCategory;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

class ListLiveStreamHomeViewHolder extends BaseViewMultipleHolder implements ListLiveStreamAdapter.ItemSelectedListener {
    private ListLiveStreamAdapter mAdapter;
    private GSHomeFeaturedCategory mData;
    private boolean isSubCategory;
    private int currentType;
    @BindView(R.id.item_list_live_stream_list_view)
    RecyclerView recyclerView;
    @BindView(R.id.item_list_live_stream_hot_deals)
    FontTextView fontTextView;

    public ListLiveStreamHomeViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected itemSelected) {
        super(context, itemView, itemSelected);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A fixed size tells RecyclerView that adapter content changes do not alter the strip's
        // own size, so it can skip relayout of its parent.
        recyclerView.setHasFixedSize(true);
        mAdapter = new ListLiveStreamAdapter(context);
        mAdapter.setListener(this);
        recyclerView.setAdapter(mAdapter);
        fontTextView.setText(R.string.title_live_now);
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        // It is dropped while the row is detached from the window and restored when it returns.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if(!EventBus.getDefault().isRegistered(ListLiveStreamHomeViewHolder.this))
                    EventBus.getDefault().register(ListLiveStreamHomeViewHolder.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(ListLiveStreamHomeViewHolder.this);
            }
        });
    }

    @Override
    public void bindView(IBaseItem item) {
        // The list reaches the adapter only if it is non-empty and its first element is a
        // LiveStreamInfoModel; otherwise the adapter keeps its previous data, even when the new
        // list is empty.
        if (item != null && item instanceof BaseMarketModel) {
            BaseMarketModel model = (BaseMarketModel)item;
            if(model.getSingleData() != null) {
                List data = (List)model.getSingleData();
                if(data.size() > 0 && data.get(0) instanceof LiveStreamInfoModel) {
                    mAdapter.setData(data);
                }
            }
        }
    }

    @OnClick({R.id.item_list_live_stream_see_all, R.id.item_list_live_stream_see_all_2})
    public void seeAllClicked() {
        mBaseActivity.openOtherActivityWithAnimation(getContext(), ListLiveStreamActivity.class);
    }

    @Override
    public void onSelected(LiveStreamInfoModel itemSelected) {
        // The numeric id is sent as text; for example, id 42 becomes "42".
        EventBus.getDefault().post(new OpenLiveStreamEvent(String.valueOf(itemSelected.getId())));
    }

    /**
     * MAIN mode makes EventBus call this on the UI thread, so the adapter can be changed here even
     * when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLiveEndStatus(LiveEndEvent event) {
        // A null event is ignored; otherwise the adapter looks up the live id and stores its end
        // time.
        if(event != null && mAdapter != null) {
            mAdapter.updateLiveEndTime(event.getLiveId(), event.getEndTime());
        }
    }
}
