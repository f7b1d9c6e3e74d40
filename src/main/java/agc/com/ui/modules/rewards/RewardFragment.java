/*
 * Lists either active or past rewards, chosen by rewardType, which must be set before initView
 * runs. Each fragment shares one RewardViewModel scoped to the host activity, so a single fetch
 * feeds both lists. Each fragment observes only the LiveData that matches its type. Every emission
 * refreshes the adapter and switches the screen to the list, the empty message or the no-network
 * widget. Swipe-to-refresh and the retry button both ask the host RewardActivity to fetch again.
 */
package agc.com.ui.modules.rewards;

import agc.com.R;
import agc.com.shared.model.RewardModel;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.enums.RewardType;
import agc.com.ui.modules.rewards.adapter.RewardAdapter;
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
import java.util.Objects;

public class RewardFragment extends BaseFragment {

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

    /**
     * Created in initRecyclerView with the current rewardType, so later type changes do not reach
     * an existing adapter.
     */
    private RewardAdapter rewardAdapter;
    /**
     * Fragments built without getFragment or setRewardType show active rewards.
     */
    private RewardType rewardType = RewardType.ACTIVE_REWARD;
    private RewardViewModel viewModel;

    public RewardFragment() {

    }

    /**
     * The type is set on the field directly. initView uses it to choose both the observed LiveData
     * and the adapter type.
     */
    public static RewardFragment getFragment(RewardType rewardType) {
        RewardFragment rewardFragment = new RewardFragment();
        rewardFragment.rewardType = rewardType;
        return rewardFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_reward;
    }

    @Override
    protected void initView(View view) {
        // Scoping to the activity returns the same ViewModel instance to every RewardFragment in
        // it. requireNonNull throws if the fragment has no activity.
        viewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(RewardViewModel.class);
        initRecyclerView();
        initRetryListenerForNoConnection();
        initSwipeDownToRefresh();
        if (rewardType == RewardType.ACTIVE_REWARD) {
            // With this fragment as lifecycle owner, updates arrive only while it is active. On
            // resubscribing, the latest posted list is delivered again.
            viewModel.getLiveDataActiveRewards().observe(this, this::loadRewards);
        } else {
            viewModel.getLiveDataPastRewards().observe(this, this::loadRewards);
        }
    }

    private void loadRewards(List<RewardModel> rewards) {
        // The adapter receives the list even when it is null.
        rewardAdapter.setRewards(rewards);
        rewardAdapter.notifyDataSetChanged();

        // The view model posts null on any failure. A null list with no network shows the error
        // widget. A null list while online, or an empty list, shows the empty message. For
        // example, an unsuccessful response while online gives the empty case, not the network
        // error.
        if (rewards == null && getContext() != null && !AppUtils.isNetworkAvailable(getContext())) {
            showErrorNetwork();
        } else {
            if (rewards == null || rewards.size() == 0) {
                showEmptyCase();
            } else {
                showRewardsRecyclerView();
            }
        }

        // The refresh spinner is stopped after every result, whichever layout was chosen.
        rflRefresh.setRefreshing(false);
    }

    // set up recyclerview and its adapter
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlvRewards.setLayoutManager(layoutManager);
        rewardAdapter = new RewardAdapter(rewardType);
        rlvRewards.setAdapter(rewardAdapter);
        // Converts 6dp to pixels for the spacing between rows.
        rlvRewards.addItemDecoration(new VerticalSpaceItemDecoration(AppUtils.dpToPixel(6f, getContext()), true));
    }

    // set listener for reconnect btn when no-network connection.
    private void initRetryListenerForNoConnection() {
        noInternetWidget.setListener(this::getRewards);
    }

    // set listener for swipe down to refresh.
    private void initSwipeDownToRefresh() {
        rflRefresh.setOnRefreshListener(this::getRewards);
    }

    // ask the host activity to reload rewards
    private void getRewards() {
        // When the host is not a RewardActivity, refresh and retry do nothing.
        if (getActivity() instanceof RewardActivity) {
            ((RewardActivity)getActivity()).getRewards();
        }
    }

    public void setRewardType(RewardType rewardType) {
        // This only has an effect if it is called before initView, which reads the type once.
        this.rewardType = rewardType;
    }

    // show list of rewards if found.
    private void showRewardsRecyclerView() {
        rflRefresh.setVisibility(View.VISIBLE);
        llRecyclerViewContainer.setVisibility(View.VISIBLE);
        rlNoOrder.setVisibility(View.GONE);
        noInternetWidget.setVisibility(View.GONE);
    }

    // show layout when no reward is found.
    private void showEmptyCase() {
        rflRefresh.setVisibility(View.VISIBLE);
        llRecyclerViewContainer.setVisibility(View.GONE);
        rlNoOrder.setVisibility(View.VISIBLE);
        noInternetWidget.setVisibility(View.GONE);

        // Picks the empty-message text that matches this fragment's type.
        if (rewardType == RewardType.ACTIVE_REWARD) {
            tvNoRewards.setText(getString(R.string.reward_no_active_reward));
        } else {
            tvNoRewards.setText(getString(R.string.reward_no_past_reward));
        }
    }

    // show layout when have connection error.
    private void showErrorNetwork() {
        // The refresh layout is hidden too, so only the retry widget can start a new fetch.
        rflRefresh.setVisibility(View.GONE);
        llRecyclerViewContainer.setVisibility(View.GONE);
        rlNoOrder.setVisibility(View.GONE);
        noInternetWidget.setVisibility(View.VISIBLE);
    }

    /*
     * Handle back pressed event
     */
    @Override
    public boolean onFragmentBackPress() {
        return false;
    }
}
