/*
 * Shows the user's gifts as a vertical list, or an empty message, or a no-connection view. It gets
 * GiftViewModel from the host activity's ViewModelProvider, so it observes the same list that
 * RewardActivity loads. Retry and swipe-to-refresh both ask the hosting RewardActivity to reload,
 * and the result comes back through the observed LiveData. Each value posted, including null on
 * failure, stops the refresh spinner, replaces the adapter data and selects one of three
 * visibility states.
 */
package agc.com.ui.modules.rewards;

import agc.com.R;
import agc.com.shared.model.GiftModel;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.rewards.adapter.GiftAdapter;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.ui.widget.VerticalSpaceItemDecoration;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.List;

public class GiftFragment extends BaseFragment {

    /**
     * Shared with RewardActivity, because both obtain it from the same activity-scoped provider.
     */
    private GiftViewModel viewModel;
    private GiftAdapter giftAdapter;

    @BindView(R.id.fragment_reward_ll_recycler_view_container)
    LinearLayout llRecyclerViewContainer;
    @BindView(R.id.fragment_reward_widget_no_internet)
    NoInternetConnectionView noInternetWidget;
    @BindView(R.id.fragment_reward_rlv_rewards)
    RecyclerView rlvRewards;
    @BindView(R.id.fragment_reward_rl_no_order)
    RelativeLayout rlNoOrder;
    @BindView(R.id.tvNoRewards)
    TextView tvNoRewards;
    @BindView(R.id.fragment_reward_pb_loading_more)
    ProgressBar pbLoadingMore;
    @BindView(R.id.fragment_reward_rfl_refresh)
    SwipeRefreshLayout rflRefresh;

    // -------------------------------------------------------------
    // region CONSTRUCTORS AND INITIALIZATION
    // -------------------------------------------------------------

    public static GiftFragment getFragment() {
        GiftFragment fragment = new GiftFragment();
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        // Must be set before the LiveData is observed below. requireActivity() throws if the
        // fragment is not attached.
        viewModel = new ViewModelProvider(requireActivity()).get(GiftViewModel.class);
        initRecyclerView();
        initRetryListenerForNoConnection();
        initSwipeDownToRefresh();
        // Registered after the adapter exists because loadGifts uses it. If a list was already
        // posted, for example when the gift tab is reselected and a new fragment is built,
        // LiveData hands that value over at once, so no new request is needed.
        viewModel.getLiveDataGifts().observe(this, this::loadGifts);
    }

    /**
     * The state is picked in order. A null list with a context and no network shows the network
     * error. A null or empty list otherwise shows the empty case. Anything else shows the list.
     * For example, null while the network is available, or null with no context, gives the empty
     * case.
     */
    private void loadGifts(List<GiftModel> giftModelList) {
        rflRefresh.setRefreshing(false);
        // The adapter receives the list before the branch below, even when it is null.
        giftAdapter.setGifts(giftModelList);
        giftAdapter.notifyDataSetChanged();
        if (giftModelList == null && getContext() != null && !AppUtils.isNetworkAvailable(getContext()))
            showErrorNetwork();
        else if (giftModelList == null || giftModelList.size() == 0)
            showEmptyCase();
        else
            showRewardsRecyclerView();
        rflRefresh.setRefreshing(false);

    }


    private void initRetryListenerForNoConnection() {
        noInternetWidget.setListener(this::getGiftsOfStoreForUser);
    }

    private void initSwipeDownToRefresh() {
        rflRefresh.setOnRefreshListener(this::getGiftsOfStoreForUser);
    }

    /**
     * Reloading goes through the activity because it supplies the shop and user ids. When the host
     * is some other activity, nothing is requested.
     */
    private void getGiftsOfStoreForUser() {
        if (getActivity() instanceof RewardActivity) {
            ((RewardActivity) getActivity()).getGiftsOfStoreForUser();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rlvRewards.setLayoutManager(layoutManager);
        giftAdapter = new GiftAdapter();
        rlvRewards.setAdapter(giftAdapter);
        // The 6 dp spacing is converted to pixels for the current screen density.
        rlvRewards.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(6, getContext()), true));
    }

    private void showRewardsRecyclerView() {
        rflRefresh.setVisibility(View.VISIBLE);
        llRecyclerViewContainer.setVisibility(View.VISIBLE);
        rlNoOrder.setVisibility(View.GONE);
        noInternetWidget.setVisibility(View.GONE);
    }

    /**
     * The refresh layout stays visible so the user can pull to reload from the empty state.
     */
    private void showEmptyCase() {
        rflRefresh.setVisibility(View.VISIBLE);
        llRecyclerViewContainer.setVisibility(View.GONE);
        rlNoOrder.setVisibility(View.VISIBLE);
        noInternetWidget.setVisibility(View.GONE);
        tvNoRewards.setText(getString(R.string.reward_no_gift));
    }

    /**
     * The refresh layout is hidden, so the only way to reload from here is the no-internet
     * widget's retry listener.
     */
    private void showErrorNetwork() {
        rflRefresh.setVisibility(View.GONE);
        llRecyclerViewContainer.setVisibility(View.GONE);
        rlNoOrder.setVisibility(View.GONE);
        noInternetWidget.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_reward;
    }

    // -------------------------------------------------------------
    // endregion
    // -------------------------------------------------------------

    // -------------------------------------------------------------
    // region INHERITED
    // -------------------------------------------------------------
    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    // -------------------------------------------------------------
    // endregion
    // -------------------------------------------------------------
}
