/*
 * Shows one product and sells it: loadMainData starts the detail, flash-sale and similar-items
 * requests through ItemDetailViewModel plus direct review and chat-page calls, and the observers
 * registered in initView bind each answer as it arrives. The detail answer fills branches and
 * conversionUnits and then runs bindProduct, which sets price, stock and buttons and starts the
 * wholesale and Buy X Get Y lookups. product stays null until then, so openPopupVariation and
 * openPromotions check it first. An add goes from the variation popup to requestAddToCart, which
 * may park it in pendingAddToCart behind a login round trip, then picks a branch and hands it to
 * the view model; the result opens the cart for buy now or shows a snackbar. Smart PayPal creates
 * an order, opens PayPal's page for a result and, once it is approved, opens checkout.
 */
package agc.com.ui.general.item_details;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.databinding.ActivityItemDetailsBinding;
import agc.com.firebase.UserType;
import agc.com.rest.GoSellApi;
import agc.com.rx.RxFunctions;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.bottom_sheet.WholesalePricingInformationBottomSheet;
import agc.com.ui.general.item_details.including.ItemDetail_Collection;
import agc.com.ui.general.item_details.including.ItemDetail_Desc;
import agc.com.ui.general.item_details.including.ItemDetail_Images;
import agc.com.ui.general.item_details.including.ItemDetail_PopupVariation;
import agc.com.ui.general.item_details.including.ItemDetail_Review;
import agc.com.ui.general.item_details.including.ItemDetail_SimilarItems;
import agc.com.ui.general.item_details.including.ItemDetail_Tabs;
import agc.com.ui.general.model.AddToCartSuccessModel;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.review.product_review.ProductReviewListActivity;
import agc.com.ui.modules.scanner.SelectBranchBottomSheet;
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.CheckoutShoppingCartActivity;
import agc.com.ui.modules.tabs.cart.checkout.checkout.ShoppingCartCheckoutViewModel;
import agc.com.ui.modules.tabs.cart.checkout.paypal.CCTPaymentPayPalActivity;
import agc.com.ui.modules.tabs.cart.checkout.error.AddToCartError;
import agc.com.ui.modules.tabs.cart.checkout.model.ProductWholesalePricingItem;
import agc.com.ui.modules.tabs.cart.checkout.model.ShoppingCartItem;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.cart.product.model.CartDataBranch;
import agc.com.ui.modules.tabs.cart.product.model.ProductCartItemRequest;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.BranchStockModel;
import agc.com.ui.modules.tabs.home.model.BxgyCartItemVM;
import agc.com.ui.modules.tabs.home.model.ChatPageModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartRequest;
import agc.com.ui.modules.tabs.home.model.GsBxgyCheckCartResponse;
import agc.com.ui.modules.tabs.home.model.PromoInfo;
import agc.com.ui.modules.tabs.home.model.ProductReviewModel;
import agc.com.ui.modules.tabs.home.model.VariationModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Response;

/**
 * Product detail: images, name and price (flash-sale, wholesale), collection, description,
 * reviews and similar products, with add to cart / buy now through the variation popup, chat and
 * contact. Opened with "Detail_ItemId", and optionally "Detail_VariationModeId" (the variation to
 * preselect) and "BRANCH_ID" (the branch to sell from).
 */
public class ItemDetailsActivity extends BaseActivity {

    /**
     * Request codes passed to openOtherActivityForResult; onActivityResult tells the
     * login-for-add, login-for-chat and PayPal returns apart by them.
     */
    private static final int REQUEST_LOGIN_TO_ADD_TO_CART = 1101;
    private static final int REQUEST_LOGIN_TO_CHAT = 1102;
    private static final int REQUEST_SMART_PAYPAL = 1103;
    /**
     * loadReviews asks for page 0 of this size, newest first, so the section shows at most four
     * reviews.
     */
    private static final int REVIEW_PREVIEW_SIZE = 4;

    private ActivityItemDetailsBinding binding;
    private ActionBarBasic actionBar;
    private NestedScrollView scrollView;
    private ItemDetail_Images itemDetailImages;
    private ItemDetail_Collection itemDetailCollection;
    private ItemDetail_Tabs itemDetailTabs;
    private ItemDetail_Desc itemDetailDesc;
    private ItemDetail_Review itemDetailReview;
    private ItemDetail_SimilarItems itemDetailSimilarItems;
    private FontTextView tvName;
    private FontTextView tvPrice;
    private FontTextView tvOriginalPrice;
    private FontTextView tvDiscount;
    private FontTextView tvFlashSale;
    private FontTextView tvSold;
    private FontTextView tvWholesale;
    private FontTextView tvPromotion;
    private FontTextView btnAddToCart;
    private FontTextView btnBuyNow;

    /**
     * Both view models come from this activity's ViewModelProvider, so they outlive a
     * configuration change while the views are rebuilt.
     */
    private ItemDetailViewModel viewModel;
    private ShoppingCartCheckoutViewModel smartPaypalViewModel;
    /**
     * The PayPal order made for the product and its order group, for the checkout once PayPal approves it.
     */
    private SmartPaypalCheckoutResponse smartPaypalOrder;

    /**
     * -1 when the extra is missing; it is sent as is to every request in loadMainData.
     */
    private long itemId;
    /**
     * null when no variation was asked for, which makes findVariation fall back to the first
     * variation of the product.
     */
    private Long preselectedModelId;
    /**
     * -1 when absent; any value above zero overrides the branches from the detail everywhere a
     * branch is chosen.
     */
    private long branchIdFromIntent;
    /**
     * null until the detail observer calls bindProduct; it is replaced on each refresh.
     */
    private GSProductModel product;
    /**
     * The branches returned with the detail; an empty list is what marks the product out of stock
     * in bindProduct and requestAddToCart.
     */
    private List<BranchStockModel> branches = new ArrayList<>();
    private List<ConversionUnitModel> conversionUnits = new ArrayList<>();
    /**
     * Replaced on each wholesale answer and passed to the variation popup and the wholesale sheet;
     * empty hides the wholesale row.
     */
    private List<ProductWholesalePricingItem> wholesaleTiers = new ArrayList<>();
    /**
     * null until loadChatPage succeeds; while null, onChatClick goes straight to the in-app chat.
     */
    private ChatPageModel chatPage;
    /**
     * The Buy X Get Y promotions the item can join at its branch, as strings for the promotion screen.
     */
    private ArrayList<String> promoIds = new ArrayList<>();
    /**
     * Set by the popup just before an add request and read when the add result arrives, so a newer
     * add replaces the choice of an older one still in flight.
     */
    private boolean isBuyNow;
    /**
     * The add waiting for a login: item, model, quantity.
     */
    private long[] pendingAddToCart;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_item_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Binds to the layout already placed as the first child of the content frame instead of
        // inflating a second copy, so binding and the findViewById lookups below reach the same
        // views.
        binding = ActivityItemDetailsBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // Read before any view setup, since loadMainData uses it for every request.
        itemId = getIntent().getLongExtra("Detail_ItemId", -1);
        // hasExtra is checked because getLongExtra cannot signal an absent value; without it a
        // missing extra would become 0 instead of null.
        preselectedModelId = getIntent().hasExtra("Detail_VariationModeId") ? getIntent().getLongExtra("Detail_VariationModeId", 0) : null;
        // Read once here; getBranchId, requestAddToCart and addToCartWithBranch compare it against
        // 0 rather than against -1.
        branchIdFromIntent = getIntent().getLongExtra("BRANCH_ID", -1);

        actionBar = findViewById(R.id.activity_item_details_action_bar);
        scrollView = findViewById(R.id.activity_item_details_scroll_view);
        itemDetailImages = findViewById(R.id.activity_item_details_images);
        itemDetailCollection = findViewById(R.id.activity_item_details_collection);
        itemDetailTabs = findViewById(R.id.activity_item_details_tabs);
        itemDetailDesc = findViewById(R.id.activity_item_details_desc);
        itemDetailReview = findViewById(R.id.activity_item_details_review);
        itemDetailSimilarItems = findViewById(R.id.activity_item_details_similar_items);
        tvName = findViewById(R.id.activity_item_details_tv_name);
        tvPrice = findViewById(R.id.activity_item_details_tv_price);
        tvOriginalPrice = findViewById(R.id.activity_item_details_tv_original_price);
        tvDiscount = findViewById(R.id.activity_item_details_tv_discount);
        tvFlashSale = findViewById(R.id.activity_item_details_tv_flash_sale);
        tvSold = findViewById(R.id.activity_item_details_tv_sold);
        tvWholesale = findViewById(R.id.activity_item_details_tv_wholesale);
        tvPromotion = findViewById(R.id.activity_item_details_tv_promotion);
        btnAddToCart = findViewById(R.id.activity_item_details_btn_add_to_cart);
        btnBuyNow = findViewById(R.id.activity_item_details_btn_buy_now);
        FontTextView tvChat = findViewById(R.id.activity_item_details_tv_chat);

        findViewById(R.id.activity_item_details_rl_action_bar).setBackgroundColor(colorPrimaryConfig);
        // The top padding equals the status bar height, so the colored strip fills the area behind
        // the status bar and the action bar content starts below it.
        findViewById(R.id.activity_item_details_rl_action_bar).setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setBackBtnClicked(v -> onBackPressed());

        tvPrice.setTextColor(colorPrimaryConfig);
        // OR keeps the text view's existing paint flags and only adds the strike-through for the
        // old price.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvFlashSale.setText(R.string.item_detail_flash_sale);
        tvWholesale.setText(R.string.general_wholesale);
        tvWholesale.setTextColor(colorPrimaryConfig);
        tvPromotion.setText(R.string.general_promotion);
        tvPromotion.setTextColor(colorPrimaryConfig);
        tvChat.setText(R.string.item_detail_chat);
        btnAddToCart.setText(R.string.collection_add_to_cart);
        btnAddToCart.setTextColor(colorPrimaryConfig);
        btnBuyNow.setText(R.string.shopping_cart_buy_now);
        btnBuyNow.setBackgroundColor(colorPrimaryConfig);
        binding.activityItemDetailsBtnContactNow.setText(R.string.label_price_contact);
        binding.activityItemDetailsBtnContactNow.setBackgroundColor(colorPrimaryConfig);

        itemDetailImages.initAdapter(this);
        // The review section is hidden when reviews are turned off, and loadReviews skips its
        // request under the same setting.
        itemDetailReview.setVisibility(GoSellApplication.getInstance().isEnableReview() ? View.VISIBLE : View.GONE);
        // Tab 0 scrolls to the description, tab 1 to the reviews, and any other index to the
        // similar items, each time to the top edge of that section.
        itemDetailTabs.setTabSelectedListener(index -> {
            View target = index == 0 ? itemDetailDesc : index == 1 ? itemDetailReview : itemDetailSimilarItems;
            scrollView.smoothScrollTo(0, target.getTop());
        });

        // Pull to refresh reruns the whole load; the spinner is stopped by the loading observer,
        // or at once when offline.
        binding.activityItemDetailsSwipeRefresh.setOnRefreshListener(this::loadMainData);
        btnAddToCart.setOnClickListener(v -> openPopupVariation(false));
        btnBuyNow.setOnClickListener(v -> openPopupVariation(true));
        binding.activityItemDetailsBtnChat.setOnClickListener(v -> onChatClick());
        binding.activityItemDetailsBtnContactNow.setOnClickListener(v -> showContactPopup());
        binding.flSmartPaypalButton.setOnClickListener(v -> checkoutWithSmartPaypal());
        // The sheet gets the current tiers and the product's new price; before the detail has
        // loaded the price passed is 0.
        tvWholesale.setOnClickListener(v -> WholesalePricingInformationBottomSheet
                .newInstance(wholesaleTiers, product != null ? product.getNewPrice() : 0)
                .show(getSupportFragmentManager(), "WHOLESALE_PRICING"));
        tvPromotion.setOnClickListener(v -> openPromotions());
        // Tapping the dim overlay or closing either popup hides the overlay and both popups
        // together.
        binding.activityItemDetailsRlBgOverlay.setOnClickListener(v -> hidePopups());
        binding.activityItemDetailsChatPopup.setListener(this::hidePopups);
        binding.activityItemDetailsPopupContact.setListener(this::hidePopups);
        binding.activityItemDetailsPopupVariation.setListener(new ItemDetail_PopupVariation.PopupVariationListener() {
            @Override
            public void onAddToCart(long itemId, long modelId, int quantity, boolean isBuyNow) {
                // Stored before the request so that the add-result observer knows whether to open
                // the cart or just confirm.
                ItemDetailsActivity.this.isBuyNow = isBuyNow;
                requestAddToCart(itemId, modelId, quantity);
            }

            @Override
            public void onPopupClosed() {
            }
        });

        viewModel = new ViewModelProvider(this).get(ItemDetailViewModel.class);
        observeViewModel();
        smartPaypalViewModel = new ViewModelProvider(this).get(ShoppingCartCheckoutViewModel.class);
        // Opens PayPal's page once the order exists; smartPaypalOrder is kept for
        // onActivityResult, which needs its ids to open checkout.
        smartPaypalViewModel.liveDataCheckoutSmartPaypalOrderV3Result.observe(this, event -> {
            // Consumed events are skipped, so a value LiveData redelivers to a new observer after
            // a rebuild does not reopen the PayPal page.
            if (event.isHasBeenHandled()) return;
            smartPaypalOrder = event.getContentIfNotHandled();
            hideLoadingDialog();
            // PayPal's page for the order; the app link brings the buyer back here with the result.
            CCTPaymentPayPalActivity.IS_PAYMENT_HAS_JUST_FINISHED.set(false);
            CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.set(false);
            Intent intent = new Intent(this, PaypalItemDetailsActivity.class);
            intent.putExtra("WebviewUrl", smartPaypalOrder.getPaypalPaymentUrl());
            openOtherActivityForResult(intent, REQUEST_SMART_PAYPAL);
        });
        // A failed order creation closes the loading dialog opened in checkoutWithSmartPaypal and
        // shows the message carried by the event.
        smartPaypalViewModel.liveDataCheckoutSmartPaypalErrorMessage.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            hideLoadingDialog();
            GoSellStatusSnackbar.INSTANCE.shortError(event.getContentIfNotHandled());
        });
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.activity_item_details_no_internet;
    }

    @Override
    public void loadMainData() {
        // The base load runs first; when offline only the refresh spinner is stopped and no
        // request is sent.
        super.loadMainData();
        if (!AppUtils.isNetworkAvailable(this)) {
            binding.activityItemDetailsSwipeRefresh.setRefreshing(false);
            return;
        }
        // The five loads run independently and may finish in any order; bindProduct and the
        // wholesale observer each rebind the popup, so either order ends with current data.
        viewModel.getItemDetail(itemId);
        // The flash-sale check uses the preselected variation, which may be null.
        viewModel.checkFlashSale(itemId, preselectedModelId);
        viewModel.getSimilarItems(itemId);
        loadReviews();
        loadChatPage();
    }

    private void observeViewModel() {
        // The loading events drive the dialog; a false one also ends a pull to refresh.
        viewModel.liveDataLoading.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            if (Boolean.TRUE.equals(event.getContentIfNotHandled())) {
                showLoadingDialog();
            } else {
                hideLoadingDialog();
                binding.activityItemDetailsSwipeRefresh.setRefreshing(false);
            }
        });

        viewModel.liveDataItemDetail.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            Map<String, Object> data = event.getContentIfNotHandled();
            // A missing or wrongly typed detail keeps whatever is shown and only reports an error.
            if (data == null || !(data.get(ItemDetailViewModel.ITEM_DETAIL) instanceof GSProductModel)) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                return;
            }
            // branches and conversionUnits are replaced before bindProduct because it reads
            // branches for stock and passes conversionUnits to the popup; missing entries become
            // empty lists.
            branches = data.get(ItemDetailViewModel.BRANCHES) != null ? (List<BranchStockModel>) data.get(ItemDetailViewModel.BRANCHES) : new ArrayList<>();
            conversionUnits = data.get(ItemDetailViewModel.UNITS) != null ? (List<ConversionUnitModel>) data.get(ItemDetailViewModel.UNITS) : new ArrayList<>();
            bindProduct((GSProductModel) data.get(ItemDetailViewModel.ITEM_DETAIL));
        });

        viewModel.liveDataFlashSale.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            // The flash-sale label shows whenever the event carries a non-null value.
            tvFlashSale.setVisibility(event.getContentIfNotHandled() != null ? View.VISIBLE : View.GONE);
        });

        viewModel.liveDataWholesalePricingItems.observe(this, event -> {
            // A failed request posts null instead of an event.
            wholesaleTiers = event != null && event.peekContent() != null ? event.peekContent() : new ArrayList<>();
            tvWholesale.setVisibility(wholesaleTiers.isEmpty() ? View.GONE : View.VISIBLE);
            // If the tiers arrive before the detail, only the row is updated; bindProduct binds
            // the popup with these tiers when the product comes in.
            if (product != null) {
                binding.activityItemDetailsPopupVariation.bindData(product, conversionUnits, wholesaleTiers, preselectedModelId);
            }
        });

        viewModel.liveDataRelatedProducts.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            // The strip shows the live list it is given; a model without banner or data adds nothing.
            itemDetailSimilarItems.clearCurrentData();
            itemDetailSimilarItems.getData().addAll(event.getContentIfNotHandled());
            itemDetailSimilarItems.bindView(new BaseMarketModel<>());
        });

        // Success and AddToCartError are the two results handled; any other value is ignored.
        viewModel.liveDataAddToCartResult.observe(this, event -> {
            if (event.isHasBeenHandled()) return;
            Object result = event.getContentIfNotHandled();
            if (result instanceof AddToCartSuccessModel) {
                // The popup closes only on success, so after an error the buyer can change the
                // quantity and try again.
                binding.activityItemDetailsPopupVariation.hide();
                AddToCartSuccessModel success = (AddToCartSuccessModel) result;
                if (isBuyNow) {
                    // Buy now goes straight to the cart listing with the item, model and branch
                    // the success result reports.
                    openShoppingCartListing(success.itemId, success.modelId, success.branchId);
                } else {
                    GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success));
                }
            } else if (result instanceof AddToCartError) {
                showAddToCartError((AddToCartError) result);
            }
        });
    }

    /**
     * Runs on every detail answer, so all views are reset from the new product each time.
     */
    private void bindProduct(GSProductModel product) {
        this.product = product;
        actionBar.setTitle(product.getName());
        tvName.setText(product.getName());
        itemDetailImages.bindView(product);
        itemDetailCollection.bindView(product);
        itemDetailDesc.bindView(product.getDescription() == null ? "" : product.getDescription());

        // The variation whose price is shown: the preselected one, otherwise the first one,
        // otherwise none.
        VariationModel variation = findVariation(preselectedModelId);
        if (product.isShowContactPrice()) {
            tvPrice.setText(R.string.label_price_contact);
            tvOriginalPrice.setVisibility(View.GONE);
            tvDiscount.setVisibility(View.GONE);
        } else {
            // A variation's new price wins; without one a flash sale uses its own price. Example:
            // no variation, not on flash sale, new price 80, unit price 100: price 80, and the old
            // price 100 is shown struck through since 100 > 80.
            double price = variation != null ? variation.getNewPrice() : product.isFlashSale() ? product.getFlashSaleNewPrice() : product.getNewPrice();
            tvPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, price));
            double originalPrice = variation != null ? variation.getOrgPrice() : product.getUnitPrice();
            // Equal prices count as no discount, so the struck-through price is hidden.
            boolean hasDiscount = originalPrice > price;
            tvOriginalPrice.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
            tvOriginalPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(false, originalPrice));
            // The discount is the product's own, off its list price: not shown for a price it does not cut.
            tvDiscount.setVisibility(product.getUnitPrice() > price && product.getDiscount() > 0 ? View.VISIBLE : View.GONE);
            // The text is set even while the badge is hidden, so the badge needs no update when it
            // is shown later.
            tvDiscount.setText("-" + product.getDiscountString());
        }
        // The sold line counts pre-sold items too; it shows once their sum is above zero.
        tvSold.setVisibility(product.getSold() + product.getPreSoldItem() > 0 ? View.VISIBLE : View.GONE);
        tvSold.setText(getString(R.string.item_detail_sold, product.getSoldStringFormatOnly()));

        // Contact-for-price products are not sold through the cart.
        boolean contactOnly = product.isShowContactPrice();
        binding.activityItemDetailsBtnContactNow.setVisibility(contactOnly ? View.VISIBLE : View.GONE);
        btnAddToCart.setVisibility(contactOnly ? View.GONE : View.VISIBLE);
        btnBuyNow.setVisibility(contactOnly ? View.GONE : View.VISIBLE);
        // Stock here means only that at least one branch came with the detail; quantities are not
        // compared.
        boolean inStock = !branches.isEmpty();
        btnAddToCart.setEnabled(inStock);
        btnBuyNow.setEnabled(inStock);
        // Buy now is disabled and relabelled as out of stock, while add to cart is only disabled
        // and faded.
        btnBuyNow.setText(inStock ? R.string.shopping_cart_buy_now : R.string.product_out_of_stock);
        btnAddToCart.setAlpha(inStock ? 1f : 0.4f);
        // The PayPal button needs a sellable, stocked product and a logged-in user, since
        // checkoutWithSmartPaypal takes the user id from the cache.
        binding.flSmartPaypalButton.setVisibility(!contactOnly && inStock && isUserLogged() ? View.VISIBLE : View.GONE);

        // Bound with the tiers known so far; the wholesale observer binds again once the new tiers
        // arrive.
        binding.activityItemDetailsPopupVariation.bindData(product, conversionUnits, wholesaleTiers, preselectedModelId);
        // null for a guest, and passed that way to the wholesale and promotion requests.
        Long userId = AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged() ? AppUtils.getGoSellUserCache().getId() : null;
        // The answer arrives through liveDataWholesalePricingItems, observed in observeViewModel.
        viewModel.getWholesalePricingForProduct(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), product.getId(), variation != null ? variation.getId() : null, userId);
        loadPromotions(variation, userId);
    }

    /**
     * The intent's branch wins when above zero, then the first branch of the detail, else -1.
     * Example: no extra and branches with ids 7 and 9 give 7.
     */
    private long getBranchId() {
        return branchIdFromIntent > 0 ? branchIdFromIntent : branches.isEmpty() ? -1L : branches.get(0).getBranchId();
    }

    /**
     * Asks, as the cart does, which Buy X Get Y promotions the item can join at its branch; the
     * promotion row shows only when there are some.
     */
    private void loadPromotions(VariationModel variation, Long userId) {
        // The old ids and row are cleared first, so a refresh never shows the promotions of an
        // earlier bind.
        promoIds.clear();
        tvPromotion.setVisibility(View.GONE);
        // Without a branch no request is sent and the row stays hidden.
        if (getBranchId() <= 0) {
            return;
        }
        List<BxgyCartItemVM> items = new ArrayList<>();
        // A single cart line for this product and its shown variation, or a null model when there
        // is none.
        items.add(new BxgyCartItemVM(product.getId(), variation != null ? variation.getId() : null, null));
        GoSellApi.getGoSellService().getPromotionListWithBranch(new GsBxgyCheckCartRequest(getBranchId(), items, AppUtils.getCustomerIdOrNull(),
                        "APP", GoSellApplication.getInstance().getMobileThemeConfig().getShopId(), userId))
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<GsBxgyCheckCartResponse>>() {
                    @Override
                    public void onSuccess(Response<GsBxgyCheckCartResponse> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getItems() != null) {
                            for (GsBxgyCheckCartResponse.CheckedItem item : response.body().getItems()) {
                                // A null promotion list on an item counts as empty.
                                for (PromoInfo promoInfo : item.getPromoInfos() != null ? item.getPromoInfos() : new ArrayList<PromoInfo>()) {
                                    // Ids are kept as strings so the list can go into the intent
                                    // with putStringArrayListExtra.
                                    promoIds.add(String.valueOf(promoInfo.getPromoId()));
                                }
                            }
                        }
                        tvPromotion.setVisibility(promoIds.isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    // A failed request leaves the row hidden, as it was set before the call.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Example: variations with ids 11 and 12; modelId 12 returns 12, while 99 or null returns 11.
     * No product or no variations returns null.
     */
    private VariationModel findVariation(Long modelId) {
        if (product == null || product.getLstVariations() == null || product.getLstVariations().isEmpty()) {
            return null;
        }
        for (VariationModel variation : product.getLstVariations()) {
            if (modelId != null && variation.getId() == modelId) {
                return variation;
            }
        }
        return product.getLstVariations().get(0);
    }

    /**
     * Reviews are not requested at all when they are turned off.
     */
    private void loadReviews() {
        if (!GoSellApplication.getInstance().isEnableReview()) {
            return;
        }
        GoSellApi.getGoSellService().getAllReviews(itemId, 0, REVIEW_PREVIEW_SIZE, "reviewDate,DESC")
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<List<ProductReviewModel>>>() {
                    @Override
                    public void onSuccess(Response<List<ProductReviewModel>> response) {
                        // An unsuccessful response and a failed call both bind null.
                        itemDetailReview.bindView(response.isSuccessful() ? response.body() : null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        itemDetailReview.bindView(null);
                    }
                });
    }

    private void loadChatPage() {
        GoSellApi.getGoSellService().getChatPage(GoSellApplication.getInstance().getMobileThemeConfig().getShopId())
                .compose(RxFunctions.applyIOSchedulersSingle())
                .subscribe(new DisposableSingleObserver<Response<ChatPageModel>>() {
                    @Override
                    public void onSuccess(Response<ChatPageModel> response) {
                        // Only a successful answer replaces chatPage; a failure keeps the previous
                        // value, which stays null on a first load.
                        if (response.isSuccessful()) {
                            chatPage = response.body();
                            binding.activityItemDetailsChatPopup.setChatPage(chatPage);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * Opens the variation popup with the button asked for; a guest must log in first unless the
     * shop allows checkout without an account.
     */
    private void openPopupVariation(boolean isBuyNow) {
        // Taps before the detail has loaded do nothing.
        if (product == null) {
            return;
        }
        // An inactive product shows a message instead of the popup.
        if ("DEACTIVE".equals(product.getStatus()) || "INACTIVE".equals(product.getStatus())) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_not_available));
            return;
        }
        // The two flags are always opposites, so the popup opens for one action, and the popup
        // listener reports that choice back as isBuyNow.
        binding.activityItemDetailsPopupVariation.show(!isBuyNow, isBuyNow);
    }

    private boolean isUserLogged() {
        return AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged();
    }

    /**
     * Without store info, checkout without an account counts as not allowed.
     */
    private boolean isGuestCheckoutAllowed() {
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        return storeInfo != null && storeInfo.isAllowCheckoutWithoutAccount();
    }

    private void requestAddToCart(long itemId, long modelId, int quantity) {
        // The add is parked with its quantity widened to long and resumed after a login in
        // onActivityResult or by continue-without-account in the dialog.
        if (!isUserLogged() && !isGuestCheckoutAllowed()) {
            pendingAddToCart = new long[]{itemId, modelId, quantity};
            showDialogAskToLogin(REQUEST_LOGIN_TO_ADD_TO_CART);
            return;
        }
        // The branch comes from the caller, else from the only branch with stock, else the buyer picks one.
        if (branchIdFromIntent > 0) {
            viewModel.addToCart(itemId, modelId, quantity, branchIdFromIntent);
        } else if (branches.size() == 1) {
            viewModel.addToCart(itemId, modelId, quantity, branches.get(0).getBranchId());
        } else if (branches.size() > 1) {
            SelectBranchBottomSheet selectBranchBottomSheet = SelectBranchBottomSheet.newInstance();
            selectBranchBottomSheet.setExpand(true);
            selectBranchBottomSheet.setMItemId(itemId);
            // A model id of 0 or below stands for no variation and is passed as null.
            selectBranchBottomSheet.setMModelId(modelId > 0 ? modelId : null);
            ShoppingCartItem cartItem = new ShoppingCartItem();
            cartItem.setItemId(itemId);
            cartItem.setModelId(modelId > 0 ? modelId : null);
            cartItem.setName(product.getName());
            cartItem.setQuantity((long) quantity);
            selectBranchBottomSheet.setItemDetail(cartItem);
            // The chosen branch dismisses the sheet and sends the add; Unit is returned because
            // the listener is a Kotlin function type.
            selectBranchBottomSheet.setOnSelectedBranchListener(branchModel -> {
                selectBranchBottomSheet.dismiss();
                viewModel.addToCart(itemId, modelId, quantity, branchModel.id);
                return Unit.INSTANCE;
            });
            selectBranchBottomSheet.show(getSupportFragmentManager(), "SelectBranchBottomSheet");
        } else {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_out_of_stock));
        }
    }

    /**
     * The checks run in order: a 403 first, then the known error types, then the server's message,
     * then a generic error.
     */
    private void showAddToCartError(AddToCartError error) {
        if (error.getRestError() != null && error.getRestError().getCode() == 403) {
            // The shop requires an account: remember it so the next add asks for a login.
            GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
            if (storeInfo != null) {
                storeInfo.setAllowCheckoutWithoutAccount(false);
                GoSellApplication.getInstance().setGStoreInfoModel(storeInfo);
            }
            showDialogAskToLogin(REQUEST_LOGIN_TO_ADD_TO_CART);
        } else if ("error.item.outOfStock".equals(error.getType())) {
            // The remaining quantity carried by the error fills the out-of-stock message.
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_2, BCNumberFormat.rootFormatRoundNumber(true, error.getRemainingQuantity(), 0, 2)));
        } else if ("error.item.deleted".equals(error.getType()) || "error.item.notFound".equals(error.getType())) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.shopping_cart_checkout_item_error_deleted));
        } else if (error.getRestError() != null && error.getRestError().getMessage() != null) {
            GoSellStatusSnackbar.INSTANCE.shortError(error.getRestError().getMessage());
        } else {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
        }
    }

    /**
     * The cart listing gets one buy-now entry; a model id of 0 or below is sent as null.
     */
    private void openShoppingCartListing(long itemId, long modelId, long branchId) {
        Intent intent = new Intent(this, ShoppingCartListingActivity.class);
        ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData> buyNowItems = new ArrayList<>();
        buyNowItems.add(new ProductShoppingCartV2Fragment.BuyNowItemData(branchId, itemId, modelId > 0 ? modelId : null));
        intent.putParcelableArrayListExtra("BUY_NOW_ITEMS", buyNowItems);
        openOtherActivityWithAnimation(intent);
    }

    /**
     * Smart PayPal: a PayPal order for one of the product (the variation shown) at its branch.
     */
    private void checkoutWithSmartPaypal() {
        // Buys one unit of the variation shown on the page, or of the product when it has no
        // variations.
        VariationModel variation = findVariation(preselectedModelId);
        ProductCartItemRequest item = new ProductCartItemRequest();
        item.setItemId(product.getId());
        item.setModelId(variation != null ? variation.getId() : null);
        item.setQuantity(1);
        CartDataBranch branch = new CartDataBranch();
        // The button shows only when branches is non-empty, so this is the intent's branch or the
        // first stocked one.
        branch.setBranchId(getBranchId());
        branch.setItems(new ArrayList<>(java.util.Collections.singletonList(item)));
        SmartPaypalCheckoutRequest request = new SmartPaypalCheckoutRequest();
        request.setAppBundleId(getPackageName());
        request.setBranches(new ArrayList<>(java.util.Collections.singletonList(branch)));
        request.setStoreId(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        request.setUserId(AppUtils.getGoSellUserCache().getId());
        request.setPartnerCode("");
        // The dialog is closed by whichever of the two PayPal observers in initView fires.
        showLoadingDialog();
        smartPaypalViewModel.checkoutWithSmartPaypalOrderV3(request);
    }

    private void showDialogAskToLogin(int requestCode) {
        AskForLoginOrCreateNewAccountDialogFragment dialog = AskForLoginOrCreateNewAccountDialogFragment.newInstance(
                AppUtils.getString(R.string.market_text_please_login_to_continue),
                new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                        // Screen type 0 is used for the login button and 1 for create account; the
                        // request code comes back in onActivityResult.
                        openLogin(0, requestCode);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                        openLogin(1, requestCode);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {
                        // Cancelling drops the parked add so a later login does not replay it.
                        pendingAddToCart = null;
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isBuyNow) {
                        // The parked add is cleared before use, so a second tap cannot repeat it;
                        // it skips the login check and needs a branch.
                        if (pendingAddToCart != null) {
                            long[] pending = pendingAddToCart;
                            pendingAddToCart = null;
                            addToCartWithBranch(pending);
                        }
                    }
                });
        // Continue without an account is offered only for an add, not for chat, and only while the
        // shop allows it.
        dialog.setAllowCheckoutWithoutAccount(requestCode == REQUEST_LOGIN_TO_ADD_TO_CART && isGuestCheckoutAllowed());
        dialog.showDialog(getSupportFragmentManager());
    }

    private void addToCartWithBranch(long[] pending) {
        // Same choice as getBranchId; with no branch nothing is added.
        long branchId = branchIdFromIntent > 0 ? branchIdFromIntent : branches.isEmpty() ? -1 : branches.get(0).getBranchId();
        if (branchId > 0) {
            // The quantity was stored as long and is narrowed back to int.
            viewModel.addToCart(pending[0], pending[1], (int) pending[2], branchId);
        }
    }

    private void openLogin(int screenType, int requestCode) {
        Intent intent = new Intent(this, LoginOrCreateAccountActivity.class);
        intent.putExtra(LoginOrCreateAccountActivity.SCREEN_TYPE, screenType);
        openOtherActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is ignored unless it is OK and the user is logged in, the PayPal return
        // included.
        if (resultCode != RESULT_OK || !isUserLogged()) {
            return;
        }
        if (requestCode == REQUEST_SMART_PAYPAL) {
            // Approved on PayPal: the checkout of the PayPal order, where the buyer places it.
            if (CCTPaymentPayPalActivity.IS_PAYMENT_SUCCESS.get() && smartPaypalOrder != null) {
                Intent intent = new Intent(this, CheckoutShoppingCartActivity.class);
                intent.putExtra("PAYPAL_ORDER_ID", smartPaypalOrder.getPaypalOrderId());
                // The order group id is sent as a long.
                intent.putExtra("BC_ORDER_ID", (long) smartPaypalOrder.getBcOrderGroupId());
                intent.putExtra("RESULT_CODE", "0");
                openOtherActivityWithAnimation(intent);
            }
            return;
        }
        // The replay goes through requestAddToCart again, which now passes the login check and
        // chooses the branch.
        if (requestCode == REQUEST_LOGIN_TO_ADD_TO_CART && pendingAddToCart != null) {
            long[] pending = pendingAddToCart;
            pendingAddToCart = null;
            requestAddToCart(pending[0], pending[1], (int) pending[2]);
        } else if (requestCode == REQUEST_LOGIN_TO_CHAT) {
            startChat();
        }
    }

    private void onChatClick() {
        // A Facebook or Zalo page that exists and is not deleted opens the chat popup; otherwise
        // the in-app chat starts.
        boolean hasExternalChat = chatPage != null
                && ((chatPage.getFacebookChatPage() != null && !chatPage.getFacebookChatPage().isDeleted())
                || (chatPage.getZaloChatPage() != null && !chatPage.getZaloChatPage().isDeleted()));
        if (hasExternalChat) {
            binding.activityItemDetailsRlBgOverlay.setVisibility(View.VISIBLE);
            binding.activityItemDetailsChatPopup.setVisibility(View.VISIBLE);
        } else {
            startChat();
        }
    }

    /**
     * Opens the in-app chat with the shop; a guest is asked to log in first.
     */
    public void startChat() {
        if (!isUserLogged()) {
            showDialogAskToLogin(REQUEST_LOGIN_TO_CHAT);
            return;
        }
        Bundle data = new Bundle();
        // The buyer joins as the user side and the shop, by its shop id and name, as the store
        // side.
        data.putString(ChatRoomActivity.ME_USER_ID, String.valueOf(AppUtils.getGoSellUserCache().getId()));
        data.putString("me_user_type", UserType.USER.name());
        data.putString(ChatRoomActivity.FRIEND_USER_ID, String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()));
        data.putString(ChatRoomActivity.FRIEND_USER_TYPE, UserType.STORE.name());
        data.putString(ChatRoomActivity.FRIEND_NAME, GoSellApplication.getInstance().getMobileThemeConfig().getShopName());
        BaseActivity.startActivity(this, ChatRoomActivity.class, data);
    }

    private void showContactPopup() {
        GSStoreInfoModel storeInfo = GoSellApplication.getInstance().getStoreInfo();
        // A missing phone or email becomes an empty string; the third value passed is always
        // empty.
        String phone = storeInfo != null && storeInfo.getContactNumber() != null ? storeInfo.getContactNumber() : "";
        String email = storeInfo != null && storeInfo.getEmail() != null ? storeInfo.getEmail() : "";
        binding.activityItemDetailsPopupContact.bindView(this, phone, "", email);
        binding.activityItemDetailsRlBgOverlay.setVisibility(View.VISIBLE);
        binding.activityItemDetailsPopupContact.setVisibility(View.VISIBLE);
    }

    private void hidePopups() {
        binding.activityItemDetailsRlBgOverlay.setVisibility(View.GONE);
        binding.activityItemDetailsChatPopup.setVisibility(View.GONE);
        binding.activityItemDetailsPopupContact.setVisibility(View.GONE);
    }

    /**
     * The promotions of this item, view only; the cart item carries the picked variation and its stock at the branch.
     */
    private void openPromotions() {
        // Does nothing until the detail has loaded.
        if (product == null) {
            return;
        }
        VariationModel variation = findVariation(preselectedModelId);
        ShoppingCartItem cartItem = new ShoppingCartItem();
        cartItem.setItemId(product.getId());
        cartItem.setModelId(variation != null ? variation.getId() : null);
        cartItem.setModelName(variation != null ? variation.getName() : null);
        cartItem.setName(product.getName());
        cartItem.setQuantity(1L);
        cartItem.setPrice(variation != null ? variation.getNewPrice() : product.getNewPrice());
        cartItem.setImage(product.getItemImage());
        // Stock comes from the variation's own branches when it has them, else from the product's.
        // Example: branch 7 selected and variation branches 7 with 5 items and 9 with 2 give a
        // remaining stock of 5.
        for (BranchStockModel branch : variation != null && variation.getBranches() != null ? variation.getBranches() : branches) {
            if (branch.getBranchId() == getBranchId()) cartItem.setRemainingStock(branch.getTotalItem());
        }
        Intent intent = new Intent(this, ItemPromotionActivity.class);
        intent.putExtra("ITEM_ID", product.getId());
        // -1 is sent when there is no variation.
        intent.putExtra("MODEL_ID", variation != null ? variation.getId() : -1L);
        intent.putExtra("BRANCH_ID", getBranchId());
        intent.putStringArrayListExtra("PROMO_IDS_PROMOTION", promoIds);
        intent.putExtra("JUST_VIEW_PROMOTION", true);
        intent.putExtra("FROM_PRODUCT_DETAIL", true);
        // The cart item goes as JSON text in the intent.
        intent.putExtra("CART_ITEM", new Gson().toJson(cartItem));
        openOtherActivityWithAnimation(intent);
    }

    /**
     * Opens the full list of this product's reviews.
     */
    public void openFullReviewList() {
        Intent intent = new Intent(this, ProductReviewListActivity.class);
        intent.putExtra("Detail_ItemId", itemId);
        openOtherActivityWithAnimation(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes the variation popup first, then the overlay popups, and only then leaves the
        // screen.
        if (binding.activityItemDetailsPopupVariation.isShowing()) {
            binding.activityItemDetailsPopupVariation.hide();
        } else if (binding.activityItemDetailsRlBgOverlay.getVisibility() == View.VISIBLE) {
            hidePopups();
        } else {
            finishActivityWithAnimation();
        }
    }
}
