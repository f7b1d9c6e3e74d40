/*
 * Posts the code and the cart's item ids as one JSON body to the coupon check and turns the
 * outcome into one listener call. A success hands over the response body as it is; a failure is
 * reduced to a message key pulled from the error text. The item ids are fixed when the interactor
 * is built, so a changed cart needs a new instance.
 */
package agc.com.ui.modules.tabs.cart.checkout.voucher_code;

import agc.com.rest.GoSellApi;
import agc.com.rest.response.BCErrorResponse;
import agc.com.rest.response.BeeCowResponse;
import agc.com.rest.response.RestError;
import agc.com.rx.RxFunctions;
import agc.com.ui.modules.tabs.home.model.CouponModel;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Checks a voucher code against the cart items it was opened for. A refused code is reported with
 * the server's message key (for example "error.coupon.limited"), or "" when there is none.
 */
public class VoucherCodeInteractorImp implements VoucherCodeInteractor {

  private final List<Long> itemIdsInCart;

  public VoucherCodeInteractorImp(List<Long> itemIdsInCart) {
    this.itemIdsInCart = itemIdsInCart;
  }

  @Override
  public void submitVoucherCodeImp(String code, final OnSubmitVoucherCodeListener onSubmitVoucherCodeListener) {
    JsonObject param = new JsonObject();
    param.addProperty("couponCode", code);
    JsonArray itemIds = new JsonArray();
    // A null list sends "itemIds": [] rather than leaving the field out.
    if (itemIdsInCart != null) {
      for (Long itemId : itemIdsInCart) {
        itemIds.add(itemId);
      }
    }
    param.add("itemIds", itemIds);
    // For code "SALE" and items 5 and 7 the body is {"couponCode":"SALE","itemIds":[5,7]}.
    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), param.toString());

    GoSellApi.getMarketService()
      .checkCouponCode(requestBody)
      .compose(RxFunctions.applyIOSchedulersSingle())
      .subscribe(new BeeCowResponse<Response<CouponModel>>() {
        @Override
        public void onData(Response<CouponModel> response) {
          onSubmitVoucherCodeListener.onSuccess(response.body());
        }

        @Override
        public void onError(RestError restError) {
          String messageCode = "";
          try {
            // An error text of {"message":"error.coupon.limited"} yields that key; JSON without a
            // message keeps "".
            BCErrorResponse errorResponse = new Gson().fromJson(restError.getMessage(), BCErrorResponse.class);
            if (errorResponse != null && errorResponse.getMessage() != null) {
              messageCode = errorResponse.getMessage();
            }
          } catch (Exception ignored) {
            // Not a JSON error body: reported as an invalid code.
          }
          // The listener gets the key even when it is empty, so every failure reaches it.
          onSubmitVoucherCodeListener.onRestError(messageCode);
        }
      });
  }
}
