/*
 * Shows a home-theme component whose data is a ThemeSchemaMenu array as a horizontal strip of menu
 * entries. Each bind first detaches the observer left by the previous bind. It then registers a
 * keyed entry in the activity-scoped HomeMenuViewModel, observes that entry, and asks the view
 * model to load the child menus for the first schema's menu id. A null or empty result removes the
 * component from the HomeThemeAdapter; otherwise the list goes to a JewelryMenuAdapter. Taps are
 * routed through GoSellActionRedirectCenter to either a collection or a page.
 */
package agc.com.theme.home.viewholder.jewelry.menu;

import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.jewelry.menu.adapter.JewelryMenuAdapter;
import agc.com.theme.home.viewmodel.HomeMenuViewModel;
import agc.com.theme.schema.ThemeSchemaMenu;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeThemeItemsViewHolderJewelryMenu extends HomeThemeItemsViewHolder {

    public static final int layoutId = R.layout.item_theme_home_jewelry_menu;

    @BindView(R.id.item_theme_home_jewelry_menu_rlv_menus) RecyclerView rlvMenus;

    /**
     * Holds the source observed by the latest bind so that the next bind can detach from it.
     */
    private LiveData<?> mMenuLiveData;

    public HomeThemeItemsViewHolderJewelryMenu(BaseActivity baseActivity, View itemView, HomeThemeAdapter adapter, int viewType) {
        super(baseActivity, itemView, adapter, viewType);

        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // Holders are rebound as the list scrolls, so an observer left attached could later call
        // loadMenusOnUI on this holder with another component's menus.
        if (mMenuLiveData != null) {
            mMenuLiveData.removeObservers(mBaseActivity);
            mMenuLiveData = null;
        }

        // Null components or data of another type return early, and the strip keeps whatever it
        // showed from the last bind.
        if (themeComponent == null || !(themeComponent.getData() instanceof ThemeSchemaMenu[])) {
            return;
        }

        // The view model is scoped to the activity, so every holder shares one HomeMenuViewModel
        // and its keyed entries.
        final HomeMenuViewModel homeMenuViewModel = ViewModelProviders.of(mBaseActivity).get(HomeMenuViewModel.class);

        final ThemeSchemaMenu[] responseThemeSchema = (ThemeSchemaMenu[]) themeComponent.getData();

        if (responseThemeSchema.length > 0) {
            // Only the first schema entry is used. A holder with hash 12345 and menu id "7" gets
            // the key "HomeThemeItemsViewHolderJewelryMenu/12345/7", so two holders showing the
            // same menu still get separate entries.
            String key = getClass().getSimpleName() + "/" + hashCode() + "/" + responseThemeSchema[0].getDataMenu1();
            homeMenuViewModel.addMenuLiveData(key);
            // Observed for the activity's lifetime; the previous bind's observer is removed first.
            mMenuLiveData = homeMenuViewModel.getMenuLiveData(key);
            homeMenuViewModel.getMenuLiveData(key).observe(mBaseActivity, menu -> {
                if (menu == null || menu.size() == 0) {
                    // An empty result removes the whole component by its code instead of leaving
                    // an empty strip on screen.
                    mAdapter.removeComponent(themeComponent.getComponentCode());
                    return;
                }

                loadMenusOnUI(menu);
            });

            // The load starts only after the observer is attached, and its result comes back
            // through the keyed live data. Long.valueOf throws NumberFormatException when the id
            // is null or not numeric.
            homeMenuViewModel.getAllChildMenus(key, Long.valueOf(responseThemeSchema[0].getDataMenu1()));
        }
    }

    private void loadMenusOnUI(List<CollapsibleMenuItem> menus) {
        // The adapter, layout manager and decoration are made only once per holder; without this
        // check, each rebind would stack another item decoration.
        if (rlvMenus.getAdapter() == null) {
            JewelryMenuAdapter adapter = new JewelryMenuAdapter();
            adapter.setListener(this::handleMenuClick);
            rlvMenus.setAdapter(adapter);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
            rlvMenus.setLayoutManager(linearLayoutManager);

            rlvMenus.setHasFixedSize(true);

            // A 15 dp margin and the home_padding dimension, both in pixels, are passed to the
            // divider decoration.
            int itemMargin = AppUtils.dpToPixel(15, mBaseActivity);
            int padding = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);

            rlvMenus.addItemDecoration(new HorizontalDividerItemDecoration(itemMargin, padding));
        }

        ((JewelryMenuAdapter) rlvMenus.getAdapter()).setMenus(menus);
        // setMenus only stores the reference, so a full refresh is needed to redraw the rows.
        rlvMenus.getAdapter().notifyDataSetChanged();
    }

    private void handleMenuClick(CollapsibleMenuItem menu) {
        if (menu == null) return;

        // A menu with an empty page URL and collection id 42 leads to clickWithDestination(name,
        // "COLLECTION_PRODUCT", "42"); any other menu goes to "PAGE" with its usable page id.
        if (StringUtils.isEmpty(menu.getPageUrl())) {
            GoSellActionRedirectCenter.getInstance(mBaseActivity)
                    .clickWithDestination(menu.getName(), "COLLECTION_PRODUCT", String.valueOf(menu.getCollectionId()));
        } else {
            GoSellActionRedirectCenter.getInstance(mBaseActivity)
                    .clickWithDestination(menu.getName(), "PAGE", String.valueOf(menu.getUsablePageId()));
        }
    }
}
