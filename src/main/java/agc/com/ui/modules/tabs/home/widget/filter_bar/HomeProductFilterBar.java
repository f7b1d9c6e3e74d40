/*
 * Inflates the filter bar layout and wires a menu list (HomeFilterMenuAdapter) and a sort list
 * (HomeSortPriceAdapter) as two drop-downs that open one at a time. Their selections become
 * EventListener calls. The bar keeps three pieces of state: the loaded menuItems, the chosen
 * currentMenuItem (null shows the "all" label) and sortType. Every onFilterChanged sends the
 * current pair, so changing one keeps the other. Menu items whose data type names a page, blog,
 * article or link are forwarded for navigation and leave the chosen item unchanged. Show and close
 * events fire only when the bar goes from no drop-down open to one open, or back.
 */
package agc.com.ui.modules.tabs.home.widget.filter_bar;

import agc.com.R;
import agc.com.ui.modules.tabs.home.adapter.HomeFilterMenuAdapter;
import agc.com.ui.modules.tabs.home.adapter.HomeSortPriceAdapter;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar above a product list: a drop-down of the store's menu (the products of a collection, or a
 * page, blog, article or link to open), a drop-down of price sorts, copy and share of the
 * collection link, and grid or list display. What the user picks goes to the EventListener.
 */
public class HomeProductFilterBar extends LinearLayout {

    public interface EventListener {
        /**
         * A collection menu item (or "all") or a price sort was chosen; sort is "asc", "desc" or
         * "" for the default order.
         */
        void onFilterChanged(CollapsibleMenuItem menuItem, String sort);

        void onShowPageUrl(CollapsibleMenuItem menuItem);

        void onShowBlog(CollapsibleMenuItem menuItem);

        void onShowArticle(CollapsibleMenuItem menuItem);

        void onShowLinkExternal(CollapsibleMenuItem menuItem);

        void onCopyCollectionService();

        void onShareCollectionService();

        void onButtonGridClicked();

        void onButtonListClicked();

        /**
         * A drop-down opened.
         */
        void onFilterShowed();

        /**
         * The open drop-down closed.
         */
        void onFilterClosed();
    }

    private EventListener eventListener;
    private final HomeFilterMenuAdapter menuAdapter;
    /**
     * Shared with menuAdapter by reference; updateMenuItemList replaces both together, and
     * findMenuItem searches this list.
     */
    private List<CollapsibleMenuItem> menuItems = new ArrayList<>();
    /**
     * Null until something is chosen, and sent as it is with a price sort, so listeners can
     * receive null.
     */
    private CollapsibleMenuItem currentMenuItem;
    /**
     * An empty string means the default order; the value is kept across menu changes.
     */
    private String sortType = "";

    private final View llMenu;
    private final FontTextView tvMenuName;
    private final ImageView ivMenuArrow;
    private final FontTextView tvSortName;
    private final ImageView ivSortArrow;
    private final View ivCopy;
    private final View ivShare;
    private final ImageView ivGrid;
    private final ImageView ivList;
    private final MaxHeightRecyclerView rlvMenus;
    private final RecyclerView rlvSort;

    public HomeProductFilterBar(Context context) {
        this(context, null);
    }

    public HomeProductFilterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_home_product_filter_bar, this, true);
        llMenu = findViewById(R.id.layout_home_product_filter_bar_ll_menu);
        tvMenuName = findViewById(R.id.layout_home_product_filter_bar_tv_menu_name);
        ivMenuArrow = findViewById(R.id.layout_home_product_filter_bar_iv_menu_arrow);
        tvSortName = findViewById(R.id.layout_home_product_filter_bar_tv_sort_name);
        ivSortArrow = findViewById(R.id.layout_home_product_filter_bar_iv_sort_arrow);
        ivCopy = findViewById(R.id.layout_home_product_filter_bar_iv_copy);
        ivShare = findViewById(R.id.layout_home_product_filter_bar_iv_share);
        ivGrid = findViewById(R.id.layout_home_product_filter_bar_iv_grid);
        ivList = findViewById(R.id.layout_home_product_filter_bar_iv_list);
        rlvMenus = findViewById(R.id.layout_home_product_filter_bar_rlv_menus);
        rlvSort = findViewById(R.id.layout_home_product_filter_bar_rlv_sort);

        menuAdapter = new HomeFilterMenuAdapter(context);
        // The adapter starts with the empty list, so the drop-down has data before any menu is
        // loaded.
        menuAdapter.setData(menuItems);
        menuAdapter.setOnItemSelectedListener(this::onMenuItemSelected);
        rlvMenus.setLayoutManager(new LinearLayoutManager(context));
        rlvMenus.setAdapter(menuAdapter);

        HomeSortPriceAdapter sortAdapter = new HomeSortPriceAdapter(context);
        sortAdapter.setOnSortPriceSelectedListener(this::onSortSelected);
        rlvSort.setLayoutManager(new LinearLayoutManager(context));
        rlvSort.setAdapter(sortAdapter);

        // Each drop-down header toggles its own list and passes the other list so that one is
        // closed.
        llMenu.setOnClickListener(v -> toggle(rlvMenus, rlvSort));
        findViewById(R.id.layout_home_product_filter_bar_ll_sort).setOnClickListener(v -> toggle(rlvSort, rlvMenus));
        ivCopy.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onCopyCollectionService();
        });
        ivShare.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onShareCollectionService();
        });
        ivGrid.setOnClickListener(v -> btnGridClicked());
        ivList.setOnClickListener(v -> btnListClicked());
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Shows the menu and marks current as chosen.
     */
    public void updateMenuItemList(List<CollapsibleMenuItem> items, CollapsibleMenuItem current) {
        // A null list becomes empty, so findMenuItem can always iterate over it.
        menuItems = items != null ? items : new ArrayList<>();
        menuAdapter.setData(menuItems);
        menuAdapter.notifyDataSetChanged();
        // current need not be one of items; its name is shown as given, or the "all" label when it
        // is null.
        setCurrentMenuItem(current);
    }

    /**
     * Chooses the loaded menu item that is, or contains, menuItem (matched by id) and returns it;
     * null when the menu is not loaded or has no such item.
     */
    public CollapsibleMenuItem setSelectedMenuItem(CollapsibleMenuItem menuItem) {
        if (menuItem == null) return null;
        CollapsibleMenuItem found = findMenuItem(menuItems, menuItem);
        if (found != null) setCurrentMenuItem(found);
        return found;
    }

    private CollapsibleMenuItem findMenuItem(List<CollapsibleMenuItem> items, CollapsibleMenuItem target) {
        // Depth-first search: an item matches when its non-null id equals the target's id.
        // Otherwise its children are searched only when item.isContent(target) is true. A target
        // with a null id never matches.
        for (CollapsibleMenuItem item : items) {
            if (item.getId() != null && item.getId().equals(target.getId())) return item;
            if (item.isContent(target)) {
                CollapsibleMenuItem child = findMenuItem(item.getChildren(), target);
                if (child != null) return child;
            }
        }
        return null;
    }

    private void setCurrentMenuItem(CollapsibleMenuItem item) {
        currentMenuItem = item;
        // A null item, or one with no name, shows the "all" label.
        tvMenuName.setText(item != null && item.getName() != null ? item.getName() : getContext().getString(R.string.market_sub_menu_item_all));
    }

    private void onMenuItemSelected(CollapsibleMenuItem item) {
        // Closing comes before the listener check, so the drop-down closes even when nothing
        // listens.
        hideFilter();
        if (eventListener == null || item == null) return;
        // Upper-casing makes the match case-insensitive; a null type counts as empty and falls
        // through to the filter branch.
        String type = item.getDataType() != null ? item.getDataType().toUpperCase() : "";
        if ("PAGE".equals(type)) {
            eventListener.onShowPageUrl(item);
        } else if ("BLOG".equals(type)) {
            eventListener.onShowBlog(item);
        } else if ("ARTICLE".equals(type)) {
            eventListener.onShowArticle(item);
        } else if ("URL".equals(type) || type.startsWith("LINK")) {
            eventListener.onShowLinkExternal(item);
        } else {
            // Only this branch changes the chosen item and its label; navigation types leave both
            // as they were.
            setCurrentMenuItem(item);
            eventListener.onFilterChanged(item, sortType);
        }
    }

    private void onSortSelected(String sortType) {
        this.sortType = sortType;
        if ("asc".equals(sortType)) {
            tvSortName.setText(R.string.home_price_sorting_asc);
        } else if ("desc".equals(sortType)) {
            tvSortName.setText(R.string.home_price_sorting_desc);
        } else {
            tvSortName.setText(R.string.home_price_sorting_default);
        }
        // Rebinds the sort rows after a choice.
        rlvSort.getAdapter().notifyDataSetChanged();
        hideFilter();
        if (eventListener != null) eventListener.onFilterChanged(currentMenuItem, sortType);
    }

    /**
     * Opens one drop-down (closing the other), or closes it when it is open.
     */
    private void toggle(View open, View other) {
        boolean show = open.getVisibility() != VISIBLE;
        boolean wasShowing = rlvMenus.getVisibility() == VISIBLE || rlvSort.getVisibility() == VISIBLE;
        other.setVisibility(GONE);
        open.setVisibility(show ? VISIBLE : GONE);
        updateArrows();
        if (eventListener == null) return;
        // Both flags were read before any visibility changed. Example: with the menu open, tapping
        // the sort header gives show true and wasShowing true, so no event fires because a
        // drop-down stays open. Tapping the open menu header gives show false, so onFilterClosed
        // fires.
        if (show && !wasShowing) {
            eventListener.onFilterShowed();
        } else if (!show) {
            eventListener.onFilterClosed();
        }
    }

    /**
     * Closes an open drop-down.
     */
    public void hideFilter() {
        boolean wasShowing = rlvMenus.getVisibility() == VISIBLE || rlvSort.getVisibility() == VISIBLE;
        rlvMenus.setVisibility(GONE);
        rlvSort.setVisibility(GONE);
        updateArrows();
        // Closed is reported only when something was open, so repeated calls do not report it
        // twice.
        if (wasShowing && eventListener != null) eventListener.onFilterClosed();
    }

    private void updateArrows() {
        // The up arrow marks the open drop-down, the down arrow a closed one.
        ivMenuArrow.setImageResource(rlvMenus.getVisibility() == VISIBLE ? R.mipmap.ic_up_arrow : R.mipmap.ic_down_arrow);
        ivSortArrow.setImageResource(rlvSort.getVisibility() == VISIBLE ? R.mipmap.ic_up_arrow : R.mipmap.ic_down_arrow);
    }

    /**
     * Called from outside as well as by the grid icon; either way the listener is notified.
     */
    public void btnGridClicked() {
        ivGrid.setAlpha(1f);
        // Full opacity marks the chosen display mode, and 0.4 marks the other.
        ivList.setAlpha(0.4f);
        if (eventListener != null) eventListener.onButtonGridClicked();
    }

    private void btnListClicked() {
        ivGrid.setAlpha(0.4f);
        ivList.setAlpha(1f);
        if (eventListener != null) eventListener.onButtonListClicked();
    }

    public void showMenuChooserView() {
        llMenu.setVisibility(VISIBLE);
    }

    public void hideMenuChooserView() {
        // INVISIBLE keeps the menu header's space in the layout, unlike the GONE used for copy and
        // share.
        llMenu.setVisibility(INVISIBLE);
    }

    public void showCopyAndShare() {
        ivCopy.setVisibility(VISIBLE);
        ivShare.setVisibility(VISIBLE);
    }

    public void hideCopyAndShare() {
        ivCopy.setVisibility(GONE);
        ivShare.setVisibility(GONE);
    }

    /**
     * The menu drop-down ends above the bottom view, whose height is given.
     */
    public void setMaxHeightForRlvMenus(int bottomViewHeight) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: a 2000 px screen, a 150 px bottom view, the bar's top at 400 and a 120 px menu
        // header give 1330 px. Call this after layout, since before layout the header height is
        // still 0.
        int maxHeight = AppUtils.getScreenHeight(getContext()) - bottomViewHeight - location[1] - llMenu.getHeight();
        // A non-positive result leaves the previous maximum in place.
        if (maxHeight > 0) rlvMenus.setMaxHeight(maxHeight);
    }
}
