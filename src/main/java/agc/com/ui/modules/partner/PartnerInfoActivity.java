/*
 * Shows a partner's profile screen with two swipeable commission tabs, by products and by revenue,
 * held in a ViewPager2 and labelled through a TabLayoutMediator. The profile arrives as JSON in
 * the "PARTNER_PROFILE" intent extra and is parsed into a PartnerViewModel scoped to this
 * activity. The filter bottom sheet writes its new params back into that same view model. initView
 * wires the action bar, filter button, pager and LiveData observers in that order. Every onResume
 * then asks the view model to fetch the profile, check the store's partner package and load the
 * revenue commission setting, and those results come back through the observers.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.commission.RevenueCommissionSettingModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.partner.bottom_sheet.PartnerFilterOrderBottomSheet;
import agc.com.ui.modules.partner.model.PartnerProfileModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FilterButtonView;
import agc.com.utils.AppUtils;
import agc.com.utils.DialogFactory;
import agc.com.utils.StringUtils;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class PartnerInfoActivity extends BaseActivity {

    @BindView(R.id.activity_partner_info_action_bar)
    RelativeLayout mActionBar;
    @BindView(R.id.activity_partner_info_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_partner_info_btn_edit)
    ImageButton btnEdit;
    @BindView(R.id.activity_partner_info_btn_filter)
    FilterButtonView btnFilter;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager;
    CommissionByProductsFragment commissionByProductsFragment;
    CommissionByRevenueFragment commissionByRevenueFragment;

    /**
     * Obtained through ViewModelProvider(this), so it lives as long as this activity's scope and
     * holds the parsed profile, the filter params and the LiveData the screen observes.
     */
    private PartnerViewModel partnerViewModel;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_partner_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set transparent status bar
        Window window = this.getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and is
        // not translucent, so both flags are set before the transparent color is applied.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);

        // Keep the soft keyboard hidden when the screen opens
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initView() {
        // Fetched first because every init step below reads the view model.
        partnerViewModel = new ViewModelProvider(this).get(PartnerViewModel.class);
        // Gson returns null for a null string, so a missing extra leaves the profile null. A parse
        // failure is swallowed and leaves the field as it was. Later code checks for null before
        // using the profile.
        try {
            partnerViewModel.mPartnerProfileModel = new Gson().fromJson(
                    getIntent().getStringExtra("PARTNER_PROFILE"),
                    PartnerProfileModel.class
            );
        } catch (Exception ignore) {
        }
        // Order matters: initViewPager needs the parsed profile to pick the starting tab, and the
        // observers in initAPI reach into the pager adapter. The badge is refreshed from any
        // filter params the view model already holds.
        initActionBar();
        initViewAction();
        initViewPager();
        initAPI();
        updateBtnFilterBadge();
    }

    private void initViewPager() {
        commissionByProductsFragment = new CommissionByProductsFragment();
        commissionByRevenueFragment = new CommissionByRevenueFragment();
        List<Fragment> fragmentsList = new ArrayList<>();
        fragmentsList.add(commissionByProductsFragment);
        fragmentsList.add(commissionByRevenueFragment);
        // Selected tab indicator and text use colorPrimaryConfig, while unselected tab text uses
        // grey color_c1c1c1.
        tabLayout.setSelectedTabIndicatorColor(colorPrimaryConfig);
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.color_c1c1c1), colorPrimaryConfig);
        PartnerInfoViewPagerAdapter partnerInfoViewPagerAdapter = new PartnerInfoViewPagerAdapter(this, fragmentsList);
        viewPager.setAdapter(partnerInfoViewPagerAdapter);
        // Opens on the revenue tab (index 1) when the first commission's type equals
        // REVENUE_COMMISSION ignoring case, e.g. "revenue_commission". Otherwise the products tab
        // at index 0 stays selected. The switch is posted so it runs after the adapter has been
        // attached and laid out.
        if (partnerViewModel.mPartnerProfileModel != null && partnerViewModel.mPartnerProfileModel.getCommissions() != null
                && !partnerViewModel.mPartnerProfileModel.getCommissions().isEmpty()
                && partnerViewModel.mPartnerProfileModel.getCommissions().get(0).getTypeCommission().equalsIgnoreCase("REVENUE_COMMISSION")) {
            viewPager.post(() -> viewPager.setCurrentItem(1, true));
        }
        // Position 1 gets the revenue title and every other position the products title, which
        // matches the order the fragments were added above.
        new TabLayoutMediator(
                tabLayout,
                viewPager,
                (tab, position) -> tab.setText(position == 1 ? R.string.commission_by_revenue : R.string.commission_by_products)
        ).attach();
    }

    private void initViewAction() {
        // The sheet opens with the current params. Its callback stores the new params, signals
        // through reloadPartnerOrderInfo that partner orders should reload, and refreshes the
        // badge count.
        btnFilter.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                PartnerFilterOrderBottomSheet partnerFilterOrderBottomSheet = new PartnerFilterOrderBottomSheet(partnerViewModel.filterParams,
                        filterParams -> {
                            partnerViewModel.filterParams = filterParams;
                            partnerViewModel.reloadPartnerOrderInfo.postValue(true);
                            updateBtnFilterBadge();
                        });
                partnerFilterOrderBottomSheet.setColorTagSelected(colorPrimaryConfig);
                partnerFilterOrderBottomSheet.show(getSupportFragmentManager(), "FILTER_DIALOG");
            }
        });
    }

    /**
     * Shows getParamsChanged() as the badge count. With no filter params the badge is left
     * untouched.
     */
    private void updateBtnFilterBadge() {
        if (partnerViewModel.filterParams != null) {
            btnFilter.setBadge(partnerViewModel.filterParams.getParamsChanged());
        }
    }

    private void initAPI() {
        // LiveData observers are tied to this activity's lifecycle, so they deliver only while it
        // is started. A package reporting that the store has no partner program triggers a
        // blocking dialog that leaves the screen.
        partnerViewModel.getLiveDataPartnerPackage().observe(this, partnerPackageModel -> {
            if (partnerPackageModel != null) {
                boolean isStoreHasPartner = partnerPackageModel.isStoreHasPartner();
                if (!isStoreHasPartner) {
                    showDialogPartnerProgramExpired();
                }
            }
        });
        partnerViewModel.getLiveDataLoading().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
            }
        });
        partnerViewModel.showHideFilterLiveData.observe(this, isShow -> btnFilter.setVisibility(isShow ? View.VISIBLE : View.GONE));
        // The setting comes wrapped in an event checked with isHasBeenHandled, so an event already
        // handled does not reapply the create-order flag.
        partnerViewModel.liveDataRevenueCommissionSetting.observe(this, revenueCommission -> {
            if (!revenueCommission.isHasBeenHandled()) {
                RevenueCommissionSettingModel setting = revenueCommission.getContentIfNotHandled();
                if (setting != null) {
                    buttonCreateOrderForPartnerVisible(setting.partnerCreateOrder);
                }
            }
        });
    }

    /**
     * Walks the adapter's fragment list and hands the partnerCreateOrder flag to each commission
     * fragment, which both stores it and shows or hides its create-order button. This relies on
     * initViewPager having installed a PartnerInfoViewPagerAdapter.
     */
    private void buttonCreateOrderForPartnerVisible(boolean isVisible) {
        PartnerInfoViewPagerAdapter adapter = (PartnerInfoViewPagerAdapter) viewPager.getAdapter();
        List<Fragment> fragmentList = adapter.getFragmentList();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment fragment = fragmentList.get(i);
            if (fragment instanceof CommissionByProductsFragment) {
                ((CommissionByProductsFragment) fragment).setIsCreateOrderEnable(isVisible);
                ((CommissionByProductsFragment) fragment).createOrderButtonVisible(isVisible);
            }

            if (fragment instanceof CommissionByRevenueFragment) {
                ((CommissionByRevenueFragment) fragment).setIsCreateOrderEnable(isVisible);
                ((CommissionByRevenueFragment) fragment).createOrderButtonVisible(isVisible);
            }
        }
    }

    private void initActionBar() {
        mToolbar.setNavigationIcon(R.mipmap.ic_partner_black_back);
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        btnEdit.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Opens registration only when a profile exists and passes it back as JSON under
                // the same PARTNER_PROFILE key this screen reads.
                if (partnerViewModel.mPartnerProfileModel != null) {
                    Intent registrationIntent = new Intent(PartnerInfoActivity.this, PartnerRegistrationActivity.class);
                    registrationIntent.putExtra("PARTNER_PROFILE", new Gson().toJson(partnerViewModel.mPartnerProfileModel));
                    openOtherActivityWithAnimation(registrationIntent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the edit screen. The profile, package
        // status and create-order setting are refetched for the configured shop id and the cached
        // user's id.
        partnerViewModel.getPartnerProfile(
                GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                AppUtils.getGoSellUserCache().getId()
        );
        partnerViewModel.checkPartnerPackage(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        partnerViewModel.getRevenueCommissionSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    // Show dialog Partner Program expired
    private void showDialogPartnerProgramExpired() {
        // Email and phone fall back to empty strings when store info or either field is missing,
        // so the message format always receives two arguments.
        GSStoreInfoModel storeInfoModel = GoSellApplication.getInstance().getStoreInfo();
        String email = (storeInfoModel != null && !StringUtils.isEmpty(storeInfoModel.getEmail()))
                ? storeInfoModel.getEmail()
                : "";
        String phone = (storeInfoModel != null && !StringUtils.isEmpty(storeInfoModel.getContactNumber()))
                ? storeInfoModel.getContactNumber()
                : "";
        DialogFactory
                .newInstance(this)
                .setTitle(AppUtils.getString(R.string.main_tab_notification))
                .setMessage(AppUtils.getString(R.string.partner_profile_partner_program_expired, email, phone))
                .setPositiveButton(AppUtils.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // OK both closes the dialog and leaves the screen through onBackPressed.
                        dialog.dismiss();
                        onBackPressed();
                    }
                })
                .setCancelable(false)
                .show();
    }
}
