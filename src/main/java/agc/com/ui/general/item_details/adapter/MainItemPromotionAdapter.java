/*
 * Paged list adapter that shows one row per Promo: its name, a gift counter "(chosen/max)" and two
 * nested lists built with ItemProductPromotionAdapter, one for products to buy and one for gifts.
 * Each bind merges the current cart item from updateData into the promo, setting quantity, main
 * combo item and any saved selection. Changes in the nested lists return through
 * updateGiftQuantity, which recomputes the gift maximum and reports to the listener. All nested
 * lists share one RecycledViewPool.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;
import agc.com.ui.general.adapter.SmoothlyPagedListAdapter;
import agc.com.ui.general.item_details.QuantityData;
import agc.com.ui.modules.partner.create_order.model.ShoppingCartData;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.model.ComboInfo;
import agc.com.ui.modules.tabs.home.model.GiftInfo;
import agc.com.ui.modules.tabs.home.model.ItemModel;
import agc.com.ui.modules.tabs.home.model.Promo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class MainItemPromotionAdapter extends SmoothlyPagedListAdapter<Promo, MainItemPromotionAdapter.MainViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used by the nested adapters created during
     * binding.
     */
    private Context context;
    /**
     * Binding dereferences this for every row, so updateData must be called before the first bind.
     */
    private ShoppingCartItem shoppingCartItem;
    /**
     * Shared by both nested recycler views of every row, so item views can be reused across
     * promotions.
     */
    private final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
    private final boolean isJustView;
    private MainItemPromotionAdapter.OnFragmentAdapterInteractionListener listener;

    public MainItemPromotionAdapter(boolean isJustView) {
        super(new DiffCallback());
        this.isJustView = isJustView;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.main_item_promotion_layout, parent, false);
        return new MainViewHolder(view);
    }

    public void updateData(ShoppingCartItem shoppingCartItem) {
        this.shoppingCartItem = shoppingCartItem;
    }

    public void setListener(MainItemPromotionAdapter.OnFragmentAdapterInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Rows whose item is null are left unbound.
        Promo promo = getItem(position);
        if (promo != null) {
            // A stored base maximum is kept, so a row bound again does not take the maxQty that
            // was already multiplied by the promotion limit as its base.
            int maxQtyOrg = promo.getGiftInfo().getMaxQuantityOrg() > 0 ? promo.getGiftInfo().getMaxQuantityOrg() : promo.getGiftInfo().getMaxQty();
            // For ANY_ITEMS promos the cart quantity becomes 1 in view-only mode or when it is 0;
            // for example 3 stays 3 unless isJustView is set. The cart item is attached to the
            // promo only if none is attached yet.
            if (Objects.equals(promo.getAppliesTo(), "ANY_ITEMS")) {
                if (shoppingCartItem.getQuantity() != null) {
                    long quantity = shoppingCartItem.getQuantity();
                    shoppingCartItem.setQuantity(isJustView || quantity == 0 ? 1 : quantity);
                }
                if (promo.getShoppingCartItem() == null) {
                    promo.setShoppingCartItem(shoppingCartItem);
                }
            } else {
                for (ComboInfo comboInfo : promo.getComboInfo()) {
                    // The cart item's numeric ID is compared as a string with the combo entry's
                    // ID; the match becomes the selected main item and takes the cart item's model
                    // and quantity.
                    if (Objects.equals(comboInfo.getItemId(), shoppingCartItem.getItemId().toString())) {
                        comboInfo.setMainItem(true);
                        comboInfo.setSelected(true);
                        comboInfo.setModelName(shoppingCartItem.getModelName());
                        comboInfo.setModelId(shoppingCartItem.getModelId());
                        // A null cart quantity counts as 0 and so becomes 1 for the combo entry,
                        // but it is written back to the cart item only when the cart quantity was
                        // non-null.
                        int promotionQuantity = shoppingCartItem.getQuantity() != null ? shoppingCartItem.getQuantity().intValue() : 0;
                        promotionQuantity = isJustView || promotionQuantity == 0 ? 1 : promotionQuantity;
                        comboInfo.setBuyingQuantity(promotionQuantity);
                        if (shoppingCartItem != null && shoppingCartItem.getQuantity() != null) {
                            shoppingCartItem.setQuantity((long) promotionQuantity);
                            if (promo.getShoppingCartItem() == null) {
                                promo.setShoppingCartItem(shoppingCartItem);
                            }
                        }
                    } else {
                        if (promo.getShoppingCartItem() == null) {
                            promo.setShoppingCartItem(shoppingCartItem);
                        }
                    }
                    // Entries with a chosen model take their stock and prices from that model
                    // instead of the item-level values.
                    if (comboInfo.getModelId() > 0) {
                        ItemModel itemModelBxGy = ShoppingCartData.getSelectedModelOfBxgyComboItem(comboInfo, String.valueOf(comboInfo.getModelId()));
                        comboInfo.setItemStock(itemModelBxGy.getRemainingStock());
                        comboInfo.setPrice(itemModelBxGy.getPrice());
                        comboInfo.setOrgPrice(itemModelBxGy.getOrgPrice());
                    }
                }
                // Moves main items to the front; Collections.sort is stable, so other entries keep
                // their order.
                sortComboInfoList(promo.getComboInfo());
            }

            // If the cart item already carries this promo, its saved state is copied in. The base
            // maximum then comes from maxQuantityOrg when the promo is selected, and otherwise
            // from maxQty.
            if (shoppingCartItem != null && shoppingCartItem.getPromo() != null) {
                Promo promoSelected = shoppingCartItem.getPromo();
                if (promoSelected.getPromoId() == promo.getPromoId()) {
                    promo.map(promoSelected);
                    maxQtyOrg = promo.isSelectedPromotion() ? promo.getGiftInfo().getMaxQuantityOrg() : promo.getGiftInfo().getMaxQty();
                }
            }

            // Stored so the next bind and updateGiftQuantity multiply from the base value rather
            // than an already multiplied maximum.
            promo.getGiftInfo().setMaxQuantityOrg(maxQtyOrg);

            holder.tvSaleCampaign.setVisibility(View.VISIBLE);
            holder.tvSaleCampaign.setText(promo.getPromoName());
            holder.llPromotionWithOrder.setVisibility(View.VISIBLE);
            holder.llContainerMainItemPromotion.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_quantity_gift_promotion_list).setVisibility(View.VISIBLE);
            // For example, 2 gifts chosen, a base maximum of 3 and a promotion limit of 2 show
            // "(2/6)".
            holder.tvQuantity.setText("(" + promo.getGiftInfo().getTotalQuantityGift() + "/"
                    + maxQtyOrg * promo.getLimitPromotion(shoppingCartItem) + ")");

            // The gift list ignores its first quantity report, and its changes pass no item data,
            // so the listener always receives false for them.
            ItemProductPromotionAdapter giftPromotionAdapter = new ItemProductPromotionAdapter(context, isJustView, true, promo, new ItemProductPromotionAdapter.ProductPromotionChangeListener() {
                @Override
                public void onFirstUpdateGiftQuantity(int updatedQuantity) {

                }

                @Override
                public void onProductPromotionChanged(int updatedQuantity, Object itemData) {
                    updateGiftQuantity(holder, promo, updatedQuantity, null);
                }

                @Override
                public void onShowBottomSheet(boolean isShow) {
                    if (listener != null) {
                        listener.onShowBottomSheet(isShow);
                    }
                }
            });

            // Product-list changes update the counter with the changed item, then ask the gift
            // list to reload while the promo is not applied.
            ItemProductPromotionAdapter adapter = new ItemProductPromotionAdapter(context, isJustView, false, promo, new ItemProductPromotionAdapter.ProductPromotionChangeListener() {
                @Override
                public void onFirstUpdateGiftQuantity(int updatedQuantity) {
                    updateGiftQuantity(holder, promo, updatedQuantity, null);
                }

                @Override
                public void onProductPromotionChanged(int updatedQuantity, Object itemData) {
                    updateGiftQuantity(holder, promo, updatedQuantity, itemData);
                    giftPromotionAdapter.reloadGiftIfNotAppliedPromo();
                }

                @Override
                public void onShowBottomSheet(boolean isShow) {
                    if (listener != null) {
                        listener.onShowBottomSheet(isShow);
                    }
                }
            });

            // Fresh nested adapters are created on every bind, so state kept inside them does not
            // survive rebinding.
            holder.productPromotionRecyclerView.setHasFixedSize(true);
            holder.productPromotionRecyclerView.setRecycledViewPool(viewPool);
            LinearLayoutManager productLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.productPromotionRecyclerView.setLayoutManager(productLayoutManager);
            holder.productPromotionRecyclerView.setAdapter(adapter);

            holder.giftPromotionRecyclerView.setHasFixedSize(true);
            holder.giftPromotionRecyclerView.setRecycledViewPool(viewPool);
            LinearLayoutManager giftLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holder.giftPromotionRecyclerView.setLayoutManager(giftLayoutManager);
            holder.giftPromotionRecyclerView.setAdapter(giftPromotionAdapter);
        }
    }

    /**
     * updatedData is a multiplier. It is capped by a non-zero usage limit, and the gift maximum
     * becomes the base maximum times the capped value; for example, limit 2, update 5 and base 3
     * give min(5, 2) = 2 and a maximum of 6. A value of 0 leaves the counter alone, but the
     * listener is still notified.
     */
    @SuppressLint("SetTextI18n")
    private void updateGiftQuantity(MainViewHolder holder, Promo promo, int updatedData, Object itemData) {
        GiftInfo giftInfo = promo.getGiftInfo();
        if (giftInfo != null && updatedData != 0) {
            int limitQuantity = promo.getUsageLimit() != 0 ? promo.getUsageLimit() : updatedData;
            updatedData = Math.min(updatedData, limitQuantity);
            updatedData = giftInfo.getMaxQuantityOrg() * updatedData;
            giftInfo.setMaxQty(updatedData);
            String quantityGiftStr = "(" + giftInfo.getTotalQuantityGift() + "/" + giftInfo.getMaxQty() + ")";
            holder.tvQuantity.setText(quantityGiftStr);
        }

        if (listener != null) {
            boolean shouldChangeQuantity = false;

            // The listener's flag is true only for changes coming from the cart item or from a
            // combo entry marked as the main item; null item data gives false.
            if (itemData != null) {
                if (itemData instanceof QuantityData.ShoppingCartItemQuantity || itemData instanceof ShoppingCartItem) {
                    shouldChangeQuantity = true;
                } else if (itemData instanceof QuantityData.ComboInfoQuantity) {
                    shouldChangeQuantity = ((QuantityData.ComboInfoQuantity) itemData).getComboItem().isMainItem;
                } else if (itemData instanceof ComboInfo) {
                    shouldChangeQuantity = ((ComboInfo) itemData).isMainItem;
                }
            }

            listener.onChangeQuantity(promo.getPromoId(), shouldChangeQuantity);
        }
    }

    static class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sale_campaign_promotion_gift)
        TextView tvSaleCampaign;

        @BindView(R.id.productPromotionRecyclerView)
        RecyclerView productPromotionRecyclerView;

        @BindView(R.id.tv_quantity_gift_promotion_list)
        TextView tvQuantity;

        @BindView(R.id.giftPromotionRecyclerView)
        RecyclerView giftPromotionRecyclerView;

        @BindView(R.id.llPromotionWithOrder)
        LinearLayout llPromotionWithOrder;

        @BindView(R.id.llContainerMainItemPromotion)
        LinearLayout llContainerMainItemPromotion;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private boolean removeItemInvalid(Promo promo) {
        if (isJustView) {
            return false;
        }
        if (promo.getGiftInfo() != null) {
            List<ComboInfo> comboInfos = promo.getGiftInfo().getComboInfo();
            List<ComboInfo> toRemove = new ArrayList<>();
            int outOfStockCount = 0;
            int size = comboInfos.size();
            for (ComboInfo comboInfo : comboInfos) {
                if (comboInfo.getItemModels() != null && comboInfo.getItemModels().size() > 0) {
                    List<ItemModel> allMatchingStandardModels = comboInfo.getItemModels();
                    List<ItemModel> itemModelListRemove = new ArrayList<>();
                    for (ItemModel itemModel : allMatchingStandardModels) {
                        if (itemModel.getRemainingStock() == 0) {
                            itemModelListRemove.add(itemModel);
                        }
                    }
                    allMatchingStandardModels.removeAll(itemModelListRemove);
                }
                if (comboInfo.getItemStock() == 0) {
                    outOfStockCount++;
                    toRemove.add(comboInfo);
                }
            }
            comboInfos.removeAll(toRemove);
            // every gift is out of stock
            if (outOfStockCount == size) {
                return true;
            }
        }
        if (promo.getAppliesTo().equals("ANY_ITEMS")
                && promo.getAnyItemsInfo().getTypeCondition()
                .equals("ANY_ITEMS_MINIMUM_QUANTITY")) {
            return shoppingCartItem.getRemainingStock() == 0
                    || shoppingCartItem.getRemainingStock() < promo.getAnyItemsInfo().getConditionValue();
        }
        for (ComboInfo comboInfo : promo.getComboInfo()) {
            if (comboInfo.getItemStock() == 0 || comboInfo.getItemStock() < comboInfo.getRequireQty()) {
                return true;
            } else if (comboInfo.getItemModels() != null && comboInfo.getItemModels().size() > 0) {
                List<ItemModel> allMatchingStandardModels = comboInfo.getItemModels();
                List<ItemModel> itemModelListRemove = new ArrayList<>();
                for (ItemModel itemModel : allMatchingStandardModels) {
                    if (itemModel.getRemainingStock() == 0) {
                        itemModelListRemove.add(itemModel);
                    }
                }
                allMatchingStandardModels.removeAll(itemModelListRemove);
            }
        }
        return false;
    }

    private void sortComboInfoList(List<ComboInfo> comboInfoList) {
        // Places main items before all others and treats every other pair as equal.
        Collections.sort(comboInfoList, (comboInfo1, comboInfo2) -> {
            if (comboInfo1.isMainItem && !comboInfo2.isMainItem) {
                return -1;
            } else if (!comboInfo1.isMainItem && comboInfo2.isMainItem) {
                return 1;
            } else {
                return 0;
            }
        });
    }

    /**
     * Implemented by the host; isProduct carries the flag computed in updateGiftQuantity.
     */
    public interface OnFragmentAdapterInteractionListener {
        void onChangeQuantity(int promoId, boolean isProduct);

        void onShowBottomSheet(boolean isShow);
    }

    /**
     * Rows match by promo ID, while contents are compared as full Gson JSON, so any differing
     * field, including those written during binding, counts as a change.
     */
    public static class DiffCallback extends DiffUtil.ItemCallback<Promo> {
        @Override
        public boolean areItemsTheSame(@NonNull Promo oldItem, @NonNull Promo newItem) {
            return oldItem.getPromoId() == newItem.getPromoId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Promo oldItem, @NonNull Promo newItem) {
            String itemOld = new Gson().toJson(oldItem);
            String itemNew = new Gson().toJson(newItem);
            return itemOld.equals(itemNew);
        }
    }
}
