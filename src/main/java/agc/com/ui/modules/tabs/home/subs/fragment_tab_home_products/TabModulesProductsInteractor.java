package agc.com.ui.modules.tabs.home.subs.fragment_tab_home_products;

import agc.com.rest.response.RestError;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.CollectionDetail;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import java.util.List;

/**
 * Loads the product list for the Products tab, optionally scoped to a collection.
 */
public interface TabModulesProductsInteractor {

    /**
     * Lấy dữ liệu sản phẩm cho trang chủ
     *
     * @param storeId      store Id
     * @param page         cài đặt tham số page. Tham số cần truyền
     * @param size         cài đặt tham số size. Tham số cần truyền
     * @param listener callback
     */
    void getHomeProductData(long storeId, CollapsibleMenuItem menuItem, String sortType, int page, int size, final OnGetHomeProductDataListener listener);

    /**
     * Lấy thông tin chi tiết của collection
     *
     * @param collectionId collectionId Id của collection
     * @param listener callback
     */
    void getCollectionDetail(long collectionId, final OnGetCollectionDetailListener listener);

    interface OnGetHomeProductDataListener {
        void onError(RestError error);
        /**
         * totalCount is the server total for paging, not the size of products.
         */
        void onSuccess(List<GSProductModel> products, int totalCount);

    }

    interface OnGetCollectionDetailListener {
        void onError(RestError error);
        void onSuccess(CollectionDetail collectionDetailEntity);
    }

}
