/*
 * Supplies the store's category filter list for product and promotion screens, caching each list
 * in its own static list for the life of the process. The first call for a kind fetches the
 * categories, puts an all-categories entry built from a bundled JSON resource in front, and
 * reports the cached list. Later calls skip the network, clear sub-category selections and report
 * the same list. Both kinds come from the same endpoint, but they are filled from separate
 * responses, so their selection state stays separate.
 */
package agc.com.ui.modules.tabs.home.subs.shop_categories_provider;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.model.TermModel;
import agc.com.utils.AppUtils;

import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ShopCategoriesProvider {

  /**
   * Each load call produces one callback. onSuccess receives the cached list itself, so any
   * changes the caller makes stay in the cache.
   */
  public interface LoadDataListener {

    void onSuccess(List<?> listData);

    void onError();
  }

  /**
   * An empty list means not loaded. A failed or empty response leaves it empty, so the next call
   * fetches again.
   */
  private static List<TermModel> mProductCategoryList = new ArrayList<>();
  private static List<TermModel> mPromotionCategoryList = new ArrayList<>();

  public static void loadProductCategories(long storeId, final LoadDataListener listener) {
    // Not loaded yet
    if (mProductCategoryList.isEmpty()) {
      GoSellApi.getGoSellService()
          .getSearchCategoryFilter(storeId)
          .compose(RxFunctions.applyIOSchedulersSingle())
          .subscribe(new DisposableSingleObserver<Response<List<TermModel>>>() {
            @Override
            public void onSuccess(Response<List<TermModel>> response) {
              if (response != null && response.isSuccessful()
                  && response.body() != null && !response.body().isEmpty()) {

                mProductCategoryList.clear();
                // After a successful load, the all-categories entry sits at index 0, ahead of the
                // server's categories.
                mProductCategoryList.add(0, generateAllCategory());
                mProductCategoryList.addAll(response.body());

                listener.onSuccess(mProductCategoryList);
              } else {
                listener.onError();
              }
            }

            @Override
            public void onError(Throwable e) {
              listener.onError();
            }
          });
    } else {
      // Clears selections left over from an earlier use of the list before it is reported again.
      unSelectedAllProductCategories();
      listener.onSuccess(mProductCategoryList);
    }
  }

  /**
   * Follows the same flow as loadProductCategories but fills the promotion cache, so selections
   * made on one screen do not appear on the other.
   */
  public static void loadPromotionCategories(long storeId, final LoadDataListener listener) {
    // Not loaded yet
    if (mPromotionCategoryList.isEmpty()) {
      GoSellApi.getGoSellService()
          .getSearchCategoryFilter(storeId)
          .compose(RxFunctions.applyIOSchedulersSingle())
          .subscribe(new DisposableSingleObserver<Response<List<TermModel>>>() {
            @Override
            public void onSuccess(Response<List<TermModel>> response) {
              if (response != null && response.isSuccessful()
                  && response.body() != null && !response.body().isEmpty()) {

                mPromotionCategoryList.clear();
                mPromotionCategoryList.add(0, generateAllCategory());
                mPromotionCategoryList.addAll(response.body());

                listener.onSuccess(mPromotionCategoryList);
              } else {
                listener.onError();
              }
            }

            @Override
            public void onError(Throwable e) {
              listener.onError();
            }
          });
    } else {
      unSelectedAllPromotionCategories();
      listener.onSuccess(mPromotionCategoryList);
    }
  }

  private static void unSelectedAllProductCategories() {
    for (TermModel term : mProductCategoryList) {
      term.unSelectedAllSubCategories();
    }
  }

  private static void unSelectedAllPromotionCategories() {
    for (TermModel term : mPromotionCategoryList) {
      term.unSelectedAllSubCategories();
    }
  }

  private static TermModel generateAllCategory() {
    // Parsed fresh on each call, so each cache gets its own instance.
    String strJson = AppUtils.loadDataLocal(GoSellApplication.getInstance(),
        R.raw.sub_category_lv2_all);
    Gson gson = new Gson();
    return gson.fromJson(strJson, TermModel.class);
  }
}
