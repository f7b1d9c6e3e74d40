/*
 * Holds two LiveData values shared by the screens that use this ViewModel: the chosen cart item
 * and a SuggestItemPromotionViewModel instance.
 */
package agc.com.ui.general.item_details.view_model;

import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private final MutableLiveData<ShoppingCartItem> shoppingCartItemLiveData = new MutableLiveData<>();
    private final MutableLiveData<SuggestItemPromotionViewModel> suggestItemPromotionViewModel = new MutableLiveData<>();

    public void setShoppingCartItem(ShoppingCartItem shoppingCartItem) {
        // setValue must run on the main thread, and it notifies active observers at once.
        shoppingCartItemLiveData.setValue(shoppingCartItem);
    }

    public LiveData<ShoppingCartItem> getShoppingCartItem() {
        return shoppingCartItemLiveData;
    }

    /**
     * Returns the mutable holder itself, so callers set the promotion ViewModel directly through
     * it.
     */
    public MutableLiveData<SuggestItemPromotionViewModel> getSuggestItemPromotionViewModel() {
        return suggestItemPromotionViewModel;
    }

}
