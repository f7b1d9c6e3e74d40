/*
 * Reads promotion-listing parameters from the launching intent, shows
 * ProductListPromotionGiftFragment in the listing container, and returns the chosen promotion to
 * the caller as a JSON cart item. The cart item is parsed twice, and the fragment shares one copy
 * through SharedViewModel while the other keeps the incoming state. The fragment calls back
 * through onBackFromFragment, which decides whether a result is set before the activity finishes.
 */
package agc.com.ui.general.item_details;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.fragment.ProductListPromotionGiftFragment;
import agc.com.ui.general.item_details.view_model.SharedViewModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.home.model.Promo;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.ArrayList;

public class ItemPromotionActivity extends BaseActivity implements ProductListPromotionGiftFragment.OnFragmentInteractionListener {
    /**
     * Set from the intent in initView; when true, onBackFromFragment finishes without setting any
     * result.
     */
    private boolean isJustView;
    private boolean preventBackReturnResult;
    private ShoppingCartItem orgCartItem;
    private ShoppingCartItem cartItem;

    @Override
    protected void initView() {
        // Missing IDs default to -1; modelId is later passed as null unless it is positive, so
        // both 0 and -1 mean no model.
        long branchId = getIntent().getLongExtra("BRANCH_ID", -1);
        long customerId = getIntent().getLongExtra("CUSTOMER_ID", -1);
        long itemId = getIntent().getLongExtra("ITEM_ID", -1);
        long modelId = getIntent().getLongExtra("MODEL_ID", -1);
        ArrayList<String> listPromoId = getIntent().getStringArrayListExtra("PROMO_IDS_PROMOTION");
        isJustView = getIntent().getBooleanExtra("JUST_VIEW_PROMOTION", false);
        preventBackReturnResult = getIntent().getBooleanExtra("PREVENT_BACK_RETURN_RESULT", false);
        boolean isFromProductDetail = getIntent().getBooleanExtra("FROM_PRODUCT_DETAIL", false);
        String cartItemDetails = getIntent().getStringExtra("CART_ITEM");
        // Parsing the same JSON twice gives two separate objects, so edits made to cartItem
        // through the shared view model do not change orgCartItem. With no "CART_ITEM" extra,
        // fromJson gets null and both fields stay null.
        orgCartItem = new Gson().fromJson(cartItemDetails, ShoppingCartItem.class);
        cartItem = new Gson().fromJson(cartItemDetails, ShoppingCartItem.class);
        if (cartItem != null) {
            new ViewModelProvider(this).get(SharedViewModel.class).setShoppingCartItem(cartItem);
        }

        ArrayList<Long> longList = new ArrayList<>();

        // Only IDs made entirely of digits are kept; for example ["12", "a3", ""] becomes [12].
        if (listPromoId != null) {
            for (String value : listPromoId) {
                if (value.matches("\\d+")) {
                    longList.add(Long.parseLong(value));
                }
            }
        }

        ProductListPromotionGiftFragment.showFragment(
                getSupportFragmentManager(), R.id.list_promotion_container, isJustView,
                branchId, customerId, itemId, modelId > 0 ? modelId : null, isFromProductDetail, longList,
                orgCartItem != null ? orgCartItem.getPromo() : null);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_promotion_listing;
    }

    @Override
    public void onBackFromFragment(Promo promoSelect, boolean isApplyPromo) {
        // With result suppression requested and no promo applied, the activity closes without
        // calling setResult, so the caller gets the default cancelled result.
        if (preventBackReturnResult && !isApplyPromo) {
            finish();
            return;
        }

        if (!isJustView) {
            Intent returnIntent = new Intent();
            ShoppingCartItem cartItem = orgCartItem;
            // With no selection the unchanged orgCartItem is returned. A promo without its own
            // cart item is attached to orgCartItem. A promo carrying a cart item makes that item
            // the result, and the promo's link back to it is cleared first so the item is not
            // serialised inside its own promo.
            if (promoSelect != null) {
                if (promoSelect.getShoppingCartItem() == null) {
                    orgCartItem.setPromo(promoSelect);
                    cartItem = orgCartItem;
                } else {
                    this.cartItem = promoSelect.getShoppingCartItem();
                    promoSelect.setShoppingCartItem(null);
                    this.cartItem.setPromo(promoSelect);
                    cartItem = this.cartItem;
                }
            }
            returnIntent.putExtra("CART_ITEM_PROMOTION", new Gson().toJson(cartItem));
            setResult(RESULT_OK, returnIntent);
        }
        finish();
    }
}
