/*
 * Holds a product's variation, unit and branch lists along with the current pick in each, and
 * reports the three picks when the confirm button is tapped. setData fills the lists and
 * preselects index 0 of each. initView later reads them once and builds three chip groups through
 * setupOptions, each wired to write back into its own selected field. A variation or unit change
 * reruns updatePrice, while a branch change only updates its field. The confirm button closes the
 * sheet and then calls onBuyNow or onAddToCart, chosen by the flag from setBuyNow.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_select_item_options;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.BranchModel;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.home.model.BranchStockModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.VariationModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user choose the variation, unit and branch of a product before it is bought now or
 * added to the cart. The first of each is chosen at the start; a group with a single choice or
 * none is hidden.
 */
public class CollectionSelectItemOptionsBottomSheet extends BaseBottomSheetDialogFragment {

    /**
     * Receives the product together with the current picks; any pick is null when its list was
     * empty.
     */
    public interface CallBackListener {
        void onBuyNow(GSProductModel itemDetail, VariationModel selectedVariation, ConversionUnitModel selectedConversionUnit, BranchStockModel selectedBranch);

        void onAddToCart(GSProductModel itemDetail, VariationModel selectedVariation, ConversionUnitModel selectedConversionUnit, BranchStockModel selectedBranch);
    }

    /**
     * Per-group callback from setupOptions, so each chip group can store its pick in its own typed
     * field.
     */
    private interface OnOptionSelected<T> {
        void onSelected(T item);
    }

    /**
     * Chooses both the confirm button's label and which callback it fires; read only when the view
     * is built and when confirm is tapped.
     */
    private boolean isBuyNow;
    private GSProductModel itemDetail;
    /**
     * These lists start empty and stay non-null, since setData replaces null input with empty
     * lists; setupOptions relies on that when it calls size().
     */
    private List<VariationModel> variations = new ArrayList<>();
    private List<BranchStockModel> branches = new ArrayList<>();
    private List<ConversionUnitModel> units = new ArrayList<>();
    private CallBackListener listener;

    /**
     * Current picks, null only when the matching list is empty; these exact objects are what the
     * listener receives.
     */
    private VariationModel selectedVariation;
    private ConversionUnitModel selectedUnit;
    private BranchStockModel selectedBranch;

    /**
     * Kept as a field so the chip callbacks can refresh the price after initView has returned.
     */
    private FontTextView tvPrice;

    public void setBuyNow(boolean buyNow) {
        isBuyNow = buyNow;
    }

    /**
     * Must run before the view is built: initView reads the lists and picks once, so a later call
     * changes the reported picks but not the chips. Each call resets every pick to the first
     * entry.
     */
    public void setData(GSProductModel itemDetail, List<BranchStockModel> branches, List<ConversionUnitModel> units) {
        this.itemDetail = itemDetail;
        // Variations come from the product itself; a null product or a null variation list gives
        // an empty list, which hides the variation group.
        this.variations = itemDetail != null && itemDetail.getLstVariations() != null ? itemDetail.getLstVariations() : new ArrayList<>();
        this.branches = branches != null ? branches : new ArrayList<>();
        this.units = units != null ? units : new ArrayList<>();
        // Index 0 is preselected so that a group hidden for having a single option still passes
        // that option to the listener.
        selectedVariation = this.variations.isEmpty() ? null : this.variations.get(0);
        selectedUnit = this.units.isEmpty() ? null : this.units.get(0);
        selectedBranch = this.branches.isEmpty() ? null : this.branches.get(0);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutDialog() {
        return R.layout.bottom_sheet_collection_select_item_options;
    }

    @Override
    protected void initView() {
        // The theme's primary color tints the price, the chosen chips and the confirm button
        // alike.
        int colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
        ImageCardView ivImage = rootView.findViewById(R.id.bottom_sheet_select_item_options_iv_image);
        FontTextView tvName = rootView.findViewById(R.id.bottom_sheet_select_item_options_tv_name);
        tvPrice = rootView.findViewById(R.id.bottom_sheet_select_item_options_tv_price);
        FontTextView btnConfirm = rootView.findViewById(R.id.bottom_sheet_select_item_options_btn_confirm);

        if (itemDetail != null) {
            tvName.setText(itemDetail.getName());
            // The product's own image wins; otherwise the first entry of its image list is shown,
            // and with neither the image view is left as laid out.
            if (itemDetail.getItemImage() != null) {
                ivImage.loadImage(itemDetail.getItemImage());
            } else if (itemDetail.getLstImages() != null && !itemDetail.getLstImages().isEmpty()) {
                ivImage.loadImage(itemDetail.getLstImages().get(0));
            }
        }
        tvPrice.setTextColor(colorPrimary);
        // Shows the price for the preselected variation and unit before any chip is touched.
        updatePrice();

        setupOptions(R.id.bottom_sheet_select_item_options_ll_variation, R.id.bottom_sheet_select_item_options_htv_variation,
                variations, selectedVariation, VariationModel::getName, colorPrimary, item -> {
                    selectedVariation = item;
                    updatePrice();
                });
        setupOptions(R.id.bottom_sheet_select_item_options_ll_unit, R.id.bottom_sheet_select_item_options_htv_unit,
                units, selectedUnit, unit -> unit.conversionUnitName, colorPrimary, item -> {
                    selectedUnit = item;
                    updatePrice();
                });
        // Branch picks skip updatePrice because the price never depends on the branch.
        setupOptions(R.id.bottom_sheet_select_item_options_ll_branch, R.id.bottom_sheet_select_item_options_htv_branch,
                branches, selectedBranch, this::getBranchName, colorPrimary, item -> selectedBranch = item);

        rootView.findViewById(R.id.bottom_sheet_select_item_options_iv_close).setOnClickListener(v -> dismiss());

        // A rounded 4 dp background is built in code so that it takes the theme color at run time.
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(AppUtils.dpToPixel(4, getContext()));
        background.setColor(colorPrimary);
        btnConfirm.setBackground(background);
        btnConfirm.setText(isBuyNow ? R.string.shopping_cart_buy_now : R.string.collection_add_to_cart);
        btnConfirm.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // The sheet closes even with no listener set; the callback gets whatever picks are
                // current at tap time.
                dismiss();
                if (listener == null) return;
                if (isBuyNow) {
                    listener.onBuyNow(itemDetail, selectedVariation, selectedUnit, selectedBranch);
                } else {
                    listener.onAddToCart(itemDetail, selectedVariation, selectedUnit, selectedBranch);
                }
            }
        });
    }

    /**
     * Shows the options as chips of which exactly one stays chosen.
     */
    @SuppressWarnings("unchecked")
    private <T> void setupOptions(int containerId, int hashtagViewId, List<T> items, T selected,
                                  HashtagView.DataTransform<T> transform, int colorPrimary, OnOptionSelected<T> onSelected) {
        // With zero or one option there is nothing to choose, so the whole group is hidden and no
        // listener is attached; the preselected field keeps its value.
        if (items.size() <= 1) {
            rootView.findViewById(containerId).setVisibility(View.GONE);
            return;
        }
        HashtagView hashtagView = rootView.findViewById(hashtagViewId);
        hashtagView.setInSelectMode(true);
        hashtagView.setTagSelectedColor(colorPrimary);
        // The predicate compares by reference, so only the exact object held in the selected field
        // starts marked.
        hashtagView.setData(items, transform, item -> item == selected);
        hashtagView.addOnTagSelectListener((item, isSelected) -> {
            if (!isSelected) {
                // The chosen chip cannot be cleared, only replaced.
                hashtagView.selectItem(item);
                return;
            }
            // Every other chip is cleared before the pick is reported, so at most one stays
            // marked.
            for (Object other : hashtagView.getSelectedItems()) {
                if (other != item) hashtagView.deselectItem(other);
            }
            // The cast holds because the view was given only items of this list.
            onSelected.onSelected((T) item);
        });
    }

    /**
     * The store's name for the branch, or its id when the branch is not among the active ones.
     */
    private String getBranchName(BranchStockModel branch) {
        // Looked up in the store's active branches on every call; for example, branch id 12 with
        // no active branch of that id is shown as "12".
        for (BranchModel model : AppUtils.getStoreActiveBranches()) {
            if (model.id == branch.getBranchId()) return model.name;
        }
        return String.valueOf(branch.getBranchId());
    }

    /**
     * The unit's price wins over the variation's, which wins over the product's.
     */
    private void updatePrice() {
        // Returns early when called before initView has found the price view.
        if (tvPrice == null) return;
        double price = itemDetail != null ? itemDetail.getNewPrice() : 0;
        if (selectedVariation != null) price = selectedVariation.getNewPrice();
        // Example: product 100, variation 80 and a unit price of 0 give 80; a unit price of 150
        // gives 150. A unit price of 0 or less never overrides.
        if (selectedUnit != null && selectedUnit.conversionNewPrice > 0) price = selectedUnit.conversionNewPrice;
        tvPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, price));
    }
}
