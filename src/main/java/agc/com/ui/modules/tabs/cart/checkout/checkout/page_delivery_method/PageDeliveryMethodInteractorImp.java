/*
 * Sends the checkout info through GoSellApi's market service and, once the order reply arrives,
 * chains a second request for the free-shipping count. The count is written into the order model
 * before the listener receives it. Both requests run on the IO schedulers from
 * RxFunctions.applyIOSchedulersSingle. The second request never turns a failure into onRestError:
 * whatever it returns, the listener gets onSuccess with the order model.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.page_delivery_method;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.cart.checkout.model.CheckoutDeliveryAndPaymentInfoPostModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ConfirmOrderCompletedResponseModel;

import retrofit2.Response;

public class PageDeliveryMethodInteractorImp implements PageDeliveryMethodInteractor {
  @Override
  public void checkoutDeliveryInfo(CheckoutDeliveryAndPaymentInfoPostModel checkoutInfo, final OnCheckoutDeliveryInfoListener listener) {
    GoSellApi.getMarketService()
      .checkoutDeliveryInfo(checkoutInfo)
      .compose(RxFunctions.applyIOSchedulersSingle())
      .subscribe(new BeeCowResponse<Response<ConfirmOrderCompletedResponseModel>>() {
        @Override
        public void onData(Response<ConfirmOrderCompletedResponseModel> data) {
          if (listener != null) {
            // An unsuccessful HTTP response never gets here: BeeCowResponse hands it to onError.
            if (data != null && data.isSuccessful()) {
              getFreeShippingCount(data.body(), listener);
            }
          }
        }

        @Override
        public void onError(RestError error) {
          if (listener != null) {
            listener.onRestError(error);
          }
        }
      });
  }

  /**
   * Second step of the chain, run only after a successful checkout reply. A failed count request
   * still reports success, with totalFreeship left as the server sent it.
   */
  private void getFreeShippingCount(final ConfirmOrderCompletedResponseModel result, final OnCheckoutDeliveryInfoListener listener) {
    GoSellApi.getMarketService()
      .getFreeShipUserPerDay()
      .compose(RxFunctions.applyIOSchedulersSingle())
      .subscribe(new BeeCowResponse<Response<String>>() {
        @Override
        public void onData(Response<String> response) {
          if (listener != null) {
            if (response != null && response.isSuccessful()) {
              // -1 marks a count that could not be read. For example, body "3" gives 3, while
              // "abc" or a null body gives -1, because Integer.parseInt throws
              // NumberFormatException for both.
              int totalCount = -1;
              try {
                totalCount = Integer.parseInt(response.body());
              } catch (NumberFormatException ignore) {
              }
              result.setTotalFreeship(totalCount);
            }
            // This is reached even when the count response is not successful, so the order result
            // is delivered without an updated count.
            listener.onSuccess(result);
          }
        }

        @Override
        public void onError(RestError error) {
          if (listener != null) {
            listener.onSuccess(result);
          }
        }
      });
  }
}
