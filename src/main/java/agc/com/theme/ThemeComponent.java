/*
 * Describes one block of the themed home screen and builds the Android views that draw it. A fixed
 * table maps each theme component id to an integer view type. parseHomeTheme accepts only ids in
 * that table and stores the type with the id, name, title and parsed schema data. The adapter
 * later passes that type to createItemViewHolder, which inflates a layout and wraps it in the
 * matching view holder. createHomeThemeHeaderView builds the header view from the component that
 * ThemeCenter set aside. Unknown ids are dropped at parse time, and unknown view types fall back
 * to the jewelry collection grid.
 */
package agc.com.theme;

import agc.com.R;
import agc.com.theme.home.HomeThemeAdapter;
import agc.com.theme.home.HomeThemeHeaderView;
import agc.com.theme.home.HomeThemeItemsViewHolder;
import agc.com.theme.home.header.booking.BookingHomeThemeHeaderView;
import agc.com.theme.home.header.cosmetic.CosmeticHomeThemeHeaderView;
import agc.com.theme.home.header.jewelry.JewelryHomeThemeHeaderView;
import agc.com.theme.home.viewholder.booking.collection_slider.HomeThemeItemsViewHolderBookingCollectionSlider;
import agc.com.theme.home.viewholder.booking.menu.HomeThemeItemsViewHolderBookingMenu;
import agc.com.theme.home.viewholder.booking.single_banner.HomeThemeItemsViewHolderBookingSingleBanner;
import agc.com.theme.home.viewholder.cosmetic.banner_scroll.HomeThemeItemsViewHolderCosmeticBannerScroll;
import agc.com.theme.home.viewholder.cosmetic.menu.HomeThemeItemsViewHolderCosmeticMenu;
import agc.com.theme.home.viewholder.cosmetic.product_grid.HomeThemeItemsViewHolderCosmeticProductGrid;
import agc.com.theme.home.viewholder.cosmetic.product_slider.HomeThemeItemsViewHolderCosmeticProductSlider;
import agc.com.theme.home.viewholder.jewelry.collection_grid.HomeThemeItemsViewHolderJewelryCollectionGrid;
import agc.com.theme.home.viewholder.jewelry.collection_list.HomeThemeItemsViewHolderJewelryCollectionList;
import agc.com.theme.home.viewholder.jewelry.group_3_banner.HomeThemeItemsViewHolderJewelryGroup3Banner;
import agc.com.theme.home.viewholder.jewelry.menu.HomeThemeItemsViewHolderJewelryMenu;
import agc.com.theme.home.viewholder.jewelry.slide_with_title.HomeThemeItemsViewHolderJewelrySlideWithTitle;
import agc.com.theme.home.viewholder.jewelry.slider_with_indicator.HomeThemeItemsViewHolderJewelrySliderWithIndicator;
import agc.com.theme.home.viewholder.milktea.collection_grid.HomeThemeItemsViewHolderMilkTeaCollectionGrid;
import agc.com.theme.home.viewholder.milktea.collection_slider.HomeThemeItemsViewHolderMilkTeaCollectionSlider;
import agc.com.theme.home.viewholder.milktea.image_slider.HomeThemeItemsViewHolderMilkTeaImageSlider;
import agc.com.theme.home.viewholder.milktea.image_slider_34.HomeThemeItemsViewHolderMilkTeaImageSlider34;
import agc.com.theme.home.viewholder.milktea.menu.HomeThemeItemsViewHolderMilkTeaMenu;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.widget.CustomCoordinatorLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ThemeComponent {
    /**
     * Component id strings as they appear in the component_id field of the theme JSON, grouped by
     * home-screen style. ThemeCenter treats any id containing "_header" as the header, so every
     * HEADER id here keeps that substring.
     */
    protected static class ComponentId {
        public static class JewelryHome {
            public static final String HEADER = "comp_jewelry_header1";
            public static final String SLIDER_WITH_TITLE = "comp_jewelry_slider1";
            public static final String MENU = "comp_jewelry_menu1";
            public static final String GROUP_3_BANNER = "comp_jewelry_3banners";
            public static final String SLIDER_WITH_INDICATOR = "comp_jewelry_slider2";
            public static final String COLLECTION_GRID = "comp_jewelry_collection_grid1";
            public static final String COLLECTION_LIST = "comp_jewelry_collection_list1";
        }

        public static class CosmeticHome {
            public static final String HEADER = "comp_cosmetic_app_header1";
            public static final String PRODUCT_GRID = "comp_cosmetic_product_grid1";
            public static final String BANNER_SCROLL = "comp_cosmetic_banner_scroll1";
            public static final String MENU = "comp_cosmetic_app_menu1";
            public static final String PRODUCT_SLIDER = "comp_cosmetic_product_slider1";
        }

        public static class MilkTeaHome {
            public static final String HEADER = "comp_milktea_header1";
            public static final String IMAGE_SLIDER = "comp_milktea_slider1";
            public static final String IMAGE_SLIDER_34 = "comp_milktea_slider2";
            public static final String COLLECTION_GRID = "comp_milktea_collection_grid1";
            public static final String MENU = "comp_milktea_app_high_menu";
            public static final String COLLECTION_SLIDER = "comp_milktea_collection_slider1";
        }

        public static class BookingHome {
            public static final String HEADER = "comp_booking_header2";
            public static final String MENU = "comp_booking_app_menu1";
            /**
             * ThemeCenter spells this value out literally when it splits a grid into one component
             * per collection, so a change here must be matched there.
             */
            public static final String COLLECTIONS_SLIDER = "comp_booking_grid1";
            public static final String SINGLE_BANNER = "comp_booking_single_banner";
            /**
             * Has no view type of its own; the table below gives it the booking collection slider
             * type.
             */
            public static final String COLLECTION_PRODUCT = "comp_booking_collection";
        }
    }

    /**
     * View type numbers used both as adapter item types and as switch labels. Within
     * createItemViewHolder, and within createHomeThemeHeaderView, each case label must be distinct
     * or the switch does not compile.
     */
    protected static class ItemViewType {
        public static class JewelryHome {
            public static final int HEADER = 1;
            public static final int SLIDER_WITH_TITLE = 2;
            public static final int MENU = 3;
            public static final int GROUP_3_BANNER = 4;
            public static final int SLIDER_WITH_INDICATOR = 5;
            public static final int COLLECTION_GRID = 6;
            public static final int COLLECTION_LIST = 7;
        }

        public static class CosmeticHome {
            public static final int HEADER = 8;
            public static final int PRODUCT_GRID = 12;
            public static final int BANNER_SCROLL = 10;
            public static final int MENU = 11;
            public static final int PRODUCT_SLIDER = 9;
        }

        public static class MilkTeaHome {
            public static final int HEADER = 14;
            public static final int IMAGE_SLIDER = 14;
            public static final int IMAGE_SLIDER_34 = 15;
            public static final int COLLECTION_GRID = 16;
            public static final int MENU = 17;
            public static final int COLLECTION_SLIDER = 18;
        }

        public static class BookingHome {
            public static final int HEADER = 19;
            public static final int MENU = 20;
            public static final int COLLECTION_SLIDER = 21;
            public static final int SINGLE_BANNER = 22;
        }

    }

    /**
     * Lookup from component id to view type, filled once in the static block below. Its keys are
     * exactly the ids that parseHomeTheme accepts.
     */
    protected static final Map<String, Integer> HOME_COMPONENT_AND_VIEW_TYPES;

    static {
        Map<String, Integer> componentViewTypes = new HashMap<>();
        // For example, comp_jewelry_menu1 maps to type 3, which createItemViewHolder turns into
        // the jewelry menu layout and holder.
        componentViewTypes.put(ComponentId.JewelryHome.HEADER,
                ItemViewType.JewelryHome.HEADER);
        componentViewTypes.put(ComponentId.JewelryHome.SLIDER_WITH_TITLE,
                ItemViewType.JewelryHome.SLIDER_WITH_TITLE);
        componentViewTypes.put(ComponentId.JewelryHome.MENU,
                ItemViewType.JewelryHome.MENU);
        componentViewTypes.put(ComponentId.JewelryHome.GROUP_3_BANNER,
                ItemViewType.JewelryHome.GROUP_3_BANNER);
        componentViewTypes.put(ComponentId.JewelryHome.SLIDER_WITH_INDICATOR,
                ItemViewType.JewelryHome.SLIDER_WITH_INDICATOR);
        componentViewTypes.put(ComponentId.JewelryHome.COLLECTION_GRID,
                ItemViewType.JewelryHome.COLLECTION_GRID);
        componentViewTypes.put(ComponentId.JewelryHome.COLLECTION_LIST,
                ItemViewType.JewelryHome.COLLECTION_LIST);

        componentViewTypes.put(ComponentId.CosmeticHome.HEADER,
                ItemViewType.CosmeticHome.HEADER);
        componentViewTypes.put(ComponentId.CosmeticHome.PRODUCT_SLIDER,
                ItemViewType.CosmeticHome.PRODUCT_SLIDER);
        componentViewTypes.put(ComponentId.CosmeticHome.PRODUCT_GRID,
                ItemViewType.CosmeticHome.PRODUCT_GRID);
        componentViewTypes.put(ComponentId.CosmeticHome.BANNER_SCROLL,
                ItemViewType.CosmeticHome.BANNER_SCROLL);
        componentViewTypes.put(ComponentId.CosmeticHome.MENU,
                ItemViewType.CosmeticHome.MENU);

        componentViewTypes.put(ComponentId.MilkTeaHome.HEADER,
                ItemViewType.MilkTeaHome.HEADER);
        componentViewTypes.put(ComponentId.MilkTeaHome.IMAGE_SLIDER,
                ItemViewType.MilkTeaHome.IMAGE_SLIDER);
        componentViewTypes.put(ComponentId.MilkTeaHome.IMAGE_SLIDER_34,
                ItemViewType.MilkTeaHome.IMAGE_SLIDER_34);
        componentViewTypes.put(ComponentId.MilkTeaHome.COLLECTION_GRID,
                ItemViewType.MilkTeaHome.COLLECTION_GRID);
        componentViewTypes.put(ComponentId.MilkTeaHome.MENU,
                ItemViewType.MilkTeaHome.MENU);
        componentViewTypes.put(ComponentId.MilkTeaHome.COLLECTION_SLIDER,
                ItemViewType.MilkTeaHome.COLLECTION_SLIDER);

        componentViewTypes.put(ComponentId.BookingHome.HEADER,
                ItemViewType.BookingHome.HEADER);
        componentViewTypes.put(ComponentId.BookingHome.MENU,
                ItemViewType.BookingHome.MENU);
        componentViewTypes.put(ComponentId.BookingHome.COLLECTIONS_SLIDER,
                ItemViewType.BookingHome.COLLECTION_SLIDER);
        componentViewTypes.put(ComponentId.BookingHome.SINGLE_BANNER,
                ItemViewType.BookingHome.SINGLE_BANNER);
        // Two ids share type 21, so both render through the booking collection slider holder.
        componentViewTypes.put(ComponentId.BookingHome.COLLECTION_PRODUCT,
                ItemViewType.BookingHome.COLLECTION_SLIDER);
        // Wrapped read-only, so any put on this map after class initialisation throws
        // UnsupportedOperationException.
        HOME_COMPONENT_AND_VIEW_TYPES = Collections.unmodifiableMap(componentViewTypes);
    }

    /**
     * Returns null for any id missing from the table, and ThemeCenter skips such entries. The data
     * array is stored as given, including null when ThemeSchema.parse did not know the schema
     * name.
     */
    public static ThemeComponent parseHomeTheme(String pComponentId, String pComName, String pComTitle, ThemeSchema[] data) {
        if (HOME_COMPONENT_AND_VIEW_TYPES.containsKey(pComponentId)) {
            // The view type is looked up once here and fixed for the component's lifetime.
            ThemeComponent component = new ThemeComponent(HOME_COMPONENT_AND_VIEW_TYPES.get(pComponentId));
            component.setComponentId(pComponentId);
            component.setComponentName(pComName);
            component.setComponentTitle(pComTitle);
            component.provideData(data);
            return component;
        }
        return null;
    }

    /**
     * Maps a view type back to a layout and a holder class, passing pAdapter and viewType through
     * to each holder. Header types 1, 8 and 19 have no case here and land in the default branch.
     * Every branch assigns viewHolder, so the result is never null. Inflating with attachToRoot
     * false uses parent only for layout parameters and leaves adding the view to the list.
     */
    public static HomeThemeItemsViewHolder createItemViewHolder(BaseActivity pActivity, HomeThemeAdapter pAdapter, ViewGroup parent, int viewType) {
        View view;
        HomeThemeItemsViewHolder viewHolder = null;
        switch (viewType) {
            case ItemViewType.JewelryHome.SLIDER_WITH_TITLE:
                // Each branch pairs one layout resource with one holder class, and the holder
                // receives the inflated view, so a layout and its holder must be changed together.
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_slider_with_title, parent, false);
                viewHolder = new HomeThemeItemsViewHolderJewelrySlideWithTitle(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.JewelryHome.MENU:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_menu, parent, false);
                viewHolder = new HomeThemeItemsViewHolderJewelryMenu(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.JewelryHome.SLIDER_WITH_INDICATOR:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_slider_with_indicator, parent, false);
                viewHolder = new HomeThemeItemsViewHolderJewelrySliderWithIndicator(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.JewelryHome.GROUP_3_BANNER:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_group_3_banner, parent, false);
                viewHolder = new HomeThemeItemsViewHolderJewelryGroup3Banner(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.JewelryHome.COLLECTION_GRID:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_collection_grid, parent, false);
                viewHolder = new HomeThemeItemsViewHolderJewelryCollectionGrid(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.JewelryHome.COLLECTION_LIST:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_collection_list, parent, false);
                viewHolder = new HomeThemeItemsViewHolderJewelryCollectionList(pActivity, view, pAdapter, viewType);
                break;

            case ItemViewType.CosmeticHome.PRODUCT_GRID:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_cosmetic_product_grid, parent, false);
                viewHolder = new HomeThemeItemsViewHolderCosmeticProductGrid(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.CosmeticHome.BANNER_SCROLL:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_cosmetic_banner_scroll, parent, false);
                viewHolder = new HomeThemeItemsViewHolderCosmeticBannerScroll(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.CosmeticHome.PRODUCT_SLIDER:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_cosmetic_product_slider, parent, false);
                viewHolder = new HomeThemeItemsViewHolderCosmeticProductSlider(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.CosmeticHome.MENU:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_cosmetic_menu, parent, false);
                viewHolder = new HomeThemeItemsViewHolderCosmeticMenu(pActivity, view, pAdapter, viewType);
                break;

            case ItemViewType.MilkTeaHome.IMAGE_SLIDER:
                view = LayoutInflater.from(pActivity).
                    inflate(R.layout.item_theme_home_milktea_image_slider, parent, false);
                viewHolder = new HomeThemeItemsViewHolderMilkTeaImageSlider(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.MilkTeaHome.IMAGE_SLIDER_34:
                view = LayoutInflater.from(pActivity).
                    inflate(R.layout.item_theme_home_milktea_image_slider_34, parent, false);
                viewHolder = new HomeThemeItemsViewHolderMilkTeaImageSlider34(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.MilkTeaHome.COLLECTION_GRID:
                view = LayoutInflater.from(pActivity).
                    inflate(R.layout.item_theme_home_milktea_collection_grid, parent, false);
                viewHolder = new HomeThemeItemsViewHolderMilkTeaCollectionGrid(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.MilkTeaHome.MENU:
                view = LayoutInflater.from(pActivity).
                    inflate(R.layout.item_theme_home_milktea_menu, parent, false);
                viewHolder = new HomeThemeItemsViewHolderMilkTeaMenu(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.MilkTeaHome.COLLECTION_SLIDER:
                view = LayoutInflater.from(pActivity).
                    inflate(R.layout.item_theme_home_milktea_collection_slider, parent, false);
                viewHolder = new HomeThemeItemsViewHolderMilkTeaCollectionSlider(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.BookingHome.MENU:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_booking_menu, parent, false);
                viewHolder = new HomeThemeItemsViewHolderBookingMenu(pActivity, view, pAdapter, viewType);
                break;
            // Reached by both comp_booking_grid1 and comp_booking_collection components, since
            // both map to this type.
            case ItemViewType.BookingHome.COLLECTION_SLIDER:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_booking_collection_slider, parent, false);
                viewHolder = new HomeThemeItemsViewHolderBookingCollectionSlider(pActivity, view, pAdapter, viewType);
                break;
            case ItemViewType.BookingHome.SINGLE_BANNER:
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_booking_single_banner, parent, false);
                viewHolder = new HomeThemeItemsViewHolderBookingSingleBanner(pActivity, view, pAdapter, viewType);
                break;
            default :
                view = LayoutInflater.from(pActivity).
                        inflate(R.layout.item_theme_home_jewelry_collection_grid, parent, false);
                // The trailing braces create an anonymous subclass of the jewelry collection grid
                // holder. It overrides nothing, so it behaves like the COLLECTION_GRID branch for
                // any unmatched type.
                viewHolder = new HomeThemeItemsViewHolderJewelryCollectionGrid(pActivity, view, pAdapter, viewType){};
                break;
        }

        return viewHolder;
    }

    /**
     * Reads the header that parseHomeThemes left in ThemeCenter, so it gives a style-specific
     * header only after that parse.
     */
    public static HomeThemeHeaderView createHomeThemeHeaderView(BaseActivity pActivity, CustomCoordinatorLayout coordinatorLayout){
        if(ThemeCenter.getInstance().getHomeHeaderComponent() != null){
            switch (ThemeCenter.getInstance().getHomeHeaderComponent().getItemViewType()){
                case ItemViewType.JewelryHome.HEADER:
                    return new JewelryHomeThemeHeaderView(pActivity, coordinatorLayout, ThemeCenter.getInstance().getHomeHeaderComponent());
                case ItemViewType.CosmeticHome.HEADER:
                    return new CosmeticHomeThemeHeaderView(pActivity, coordinatorLayout, ThemeCenter.getInstance().getHomeHeaderComponent());
                // Milk tea headers reuse the jewelry header view.
                case ItemViewType.MilkTeaHome.HEADER:
                    return new JewelryHomeThemeHeaderView(pActivity, coordinatorLayout, ThemeCenter.getInstance().getHomeHeaderComponent());
                case ItemViewType.BookingHome.HEADER:
                    return new BookingHomeThemeHeaderView(pActivity, coordinatorLayout, ThemeCenter.getInstance().getHomeHeaderComponent());
            }
        }
        // Used when there is no header or its type has no case above. In the no-header case the
        // jewelry header view receives a null component.
        return new JewelryHomeThemeHeaderView(pActivity, coordinatorLayout, ThemeCenter.getInstance().getHomeHeaderComponent());

    }

    /**
     * Set only by the constructor; there is no setter.
     */
    private int itemViewType = 0;
    private String componentId;
    private String componentName;
    private String componentTitle;
    /**
     * The schema array exactly as handed to provideData. getData returns this same array, so
     * changes to its elements are seen by every holder of the component.
     */
    private ThemeSchema[] data;
    /**
     * A fresh random id per instance that tells apart components sharing a component id, such as
     * the per-collection booking grid entries. Because ThemeCenter rebuilds components on each
     * successful parse, codes change from one parse to the next.
     */
    private final String componentCode = UUID.randomUUID().toString();

    /**
     * Being public, this lets code build a component without the table. Such a caller must supply
     * a type that createItemViewHolder handles, or it gets the default grid holder.
     */
    public ThemeComponent(int ItemViewType) {
        itemViewType = ItemViewType;
    }

    /**
     * ThemeCenter matches on this value to split booking grids and to detect headers.
     */
    public String getComponentId() {
        return componentId;
    }

    public void setComponentId(String componentId) {
        this.componentId = componentId;
    }

    /**
     * The name, title and data setters are private, so outside this class only parseHomeTheme
     * fills them, while the id setter stays public.
     */
    private void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    public String getComponentName() {
        return componentName;
    }

    private void setComponentTitle(String componentTitle) {
        this.componentTitle = componentTitle;
    }

    public String getComponentTitle() {
        return componentTitle;
    }

    /**
     * The value that createItemViewHolder and createHomeThemeHeaderView switch on.
     */
    public int getItemViewType() {
        return itemViewType;
    }

    private void provideData(ThemeSchema[] data) {
        this.data = data;
    }

    public ThemeSchema[] getData() {
        return this.data;
    }

    public String getComponentCode(){ return this.componentCode; }
}
