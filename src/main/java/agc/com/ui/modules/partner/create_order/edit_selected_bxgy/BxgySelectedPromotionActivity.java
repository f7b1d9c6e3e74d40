/*
 * An Android screen for editing the buy-X-get-Y promotion attached to an order. It receives the
 * promotion as a JSON extra, rebuilds selection state on every combo and gift item, and shows them
 * in two RecyclerViews. Adapter callbacks record variation picks and quantity or selection changes
 * on the items in the bxgy field, then refresh the gift counter and the Save button state. Save
 * blocks on stock shortages, merges duplicate lines, drops unselected gifts and returns the
 * promotion as JSON with action "SAVE". Remove returns it as it stands with action
 * "REMOVE_PROMOTION".
 */
package agc.com.ui.modules.partner.create_order.edit_selected_bxgy;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.partner.bottom_sheet.BxgySelectVariationBottomSheet;
import agc.com.ui.modules.partner.create_order.edit_selected_bxgy.adapter.BxgySelectedItemAdapter;
import agc.com.ui.modules.partner.create_order.model.BxgyCartItemModel;
import agc.com.ui.modules.partner.create_order.model.ProductData;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class BxgySelectedPromotionActivity extends BaseActivity {
    @BindView(R.id.actionBar)
    ActionBarBasic actionBar;
    @BindView(R.id.activity_menu_collection_product_action_bar_basic_title)
    TextView tvActionBarTitle;
    @BindView(R.id.tvRemoveBxgyPromotion)
    TextView tvRemoveBxgyPromotion;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvBxgyPromoName)
    TextView tvBxgyPromoName;
    @BindView(R.id.tvCountGiftNumber)
    TextView tvCountGiftNumber;
    @BindView(R.id.rlvComboItems)
    RecyclerView rlvComboItems;
    @BindView(R.id.rlvGiftItems)
    RecyclerView rlvGiftItems;

    /**
     * The promotion being edited, shared by every listener. It stays null when the extra is
     * absent, and then the name and both lists are never set up.
     */
    private BxgyCartItemModel bxgy = null;

    @Override
    protected void initView() {
        // The same key carries the edited promotion back in the result Intent, so the caller reads
        // both directions under one name.
        String data = getIntent().getStringExtra("BXGY_SELECTED_PROMOTION");
        // Malformed JSON throws inside this block, and the empty catch swallows it. bxgy is then
        // left null, or partly prepared if a later step fails.
        try {
            bxgy = new Gson().fromJson(data, BxgyCartItemModel.class);
            // Gift lines already in the cart count as chosen. Each gets an ItemModel built from
            // its own variation fields as the current pick, and is marked selected.
            if (bxgy != null && bxgy.bxgyGiftItems != null && bxgy.bxgyGiftItems.size() > 0) {
                for (ProductData productData : bxgy.bxgyGiftItems) {
                    ItemModel itemModel = new ItemModel();
                    itemModel.setModelId(productData.getModelId());
                    itemModel.setModelLabel(productData.getModelLabel());
                    itemModel.setModelName(productData.getModelName());
                    itemModel.setPrice(productData.getPrice());
                    itemModel.setOrgPrice(productData.orgPrice);
                    itemModel.setRemainingStock(productData.getModelStock());
                    productData.selectedItemModel = itemModel;
                    productData.isSelected = true;
                }
            }
            // Combo lines get the same current-variation snapshot, but isSelected is left as
            // parsed because only gift lines are filtered by selection later.
            if (bxgy != null && bxgy.bxgyComboItems != null && bxgy.bxgyComboItems.size() > 0) {
                for (ProductData productData : bxgy.bxgyComboItems) {
                    ItemModel itemModel = new ItemModel();
                    itemModel.setModelId(productData.getModelId());
                    itemModel.setModelLabel(productData.getModelLabel());
                    itemModel.setModelName(productData.getModelName());
                    itemModel.setPrice(productData.getPrice());
                    itemModel.setOrgPrice(productData.orgPrice);
                    itemModel.setRemainingStock(productData.getModelStock());
                    productData.selectedItemModel = itemModel;
                }
            }
            // pre-fill data free qty item
            if (bxgy != null && bxgy.bxgyPromo != null) {
                // Every gift the promotion offers that is not already a gift line is appended as
                // an unselected row, so the user can opt into it. Example: cart gifts [A], promo
                // offers A and B, list becomes [A selected, B unselected].
                List<ProductData> freeQtyItems = bxgy.bxgyPromo.getAllBxgyGiftItems();
                for (ProductData productData : freeQtyItems) {
                    // Without an existing gift list there is nothing to append to, so the offered
                    // gifts are skipped.
                    if (bxgy.bxgyGiftItems == null) {
                        continue;
                    }
                    boolean existed = false;
                    for (ProductData bxgyItem : bxgy.bxgyGiftItems) {
                        // Matching is by itemId only. A cart line with an empty itemId never
                        // matches, so an offered item with that id would be added again.
                        if (!StringUtils.isEmpty(bxgyItem.getItemId())
                                && bxgyItem.getItemId().equals(productData.getItemId())) {
                            existed = true;
                            break;
                        }
                    }

                    if (!existed) {
                        productData.isSelected = false;
                        bxgy.bxgyGiftItems.add(productData);
                    }
                }

            }

        } catch (Exception ignore) {
        }
        actionBar.setTitle(getString(R.string.title_promotion_gift));
        actionBar.setBackBtnClicked(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                onBackPressed();
            }
        });
        tvActionBarTitle.setGravity(Gravity.CENTER);
        // The bar colour comes from the app-wide theme config rather than the layout.
        actionBar.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());

        tvRemoveBxgyPromotion.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Sends bxgy back, including any unselected rows added above. The caller decides
                // what removal means from the action string.
                final Intent result = new Intent();
                result.putExtra("BXGY_EDIT_ACTION", "REMOVE_PROMOTION");
                result.putExtra("BXGY_SELECTED_PROMOTION", new Gson().toJson(bxgy));
                setResult(Activity.RESULT_OK, result);
                finishActivityWithAnimation();
            }
        });

        tvSave.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                // Any combo line, or selected gift line, whose quantity exceeds its stock cancels
                // the save. One name gets the single-item message; several get a count plus a
                // formatted name list.
                ArrayList<String> itemNameOutOfStockList = getItemNameOutOfStock();
                if (!itemNameOutOfStockList.isEmpty()) {
                    if (itemNameOutOfStockList.size() == 1) {
                        GoSellStatusSnackbar.INSTANCE.longError(String.format(getString(R.string.promotion_out_stock), itemNameOutOfStockList.get(0)));
                    } else {
                        GoSellStatusSnackbar.INSTANCE.longError(getString(R.string.promotion_out_stock_several_item, itemNameOutOfStockList.size(), StringUtils.formatItemNameList(getItemNameOutOfStock())));
                      }
                    return;
                }
                final Intent result = new Intent();
                result.putExtra("BXGY_EDIT_ACTION", "SAVE");
                // calculate quantity for gift item
                List<ProductData> tempBxgyGiftItems = new ArrayList<>();
                // Selected gift lines are merged into tempBxgyGiftItems, and unselected ones are
                // left out of the result. Two lines merge when their itemIds are equal and either
                // both have no chosen variation or both chose the same non-empty model id.
                // Example: A/red qty 1 and A/red qty 2 become one A/red line with qty 3.
                if (bxgy != null && bxgy.bxgyGiftItems != null && bxgy.bxgyGiftItems.size() > 0) {
                    for (ProductData bxgyItem : bxgy.bxgyGiftItems) {
                        if (!bxgyItem.isSelected) {
                            continue;
                        }
                        boolean exist = false;
                        for (ProductData tempItem : tempBxgyGiftItems) {
                            // getItemId() is called on bxgyItem without a null check, so every
                            // selected gift line needs a non-null itemId here.
                            if (bxgyItem.getItemId().equals(tempItem.getItemId())
                                    && ((bxgyItem.selectedItemModel == null && tempItem.selectedItemModel == null)
                                    || (bxgyItem.selectedItemModel != null
                                    && tempItem.selectedItemModel != null
                                    && !StringUtils.isEmpty(bxgyItem.selectedItemModel.getModelId())
                                    && bxgyItem.selectedItemModel.getModelId().equals(tempItem.selectedItemModel.getModelId())))) {
                                // The sum is written onto the ProductData object already kept in
                                // the temp list, so the first occurrence carries the total.
                                int qty = tempItem.getBuyingQuantity() + bxgyItem.getBuyingQuantity();
                                tempItem.setBuyingQuantity(qty);
                                exist = true;
                            }
                        }
                        if (!exist) {
                            // The first line of each group takes the chosen variation's name into
                            // modelName, so the returned JSON shows the user's pick.
                            if (bxgyItem.selectedItemModel != null) {
                                bxgyItem.setModelName(bxgyItem.selectedItemModel.getModelName());
                            }
                            tempBxgyGiftItems.add(bxgyItem);
                        }
                    }
                }

                List<ProductData> tempBxgyComboItems = new ArrayList<>();
                // Combo lines merge by the same item and variation rule. All of them are kept,
                // since combo lines have no selection filter, and modelName is not copied.
                if (bxgy != null && bxgy.bxgyComboItems != null && bxgy.bxgyComboItems.size() > 0) {
                    for (ProductData bxgyItem : bxgy.bxgyComboItems) {
                        boolean exist = false;
                        for (ProductData tempItem : tempBxgyComboItems) {
                            if (bxgyItem.getItemId().equals(tempItem.getItemId())
                                    && ((bxgyItem.selectedItemModel == null && tempItem.selectedItemModel == null)
                                    || (bxgyItem.selectedItemModel != null
                                    && tempItem.selectedItemModel != null
                                    && !StringUtils.isEmpty(bxgyItem.selectedItemModel.getModelId())
                                    && bxgyItem.selectedItemModel.getModelId().equals(tempItem.selectedItemModel.getModelId())))) {
                                int qty = tempItem.getBuyingQuantity() + bxgyItem.getBuyingQuantity();
                                tempItem.setBuyingQuantity(qty);
                                exist = true;
                            }
                        }
                        if (!exist) {
                            tempBxgyComboItems.add(bxgyItem);
                        }
                    }
                }
                // The contents are replaced in place, so the bxgy object serialized below holds
                // the merged lists.
                if (bxgy != null && bxgy.bxgyGiftItems != null) {
                    bxgy.bxgyGiftItems.clear();
                    bxgy.bxgyGiftItems.addAll(tempBxgyGiftItems);
                }
                if (bxgy != null && bxgy.bxgyComboItems != null) {
                    bxgy.bxgyComboItems.clear();
                    bxgy.bxgyComboItems.addAll(tempBxgyComboItems);
                }
                result.putExtra("BXGY_SELECTED_PROMOTION", new Gson().toJson(bxgy));
                setResult(Activity.RESULT_OK, result);
                finishActivityWithAnimation();
            }
        });

        // Combo items load first. Creating the combo adapter also runs enableDisableBtnSave, which
        // reads the gift list already prepared above.
        if (bxgy != null) {
            tvBxgyPromoName.setText(bxgy.bxgyPromo.getPromoName());
            updateSelectedGiftNumber();
            loadBxgyComboItems(bxgy.bxgyComboItems);
            loadBxgyGiftItems(bxgy.bxgyGiftItems);
        }
    }

    /**
     * Shows the selected gift quantity against the allowed maximum, formatted as "(selected/max)",
     * for example "(2/3)".
     */
    private void updateSelectedGiftNumber() {
        tvCountGiftNumber.setText("(" + BCNumberFormat.formatRoundNumber(false, bxgy.getTotalSelectedGiftQuantityForEditBxgy())+
                "/" + BCNumberFormat.formatRoundNumber(false, bxgy.getMaxQuantityForGift()) + ")");
    }

    /**
     * The adapter is created only on the first call. Later calls just push the promotion and the
     * list and redraw.
     */
    private void loadBxgyComboItems(List<ProductData> bxgyItems) {
        if (rlvComboItems.getAdapter() == null) {
            initRlvBxgyComboItems();
        }
        ((BxgySelectedItemAdapter) rlvComboItems.getAdapter()).setBxgyPromo(bxgy.bxgyPromo);
        ((BxgySelectedItemAdapter) rlvComboItems.getAdapter()).setData(bxgyItems);
        ((BxgySelectedItemAdapter) rlvComboItems.getAdapter()).notifyDataSetChanged();

    }

    private void initRlvBxgyComboItems() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvComboItems.setLayoutManager(layoutManager);
        BxgySelectedItemAdapter adapter = new BxgySelectedItemAdapter();
        adapter.setListener(new BxgySelectedItemAdapter.CallBackListener() {
            @Override
            public void onSelectVariation(ProductData bxgyItem) {
                // The variation options come from bxgy, not from the adapter.
                List<ItemModel> variationList = bxgy.getAllVariationOfItem(bxgyItem);
                // show bottom sheet
                BxgySelectVariationBottomSheet bottomSheet = new BxgySelectVariationBottomSheet();
                bottomSheet.setData(variationList);
                // Preselects the variation chosen so far, falling back to the line's own model id
                // when nothing has been chosen yet.
                if (bxgyItem.selectedItemModel != null) {
                    bottomSheet.setSelectedVariationId(bxgyItem.selectedItemModel.getModelId());
                } else {
                    bottomSheet.setSelectedVariationId(bxgyItem.getModelId());
                }
                // The pick is stored on the item itself, so Save's merge and the stock check see
                // it. The row is redrawn and the button state is re-evaluated.
                bottomSheet.setListener(itemModel -> {
                    bxgyItem.setSelectedItemModel(itemModel);
                    if (rlvComboItems.getAdapter() instanceof BxgySelectedItemAdapter) {
                        ((BxgySelectedItemAdapter) rlvComboItems.getAdapter()).updateUI(bxgyItem);
                    }
                    enableDisableBtnSave();
                });
                bottomSheet.show(getSupportFragmentManager(), "SELECT_VATIATION");
            }

            // Changing a combo quantity makes the gift list re-read the maximum from bxgy. The
            // counter and button refresh only when the gift adapter already exists.
            @Override
            public void onUpdateQuantity(ProductData bxgyItem) {
                // update ui gift
                if (rlvGiftItems.getAdapter() instanceof BxgySelectedItemAdapter) {
                    ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).setMaxGiftQuantity(bxgy.getMaxQuantityForGift());
                    updateSelectedGiftNumber();
                    enableDisableBtnSave();
                }
            }

            @Override
            public void onUpdateSelectedItem(ProductData bxgyItem) {
                updateSelectedGiftNumber();
                enableDisableBtnSave();
            }
        });
        rlvComboItems.setAdapter(adapter);
        // Sets the initial button state once the lists have their data.
        enableDisableBtnSave();
    }

    private void loadBxgyGiftItems(List<ProductData> bxgyItems) {
        if (rlvGiftItems.getAdapter() == null) {
            initRlvBxgyGiftItems();
        }
        ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).setBxgyPromo(bxgy.bxgyPromo);
        ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).setData(bxgyItems);
        ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).setMaxGiftQuantity(bxgy.getMaxQuantityForGift());
        ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The callbacks mirror the combo list's, but act on the gift RecyclerView. No initial button
     * evaluation is done here because combo setup already did it.
     */
    private void initRlvBxgyGiftItems() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvGiftItems.setLayoutManager(layoutManager);
        BxgySelectedItemAdapter adapter = new BxgySelectedItemAdapter();
        adapter.setListener(new BxgySelectedItemAdapter.CallBackListener() {
            @Override
            public void onSelectVariation(ProductData bxgyItem) {
                List<ItemModel> variationList = bxgy.getAllVariationOfItem(bxgyItem);
                // show bottom sheet
                BxgySelectVariationBottomSheet bottomSheet = new BxgySelectVariationBottomSheet();
                bottomSheet.setData(variationList);
                if (bxgyItem.selectedItemModel != null) {
                    bottomSheet.setSelectedVariationId(bxgyItem.selectedItemModel.getModelId());
                } else {
                    bottomSheet.setSelectedVariationId(bxgyItem.getModelId());
                }
                bottomSheet.setListener(itemModel -> {
                    bxgyItem.setSelectedItemModel(itemModel);
                    if (rlvGiftItems.getAdapter() instanceof BxgySelectedItemAdapter) {
                        ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).updateUI(bxgyItem);
                    }
                    enableDisableBtnSave();
                });
                bottomSheet.show(getSupportFragmentManager(), "SELECT_VATIATION");
            }

            @Override
            public void onUpdateQuantity(ProductData bxgyItem) {
                // update ui gift
                if (rlvGiftItems.getAdapter() instanceof BxgySelectedItemAdapter) {
                    ((BxgySelectedItemAdapter) rlvGiftItems.getAdapter()).setMaxGiftQuantity(bxgy.getMaxQuantityForGift());
                    updateSelectedGiftNumber();
                    enableDisableBtnSave();
                }
            }

            @Override
            public void onUpdateSelectedItem(ProductData bxgyItem) {
                updateSelectedGiftNumber();
                enableDisableBtnSave();
            }
        });

        rlvGiftItems.setAdapter(adapter);
    }

    /**
     * Save is enabled only when at least one gift is selected, bxgy reports no line still missing
     * a variation choice, and the selected gift quantities sum to at most the maximum. Example:
     * max 3, selected quantities 1 and 2 give 3, so enabled. Quantities 2 and 2 give 4, so
     * disabled.
     */
    private void enableDisableBtnSave() {
        List<ProductData> freeQtyItems = new ArrayList<>();
        if (bxgy.bxgyGiftItems != null && bxgy.bxgyGiftItems.size() > 0) {
            for (ProductData item : bxgy.bxgyGiftItems) {
                if (item.isSelected) {
                    freeQtyItems.add(item);
                }
            }
        }
        boolean isSelectedIncludeMinQty = false;
        if (!freeQtyItems.isEmpty() && !bxgy.hasAnyUnSelectVariationModelForEditBxgy()) {
            int totalQty = 0;
            for (ProductData productData : freeQtyItems) {
                totalQty += productData.getBuyingQuantity();
            }
            if (totalQty <= bxgy.getMaxQuantityForGift()) {
                isSelectedIncludeMinQty = true;
            }
        }
        tvSave.setEnabled(isSelectedIncludeMinQty);
        // The background drawable follows the enabled state just set, so the two always match.
        if (tvSave.isEnabled()) {
            tvSave.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_90ce51_r16, null));
        } else {
            tvSave.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_c1c1c1_r16, null));
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bxgy_selected_promotion;
    }

    @Override
    protected void applyShopThemeMobileConfigs() {
        super.applyShopThemeMobileConfigs();
    }

    /**
     * Gathers the names of all combo lines plus selected gift lines that are short on stock. A
     * name can appear more than once when several lines of the same item fall short.
     */
    private ArrayList<String> getItemNameOutOfStock() {
        ArrayList<String> itemNameOutOfStockList = new ArrayList<>();
        checkComboItemsForOutOfStock(itemNameOutOfStockList, bxgy.bxgyComboItems);
        if (bxgy.bxgyGiftItems != null && !bxgy.bxgyGiftItems.isEmpty()) {
            ArrayList<ProductData> selectedGiftItems = new ArrayList<>();
            for (ProductData item : bxgy.bxgyGiftItems) {
                if (item.isSelected) {
                    selectedGiftItems.add(item);
                }
            }
            checkComboItemsForOutOfStock(itemNameOutOfStockList, selectedGiftItems);
        }
        return itemNameOutOfStockList;
    }

    /**
     * Stock comes from the chosen variation's remaining stock when a variation is set and the
     * line's modelName is non-empty. Otherwise the item stock is used. Example: quantity 3 against
     * variation stock 2 adds the item name.
     */
    private void checkComboItemsForOutOfStock(List<String> itemNameOutOfStockList, List<ProductData> bxgyItems) {
        if (bxgyItems == null || bxgyItems.isEmpty()) {
            return;
        }
        for (ProductData productData : bxgyItems) {
            int buyingQty = productData.getBuyingQuantity();
            if (productData.selectedItemModel != null
                    && !TextUtils.isEmpty(productData.getModelName())) {
                if (buyingQty > productData.selectedItemModel.getRemainingStock()) {
                    itemNameOutOfStockList.add(productData.getItemName());
                }
            } else {
                if (buyingQty > productData.getItemStock()) {
                    itemNameOutOfStockList.add(productData.getItemName());
                }
            }
        }
    }

}
