package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_featured;

import agc.com.rest.response.RestError;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.MenuModel;

import java.util.List;

/**
 * Contract for loading the Featured home tab: store info in one call, newest products plus group
 * menus in a second; results come back only through the listeners.
 */
public interface TabModulesFeaturedInteractor {

    /**
     * Lấy thông tin của gian hàng cho trang chủ với chức năng
     * **Featured**
     */
    void getHomeFeatureStoreInfo(long storeId, OnGetHomeFeatureStoreInfoListener listener);

    /**
     * Lấy 6 sản phẩm mới nhất với chức năng **Featured**.
     * Đồng thời lấy thông tin các group menu của gian hàng
     *
     * @param storeId  _Long           id của gian hàng
     * @param menuId   _Long           id của menu
     * @param listener listener trả lại dữ liệu cho class sử dụng interactor này
     */
    void getTop6NewProductsAndGroupMenu(long storeId, long menuId, final OnTop6NewProductsAndGroupMenuListener listener);

    interface OnGetHomeFeatureStoreInfoListener {
        void onSuccess(GSStoreInfoModel storeInfoEntity);

        void onError(RestError getHomeFeatureStoreInfoError);
    }

    /**
     * A failure in either request reports through its own error method, and onSuccess is never
     * called for that load.
     */
    interface OnTop6NewProductsAndGroupMenuListener {
        void onSuccess(List<GSProductModel> topNewProducts, List<MenuModel> groupMenus);

        void onGetTopNewProductsError(RestError getTopNewProductsError);

        void onGetGroupMenusError(RestError getGroupMenusError);
    }

}
