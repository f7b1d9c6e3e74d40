/*
 * Shows the user's current membership level in a header and, below it, one tab and page per
 * membership tier, each page showing that tier's description. initView reads the level and the
 * tier list from the launching intent, fills the header, then calls setupMembershipInformation.
 * That method builds one MembershipInformationFragment per tier, gives them to a
 * MainFragmentPagerAdapter on the ViewPager, and links the TabLayout to it. setupCustomTabLayout
 * must run after setupWithViewPager, because the tabs it restyles are only created by that call.
 * The tier list, the titles and the fragments share the same index, so tab i, page i and tier i
 * always match.
 */
package agc.com.ui.modules.tabs.me.membership_information;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MainFragmentPagerAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.messenger.model.MembershipInformation;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.FontHelper;
import agc.com.utils.StringUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MembershipInformationActivity extends BaseActivity {

    @BindView(R.id.rlActionBar)
    RelativeLayout rlActionBar;

    @BindView(R.id.action_bar_membership_information)
    ActionBarBasic mActionBar;

    @BindView(R.id.activity_membership_information_iv_membership_icon)
    ImageCardView ivMembershipIcon;

    @BindView(R.id.activity_membership_information_tv_membership_level)
    TextView tvMembershipLevel;

    @BindView(R.id.activity_membership_information_tv_membership_description)
    TextView tvMembershipDescription;

    @BindView(R.id.activity_membership_information_vp_membership_information)
    ViewPager vpMembershipInformation;

    @BindView(R.id.activity_membership_information_tl_membership_information)
    TabLayout tlMembershipInformation;

    /**
     * Tiers read from the "MembershipList" extra; stays null when the extra is absent, which
     * setupMembershipInformation treats like an empty list.
     */
    private ArrayList<MembershipInformation> membershipInformationList;
    /**
     * The user's current tier from the "MembershipLevel" extra; null, or a tier with an empty
     * name, means the user has no level yet.
     */
    private MembershipInformation membershipLevel;

    private List<Fragment> fragmentList;
    private List<String> pageTitles;
    private MainFragmentPagerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceStated) {
        super.onCreate(savedInstanceStated);
    }

    //--------------------------------------------------------------------------------
    // Base Member Methods
    //--------------------------------------------------------------------------------

    @Override
    protected int getContentViewId() {
        return R.layout.activity_membership_information;
    }

    @Override
    protected void initView() {

        initActionBar();

        // Both extras are read here and not in onCreate; each is null when the intent does not
        // carry it, and both cases are handled below.
        membershipInformationList = getIntent().getParcelableArrayListExtra("MembershipList");

        membershipLevel = getIntent().getParcelableExtra("MembershipLevel");

        // Header has two states: with no level, the icon is hidden and a "conditions not met" text
        // is shown; otherwise the tier image and a formatted level string are shown.
        if (membershipLevel == null || StringUtils.isEmpty(membershipLevel.getName())) {
            ivMembershipIcon.setVisibility(View.GONE);
            tvMembershipLevel.setText(getResources().getString(R.string.membership_information_not_meet_conditions));
            tvMembershipDescription.setText(getResources().getString(R.string.membershio_information_suggession_message));
        } else {
            ivMembershipIcon.setVisibility(View.VISIBLE);
            ivMembershipIcon.loadImage(membershipLevel.getImage());
            tvMembershipLevel.setText(getResources().getString(R.string.membership_information_user_level, membershipLevel.getName()));
            tvMembershipDescription.setText(getResources().getString(R.string.membershio_information_suggession_message));
        }

        setupMembershipInformation();

    }

    //--------------------------------------------------------------------------------
    // Custom Methods
    //--------------------------------------------------------------------------------

    private void initActionBar() {
        // Top padding equal to the status bar height keeps the action bar content clear of the
        // status bar; both bars get the theme's primary color.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        mActionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        mActionBar.setTitle(AppUtils.getString(R.string.fragment_tab_account_label_membership_information));
        mActionBar.setBackBtnClicked(view -> onBackPressed());
    }

    private void setupMembershipInformation() {

        // With no tiers, no adapter, tabs or custom views are set up, so the pager and tab strip
        // stay empty.
        if (membershipInformationList == null || membershipInformationList.size() == 0) {
            return;
        }

        pageTitles = new ArrayList<>();
        fragmentList = new ArrayList<>();
        int defaultTabPosition = 0;

        // More than three tiers switch the strip to scrolling, e.g. four tiers scroll while three
        // share the full width.
        if (membershipInformationList.size() > 3){
            tlMembershipInformation.setTabMode(TabLayout.MODE_SCROLLABLE);
        }else {
            tlMembershipInformation.setTabMode(TabLayout.MODE_FIXED);
            tlMembershipInformation.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        for (int i = 0; i< membershipInformationList.size(); i++) {

            // Open on the tab of the user's current membership level
            if (membershipLevel != null && (membershipInformationList.get(i).getId() == membershipLevel.getId())) {
                // If membershipLevel is null or no tier id matches, the pager opens on tab 0; if
                // several tiers share the id, the last one wins.
                defaultTabPosition = i;
            }

            // Titles are added in tier order; the adapter serves them back through getPageTitle,
            // which setupCustomTabLayout reads for each tab's label.
            pageTitles.add(membershipInformationList.get(i).getName());

            MembershipInformationFragment fragment = new MembershipInformationFragment();

            // The description is handed over before the fragment's view exists; the fragment only
            // uses it when its own initView builds the HTML.
            fragment.setMembershipInformation(membershipInformationList.get(i).getDescription());

            fragmentList.add(fragment);
            
        }

        adapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);

        adapter.setPageTitles(pageTitles);

        vpMembershipInformation.setAdapter(adapter);

        // A limit equal to the page count keeps every page alive, so no page's WebView is rebuilt
        // when the user swipes between distant tabs.
        vpMembershipInformation.setOffscreenPageLimit(adapter.getCount());

        // 11 dp are converted to pixels for the gap between neighbouring pages.
        vpMembershipInformation.setPageMargin(AppUtils.dpToPixel(11, this));

        // The current item is set before setupWithViewPager, so the linked tab strip starts on the
        // same tab, and setupCustomTabLayout later reads this index to style the selected tab.
        vpMembershipInformation.setCurrentItem(defaultTabPosition);

        tlMembershipInformation.setupWithViewPager(vpMembershipInformation);

        tlMembershipInformation.setSelectedTabIndicatorColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        // Swaps the selected and unselected backgrounds on the tabs' custom views as the selection
        // moves.
        tlMembershipInformation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vpMembershipInformation.setCurrentItem(tab.getPosition());

                // A tab without a custom view is skipped, so the listener works before and after
                // setupCustomTabLayout has run.
                View view = tab.getCustomView();
                if (view != null) {
                    view.setBackground(getResources().getDrawable(R.drawable.background_membership_tab_selected));
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view != null) {
                    view.setBackground(getResources().getDrawable(R.drawable.background_membership_tab_unselected));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setupCustomTabLayout();

    }

    private void setupCustomTabLayout() {

        // Builds one custom view per tab: a full-size RelativeLayout holding a centred vertical
        // LinearLayout with an 18 dp icon above a one-line title.
        for (int i = 0; i < tlMembershipInformation.getTabCount(); i++) {

            RelativeLayout tabLayout = new RelativeLayout(this);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            layoutParams.setMargins(AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(0, this), AppUtils.dpToPixel(2, this));

            // Tab width: with more than three tabs each is two fifths of the screen, e.g. 432 px
            // on a 1080 px screen, about two and a half visible; a single tab spans the screen;
            // two or three keep MATCH_PARENT.
            if (tlMembershipInformation.getTabCount() > 3) {
                layoutParams.width = AppUtils.getScreenWidth(this) * 2 / 5;
            }else if (tlMembershipInformation.getTabCount() == 1) {
                layoutParams.width = AppUtils.getScreenWidth(this);
            }

            tabLayout.setLayoutParams(layoutParams);

            tabLayout.setPadding(AppUtils.dpToPixel(10, this), AppUtils.dpToPixel(4, this), AppUtils.dpToPixel(10, this), AppUtils.dpToPixel(4, this));

            RelativeLayout.LayoutParams customLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            customLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            LinearLayout customLayout = new LinearLayout(this);

            customLayout.setOrientation(LinearLayout.VERTICAL);

            customLayout.setLayoutParams(customLayoutParams);

            customLayout.setGravity(Gravity.CENTER);

            TextView tvTabTitle = new TextView(this);

            tvTabTitle.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Only the pager's current tab starts with the selected background and a semibold
            // title; the rest get the unselected background and a regular title, and both use
            // black text.
            if (i == vpMembershipInformation.getCurrentItem()) {
                tabLayout.setBackground(getResources().getDrawable(R.drawable.background_membership_tab_selected));
                tvTabTitle.setTypeface(FontHelper.getInstance().getTypeface("semibold"));
                tvTabTitle.setTextColor(getResources().getColor(R.color.colorBlack));
            }else {
                tabLayout.setBackground(getResources().getDrawable(R.drawable.background_membership_tab_unselected));
                tvTabTitle.setTypeface(FontHelper.getInstance().getTypeface("regular"));
                tvTabTitle.setTextColor(getResources().getColor(R.color.colorBlack));
            }

            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            tvTabTitle.setMaxLines(1);

            tvTabTitle.setEllipsize(TextUtils.TruncateAt.END);

            tvTabTitle.setAllCaps(false);

            if (vpMembershipInformation.getAdapter() != null) {
                tvTabTitle.setText(vpMembershipInformation.getAdapter().getPageTitle(i));
            }

            tvTabTitle.setGravity(Gravity.CENTER);

            ImageCardView btnTabIcon = new ImageCardView(this);

            btnTabIcon.setLayoutParams(new LinearLayout.LayoutParams(AppUtils.dpToPixel(18, this), AppUtils.dpToPixel(18, this)));

            // The index is checked against the list, since the tab count comes from the adapter,
            // not from the list.
            if (membershipInformationList != null && membershipInformationList.size() > i) {

                // A tier whose image URL is empty hides the icon, leaving only the centred title.
                if (membershipInformationList.get(i).getImage().getFullUrl().length() > 0) {
                    btnTabIcon.setVisibility(View.VISIBLE);
                    btnTabIcon.loadImage(membershipInformationList.get(i).getImage());
                }else {
                    btnTabIcon.setVisibility(View.GONE);
                }

            }


            customLayout.addView(btnTabIcon);
            customLayout.addView(tvTabTitle);
            tabLayout.addView(customLayout);

            // getTabAt returns null for an index with no tab, so such a tab is left without a
            // custom view.
            if (tlMembershipInformation.getTabAt(i) != null) {
                Objects.requireNonNull(tlMembershipInformation.getTabAt(i)).setCustomView(tabLayout);
            }

        }

        // Fill gravity is applied again once all custom views are in place, this time also in
        // scrolling mode.
        tlMembershipInformation.setTabGravity(TabLayout.GRAVITY_FILL);

    }

}
