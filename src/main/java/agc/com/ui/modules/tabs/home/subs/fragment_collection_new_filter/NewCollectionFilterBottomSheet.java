/*
 * Bottom sheet that builds one chip group per filter kind from the offered options and pre-selects
 * the values already chosen. On apply it turns the chips and price fields back into a new
 * FilterOptions. initView reads both configs once while building, so later setter calls don't
 * change the shown chips. The chip views are kept in fields and maps so reset and applyFilter can
 * read their picks. selectionTextUpdaters holds one callback per group that refreshes that group's
 * summary text. Apply dismisses the sheet first, then calls the listener.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new_filter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.BranchModel;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.ui.modules.tabs.home.model.collection.FilterBranchModel;
import agc.com.ui.modules.tabs.home.model.collection.FilterUnitModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.AppUtils;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Filter of a collection: the branches, units, promotions, variation values and custom attribute
 * values the collection offers (setFilterConfig), with those already chosen
 * (setSelectedFilterConfig) marked, and a price range. Apply hands the chosen filters to the
 * listener; a price bound left empty is -1 (no bound).
 */
public class NewCollectionFilterBottomSheet extends BaseBottomSheetDialogFragment {

    public interface OnFilterAppliedListener {
        void onFilterApplied(CollectionConfigModel.FilterOptions selectedFilterConfig);
    }

    /**
     * When null, initView stops right after clearing, so no chip groups show and the price row
     * keeps its layout visibility.
     */
    private CollectionConfigModel.FilterOptions filterConfig;
    /**
     * Read only while pre-selecting chips in initView; apply builds a fresh FilterOptions instead
     * of editing this one.
     */
    private CollectionConfigModel.FilterOptions selectedFilterConfig;
    private OnFilterAppliedListener listener;

    /**
     * Each chip view stays null when its group isn't built; reset and applyFilter skip null ones.
     */
    private HashtagView htvBranch;
    private HashtagView htvUnit;
    private HashtagView htvPromotion;
    /**
     * Keyed by variation or attribute name. LinkedHashMap keeps the offered order, so the groups
     * on screen and the applied maps follow it.
     */
    private final Map<String, HashtagView> htvVariations = new LinkedHashMap<>();
    private final Map<String, HashtagView> htvCustomAttributes = new LinkedHashMap<>();
    /**
     * One per built group, in build order; reset runs them all after deselecting so every summary
     * text is refreshed.
     */
    private final List<Runnable> selectionTextUpdaters = new ArrayList<>();
    private LinearLayout llGroups;
    private EditText etPriceFrom;
    private EditText etPriceTo;
    /**
     * Theme primary color, used for the reset text, the apply button and selected chips.
     */
    private int colorPrimary;

    /**
     * The filters the collection offers.
     */
    public void setFilterConfig(CollectionConfigModel.FilterOptions filterConfig) {
        this.filterConfig = filterConfig;
    }

    /**
     * The filters chosen so far, or null for none.
     */
    public void setSelectedFilterConfig(CollectionConfigModel.FilterOptions selectedFilterConfig) {
        this.selectedFilterConfig = selectedFilterConfig;
    }

    public void setListener(OnFilterAppliedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_new_collection_filter;
    }

    @Override
    protected void initView() {
        // Read first because addGroup, called further down, colors selected chips with it.
        colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
        llGroups = rootView.findViewById(R.id.bottom_sheet_new_collection_filter_ll_groups);
        etPriceFrom = rootView.findViewById(R.id.bottom_sheet_new_collection_filter_et_price_from);
        etPriceTo = rootView.findViewById(R.id.bottom_sheet_new_collection_filter_et_price_to);

        ((TextView) rootView.findViewById(R.id.tvActionBarTitle)).setText(R.string.general_filter);
        ImageView ivClose = rootView.findViewById(R.id.ivActionBarIconLeft);
        ivClose.setImageResource(R.mipmap.ic_gg_close);
        ivClose.setOnClickListener(v -> dismiss());
        TextView btnReset = rootView.findViewById(R.id.btnReset);
        btnReset.setText(R.string.collection_filter_reset);
        btnReset.setTextColor(colorPrimary);
        btnReset.setOnClickListener(v -> reset());

        TextView btnApply = rootView.findViewById(R.id.bottom_sheet_new_collection_filter_btn_apply);
        GradientDrawable background = new GradientDrawable();
        // A 4 dp corner radius converted to pixels for this screen.
        background.setCornerRadius(AppUtils.dpToPixel(4, getContext()));
        background.setColor(colorPrimary);
        btnApply.setBackground(background);
        btnApply.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                applyFilter();
            }
        });

        // Clearing first makes a rebuilt view start with empty groups, maps and updaters instead
        // of adding duplicates.
        llGroups.removeAllViews();
        htvVariations.clear();
        htvCustomAttributes.clear();
        selectionTextUpdaters.clear();
        // Taken once so every selector lambda below tests against the same snapshot, even if the
        // field is set again later.
        CollectionConfigModel.FilterOptions selected = selectedFilterConfig;
        if (filterConfig == null) return;

        // The branch group also needs isFilterBranch; the other groups need only a non-empty list.
        if (filterConfig.isFilterBranch() && filterConfig.getBranch() != null && !filterConfig.getBranch().isEmpty()) {
            // Chip text comes from getBranchName. A chip starts selected when a chosen branch has
            // the same id, so matching is by id, not by object identity.
            htvBranch = addGroup(getString(R.string.collection_filter_branch), filterConfig.getBranch(), this::getBranchName,
                    branch -> selected != null && selected.getBranch() != null && containsBranch(selected.getBranch(), branch.getId()));
        }
        if (filterConfig.getUnit() != null && !filterConfig.getUnit().isEmpty()) {
            // Units are pre-selected by id match as well, and the chip text is the unit name.
            htvUnit = addGroup(getString(R.string.collection_filter_unit), filterConfig.getUnit(), FilterUnitModel::getName,
                    unit -> selected != null && selected.getUnit() != null && containsUnit(selected.getUnit(), unit.getId()));
        }
        if (filterConfig.getPromotion() != null && !filterConfig.getPromotion().isEmpty()) {
            // Promotion codes are plain strings, so a chosen code matches by equals; chip text
            // comes from formatCode.
            htvPromotion = addGroup(getString(R.string.collection_filter_promotion), filterConfig.getPromotion(), this::formatCode,
                    promotion -> selected != null && selected.getPromotion() != null && selected.getPromotion().contains(promotion));
        }
        if (filterConfig.getVariation() != null) {
            for (Map.Entry<String, List<String>> entry : filterConfig.getVariation().entrySet()) {
                // A name with no values gets no group and no map entry, so it never appears in the
                // applied result.
                if (entry.getValue() == null || entry.getValue().isEmpty()) continue;
                // The chip text is the value itself; isSelected looks the value up in the chosen
                // list for this name.
                htvVariations.put(entry.getKey(), addGroup(entry.getKey(), entry.getValue(), value -> value,
                        value -> isSelected(selected != null ? selected.getVariation() : null, entry.getKey(), value)));
            }
        }
        // Custom attributes follow the same rules as variations, with their own map.
        if (filterConfig.getCustomAttribution() != null) {
            for (Map.Entry<String, List<String>> entry : filterConfig.getCustomAttribution().entrySet()) {
                if (entry.getValue() == null || entry.getValue().isEmpty()) continue;
                htvCustomAttributes.put(entry.getKey(), addGroup(entry.getKey(), entry.getValue(), value -> value,
                        value -> isSelected(selected != null ? selected.getCustomAttribution() : null, entry.getKey(), value)));
            }
        }

        // The price row shows only when the collection offers a price range.
        rootView.findViewById(R.id.bottom_sheet_new_collection_filter_ll_price)
                .setVisibility(filterConfig.isPriceRange() ? View.VISIBLE : View.GONE);
        // A negative value means no bound, so only bounds of 0 or more are filled in; e.g.
        // 150000.0 shows as 150000.
        if (selected != null && selected.getPriceFrom() >= 0) etPriceFrom.setText(formatPrice(selected.getPriceFrom()));
        if (selected != null && selected.getPriceTo() >= 0) etPriceTo.setText(formatPrice(selected.getPriceTo()));
    }

    /**
     * One group: its name, the values chosen, and its values as chips that open and close with the
     * drop-down icon.
     */
    private <T> HashtagView addGroup(String title, List<T> items, HashtagView.DataTransform<T> transform, HashtagView.DataSelector<T> selector) {
        // Inflated without attaching and added at the end, so groups appear in the order addGroup
        // is called.
        View group = LayoutInflater.from(getContext()).inflate(R.layout.layout_collection_filter_custom_attribute, llGroups, false);
        TextView tvName = group.findViewById(R.id.tvCustomAttributeName);
        TextView tvSelected = group.findViewById(R.id.tvSelectedCustomAttributeValue);
        ImageView ivDropDown = group.findViewById(R.id.ivIconDropDown);
        HashtagView hashtagView = group.findViewById(R.id.htvCustomAttributeValues);

        tvName.setText(title);
        // Select mode lets chips be picked; the selector given to setData decides which chips
        // start picked.
        hashtagView.setInSelectMode(true);
        hashtagView.setTagSelectedColor(colorPrimary);
        hashtagView.setData(items, transform, selector);

        // Rebuilds the summary from the current picks with the same transform as the chip text,
        // joined by ", ". No picks gives empty text.
        Runnable updateSelectedText = () -> {
            List<String> names = new ArrayList<>();
            for (Object item : hashtagView.getSelectedItems()) {
                //noinspection unchecked
                names.add(String.valueOf(transform.prepare((T) item)));
            }
            tvSelected.setText(TextUtils.join(", ", names));
        };
        // Run once now so pre-selected values show in the summary before any tap.
        updateSelectedText.run();
        selectionTextUpdaters.add(updateSelectedText);
        // Every chip tap refreshes this group's summary.
        hashtagView.addOnTagSelectListener((item, isSelected) -> updateSelectedText.run());

        View.OnClickListener toggle = v -> {
            // Any state other than VISIBLE counts as collapsed, so the click expands the group.
            boolean expand = hashtagView.getVisibility() != View.VISIBLE;
            hashtagView.setVisibility(expand ? View.VISIBLE : View.GONE);
            ivDropDown.setImageResource(expand ? R.mipmap.ic_up_arrow : R.mipmap.ic_down_arrow);
        };
        // Groups start expanded, so the icon starts as the up arrow.
        ivDropDown.setImageResource(R.mipmap.ic_up_arrow);
        ivDropDown.setOnClickListener(toggle);
        tvName.setOnClickListener(toggle);
        llGroups.addView(group);
        return hashtagView;
    }

    private void reset() {
        // Gathers every built group; a null field means that group was never built.
        List<HashtagView> views = new ArrayList<>();
        if (htvBranch != null) views.add(htvBranch);
        if (htvUnit != null) views.add(htvUnit);
        if (htvPromotion != null) views.add(htvPromotion);
        views.addAll(htvVariations.values());
        views.addAll(htvCustomAttributes.values());
        for (HashtagView view : views) {
            for (Object item : view.getSelectedItems()) {
                view.deselectItem(item);
            }
        }
        // Summaries are refreshed here after all the deselecting is done.
        for (Runnable updater : selectionTextUpdaters) updater.run();
        // Empty price text parses to -1 on apply, meaning no bound. Nothing reaches the listener
        // until apply is tapped.
        etPriceFrom.setText("");
        etPriceTo.setText("");
    }

    private void applyFilter() {
        // A new object, so the selection passed in earlier is never modified.
        CollectionConfigModel.FilterOptions result = new CollectionConfigModel.FilterOptions();
        // When a kind's group was never built, its setter isn't called on the result.
        if (htvBranch != null) {
            List<FilterBranchModel> branches = new ArrayList<>();
            // The items are the branch objects passed to setData, so the cast holds.
            for (Object item : htvBranch.getSelectedItems()) branches.add((FilterBranchModel) item);
            result.setBranch(branches);
        }
        if (htvUnit != null) {
            List<FilterUnitModel> units = new ArrayList<>();
            for (Object item : htvUnit.getSelectedItems()) units.add((FilterUnitModel) item);
            result.setUnit(units);
        }
        if (htvPromotion != null) {
            List<String> promotions = new ArrayList<>();
            for (Object item : htvPromotion.getSelectedItems()) promotions.add((String) item);
            result.setPromotion(promotions);
        }
        // Variations and custom attributes are always set, possibly to empty maps.
        result.setVariation(getSelectedValues(htvVariations));
        result.setCustomAttribution(getSelectedValues(htvCustomAttributes));
        // Without an offered price range both bounds are -1 whatever the fields hold. With one,
        // empty or unparsable text also gives -1.
        result.setPriceFrom(filterConfig != null && filterConfig.isPriceRange() ? parsePrice(etPriceFrom) : -1);
        result.setPriceTo(filterConfig != null && filterConfig.isPriceRange() ? parsePrice(etPriceTo) : -1);

        // The sheet is dismissed before the listener runs.
        dismiss();
        if (listener != null) {
            listener.onFilterApplied(result);
        }
    }

    /**
     * Only names with at least one value chosen are kept.
     */
    private Map<String, List<String>> getSelectedValues(Map<String, HashtagView> views) {
        // e.g. Color with Red picked and Size with nothing picked gives {Color=[Red]}; insertion
        // order follows the groups.
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (Map.Entry<String, HashtagView> entry : views.entrySet()) {
            List<String> selected = new ArrayList<>();
            for (Object item : entry.getValue().getSelectedItems()) selected.add((String) item);
            if (!selected.isEmpty()) values.put(entry.getKey(), selected);
        }
        return values;
    }

    private boolean isSelected(Map<String, List<String>> selected, String key, String value) {
        // False when the map, the list for that name, or the value is missing.
        return selected != null && selected.get(key) != null && selected.get(key).contains(value);
    }

    private boolean containsBranch(List<FilterBranchModel> branches, long id) {
        // Linear scan by id; an empty list gives false.
        for (FilterBranchModel branch : branches) {
            if (branch.getId() == id) return true;
        }
        return false;
    }

    private boolean containsUnit(List<FilterUnitModel> units, long id) {
        for (FilterUnitModel unit : units) {
            if (unit.getId() == id) return true;
        }
        return false;
    }

    /**
     * The store's name for the branch, or its id when the branch is not among the active ones.
     */
    private String getBranchName(FilterBranchModel branch) {
        // Scans the active branches each time a chip is labelled; a branch not found shows its id,
        // e.g. 57 shows as "57".
        for (BranchModel model : AppUtils.getStoreActiveBranches()) {
            if (model.id == branch.getId()) return model.name;
        }
        return String.valueOf(branch.getId());
    }

    /**
     * "FLASH_SALE" is shown as "Flash sale".
     */
    private String formatCode(String code) {
        // Null or empty gives an empty string, which also keeps charAt(0) from failing.
        if (TextUtils.isEmpty(code)) return "";
        // e.g. "DISCOUNT_CODE" becomes "discount code" here, then "Discount code" below.
        String text = code.replace('_', ' ').toLowerCase();
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    private double parsePrice(EditText editText) {
        try {
            // Empty or non-numeric text throws and becomes -1: "" and "abc" give -1, while " 200 "
            // gives 200.0.
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private String formatPrice(double price) {
        // Whole values drop the ".0": 150000.0 gives "150000", while 99.5 stays "99.5".
        return price == (long) price ? String.valueOf((long) price) : String.valueOf(price);
    }
}
