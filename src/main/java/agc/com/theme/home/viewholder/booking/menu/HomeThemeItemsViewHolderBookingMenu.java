/*
 * Shows a horizontal row of booking menus from the first ThemeSchemaMenu of a theme component.
 * onBindView registers a per-holder key in the activity-scoped HomeMenuViewModel, observes that
 * key's LiveData and then asks the view model for the child menus. A null or empty result removes
 * the component from HomeThemeAdapter, and any other result goes to loadMenusOnUI. Taps on a menu
 * come back through handleMenuClick, which forwards them to GoSellActionRedirectCenter.
 */
package agc.com.theme.home.viewholder.booking.menu;

import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.booking.menu.adapter.BookingMenuAdapter;
import agc.com.theme.home.viewmodel.HomeMenuViewModel;
import agc.com.theme.schema.ThemeSchemaMenu;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class HomeThemeItemsViewHolderBookingMenu extends HomeThemeItemsViewHolder {
    @BindView(R.id.item_theme_home_booking_menu_rlv_menus)
    RecyclerView rlvMenus;

    public static final int layoutId = R.layout.item_theme_home_booking_menu;

    /**
     * Key of the LiveData this holder currently observes; it stays null until the first bind that
     * reaches the observe step.
     */
    private String mObservedKey;

    public HomeThemeItemsViewHolderBookingMenu(BaseActivity activity, View itemView, HomeThemeAdapter adapter, int viewType) {
        super(activity, itemView, adapter, viewType);
        ButterKnife.bind(this, itemView);
    }


    @Override
    public void onBindView(ThemeComponent data) {

        if (data == null || !(data.getData() instanceof ThemeSchemaMenu[]))
            return;

        HomeMenuViewModel viewModel = ViewModelProviders.of(mBaseActivity).get(HomeMenuViewModel.class);
        ThemeSchemaMenu[] input = (ThemeSchemaMenu[]) data.getData();

        // An empty array ends the bind here, before any LiveData is registered.
        if (input.length <= 0)
            return;

        // Joins the class name, this holder's hash code and the first menu id, e.g.
        // "HomeThemeItemsViewHolderBookingMenu/12345/7", so two holders showing the same menu id
        // keep separate LiveData entries.
        String key = getClass().getSimpleName() + "/" + this.hashCode() + "/" + input[0].getDataMenu1();

        //live to get menu from server.
        viewModel.addMenuLiveData(key);
        // Observes with the activity as owner, so the observer lives until the activity is
        // destroyed or this holder is bound again.
        if (mObservedKey != null)
            viewModel.getMenuLiveData(mObservedKey).removeObservers(mBaseActivity);
        // Recorded before observing so that the next bind can detach this observer even when the
        // key has changed.
        mObservedKey = key;
        viewModel.getMenuLiveData(key).observe(mBaseActivity, new Observer<List<CollapsibleMenuItem>>() {
            @Override
            public void onChanged(@Nullable List<CollapsibleMenuItem> collapsibleMenuItems) {

                if (null == collapsibleMenuItems || collapsibleMenuItems.size() == 0) {
                    //should remove this component off main view if there is no menu in.
                    mAdapter.removeComponent(data.getComponentCode());
                    return;
                }

                //populate menu on screen
                loadMenusOnUI(collapsibleMenuItems);
            }
        });

        //start to get menu from server.
        viewModel.getAllChildMenus(key, Long.valueOf(input[0].getDataMenu1()));
    }

    /**
     * Creates the adapter, the horizontal layout manager and the spacing decoration only on the
     * first call, and later calls reuse them. This matters because each addItemDecoration call
     * would add another layer of spacing. Every call then replaces the adapter's list and redraws
     * all rows.
     */
    private void loadMenusOnUI(List<CollapsibleMenuItem> menus) {
        if (rlvMenus.getAdapter() == null) {
            BookingMenuAdapter menuAdapter = new BookingMenuAdapter(AppUtils.getScreenWidth(mBaseActivity));
            menuAdapter.setListener(this::handleMenuClick);
            rlvMenus.setAdapter(menuAdapter);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mBaseActivity, LinearLayoutManager.HORIZONTAL, false);
            rlvMenus.setLayoutManager(mLinearLayoutManager);
            rlvMenus.setHasFixedSize(true);

            //spacing between items
            int itemSpacing = AppUtils.dpToPixel(24, mBaseActivity);
            int edgeSpacing = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);
            rlvMenus.addItemDecoration(new HorizontalDividerItemDecoration(itemSpacing, edgeSpacing));
        }

        ((BookingMenuAdapter) rlvMenus.getAdapter()).setMenu(menus);
        rlvMenus.getAdapter().notifyDataSetChanged();
    }


    /**
     * A null item is ignored. Without a page URL the tap opens the item's collection id as a
     * COLLECTION_SERVICE destination; otherwise it opens the usable page id as a PAGE destination,
     * with the item name passed first in both cases.
     */
    private void handleMenuClick(CollapsibleMenuItem item) {
        if (null == item) {
            return;
        }

        if (StringUtils.isEmpty(item.getPageUrl())) {
            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(
                    item.getName(),
                    "COLLECTION_SERVICE",
                    String.valueOf(item.getCollectionId())
            );

        } else {
            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(
                    item.getName(),
                    "PAGE",
                    String.valueOf(item.getUsablePageId())
            );

        }

    }
}
