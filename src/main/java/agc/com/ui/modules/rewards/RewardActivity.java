/*
 * Hosts a rewards screen with two top-level tabs, rewards and gifts, in mTabLayoutRewardGift, and
 * one ViewPager whose adapter is replaced when that tab changes. The rewards side pages between
 * active and past RewardFragments, with a second TabLayout. The gifts side shows a single
 * GiftFragment and hides that TabLayout. Both view models are scoped to this activity, so the
 * fragments share them. The activity starts both loads in initView and exposes reload methods for
 * the fragments. The loading flags of both view models drive one shared loading dialog.
 */
package agc.com.ui.modules.rewards;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.RewardType;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.NonSwipeableViewPager;
import agc.com.utils.AppUtils;
import agc.com.utils.FontHelper;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RewardActivity extends BaseActivity {

    /**
     * Activity-scoped. Fragments that request the same class from requireActivity() receive these
     * same instances.
     */
    private RewardViewModel viewModel;
    private GiftViewModel viewModelGift;

    @BindView(R.id.activity_reward_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.activity_reward_gift_tab_layout)
    TabLayout mTabLayoutRewardGift;

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;
    @BindView(R.id.activity_reward_action_bar)
    ActionBarBasic actionBar;
    @BindView(R.id.activity_reward_vp_rewards)
    NonSwipeableViewPager viewPager;

    /**
     * Replaced with a new list, holding new fragment instances, each time the top-level tab
     * changes.
     */
    private List<Fragment> fragmentList;
    private MainFragmentPagerAdapter fragmentPagerAdapter;

    // -------------------------------------------------------------
    // region ACTIVITY LIFECYCLE
    // -------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reward;
    }

    @Override
    protected void initView() {
        viewModel = new ViewModelProvider(this).get(RewardViewModel.class);
        viewModelGift = new ViewModelProvider(this).get(GiftViewModel.class);

        // The top padding equals the status bar height, so the action bar content sits below the
        // status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        actionBar.setTitle(getString(R.string.reward_title));
        actionBar.setBackgroundColor((GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt()));
        actionBar.setBackBtnClicked(new OnOneClickListener() {
            @Override
            public void onOneClick(View view) {
                onBackPressed();
            }
        });
        fragmentList = new ArrayList<>();
        // The page order must match the title order below: index 0 is active, index 1 is past.
        fragmentList.add(RewardFragment.getFragment(RewardType.ACTIVE_REWARD));
        fragmentList.add(RewardFragment.getFragment(RewardType.PAST_REWARD));

        fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.reward_tab_active_reward).toUpperCase());
        titles.add(getString(R.string.reward_tab_past_reward).toUpperCase());

        fragmentPagerAdapter.setPageTitles(titles);
        viewPager.setEnableSwipe(true);
        viewPager.setAdapter(fragmentPagerAdapter);
        // A limit equal to the page count (2 here) keeps every page alive while the user swipes.
        viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
        // Has to come after setAdapter, because setupWithViewPager builds the tabs from the
        // adapter's page titles.
        setupTabLayout();

        //For Custom TabLayout Reward and Gift
        setupCustomTabLayoutRewardGift(getString(R.string.reward_tab_rewards), R.mipmap.ic_my_rewards,0);
        setupCustomTabLayoutRewardGift(getString(R.string.reward_tab_gifts), R.mipmap.ic_my_girt,1);
        //--------------------------------------

        viewModel.getLiveDataLoading().observe(this, isLoading -> {
            if(isLoading){
                showLoadingDialog();
            }else{
                hideLoadingDialog();
            }
        });

        viewModelGift.getLiveDataLoading().observe(this, isLoading -> {
            if(isLoading){
                showLoadingDialog();
            }else{
                hideLoadingDialog();
            }
        });
        getRewards();
        getGiftsOfStoreForUser();
        // The listener is added after the first page setup. Adding it does not fire a selection
        // for the tab already selected, so the initial rewards pages come from the setup above.
        initTabLayoutRewardGift();
    }


    private void setupTabLayout() {
        tabLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.postInvalidate();
        // Each tab's default view is replaced with a 15 dp TextView holding the adapter's title.
        // The titles are already upper-cased, and setAllCaps(false) keeps them as given.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TextView textView = new TextView(this);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
            textView.setAllCaps(false);
            if (viewPager.getAdapter() != null) {
                textView.setText(viewPager.getAdapter().getPageTitle(i));
            }
            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            if(tabLayout.getTabAt(i) != null){
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(textView);
            }
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }

    private void initTabLayoutRewardGift(){

        // With a zero-height indicator, selection is shown only by the label colour.
        mTabLayoutRewardGift.setSelectedTabIndicatorHeight(0);
        mTabLayoutRewardGift.postInvalidate();
        mTabLayoutRewardGift.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The label's view id equals its tab position, as set in
                // setupCustomTabLayoutRewardGift, so findViewById(position) locates it.
                TextView textView = Objects.requireNonNull(tab.getCustomView()).findViewById(tab.getPosition());
                if(textView != null){
                    textView.setTextColor(Color.parseColor("#C94144"));
                }
                // Position 0 rebuilds the two reward pages with new fragments and shows the
                // sub-tabs. Any other position shows a single GiftFragment. No reload is started
                // here, because GiftFragment reads the last posted list from the shared view
                // model.
                if(tab.getPosition()==0){
                    fragmentList = new ArrayList<>();
                    fragmentList.add(RewardFragment.getFragment(RewardType.ACTIVE_REWARD));
                    fragmentList.add(RewardFragment.getFragment(RewardType.PAST_REWARD));
                    fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                    ArrayList<String> titles = new ArrayList<>();
                    titles.add(getString(R.string.reward_tab_active_reward).toUpperCase());
                    titles.add(getString(R.string.reward_tab_past_reward).toUpperCase());
                    fragmentPagerAdapter.setPageTitles(titles);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setAdapter(fragmentPagerAdapter);
                    viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
                }else{
                    fragmentList = new ArrayList<>();
                    fragmentList.add(GiftFragment.getFragment());
                    fragmentPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                    viewPager.setAdapter(fragmentPagerAdapter);
                    viewPager.setOffscreenPageLimit(fragmentPagerAdapter.getCount());
                    // The sub-tabs are hidden because the gift side has only one page.
                    tabLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab == null || tab.getCustomView() == null){
                    return;
                }
                // The label is recoloured to the unselected colour used when the tabs are first
                // built.
                TextView textView = tab.getCustomView().findViewById(tab.getPosition());
                if(textView != null){
                    textView.setTextColor(Color.parseColor("#141F2E"));
                }
                if(viewPager.getAdapter() != null){
                    // TabLayout dispatches the unselect before the select, so the old adapter is
                    // detached before the handler above sets the new one.
                    viewPager.setAdapter(null);
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    /**
     * Builds one top-level tab view: a 28 dp icon in a RelativeLayout padded by 12 dp, followed by
     * a bold label. The label's id is set to index. Index 0 starts in the selected colour and the
     * others in the unselected colour, matching the colours the listener applies.
     */
    private void setupCustomTabLayoutRewardGift(String filterDes, int filerImage, int index) {

        LinearLayout tabRoot = new LinearLayout(this);
        tabRoot.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tabRoot.setId(R.id.tab_root_layout);
        tabRoot.setOrientation(LinearLayout.HORIZONTAL);

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT));
        relativeLayout.setPadding(AppUtils.dpToPixel(12,this),AppUtils.dpToPixel(12,this),AppUtils.dpToPixel(12,this),AppUtils.dpToPixel(12,this));

        ImageCardView imageCardView = new ImageCardView(this);
        imageCardView.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPixel(28,this),AppUtils.dpToPixel(28,this)));
        imageCardView.setImageResource(filerImage);
        relativeLayout.addView(imageCardView);


        LinearLayout labelContainer = new LinearLayout(this);
        labelContainer.setOrientation(LinearLayout.VERTICAL);
        labelContainer.setPadding(AppUtils.dpToPixel(0,this),AppUtils.dpToPixel(12,this),AppUtils.dpToPixel(12,this),AppUtils.dpToPixel(12,this));


        TextView tabLabel = new TextView(this);
        tabLabel.setId(index);
        tabLabel.setTypeface(FontHelper.getInstance().getTypeface("bold"));
        tabLabel.setText(filterDes);
        tabLabel.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        if(index == 0){
            tabLabel.setTextColor(Color.parseColor("#C94144"));
        }else{
            tabLabel.setTextColor(Color.parseColor("#141F2E"));
        }

        // setTextSize(int) uses sp units, while the 15 top padding is in raw pixels.
        tabLabel.setTextSize(14);
        tabLabel.setPadding(0,15,0,0);
        labelContainer.addView(tabLabel);


        tabRoot.addView(relativeLayout);
        tabRoot.addView(labelContainer);


        TabLayout.Tab tab = mTabLayoutRewardGift.getTabAt(index);
        if(tab != null)
            tab.setCustomView(tabRoot);

    }
    // -------------------------------------------------------------
    // endregion
    // -------------------------------------------------------------

    // -------------------------------------------------------------
    // region GETTERS AND SETTERS
    // -------------------------------------------------------------
    public void getRewards() {
        // Public so that pages can ask for a reload. The shop id comes from the theme config and
        // the user id from the cached user.
        viewModel.getRewards(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
    }

    /**
     * GiftFragment calls this for retry and for swipe-to-refresh. The result reaches it through
     * viewModelGift's LiveData.
     */
    public void getGiftsOfStoreForUser() {
        viewModelGift.getGiftsOfStoreForUser(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
    }


    // -------------------------------------------------------------
    // endregion
    // -------------------------------------------------------------

}
