/*
 * Loads the top-level entries of a collapsible menu for a home-screen block and posts them through
 * a per-key LiveData. Register with addMenuLiveData, observe getMenuLiveData, then call
 * getAllChildMenus. The response is reduced to level-0 items sorted by order, cached by classKey,
 * and reposted from the cache on later calls. Failures post an empty list and are not cached.
 */
package agc.com.theme.home.viewmodel;

import agc.com.GoSellApplication;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeMenuViewModel extends ViewModel {
    private Map<String, MutableLiveData<List<CollapsibleMenuItem>>> menuLiveDatas = new HashMap<>();
    private Map<String, List<CollapsibleMenuItem>> mapData = new HashMap<>();

    @SuppressLint("CheckResult")
    public void getAllChildMenus(String classKey, long menuId) {
        if (!mapData.containsKey(classKey)) {
            // The request uses the given menu id and the current shop's id; the result is filtered
            // before any observer sees it.
            GoSellApi.getGoSellService().getCollapsibleMenuItems(menuId, GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .map(listResponse -> filterParentCollection(listResponse.body()))
                    .subscribe(new DisposableSingleObserver<List<CollapsibleMenuItem>>() {
                        @Override
                        public void onSuccess(List<CollapsibleMenuItem> items) {
                            mapData.put(classKey, items);
                            if (menuLiveDatas.get(classKey) != null) {
                                menuLiveDatas.get(classKey).postValue(items);
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            if (menuLiveDatas.get(classKey) != null) {
                                menuLiveDatas.get(classKey).postValue(new ArrayList<>());
                            }


                        }
                    });
        } else {
            if (menuLiveDatas.containsKey(classKey) && menuLiveDatas.get(classKey) != null) {
                menuLiveDatas.get(classKey).postValue(mapData.get(classKey));
            }
        }
    }

    private List<CollapsibleMenuItem> filterParentCollection(List<CollapsibleMenuItem> items) {
        if (items == null || items.size() == 0) return null;
        List<CollapsibleMenuItem> filterItems = new ArrayList<>();
        for (CollapsibleMenuItem item : items) {
            // Only level 0 items are kept; entries at deeper levels are dropped.
            if (item.getLevel() == 0) {
                filterItems.add(item);
            }
        }
        sortMenu(filterItems);
        return filterItems;

    }

    /**
     * In-place bubble sort by ascending order; swapping only on strictly greater keeps items with
     * equal order in their received order. For orders [3,1,2], the first pass swaps twice and
     * gives [1,2,3].
     */
    private void sortMenu(List<CollapsibleMenuItem> items) {
        for (int i = 0; i < items.size() - 1; i++) {
            for (int j = 0; j < items.size() - 1 - i; j++) {
                if (items.get(j).getOrder() > items.get(j + 1).getOrder()) {
                    CollapsibleMenuItem itemj = items.get(j);
                    items.set(j, items.get(j + 1));
                    items.set(j + 1, itemj);
                }
            }
        }
    }

    /**
     * Returns null until addMenuLiveData has been called for the key.
     */
    public MutableLiveData<List<CollapsibleMenuItem>> getMenuLiveData(String classKey) {
        return menuLiveDatas.get(classKey);
    }

    /**
     * Idempotent: an existing LiveData and its observers are kept.
     */
    public void addMenuLiveData(String classKey) {
        if (!menuLiveDatas.containsKey(classKey) || menuLiveDatas.get(classKey) == null) {
            MutableLiveData<List<CollapsibleMenuItem>> liveData = new MutableLiveData<>();
            menuLiveDatas.put(classKey, liveData);
        }
    }

    @Override
    protected void onCleared() {
        menuLiveDatas.clear();
        mapData.clear();
        super.onCleared();
    }
}
