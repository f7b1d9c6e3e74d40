/*
 * Fetches the store's header menu in the user's chosen language, turns the flat item list into a
 * sorted tree, and keeps the roots in a static list shared by all callers. Items at level 0 become
 * roots. Every other item is attached under the item whose id equals its parentId, and the search
 * goes deeper while unplaced items remain. Each level is then sorted by the items' natural
 * ordering. A successful non-empty response replaces the cached roots, and resetProductMenuItems
 * empties them.
 */
package agc.com.ui.modules.tabs.home.subs.shop_menus_provider;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.utils.AppUtils;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

public class ShopMenusProvider {

  public interface LoadDataListener {

    void onSuccess(List<CollapsibleMenuItem> listData);

    void onError();
  }

  /**
   * Replaced on each successful non-empty response and passed to onSuccess directly, so listeners
   * hold the live cache.
   */
  private static List<CollapsibleMenuItem> mProductMenuItemsList = new ArrayList<>();

  public static void resetProductMenuItems() {
    mProductMenuItemsList.clear();
  }

  public static void loadProductMenuItems(long menuId, long storeId,
      final LoadDataListener listener) {

    GoSellApi.getGoSellService()
        .getCurrentHeaderMenu(storeId, AppUtils.getUserChangedLang())
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribe(new DisposableSingleObserver<Response<List<CollapsibleMenuItem>>>() {
          @Override
          public void onSuccess(Response<List<CollapsibleMenuItem>> response) {
            if (response != null && response.isSuccessful()
                && response.body() != null && !response.body().isEmpty()) {

              mProductMenuItemsList.clear();
              // The list is copied because tree building removes items from it, and the copy
              // leaves the response body intact.
              List<CollapsibleMenuItem> menuItemList = new ArrayList<>();
              menuItemList.addAll(response.body());
              mProductMenuItemsList.addAll(buildMenuItemTree(menuItemList));

              if (listener != null) {
                listener.onSuccess(mProductMenuItemsList);
              }

            } else {
              // An empty or unsuccessful response is reported as an empty menu rather than an
              // error, and it leaves the cache as it was.
              if (listener != null) {
                listener.onSuccess(new ArrayList<>());
              }
            }
          }

          @Override
          public void onError(Throwable e) {
            if (listener != null) {
              listener.onError();
            }
          }
        });
  }

  //build tree from level-0 items, then sort each level
  private static List<CollapsibleMenuItem> buildMenuItemTree(
      List<CollapsibleMenuItem> menuItemList) {
    List<CollapsibleMenuItem> listMenuItemTree = new ArrayList<>();
    // Walking backwards keeps the unvisited indices valid after remove, and inserting at index 0
    // keeps the roots in response order.
    for (int i = menuItemList.size() - 1; i >= 0; i--) {
      if (menuItemList.get(i).getLevel() == 0) {
        menuItemList.get(i).setParent(null);
        listMenuItemTree.add(0, menuItemList.get(i));
        menuItemList.remove(i);
      }
    }
    //collect children
    for (int i = 0; i < listMenuItemTree.size(); i++) {
      // Items whose parent id matches no collected item stay in menuItemList and are left out of
      // the tree.
      collectChildrenForTree(listMenuItemTree.get(i), menuItemList);
    }

    //sort menu item
    Collections.sort(listMenuItemTree);
    for (int i = 0; i < listMenuItemTree.size(); i++) {
      if (listMenuItemTree.get(i).hasChildren()) {
        sortTree(listMenuItemTree.get(i));
      }
    }
    return listMenuItemTree;
  }

  private static void collectChildrenForTree(CollapsibleMenuItem tree,
      List<CollapsibleMenuItem> menuItemList) {
    for (int i = menuItemList.size() - 1; i >= 0; i--) {
      // Subtracting the unboxed ids compares their values rather than the references of the Long
      // objects.
      if (menuItemList.get(i).getParentId() != null && tree.getId() != null
          && menuItemList.get(i).getParentId() - tree.getId() == 0) {
        menuItemList.get(i).setParent(tree);
        tree.getChildren().add(0, menuItemList.get(i));
        menuItemList.remove(i);
      }
    }
    // Recursion stops once every item is placed, so the rest of the subtree is not walked.
    if (menuItemList.size() > 0) {
      for (CollapsibleMenuItem menuItem : tree.getChildren()) {
        collectChildrenForTree(menuItem, menuItemList);
      }
    }
  }

  private static void sortTree(CollapsibleMenuItem tree) {
    // Sorts the children in place, then recurses into those that have children, so every level
    // ends up ordered.
    Collections.sort(tree.getChildren());
    for (int i = 0; i < tree.getChildren().size(); i++) {
      if (tree.getChildren().get(i).hasChildren()) {
        sortTree(tree.getChildren().get(i));
      }
    }
  }

  private static void unSelectedAllProductMenuItems() {
    for (CollapsibleMenuItem menuItem : mProductMenuItemsList) {
      menuItem.unSelectedAllSubMenuItems();
    }
  }
}
