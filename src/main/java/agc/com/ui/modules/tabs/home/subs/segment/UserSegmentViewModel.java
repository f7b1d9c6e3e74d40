/*
 * Resolves which shopper the app is acting for, fetches that shopper's segment ids for a store,
 * and uses them to apply wholesale prices to products. A partner ordering for a customer is
 * identified by a numeric shopping user id, or else by a customer id. A consumer is identified by
 * the logged-in user id. Segment results land in liveDataSegment, and the pricing methods read its
 * latest value, so they use segments only if a fetch has posted before they run. Requests are held
 * in one CompositeDisposable that is released in onCleared.
 */
package agc.com.ui.modules.tabs.home.subs.segment;

import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.WholeSalePricingModel;
import agc.com.ui.modules.tabs.home.model.search_v2.BaseSearchModel;
import agc.com.ui.modules.tabs.home.model.search_v2.PADSearchModel;
import agc.com.utils.AppUtils;
import agc.com.utils.StringUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.List;

import retrofit2.Response;

public class UserSegmentViewModel extends ViewModel {

  /**
   * Holds every segment request so onCleared can cancel any that are still running.
   */
  private final CompositeDisposable disposable = new CompositeDisposable();

  /**
   * A failed fetch or one with an empty body posts an event whose content is null, so observers
   * must handle null content.
   */
  public MutableLiveData<MutableLiveDataEvent<List<Long>>> liveDataSegment = new MutableLiveData<>();

  /**
   * get user id
   * Partner => customer id/user id
   * Consumer => user id
   *
   * @return for getting segment
   */
  public Long getActiveUserId() {
    if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
      // A numeric shopping user id takes priority over the customer id, and a customer id of -1
      // marks that no customer is selected.
      if (StringUtils.isNumeric(PartnerOrderManagement.getInstance().getCurrentShoppingUserId())) {
        return Long.parseLong(PartnerOrderManagement.getInstance().getCurrentShoppingUserId());
      } else if (PartnerOrderManagement.getInstance().getCurrentShoppingCustomerId() != -1) {
        // for partner,we can get segment by user id/customer id
        return PartnerOrderManagement.getInstance().getCurrentShoppingCustomerId();
      }
      // In partner mode with neither id, the result is null, which makes the fetch methods return
      // without sending a request.
      return null;
    } else {
      // In consumer mode a shopper who is not logged in has no id, so null is returned.
      if (AppUtils.getGoSellUserCache().isLogged()) {
        return AppUtils.getGoSellUserCache().getId();
      }
    }
    return null;
  }

  /**
   * Picks the endpoint that matches how getActiveUserId resolved the id. A partner with a
   * non-numeric user id falls back to the customer id, so the customer endpoint is used; every
   * other case queries by user id.
   */
  public void getUserSegments(long storeId) {
    // condition is for partner handle
    if (PartnerOrderManagement.getInstance().isEnablePartnerOrder() && !StringUtils
        .isNumeric(PartnerOrderManagement.getInstance().getCurrentShoppingUserId())) {
      getUserSegmentsByCustomerId(storeId, getActiveUserId());
    } else {
      getUserSegments(storeId, getActiveUserId());
    }
  }

  public void getUserSegments(long storeId, Long userId) {
    if (userId == null) {
      return;
    }
    // postValue hands the result to observers on the main thread, whichever thread this observer's
    // callbacks run on.
    disposable.add(GoSellApi.getGoSellService()
        .getUserSegments(storeId, userId)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<List<Long>>>() {
          @Override
          public void onSuccess(Response<List<Long>> listSegment) {
            if (listSegment.isSuccessful() && listSegment.body() != null) {
              liveDataSegment.postValue(new MutableLiveDataEvent<>(listSegment.body()));
            } else {
              liveDataSegment.postValue(new MutableLiveDataEvent<>(null));
            }
          }

          @Override
          public void onError(Throwable e) {
            liveDataSegment.postValue(new MutableLiveDataEvent<>(null));
          }
        }));
  }

  public void getUserSegmentsByCustomerId(long storeId, Long customerId) {
    // -1 is the no-customer marker returned by getActiveUserId, so it is rejected as well as null.
    if (customerId == null || customerId == -1) {
      return;
    }
    disposable.add(GoSellApi.getGoSellService()
        .getUserSegmentsByCustomer(storeId, customerId)
        .compose(RxFunctions.applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<List<Long>>>() {
          @Override
          public void onSuccess(Response<List<Long>> listSegment) {
            if (listSegment.isSuccessful() && listSegment.body() != null) {
              liveDataSegment.postValue(new MutableLiveDataEvent<>(listSegment.body()));
            } else {
              liveDataSegment.postValue(new MutableLiveDataEvent<>(null));
            }
          }

          @Override
          public void onError(Throwable e) {
            liveDataSegment.postValue(new MutableLiveDataEvent<>(null));
          }
        }));
  }

  public void updateWholeSalePriceAndDiscount(List<GSProductModel> listProduct) {
    // This is null when no fetch has posted yet; it also ends up null after a failed fetch, and
    // pricing then proceeds without segments.
    List<Long> listSegmentId = liveDataSegment.getValue() != null ? liveDataSegment.getValue()
        .peekContent() : null;

    // With no active shopper no wholesale pricing is applied, and the products keep their current
    // prices.
    if (listProduct == null || this.getActiveUserId() == null) {
      return;
    }

    for (GSProductModel product : listProduct) {
      AppUtils.updateWholeSalePriceAndDiscountForProduct(product, listSegmentId);
    }

  }

  public void updateWholeSalePriceAndDiscountForSearching(List<BaseSearchModel> listSearchData) {
    List<Long> listSegmentId = liveDataSegment.getValue() != null ? liveDataSegment.getValue()
        .peekContent() : null;

    if (listSearchData == null || this.getActiveUserId() == null) {
      return;
    }

    for (BaseSearchModel model : listSearchData) {
      if (model instanceof PADSearchModel) {
        updateWholeSalePriceAndDiscountForProductData(
            ((PADSearchModel) model).getProductModel(), listSegmentId);
      } else {
        // Non-PAD entries are skipped; later PAD entries are still priced.
        continue;
      }
    }
  }

  public void updateWholeSalePriceAndDiscountForProductData(GSProductModel product,
      List<Long> listSegmentId) {
    // Applies the first wholesale tier in list order that matches. A tier matches if it covers all
    // segments, or if one of its numeric segment ids is among the shopper's segments; non-numeric
    // ids are passed over.
    if (product.getWholeSalePrices() != null && !product.getWholeSalePrices().isEmpty() && this
        .getActiveUserId() != null) {
      outer:
      for (WholeSalePricingModel priceModel : product.getWholeSalePrices()) {
        for (String segmentId : priceModel.getSegmentIds()) {
          // This parses as a || ((b && c) && d). The numeric check runs before Long.parseLong so
          // non-numeric ids never reach it, and the null check runs before contains.
          if (priceModel.containAllSegment() ||
              (StringUtils.isNumeric(segmentId) && listSegmentId != null) && listSegmentId
                  .contains(Long.parseLong(segmentId))
          ) {
            product.setNewPrice(priceModel.getPrice());
            // This is the percentage below the unit price; for example, a price of 80.0 against a
            // unit price of 100.0 gives 100 - 80 = 20.
            float discount =
                (float) (100 - (priceModel.getPrice() / product.getUnitPrice() * 100));
            product.setDiscount(discount);
            // Leaves both loops, so the first matching tier wins over any later ones.
            break outer;
          }
        }
      }
    }
  }

  /**
   * get user segment list
   *
   * @return user segment list
   */
  public List<Long> getSegmentList() {
    // An empty list is also reported as null, so callers see one value for not loaded, failed and
    // no segments.
    if (liveDataSegment.getValue() == null || liveDataSegment.getValue().peekContent() == null
        || liveDataSegment.getValue().peekContent().isEmpty()) {
      return null;
    } else {
      return liveDataSegment.getValue().peekContent();
    }
  }

  @Override
  public void onCleared() {
    // Cancels pending requests so their callbacks no longer post to this ViewModel after it is
    // cleared.
    disposable.dispose();
    disposable.clear();
    super.onCleared();
  }
}
