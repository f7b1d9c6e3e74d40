/*
 * Drives subcategory loading for the store list. It asks the interactor for subcategories and
 * relays its success or error callback to the attached view. Shop type and category id go straight
 * to the same interactor instance.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_list_store;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.old_mvp.ModulesBasePresenterImp;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.utils.LogUtils;

import java.util.List;

public class ListStorePresenterImp extends ModulesBasePresenterImp<ListStoreMVPView>
        implements ListStorePresenter {


    /**
     * Takes the concrete ListStoreInteractorImp, which the casts in every method below rely on.
     */
    public ListStorePresenterImp(ListStoreInteractorImp interactor) {
        super(interactor);
    }

    @Override
    public void loadSubCategory() {
        ((ListStoreInteractorImp) mInteractor).getSubCategory(
                new ListStoreInteractor.OnSubCategoryResponseListener() {
                    @Override
                    public void onSuccess(List<TermModel> response) {
                        // A callback may arrive after the view has detached, so delivery is
                        // skipped then. Any exception thrown by the view is only logged, so it
                        // does not escape into the interactor.
                        try {
                            if (isViewAttached()) {
                                getMvpView().onLoadSubCategoryResponse(response);
                            }
                        } catch (Exception ex) {
                            LogUtils.e(ex.toString());
                        }
                    }

                    @Override
                    public void onError() {
                        try {
                            if (isViewAttached()) {
                                getMvpView().onLoadSubCategoryError();
                            }
                        } catch (Exception ex) {
                            LogUtils.e(ex.toString());
                        }
                    }
                });
    }

    public void setShopType(MainTabHomeFragment.ShopType shopType) {
        ((ListStoreInteractorImp) mInteractor).setShopType(shopType);
    }

    public void setCategoryId(long categoryId) {
        ((ListStoreInteractorImp) mInteractor).setCategoryId(categoryId);
    }
}
