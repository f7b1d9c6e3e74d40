/*
 * Shows a vertical, paged list of live streams with a back button, a fixed title and
 * pull-to-refresh. initView builds a presenter around a new interactor, attaches this activity as
 * its view, asks for page 0 and then sets up the list. The view callbacks below append each
 * delivered page to the adapter and drive the refresh spinner. Scrolling near the end requests the
 * next page, while pull-to-refresh resets paging, drops the shown items and reloads page 0.
 * Picking an item posts an event with its id, and a main-thread subscriber updates an item's end
 * time when a live-end event arrives.
 */
package agc.com.ui.modules.live.list_live_stream;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.live.event.LiveEndEvent;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.live.model.LiveStreamInfoModel;
import agc.com.ui.modules.old_mvp.ModulesBaseMVPView;
import agc.com.ui.modules.tabs.home.adapter.ListLiveStreamAdapter;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.EndlessRecyclerOnScrollListener;
import agc.com.utils.AppUtils;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ListLiveStreamActivity
        extends BaseActivity
        implements ModulesBaseMVPView, ListLiveStreamAdapter.ItemSelectedListener {

    @BindView(R.id.activity_list_live_stream_action_bar)
    ActionBarBasic mActionBar;
    @BindView(R.id.activity_list_live_stream_list)
    RecyclerView recyclerView;
    @BindView(R.id.activity_list_live_stream_list_layout_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private ListLiveStreamAdapter mAdapter;
    private ListLiveStreamPresenterImp mPresenter;

    /**
     * Sends the action bar's back button through the same handling as the system back key.
     */
    private View.OnClickListener onBackClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_list_live_stream;
    }

    @Override
    protected void initView() {

        //config Action bar
        mActionBar.setBackBtnClicked(onBackClicked);
        mActionBar.setTitle(AppUtils.getString(R.string.title_live_now));

        mPresenter = new ListLiveStreamPresenterImp(new ListLiveStreamInteractorImp());
        mPresenter.attachView(this);

        // Page numbering starts at 0; this first request is made before the list exists, and later
        // pages come only from the scroll listener.
        mPresenter.loadMainData(0);

        initRecyclerView();
    }

    private void initRecyclerView() {
        this.mAdapter = new ListLiveStreamAdapter(this);
        mAdapter.setOrientation(ListLiveStreamAdapter.Orientation.VERTICAL);
        mAdapter.setListener(this);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        final EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Forwards the page index computed by the scroll listener to the presenter
                // unchanged.
                mPresenter.loadMainData(current_page);
            }
        };
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        // Tells RecyclerView that adapter content changes never change its own size, so it can
        // skip extra layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset, clear and reload go together: without resetting, the listener would keep
                // counting from the old page and request pages past the ones now shown.
                endlessRecyclerOnScrollListener.resetState();
                mAdapter.clearData();
                mPresenter.loadMainData(0);
            }
        });
    }

    /**
     * Disconnection gets no UI reaction here.
     */
    @Override
    public void onShowDisconnection() {

    }

    @Override
    public void onLoadMainContentResponse(Object obj) {
        // Unchecked cast of the presenter's payload; each page is appended, so pages pile up until
        // a refresh clears them.
        List<LiveStreamInfoModel> mList = (List<LiveStreamInfoModel>) obj;
        mAdapter.addData(mList);
    }

    @Override
    public void onLoadMainContentError() {

    }

    @Override
    public void onShowLoadingProgress() {
        // Loading is shown with the swipe-refresh spinner rather than a separate progress view.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onHideLoadingProgress() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onHideDisconnection() {

    }

    @Override
    public void onSelected(LiveStreamInfoModel itemSelected) {
        // String.valueOf on a boxed Long: an id of 42 becomes "42", and a null id becomes the text
        // "null" instead of throwing.
        EventBus.getDefault().post(new OpenLiveStreamEvent(String.valueOf(itemSelected.getId())));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLiveEndStatus(LiveEndEvent event) {
        // Events can arrive before initView has built the adapter, so both the event and the
        // adapter are checked first.
        if (event != null && mAdapter != null) {
            mAdapter.updateLiveEndTime(event.getLiveId(), event.getEndTime());
        }
    }
}
