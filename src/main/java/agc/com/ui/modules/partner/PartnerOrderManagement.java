/*
 * Holds one process-wide partner shopping session: the chosen branch, the cart with its customer,
 * a note and whether partner ordering is on. On first access the instance is restored from
 * preferences under PARTNER_USER_CART. saveDataToLocal writes it back, and addItemToShoppingCart
 * calls it after each add. When the cart's customer changes, the change is flagged and the server
 * is asked whether that user buys wholesale, with the answer cached under IS_WHOLE_SALE. clearData
 * drops the cart, branch, saved copy and singleton, then rechecks wholesale for the signed-in
 * user.
 */
package agc.com.ui.modules.partner;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.BranchModel;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.messenger.model.event.ReloadDataEvent;
import agc.com.ui.modules.partner.create_order.model.ShopCartDataV2;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.home.model.WholeSaleUser;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import io.reactivex.observers.DisposableSingleObserver;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class PartnerOrderManagement {
    private static PartnerOrderManagement instance;
    private boolean isEnablePartnerOrder = false;
    private BranchModel branch;
    private ShopCartDataV2 shoppingCartData;
    private String note;
    /**
     * Starts as "-1", so the first cart whose customer id differs from it, e.g. "1234", counts as
     * a user change.
     */
    private String previousUserId = "-1";
    private boolean isChangeUser = false;

    private PartnerOrderManagement() {
    }


    /**
     * Built lazily: the saved copy is tried first, and a blank object is made only when nothing
     * loads.
     */
    public static PartnerOrderManagement getInstance() {
        if (instance == null) {
            PartnerOrderManagement partnerOrderManagement = loadDataFromLocal();
            instance = partnerOrderManagement == null ? new PartnerOrderManagement() : partnerOrderManagement;
        }
        return instance;
    }

    public void setBranch(BranchModel branch) {
        this.branch = branch;
    }

    /**
     * Example: customer id "1234" against previous "-1" sets isChangeUser to true, sets
     * previousUserId to "1234" and, being numeric, checks wholesale for 1234. A non-numeric id
     * checks the signed-in user instead. The same customer again only stores the cart, and this
     * setter does not persist anything.
     */
    public void setShoppingCartData(ShopCartDataV2 shoppingCartData) {
        this.shoppingCartData = shoppingCartData;

        if (getCurrentShoppingUserId() != null && previousUserId != null) {
            if (!getCurrentShoppingUserId().equals(previousUserId)) {
                isChangeUser = true;
                previousUserId = getCurrentShoppingUserId();
                if (StringUtils.isNumeric(getCurrentShoppingUserId())) {
                    checkUserIsWholeSale(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), Long.parseLong(getCurrentShoppingUserId()));
                } else {
                    checkUserIsWholeSale(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
                }
            }
        }
    }

    public BranchModel getBranch() {
        return branch;
    }

    /**
     * Does nothing without a cart. Otherwise the item is added and the whole session is persisted.
     */
    public void addItemToShoppingCart(BaseItemOfCart.ProductCartItem productData) {
        if (shoppingCartData == null) return;
        shoppingCartData.addShoppingCartItem(productData);
        saveDataToLocal();
    }

    public Long getShoppingCartQuantity(BaseItemOfCart.ProductCartItem productData) {
        return shoppingCartData.getQuantityShoppingCartItem(productData);
    }

    /**
     * Nulling instance makes the next getInstance rebuild, and since the saved copy is removed
     * too, that gives a blank session. The event is posted sticky so subscribers that register
     * later still receive it.
     */
    public void clearData() {
        shoppingCartData = null;
        branch = null;
        instance = null;
        clearDataFromLocal();
        checkUserIsWholeSale(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), AppUtils.getGoSellUserCache().getId());
        EventBus.getDefault().postSticky(new ReloadDataEvent());
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public ShopCartDataV2 getShoppingCartData() {
        return shoppingCartData;
    }

    public boolean isEnablePartnerOrder() {
        return isEnablePartnerOrder;
    }

    public void setEnablePartnerOrder(boolean enablePartnerOrder) {
        this.isEnablePartnerOrder = enablePartnerOrder;
    }

    /**
     * Prefers the customer's userId, otherwise the numeric id as text (id 55 gives "55"). Returns
     * "" when there is no cart or customer.
     */
    public String getCurrentShoppingUserId() {
        if (shoppingCartData != null && shoppingCartData.getCustomer() != null) {
            return shoppingCartData.getCustomer().getUserId() != null ? shoppingCartData.getCustomer().getUserId() : String.valueOf(shoppingCartData.getCustomer().getId());
        }
        return "";
    }

    /**
     * -1 stands for no cart or no customer.
     */
    public Long getCurrentShoppingCustomerId() {
        if (shoppingCartData != null && shoppingCartData.getCustomer() != null) {
            return shoppingCartData.getCustomer().getId();
        }
        return -1L;
    }

    /**
     * Stays true after a customer change until resetChangeUser is called.
     */
    public boolean isChangeUser() {
        return isChangeUser;
    }

    public void resetChangeUser() {
        isChangeUser = false;
    }

    /**
     * Only a successful response with a body updates IS_WHOLE_SALE, so an error or empty body
     * leaves the cached flag unchanged.
     */
    private void checkUserIsWholeSale(long shopId, long userId) {
        GoSellApi.getGoSellService()
                .checkUserHasWholeSale(shopId, userId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<WholeSaleUser>>() {
                    @Override
                    public void onSuccess(Response<WholeSaleUser> wholeSaleUser) {
                        if (wholeSaleUser.isSuccessful() && wholeSaleUser.body() != null) {
                            GoSellCacheHelper.getGoSellCache().putBoolean("IS_WHOLE_SALE", wholeSaleUser.body().isWholeSale());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public void saveDataToLocal() {
        // Stores the static instance, which is this object while the singleton is live.
        GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("PARTNER_USER_CART", instance);
    }

    private static PartnerOrderManagement loadDataFromLocal() {
        try {
            return GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("PARTNER_USER_CART", PartnerOrderManagement.class);
        } catch (Exception ignore) {
            return null;
        }
    }

    private void clearDataFromLocal() {
        GoSellCacheHelper.getGoSellCache().removeKeyOnPreference("PARTNER_USER_CART");
    }
}
