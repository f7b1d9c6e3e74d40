/*
 * Loads subcategories and category product pages from the market service. Subcategories come from
 * the market cache when an entry exists for the category id. Otherwise they come from the server,
 * whose raw JSON body is then cached under the same key. Product pages take two steps:
 * loadProductCategoryMainData records the query, and loadMainData later reads those fields to
 * build the request body and pick the endpoint. Results reach the caller only through the passed
 * listener.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_subcategory;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBaseInteractor;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.utils.AppUtils;

import android.content.Context;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ProductCategoryInteractorImp implements ProductCategoryInteractor {

    /**
     * These fields hold the query: loadProductCategoryMainData writes them and loadMainData reads
     * them. They persist between calls, so later pages reuse the last recorded query.
     */
    private long idCategoryLoadProduct;
    private long levelCategoryLoadProduct;
    private String sortBy;
    private int page;
    private MainTabHomeFragment.CategoryType categoryType;
    private MainTabHomeFragment.MarketType marketType;

    private final Context mContext;

    public ProductCategoryInteractorImp(Context context) {
        mContext = context;
    }

    @Override
    public void loadProductCategoryMainData(long id, long levelCategoryLoadProduct,
                                            String sortBy, MainTabHomeFragment.CategoryType categoryType,
                                            MainTabHomeFragment.MarketType marketType) {
        idCategoryLoadProduct = id;
        this.levelCategoryLoadProduct = levelCategoryLoadProduct;
        this.sortBy = sortBy;
        this.categoryType = categoryType;
        this.marketType = marketType;
    }

    @Override
    public void loadCategorySub(long id, final ProductCategoryInteractor.OnProductSubCategoryResponseListener responseListener) {
        // The cache key is the prefix plus the category id; for example, id 15 gives
        // MarketCategoryLV215, the same key loadSubCategoryFromServer writes.
        if (!GoSellCacheHelper.getMarketCache().isCachedOnSP("MarketCategoryLV2" + id)) {
            loadSubCategoryFromServer(id, responseListener);
        } else {
            GoSellCacheHelper.getMarketCache().getObjectFromSharePreference("MarketCategoryLV2" + id,
                    TermModel.class)
                    .subscribe(new Consumer<TermModel>() {
                        @Override
                        public void accept(TermModel termModel) throws Exception {
                            // The cache holds the whole parent term, so only its children are
                            // passed on, the same list the server path returns.
                            List<TermModel> list = termModel.getChildren();
                            responseListener.onSuccess(list);
                        }
                    });
        }
    }

    private void loadSubCategoryFromServer(final long id, final ProductCategoryInteractor.OnProductSubCategoryResponseListener responseListener) {
        GoSellApi.getMarketService().getSubCategory(id)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<String>>() {
                    @Override
                    public void onSuccess(Response<String> stringResponse) {
                        if (stringResponse != null && stringResponse.isSuccessful() && stringResponse.body() != null) {
                            // The body is parsed before caching, and the unparsed string is what
                            // gets stored, so the cached entry can be read back as a TermModel.
                            TermModel termModel = new Gson().fromJson(stringResponse.body(), TermModel.class);
                            List<TermModel> listTermModel = termModel.getChildren();
                            GoSellCacheHelper.getMarketCache().putString("MarketCategoryLV2" + id, stringResponse.body());
                            responseListener.onSuccess(listTermModel);
                        } else {
                            responseListener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseListener.onError();
                    }
                });
    }

    @Override
    public void loadMainData(final ModulesBaseInteractor.OnResponseListener listener, final int page) {
        // The body has the form {"category":{"cateId":id,"level":level+1},"locationCode":country},
        // so id 42 at level 1 asks for level 2.
        JSONObject jsonObject = new JSONObject();
        JSONObject category = new JSONObject();
        String json = "";

        try {
            category.put("cateId", idCategoryLoadProduct);
            category.put("level", levelCategoryLoadProduct + 1);
            jsonObject.put("category", category);
            jsonObject.put("locationCode", AppUtils.getGoSellUserCache().getCountryCode());
            json = jsonObject.toString();
        } catch (JSONException e) {
            // On a JSON failure, json stays empty and the request is still sent with an empty
            // body.
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Single<Response<List<GSProductModel>>> call;
        // Putting the constant first means a null categoryType skips the special branches and
        // reaches the default one. LAST_MINUTE and LAST_VOUCHER ignore the body and send only the
        // page and current country code.
        if (MainTabHomeFragment.CategoryType.DEAL.equals(categoryType)) {
            call = GoSellApi.getMarketService().getProductDeal(page, body);
        } else if (MainTabHomeFragment.CategoryType.PROMOTION.equals(categoryType)) {
            call = GoSellApi.getMarketService().getProductPromotion(page, body);
        } else if (MainTabHomeFragment.CategoryType.LAST_MINUTE.equals(categoryType)) {
            call = GoSellApi.getMarketService().getDealLastMinute(page, AppUtils.getCurrentCountryCode());
        } else if (MainTabHomeFragment.CategoryType.LAST_VOUCHER.equals(categoryType)) {
            call = GoSellApi.getMarketService().getDealLastVoucher(page, AppUtils.getCurrentCountryCode());
        } else {
            // Here marketType must be non-null, since equals is called on it. PRODUCT uses the
            // product endpoint and any other value uses the deal endpoint.
            if (marketType.equals(MainTabHomeFragment.MarketType.PRODUCT)) {
                call = GoSellApi.getMarketService().getProductCategory(page, body);
            } else {
                call = GoSellApi.getMarketService().getDealCategory(page, body);
            }
        }

        call.compose(RxFunctions.<Response<List<GSProductModel>>>applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<GSProductModel>>>() {
                    @Override
                    public void onSuccess(Response<List<GSProductModel>> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            // An empty first page is reported as an error, while an empty later
                            // page is a success: page 0 with no items calls onError, but page 3
                            // with no items calls onSuccess with an empty list.
                            if (response.body().size() > 0 || page != 0) {
                                listener.onSuccess(response.body());
                            } else {
                                listener.onError();
                            }
                        } else {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError();
                    }
                });
    }
}
