/*
 * Binds a home-theme component whose data is a ThemeSchemaMenu array into a titled horizontal list
 * of child menus loaded through HomeMenuViewModel. onBindView first detaches the previous bind's
 * LiveData observer. It then registers a key for the first menu id, observes that key's LiveData
 * with the activity as owner, and requests the child menus. A null or empty result removes the
 * whole component from HomeThemeAdapter; otherwise loadMenusOnUI fills the list. A tap on a menu
 * goes through handleMenuClick to GoSellActionRedirectCenter, either as a page or as a product
 * collection.
 */
package agc.com.theme.home.viewholder.cosmetic.menu;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.cosmetic.menu.adapter.CosmeticMenuAdapter;
import agc.com.theme.home.viewmodel.HomeMenuViewModel;
import agc.com.theme.schema.ThemeSchemaMenu;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeThemeItemsViewHolderCosmeticMenu extends HomeThemeItemsViewHolder {
    public final static int layoutId = R.layout.item_theme_home_cosmetic_menu;

    @BindView(R.id.item_theme_home_cosmetic_menu_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_theme_home_cosmetic_menu_rlv_menus)
    RecyclerView rlvMenus;

    /**
     * Holds the LiveData watched by the last bind, so the next bind can detach it. It is null when
     * nothing is being observed.
     */
    private LiveData<?> mMenuLiveData;

    public HomeThemeItemsViewHolderCosmeticMenu(BaseActivity baseActivity, View itemView, HomeThemeAdapter mAdapter, int viewType) {
        super(baseActivity, itemView, mAdapter, viewType);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // This runs before the data check, so a holder rebound to an unusable component stops
        // receiving its old menu list.
        if (mMenuLiveData != null) {
            mMenuLiveData.removeObservers(mBaseActivity);
            mMenuLiveData = null;
        }

        if (themeComponent == null || !(themeComponent.getData() instanceof ThemeSchemaMenu[])) {
            return;
        }

        // The view model is scoped to the activity, so all holders of this type share one instance
        // and tell their lists apart by key.
        HomeMenuViewModel viewModel = ViewModelProviders.of(mBaseActivity).get(HomeMenuViewModel.class);

        tvTitle.setTextColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        if (StringUtils.isEmpty(themeComponent.getComponentTitle())) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(themeComponent.getComponentTitle());
        }

        ThemeSchemaMenu[] data = (ThemeSchemaMenu[]) themeComponent.getData();

        // An empty array registers nothing and leaves the list as an earlier bind left it.
        if (data.length > 0) {
            // Only the first entry's menu id is used. The class name and this holder's hashCode
            // make keys differ between holders that show the same menu, e.g.
            // HomeThemeItemsViewHolderCosmeticMenu/123456/42.
            String key = getClass().getSimpleName() + "/" + hashCode() + "/" + data[0].getDataMenu1();

            viewModel.addMenuLiveData(key);

            // Observed for the activity's lifetime; the previous bind's observer is removed first.
            mMenuLiveData = viewModel.getMenuLiveData(key);
            viewModel.getMenuLiveData(key).observe(mBaseActivity, (menus) -> {
                if (menus == null || menus.size() == 0) {
                    // With no child menus there is nothing to show, so the component is taken out
                    // of the home list by its code.
                    mAdapter.removeComponent(themeComponent.getComponentCode());
                } else {
                    loadMenusOnUI(menus);
                }
            });

            viewModel.getAllChildMenus(key, Long.valueOf(data[0].getDataMenu1()));
        }
    }

    private void loadMenusOnUI(List<CollapsibleMenuItem> menus) {
        if (rlvMenus.getAdapter() == null) {
            CosmeticMenuAdapter adapter = new CosmeticMenuAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(this::handleMenuClick);
            rlvMenus.setAdapter(adapter);

            rlvMenus.setLayoutManager(new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false));
            rlvMenus.setHasFixedSize(true);

            int dividerSpacing = AppUtils.dpToPixel(11f, mBaseActivity);
            int dividerMargin = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);

            rlvMenus.addItemDecoration(new HorizontalDividerItemDecoration(dividerSpacing, dividerMargin));
        }

        ((CosmeticMenuAdapter)rlvMenus.getAdapter()).setMenu(menus);
        rlvMenus.getAdapter().notifyDataSetChanged();
    }

    private void handleMenuClick(CollapsibleMenuItem menu) {
        if (menu == null) {
            return;
        }

        if (StringUtils.isEmpty(menu.getPageUrl())) {
            // Without a page URL the menu opens its product collection; with one it opens the page
            // by its usable page id.
            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(menu.getName(), "COLLECTION_PRODUCT", String.valueOf(menu.getCollectionId()));
        } else {
            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(menu.getName(), "PAGE", String.valueOf(menu.getUsablePageId()));
        }
    }
}
