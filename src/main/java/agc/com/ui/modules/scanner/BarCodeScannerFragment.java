/*
 * Runs a camera scan screen that decodes one barcode or QR code at a time. Depending on the reason
 * set at creation and the chosen scan type, it looks up an order, a product or a customer through
 * the REST services, or adds the scanned product to a cart. The BarcodeCallback is the entry
 * point: each decode pauses the camera and dispatches to one lookup. Each lookup then either hands
 * its result to the BarCodeScannerDelegate or re-arms the scanner after a one-second delay with an
 * error snackbar. Adding to the cart uses either the local partner-order cart in
 * PartnerOrderManagement or the server cart through ShoppingCartInteractorImp, with branch choice
 * and login prompts on the way; the fields item and mSelectedBranch carry the pending add across
 * those steps.
 */
package agc.com.ui.modules.scanner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.BranchModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.partner.create_order.model.CustomerProfileListModel;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.cart.checkout.cart_button.ShoppingCartInteractorImp;
import agc.com.ui.modules.tabs.cart.checkout.error.AddToCartError;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartInfoModel;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.cart.main_tab_cart.CartListingActivity;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.cart.product.model.BranchesShopCartDataV2;
import agc.com.ui.modules.tabs.home.model.OrderDetailModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.Constants;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;
import agc.com.utils.ViewExtension;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import retrofit2.Response;

public class BarCodeScannerFragment extends BaseFragment {

  /**
   * Keys read from a decoded QR JSON payload; when BARCODE is present it wins over the ITEMID and
   * MODELID pair.
   */
  private static final String ITEMID = "itemId";
  private static final String MODELID = "modelId";
  private static final String BARCODE = "barcode";
  public static String KEY_PARAM_REASON = "KEY_PARAM_REASON";
  public static String CUSTOMER_DATA = "CUSTOMER_DATA";
  /**
   * Scan reasons given to newInstance and compared with equals. The product/order reason enables
   * the scan-type picker, the cart badge and per-type decoder formats; the customer reason looks
   * up a customer by the raw scanned text.
   */
  public static String SCANNING_FOR_PRODUCT_ORDER_DETAIL = "SCANNING_FOR_PRODUCT_ORDER_DETAIL";
  public static String SCANNING_FOR_ADD_CUSTOMER_TO_CART = "SCANNING_FOR_ADD_CUSTOMER_TO_CART";
  /**
   * Static, so the set outlives one view; onDestroyView nulls it so slideView builds a fresh set
   * for the next view instead of reusing one that animates a detached view.
   */
  private static AnimatorSet qrScanAnimationSet;
  @BindView(R.id.vBarcodeScanner)
  BarcodeView vBarcodeScanner;
  @BindView(R.id.vLaserLine)
  View vLaserLine;
  /**
   * The sweep bar that slides over the scan frame in QR mode; its height and alignment are changed
   * by the QR animation code.
   */
  @BindView(R.id.viewQrScan)
  View viewQrScan;
  @BindView(R.id.btnBack)
  ImageView btnBack;
  @BindView(R.id.tvScanResult)
  FontTextView tvScanResult;
  @BindView(R.id.btnSwitchCamera)
  ImageView btnSwitchCamera;
  @BindView(R.id.tvCartNumber)
  TextView tvCartNumber;
  @BindView(R.id.cvSelectType)
  CardView cvSelectType;
  @BindView(R.id.ivArrow)
  ImageView ivArrow;
  @BindView(R.id.tvScanGuide)
  FontTextView tvScanGuide;
  @BindView(R.id.ivType)
  ImageView ivType;
  @BindView(R.id.tvSelectedType)
  TextView tvSelectedType;
  /**
   * The scan frame: its width is set in startBarcodeScanner and its height is animated per scan
   * type in updateHeightOfClearRect.
   */
  @BindView(R.id.clearRect)
  View clearRect;
  @BindView(R.id.root)
  RelativeLayout root;
  @BindView(R.id.clShoppingCart)
  ConstraintLayout clShoppingCart;
  /**
   * The first onResume leaves starting to initView, which also handles the permission request;
   * later resumes restart scanning only if the camera permission is held.
   */
  private boolean isFirstStart = true;
  private ObjectAnimator objectAnimator;
  /**
   * Default type; initView replaces it with the label saved by the last selectScanType call, when
   * one is stored.
   */
  private ScanType scanType = ScanType.PRODUCT_BAR_CODE;
  private PopupWindow popupSelectType;
  /**
   * When null, found products, customers and orders are dropped and the scanner stays paused.
   */
  private BarCodeScannerDelegate scanResultDelegate = null;
  private String scanReason = SCANNING_FOR_PRODUCT_ORDER_DETAIL;
  /**
   * Holds the lookup calls and the re-arm timers; it is disposed in onDestroy, which cancels any
   * pending re-arm.
   */
  protected CompositeDisposable disposable = new CompositeDisposable();
  SelectBranchBottomSheet selectBranchBottomSheet;
  /**
   * Branch picked in the bottom sheet; callAddToCartApi sends its id (0 when null), and the login
   * retry in onActivityResult reuses it.
   */
  BranchModel mSelectedBranch;
  /**
   * Cart item waiting to be added; the login dialog's continue-without-account path and
   * onActivityResult read it back after the user returns.
   */
  ShoppingCartItem item;
  /**
   * Handles each decode by route: reason first, then scan type. Every branch either calls a lookup
   * that ends by re-arming or delivering, or re-arms directly on a parse failure.
   */
  private final BarcodeCallback callback = new BarcodeCallback() {
    @Override
    public void barcodeResult(BarcodeResult result) {
      // A result with null text is ignored and leaves the scanner state unchanged.
      if (result.getText() != null) {
        tvScanResult.setText(result.getText());
        makeVibrate();
        // Camera and laser stop before the network call so no second decode runs while the lookup
        // is in flight.
        pauseBarcodeScanner();
        if (SCANNING_FOR_PRODUCT_ORDER_DETAIL.equals(scanReason)) {
          switch (scanType) {
            case ORDER_BAR_CODE:
              // For order barcodes the raw text itself is the order id.
              getOrderDetail(result.getText());
              break;
            case PRODUCT_BAR_CODE:
              searchProductByBarCode(result.getText(), true, false);
              break;
            case PRODUCT_QR_CODE:
              try {
                // The payload is URL-decoded before JSON parsing; a decode error, invalid JSON or
                // a missing key (getString throws) all fall into the catch below.
                JSONObject jsonObj = new JSONObject(URLDecoder.decode(result.getText(), "UTF-8"));
                if (jsonObj.has(BARCODE)) {
                  searchProductByBarCode(jsonObj.getString(BARCODE), true, false);
                } else {
                  // Example: itemId "12" and modelId "34" search for "12-34"; this path appends
                  // the dash even when modelId is empty.
                  searchProductByBarCode(jsonObj.getString(ITEMID) + "-" + jsonObj.getString(MODELID), true, false);
                }
              } catch (Exception e) {
                // Re-arm first so scanning resumes after the delay while the invalid-QR message
                // shows.
                startBarcodeScannerDelay();
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.invalid_qr_code));
              }
              break;
            case ADD_TO_CART_BAR_CODE:
              // In partner-order mode the search is limited to the partner's branch, passed as a
              // string id; otherwise no branch filter is sent.
              if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
                BranchModel branchModel = PartnerOrderManagement.getInstance().getBranch();
                searchProductByBarCodePrepareAddToCart(result.getText(), true, false, branchModel.id + "");
              } else {
                searchProductByBarCodePrepareAddToCart(result.getText(), true, false, null);
              }
              break;
            case ADD_TO_CART_QR_CODE:
              try {
                JSONObject jsonObj = new JSONObject(URLDecoder.decode(result.getText(), "UTF-8"));
                String barCode;
                if (jsonObj.has(BARCODE)) {
                  barCode = jsonObj.getString(BARCODE);
                } else {
                  // Without a barcode key the id is built from item and model; an empty modelId
                  // keeps the bare item id, e.g. "12" rather than "12-".
                  barCode = jsonObj.getString(ITEMID);
                  String modelId = jsonObj.getString(MODELID);
                  if (!modelId.isEmpty()) {
                    barCode = barCode + "-" + modelId;
                  }
                }
                if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
                  BranchModel branchModel = PartnerOrderManagement.getInstance().getBranch();
                  searchProductByBarCodePrepareAddToCart(barCode, true, false, branchModel.id + "");
                } else {
                  searchProductByBarCodePrepareAddToCart(barCode, true, false, null);
                }

              } catch (Exception e) {
                startBarcodeScannerDelay();
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.invalid_qr_code));
              }
              break;
          }
        } else if (SCANNING_FOR_ADD_CUSTOMER_TO_CART.equals(scanReason)) {
          // The customer reason ignores scanType and always searches customer profiles by the raw
          // text.
          getCustomerByBarcode(result.getText());
        }
      }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {

    }
  };

  /**
   * Sets reason and delegate directly on the new instance; a null delegate is allowed and makes
   * the return methods no-ops.
   */
  public static BarCodeScannerFragment newInstance(String scanReason, BarCodeScannerDelegate scanResultDelegate) {
    BarCodeScannerFragment fragment = new BarCodeScannerFragment();
    fragment.scanReason = scanReason;
    fragment.scanResultDelegate = scanResultDelegate;
    return fragment;
  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_bar_code_scanner;
  }

  @Override
  public void onResume() {
    // The camera preview resumes on every resume, but decoding is only re-armed through
    // startBarcodeScanner below.
    vBarcodeScanner.resume();
    super.onResume();
    if (isFirstStart) {
      isFirstStart = false;
    } else {
      if (isPermissionGranted(mActivity)) {
        startBarcodeScanner();
      }
    }
  }


  @Override
  public void onPause() {
    // Pauses the camera and stops both animations so neither keeps running while the fragment is
    // hidden.
    vBarcodeScanner.pause();
    stopQrScanAnimation();
    stopLaserAnimation();
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the shared animator set once the views it animates are gone.
    qrScanAnimationSet = null;
  }

  @Override
  public boolean onFragmentBackPress() {
    return false;
  }

  private boolean isPermissionGranted(Context ctx) {
    // Below API 23 permissions are granted at install time, so only newer versions check at
    // runtime.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ContextCompat.checkSelfPermission(
        ctx, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
  }

  private void requestAccessPermission(final BaseActivity ctx,
      final BaseActivity.BeecowRequestPermissionListener permissionListener) {
    // With no activity, no request is made and no listener fires, so the scanner is not started.
    if (ctx != null) {
      ctx.setRequestPermissionListener(permissionListener);
      ctx.callRequestPermissions(new String[]{Manifest.permission.CAMERA});
    }
  }

  /**
   * Add-to-cart lookup. It searches the shop's products for the barcode, optionally within one
   * branch, and takes the first hit whose barcode equals the scanned text exactly. Depending on
   * the partner mode and the number of active branches, it then adds directly or opens the branch
   * sheet.
   */
  private void searchProductByBarCodePrepareAddToCart(String barCode, boolean excludeInactiveProduct, boolean excludeProductOutOfStock, String branchId) {
    showLoadingDialog();

    disposable.add(GoSellApi.getGoSellService()
        .searchProductByBarCode(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
            barCode, excludeInactiveProduct, excludeProductOutOfStock, branchId, 0, 100)
        .compose(RxFunctions.<Response<List<SearchProductModel>>>applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<List<SearchProductModel>>>() {
          @Override
          public void onSuccess(Response<List<SearchProductModel>> response) {
            hideLoadingDialog();
            // Needs a successful response with a non-empty list; anything else is treated as not
            // found.
            if (response.isSuccessful() && !response.body().isEmpty()) {

              PartnerOrderManagement partnerOrderManagement = PartnerOrderManagement.getInstance();
              // Cleared first so an item from an earlier scan cannot be added when this search has
              // no exact match.
              BarCodeScannerFragment.this.item = null;
              SearchProductModel matchedProduct = null;
              for (SearchProductModel item : response.body()) {
                // Exact, case-sensitive comparison: search hits whose barcode only partly matches
                // are skipped.
                if (item.getBarcode().equals(barCode)) {
                  BarCodeScannerFragment.this.item = item.convertToShoppingCart();
                  matchedProduct = item;
                  break;
                }
              }
              // This reads the field set in the loop, since the loop variable is out of scope
              // here.
              if (item == null) {
                hideLoadingDialog();
                startBarcodeScannerDelay();
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_not_found));
              } else {
                // Partner mode skips the branch sheet and always adds to the partner's branch.
                if (partnerOrderManagement.isEnablePartnerOrder()) {
                  BranchModel branchModel = PartnerOrderManagement.getInstance().getBranch();
                  onClickAddToCart(branchModel, item);
                } else {
                  // With more than one active store branch, the user picks a branch in a bottom
                  // sheet before the item is added. The sheet is filled from the matched search
                  // result.
                  if (!AppUtils.getStoreActiveBranches().isEmpty() && AppUtils.getStoreActiveBranches().size() > 1) {
                    // The sheet is expanded and given the product id, the item detail and, when
                    // present, the numeric model id so it can show branch-specific data.
                    selectBranchBottomSheet = SelectBranchBottomSheet.newInstance();
                    selectBranchBottomSheet.setExpand(true);
                    selectBranchBottomSheet.setMItemId(matchedProduct.getProductId());

                    String modelId = matchedProduct.getModelId();
                    selectBranchBottomSheet.setItemDetail(matchedProduct.convertToShoppingCart());

                    // The model id is passed only when it is non-empty; Long.valueOf expects a
                    // numeric string.
                    if (modelId != null && !modelId.isEmpty()) {
                      selectBranchBottomSheet.setMModelId(Long.valueOf(modelId));
                    }
                    // Refreshes the pending item from the matched product so the sheet callback
                    // and any login retry use this scan.
                    item = matchedProduct.convertToShoppingCart();
                    selectBranchBottomSheet.setOnSelectedBranchListener(new Function1<BranchModel, Unit>() {
                      @Override
                      public Unit invoke(BranchModel branchModel) {
                        // Saving the branch lets callAddToCartApi send its id and lets a login
                        // retry reuse it.
                        mSelectedBranch = branchModel;
                        onClickAddToCart(mSelectedBranch, item);
                        // A Java implementation of a Kotlin function returning Unit may return
                        // null.
                        return null;
                      }
                    });
                    // Any dismissal, whether cancelled or after a successful add, re-arms the
                    // scanner.
                    selectBranchBottomSheet.setOnDialogDismissListener(() -> {
                      startBarcodeScannerDelay();

                      return null;
                    });
                    selectBranchBottomSheet.show(getChildFragmentManager(), "SelectBranchBottomSheet");

                  } else {
                    // With one or no active branch there is no sheet, so mSelectedBranch may still
                    // be null (sent as branch 0), and the scanner is re-armed here since no sheet
                    // dismissal will do it.
                    onClickAddToCart(mSelectedBranch, item);
                    startBarcodeScannerDelay();
                  }

                }
              }


            } else {
              // Failed or empty response: re-arm and report not found.
              startBarcodeScannerDelay();
              GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_not_found));
            }


          }

          @Override
          public void onError(Throwable e) {
            // Network or parse failure closes the loader and re-arms like a miss.
            hideLoadingDialog();
            startBarcodeScannerDelay();
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_does_not_exist));
          }
        }));
  }

  /**
   * View-product flow. An exact barcode match is handed to the delegate. If the list is non-empty
   * but nothing matches exactly, the scanner is re-armed and a not-found message is shown.
   */
  private void searchProductByBarCode(String barCode, boolean excludeInactiveProduct, boolean excludeProductOutOfStock) {
    showLoadingDialog();
    disposable.add(GoSellApi.getGoSellService()
        .searchProductByBarCode(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
            barCode, excludeInactiveProduct, excludeProductOutOfStock, null, 0, 100)
        .compose(RxFunctions.<Response<List<SearchProductModel>>>applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<List<SearchProductModel>>>() {
          @Override
          public void onSuccess(Response<List<SearchProductModel>> response) {
            hideLoadingDialog();
            // The body is null-checked before iterating, so an empty or missing body counts as not
            // found.
            if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
              for (SearchProductModel item : response.body()) {
                if (item.getBarcode().equals(barCode)) {
                  // On a match the scanner stays paused and the delegate decides what comes next.
                  returnProductScanned(item);
                  return;
                }
              }
              // Results came back but none carried exactly this barcode.
              startBarcodeScannerDelay();
              GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_does_not_exist));
            } else {
              startBarcodeScannerDelay();
              GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_does_not_exist));
            }
          }

          @Override
          public void onError(Throwable e) {
            hideLoadingDialog();
            startBarcodeScannerDelay();
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_does_not_exist));
          }
        }));
  }

  /**
   * Looks up customer profiles by the scanned code. A successful response with a body is passed to
   * the delegate as is, without re-arming; failures re-arm and show an error.
   */
  private void getCustomerByBarcode(String barCode) {
    showLoadingDialog();
    disposable.add(GoSellApi.getGoSellService()
        .searchCustomerProfileByBarCode(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
            barCode)
        .compose(RxFunctions.<Response<CustomerProfileListModel>>applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<CustomerProfileListModel>>() {
          @Override
          public void onSuccess(Response<CustomerProfileListModel> response) {
            hideLoadingDialog();
            if (response.isSuccessful() && response.body() != null) {
              returnCustomerScanned(response.body());
            } else {
              startBarcodeScannerDelay();
              GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_does_not_exist));
            }
          }

          @Override
          public void onError(Throwable e) {
            hideLoadingDialog();
            startBarcodeScannerDelay();
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.bar_code_scanner_toast_product_does_not_exist));
          }
        }));
  }

  /**
   * Resolves an order id in two steps. First the order service is asked, with the user's language.
   * A new-format order is delivered directly; otherwise the market service is tried through
   * getOldOrderDetail.
   */
  private void getOrderDetail(final String orderId) {
    showLoadingDialog();
    disposable.add(GoSellApi.getOrderService3().getOrderDetail(orderId, AppUtils.getUserChangedLang())
        .compose(RxFunctions.<Response<OrderDetailModel>>applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<OrderDetailModel>>() {
          @Override
          public void onSuccess(Response<OrderDetailModel> response) {
            if (response.isSuccessful() && response.body() != null) {
              OrderDetailModel orderDetailModel = response.body();
              if (orderDetailModel.isNewOrder()) {
                returnOrderScanned(orderDetailModel);
              } else {
                if (orderDetailModel.isNewOrder() && orderDetailModel.getId() <= 0) {
                  showInvalidBarcode();
                } else {
                  // The fallback closes the loading dialog itself, so this returns early and skips
                  // the hide at the end.
                  getOldOrderDetail(orderId);
                  return;
                }
              }
            } else {
              showInvalidBarcode();
            }
            // Reached after delivering a new order or reporting an invalid barcode, and closes the
            // loader for both.
            hideLoadingDialog();
          }

          @Override
          public void onError(Throwable e) {
            hideLoadingDialog();
            startBarcodeScannerDelay();
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.invalid_barcode));
          }
        }));
  }

  /**
   * Shared miss handling for order lookups: re-arm after the delay and show the invalid-barcode
   * message.
   */
  private void showInvalidBarcode() {
    startBarcodeScannerDelay();
    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.invalid_barcode));
  }

  /**
   * The market service takes a numeric id, so text failing StringUtils.isNumeric, e.g. "A123", is
   * rejected before Long.parseLong could throw.
   */
  private void getOldOrderDetail(final String orderId) {
    if (!StringUtils.isNumeric(orderId)) {
      hideLoadingDialog();
      showInvalidBarcode();
      return;
    }
    String shopId = "";
    // Without a theme config the shop id is sent as an empty string.
    if (GoSellApplication.getInstance().getMobileThemeConfig() != null) {
      shopId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId() + "";
    }
    disposable.add(GoSellApi.getMarketService().getMyOrder(shopId, Long.parseLong(orderId))
        .compose(RxFunctions.<Response<OrderDetailModel>>applyIOSchedulersSingle())
        .subscribeWith(new DisposableSingleObserver<Response<OrderDetailModel>>() {
          @Override
          public void onSuccess(Response<OrderDetailModel> response) {
            hideLoadingDialog();
            if (response.isSuccessful() && response.body() != null) {
              OrderDetailModel orderDetailModel = response.body();
              // A body with id 0 or less is treated as no order found.
              if (orderDetailModel.getId() <= 0) {
                showInvalidBarcode();
              } else {
                // Marked as not new so the delegate knows which service the order came from.
                orderDetailModel.setNewOrder(false);
                returnOrderScanned(orderDetailModel);
              }
            } else {
              showInvalidBarcode();
            }
          }

          @Override
          public void onError(Throwable e) {
            hideLoadingDialog();
            showInvalidBarcode();
          }
        }));
  }

  @Override
  protected void initView(View view) {
    // Every step below needs the host activity, so without one the view is left as inflated.
    if (mActivity == null) {
      return;
    }
    setupLaserLine();
    if (SCANNING_FOR_PRODUCT_ORDER_DETAIL.equals(scanReason)) {
      // A stored label replaces the default type; selectScanType then sizes the frame, sets
      // decoder formats and stores the label again.
      String scanOption = AppUtils.getScanBarcodeOption();
      if (scanOption != null && !scanOption.isEmpty()) {
        scanType = ScanType.valueOfLabel(scanOption);
      }
      selectScanType(scanType);
      // The partner cart is held locally, so its product count is read directly; the normal cart
      // count comes from the server.
      if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
        setNumberCartItems(PartnerOrderManagement.getInstance().getShoppingCartData().getListProduct().size());
      } else {
        loadShoppingCartData();
      }

    } else {
      // For other reasons the guide text and type picker are hidden, leaving a plain scanner with
      // the laser.
      tvScanGuide.setText("");
      cvSelectType.setVisibility(View.GONE);
    }
    if (isPermissionGranted(mActivity)) {
      startBarcodeScanner();
    } else {
      requestAccessPermission(mActivity, new BaseActivity.BeecowRequestPermissionListener() {
        @Override
        public void onRequestAccessCameraPermissionGranted() {
          super.onRequestAccessCameraPermissionGranted();
          // Starting only after the grant avoids opening the camera without permission.
          startBarcodeScanner();
        }

        @Override
        public void onRequestAccessCameraPermissionDenied() {
          super.onRequestAccessCameraPermissionDenied();
          // When permission is denied the scanner stays stopped; only the snackbar tells the user.
          GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.dialog_request_access_camera_button_denied_toast));
        }
      });
    }

    btnBack.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View view) {
        if (mActivity != null) {
          mActivity.finishActivityWithAnimation();
        }
      }
    });
    // The button is hidden, but its listener stays wired in case it is shown again.
    btnSwitchCamera.setVisibility(View.GONE);
    btnSwitchCamera.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        tvScanResult.setText("");
        // The preview is paused before the camera id changes, and resumed after the settings are
        // applied, so the new camera is opened.
        CameraSettings settings = vBarcodeScanner.getCameraInstance().getCameraSettings();
        if (vBarcodeScanner.isPreviewActive()) {
          vBarcodeScanner.pause();
        }
        // Toggles between front and back; any id other than front switches to front.
        if (settings.getRequestedCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
          settings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
          settings.setRequestedCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        vBarcodeScanner.setCameraSettings(settings);
        vBarcodeScanner.resume();
      }
    });
    // The picker card is two thirds of the screen width; showPopupSelectScanType sizes the popup
    // to match the card.
    cvSelectType.getLayoutParams().width = AppUtils.getScreenWidth(requireContext()) * 2 / 3;
    clShoppingCart.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        openShoppingCartListing();
      }
    });
  }

  /**
   * Builds the laser pulse once. It fades between two colours over 500 ms each way and repeats
   * forever in reverse, and setupLaserLine must run before the start and stop methods use
   * objectAnimator.
   */
  private void setupLaserLine() {
    if (mActivity == null) {
      return;
    }
    objectAnimator = ObjectAnimator.ofObject(vLaserLine, "backgroundColor", new ArgbEvaluator(),
        ContextCompat.getColor(mActivity, R.color.laserColorFrom),
        ContextCompat.getColor(mActivity, R.color.laserColorTo));
    objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    objectAnimator.setDuration(500);
    objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
    objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
  }

  /**
   * The line is made visible together with starting the pulse, and both are skipped without an
   * activity.
   */
  private void startLaserAnimation() {
    if (mActivity == null) {
      return;
    }
    vLaserLine.setVisibility(View.VISIBLE);
    objectAnimator.start();
  }

  /**
   * Hides the line and cancels the pulse; stop calls are harmless when nothing is running.
   */
  private void stopLaserAnimation() {
    if (mActivity == null) {
      return;
    }
    vLaserLine.setVisibility(View.GONE);
    objectAnimator.cancel();
  }

  /**
   * The three return methods forward a result to the delegate when one is set, leaving the scanner
   * paused.
   */
  private void returnProductScanned(SearchProductModel scannedProduct) {
    if (scanResultDelegate != null) {
      scanResultDelegate.onScannedProduct(scannedProduct);
    }
  }

  private void returnCustomerScanned(CustomerProfileListModel customerProfileModel) {
    if (scanResultDelegate != null) {
      scanResultDelegate.onScannedCustomer(customerProfileModel);
    }
  }

  private void returnOrderScanned(OrderDetailModel orderDetailModel) {
    if (scanResultDelegate != null) {
      scanResultDelegate.onScannedOrderDetail(orderDetailModel);
    }
  }

  /**
   * Re-arms decoding. The frame and sweep bar are sized to the screen width minus 80 dp, then
   * decodeSingle delivers one result and stops, which is why every re-arm path calls this method
   * again. Product/order scanning also resizes the frame and resets formats, which starts the
   * matching animation when the resize ends.
   */
  private void startBarcodeScanner() {
    int clearRectWidth = AppUtils.getScreenWidth(mActivity) - AppUtils.dpToPixel(80, this.getContext());
    int qrScanWidth = AppUtils.getScreenWidth(mActivity) - AppUtils.dpToPixel(80, this.getContext());
    clearRect.getLayoutParams().width = clearRectWidth;
    viewQrScan.getLayoutParams().width = qrScanWidth;
    vBarcodeScanner.decodeSingle(callback);
    if (!SCANNING_FOR_PRODUCT_ORDER_DETAIL.equals(scanReason)) {
      BarCodeScannerFragment.this.startLaserAnimation();
    } else {
      BarCodeScannerFragment.this.updateHeightOfClearRect();
      BarCodeScannerFragment.this.updateScanFormat();
    }
  }

  /**
   * Barcode types get a set of 1D symbologies plus AZTEC; the two QR types get QR only. Other scan
   * reasons keep the view's existing decoder factory.
   */
  private void updateScanFormat() {
    if (SCANNING_FOR_PRODUCT_ORDER_DETAIL.equals(scanReason) && (scanType != ScanType.PRODUCT_QR_CODE
        && scanType != ScanType.ADD_TO_CART_QR_CODE)) {
      List<BarcodeFormat> formats = new ArrayList<>();
      formats.add(BarcodeFormat.CODABAR);
      formats.add(BarcodeFormat.AZTEC);
      formats.add(BarcodeFormat.CODABAR);
      formats.add(BarcodeFormat.CODE_39);
      formats.add(BarcodeFormat.CODE_93);
      formats.add(BarcodeFormat.CODE_128);
      formats.add(BarcodeFormat.ITF);
      vBarcodeScanner.setDecoderFactory(new DefaultDecoderFactory(formats));

    } else if (SCANNING_FOR_PRODUCT_ORDER_DETAIL.equals(scanReason)) {
      List<BarcodeFormat> formats = new ArrayList<>();
      formats.add(BarcodeFormat.QR_CODE);
      vBarcodeScanner.setDecoderFactory(new DefaultDecoderFactory(formats));
    }
  }

  /**
   * Stops the laser with the camera so the UI shows scanning has paused.
   */
  private void pauseBarcodeScanner() {
    stopLaserAnimation();
    vBarcodeScanner.pause();
  }

  /**
   * Waits 1000 ms on the main thread, then resumes the camera and re-arms one decode. The timer is
   * in disposable, so destroying the fragment cancels a pending re-arm.
   */
  private void startBarcodeScannerDelay() {
    disposable.add(Completable.timer(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        .subscribe(() -> {
          vBarcodeScanner.resume();
          startBarcodeScanner();
        }));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing here cancels pending lookups and timers so no callback touches views after
    // destruction.
    if (!disposable.isDisposed()) {
      disposable.dispose();
    }
  }


  /**
   * A 200 ms buzz confirms a decode; API 26 and up need a VibrationEffect, older versions take the
   * duration directly.
   */
  private void makeVibrate() {
    if (mActivity != null) {
      Vibrator vibrator = (Vibrator) this.mActivity.getSystemService(Context.VIBRATOR_SERVICE);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(200,
            VibrationEffect.DEFAULT_AMPLITUDE));
      } else {
        vibrator.vibrate(200);
      }
    }

  }

  //region openPopupSelectType
  @OnClick(R.id.cvSelectType)
  void openPopupSelectType(View view) {
    // Opens the scan-type picker above the tapped card, or closes it when it is already showing.
    showPopupSelectScanType(view);

  }
  //endregion

  //region showPopupSelectScanType
  private void showPopupSelectScanType(View anchorView) {
    if (getContext() == null) {
      return;
    }
    if (popupSelectType != null && popupSelectType.isShowing()) {
      popupSelectType.dismiss();
      return;
    }
    LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = inflater.inflate(R.layout.popup_scanner_format, null);
    // Measuring with UNSPECIFIED specs gives the content's natural height, needed below to place
    // the popup above the anchor.
    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    popupSelectType = new PopupWindow(getContext());
    popupSelectType.setContentView(view.getRootView());
    view.findViewById(R.id.container).getLayoutParams().width = anchorView.getWidth();
    final TextView tvAddToCartBarcode = view.findViewById(R.id.tvAddToCartBarcode);
    final TextView tvProductBarcode = view.findViewById(R.id.tvProductBarcode);
    final TextView tvOrderBarcode = view.findViewById(R.id.tvOrderBarcode);
    final TextView tvAddToCartQrCode = view.findViewById(R.id.tvAddToCartQrCode);
    final TextView tvProductQrCode = view.findViewById(R.id.tvProductQrCode);
    // Only the option for the current scanType gets the check mark; the others get no end
    // drawable.
    tvAddToCartBarcode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        scanType == ScanType.ADD_TO_CART_BAR_CODE ? R.drawable.ic_check_final : 0, 0);
    tvProductBarcode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        scanType == ScanType.PRODUCT_BAR_CODE ? R.drawable.ic_check_final : 0, 0);
    tvOrderBarcode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        scanType == ScanType.ORDER_BAR_CODE ? R.drawable.ic_check_final : 0, 0);
    tvAddToCartQrCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        scanType == ScanType.ADD_TO_CART_QR_CODE ? R.drawable.ic_check_final : 0, 0);
    tvProductQrCode.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
        scanType == ScanType.PRODUCT_QR_CODE ? R.drawable.ic_check_final : 0, 0);
    tvAddToCartBarcode.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View view) {
        selectScanType(ScanType.ADD_TO_CART_BAR_CODE);

      }
    });
    tvProductBarcode.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View view) {
        selectScanType(ScanType.PRODUCT_BAR_CODE);

      }
    });
    tvOrderBarcode.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View view) {
        selectScanType(ScanType.ORDER_BAR_CODE);

      }
    });
    tvAddToCartQrCode.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View view) {
        selectScanType(ScanType.ADD_TO_CART_QR_CODE);

      }
    });
    tvProductQrCode.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View view) {
        selectScanType(ScanType.PRODUCT_QR_CODE);
      }
    });


    // A background drawable plus focusable lets the popup close on an outside touch or back press,
    // and the dismiss listener turns the arrow back.
    popupSelectType.setBackgroundDrawable(new ColorDrawable());
    popupSelectType.setAnimationStyle(R.style.popup_window_animation);
    popupSelectType.setFocusable(true);
    popupSelectType.setOnDismissListener(() -> ViewExtension.INSTANCE.rotate(ivArrow, 180, 0));
    int[] location = new int[2];
    anchorView.getLocationOnScreen(location);
    Size size = new Size(popupSelectType.getContentView().getMeasuredWidth(), popupSelectType.getContentView().getMeasuredHeight());
    // y = anchor top − popup height − anchor height − 24 dp; e.g. top 1500, popup 600, anchor 150
    // and 24 dp of 72 px place it at y 678.
    popupSelectType.showAtLocation(anchorView, Gravity.TOP | Gravity.START, location[0], location[1] - size.getHeight() - anchorView.getHeight()
        - AppUtils.dpToPixel(24, getContext()));
    ViewExtension.INSTANCE.rotate(ivArrow, 0, 180);
  }
  //endregion

  //region selectScanType
  private void selectScanType(ScanType scanType) {
    this.scanType = scanType;
    // The QR icon is the default and stays for the two QR types, since only the barcode cases
    // replace it.
    int icon = R.drawable.ic_btn_qr_scan;
    String selectedTypeText = "";
    switch (this.scanType) {
      case ORDER_BAR_CODE:
        tvScanGuide.setText(mActivity.getString(R.string.scan_order_barcode));
        ivType.setImageResource(R.drawable.ic_btn_bar_code);
        icon = R.drawable.ic_btn_bar_code;
        selectedTypeText = getString(R.string.view_order_detail);
        clShoppingCart.setVisibility(View.GONE);
        break;
      case PRODUCT_BAR_CODE:
        tvScanGuide.setText(mActivity.getString(R.string.bar_code_scanner_scan_for_review_product));
        ivType.setImageResource(R.drawable.ic_btn_bar_code);
        icon = R.drawable.ic_btn_bar_code;
        selectedTypeText = getString(R.string.view_product_detail);
        clShoppingCart.setVisibility(View.GONE);
        break;
      case PRODUCT_QR_CODE:
        tvScanGuide.setText(mActivity.getString(R.string.scan_product_qr_code));
        ivType.setImageResource(R.drawable.ic_btn_qr_scan);
        selectedTypeText = getString(R.string.view_product_detail);
        clShoppingCart.setVisibility(View.GONE);
        break;
      case ADD_TO_CART_BAR_CODE:
        tvScanGuide.setText(mActivity.getString(R.string.market_footer_add_to_card));
        selectedTypeText = getString(R.string.market_footer_add_to_card);
        clShoppingCart.setVisibility(View.VISIBLE);
        icon = R.drawable.ic_btn_bar_code;
        ivType.setImageResource(R.drawable.ic_btn_bar_code);
        break;
      case ADD_TO_CART_QR_CODE:
        tvScanGuide.setText(mActivity.getString(R.string.market_footer_add_to_card));
        selectedTypeText = getString(R.string.market_footer_add_to_card);
        clShoppingCart.setVisibility(View.VISIBLE);

        ivType.setImageResource(R.drawable.ic_btn_qr_scan);
        break;
    }
    tvSelectedType.setText(selectedTypeText);
    tvSelectedType.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
    if (popupSelectType != null && popupSelectType.isShowing()) {
      popupSelectType.dismiss();
    }
    updateHeightOfClearRect();
    updateScanFormat();
    // The old option is removed before the new label is written.
    AppUtils.removeScanBarcodeOption();
    AppUtils.saveScanBarcodeOption(this.scanType.label);
  }
  //endregion

  //region updateHeightOfClearRect
  private void updateHeightOfClearRect() {
    int oldHeight = clearRect.getLayoutParams().height;
    int newHeight = scanType == ScanType.PRODUCT_QR_CODE || scanType == ScanType.ADD_TO_CART_QR_CODE ?
        AppUtils.getScreenWidth(mActivity) - AppUtils.dpToPixel(80, this.getContext()) :
        AppUtils.dpToPixel(117, this.requireContext());
    ValueAnimator animator = ValueAnimator.ofInt(oldHeight, newHeight).setDuration(300);
    animator.addUpdateListener((animation) -> {
      // Each frame writes the interpolated height into the layout params and requests layout so
      // the frame grows or shrinks smoothly.
      clearRect.getLayoutParams().height = (int) animation.getAnimatedValue();
      clearRect.requestLayout();
    });
    animator.setInterpolator(new DecelerateInterpolator());
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        stopQrScanAnimation();
        stopLaserAnimation();
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (scanType != ScanType.PRODUCT_QR_CODE) {
          startLaserAnimation();
        } else {
          startQrScanAnimation();
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {

      }
    });
    animator.start();
  }

  /**
   * Stops the sweep and resets the bar to its start state: top-aligned, upright and opaque.
   * Listeners are removed before end() because end fires onAnimationEnd, and qrScanAnimListener
   * would otherwise restart the set.
   */
  private void stopQrScanAnimation() {
    viewQrScan.setVisibility(View.GONE);
    if (qrScanAnimationSet != null && qrScanAnimationSet.isRunning()) {
      qrScanAnimationSet.removeAllListeners();
      qrScanAnimationSet.end();
      qrScanAnimationSet.cancel();
    }

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewQrScan.getLayoutParams();
    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
    layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.clearRect);
    viewQrScan.setLayoutParams(layoutParams);
    viewQrScan.setRotation(0);
    viewQrScan.setAlpha(1);

  }

  /**
   * The bar starts at zero height and grows to the frame's current height.
   */
  private void startQrScanAnimation() {
    viewQrScan.getLayoutParams().height = 0;
    viewQrScan.setVisibility(View.VISIBLE);
    slideView(viewQrScan, 0, clearRect.getLayoutParams().height);

  }

  /**
   * Loops the sweep. After each pass the bar is re-aligned to the opposite edge of the frame and
   * rotated 0↔180, so the next pass grows from that edge. The set restarts with no delay and
   * repeats until stopQrScanAnimation removes this listener.
   */
  AnimatorListenerAdapter qrScanAnimListener = new AnimatorListenerAdapter() {
    @Override
    public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      float currentRotation = viewQrScan.getRotation();
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewQrScan.getLayoutParams();
      if (currentRotation == 0) {
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.clearRect);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, 0);
      } else {
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.clearRect);
      }

      viewQrScan.setLayoutParams(layoutParams);
      viewQrScan.setRotation(currentRotation == 0 ? 180 : 0);
      viewQrScan.setAlpha(1);
      qrScanAnimationSet.setStartDelay(0);
      qrScanAnimationSet.start();
    }
  };

  /**
   * Reuses an idle shared set after re-adding the loop listener, which stop removed, and in that
   * case the height arguments are not used. Otherwise it builds a set: a 1000 ms height slide,
   * then a 250 ms fade, with a 500 ms delay before the first pass.
   */
  private void slideView(View view, int currentHeight, int newHeight) {
    if (qrScanAnimationSet != null && !qrScanAnimationSet.isRunning()) {
      qrScanAnimationSet.addListener(qrScanAnimListener);
      qrScanAnimationSet.start();
      return;
    }
    ValueAnimator slideAnimator = ValueAnimator
        .ofInt(currentHeight, newHeight)
        .setDuration(1000);

    slideAnimator.addUpdateListener(animation -> {
      view.getLayoutParams().height = (int) animation.getAnimatedValue();
      view.requestLayout();
    });
    ValueAnimator alphaAnimator = ValueAnimator.ofInt(0, 100).setDuration(250);
    alphaAnimator.setInterpolator(new AccelerateInterpolator());
    alphaAnimator.addUpdateListener(valueAnimator -> {
      int alphaValue = (int) valueAnimator.getAnimatedValue();
      // The value runs 0→100 and alpha falls from 1 to 0; e.g. 25 gives alpha 0.75.
      view.setAlpha((float) (100 - alphaValue) / 100);
    });

    qrScanAnimationSet = new AnimatorSet();
    qrScanAnimationSet.setInterpolator(new AccelerateDecelerateInterpolator());
    // The fade plays only after the slide has finished.
    qrScanAnimationSet.play(alphaAnimator).after(slideAnimator);
    qrScanAnimationSet.setStartDelay(500);
    qrScanAnimationSet.addListener(qrScanAnimListener);
    qrScanAnimationSet.start();
  }
  //endregion

  public void onClickAddToCart(BranchModel branchModel, ShoppingCartItem itemDetail) {
    PartnerOrderManagement partnerOrderManagement = PartnerOrderManagement.getInstance();
    // In partner mode a null branchModel reaches this id comparison.
    if (partnerOrderManagement.isEnablePartnerOrder() && partnerOrderManagement.getBranch().id != branchModel.id) {
      //show toast error
      GoSellStatusSnackbar.INSTANCE.shortError(
          getString(R.string.error_partner_create_order_wrong_branch,
              PartnerOrderManagement.getInstance().getBranch().name));

      return;
    }
    if (!AppUtils.isNetworkAvailable(requireContext())) {
      GoSellStatusSnackbar.INSTANCE.shortError(
          getString(R.string.error_no_connection));
      return;
    }
    if (!partnerOrderManagement.isEnablePartnerOrder()) {
      // Guests must log in unless the store allows checkout without an account. Request code
      // LOGIN_ADD_TO_CART makes onActivityResult retry the add after a login.
      if (!isUserLogged() && (GoSellApplication.getInstance().getStoreInfo() == null || !GoSellApplication
          .getInstance().getStoreInfo().isAllowCheckoutWithoutAccount())) {
        showDialogAskToLogin(Constants.REQUEST_CODE.LOGIN_ADD_TO_CART);
      } else {
        doAddToCard(itemDetail);
      }

    } else {
      doAddToCard(itemDetail);
    }

  }

  private void showDialogAskToLogin(final int reqCode) {
    AskForLoginOrCreateNewAccountDialogFragment dg = AskForLoginOrCreateNewAccountDialogFragment
        .newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue),
            new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
              @Override
              public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isCheckout) {
                doAddToCard(item);

              }

              @Override
              public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                Intent intent = new Intent(requireContext(), LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 0);
                startActivityForResult(intent, reqCode);
              }

              @Override
              public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                Intent intent = new Intent(requireContext(), LoginOrCreateAccountActivity.class);
                intent.putExtra("screen_type", 1);
                startActivityForResult(intent, reqCode);
              }

              @Override
              public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

              }
            });
    dg.setAllowCheckoutWithoutAccount(GoSellApplication.getInstance().getStoreInfo() != null
        && GoSellApplication.getInstance().getStoreInfo().isAllowCheckoutWithoutAccount());
    dg.showDialog(getChildFragmentManager());
  }

  /**
   * Performs the add. Outside partner mode it calls the cart API for one unit, with model id −1
   * when the item has no model. In partner mode it builds a local cart line, adds it if stock
   * allows, then closes the sheet and re-arms.
   */
  private void doAddToCard(ShoppingCartItem itemDetail) {
    PartnerOrderManagement partnerOrderManagement = PartnerOrderManagement.getInstance();
    if (!partnerOrderManagement.isEnablePartnerOrder()) {
      callAddToCartApi(itemDetail.getItemId(), itemDetail.getModelId() != null ? itemDetail.getModelId() : -1, 1, itemDetail);
    } else {
      BranchModel branchModel = PartnerOrderManagement.getInstance().getBranch();
      String name = itemDetail.getName();
      double price = itemDetail.getPrice();
      String remarks = "";
      // A model name becomes the remark only for a real model, i.e. not null and not −1.
      if (itemDetail.getModelId() != null && itemDetail.getModelId() != -1 && itemDetail.getModelName() != null) {
        remarks = itemDetail.getModelName();
      }
      BaseItemOfCart.ProductCartItem detailItem = new BaseItemOfCart.ProductCartItem();
      detailItem.setItemId(itemDetail.getItemId());
      if (itemDetail.getModelId() != null && itemDetail.getModelId() != -1) {
        detailItem.setModelId(itemDetail.getModelId());
        detailItem.setModelName(remarks);
      }
      detailItem.setQuantity(1L);
      detailItem.setName(name);
      detailItem.setSellingPrice(price);
      detailItem.setBranchId(branchModel.id);
      detailItem.setImageDTO(itemDetail.getImage());
      detailItem.setConversionUnitName(itemDetail.getConversionUnitName());
      detailItem.setItemModelId(itemDetail.getParentId());
      // Example: 2 units already in the partner cart with remaining stock 3 adds one more; with 3
      // already in the cart it shows out of stock.
      long currentQuantityCartItem = partnerOrderManagement.getShoppingCartQuantity(detailItem);
      if (currentQuantityCartItem < itemDetail.getRemainingStock()) {
        partnerOrderManagement.addItemToShoppingCart(detailItem);
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success));
        setNumberCartItems(partnerOrderManagement.getShoppingCartData().getListProduct().size());
      } else {
        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_on_branch, branchModel.name));
      }
      if (selectBranchBottomSheet != null) {
        selectBranchBottomSheet.dismiss();
      }
      startBarcodeScannerDelay();

    }
  }

  /**
   * Adds through the server cart with branch id 0 when no branch was chosen. Success closes the
   * sheet, whose dismiss listener re-arms the scanner, and refreshes the badge. Errors are read as
   * AddToCartError and mapped to a login prompt, a smaller retry or a message.
   */
  public void callAddToCartApi(long itemId, final long selectedModelId, int quantity, ShoppingCartItem shoppingCartItem) {
    long branchId = mSelectedBranch != null ? mSelectedBranch.id : 0;
    ShoppingCartInteractorImp.getInstance().addToCart(itemId, selectedModelId, quantity, branchId, shoppingCartItem).subscribe(new DisposableObserver<ShoppingCartInfoModel>() {
      @Override
      public void onNext(ShoppingCartInfoModel addToCartModel) {
        if (selectBranchBottomSheet != null) {
          selectBranchBottomSheet.dismiss();
        }
        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success));
        loadShoppingCartData();
      }

      @Override
      public void onError(Throwable e) {
        AddToCartError addToCartError = (AddToCartError) e;
        // A 403 turns off guest checkout in the cached store info, so later checks in
        // onClickAddToCart also ask for login, then prompts now.
        if (addToCartError.getRestError().getCode() == 403) {
          GSStoreInfoModel gsStoreInfoModel = GoSellApplication.getInstance().getStoreInfo();
          if (gsStoreInfoModel != null) {
            gsStoreInfoModel.setAllowCheckoutWithoutAccount(false);
            GoSellApplication.getInstance().setGStoreInfoModel(gsStoreInfoModel);
          }
          showDialogAskToLogin(Constants.REQUEST_CODE.LOGIN_ADD_TO_CART);
        } else if ("error.shopCartItem.quantity.invalid".equals(addToCartError.getType())) {
          // Example: max 10, min 5, requested 12 gives 10 + 5 − 12 = 3, so the retry asks for 3;
          // max 10, min 1, requested 12 gives −1, so only the message shows.
          long remainingQuantity = addToCartError.getMaxQuantity() + addToCartError.getMinQuantity() - addToCartError.getQuantity();
          // Retry with the remaining quantity only if the requested quantity > MaxQuantity,
          // MinQuantity < MaxQuantity and remainingQuantity > 0.
          if (addToCartError.getQuantity() > addToCartError.getMaxQuantity()
              && addToCartError.getMinQuantity() < addToCartError.getMaxQuantity()
              && remainingQuantity > 0) {
            callAddToCartApi(addToCartError.getItemId(), addToCartError.getModelId(), (int) remainingQuantity, shoppingCartItem);
          } else {
            GoSellStatusSnackbar.INSTANCE.shortError(addToCartError.getRestError().getMessage());
          }
        } else if ("error.item.outOfStock".equals(addToCartError.getType())) {
          GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_on_system));
        } else {
          GoSellStatusSnackbar.INSTANCE.shortError(addToCartError.getRestError().getMessage());
        }
      }

      @Override
      public void onComplete() {

      }
    });

  }

  /**
   * No cached user counts as not logged in.
   */
  private Boolean isUserLogged() {
    GoSellUser goSellUser = AppUtils.getGoSellUserCache();
    if (goSellUser == null) {
      return false;
    }
    return goSellUser.isLogged();
  }

  /**
   * Only a successful result for request LOGIN_ADD_TO_CART retries the add, using the last selected
   * branch and item.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        case Constants.REQUEST_CODE.LOGIN_ADD_TO_CART:
          onClickAddToCart(mSelectedBranch,
              item);
          break;
      }
    }

  }

  /**
   * An empty badge for 0 or less, the number for 1–99, and "99+" from 100 up, e.g. 150 shows
   * "99+".
   */
  void setNumberCartItems(int numberItems) {
    if (numberItems <= 0) {
      tvCartNumber.setText("");
    }
    if (numberItems > 0 && numberItems < 100) {
      tvCartNumber.setText(String.valueOf(numberItems));
    }
    if (numberItems >= 100) {
      tvCartNumber.setText("99+");
    }
  }

  /**
   * Reads the server cart total for the shop and updates the badge on the main thread; an error
   * leaves the badge unchanged.
   */
  public void loadShoppingCartData() {

    ShoppingCartInteractorImp.getInstance().getShoppingCartInfoV2(GoSellApplication.getInstance().
        getMobileThemeConfig().getShopId()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(new DisposableObserver<BranchesShopCartDataV2>() {
          @Override
          public void onNext(BranchesShopCartDataV2 shoppingCartData) {
            setNumberCartItems(shoppingCartData.getTotalItem());
          }

          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }


  /**
   * Partner mode opens the partner order screen; otherwise the normal cart list opens with the
   * extra From set to 0.
   */
  private void openShoppingCartListing() {
    if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
      mActivity.openOtherActivityWithAnimation(requireContext(), PartnerCreateOrderActivity.class);
    } else {
      Intent intent = new Intent(requireContext(), CartListingActivity.class);
      intent.putExtra("From", 0);
      mActivity.openOtherActivityWithAnimation(intent);
    }

  }

  /**
   * Scan types whose labels match their constant names. The label is stored by selectScanType and
   * read back through valueOfLabel.
   */
  public enum ScanType {
    ADD_TO_CART_BAR_CODE("ADD_TO_CART_BAR_CODE"),
    PRODUCT_BAR_CODE("PRODUCT_BAR_CODE"),
    ORDER_BAR_CODE("ORDER_BAR_CODE"),
    ADD_TO_CART_QR_CODE("ADD_TO_CART_QR_CODE"),
    PRODUCT_QR_CODE("PRODUCT_QR_CODE");

    private static final Map<String, ScanType> BY_LABEL = new HashMap<>();

    static {
      // Filled when the enum class initializes, after all constants exist; valueOfLabel returns
      // null for a label not in this map.
      for (ScanType e : values()) {
        BY_LABEL.put(e.label, e);
      }
    }

    public final String label;

    ScanType(String label) {
      this.label = label;
    }

    public static ScanType valueOfLabel(String label) {
      return BY_LABEL.get(label);
    }
  }

  /**
   * Receives lookup results: products from product scans, customer profiles from the customer
   * reason, and orders from order barcodes.
   */
  public interface BarCodeScannerDelegate {
    void onScannedProduct(SearchProductModel scannedProduct);

    void onScannedCustomer(CustomerProfileListModel customerProfileModel);

    void onScannedOrderDetail(OrderDetailModel orderDetailModel);
  }
}
