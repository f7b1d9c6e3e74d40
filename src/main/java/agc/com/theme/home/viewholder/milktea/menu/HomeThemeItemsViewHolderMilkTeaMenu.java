/*
 * Renders a home theme menu component. It asks an activity-scoped HomeMenuViewModel for the child
 * menus of the first menu entry and shows the result in a horizontal list; if the result is null
 * or empty, the whole component is removed from the home adapter. onBindView sets the title and
 * the primary-colored rectangle, swaps the LiveData observer and starts the load. loadMenusOnUI
 * builds the list once and refreshes it, and handleMenuClick sends a tapped item to a collection
 * or page destination.
 */
package agc.com.theme.home.viewholder.milktea.menu;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.viewholder.milktea.menu.adapter.MilkTeaMenuAdapter;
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

public class HomeThemeItemsViewHolderMilkTeaMenu extends HomeThemeItemsViewHolder {
    public static final int layoutId = R.layout.item_theme_home_milktea_menu;

    @BindView(R.id.item_theme_home_milktea_menu_tv_title)
    TextView tvTitle;

    @BindView(R.id.item_theme_home_milktea_menu_rlv_menus)
    RecyclerView rlvMenus;

    @BindView(R.id.item_theme_home_milktea_menu_view_rectangle)
    View vRectangle;

    private LiveData<?> mMenuLiveData;

    public HomeThemeItemsViewHolderMilkTeaMenu(BaseActivity baseActivity, View itemView, HomeThemeAdapter mAdapter, int componentItemType) {
        super(baseActivity, itemView, mAdapter, componentItemType);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void onBindView(ThemeComponent themeComponent) {
        // Data that is not a menu array leaves the holder exactly as it was, including any earlier
        // observer.
        if(themeComponent == null || !(themeComponent.getData() instanceof ThemeSchemaMenu[])) {
            return;
        }

        // The ViewModel is scoped to the activity, so every holder shares one instance and tells
        // its results apart by tag.
        HomeMenuViewModel mViewModel = ViewModelProviders.of(mBaseActivity).get(HomeMenuViewModel.class);
        this.vRectangle.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        if(StringUtils.isEmpty(themeComponent.getComponentTitle())){
            this.tvTitle.setVisibility(View.GONE);
        }else{
            this.tvTitle.setVisibility(View.VISIBLE);
            this.tvTitle.setText(themeComponent.getComponentTitle());
        }

        ThemeSchemaMenu[] menus = (ThemeSchemaMenu[])themeComponent.getData();
        // When a holder is rebound, its previous observer is removed first so results for the
        // previous component no longer reach it.
        if(mMenuLiveData != null){
            mMenuLiveData.removeObservers(mBaseActivity);
            mMenuLiveData = null;
        }
        // Only the first menu entry is used; any further entries are ignored.
        if(menus.length > 0){
            // The tag joins the class name, this holder's hashCode and the first menu id, for
            // example "HomeThemeItemsViewHolderMilkTeaMenu/12345/77", giving each holder and menu
            // pair its own LiveData.
            String tag = getClass().getSimpleName() + "/" + hashCode() + "/" + menus[0].getDataMenu1();
            mViewModel.addMenuLiveData(tag);
            mMenuLiveData = mViewModel.getMenuLiveData(tag);
            // Observed with the activity as lifecycle owner; the observer stays until this holder
            // is bound again or the activity is destroyed.
            mViewModel.getMenuLiveData(tag).observe(mBaseActivity, collapsibleMenuItems -> {
                if(collapsibleMenuItems == null || collapsibleMenuItems.size() == 0){
                    // A null or empty result removes the component by its code rather than showing
                    // an empty row.
                    mAdapter.removeComponent(themeComponent.getComponentCode());
                }else{
                    loadMenusOnUI(collapsibleMenuItems);
                }
            });
            // The load is requested after the observer is attached. Long.valueOf throws
            // NumberFormatException if the menu id is not numeric.
            mViewModel.getAllChildMenus(tag, Long.valueOf(menus[0].getDataMenu1()));
        }
    }

    private void loadMenusOnUI(List<CollapsibleMenuItem> menus) {
        // Setup happens only once per RecyclerView. Repeating it would add another item decoration
        // and stack the spacing on every result.
        if (rlvMenus.getAdapter() == null) {
            MilkTeaMenuAdapter adapter = new MilkTeaMenuAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(this::handleMenuClick);
            rlvMenus.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false);
            rlvMenus.setLayoutManager(linearLayoutManager);
            rlvMenus.setHasFixedSize(true);
            int horizontalSpacing = AppUtils.dpToPixel(11.0F, mBaseActivity);
            int homePadding = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);
            rlvMenus.addItemDecoration(new HorizontalDividerItemDecoration(horizontalSpacing, homePadding));
        }

        ((MilkTeaMenuAdapter)rlvMenus.getAdapter()).setMenu(menus);
        // The whole list is refreshed because setMenu replaces the list and does not notify by
        // itself.
        rlvMenus.getAdapter().notifyDataSetChanged();
    }

    private void handleMenuClick(CollapsibleMenuItem menuItem) {
        if(menuItem == null){
            return;
        }
        // An item with no page URL opens its product collection; otherwise it opens the page given
        // by its usable page id.
        if(StringUtils.isEmpty(menuItem.getPageUrl())){
            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(menuItem.getName(), "COLLECTION_PRODUCT",  String.valueOf(menuItem.getCollectionId()));
        }else{
            GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(menuItem.getName(), "PAGE", String.valueOf(menuItem.getUsablePageId()));
        }
    }
}
