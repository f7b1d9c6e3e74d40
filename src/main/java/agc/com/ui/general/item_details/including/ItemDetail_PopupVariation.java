/*
 * Shows a product's active variations and its units as single-choice tag lists, with a quantity
 * field and a wholesale tier list, inside a view that stays hidden until show is called. bindData
 * must run first: it fills the tags and resets the picks, the quantity and the tier toggle. Every
 * bind and every tag tap ends in refreshPrice, which reads the shared selectedVariation and
 * selectedUnit to set the price, the struck-through price and the labels. Submitting gives the
 * listener the quantity and an item id and model id, taken from the picked unit when it is not the
 * base one, otherwise from the product and its variation.
 */
package agc.com.ui.general.item_details.including;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.ui.general.item_details.bottom_sheet.WholesalePricingInformationBottomSheet;
import agc.com.ui.modules.tabs.cart.checkout.model.ProductWholesalePricingItem;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.VariationModel;
import agc.com.utils.BCNumberFormat;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.greenfrvr.hashtagview.HashtagView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom popup of the product detail where the buyer picks the variation, the unit and the
 * quantity before adding to the cart or buying now. The price shown follows the picks: the
 * variation's price, the unit's price, or the flash-sale price of a product without variations.
 */
public class ItemDetail_PopupVariation extends RelativeLayout {

    /**
     * increaseQuantity adds nothing once the quantity reaches this value.
     */
    private static final int MAX_QUANTITY = 100000;

    ImageView ivProductBanner;
    TextView tvProductPrice;
    TextView tvOriginalPrice;
    LinearLayout llBtnAddToCart;
    TextView tvAddToCart;
    LinearLayout llBtnBuyNow;
    TextView tvBuyNow;
    EditText edtQuantity;
    ImageView ivCheckBuyInBulk;
    RecyclerView rlvBulkPrices;
    TextView tvSelectedVariation;
    LinearLayout llWholesaleContainer;
    ImageView ivIconMinus;
    TextView tvSelectedConversionUnit;

    private HashtagView htvVariations;
    private HashtagView htvUnits;
    /**
     * Lists the wholesale tiers under the buy-in-bulk toggle; bindData gives it the tiers together
     * with the product's new price.
     */
    private final WholesalePricingInformationBottomSheet.WholesalePricingAdapter bulkPriceAdapter = new WholesalePricingInformationBottomSheet.WholesalePricingAdapter();

    private GSProductModel product;
    /**
     * Null when the product has no active variation.
     */
    private VariationModel selectedVariation;
    /**
     * Null stands for the base unit, which is unitOptions.get(0); otherwise it is one of the
     * product's conversion units.
     */
    private ConversionUnitModel selectedUnit;
    /**
     * The base unit first, then the conversion units; empty when the product has no other unit.
     */
    private final List<ConversionUnitModel> unitOptions = new ArrayList<>();
    /**
     * Whether the tier list is expanded; clickBuyInBulk flips it and bindData sets it back to
     * collapsed.
     */
    private boolean isShowBulkPrices = false;
    private PopupVariationListener listener;

    public ItemDetail_PopupVariation(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ItemDetail_PopupVariation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without attaching, so the returned root can be bound and then added explicitly.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.product_detail_content_popup_variation, this, false);
        ButterKnife.bind(this, view);
        addView(view);
        htvVariations = view.findViewById(R.id.product_detail_content_popup_variation_htv_variations);
        htvUnits = view.findViewById(R.id.product_detail_content_popup_variation_htv_units);
        // The strike-through is set once here; refreshPrice only changes this view's text and
        // visibility.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        rlvBulkPrices.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rlvBulkPrices.setAdapter(bulkPriceAdapter);
        // Theme colours apply only when a mobile theme config is loaded; otherwise the layout's
        // own colours stay.
        if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            int colorPrimary = GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();
            llBtnBuyNow.setBackgroundColor(colorPrimary);
            tvAddToCart.setTextColor(colorPrimary);
            tvProductPrice.setTextColor(colorPrimary);
            htvVariations.setTagSelectedColor(colorPrimary);
            htvUnits.setTagSelectedColor(colorPrimary);
        }
        // Variation tags act as single choice: a new pick deselects the others through selectOnly,
        // and a tap that would leave nothing picked restores the current pick.
        htvVariations.addOnTagSelectListener((item, selected) -> {
            if (selected) {
                selectOnly(htvVariations, item);
                selectedVariation = (VariationModel) item;
            } else if (item == selectedVariation) {
                // A variation stays picked: tapping the picked tag again keeps it.
                htvVariations.selectItem(item);
            }
            refreshPrice();
        });
        htvUnits.addOnTagSelectListener((item, selected) -> {
            // The base unit is recognised by identity with the first option and stored as a null
            // selectedUnit, so its re-select check below compares selectedUnit with null instead
            // of with the object.
            boolean isBaseUnit = !unitOptions.isEmpty() && item == unitOptions.get(0);
            if (selected) {
                selectOnly(htvUnits, item);
                selectedUnit = isBaseUnit ? null : (ConversionUnitModel) item;
            } else if ((isBaseUnit && selectedUnit == null) || item == selectedUnit) {
                htvUnits.selectItem(item);
            }
            refreshPrice();
        });
        // Set before the watcher is attached, so the watcher does not run for it; that is why the
        // minus icon is faded by hand below.
        edtQuantity.setText("1");
        edtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The minus icon is faded at quantity 1, where decreaseQuantity does nothing.
                ivIconMinus.setAlpha(getQuantity() > 1 ? 1f : 0.3f);
            }
        });
        ivIconMinus.setAlpha(0.3f);
        // Hidden until show is called.
        setVisibility(GONE);
    }

    public void setListener(PopupVariationListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the popup for a product: its active variations (the one of preselectedModelId picked,
     * else the first), its base unit plus conversion units, and its wholesale tiers.
     */
    public void bindData(GSProductModel product, List<ConversionUnitModel> units, List<ProductWholesalePricingItem> wholesaleTiers, Long preselectedModelId) {
        // Picks are cleared so choices from a product bound earlier never carry over.
        this.product = product;
        selectedVariation = null;
        selectedUnit = null;
        if (product.getItemImage() != null) {
            Glide.with(getContext()).load(product.getItemImage().getFullUrl()).into(ivProductBanner);
        }

        List<VariationModel> variations = new ArrayList<>();
        if (product.getLstVariations() != null) {
            for (VariationModel variation : product.getLstVariations()) {
                // A variation without a status counts as active.
                if (variation.getStatus() == null || "ACTIVE".equalsIgnoreCase(variation.getStatus())) {
                    variations.add(variation);
                }
            }
        }
        for (VariationModel variation : variations) {
            // The loop does not break, so if several variations share the id the last one wins;
            // with no match the first variation is picked below.
            if (preselectedModelId != null && variation.getId() == preselectedModelId) {
                selectedVariation = variation;
            }
        }
        if (selectedVariation == null && !variations.isEmpty()) {
            selectedVariation = variations.get(0);
        }
        if (variations.isEmpty()) {
            htvVariations.setVisibility(GONE);
            tvSelectedVariation.setVisibility(GONE);
        } else {
            htvVariations.setVisibility(VISIBLE);
            tvSelectedVariation.setVisibility(VISIBLE);
            htvVariations.setInSelectMode(true);
            // The predicate marks which tag starts selected, matching selectedVariation by
            // identity.
            htvVariations.setData(variations, VariationModel::getName, variation -> variation == selectedVariation);
        }

        unitOptions.clear();
        if (units != null && !units.isEmpty()) {
            // The product's own unit comes first, as an option without conversion.
            ConversionUnitModel baseUnit = new ConversionUnitModel();
            baseUnit.conversionUnitName = product.getConversionUnitName();
            unitOptions.add(baseUnit);
            unitOptions.addAll(units);
        }
        if (unitOptions.isEmpty()) {
            htvUnits.setVisibility(GONE);
            tvSelectedConversionUnit.setVisibility(GONE);
        } else {
            htvUnits.setVisibility(VISIBLE);
            tvSelectedConversionUnit.setVisibility(VISIBLE);
            htvUnits.setInSelectMode(true);
            // A unit with a null name shows as an empty tag; the base unit starts selected.
            htvUnits.setData(unitOptions, unit -> unit.conversionUnitName == null ? "" : unit.conversionUnitName, unit -> unit == unitOptions.get(0));
        }

        if (wholesaleTiers == null || wholesaleTiers.isEmpty()) {
            llWholesaleContainer.setVisibility(GONE);
        } else {
            llWholesaleContainer.setVisibility(VISIBLE);
            // Tiers are shown against the product's new price, not against the picked variation's
            // price.
            bulkPriceAdapter.setData(wholesaleTiers, product.getNewPrice());
        }
        // The tier list starts collapsed for each bound product.
        isShowBulkPrices = false;
        showBulkPrices();
        // The watcher is attached by now, so this also fades the minus icon.
        edtQuantity.setText("1");
        refreshPrice();
    }

    /**
     * Deselects every selected tag except picked, which leaves a single selection.
     */
    private void selectOnly(HashtagView tagView, Object picked) {
        for (Object other : tagView.getSelectedItems()) {
            if (other != picked) {
                tagView.deselectItem(other);
            }
        }
    }

    /**
     * Precedence: a non-base unit, then the variation, then the flash-sale price, then the
     * product's new price. The struck-through price shows only when the original is higher: a
     * variation at 80 with original 100 shows 80 and a struck 100, while a unit sets both values
     * to its own price, so no strike shows. Without a variation or a unit, the original is the
     * product's unit price.
     */
    private void refreshPrice() {
        // Tag taps before bindData have no product to price.
        if (product == null) {
            return;
        }
        double price;
        double originalPrice = product.getUnitPrice();
        if (selectedUnit != null) {
            price = selectedUnit.conversionNewPrice;
            originalPrice = price;
        } else if (selectedVariation != null) {
            price = selectedVariation.getNewPrice();
            originalPrice = selectedVariation.getOrgPrice();
        } else if (product.isFlashSale()) {
            price = product.getFlashSaleNewPrice();
        } else {
            price = product.getNewPrice();
        }
        tvProductPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, price));
        if (originalPrice > price) {
            tvOriginalPrice.setVisibility(VISIBLE);
            tvOriginalPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, originalPrice));
        } else {
            tvOriginalPrice.setVisibility(GONE);
        }
        tvSelectedVariation.setText(selectedVariation != null ? selectedVariation.getName() : "");
        // With the base unit picked, the label falls back to the product's own unit name.
        tvSelectedConversionUnit.setText(selectedUnit != null ? selectedUnit.conversionUnitName : product.getConversionUnitName());
    }

    /**
     * Opens the popup with the add-to-cart button, the buy-now button, or both.
     */
    public void show(boolean showAddToCart, boolean showBuyNow) {
        llBtnAddToCart.setVisibility(showAddToCart ? VISIBLE : GONE);
        llBtnBuyNow.setVisibility(showBuyNow ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * The typed quantity, at least 1.
     */
    public int getQuantity() {
        try {
            // Examples: "", "abc" and digits beyond int range throw and give 1; "0" or "-3" parse
            // and are raised to 1; " 12 " is trimmed and gives 12.
            return Math.max(1, Integer.parseInt(edtQuantity.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    void onAddToCartClick() {
        submit(false);
    }

    void onBuyNowClick() {
        submit(true);
    }

    /**
     * A unit other than the base one is added as its own conversion item and model.
     */
    private void submit(boolean isBuyNow) {
        // Without a bound product or a listener the tap does nothing.
        if (product == null || listener == null) {
            return;
        }
        long itemId = product.getId();
        // 0 stands for no variation.
        long modelId = selectedVariation != null ? selectedVariation.getId() : 0;
        if (selectedUnit != null) {
            itemId = selectedUnit.conversionItemId;
            modelId = selectedUnit.conversionModelId;
        }
        // submit does not hide the popup itself.
        listener.onAddToCart(itemId, modelId, getQuantity(), isBuyNow);
    }

    void increaseQuantity() {
        int quantity = getQuantity();
        // The text change runs the watcher, which updates the minus icon.
        if (quantity < MAX_QUANTITY) {
            edtQuantity.setText(String.valueOf(quantity + 1));
        }
    }

    void decreaseQuantity() {
        int quantity = getQuantity();
        // Stops at 1, the lowest value getQuantity reports.
        if (quantity > 1) {
            edtQuantity.setText(String.valueOf(quantity - 1));
        }
    }

    void clickBuyInBulk() {
        isShowBulkPrices = !isShowBulkPrices;
        showBulkPrices();
    }

    private void showBulkPrices() {
        // Keeps the list's visibility and the checkbox icon in step with isShowBulkPrices.
        rlvBulkPrices.setVisibility(isShowBulkPrices ? VISIBLE : GONE);
        ivCheckBuyInBulk.setImageResource(isShowBulkPrices ? R.mipmap.ic_general_checked : R.mipmap.ic_general_unchecked);
    }

    void onExitClick() {
        // Hidden before the listener is called, so the listener already sees isShowing as false.
        hide();
        if (listener != null) {
            listener.onPopupClosed();
        }
    }

    /**
     * onAddToCart gets modelId 0 when no variation applies, and gets the conversion unit's ids
     * when a non-base unit is picked.
     */
    public interface PopupVariationListener {
        void onAddToCart(long itemId, long modelId, int quantity, boolean isBuyNow);

        void onPopupClosed();
    }
}
