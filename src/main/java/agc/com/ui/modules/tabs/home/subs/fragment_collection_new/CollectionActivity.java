/*
 * Shows one product collection as a two-column grid, with sorting, filtering, a collection menu,
 * link sharing, and quick add-to-cart or buy-now from each card. initView wires four view models
 * and registers every observer. It then asks for the user's segments. The segment observer stores
 * the segments and loads the collection config and items, and pull-to-refresh repeats that chain.
 * When a card's cart or buy button is tapped, the field actionType is set and the product detail
 * is fetched. The detail observer then opens an options sheet or calls addToCart directly.
 * addToCart adds the item to the server cart, asks the user to log in (keeping itemId,
 * variationModelId and branchId for onActivityResult), or adds it to the partner order when
 * partner ordering is on.
 */
package agc.com.ui.modules.tabs.home.subs.fragment_collection_new;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.shared.model.conversion_unit.ConversionUnitModel;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.common.MutableLiveDataEvent;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.item_details.ItemDetailViewModel;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.model.AddToCartSuccessModel;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.partner.PartnerOrderManagement;
import agc.com.ui.modules.partner.PartnerViewModel;
import agc.com.ui.modules.partner.create_order.PartnerCreateOrderActivity;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.cart.ShoppingCartListingActivity;
import agc.com.ui.modules.tabs.cart.checkout.error.AddToCartError;
import agc.com.ui.modules.tabs.cart.product.ProductShoppingCartV2Fragment;
import agc.com.ui.modules.tabs.cart.product.model.BaseItemOfCart;
import agc.com.ui.modules.tabs.home.adapter.CollectionItemsAdapter;
import agc.com.ui.modules.tabs.home.model.BranchStockModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.VariationModel;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_new_filter.NewCollectionFilterBottomSheet;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_select_item_options.CollectionSelectItemOptionsBottomSheet;
import agc.com.ui.modules.tabs.home.subs.segment.UserSegmentViewModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GridSpacingItemDecoration;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.Constants;
import agc.com.utils.GoSellStatusSnackbar;
import agc.com.utils.StringUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The collection id comes from the COLLECTION_ID intent extra, and colorPrimaryConfig, read from
 * the base class, tints the header, the progress bar, the adapter and the bottom sheets.
 */
public class CollectionActivity extends BaseActivity {


    @BindView(R.id.rv_list_products)
    RecyclerView rvListItems;

    @BindView(R.id.tv_empty)
    FontTextView tvEmpty;


    @BindView(R.id.tv_items_count)
    FontTextView tvItemsCount;

    /**
     * Runs the base back handling first and then finishes with the base class's animated exit, so
     * the system back key and the header back icon close the screen the same way.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishActivityWithAnimation();
    }

    /**
     * The header back icon goes through onBackPressed, so it gets the same animated finish as the
     * system back key.
     */
    @OnClick(R.id.iv_back)
    void onBackClicked() {
        onBackPressed();
    }

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Replaced with a brand new instance on every pull-to-refresh, which drops the old list. Code
     * that submits items checks it for null before use.
     */
    private CollectionItemsAdapter collectionItemsAdapter;

    private CollectionViewModel viewModel;


    @BindView(R.id.tv_menu_name)
    FontTextView tvMenuName;

    @BindView(R.id.group_menu)
    Group groupMenu;

    /**
     * Built lazily from the first loaded config's menu and then reused, so a later config with a
     * different menu does not rebuild the sheet.
     */
    private CollectionMenuBottomSheet menuBtmSheet;


    @OnClick({R.id.wrap_menu, R.id.iv_hamburger_menu})
    void openMenu() {

        /*
            xử lý logic

            Lấy dữ liệu từ menu API xem có rỗng không

            Rỗng thì ko hiển thị gì cả

            Còn không thì hiển thị ra tên menu và drop down

            Click vào drop down thì hiển thị lên
         */

        if (viewModel.getLiveDataCollectionConfig().getValue() == null ||
                viewModel.getLiveDataCollectionConfig().getValue().peekContent() == null ||
                viewModel.getLiveDataCollectionConfig().getValue().peekContent().getMenu() == null ||
                viewModel.getLiveDataCollectionConfig().getValue().peekContent().getMenu().getMenuItems() == null
        ) {
            // Nothing opens until a config event holding a non-null menu with a non-null item list
            // has arrived. Tapping before the config loads is ignored.
            return;
        }


        // The sheet is created once, from the menu held by the current config event. It is read
        // with peekContent, the same way the filter listener and the share actions read it.
        if (menuBtmSheet == null) {

            CollectionConfigModel.Menu menu = viewModel.getLiveDataCollectionConfig().getValue().peekContent().getMenu();

            menuBtmSheet = new CollectionMenuBottomSheet(menu.getMenuItems(), menu.getName(), colorPrimaryConfig);
        }

        // getDialog is null before the first show. Checking isShowing stops a second tap from
        // adding another copy of a sheet that is already visible.
        if (menuBtmSheet.getDialog() == null || !menuBtmSheet.getDialog().isShowing()) {
            menuBtmSheet.show(getSupportFragmentManager(), "Menu_dialog");
        }
    }

    @BindView(R.id.rl_header)
    ViewGroup rlHeader;

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.pb_loading_more)
    ProgressBar pbLoadingMore;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_new_collection_detail;
    }

    /**
     * Builds the sort sheet once, with labels from generateListSortString, and reuses it
     * afterwards. The selected position goes straight to setSelectedSortOption, so it matches the
     * index in viewModel.sortOptions only when every option has a case in generateListSortString.
     */
    @OnClick({R.id.wrap_btn_sort})
    void openSortDialog() {
        if (sortDialog == null) {
            sortDialog = new SortOptionsBottomSheet(generateListSortString(), colorPrimaryConfig, new SortOptionsBottomSheet.SelectListener() {
                @Override
                public void select(int position) {

                    viewModel.setSelectedSortOption(position);
                }
            });
        }


        sortDialog.show(getSupportFragmentManager(), "Sort_Dialog");
    }

    /**
     * Created on the first tap of the sort button and kept for the life of the activity.
     */
    private SortOptionsBottomSheet sortDialog;


    @BindView(R.id.wrap_btn_sort)
    ViewGroup btnSort;

    @BindView(R.id.iv_contain_sort_options)
    ImageView ivContainSortOptions;


    @BindView(R.id.flFilterContainer)
    FrameLayout flFilterContainer;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;


    @BindView(R.id.tvFilterNumber)
    TextView tvFilterNumber;


    /**
     * Its liveDataSegment emission is what starts each load of the collection config and items,
     * both on first open and on pull-to-refresh.
     */
    private UserSegmentViewModel userSegmentViewModel;


    /**
     * Maps each sort key, in order, to a localized label. A key with no matching case adds no
     * label, so later labels shift up. For example, options {NAME_ASC, OTHER, PRICE_DESC} give two
     * labels, and the second label is reported as position 1, which is OTHER in sortOptions.
     */
    private ArrayList<String> generateListSortString() {
        ArrayList<String> sortNameData = new ArrayList<>();
        for (int i = 0; i < viewModel.sortOptions.length; i++) {
            switch (viewModel.sortOptions[i]) {
                case "BEST_SELLING":
                    sortNameData.add(getString(R.string.sort_best_selling));
                    break;
                case "NAME_ASC":
                    sortNameData.add(getString(R.string.sort_name_asc));
                    break;
                case "NAME_DESC":
                    sortNameData.add(getString(R.string.sort_name_desc));
                    break;

                case "PRICE_ASC":
                    sortNameData.add(getString(R.string.sort_price_asc));
                    break;
                case "PRICE_DESC":
                    sortNameData.add(getString(R.string.sort_price_desc));
                    break;
                case "CREATE_DATE_ASC":
                    sortNameData.add(getString(R.string.sort_create_date_asc));
                    break;
                case "CREATE_DATE_DESC":
                    sortNameData.add(getString(R.string.sort_create_date_desc));
                    break;
                case "RATING_ASC":
                    sortNameData.add(getString(R.string.sort_rating_asc));
                    break;
                case "RATING_DESC":
                    sortNameData.add(getString(R.string.sort_rating_desc));
                    break;
            }
        }


        return sortNameData;
    }

    @Override
    protected void initView() {
        // ViewModelProviders and ViewModelProvider are both scoped to this activity, so these
        // instances survive configuration changes together.
        itemDetailViewModel = ViewModelProviders.of(this).get(ItemDetailViewModel.class);
        viewModel = ViewModelProviders.of(this).get(CollectionViewModel.class);
        userSegmentViewModel = new ViewModelProvider(this).get(UserSegmentViewModel.class);
        rlHeader.setBackgroundColor(colorPrimaryConfig);

        // A missing extra leaves the id as -1. The id is set before getCollectionTitle and before
        // reloadUserSegment, which is the call that triggers the config and item load.
        viewModel.setCollectionId(getIntent().getLongExtra("COLLECTION_ID", -1L));

        partnerViewModel = new ViewModelProvider(this).get(PartnerViewModel.class);

        // Observers are registered before any request is made, and each is bound to this
        // activity's lifecycle.
        initObserver();

        viewModel.getCollectionTitle();

        // Tints the load-more progress bar with the store colour; the sort and menu sheets get the
        // same colour.
        pbLoadingMore.setProgressTintList(ColorStateList.valueOf(colorPrimaryConfig));

        initListItems();

        // A refresh installs a fresh empty adapter and then re-runs the segment lookup. The
        // segment observer reloads the config and items, so the grid refills from the first page.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            resetCollectionItemsAdapter();
            reloadUserSegment();
        });

        // The swipe spinner stays on until the refresh state reports SUCCESS or FAILED.
        showLoading();

        // Starts the first load; see reloadUserSegment for how both branches lead to the segment
        // observer.
        reloadUserSegment();


        // Partner data is fetched only for logged-in users. When the store setting has drop-ship
        // enabled, the partner profile is then fetched, and its partner code is appended to shared
        // and copied links.
        if (AppUtils.getGoSellUserCache().isLogged()){
            partnerViewModel.getPartnerStoreSetting(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());

            partnerViewModel.getLiveDataPartnerStoreSetting().observe(this, partnerStoreSettingModel -> {
                if (partnerStoreSettingModel != null && partnerStoreSettingModel.isEnabledDropShip()) {

                    partnerViewModel.getPartnerProfile(GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                            AppUtils.getGoSellUserCache().getId());
                }

            });
        }

    }

    /**
     * With no active user, posts an event whose content is null. The segment observer still runs
     * and loads the config and items with a null segment list. Otherwise it requests the segments
     * for the shop id, and the same observer runs when they arrive.
     */
    private void reloadUserSegment() {
        if (userSegmentViewModel.getActiveUserId() == null) {
            userSegmentViewModel.liveDataSegment.postValue(new MutableLiveDataEvent<>(null));
            return;
        }
        userSegmentViewModel.getUserSegments(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
    }

    /**
     * Every callback of the new adapter either writes actionType before fetching detail or opens
     * the detail screen. The detail observer later reads actionType to choose between buy-now and
     * add-to-cart.
     */
    private void resetCollectionItemsAdapter() {
        collectionItemsAdapter = null;
        collectionItemsAdapter = new CollectionItemsAdapter(colorPrimaryConfig, new CollectionItemsAdapter.OnCollectionItemListener() {
            @Override
            public void onBuyNowBtnClicked(GSProductModel product) {
                // Must be set before getItemDetail, because the result observer, addToCart and the
                // options sheet all read actionType when the detail comes back.
                actionType = ACTION_BUY_NOW;
                itemDetailViewModel.getItemDetail(product.getId());

            }

            @Override
            public void onAddToCartBtnClicked(GSProductModel product) {
                actionType = ACTION_ADD_TO_CART;
                itemDetailViewModel.getItemDetail(product.getId());

            }

            @Override
            public void onItemClicked(GSProductModel product) {
                Intent intent = new Intent(CollectionActivity.this, ItemDetailsActivity.class);
                intent.putExtra("Detail_ItemId", product.getId());
                // BRANCH_ID is passed only when exactly one branch is selected in the filter. With
                // zero or several branches, no branch extra is sent.
                if (viewModel.getFilterConfig() != null &&
                        viewModel.getFilterConfig().getBranch() != null &&
                        viewModel.getFilterConfig().getBranch().size() == 1) {
                    intent.putExtra("BRANCH_ID", viewModel.getFilterConfig().getBranch().get(0).getId());
                }
                openOtherActivityWithAnimation(intent);
            }
        });
        rvListItems.setAdapter(collectionItemsAdapter);
    }

    /**
     * Sets up a two-column grid with 8dp spacing between cards, then installs the first adapter
     * through the same routine that pull-to-refresh uses.
     */
    private void initListItems() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rvListItems.setLayoutManager(layoutManager);
        rvListItems.setHasFixedSize(true);
        rvListItems.addItemDecoration(new GridSpacingItemDecoration(2, AppUtils.dpToPixel(8, this), true));
        resetCollectionItemsAdapter();
    }

    private void initObserver() {
        viewModel.getLiveDataCollectionData().observe(this, collectionDetailMutableLiveDataEvent -> {
            // The title is set only for an event not yet handled. It is checked with
            // isHasBeenHandled and then taken with getContentIfNotHandled.
            if (!collectionDetailMutableLiveDataEvent.isHasBeenHandled()) {
                // update lên giao diện collection detail
                tvTitle.setText(collectionDetailMutableLiveDataEvent.getContentIfNotHandled().getName());
            }
        });

        // Any unhandled error shows the same generic snackbar; the payload is not inspected.
        viewModel.getLiveDataErrorUnHandle().observe(this, b -> {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
        });

        // The adapter receives the config even when the content is null, but the menu and filter
        // are updated only for a non-null model. updateMenu never hides the menu group, so an
        // earlier visible menu stays on screen.
        viewModel.getLiveDataCollectionConfig().observe(this, collectionConfigModelMutableLiveDataEvent -> {
            if (!collectionConfigModelMutableLiveDataEvent.isHasBeenHandled()) {
                CollectionConfigModel model = collectionConfigModelMutableLiveDataEvent.getContentIfNotHandled();
                collectionItemsAdapter.updateConfig(model);

                if (model != null) {
                    updateMenu(model.getMenu());
                    updateFilter(model.getFilterOptions());
                }
            }
        });

        // Each emitted list is passed to the current adapter; after a refresh that is the newly
        // created one.
        viewModel.getLiveDataCollectionItems().observe(this, gsProductModels -> {
            if (collectionItemsAdapter != null) {
                collectionItemsAdapter.submitList(gsProductModels);
            }
        });

        // Any status other than SUCCESS or FAILED counts as still loading and shows the load-more
        // bar. Hiding is delayed; see hideLoadingMorePrecessBar.
        viewModel.getNetworkState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.SUCCESS ||
                    networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoadingMorePrecessBar();
            } else {
                showLoadingMoreProcessBar();
            }
        });

        // FAILED swaps the grid for the empty text, and SUCCESS swaps it back. Other statuses
        // leave the spinner running and the visibility unchanged.
        viewModel.getRefreshState().observe(this, networkState -> {
            if (networkState.getStatus() == NetworkState.Status.FAILED) {
                hideLoading();
                tvEmpty.setVisibility(View.VISIBLE);
                rvListItems.setVisibility(View.GONE);
            } else if (networkState.getStatus() == NetworkState.Status.SUCCESS) {
                hideLoading();
                tvEmpty.setVisibility(View.GONE);
                rvListItems.setVisibility(View.VISIBLE);
            }
        });

        // The count is formatted without decimals and placed in the item-count string. The
        // highlight helper runs afterwards, so it works on the text just set.
        viewModel.getTotalItemsCount().observe(this, integer -> {
            tvItemsCount.setText(getString(R.string.cart_item_quantity,
                    BCNumberFormat.formatRoundIntegerNumber(false, integer)));

            StringUtils.makeHighlightTextEx(
                    tvItemsCount, getString(R.string.cart_item_quantity_highlight),
                    0, "#FE5979", null);
        });

        // This is the single entry point for loading. Every segment emission, including the null
        // one posted when no user is active, stores the segment list and reloads both the config
        // and the items.
        userSegmentViewModel.liveDataSegment.observe(this, listMutableLiveDataEvent -> {
            List<Long> lstSegments = listMutableLiveDataEvent.getContentIfNotHandled();
            viewModel.setListSegment(lstSegments);
            viewModel.getCollectionConfigAndItems();
        });

        // Shows or hides the sort button according to the view model's flag.
        viewModel.getShowHideSortLiveData().observe(this, aBoolean -> {
            btnSort.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });

        viewModel.getShowHideSortSelectedLiveData().observe(this, aBoolean -> {
            ivContainSortOptions.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });

        // Recounts the filter badge whenever the selected filter config changes.
        viewModel.getLiveDataFilterConfig().observe(this, filterOptions -> {
            countFilterNumber(filterOptions);
        });


        // Chooses between the options sheet and a direct add. Two branches, two units, or two
        // variations open the sheet. A single unit also opens it when its name is non-empty and
        // differs from the item's own unit: one unit named Box on an item sold by Piece opens the
        // sheet, while one unit named Piece adds directly.
        itemDetailViewModel.liveDataItemDetail.observe(this, mapMutableLiveDataEvent -> {
            if (!mapMutableLiveDataEvent.isHasBeenHandled()) {
                Map<String, Object> dataMap = mapMutableLiveDataEvent.getContentIfNotHandled();
                if (dataMap != null) {
                    // A key missing from the map gives null, and a null list counts as having no
                    // choices in the test below.
                    GSProductModel itemDetail = dataMap.containsKey("ITEM_DETAIL") ? (GSProductModel) dataMap.get("ITEM_DETAIL") : null;
                    List<BranchStockModel> branches = dataMap.containsKey("BRANCHES") ? (ArrayList<BranchStockModel>) dataMap.get("BRANCHES") : null;
                    List<ConversionUnitModel> units = dataMap.containsKey("UNITS") ? (List<ConversionUnitModel>) dataMap.get("UNITS") : null;
                    // Có hơn 1 chi nhánh, hoặc hơn 1 unit, hoặc đúng 1 unit ( Khác mặc định thì hiện )=> hiển thị popup chọn
                    // Hoặc có những sản phẩm variation khác null và số variation > 1 => hiển thị
                    if ((branches != null && branches.size() > 1)
                            || (units != null && (units.size() > 1 ||
                            (units.size() == 1 && (itemDetail != null && !StringUtils.isEmpty(units.get(0).conversionUnitName) && !units.get(0).conversionUnitName.equals(itemDetail.getConversionUnitName())))
                    ))
                            || (itemDetail != null && itemDetail.getLstVariations() != null && itemDetail.getLstVariations().size() > 1)
                    ) {
                        showPopupSelectItemOptions(itemDetail, branches, units);
                    } else {
                        // Dữ liệu trả về chỉ có 1 chi nhánh hoặc 1 Unit(conversion) hoặc ko có variation
                        BranchStockModel currentBranchModel = (branches != null && !branches.isEmpty()) ? branches.get(0) : null;
                        addToCart(itemDetail,
                                (itemDetail != null && itemDetail.getLstVariations() != null && !itemDetail.getLstVariations().isEmpty()) ? itemDetail.getLstVariations().get(0) : null,
                                (units != null && !units.isEmpty()) ? units.get(0) : null,
                                currentBranchModel);
                    }
                } else {
                    // A null map means the detail request gave nothing usable, so only the generic
                    // error is shown.
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                }
            }
        });

        // Shows or hides the blocking loading dialog for each unhandled loading event.
        itemDetailViewModel.liveDataLoading.observe(this, booleanMutableLiveDataEvent -> {
            if (!booleanMutableLiveDataEvent.isHasBeenHandled()) {
                if (booleanMutableLiveDataEvent.getContentIfNotHandled()) {
                    showLoadingDialog();
                } else {
                    hideLoadingDialog();
                }
            }
        });

        // Buy-now opens the cart listing with the added item, model and branch preselected. The
        // success snackbar shows for both actions.
        itemDetailViewModel.liveDataAddToCartResult.observe(this, objectMutableLiveDataEvent -> {
            if (!objectMutableLiveDataEvent.isHasBeenHandled()) {
                Object result = objectMutableLiveDataEvent.getContentIfNotHandled();
                if (result instanceof AddToCartSuccessModel) {

                    if (ACTION_BUY_NOW.equals(actionType)) {
                        AddToCartSuccessModel addToCartSuccessModel = (AddToCartSuccessModel) result;
                        openShoppingCartListing(addToCartSuccessModel.itemId, addToCartSuccessModel.modelId, addToCartSuccessModel.branchId);
                    }

                    GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success));
                } else if (result instanceof AddToCartError) {
                    AddToCartError addToCartError = (AddToCartError) result;
                    // A 403 turns off guest checkout in the cached store info and shows no
                    // message. The next addToCart by a guest then fails the guest-checkout check
                    // and opens the login prompt instead.
                    if (addToCartError.getRestError() != null && addToCartError.getRestError().getCode() == 403) {
                        // 403: guest không mua hàng khi store không cho
                        GSStoreInfoModel storeInfoModel = GoSellApplication.getInstance().getStoreInfo();
                        if (storeInfoModel != null) {
                            storeInfoModel.setAllowCheckoutWithoutAccount(false);
                            GoSellApplication.getInstance().setGStoreInfoModel(storeInfoModel);
                        }
                    } else if ("error.shopCartItem.quantity.invalid".equals(addToCartError.getType())) {
                        // The message is hidden only when the requested quantity is above the max,
                        // the min is below the max, and max plus min minus quantity is above zero.
                        // With max 10 and min 2, quantity 11 gives 1 and is hidden, quantity 12
                        // gives 0 and is shown, and quantity 5 is shown.
                        Long remainingQuantity = (addToCartError.getMaxQuantity() + addToCartError.getMinQuantity()) - addToCartError.getQuantity();
                        // nếu sl add to cart mà lớn hơn sl max và sl min nó nhỏ hơn sl max thì ko hiển thị
                        // trừ khi sl còn lại của mặt hàng không lớn hơn 0
                        if (!(addToCartError.getQuantity() > addToCartError.getMaxQuantity() && addToCartError.getMinQuantity() < addToCartError.getMaxQuantity()) || remainingQuantity <= 0) {
                            GoSellStatusSnackbar.INSTANCE.shortError(addToCartError.getRestError().getMessage());
                        }
                    } else if ("error.item.outOfStock".equals(addToCartError.getType())) {
                        // The remaining quantity is shown with up to two decimals.
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_2, BCNumberFormat.rootFormatRoundNumber(true, addToCartError.getRemainingQuantity(), 0, 2)));
                    } else if ("error.item.deleted".equals(addToCartError.getType())) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.shopping_cart_checkout_item_error_deleted));
                    } else if ("error.item.notFound".equals(addToCartError.getType())) {
                        GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.shopping_cart_checkout_item_error_deleted));
                    } else {
                        GoSellStatusSnackbar.INSTANCE.shortError(addToCartError.getRestError().getMessage());
                    }
                }
            }
        });

    }

    /**
     * A null menu returns early, and nothing here ever hides the menu group, so it stays in
     * whatever state an earlier config left.
     */
    private void updateMenu(CollectionConfigModel.Menu menu) {
        if (menu == null) {
            return;
        }

        groupMenu.setVisibility(View.VISIBLE);

        tvMenuName.setText(menu.getName());

    }

    /**
     * The filter button is hidden when no dimension offers a choice. Branches count only when
     * isFilterBranch is true, and the price range counts only when isPriceRange is true. Each new
     * config replaces the click listener, which captures that config's options.
     */
    private void updateFilter(CollectionConfigModel.FilterOptions options) {
        if (options == null ||
                ((options.getVariation() == null || options.getVariation().isEmpty()) &&
                        (!options.isFilterBranch() || (options.getBranch() == null || options.getBranch().isEmpty())) &&
                        (options.getUnit() == null || options.getUnit().isEmpty()) &&
                        (options.getPromotion() == null || options.getPromotion().isEmpty()) &&
                        (!options.isPriceRange()) &&
                        (options.getCustomAttribution() == null || options.getCustomAttribution().isEmpty()))
        ) {
            flFilterContainer.setVisibility(View.GONE);
        } else {
            flFilterContainer.setVisibility(View.VISIBLE);
            ivFilter.setImageResource(R.drawable.ic_filter);

            flFilterContainer.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // A new sheet is built on each tap. It is seeded with the current selection
                    // and the options available in this config.
                    NewCollectionFilterBottomSheet newCollectionFilterBottomSheet = new NewCollectionFilterBottomSheet();
                    newCollectionFilterBottomSheet.setSelectedFilterConfig(viewModel.getFilterConfig());
                    // On apply, the selection is stored and the items are reloaded with the
                    // current config content, or null if none, and the new selection.
                    newCollectionFilterBottomSheet.setListener((selectedFilterConfig) -> {
                        viewModel.setFilterConfig(selectedFilterConfig);
                        if (collectionItemsAdapter != null) {
                            viewModel.getCollectionItems(
                                    viewModel.getLiveDataCollectionConfig().getValue() != null ? viewModel.getLiveDataCollectionConfig().getValue().peekContent() : null,
                                    selectedFilterConfig
                            );

                        }
                    });
                    newCollectionFilterBottomSheet.setFilterConfig(options);
                    newCollectionFilterBottomSheet.show(getSupportFragmentManager(), "FILTER");
                }
            });
        }

    }

    /**
     * Each selected unit, branch and promotion adds one, each selected variation or
     * custom-attribute value adds one, and any price bound at zero or above adds one. For example,
     * 1 unit, 2 branches, priceFrom 0 with priceTo -1, and variation {Color: [Red, Blue]} give 1 +
     * 2 + 1 + 2 = 6. Counts above 99 show as 99+.
     */
    private void countFilterNumber(CollectionConfigModel.FilterOptions filterConfig) {
        int count = 0;
        if (filterConfig != null) {
            if (filterConfig.getUnit() != null && filterConfig.getUnit().size() > 0) {
                count += filterConfig.getUnit().size();
            }
            if (filterConfig.getBranch() != null && filterConfig.getBranch().size() > 0) {
                count += filterConfig.getBranch().size();
            }

            if (filterConfig.getPromotion() != null && filterConfig.getPromotion().size() > 0) {
                count += filterConfig.getPromotion().size();
            }

            // Both bounds must be negative for the price range to add nothing.
            if (filterConfig.getPriceFrom() >= 0 || filterConfig.getPriceTo() >= 0) {
                count++;
            }

            if (filterConfig.getVariation() != null && filterConfig.getVariation().size() > 0) {
                for (String key : filterConfig.getVariation().keySet()) {
                    List<String> variation = filterConfig.getVariation().get(key);
                    if (variation != null) {
                        count += variation.size();
                    }

                }
            }

            if (filterConfig.getCustomAttribution() != null && filterConfig.getCustomAttribution().size() > 0) {

                List<String> listKeyCustomAttribute = new ArrayList<>(filterConfig.getCustomAttribution().keySet());
                for (String key : listKeyCustomAttribute) {
                    // Keys whose value is null are skipped, so requireNonNull only runs on values
                    // already checked.
                    if (filterConfig.getCustomAttribution().get(key) != null &&
                            Objects.requireNonNull(filterConfig.getCustomAttribution().get(key)).size() > 0) {
                        count += Objects.requireNonNull(filterConfig.getCustomAttribution().get(key)).size();
                    }
                }
            }

        }


        if (count > 0) {
            tvFilterNumber.setVisibility(View.VISIBLE);
            if (count > 99) {
                tvFilterNumber.setText("99+");
            } else {
                tvFilterNumber.setText(String.valueOf(count));
            }

        } else {
            tvFilterNumber.setVisibility(View.GONE);
        }
    }

    /**
     * actionType holds one of these two values, or the empty string before any card button is
     * tapped. While it is empty, addToCart takes the add-to-cart route and asks for the
     * add-to-cart login code.
     */
    private static String ACTION_ADD_TO_CART = "ADD_TO_CART";
    private static String ACTION_BUY_NOW = "BUY_NOW";
    private String actionType = "";


    /**
     * Checks run in order and the first failure shows a snackbar and returns. In partner mode the
     * branch must match the partner order's branch. Then the product and the variation must not be
     * DEACTIVE or INACTIVE. Then there must be at least one whole unit in stock.
     */
    private void addToCart(GSProductModel itemDetail, VariationModel selectedVariation, ConversionUnitModel selectedConversionUnit, BranchStockModel selectedBranch) {

        PartnerOrderManagement partnerOrderManagement = PartnerOrderManagement.getInstance();

        if (partnerOrderManagement.isEnablePartnerOrder()) {
            if (selectedBranch != null) {

                // The error names the partner order's branch, so the user knows which branch the
                // order is locked to.
                if (partnerOrderManagement.getBranch().id != selectedBranch.getBranchId()) {
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_partner_create_order_wrong_branch, PartnerOrderManagement.getInstance().getBranch().name));
                    return;
                }

            }
        }

        if (itemDetail != null) {

            if ("DEACTIVE".equals(itemDetail.getStatus()) || "INACTIVE".equals(itemDetail.getStatus())) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_not_available));
                return;
            }
        }

        if (selectedVariation != null) {

            if ("DEACTIVE".equals(selectedVariation.getStatus()) || "INACTIVE".equals(selectedVariation.getStatus())) {
                GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_not_available));
                return;
            }
        }


        // Stock is the branch total divided by the unit's quantity. Branch stock 24 with unit
        // quantity 12 gives 2 and passes. Stock 5 gives about 0.42, which shows the out-of-stock
        // message with that amount. No branch leaves 0, which shows the plain out-of-stock
        // message.
        double maxQuantity = 0;

        if (selectedBranch != null) {
            maxQuantity = selectedBranch.getTotalItem();
        }

        if (selectedConversionUnit != null && selectedConversionUnit.quantity != 0) {
            maxQuantity = maxQuantity / selectedConversionUnit.quantity;
        }

        if (maxQuantity <= 0) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.product_is_out_of_stock));
            return;
        }

        if (maxQuantity < 1) {
            GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.message_out_of_stock_2, BCNumberFormat.rootFormatRoundNumber(true, maxQuantity, 0, 2)));
            return;
        }

        // The model id is the variation id, or -1 without one, and a conversion model id above
        // zero overrides it. The item id is the unit's conversion item id when a unit is chosen,
        // otherwise the product id, otherwise -1. Branch is -1 when none is chosen.
        long itemDetailModelId = selectedVariation != null ? selectedVariation.getId() : -1;
        // model của đơn vị quy đổi được ưu tiên hơn variation
        if (selectedConversionUnit != null && selectedConversionUnit.conversionModelId > 0) {
            itemDetailModelId = selectedConversionUnit.conversionModelId;
        }
        long itemDetailId = selectedConversionUnit != null ? selectedConversionUnit.conversionItemId : itemDetail != null ? itemDetail.getId() : -1;
        long branchId = selectedBranch != null ? selectedBranch.getBranchId() : -1;

        // Outside partner mode, a logged-in user or a store that allows guest checkout gets a
        // server add of quantity 1. Anyone else gets a login prompt whose request code follows
        // actionType.
        if (!partnerOrderManagement.isEnablePartnerOrder()) {
            GoSellUser goSellUser = AppUtils.getGoSellUserCache();
            if ((goSellUser != null && goSellUser.isLogged()) ||
                    (GoSellApplication.getInstance().getStoreInfo() != null && GoSellApplication.getInstance().getStoreInfo().isAllowCheckoutWithoutAccount())) {
                // đã đăng nhập hoặc store cho mua không cần tài khoản thì thêm sp vào cart
                itemDetailViewModel.addToCart(itemDetailId, itemDetailModelId, 1, branchId);

            } else {
                // chưa đăng nhập thì lưu lại sp và yêu cầu đăng nhập
                int loginRequestCode = ACTION_BUY_NOW.equals(actionType) ? Constants.REQUEST_CODE.LOGIN_BUYNOW : Constants.REQUEST_CODE.LOGIN_ADD_TO_CART;
                // These ids are kept so that onActivityResult can repeat the same add after a
                // successful login.
                this.itemId = itemDetailId;
                this.variationModelId = itemDetailModelId;
                this.branchId = branchId;
                showDialogAskToLogin(loginRequestCode);
            }
        } else {

            // In partner mode a local cart line is built instead of calling the server. The price
            // starts from the product, a chosen variation overrides it, and a chosen unit
            // overrides both.
            GSProductModel i = itemDetail;

            String itemName = null;

            double price = 0;

            if (i != null) {

                itemName = i.getName();
                price = i.getNewPrice();
            }

            String itemModelName = "";

            if (selectedVariation != null) {
                price = selectedVariation.getNewPrice();
                itemModelName = selectedVariation.getName();
            }

            if (selectedConversionUnit != null) {
                price = selectedConversionUnit.conversionNewPrice;
            }

            BaseItemOfCart.ProductCartItem shoppingCart = new BaseItemOfCart.ProductCartItem();
            shoppingCart.setItemId(itemDetailId);


            // The model id stays unset when there is neither a variation nor a conversion model.
            if (itemDetailModelId > -1) {
                shoppingCart.setModelId(itemDetailModelId);
            }

            shoppingCart.setQuantity(1);
            shoppingCart.setName(itemName);
            shoppingCart.setModelName(itemModelName);

            shoppingCart.setSellingPrice(price);

            shoppingCart.setBranchId(branchId);

            // The image is the item's main image if present, otherwise the first entry of its
            // image list.
            if (i != null) {
                if (i.getItemImage() != null) {
                    shoppingCart.setImageDTO(new AmazonImageModel(i.getItemImage().getFullUrl()));
                } else if (i.getLstImages().size() > 0) {
                    shoppingCart.setImageDTO(new AmazonImageModel(i.getLstImages().get(0).getFullUrl()));
                }
            }


            if (selectedBranch != null) {
                selectedBranch.getTotalItem();
            }

            // For a chosen unit, the line gets the unit name and an item-model key. Item 55 with
            // model 7 gives 55_7, and a model id of 0 gives 55.
            if (selectedConversionUnit != null && selectedConversionUnit.quantity != 0) {
                long maxQuantity2 = selectedConversionUnit.quantity;
                shoppingCart.setConversionUnitName(selectedConversionUnit.conversionUnitName);
                shoppingCart.setItemModelId(selectedConversionUnit.conversionModelId > 0 ?
                        selectedConversionUnit.conversionItemId + "_" + selectedConversionUnit.conversionModelId :
                        "" + selectedConversionUnit.conversionItemId);
            }


            PartnerOrderManagement.getInstance().addItemToShoppingCart(shoppingCart);

            // The snackbar call gets 300 for buy-now and 0 otherwise. Buy-now then opens the
            // partner order creation screen.
            GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.add_to_cart_success), ACTION_BUY_NOW.equals(actionType) ? 300 : 0);

            if (ACTION_BUY_NOW.equals(actionType)){
                openOtherActivityWithAnimation(this, PartnerCreateOrderActivity.class);

            }

        }

    }

    /**
     * Shows the load-more bar right away, while hiding it is delayed.
     */
    private void showLoadingMoreProcessBar() {
        pbLoadingMore.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the bar 500 ms later on the thread that created the Handler, so a fast load still
     * shows the bar briefly.
     */
    private void hideLoadingMorePrecessBar() {
        new Handler().postDelayed(() -> {
            pbLoadingMore.setVisibility(View.GONE);
        }, 500);
    }

    /**
     * Turns on the swipe spinner; initView calls this so the first load shows progress.
     */
    private void showLoading() {
        swipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Stops the spinner after a 500 ms delay, the same delay used for the load-more bar.
     */
    private void hideLoading() {
        new Handler().postDelayed(() -> {
            swipeRefreshLayout.setRefreshing(false);
        }, 500);
    }

    /**
     * Provides product detail, loading state and add-to-cart results. Its observers in
     * initObserver connect the grid buttons to addToCart.
     */
    private ItemDetailViewModel itemDetailViewModel;

    private void showPopupSelectItemOptions(GSProductModel itemDetail,
                                            List<BranchStockModel> listBranchStock,
                                            List<ConversionUnitModel> listUnits) {

        // The sheet is told whether the pending action is buy-now. Both of its callbacks go to
        // addToCart, where actionType decides what happens after the add.
        boolean isBuyNow = ACTION_BUY_NOW.equals(actionType);

        CollectionSelectItemOptionsBottomSheet bottomSheet = new CollectionSelectItemOptionsBottomSheet();

        bottomSheet.setBuyNow(isBuyNow);
        bottomSheet.setData(itemDetail, listBranchStock, listUnits);


        bottomSheet.setListener(new CollectionSelectItemOptionsBottomSheet.CallBackListener() {
            @Override
            public void onBuyNow(GSProductModel itemDetail, VariationModel selectedVariation, ConversionUnitModel selectedConversionUnit, BranchStockModel selectedBranch) {
                addToCart(itemDetail, selectedVariation, selectedConversionUnit, selectedBranch);
            }

            @Override
            public void onAddToCart(GSProductModel itemDetail, VariationModel selectedVariation, ConversionUnitModel selectedConversionUnit, BranchStockModel selectedBranch) {
                addToCart(itemDetail, selectedVariation, selectedConversionUnit, selectedBranch);
            }
        });

        bottomSheet.show(getSupportFragmentManager(), "SELECT_OPTIONS");
    }

    /**
     * A model id of -1 is sent as null. The cart listing receives a one-item list under
     * BUY_NOW_ITEMS.
     */
    private void openShoppingCartListing(long itemId, long modelId, long branchId) {
        Intent intent = new Intent(this, ShoppingCartListingActivity.class);

        ProductShoppingCartV2Fragment.BuyNowItemData buyNowItemData = new ProductShoppingCartV2Fragment.BuyNowItemData(
                branchId, itemId, (modelId == -1 ? null : modelId)
        );


        // Builds the one-element list with an anonymous ArrayList subclass, as the parcelable
        // extra call requires an ArrayList.
        ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData> itemBuyNow = new ArrayList<ProductShoppingCartV2Fragment.BuyNowItemData>() {{
            add(buyNowItemData);
        }};


        intent.putParcelableArrayListExtra("BUY_NOW_ITEMS", itemBuyNow);

        openOtherActivityWithAnimation(intent);
    }

    /**
     * Login and create-account open the same activity with screen_type 0 or 1. Both pass the
     * request code, so onActivityResult knows to replay the add. Continue-without-account and
     * cancel do nothing, and the pending item is not added.
     */
    private void showDialogAskToLogin(final int requestCode) {
        final AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener dialogListener =
                new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                        Intent intent = new Intent(CollectionActivity.this, LoginOrCreateAccountActivity.class);
                        intent.putExtra("screen_type", 0);
                        openOtherActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isExternalPickup) {

                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                        Intent intent = new Intent(CollectionActivity.this, LoginOrCreateAccountActivity.class);
                        intent.putExtra("screen_type", 1);
                        openOtherActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

                    }
                };
        final String dialogTag = "LOGIN";
        AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue), dialogListener)
                .show(getSupportFragmentManager(), dialogTag);
    }


    /**
     * Results other than RESULT_OK are ignored. Both login codes repeat the server add of quantity
     * 1 with the kept ids, and the result observer then opens the cart when actionType is still
     * BUY_NOW.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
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
     * The link is built from the theme's backup URL, the letter c plus the collection id, the
     * user's language, and the partner code or an empty string. It is sent through a chooser with
     * the collection title as the subject. If any step throws, for instance before the collection
     * data has arrived, the tap does nothing.
     */
    @OnClick(R.id.wrap_share)
    void shareClick() {

        try {
            String baseUrl = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup();
            String lang = AppUtils.getUserChangedLang();
            String shortLink = AppUtils.shareLinkProductCollection(
                    baseUrl,
                    "c" + viewModel.getLiveDataCollectionData().getValue().peekContent().getCollectionId(),
                    lang, partnerViewModel.getLiveDataPartnerProfile().getValue() != null && !StringUtils.isEmpty(partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode()) ?
                            "" + partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode() : "");

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, tvTitle.getText());
            intent.putExtra(Intent.EXTRA_TEXT, shortLink);

            Intent chooserIntent = Intent.createChooser(intent, getString(R.string.app_name));
            chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(chooserIntent);


        } catch (Exception e) {
        }

    }

    /**
     * Builds the same link as shareClick and copies it to the clipboard as plain text, confirming
     * with a success snackbar. If any step throws, nothing is copied and no message appears.
     */
    @OnClick(R.id.wrap_copy_link)
    void copyClick() {

        try {
            String baseUrl = GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrlBackup();
            String lang = AppUtils.getUserChangedLang();
            String shortLink = AppUtils.shareLinkProductCollection(
                    baseUrl,
                    "c" + viewModel.getLiveDataCollectionData().getValue().peekContent().getCollectionId(),
                    lang, partnerViewModel.getLiveDataPartnerProfile().getValue() != null && !StringUtils.isEmpty(partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode()) ?
                            "" + partnerViewModel.getLiveDataPartnerProfile().getValue().getPartnerCode() : "");

            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Copied link", shortLink);
            clipboardManager.setPrimaryClip(clip);
            GoSellStatusSnackbar.INSTANCE.shortSuccess(getString(R.string.copied));
        } catch (Exception e) {
        }
    }


    /**
     * Kept by addToCart before the login prompt and read back in onActivityResult. Only the latest
     * prompted item is kept.
     */
    long itemId;
    long variationModelId;
    long branchId;


    // Partner variable
    private PartnerViewModel partnerViewModel;

}
