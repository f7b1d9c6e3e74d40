/*
 * Binds the market_search_filter_bar layout, a LinearLayout root, to eleven typed children: an
 * overlay View, two FontTextViews, two ImageViews, five RelativeLayouts and a
 * MaxHeightRecyclerView. inflate builds the tree and passes it to bind, which looks up every child
 * by id in a fixed order inside a labeled block. The first absent child ends the search and raises
 * NullPointerException naming its resource; only a complete set yields an instance, so every
 * public field is non-null once construction succeeds.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.MaxHeightRecyclerView;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketSearchFilterBarBinding implements ViewBinding {
    /**
     * No public field refers to the root; it is reachable only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as a plain View, so whatever view type carries this id in the layout is accepted
     * without a type mismatch.
     */
    @NonNull
    public final View marketSearchFilterBarBgOverlay;

    @NonNull
    public final FontTextView marketSearchFilterBarFilterPriceName;

    @NonNull
    public final RelativeLayout marketSearchFilterBarGroupPrice;

    @NonNull
    public final RelativeLayout marketSearchFilterBarGroupSubcategory;

    @NonNull
    public final ImageView marketSearchFilterBarIcArrow;

    @NonNull
    public final ImageView marketSearchFilterBarIcArrowFilterPrice;

    /**
     * If the view with this id has another type, the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final MaxHeightRecyclerView marketSearchFilterBarMenuDropdownCategory;

    @NonNull
    public final RelativeLayout marketSearchFilterBarMenuDropdownGroupCategory;

    @NonNull
    public final RelativeLayout marketSearchFilterBarMenuGroup;

    @NonNull
    public final RelativeLayout marketSearchFilterBarMenuLv2;

    @NonNull
    public final FontTextView marketSearchFilterBarSubCategoryName;

    /**
     * Private so instances come only from bind, after every child has been checked.
     */
    private MarketSearchFilterBarBinding(@NonNull LinearLayout rootView,
            @NonNull View marketSearchFilterBarBgOverlay,
            @NonNull FontTextView marketSearchFilterBarFilterPriceName,
            @NonNull RelativeLayout marketSearchFilterBarGroupPrice,
            @NonNull RelativeLayout marketSearchFilterBarGroupSubcategory,
            @NonNull ImageView marketSearchFilterBarIcArrow,
            @NonNull ImageView marketSearchFilterBarIcArrowFilterPrice,
            @NonNull MaxHeightRecyclerView marketSearchFilterBarMenuDropdownCategory,
            @NonNull RelativeLayout marketSearchFilterBarMenuDropdownGroupCategory,
            @NonNull RelativeLayout marketSearchFilterBarMenuGroup,
            @NonNull RelativeLayout marketSearchFilterBarMenuLv2,
            @NonNull FontTextView marketSearchFilterBarSubCategoryName) {
        this.rootView = rootView;
        this.marketSearchFilterBarBgOverlay = marketSearchFilterBarBgOverlay;
        this.marketSearchFilterBarFilterPriceName = marketSearchFilterBarFilterPriceName;
        this.marketSearchFilterBarGroupPrice = marketSearchFilterBarGroupPrice;
        this.marketSearchFilterBarGroupSubcategory = marketSearchFilterBarGroupSubcategory;
        this.marketSearchFilterBarIcArrow = marketSearchFilterBarIcArrow;
        this.marketSearchFilterBarIcArrowFilterPrice = marketSearchFilterBarIcArrowFilterPrice;
        this.marketSearchFilterBarMenuDropdownCategory = marketSearchFilterBarMenuDropdownCategory;
        this.marketSearchFilterBarMenuDropdownGroupCategory = marketSearchFilterBarMenuDropdownGroupCategory;
        this.marketSearchFilterBarMenuGroup = marketSearchFilterBarMenuGroup;
        this.marketSearchFilterBarMenuLv2 = marketSearchFilterBarMenuLv2;
        this.marketSearchFilterBarSubCategoryName = marketSearchFilterBarSubCategoryName;
    }

    /**
     * Returns the LinearLayout type directly, narrowing the View declared by ViewBinding.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketSearchFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so no layout parameters from a parent are generated and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketSearchFilterBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; the parent, when present, only supplies layout parameters for
        // the root.
        View root = inflater.inflate(R.layout.market_search_filter_bar, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here, before
            // bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketSearchFilterBarBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so when a lookup breaks out it still holds the id that was
        // not found.
        int id;
        missingId: {
            // The lookups run in the order of the constructor's parameters, so an earlier missing
            // view masks later ones in the error.
            id = R.id.market_search_filter_bar_bg_overlay;
            // findChildViewById returns null when nothing with this id is found, which leads to
            // the break.
            View marketSearchFilterBarBgOverlay = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarBgOverlay == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_filter_price_name;
            FontTextView marketSearchFilterBarFilterPriceName = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarFilterPriceName == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_group_price;
            RelativeLayout marketSearchFilterBarGroupPrice = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarGroupPrice == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_group_subcategory;
            RelativeLayout marketSearchFilterBarGroupSubcategory = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarGroupSubcategory == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_ic_arrow;
            ImageView marketSearchFilterBarIcArrow = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarIcArrow == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_ic_arrow_filter_price;
            ImageView marketSearchFilterBarIcArrowFilterPrice = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarIcArrowFilterPrice == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_menu_dropdown_category;
            MaxHeightRecyclerView marketSearchFilterBarMenuDropdownCategory = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarMenuDropdownCategory == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_menu_dropdown_group_category;
            RelativeLayout marketSearchFilterBarMenuDropdownGroupCategory = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarMenuDropdownGroupCategory == null) {
                break missingId;
            }

            // A view of a different type under this id throws ClassCastException at this
            // assignment rather than a missing-id error.
            id = R.id.market_search_filter_bar_menu_group;
            RelativeLayout marketSearchFilterBarMenuGroup = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarMenuGroup == null) {
                break missingId;
            }

            id = R.id.market_search_filter_bar_menu_lv2;
            RelativeLayout marketSearchFilterBarMenuLv2 = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarMenuLv2 == null) {
                break missingId;
            }

            // Last of eleven lookups; passing it means every child was found.
            id = R.id.market_search_filter_bar_sub_category_name;
            FontTextView marketSearchFilterBarSubCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (marketSearchFilterBarSubCategoryName == null) {
                break missingId;
            }

            // The root is cast only here, so a non-LinearLayout root fails with ClassCastException
            // only after all eleven children were found.
            return new MarketSearchFilterBarBinding((LinearLayout) rootView, marketSearchFilterBarBgOverlay,
                    marketSearchFilterBarFilterPriceName, marketSearchFilterBarGroupPrice,
                    marketSearchFilterBarGroupSubcategory, marketSearchFilterBarIcArrow,
                    marketSearchFilterBarIcArrowFilterPrice, marketSearchFilterBarMenuDropdownCategory,
                    marketSearchFilterBarMenuDropdownGroupCategory, marketSearchFilterBarMenuGroup,
                    marketSearchFilterBarMenuLv2, marketSearchFilterBarSubCategoryName);
        }
        // Reached only through a break; for example, if the price group is missing, id equals
        // R.id.market_search_filter_bar_group_price, its full resource name goes into the message,
        // and the eight lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
