/*
 * Binds the rows of a promotion or gift list, drawing every row from the Promo given to the
 * constructor rather than from the list held by the base class. For an ANY_ITEMS promo that is not
 * a gift, one row shows the promo's shopping cart item; otherwise each row shows one ComboInfo
 * from the gift info's combo list or the promo's combo list. The select button, the plus and minus
 * buttons, the variation bottom sheet and a debounced watcher on the quantity field all change
 * those model objects in place. They report back through ProductPromotionChangeListener with the
 * promo limit and the changed object. The quantity field carries two tags: the last accepted text,
 * which lets the watcher skip its own echoes, and the bound model it must update. One Timer, one
 * main-thread Handler and the DELAY value are shared by all rows.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;
import agc.com.ui.general.adapter.SmoothlyPagedListAdapter;
import agc.com.ui.general.item_details.QuantityData;
import agc.com.ui.general.item_details.bottom_sheet.VariationBottomSheetFragment;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.ui.modules.tabs.home.model.GiftInfo;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.model.Promo;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class ItemProductPromotionAdapter extends SmoothlyPagedListAdapter<ComboInfo, ItemProductPromotionAdapter.ItemProductPromotionHolder> {

    /**
     * Callbacks to the hosting screen. onProductPromotionChanged receives the value of
     * Promo.getLimitPromotion together with either a ComboInfo or a QuantityData wrapper.
     * onShowBottomSheet is called with true before the variation sheet opens, and with false when
     * a variation is picked or the sheet is hidden.
     */
    public interface ProductPromotionChangeListener {
        void onProductPromotionChanged(int updatedQuantity ,Object object);

        void onFirstUpdateGiftQuantity(int quantity);

        void onShowBottomSheet(boolean isShowBottomSheet);
    }

    private final Context context;
    /**
     * When true, the select button and quantity stepper are hidden and the fixed "xN" quantity
     * label is shown instead.
     */
    private final boolean isJustView;
    /**
     * Picks the gift info's combo list over the promo's own, and switches to gift pricing, the
     * gift-disabled drawable and full rebinds after quantity changes.
     */
    private final boolean isGift;
    private final Promo promo;
    private final ProductPromotionChangeListener productPromotionChangeListener;
    /**
     * Placeholder shown in the variant picker when a ComboInfo has no model name; reloaded by
     * reloadGiftIfNotAppliedPromo.
     */
    private String textVariation;
    /**
     * Lower bound used by syncQuantityState to dim the minus button and by the ANY_ITEMS minus
     * handler; it starts at 1 and bindDataForCombo overwrites it on each combo bind.
     */
    private int minQuantity = 1;

    public ItemProductPromotionAdapter(Context context,
                                       boolean isJustView,
                                       boolean isGift,
                                       Promo promo,
                                       ProductPromotionChangeListener productPromotionChangeListener) {
        super(diffCallBack);
        this.context = context;
        this.isJustView = isJustView;
        this.isGift = isGift;
        this.promo = promo;
        this.productPromotionChangeListener = productPromotionChangeListener;
        this.textVariation = context.getString(R.string.desc_variation_selected_promotion);
    }

    @NonNull
    @Override
    public ItemProductPromotionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_detail_item_promotion_gift, parent, false);
        return new ItemProductPromotionHolder(view);
    }

    /**
     * The count comes from the promo, not from the base class's list. Gift mode uses the gift
     * info's combo count, or 0 without gift info. Otherwise ANY_ITEMS gives exactly one row, and
     * any other promo gives its combo count or 0. For example, a non-gift promo with three combos
     * gives 3, and the same promo with ANY_ITEMS gives 1.
     */
    @Override
    public int getItemCount() {
        return isGift ? (promo.getGiftInfo() != null ? promo.getGiftInfo().getComboInfo().size() : 0) :
                Objects.equals(promo.getAppliesTo(), "ANY_ITEMS") ? 1 : promo.getComboInfo() != null ? promo.getComboInfo().size() : 0;
    }

    /**
     * Debounce wait in milliseconds for typed quantities. The combo plus and minus handlers set it
     * to 0, and each timer run sets it back to 1000.
     */
    long DELAY = 1000;

    /**
     * A one-element array, so the watcher's anonymous class can replace the Timer. It is shared by
     * every row, so scheduling from any row cancels whatever update is still pending.
     */
    final Timer[] timer = {new Timer()};
    /**
     * Timer tasks run on a background thread, so the actual model and view updates are posted
     * through this main-looper handler.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Binds one row. When the promo has no shopping cart item, the method returns after setting
     * only the select button's visibility.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemProductPromotionHolder holder, int position) {
        holder.ivProductBtnSelect.setVisibility(isJustView ? View.GONE : View.VISIBLE);
        boolean isAnyItemsType = promo.getAppliesTo().equals("ANY_ITEMS");

        if (promo.getShoppingCartItem() == null) {
            return;
        }
        // On every bind the cart item is copied and the copy stored back into the promo. For this
        // bind, the lambdas below and promo.getShoppingCartItem() therefore start out referring to
        // the same object.
        ShoppingCartItem shoppingCartItem = promo.getShoppingCartItem().copy();
        promo.setShoppingCartItem(shoppingCartItem);
        // ANY_ITEMS without gift: the row describes the cart item. Its select drawable is the
        // main-item check, and the variant picker is hidden.
        if (isAnyItemsType && !isGift) {
            if (shoppingCartItem != null) {
                holder.tvBuyMore.setVisibility(View.GONE);
                holder.tvPromoDesc.setVisibility(View.VISIBLE);
                String conditionFromType = "";
                // For a minimum-quantity condition, the condition value is shown as a whole count;
                // any other condition type is formatted as a price. For example, 3.0 under
                // ANY_ITEMS_MINIMUM_QUANTITY shows "3".
                if(promo.getAnyItemsInfo().getTypeCondition().equals("ANY_ITEMS_MINIMUM_QUANTITY")){
                    conditionFromType = String.valueOf((int)promo.getAnyItemsInfo().getConditionValue());
                }else{
                    conditionFromType = BCNumberFormat.formatPriceWithCurrency(true, (int) promo.getAnyItemsInfo().getConditionValue());
                }
                holder.tvPromoDesc.setText(context.getString(R.string.buy_to_get_promotion, conditionFromType));

                holder.tvDescProduct.setText(shoppingCartItem.getName());
                if (!StringUtils.isEmpty(shoppingCartItem.getModelName())) {
                    // When the model name contains the marker, the marker and the '|' right before
                    // it are removed. A name holding the marker without that '|' before it stays
                    // as it is.
                    String desc = shoppingCartItem.getModelName().contains("[100P3rc3nt]") ? shoppingCartItem.getModelName().replace(
                            "|[100P3rc3nt]", "") : shoppingCartItem.getModelName();
                    holder.tvVariantDesc.setVisibility(View.VISIBLE);
                    holder.tvVariantDesc.setText(desc);
                } else {
                    holder.tvVariantDesc.setVisibility(View.GONE);
                }
                syncCheckState(holder, shoppingCartItem);
                holder.llVariantSelection.setVisibility(View.GONE);
                String unitDesc = "";
                // The cart item's own unit name wins. The conversion unit's name is used only when
                // that is empty, and the unit label is hidden when both are empty.
                if (!StringUtils.isEmpty(shoppingCartItem.getConversionUnitName())) {
                    unitDesc = shoppingCartItem.getConversionUnitName();
                } else {
                    if (shoppingCartItem.getConversionUnit() != null && !StringUtils.isEmpty(shoppingCartItem.getConversionUnit().conversionUnitName)) {
                        unitDesc = shoppingCartItem.getConversionUnit().conversionUnitName;
                    }
                }
                if (StringUtils.isEmpty(unitDesc)) {
                    holder.tvUnitDesc.setVisibility(View.GONE);
                } else {
                    holder.tvUnitDesc.setVisibility(View.VISIBLE);
                    holder.tvUnitDesc.setText(unitDesc);
                }
                holder.llPriceDetail.setVisibility(View.VISIBLE);
                holder.tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, shoppingCartItem.getPrice()));
                // The old price is blank when it is null or zero.
                holder.tvOldPrice.setText(shoppingCartItem.getOrgPrice() != null && shoppingCartItem.getOrgPrice() != 0 ? BCNumberFormat.formatPriceWithCurrencySymbol(
                        false,
                        shoppingCartItem.getOrgPrice()
                ) : "");
                holder.ivProductItem.loadImage(shoppingCartItem.getImage());

                // The fixed label shows the condition count for minimum-quantity promos and "x1"
                // for any other condition type.
                String quantityFromCondition = "1";
                if(promo.getAnyItemsInfo().getTypeCondition().equals("ANY_ITEMS_MINIMUM_QUANTITY")){
                    quantityFromCondition = String.valueOf((int)promo.getAnyItemsInfo().getConditionValue());
                }
                holder.tvQuantityProduct.setText("x" + quantityFromCondition);

                // The accepted-text tag is set before setText so the watcher sees matching text
                // and ignores this fill. The other tag holds the model that the watcher must
                // update.
                holder.edtStockQuantity.setTag(R.id.iv_plus_product_promotion, String.valueOf(shoppingCartItem.getQuantity()));
                holder.edtStockQuantity.setText(String.valueOf(shoppingCartItem.getQuantity()));
                holder.edtStockQuantity.setTag(R.id.iv_minus_product_promotion, shoppingCartItem);
                syncQuantityState(shoppingCartItem, holder);
                holder.ivMinus.setTag(position);
                // Lowers the quantity of both the promo's cart item and this bind's copy by one,
                // but not below minQuantity as it stands at click time. For example, at quantity 2
                // with minQuantity 1 the quantity becomes 1, and a further tap does nothing.
                holder.ivMinus.setOnClickListener(view1 -> {
                    int pos = (int) view1.getTag();
                    long qty = shoppingCartItem.getQuantity() - 1;
                    if (qty >= minQuantity) {
                        promo.getShoppingCartItem().setQuantity(qty);
                        shoppingCartItem.setQuantity(qty);
                        syncQuantityState(shoppingCartItem, holder);
                    }
                });
                holder.ivPlus.setTag(position);
                // Raises both quantities by one, up to 100000.
                holder.ivPlus.setOnClickListener(view1 -> {
                    int pos = (int) view1.getTag();
                    long qty = shoppingCartItem.getQuantity() + 1;
                    if (qty <= 100000L) {
                        promo.getShoppingCartItem().setQuantity(qty);
                        shoppingCartItem.setQuantity(qty);
                        syncQuantityState(shoppingCartItem, holder);
                    }
                });

                // A nonzero limit is sent through onFirstUpdateGiftQuantity each time this row is
                // bound, cast back to int.
                double limit = promo.getLimitPromotion(shoppingCartItem);
                if(limit != 0 && productPromotionChangeListener != null){
                    productPromotionChangeListener.onFirstUpdateGiftQuantity((int)limit);
                }
            }
        } else {
            // Combo path. The row's ComboInfo is taken by position from the gift info's list in
            // gift mode and from the promo's list otherwise. A missing list leaves the row without
            // combo data.
            ComboInfo item = isGift ? (promo.getGiftInfo() != null ? promo.getGiftInfo().getComboInfo().get(position) : null) : promo.getComboInfo() != null ?
                    promo.getComboInfo().get(position) : null;
            if (item != null) {
                bindDataForCombo(holder, item, promo.getGiftInfo(), position, shoppingCartItem);

                // The variant picker is shown only for a non-main item with two or more models.
                if (item.getItemModels().isEmpty() || item.isMainItem() || item.getItemModels().size() == 1) {
                    holder.llVariantSelection.setVisibility(View.GONE);
                } else {
                    holder.llVariantSelection.setVisibility(View.VISIBLE);
                }

                // The variant text shows when the picker is hidden and the item has models or a
                // model name. With an empty model name and exactly one model, that model's name
                // and id are copied into the item, so later binds and the listener see it as
                // chosen. Long.parseLong throws when that model id is not numeric.
                if (!(item.getItemModels().isEmpty() && item.getModelName().isEmpty()) && holder.llVariantSelection.getVisibility()
                        == View.GONE) {
                    String desc;
                    desc = item.getModelName().contains("[100P3rc3nt]") ? item.getModelName().replace("|[100P3rc3nt]", "") :
                            item.getModelName();
                    if (item.getModelName().isEmpty() && item.getItemModels().size() == 1) {
                        desc = item.getItemModels().get(0).getModelName();
                        item.setModelName(desc);
                        item.setModelId(Long.parseLong(item.getItemModels().get(0).getModelId()));
                    }
                    holder.tvVariantDesc.setVisibility(View.VISIBLE);
                    holder.tvVariantDesc.setText(desc);
                } else {
                    holder.tvVariantDesc.setVisibility(View.GONE);
                }

                // Uses the holder's position at click time, not the position it was bound at, and
                // ignores taps while the holder is detached (NO_POSITION).
                holder.llVariantSelection.setOnClickListener(view -> {
                    int currentPos = holder.getAbsoluteAdapterPosition();
                    if (currentPos != RecyclerView.NO_POSITION) {
                        if (productPromotionChangeListener != null) {
                            productPromotionChangeListener.onShowBottomSheet(true);
                        }
                        showBottomSheet(currentPos, item.getModelName() != null ? item.getModelName() : "", item, shoppingCartItem);
                    }
                });

                // Shows the chosen model name, or the placeholder when there is none.
                holder.ftvDescVariantSelected.setText(item.getModelName() != null && !item.getModelName().isEmpty() ? item.getModelName() : textVariation);
            }
        }
        // Applied after both paths. In view-only mode the stepper is hidden and the fixed label is
        // shown instead.
        holder.llSelectionQuantity.setVisibility(isJustView ? View.GONE : View.VISIBLE);
        holder.tvQuantityProduct.setVisibility(isJustView ? View.VISIBLE : View.GONE);
        updateUIForQuantityUpdate(holder);
    }

    /**
     * Fills one combo row and wires its select, minus and plus buttons. All three handlers change
     * the ComboInfo directly. For a main item, they also mirror the quantity into the promo's cart
     * item and this bind's copy.
     */
    private void bindDataForCombo(ItemProductPromotionHolder holder, ComboInfo item, GiftInfo giftInfo, int position, ShoppingCartItem shoppingCartItem) {
        holder.edtStockQuantity.clearFocus();
        // This changes the adapter-wide bound that enables every row's minus button.
        minQuantity = item.isMainItem() ? 1 : 0;
        syncCheckState(holder, item);
        holder.tvDescProduct.setText(item.getItemName());
        if (TextUtils.isEmpty(item.getConversionUnitName())) {
            holder.tvUnitDesc.setVisibility(View.GONE);
        } else {
            holder.tvUnitDesc.setVisibility(View.VISIBLE);
            holder.tvUnitDesc.setText(item.getConversionUnitName());
        }
        holder.llPriceDetail.setVisibility(View.VISIBLE);
        // Gift price comes from ComboInfo.calculatePrice with the gift info, and zero or less
        // shows as zero. In that case the old price text is not set, so it keeps what this
        // recycled view last held.
        if (isGift) {
            if (giftInfo != null) {
                holder.tvPromoDesc.setVisibility(View.GONE);
                double calculatedPrice = item.calculatePrice(giftInfo);
                if (calculatedPrice <= 0) {
                    holder.tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, 0));
                } else {
                    holder.tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, calculatedPrice));
                    holder.tvOldPrice.setText(
                            item.getItemOrgPrice() == 0 ? "" : BCNumberFormat.formatPriceWithCurrencySymbol(
                                    false,
                                    item.getItemOrgPrice()
                            )
                    );
                }
                // Gift rows always show "x1" as the fixed quantity.
                holder.tvQuantityProduct.setText("x1");
            }
        } else {
            // Non-gift rows show the required quantity both in the promo text and in the fixed
            // label.
            holder.tvPromoDesc.setVisibility(View.VISIBLE);
            holder.tvPromoDesc.setText(context.getString(R.string.buy_to_get_promotion, String.valueOf(item.getRequireQty())));
            holder.tvItemPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(
                    false,
                    item.getItemPrice()
            ));
            holder.tvOldPrice.setText(item.getItemOrgPrice() == 0 ? ""
                    : BCNumberFormat.formatPriceWithCurrencySymbol(
                    false,
                    item.getItemOrgPrice()
            ));
            holder.tvQuantityProduct.setText("x" + item.getRequireQty());
        }
        // An item without an image loads an empty URL.
        String fullImageUrl = item.getImage() != null ? item.getImage().getFullUrl() : "";
        holder.ivProductItem.loadImage(fullImageUrl);

        // Same tag order as in the ANY_ITEMS path: accepted text first, then setText, then the
        // model.
        holder.edtStockQuantity.setTag(R.id.iv_plus_product_promotion, String.valueOf(item.getBuyingQuantity()));
        holder.edtStockQuantity.setText(String.valueOf(item.getBuyingQuantity()));
        holder.edtStockQuantity.setTag(R.id.iv_minus_product_promotion, item);

        if (!item.isMainItem()) {
            // The buy-more label shows only on a non-main item that is the very same object as the
            // second entry of the promo's combo list, and never in gift mode.
            if (promo.getComboInfo().size() > 1 && item == promo.getComboInfo().get(1) && !isGift) {
                holder.tvBuyMore.setVisibility(View.VISIBLE);
            } else {
                holder.tvBuyMore.setVisibility(View.GONE);
            }
            // Gift items flagged as disabled ignore taps. Selecting an item at quantity 0 gives it
            // 1 in gift mode or its required quantity otherwise, and deselecting keeps its
            // quantity. For example, a non-gift item requiring 2 at quantity 0 becomes selected
            // with 2, and the checkbox animates.
            holder.ivProductBtnSelect.setOnClickListener(view -> {
                if (!isGift || !item.isGiftItemDisabled()) {
                    item.setSelected(!item.isSelected());
                    item.setBuyingQuantity(item.isSelected() && item.getBuyingQuantity() == 0 ? isGift ? 1 : item.getRequireQty() : item.getBuyingQuantity());
                    syncQuantityState(item, holder);

                    toggleShopCartItemCheckBox(holder, item);
                    if (productPromotionChangeListener != null) {
                        productPromotionChangeListener.onProductPromotionChanged(promo.getLimitPromotion(shoppingCartItem), item);
                    }
                }
            });
        } else {
            holder.tvBuyMore.setVisibility(View.GONE);
        }

        // Writes the bound quantity, stock error and minus state for the row just filled.
        syncQuantityState(item, holder);

        holder.ivMinus.setTag(position);
        // The lower bound is 1 for a main item and 0 otherwise. For example, a non-main item at 1
        // goes to 0, while a main item at 1 stays unchanged.
        holder.ivMinus.setOnClickListener(view1 -> {
            int pos = (int) view1.getTag();
            int qty = item.getBuyingQuantity() - 1;
            if (qty >= (item.isMainItem() ? 1 : 0)) {
                // This cannot apply, because the lower bound is 1 for a main item and qty is then at
                // least 1.
                qty = (qty < 0 && item.isMainItem()) ? 1 : qty;
                item.setBuyingQuantity(qty);
                if (item.isMainItem() && promo.getShoppingCartItem() != null) {
                    promo.getShoppingCartItem().setQuantity((long) ((qty < 0 && item.isMainItem()) ? 1 : qty));
                    shoppingCartItem.setQuantity((long) qty);
                }
                DELAY = 0; // change quantity item or gift
                // The accepted-text tag still holds the old value, so the new text written here
                // makes the watcher schedule an update, which runs at once because DELAY is 0.
                syncQuantityState(item, holder);
                // In gift mode with a listener set, every row is rebound after each step.
                if (productPromotionChangeListener != null && isGift) {
                    notifyDataSetChanged();
                }
            }
        });
        holder.ivPlus.setTag(position);
        // Raises the buying quantity by one, capped at 100000.
        holder.ivPlus.setOnClickListener(view1 -> {
            int pos = (int) view1.getTag();
            int qty = item.getBuyingQuantity() + 1;
            if (qty <= 100000) {
                item.setBuyingQuantity(qty);
                if (item.isMainItem() && promo.getShoppingCartItem() != null) {
                    promo.getShoppingCartItem().setQuantity((long) qty);
                    shoppingCartItem.setQuantity((long) qty);
                }
                DELAY = 0; // change quantity item or gift
                syncQuantityState(item, holder);
                if (productPromotionChangeListener != null && isGift) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Opens the variation picker for one combo item, and the context must be a FragmentActivity
     * for the cast to work. The item's model name, or an empty string, is passed as the third
     * argument.
     */
    private void showBottomSheet(int variantSelectedPos, String modelId, ComboInfo item, ShoppingCartItem shoppingCartItem) {
        VariationBottomSheetFragment variationBottomSheetFragment = VariationBottomSheetFragment.newInstance(variantSelectedPos, isJustView,
                modelId, item);

        variationBottomSheetFragment.setListener(new VariationBottomSheetFragment.OnSelectedVariation() {
            @Override
            public void onSelectedVariation(ItemModel itemModel) {
                // Every model of the item is marked selected only when its name matches the chosen
                // one. The item then takes the chosen model's name, id parsed as a long, price and
                // original price.
                if (itemModel != null) {
                    for (ItemModel im : item.getItemModels()) {
                        im.setSelected(Objects.equals(im.getModelName(), itemModel.getModelName()));
                    }
                    item.setModelName(itemModel.getModelName());
                    item.setModelId(Long.parseLong(itemModel.getModelId()));
                    item.setPrice(itemModel.getPrice());
                    item.setOrgPrice(itemModel.getOrgPrice());
                }
                // A null choice still notifies the listener and rebinds. Only the picked row is
                // rebound, not the whole list.
                if (productPromotionChangeListener != null) {
                    productPromotionChangeListener.onProductPromotionChanged(promo.getLimitPromotion(shoppingCartItem), item);
                    productPromotionChangeListener.onShowBottomSheet(false);
                }
                notifyItemChanged(variantSelectedPos);
            }

            @Override
            public void onHideBottomSheet() {
                if (productPromotionChangeListener != null) {
                    productPromotionChangeListener.onShowBottomSheet(false);
                }
            }
        });
        variationBottomSheetFragment.show(((FragmentActivity) context).getSupportFragmentManager(), variationBottomSheetFragment.getTag());
    }

    /**
     * Chooses the select-button drawable in three steps, each able to override the one before.
     * First, checked or unchecked by selection, where main items and any cart item count as
     * selected. Second, the main-item check for main items and cart items. Third, in gift mode,
     * the disabled drawable for a disabled gift item. For example, a disabled, selected gift item
     * that is not the main item shows the disabled drawable; an object of another type shows
     * unchecked.
     */
    private void syncCheckState(ItemProductPromotionHolder holder, Object object) {
        boolean selectedState = false;
        if (object instanceof ComboInfo) {
            ComboInfo item = (ComboInfo) object;
            selectedState = item.isMainItem() || item.isSelected();
        } else {
            if (object instanceof ShoppingCartItem) {
                selectedState = true;
            }
        }
        int imgSelectDrawable = selectedState ? R.mipmap.ic_general_select_item_promotion_checked : R.mipmap.ic_general_unchecked_promotion;
        imgSelectDrawable = (object instanceof ComboInfo && ((ComboInfo) object).isMainItem()) || (object instanceof ShoppingCartItem)
                ? R.mipmap.ic_general_select_main_item_checked : imgSelectDrawable;
        imgSelectDrawable = !isGift || !(object instanceof ComboInfo && ((ComboInfo) object).isGiftItemDisabled()) ? imgSelectDrawable :
                R.mipmap.ic_general_disabled_gift;
        holder.ivProductBtnSelect.setImageResource(imgSelectDrawable);
    }

    /**
     * Writes the model's quantity into the field, shows the stock error when the quantity exceeds
     * stock and refreshes the select drawable. It enables minus only when the quantity is at least
     * minQuantity and always enables plus. Objects of other types are ignored. Math.toIntExact
     * throws ArithmeticException for a cart quantity outside the int range.
     */
    @SuppressWarnings("ConstantConditions")
    private void syncQuantityState(Object object, ItemProductPromotionHolder holder) {
        holder.edtStockQuantity.clearFocus();
        int quantityState;
        if (object instanceof ShoppingCartItem) {
            ShoppingCartItem item = (ShoppingCartItem) object;
            quantityState = item.getQuantity() != null ? Math.toIntExact(item.getQuantity()) : 0;

            showErrorTextWhenOutOfStock(holder, item.getQuantity() > item.getRemainingStock(), (int) item.getRemainingStock());
        } else if (object instanceof ComboInfo) {
            ComboInfo item = (ComboInfo) object;
            quantityState = item.getBuyingQuantity();

            showErrorTextWhenOutOfStock(holder, item.getBuyingQuantity() > item.getItemStock(), (int) item.getItemStock());
        } else {
            return;
        }
        holder.edtStockQuantity.setText(String.valueOf(quantityState));
        syncCheckState(holder, object);

        // For example, with minQuantity 1 and quantity 1 the minus stays enabled; the click
        // handlers themselves refuse to go below their own bound.
        if (quantityState < minQuantity) {
            holder.ivMinus.setAlpha(0.5f);
            holder.ivMinus.setEnabled(false);
        } else {
            holder.ivMinus.setAlpha(1f);
            holder.ivMinus.setEnabled(true);
        }
        holder.ivPlus.setAlpha(1f);
        holder.ivPlus.setEnabled(true);
    }

    /**
     * reload all child gift item to the default state (haven't applied the gift promo)
     */
    public void reloadGiftIfNotAppliedPromo() {
        // Only the placeholder text is reset; the model objects keep their state, and every row is
        // rebound from them.
        textVariation = context.getString(R.string.desc_variation_selected_promotion);
        notifyDataSetChanged();
    }

    /**
     * Uses the message with the count when stock is positive and the plain out-of-stock message
     * otherwise. The text is set even while the view is hidden.
     */
    private void showErrorTextWhenOutOfStock(ItemProductPromotionHolder holder, boolean isShowStockError, int stock) {
        holder.tvError.setVisibility(isShowStockError ? View.VISIBLE : View.GONE);
        holder.tvError.setText(stock > 0 ? context.getString(R.string.message_out_of_stock_2, String.valueOf(stock)) : context.getString(R.string.message_out_of_stock));
    }

    /**
     * Scales the select button from 20% to full size on both axes over 500 ms. The overshoot
     * interpolator makes it briefly grow past full size before settling.
     */
    private void playCheckBoxChangeAnimation(ItemProductPromotionHolder holder) {
        ObjectAnimator animX = ObjectAnimator.ofFloat(holder.ivProductBtnSelect, "scaleX", 0.2f, 1f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(holder.ivProductBtnSelect, "scaleY", 0.2f, 1f);
        animX.setDuration(500);
        animY.setDuration(500);
        AnimatorSet animSetXY = new AnimatorSet();
        animSetXY.setInterpolator(new OvershootInterpolator());
        animSetXY.play(animX).with(animY);

        animSetXY.start();
    }

    private void toggleShopCartItemCheckBox(ItemProductPromotionHolder holder, Object object) {
        syncCheckState(holder, object);
        //animation check box
        playCheckBoxChangeAnimation(holder);
    }

    /**
     * Items match by item id. Contents match only when both serialize to the same Gson JSON, so
     * every serialized field counts. A new Gson is built for each comparison.
     */
    private static final DiffUtil.ItemCallback<ComboInfo> diffCallBack = new DiffUtil.ItemCallback<ComboInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull ComboInfo oldItem, @NonNull ComboInfo newItem) {
            return Objects.equals(oldItem.getItemId(), newItem.getItemId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ComboInfo oldItem, @NonNull ComboInfo newItem) {
            Gson gson = new Gson();
            return gson.toJson(oldItem).equals(gson.toJson(newItem));
        }
    };

    static class ItemProductPromotionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sale_campaign_promotion_gift_buy_more)
        FontTextView tvBuyMore;
        @BindView(R.id.iv_product_item_promotion_btn_select)
        ImageView ivProductBtnSelect;
        @BindView(R.id.iv_product_item_promotion_layout)
        ImageCardView ivProductItem;
        @BindView(R.id.tv_desc_product_detail_item_promotion_layout)
        FontTextView tvDescProduct;
        @BindView(R.id.tv_variation_product_detail_item_promotion_layout)
        TextView tvVariantDesc;
        @BindView(R.id.tv_variation_unit_product_detail_item_promotion_layout)
        TextView tvUnitDesc;
        @BindView(R.id.ll_price_detail_item_promotion_layout)
        LinearLayout llPriceDetail;
        @BindView(R.id.tv_new_price_product_detail_item_promotion_layout)
        FontTextView tvItemPrice;
        @BindView(R.id.tv_old_price_product_detail_item_promotion_layout)
        FontTextView tvOldPrice;
        @BindView(R.id.tv_variation_quantity_product)
        FontTextView tvQuantityProduct;
        @BindView(R.id.ll_variation_section_product_item)
        LinearLayout llVariantSelection;
        @BindView(R.id.iv_variation_selection_product_item)
        ImageView ivVariantSelection;
        @BindView(R.id.ftv_variant_desc_selected)
        TextView ftvDescVariantSelected;

        @BindView(R.id.ll_select_quantity_product_promotion)
        LinearLayout llSelectionQuantity;
        @BindView(R.id.iv_minus_product_promotion)
        ImageView ivMinus;
        @BindView(R.id.edt_stock_quantity_promotion)
        EditText edtStockQuantity;
        @BindView(R.id.iv_plus_product_promotion)
        ImageView ivPlus;
        @BindView(R.id.tv_desc_promotion_item_main)
        TextView tvPromoDesc;
        @BindView(R.id.tv_error_promotion_item_main)
        TextView tvError;

        public ItemProductPromotionHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Debounces typed quantities. Text equal to the accepted-text tag is ignored, so the adapter's
     * own fills do nothing. Any other change cancels the shared timer, makes a new one and
     * schedules the update after DELAY ms, posted to the main thread.
     */
    private void updateUIForQuantityUpdate(ItemProductPromotionHolder holder) {
        EditText edtQuantity = holder.edtStockQuantity;
        edtQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    if (s.toString().equals(edtQuantity.getTag(R.id.iv_plus_product_promotion))) {
                        return; // nothing to change
                    }
                    timer[0].cancel();
                    timer[0] = new Timer();
                    timer[0].schedule(new TimerTask() {
                        final Runnable action = () -> {
                            // s is the field's live Editable, so this reads the text present when
                            // the task runs, not the text at the keystroke.
                            String numStr = s.toString();
                            // A positive number is stored into the tagged model and becomes the
                            // accepted text. Empty text or a value of zero or less resets the
                            // model: cart items and main combo items to 1, other combo items to 0
                            // and deselected. For example, typing 5 in a non-main row sets its
                            // buying quantity to 5 after one second, and clearing the field sets
                            // it to 0 and unchecks it.
                            if (!numStr.isEmpty()
                                    && Integer.parseInt(numStr) > 0) {
                                Object object = edtQuantity.getTag(R.id.iv_minus_product_promotion);
                                if (object instanceof ShoppingCartItem) {
                                    ShoppingCartItem item = (ShoppingCartItem) object;
                                    edtQuantity.setTag(R.id.iv_plus_product_promotion, numStr);
                                    item.setQuantity(Long.parseLong(numStr));
                                    if (promo.getShoppingCartItem() != null) {
                                        promo.getShoppingCartItem().setQuantity(Long.parseLong(numStr));
                                    }
                                    QuantityData.ShoppingCartItemQuantity shoppingCartItemQuantity = new QuantityData.ShoppingCartItemQuantity(item);
                                    updateUIForQuantityUpdate(shoppingCartItemQuantity, holder);
                                } else if (object instanceof ComboInfo) {
                                    ComboInfo item = (ComboInfo) object;
                                    edtQuantity.setTag(R.id.iv_plus_product_promotion, numStr);
                                    item.setBuyingQuantity(Integer.parseInt(numStr));
                                    QuantityData.ComboInfoQuantity comboInfoQuantity = new QuantityData.ComboInfoQuantity(item);
                                    // A main combo item's quantity is copied into the promo's cart
                                    // item only when their compare ids match.
                                    if (promo.getShoppingCartItem() != null && Objects.equals(item.getCompareId(), promo.getShoppingCartItem().getCompareId()) && item.isMainItem()) {
                                        promo.getShoppingCartItem().setQuantity(Long.parseLong(numStr));
                                    }
                                    updateUIForQuantityUpdate(comboInfoQuantity, holder);
                                }
                            } else {
                                Object object = edtQuantity.getTag(R.id.iv_minus_product_promotion);
                                if (object instanceof ShoppingCartItem) {
                                    ShoppingCartItem item = (ShoppingCartItem) object;
                                    // The tag and the cart item are set to 1, and the field is
                                    // reset by the update below.
                                    edtQuantity.setTag(R.id.iv_plus_product_promotion, "1");
                                    item.setQuantity(1L);
                                    if (promo.getShoppingCartItem() != null) {
                                        promo.getShoppingCartItem().setQuantity(1L);
                                    }
                                    QuantityData.ShoppingCartItemQuantity shoppingCartItemQuantity = new QuantityData.ShoppingCartItemQuantity(item);
                                    updateUIForQuantityUpdate(shoppingCartItemQuantity, holder);
                                } else if (object instanceof ComboInfo) {
                                    ComboInfo item = (ComboInfo) object;
                                    edtQuantity.setTag(R.id.iv_plus_product_promotion, item.isMainItem() ? "1" : "0");
                                    if (item.isMainItem()) {
                                        item.setBuyingQuantity(1);
                                    } else {
                                        item.setBuyingQuantity(0);
                                        item.setSelected(false); // uncheck again here
                                    }
                                    QuantityData.ComboInfoQuantity comboInfoQuantity = new QuantityData.ComboInfoQuantity(item);
                                    updateUIForQuantityUpdate(comboInfoQuantity, holder);
                                }
                            }
                        };

                        @Override
                        public void run() {
                            handler.post(action);
                            DELAY = 1000;
                        }
                    }, DELAY);
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        LogUtils.e(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Makes the field match the changed model. A value over 100000 is written to the field as
     * 100000, and because that differs from the accepted text, the watcher later applies 100000 to
     * the model. Reset values of 1 or 0 are written back so the field shows them. The listener
     * then gets the promo limit and the wrapper, and gift mode rebinds every row.
     */
    private void updateUIForQuantityUpdate(QuantityData quantityObject, ItemProductPromotionHolder holder) {
        EditText edtProductQuantity = holder.edtStockQuantity;
        if (quantityObject instanceof QuantityData.ShoppingCartItemQuantity) {
            ShoppingCartItem item = ((QuantityData.ShoppingCartItemQuantity) quantityObject).getShoppingCartItem();
            if (item.getQuantity() > 100000L) {
                edtProductQuantity.setText(String.valueOf(100000));
            } else {
                if (item.getQuantity() == 1) {
                    edtProductQuantity.setText("1");
                }
            }
            // A cart item row always shows the main-item check.
            syncCheckStatusWithEditText(true, true, holder);
        } else if (quantityObject instanceof QuantityData.ComboInfoQuantity) {
            ComboInfo item = ((QuantityData.ComboInfoQuantity) quantityObject).getComboItem();
            if (item.getBuyingQuantity() > 100000) {
                edtProductQuantity.setText(String.valueOf(100000));
            } else {
                if (item.isMainItem() && item.getBuyingQuantity() == 1) {
                    edtProductQuantity.setText("1");
                } else if (item.getBuyingQuantity() == 0) {
                    edtProductQuantity.setText("0");
                }
            }
            syncCheckStatusWithEditText(item.isSelected(), item.isMainItem(), holder);
        }
        if (productPromotionChangeListener != null) {
            productPromotionChangeListener.onProductPromotionChanged(promo.getLimitPromotion(promo.getShoppingCartItem()), quantityObject);
            if (isGift) {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Main items get the main-item check whatever their selection, and other items get checked or
     * unchecked by selection.
     */
    private void syncCheckStatusWithEditText(boolean isSelected, boolean isMainItem, ItemProductPromotionHolder holder) {
        int checkedDrawable = isMainItem ? R.mipmap.ic_general_select_main_item_checked : isSelected ? R.mipmap.ic_general_select_item_promotion_checked :
                R.mipmap.ic_general_unchecked_promotion;
        holder.ivProductBtnSelect.setImageResource(checkedDrawable);
    }
}
