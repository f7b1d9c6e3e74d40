/*
 * Shows the store's theme-engine home page in a WebView and turns the page's own link taps into
 * native shopping actions. loadNewWebViewContent builds the page URL and request headers. It runs
 * on start, on pull-to-refresh, and on reload, currency and language events. MyWebViewClient
 * intercepts navigations: AddToCart and BuyNow paths go through getItemInfo into
 * ItemDetailViewModel, and other links go to GoSellUrlRedirectCenter. The view model's item detail
 * leads either to an option sheet or straight to addToCart, and its add-to-cart result drives
 * snackbars or the buy-now cart screen. The ids parsed from the URL and the isBuyNow flag are
 * fields shared by these steps, and onActivityResult reuses them when a login has to come first.
 */
package agc.com.theme_engine;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.shared.model.loyalty.LoyaltyPointSettingModel;
import agc.com.ui.MainActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.base.BaseFragment;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.general.event.ChangeCurrencyEvent;
import agc.com.ui.general.event.UpdateShopEvent;
import agc.com.ui.general.item_details.ItemDetailViewModel;
import agc.com.ui.general.model.AddToCartSuccessModel;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.messenger.model.event.ChangeLanguageEvent;
import agc.com.ui.modules.messenger.model.event.ReloadDataEvent;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.profile.ProfileUtils;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity;
import agc.com.ui.modules.tabs.cart.checkout.error.AddToCartError;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.home.model.BranchStockModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.VariationModel;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_select_item_options.CollectionSelectItemOptionsBottomSheet;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.Constants;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import io.reactivex.observers.DisposableSingleObserver;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class MainTabHomeWithThemeEngineFragment extends BaseFragment {

    @BindView(R.id.web_view)
    ScrollTopWebView webView;

    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    @BindView(R.id.iv_loading_gif)
    ImageView ivLoadingGif;

    @BindView(R.id.action_bar_home_shop_logo)
    ImageCardView icShopLogo;

    @BindView(R.id.btn_search)
    ImageButton btnSearch;

    @BindView(R.id.invisible_status_bar)
    View invisibleStatusBar;

    /**
     * Set for each intercepted link: false for an AddToCart path, true for a BuyNow path. It then
     * decides the option sheet's mode, what follows a successful add, the login request code, and
     * whether the partner order screen opens.
     */
    private boolean isBuyNow = false;

    /**
     * Matched with find() and CASE_INSENSITIVE, so the path can sit anywhere in the URL; the
     * trailing .* takes everything after it, which getItemInfo then splits into ids.
     */
    private final String regrexAddToCartFull = "/AddToCart/Product/.*";
    private final String regrexBuyNowFull = "/BuyNow/Product/.*";


    // for add to cart
    private ItemDetailViewModel itemDetailViewModel;
    /**
     * Set by getItemInfo from the URL segments, each id -1 when its segment is missing; addToCart
     * overwrites itemId, variationModelId and branchId with the resolved ids before asking for
     * login, and onActivityResult sends exactly those values.
     */
    private String itemType;
    private long branchId;
    private long itemId;
    private long variationModelId;

    /**
     * Last URL taken by shouldOverrideUrlLoading; the same URL again is ignored until a delayed
     * task resets this to empty after 1000 ms.
     */
    private String handlingUrl = "";

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_main_home_with_theme_engine;
    }

    @Override
    public boolean onFragmentBackPress() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment; it must exist before initView calls subscribeEventForAddToCart,
        // which observes its LiveData.
        itemDetailViewModel = new ViewModelProvider(this).get(ItemDetailViewModel.class);
    }

    @Override
    protected void initView(View view) {

        // The isRegistered check keeps a second register call from reaching EventBus, which
        // rejects registering the same subscriber twice, if initView runs more than once.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        webView.setWebViewClient(new MyWebViewClient());

        // JavaScript must be on for the script injected by registerWebElementsTouchCallback to run
        // and for the object added with addJavascriptInterface to be reachable from the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setLongClickable(false);
        // Returning true consumes every long press, so no text selection or context menu appears.
        webView.setOnLongClickListener(v -> {
            return true;
        });
        webView.getSettings().setDomStorageEnabled(true);
        // The injected script calls this object as window.ScrollTopScriptInterface, so the name
        // here and the one in registerWebElementsTouchCallback must stay equal.
        webView.addJavascriptInterface(new ScrollTopScriptInterface(webView), "ScrollTopScriptInterface");
        // Pull-to-refresh is only enabled while the web view reports it is at the top, so a
        // downward swipe inside scrolled content scrolls the page instead of starting a refresh.
        webView.setListener((boolean isAtTop) -> {
            srlRefresh.setEnabled(isAtTop);
        });

        loadNewWebViewContent();


        srlRefresh.setEnabled(true);
        // A refresh reloads the page and the store info; the spinner stays until onPageFinished or
        // onReceivedError stops it. The upcoming-booking load runs only for a cached user who is
        // logged in.
        srlRefresh.setOnRefreshListener(() -> {

            loadingLayout.setVisibility(View.VISIBLE);

            loadNewWebViewContent();

            updateStoreInfo();

            if (AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged()) {
                ProfileUtils.loadUpcomingBookingEvent();
            }
        });


        setupLoadingView();

        subscribeEventForAddToCart();

    }

    /**
     * Sticky, so a ReloadDataEvent posted before this fragment registered is delivered as soon as
     * it registers, and the page loads again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ReloadDataEvent event) {
        loadNewWebViewContent();
    }

    private void setupLoadingView() {
        // Sizes the spacer to the status bar's height in pixels so the loading cover starts below
        // it.
        invisibleStatusBar.getLayoutParams().height = AppUtils.getStatusBarHeightInPixel(getContext());

        try {
            // Reads the logo that updateStoreInfo caches under the same "SHOP_LOGO" key; any
            // exception while reading or loading it is only logged.
            AmazonImageModel shopLogo = GoSellCacheHelper.getGoSellCache().getObjectFromSharePreferenceSync("SHOP_LOGO", AmazonImageModel.class);
            icShopLogo.loadImage(shopLogo);
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }

        Glide.with(GoSellApplication.getInstance())
                .load(R.drawable.loading)
                .centerCrop()
                .into(ivLoadingGif);

        // The loading cover uses the theme's primary color and starts visible; the web client
        // hides it once the page is drawn.
        loadingLayout.setBackgroundColor(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
        loadingLayout.setVisibility(View.VISIBLE);

        btnSearch.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                mActivity.openOtherActivityWithAnimation(new Intent(mActivity, CombineSearchActivity.class));
            }
        });

    }

    /**
     * Builds the request anew on every call, so a changed token, currency or partner customer
     * takes effect on the next load.
     */
    private void loadNewWebViewContent() {

        Map<String, String> header = new HashMap<>();
        // These headers are passed with this loadUrl call only.
        header.put("Platform", "ANDROID");


        // getGoSellUserCache() is null-checked here, as in the refresh listener.
        if (AppUtils.getGoSellUserCache() != null && !StringUtils.isEmpty(AppUtils.getGoSellUserCache().getAccessToken())) {
            // A bearer token is sent only when a cached user has a non-empty access token;
            // otherwise the page loads without an Authorization header.
            header.put("Authorization", "Bearer " + AppUtils.getGoSellUserCache().getAccessToken());
        }
        // The log masks the token and prints only whether one was set.
        LogUtils.d("loadNewWebViewContent -> Authorization --> " + (header.get("Authorization") != null ? "Bearer ***" : null));

        LogUtils.d("loadNewWebViewContent -> StatusBarHeight --> " + AppUtils.getStatusBarHeightInDpi(getContext()) + " dpi");
        LogUtils.d("loadNewWebViewContent -> StatusBarHeight --> " + AppUtils.getStatusBarHeightInPixel(getContext()) + " pixel");
        // The page receives the status bar height in dpi; the pixel value above is only logged.
        header.put("StatusBarHeight", AppUtils.getStatusBarHeightInDpi(getContext()) + "");

        // While the swipe spinner is already showing, the full-screen cover is not shown again.
        if (!srlRefresh.isRefreshing()) {
            loadingLayout.setVisibility(View.VISIBLE);
        }

        String linkLoadWeb = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl();
        // With currency VND and partner ordering on, the URL ends in ?currency=VND&partner_user=
        // followed by the customer's user id; without a currency, the partner parameter opens the
        // query with a question mark instead.
        String currencyCode = AppUtils.getUserCurrencyCode();
        if (!StringUtils.isEmpty(currencyCode)) {
            linkLoadWeb = linkLoadWeb + "?currency=" + currencyCode;
        }
        if (PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {
            // Takes the customer user id from the partner shopping cart, or null when there is no
            // cart data or no customer.
            String partnerUser = PartnerOrderManagement.getInstance().getShoppingCartData() != null && PartnerOrderManagement.getInstance().getShoppingCartData().getCustomer() != null ? PartnerOrderManagement.getInstance().getShoppingCartData().getCustomer().getUserId() : null;

            linkLoadWeb = linkLoadWeb + (!StringUtils.isEmpty(currencyCode) ? "&partner_user=" : "?partner_user=") + partnerUser;

        }

        // Cache and history are cleared before each load, so the page and its resources are
        // fetched again rather than served from the WebView cache.
        webView.clearCache(true);
        webView.clearHistory();

        LogUtils.d("MyWebViewClient: startLoadNewWedViewContent --> " + linkLoadWeb);
        webView.loadUrl(linkLoadWeb, header);
    }

    private void updateStoreInfo() {
        // Skipped when offline or without theme config; the loyalty request below runs under the
        // same condition.
        if (AppUtils.isNetworkAvailable(mActivity) && GoSellApplication.getInstance().getMobileThemeConfig() != null) {
            GoSellApi.getGoSellService().getStoreInfo(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                    .compose(RxFunctions.applyIOSchedulersSingle())
                    .subscribe(new DisposableSingleObserver<Response<GSStoreInfoModel>>() {
                        @Override
                        public void onSuccess(Response<GSStoreInfoModel> response) {

                            if (response != null && response.isSuccessful() && response.body() != null) {

                                GSStoreInfoModel newStoreInfo = response.body();

                                // lưu thông tin ra cache và postbus để thông báo đổi title
                                if (newStoreInfo != null) {
                                    GoSellCacheHelper.getGoSellCache().putObjectToSharePreferenceSync(newStoreInfo);

                                    // The application-wide shop name, URL and store info are
                                    // replaced before UpdateShopEvent is posted, so its
                                    // subscribers read the new values.
                                    GoSellApplication.getInstance().setGoSellShopName(newStoreInfo.getShopName());
                                    GoSellApplication.getInstance().setGoSellShopUrl(newStoreInfo.getFullGoSellShopUrl());
                                    GoSellApplication.getInstance().setGStoreInfoModel(newStoreInfo);

                                    EventBus.getDefault().post(new UpdateShopEvent("UPDATE_SHOP_NAME_EVENT"));

                                    if (newStoreInfo != null
                                            && newStoreInfo.getGSLogos() != null
                                            && newStoreInfo.getGSLogos().getShopLogo() != null) {

                                        AmazonImageModel shopLogo = newStoreInfo.getGSLogos().getShopLogo();
                                        // Caches the logo under the key setupLoadingView reads, so
                                        // the next loading cover shows it.
                                        GoSellCacheHelper.getGoSellCache().putObjectToSharePreference("SHOP_LOGO", shopLogo);

                                    }

                                }

                            }
                        }

                        // A failed request leaves the previously cached store info in place.
                        @Override
                        public void onError(Throwable e) {
                            // do nothing
                        }
                    });

            // call api chung để lấy thông tin loyalty coins
            getLoyaltyPointSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        }
    }

    /**
     * Stores the shop's loyalty settings on the application. It stores null after an unsuccessful
     * response or an error, so an earlier setting is not kept.
     */
    private void getLoyaltyPointSetting(long shopId) {
        GoSellApi.getGoSellService().getLoyaltySettings(shopId)
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<LoyaltyPointSettingModel>>() {
                    @Override
                    public void onSuccess(Response<LoyaltyPointSettingModel> loyaltySettingModelResponse) {
                        if (loyaltySettingModelResponse.isSuccessful() && loyaltySettingModelResponse.body() != null) {
                            GoSellApplication.getInstance().setLoyaltyPointSetting(loyaltySettingModelResponse.body());
                        } else {
                            GoSellApplication.getInstance().setLoyaltyPointSetting(null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        GoSellApplication.getInstance().setLoyaltyPointSetting(null);
                    }
                });
    }

    /**
     * Parses ids from an AddToCart or BuyNow URL into the shared fields. For
     * /AddToCart/Product/$12/345/678, the group minus its leading slash splits into AddToCart,
     * Product, $12, 345 and 678. That gives itemType Product, branchId 12, itemId 345 and
     * variationModelId 678, with a leading $ stripped from each id. Any text after the last
     * segment, such as a query string, stays in that segment. A non-numeric segment makes
     * parseLong throw NumberFormatException and an empty one makes charAt throw
     * StringIndexOutOfBoundsException; both reach the caller, which catches them.
     */
    private void getItemInfo(String regrex, String url) {
        Pattern pattern = Pattern.compile(regrex, Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher match = pattern.matcher(url);
        // No match leaves all four fields as they were; both callers first check the link with
        // isAddToCartLink or isBuyNowLink.
        if (match.find()) {
            String group = match.group();
            int sizeLimit = 0;
            // The matched group starts with the pattern's slash; dropping it keeps urlPath[0] as
            // the action word rather than an empty string.
            if (group.charAt(0) == '/') sizeLimit = 1;
            String newGroupText = group.substring(sizeLimit);
            String[] urlPath = newGroupText.split("/");

            if (urlPath.length > 1) {
                itemType = urlPath[1];
            } else {
                itemType = "";
            }
            if (urlPath.length > 2) {
                String branchIdRaw = urlPath[2];
                if (branchIdRaw.charAt(0) == '$') {
                    branchIdRaw = branchIdRaw.substring(1);
                }
                branchId = Long.parseLong(branchIdRaw);
            } else {
                branchId = -1;
            }
            if (urlPath.length > 3) {
                String itemIdRaw = urlPath[3];
                if (itemIdRaw.charAt(0) == '$') {
                    itemIdRaw = itemIdRaw.substring(1);
                }
                itemId = Long.parseLong(itemIdRaw);
            } else {
                itemId = -1;
            }
            if (urlPath.length > 4) {
                String variationModelIdRaw = urlPath[4];
                if (variationModelIdRaw.charAt(0) == '$') {
                    variationModelIdRaw = variationModelIdRaw.substring(1);
                }
                variationModelId = Long.parseLong(variationModelIdRaw);
            } else {
                variationModelId = -1;
            }
        }
    }

    /**
     * True when the AddToCart path appears anywhere in the link, in any letter case; the pattern
     * is compiled on each call.
     */
    private boolean isAddToCartLink(String link) {
        Pattern pattern = Pattern.compile(regrexAddToCartFull, Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher match = pattern.matcher(link);
        return match.find();
    }

    private boolean isBuyNowLink(String link) {
        Pattern pattern = Pattern.compile(regrexBuyNowFull, Pattern.CASE_INSENSITIVE);
        java.util.regex.Matcher match = pattern.matcher(link);
        return match.find();
    }

    private void subscribeEventForAddToCart() {
        // Values whose wrapper already reports handled are skipped, and the content is read
        // through getContentIfNotHandled, so each loading state shows or hides the dialog once.
        itemDetailViewModel.liveDataLoading.observe(this, booleanEvent -> {
            if (!booleanEvent.isHasBeenHandled()) {
                if (booleanEvent.getContentIfNotHandled()) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });

        // Handles the outcome of itemDetailViewModel.addToCart, whether it was called from
        // addToCart below or from onActivityResult after a login.
        itemDetailViewModel.liveDataAddToCartResult.observe(this, completeEvent -> {
            if (!completeEvent.isHasBeenHandled()) {
                Object event = completeEvent.getContentIfNotHandled();
                if (event instanceof AddToCartSuccessModel) {
                    // Buy now opens the cart listing for just this item; a plain add refreshes the
                    // cart tab when the host is MainActivity.
                    if (isBuyNow) {
                        AddToCartSuccessModel addToCartSuccessModel = (AddToCartSuccessModel) event;
                        openShoppingCartListing(addToCartSuccessModel.itemId, addToCartSuccessModel.modelId, addToCartSuccessModel.branchId);

                        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success), 300);
                    } else {
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).refreshTabCart(true);
                        }
                        GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success));
                    }

                } else if (event instanceof AddToCartError) {
                    AddToCartError error = (AddToCartError) event;
                    // A 403 marks the cached store info as not allowing checkout without an
                    // account, so the next addToCart call takes the login path.
                    if (error.getRestError() != null && error.getRestError().getCode() == 403) {
                        GSStoreInfoModel goSellStoreInfo = GoSellApplication.getInstance().getStoreInfo();
                        if (goSellStoreInfo != null) {
                            goSellStoreInfo.setAllowCheckoutWithoutAccount(false);
                            GoSellApplication.getInstance().setGStoreInfoModel(goSellStoreInfo);
                        }
                    } else if ("error.shopCartItem.quantity.invalid".equals(error.getType())) {
                        // With max 10, min 1 and quantity 12, this gives 10 + 1 - 12 = -1: the
                        // first two tests fail, the third holds, and the server message is shown.
                        // With max 10, min 2 and quantity 11 the value is 1, so no snackbar
                        // appears.
                        Long quantity = error.getMaxQuantity() + error.getMinQuantity() - error.getQuantity();
                        if (error.getQuantity() <= error.getMaxQuantity()
                                || error.getMinQuantity() >= error.getMaxQuantity()
                                || quantity <= 0) {
                            GoSellStatusSnackbar.INSTANCE.shortError(error.getRestError().getMessage());
                        }
                    } else if ("error.item.outOfStock".equals(error.getType())) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_2, BCNumberFormat.rootFormatRoundNumber(true, error.getRemainingQuantity(), 0, 2)));
                    } else if ("error.item.deleted".equals(error.getType())) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.shopping_cart_checkout_item_error_deleted));
                    } else if ("error.item.notFound".equals(error.getType())) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.shopping_cart_checkout_item_error_deleted));
                    } else {
                        String message = error.getRestError() != null ? error.getRestError().getMessage() : "";
                        GoSellStatusSnackbar.INSTANCE.shortError(message);
                    }
                }
            }
        });

        // Chooses between the option sheet and a direct add, using the map the view model posts
        // with keys ITEM_DETAIL, BRANCHES and UNITS; a missing key leaves that value null.
        itemDetailViewModel.liveDataItemDetail.observe(this, mapEvent -> {
            if (!mapEvent.isHasBeenHandled()) {
                Map<String, Object> data = mapEvent.getContentIfNotHandled();
                GSProductModel itemDetail = null;
                List<BranchStockModel> branchStockModels = null;
                List<ConversionUnitModel> conversionUnitModels = null;
                VariationModel variationModel;

                if (data.containsKey("ITEM_DETAIL")) {
                    itemDetail = (GSProductModel) data.get("ITEM_DETAIL");
                }

                if (data.containsKey("BRANCHES")) {
                    branchStockModels = (ArrayList) data.get("BRANCHES");
                }

                if (data.containsKey("UNITS")) {
                    conversionUnitModels = (List<ConversionUnitModel>) data.get("UNITS");
                }

                // nếu có lựa chọn thì show popup
                if ((branchStockModels != null && branchStockModels.size() > 1)
                        || (conversionUnitModels != null
                        && (conversionUnitModels.size() > 1
                        // trường hợp 1 đơn vị nhưng không phải đơn vị hiện tại -> coi như có lựa chọn
                        || (conversionUnitModels.size() == 1 && itemDetail != null && !StringUtils.isEmpty(conversionUnitModels.get(0).conversionUnitName) && !conversionUnitModels.get(0).conversionUnitName.equals(itemDetail.getConversionUnitName())))
                )
                        || (itemDetail != null && itemDetail.getLstVariations() != null && itemDetail.getLstVariations().size() > 1)) {
                    showPopupSelectItemOptions(itemDetail, branchStockModels, conversionUnitModels);
                } else {
                    // With no real choice to make, the first branch, variation and unit are used,
                    // each null when its list is null or empty.
                    BranchStockModel branchStockModel = null;
                    if (branchStockModels != null && !branchStockModels.isEmpty()) {
                        branchStockModel = branchStockModels.get(0);
                    }
                    variationModel = itemDetail != null && itemDetail.getLstVariations() != null && !itemDetail.getLstVariations().isEmpty() ?
                            itemDetail.getLstVariations().get(0) :
                            null;

                    ConversionUnitModel conversionUnitModel = null;
                    if (conversionUnitModels != null && !conversionUnitModels.isEmpty()) {
                        conversionUnitModel = conversionUnitModels.get(0);
                    }

                    addToCart(itemDetail, variationModel, conversionUnitModel, branchStockModel);
                }
            }
        });
    }

    /**
     * Gives the sheet the item and the lists it offers, with isBuyNow passed through setBuyNow;
     * both callbacks lead to addToCart with the chosen options.
     */
    private void showPopupSelectItemOptions(GSProductModel itemDetail, List<BranchStockModel> branchStockModels, List<ConversionUnitModel> conversionUnitModels) {

        CollectionSelectItemOptionsBottomSheet collectionSelectItemOptionsBottomSheet = new CollectionSelectItemOptionsBottomSheet();
        collectionSelectItemOptionsBottomSheet.setBuyNow(isBuyNow);
        collectionSelectItemOptionsBottomSheet.setData(itemDetail, branchStockModels, conversionUnitModels);
        collectionSelectItemOptionsBottomSheet.setListener(new CollectionSelectItemOptionsBottomSheet.CallBackListener() {
            @Override
            public void onBuyNow(GSProductModel itemDetail, VariationModel variationModel, ConversionUnitModel conversionUnitModel, BranchStockModel branchStockModel) {
                addToCart(itemDetail, variationModel, conversionUnitModel, branchStockModel);
            }

            @Override
            public void onAddToCart(GSProductModel itemDetail, VariationModel variationModel, ConversionUnitModel conversionUnitModel, BranchStockModel branchStockModel) {
                addToCart(itemDetail, variationModel, conversionUnitModel, branchStockModel);
            }
        });

        collectionSelectItemOptionsBottomSheet.show(getChildFragmentManager(), "SELECT_OPTIONS");

    }

    /**
     * Starts the cart listing with a single BUY_NOW_ITEMS entry; a modelId of -1 becomes null in
     * BuyNowItemData, so an item without a variation is sent without a model.
     */
    private void openShoppingCartListing(long itemId, long modelId, long branchId) {
        Intent intent = new Intent(getContext(), ShoppingCartListingActivity.class);

        ProductShoppingCartV2Fragment.BuyNowItemData buyNowItemData = new ProductShoppingCartV2Fragment.BuyNowItemData(branchId, itemId, modelId == -1 ? null : modelId);
        intent.putParcelableArrayListExtra("BUY_NOW_ITEMS", new ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>() {{
            add(buyNowItemData);
        }});

        startActivity(intent);
    }

    /**
     * The login and create-account buttons both open LoginOrCreateAccountActivity, with
     * screen_type 0 or 1, for a result under requestCode; onActivityResult then retries the add.
     * Cancel and continue-without-account do nothing here.
     */
    private void showDialogAskToLogin(int requestCode) {
        AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue),
                new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {

                        Intent intent = new Intent(getContext(), LoginOrCreateAccountActivity.class);
                        intent.putExtra("screen_type", 0);
                        startActivityForResult(intent, requestCode);

                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {

                        Intent intent = new Intent(getContext(), LoginOrCreateAccountActivity.class);
                        intent.putExtra("screen_type", 1);
                        startActivityForResult(intent, requestCode);

                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isBuyNow) {
                    }
                }).show(getChildFragmentManager(), "LOGIN");
    }

    /**
     * Checks the choice, resolves the ids to send and adds one unit. It adds either to the server
     * cart through the view model or, in partner order mode, to the local partner cart.
     */
    private void addToCart(GSProductModel itemDetail, VariationModel variationModel, ConversionUnitModel conversionUnitModel, BranchStockModel branchStockModel) {

        // In partner mode, a branch other than the partner's selected branch is refused.
        if (PartnerOrderManagement.getInstance().isEnablePartnerOrder() && branchStockModel != null && PartnerOrderManagement.getInstance().getBranch().id != branchStockModel.getBranchId()) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_partner_create_order_wrong_branch, PartnerOrderManagement.getInstance().getBranch().name), 300);
            return;
        }

        // An item or variation with status DEACTIVE or INACTIVE is refused before any stock check.
        if (itemDetail != null && ("DEACTIVE".equals(itemDetail.getStatus()) || "INACTIVE".equals(itemDetail.getStatus()))) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_not_available));
            return;
        }
        if (variationModel != null) {
            if ("DEACTIVE".equals(variationModel.getStatus()) || "INACTIVE".equals(variationModel.getStatus())) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_not_available));
                return;
            }
        }

        // Stock is counted in the chosen unit. Five items with a unit quantity of 10 give 0.5,
        // which fails the second test and is shown as the remaining amount. With no branch, the
        // stock stays 0 and the first test stops the add.
        double currentStock = 0;
        if (branchStockModel != null) {
            currentStock = branchStockModel.getTotalItem();
        }

        if (conversionUnitModel != null && conversionUnitModel.quantity != 0) {
            currentStock = currentStock / conversionUnitModel.quantity;
        }

        if (currentStock <= 0) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_out_of_stock));
            return;
        }

        if (currentStock < 1) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_2, BCNumberFormat.rootFormatRoundNumber(true, currentStock, 0, 2)));
            return;
        }

        long confirmItemId, confirmModelId;

        // The variation id is the model unless the conversion unit has its own model id above 0.
        // The unit's item id replaces the product id, and -1 marks an id that is absent.
        if (variationModel != null) {
            confirmModelId = variationModel.getId();
        } else {
            confirmModelId = -1;
        }

        if (conversionUnitModel != null) {
            confirmItemId = conversionUnitModel.conversionItemId;
            if (conversionUnitModel.conversionModelId > 0) {
                confirmModelId = conversionUnitModel.conversionModelId;
            }
        } else if (itemDetail != null) {
            confirmItemId = itemDetail.getId();
        } else {
            confirmItemId = -1;
        }

        long confirmBranchId = -1;
        if (branchStockModel != null) {
            confirmBranchId = branchStockModel.getBranchId();
        }


        if (!PartnerOrderManagement.getInstance().isEnablePartnerOrder()) {

            GoSellUser user = AppUtils.getGoSellUserCache();
            // The server add needs a logged-in user or a store that allows checkout without an
            // account.
            if ((user != null && user.isLogged()) || (GoSellApplication.getInstance().getStoreInfo() != null && GoSellApplication.getInstance().getStoreInfo().isAllowCheckoutWithoutAccount())) {
                itemDetailViewModel.addToCart(confirmItemId, confirmModelId, 1, confirmBranchId);

            } else {    // ask customer to login
                // for connect dialog result to call more functions
                int requestCode = isBuyNow ? Constants.REQUEST_CODE.LOGIN_BUYNOW : Constants.REQUEST_CODE.LOGIN_ADD_TO_CART;

                // The resolved ids are kept in the shared fields so onActivityResult can add the
                // same item after a successful login.
                itemId = confirmItemId;
                variationModelId = confirmModelId;
                branchId = confirmBranchId;


                showDialogAskToLogin(requestCode);
            }

        } else {

            // The partner flow builds the cart item locally; for the price, the unit price beats
            // the variation price, which beats the item price.
            String itemName = null;
            String modelName = "";
            double itemPrice = 0;

            if (itemDetail != null) {
                itemName = itemDetail.getName();
                itemPrice = itemDetail.getNewPrice();
            }

            if (variationModel != null) {
                modelName = variationModel.getName();
                itemPrice = variationModel.getNewPrice();
            }

            if (conversionUnitModel != null) {
                itemPrice = conversionUnitModel.conversionNewPrice;
            }

            BaseItemOfCart.ProductCartItem cartItem = new BaseItemOfCart.ProductCartItem();
            cartItem.setItemId(confirmItemId);
            // A negative model id means there is no model, so the field is left unset.
            if (confirmModelId >= 0) {
                cartItem.setModelId(confirmModelId);
            }

            cartItem.setQuantity(1);
            cartItem.setName(itemName);
            cartItem.setModelName(modelName);
            cartItem.setSellingPrice(itemPrice);
            cartItem.setBranchId(confirmBranchId);
            if (itemDetail != null) {
                // Uses the item image if present, otherwise the first listed image.
                if (itemDetail.getItemImage() != null) {
                    cartItem.setImageDTO(new AmazonImageModel(itemDetail.getItemImage().getFullUrl()));
                } else if (!itemDetail.getLstImages().isEmpty()) {
                    cartItem.setImageDTO(new AmazonImageModel(itemDetail.getLstImages().get(0).getFullUrl()));
                }
            }

            long currentStockCheck = 0;
            if (branchStockModel != null) {
                currentStockCheck = branchStockModel.getTotalItem();
            }

            if (conversionUnitModel != null && conversionUnitModel.quantity != 0) {
                long quantity = conversionUnitModel.quantity;
                cartItem.setConversionUnitName(conversionUnitModel.conversionUnitName);
                // The item-model key joins both ids when the unit has a model: item 12 with model
                // 34 gives 12_34, while a model id of 0 gives just 12.
                cartItem.setItemModelId(conversionUnitModel.conversionModelId > 0 ? conversionUnitModel.conversionItemId + "_" + conversionUnitModel.conversionModelId : "" + conversionUnitModel.conversionItemId);
            }

            PartnerOrderManagement.getInstance().addItemToShoppingCart(cartItem);

            GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success), 300);

            // After the add, buy now goes straight to the partner create-order screen.
            if (isBuyNow) {
                Intent intent = new Intent(getContext(), PartnerCreateOrderActivity.class);
                startActivity(intent);
            }
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful login result retries, with the itemId, variationModelId and branchId
        // stored by addToCart and a quantity of 1.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case Constants.REQUEST_CODE.LOGIN_BUYNOW:
            case Constants.REQUEST_CODE.LOGIN_ADD_TO_CART:
                itemDetailViewModel.addToCart(itemId, variationModelId, 1, branchId);

                break;

        }
    }

    /**
     * Intercepts the page's navigations and manages the loading cover and refresh spinner around
     * each load.
     */
    private class MyWebViewClient extends WebViewClient {

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);

            LogUtils.d("shouldOverrideUrlLoading --> " + url);

            // A repeat of the URL being handled, such as from a double tap, is consumed without
            // action.
            if (handlingUrl.equals(url)) {

                return true;

            } else {
                handlingUrl = url;
            }

            // Links back to the theme home, primary or backup, with or without a trailing slash,
            // reload the current page instead of navigating.
            if (url.equals(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl())
                    || url.equals(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl() + "/")
                    || url.equals(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup())
                    || url.equals(GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup() + "/")) {

                webView.reload();

            } else if (isAddToCartLink(url)) {

                try {
                    // The ids go into the shared fields first, then getItemDetail fetches the
                    // item, whose result arrives through liveDataItemDetail. A malformed URL is
                    // only logged, and nothing is fetched.
                    getItemInfo(regrexAddToCartFull, url);

                    isBuyNow = false;

                    itemDetailViewModel.getItemDetail(itemId);
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    LogUtils.d(e.toString());
                }

            } else if (isBuyNowLink(url)) {

                try {
                    getItemInfo(regrexBuyNowFull, url);

                    isBuyNow = true;

                    itemDetailViewModel.getItemDetail(itemId);
                } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                    LogUtils.d(e.toString());
                }

            } else {

                // Other links go to GoSellUrlRedirectCenter when the host is a BaseActivity,
                // except paths containing signout; URI parse errors are swallowed.
                try {
                    URI uri = new URI(url);
                    String path = uri.getPath();

                    if (getActivity() instanceof BaseActivity && !path.contains("signout")) {
                        GoSellUrlRedirectCenter.getInstance((BaseActivity) getActivity()).redirectUrlToScreen(url);
                    }
                } catch (Exception e) {
                }

            }

            // for avoid double click do something at same url
            if (!StringUtils.isEmpty(handlingUrl)) {
                // Clears handlingUrl one second later on the current thread's looper, so the same
                // link works again after that.
                new Handler(Looper.myLooper()).postDelayed(() -> {
                    handlingUrl = "";
                }, 1000);
            }

            // Always true, so the WebView never follows a link on its own; all navigation goes
            // through the branches above.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            LogUtils.d("MyWebViewClient: onPageStarted --> " + url);

            // A new page shows the cover unless the swipe spinner is already visible.
            if (!srlRefresh.isRefreshing()) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageCommitVisible(WebView view, String url) {

            LogUtils.d("MyWebViewClient: onPageCommitVisible --> " + url);


            // The cover is hidden as soon as the new page is first drawn, before onPageFinished.
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            LogUtils.d("MyWebViewClient: onPageFinished --> " + url);

            // The touch script is injected after each finished load, since a newly loaded document
            // does not keep listeners added to the previous one.
            registerWebElementsTouchCallback(view);

            loadingLayout.setVisibility(View.GONE);
            // Ends a pull-to-refresh started by the listener set in initView.
            srlRefresh.setRefreshing(false);

            if (getActivity() != null) {
                AppUtils.hideKeyboard(getActivity());
            }

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            LogUtils.d("MyWebViewClient: onReceivedError --> " + errorCode + " | failingUrl = " + failingUrl);

            // On an error the cover is shown over the page and the spinner stops.
            loadingLayout.setVisibility(View.VISIBLE);
            srlRefresh.setRefreshing(false);
        }

        /**
         * On each touch start, the script walks up from the touched node to the first element
         * whose scrollHeight exceeds clientHeight. It passes that element's scrollTop and maximum
         * scroll to the bridge added in initView. It listens in the capture phase on window, so it
         * runs before listeners on the page's elements.
         */
        private void registerWebElementsTouchCallback(WebView view) {
            String javaScript = "" +
                    "function onTouchStart(event) { \n" +
                    "if (event.targetTouches.length >= 1) {  \n" +
                    "var touch = event.targetTouches[0]; \n" +
                    "if (touch.target) { \n" +
                    "var node = touch.target; \n" +
                    "while(node) { \n" +
                    "var scrollTopMax = node.scrollHeight - node.clientHeight; \n" +
                    "if (scrollTopMax > 0) { \n" +
                    "window.ScrollTopScriptInterface.touchOnScrollableWebElement(node.scrollTop, scrollTopMax); \n" +
                    "break; \n" +
                    "} \n" +
                    "node = node.parentNode; \n" +
                    "} \n" +
                    "} \n" +
                    "} \n" +
                    "} \n" +
                    "window.addEventListener('touchstart', onTouchStart, true);\n";
            view.evaluateJavascript(javaScript, null);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateShopEvent(final ChangeCurrencyEvent event) {
        loadNewWebViewContent();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLanguageEvent(ChangeLanguageEvent event) {
        super.onChangeLanguageEvent(event);
        // Reloads the page after the base class has handled the language change.
        refreshData();
    }

    @Override
    public void refreshData() {
        loadNewWebViewContent();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register in initView; handlers stay subscribed until the fragment is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
