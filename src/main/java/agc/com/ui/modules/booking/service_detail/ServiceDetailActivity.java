/*
 * Shows one service and sends the user on to booking, the booking cart or chat. initView wires the
 * views and subscribes to the ServiceDetailViewModel's live data. loadMainData starts the detail,
 * similar-service and chat-page requests, and each answer reaches the screen through its observer,
 * with bindService filling in the detail. Book now, add to cart and chat share pendingAction: a
 * guest's choice is kept while the login screen runs for a result, and onActivityResult replays it
 * once the user is logged in. The booking screen gets the service through a static field that is
 * set just before it starts.
 */
package agc.com.ui.modules.booking.service_detail;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.databinding.ItemServiceDetailImageBinding;
import agc.com.databinding.ItemServiceDetailLocationBinding;
import agc.com.firebase.UserType;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.enums.NetworkState;
import agc.com.ui.general.item_details.including.ItemDetail_Desc;
import agc.com.ui.general.model.AmazonImageModel;
import agc.com.ui.general.popup.ChatPopup;
import agc.com.ui.modules.booking.service_booking.ServiceBookingActivity;
import agc.com.ui.modules.booking.service_booking_cart.ServiceBookingCartActivity;
import agc.com.ui.modules.messenger.chat.message.chatroom.ChatRoomActivity;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.home.model.ChatPageModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.GoSellStatusSnackbar;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Service detail (extra "Detail_ItemId"): images, name and price, description, the locations it
 * is offered at and similar services, with the booking cart count. "Book now" and "add to booking
 * cart" start the booking flow (ServiceBookingActivity) for this service; both need a login.
 */
public class ServiceDetailActivity extends BaseActivity {

    /**
     * Sent to ServiceBookingActivity as the "SERVICE_ACTION_TYPE" extra, and kept in pendingAction
     * while a guest logs in.
     */
    public static final String ACTION_BOOK_NOW = "BOOK_NOW";
    public static final String ACTION_ADD_TO_CART = "ADD_TO_CART";
    /**
     * Request code that onActivityResult matches to know the result comes from the login screen
     * opened here.
     */
    private static final int REQUEST_LOGIN_TO_BOOK = 1201;

    private ServiceDetailViewModel viewModel;
    private long serviceId;
    /**
     * Last service bound from the view model. It stays null until the first detail arrives, and
     * startBooking does nothing while it is null.
     */
    private GSProductModel service;
    /**
     * Last chat page delivered. onChatClick uses it to choose between the external chat popup and
     * the in-app chat room.
     */
    private ChatPageModel chatPage;
    /**
     * Holds ACTION_BOOK_NOW, ACTION_ADD_TO_CART or "CHAT" while the login screen is open, and is
     * null when no action waits. It is cleared when the login dialog is cancelled or when the
     * action is replayed.
     */
    private String pendingAction;

    private SwipeRefreshLayout swipeRefresh;
    private NestedScrollView scrollView;
    private ActionBarBasic actionBar;
    private FontTextView tvName;
    private FontTextView tvPrice;
    private FontTextView tvOriginalPrice;
    private FontTextView btnCart;
    private ItemDetail_Desc serviceDesc;
    private View llLocations;
    private ServiceDetailSimilarItems similarItems;
    private final ImageAdapter imageAdapter = new ImageAdapter();
    private final LocationAdapter locationAdapter = new LocationAdapter();
    private View rlBgOverlay;
    private ChatPopup chatPopup;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_service_detail;
    }

    @Override
    protected void initView() {
        // A missing extra gives -1, so any id at or below zero closes the screen.
        serviceId = getIntent().getLongExtra("Detail_ItemId", -1);
        if (serviceId <= 0) {
            // Reached only through a back from the booking cart when no detail was open below it.
            finish();
            return;
        }
        View rlActionBar = findViewById(R.id.activity_service_detail_rl_action_bar);
        // Top padding equal to the status bar height keeps the action bar content out from under
        // the status bar.
        rlActionBar.setPadding(0, AppUtils.getStatusBarHeightInPixel(this), 0, 0);
        rlActionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar = findViewById(R.id.activity_service_detail_action_bar);
        actionBar.setBackgroundColor(colorPrimaryConfig);
        actionBar.setBackBtnClicked(v -> onBackPressed());

        swipeRefresh = findViewById(R.id.activity_service_detail_swipe_refresh);
        scrollView = findViewById(R.id.activity_service_detail_scroll_view);
        tvName = findViewById(R.id.activity_service_detail_tv_name);
        tvPrice = findViewById(R.id.activity_service_detail_tv_price);
        tvPrice.setTextColor(colorPrimaryConfig);
        tvOriginalPrice = findViewById(R.id.activity_service_detail_tv_original_price);
        // The strike-through flag is ORed into the existing paint flags so the original price
        // shows crossed out without losing other flags.
        tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        serviceDesc = findViewById(R.id.activity_service_detail_desc);
        llLocations = findViewById(R.id.activity_service_detail_ll_locations);
        ((FontTextView) findViewById(R.id.activity_service_detail_tv_locations_title)).setText(R.string.service_choose_location_title);
        similarItems = findViewById(R.id.activity_service_detail_similar_items);
        rlBgOverlay = findViewById(R.id.activity_service_detail_rl_bg_overlay);
        chatPopup = findViewById(R.id.activity_service_detail_chat_popup);

        RecyclerView rlvImages = findViewById(R.id.activity_service_detail_rlv_images);
        // A horizontal list; ImageAdapter sizes every cell to the screen width, so one image fills
        // the width at a time.
        rlvImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlvImages.setAdapter(imageAdapter);
        RecyclerView rlvLocations = findViewById(R.id.activity_service_detail_rlv_locations);
        rlvLocations.setLayoutManager(new LinearLayoutManager(this));
        rlvLocations.setAdapter(locationAdapter);

        ServiceDetailTabs tabs = findViewById(R.id.activity_service_detail_tabs);
        tabs.setTabSelectedListener(index -> {
            // Tab 0 scrolls to the description, tab 1 to the locations block, and any other index
            // to the similar items.
            View target = index == 0 ? serviceDesc : index == 1 ? llLocations : similarItems;
            scrollView.smoothScrollTo(0, target.getTop());
        });

        FontTextView tvChat = findViewById(R.id.activity_service_detail_tv_chat);
        tvChat.setText(R.string.item_detail_chat);
        tvChat.setOnClickListener(v -> onChatClick());
        btnCart = findViewById(R.id.activity_service_detail_btn_cart);
        // Shows a count of 0 until getShoppingCartNumber answers.
        btnCart.setText(getString(R.string.service_detail_booking_cart, "0"));
        // Unlike booking and chat, opening the cart has no login check here.
        btnCart.setOnClickListener(v -> openOtherActivityWithAnimation(new Intent(this, ServiceBookingCartActivity.class)));
        FontTextView btnAddToCart = findViewById(R.id.activity_service_detail_btn_add_to_cart);
        btnAddToCart.setText(R.string.service_detail_add_to_booking_cart);
        btnAddToCart.setTextColor(colorPrimaryConfig);
        btnAddToCart.setOnClickListener(v -> startBooking(ACTION_ADD_TO_CART));
        FontTextView btnBookNow = findViewById(R.id.activity_service_detail_btn_book_now);
        btnBookNow.setText(R.string.service_detail_book_now);
        btnBookNow.setBackgroundColor(colorPrimaryConfig);
        btnBookNow.setOnClickListener(v -> startBooking(ACTION_BOOK_NOW));
        rlBgOverlay.setOnClickListener(v -> hideChatPopup());
        // The popup's own close callback and a tap on the overlay both hide the popup and the
        // overlay together.
        chatPopup.setListener(this::hideChatPopup);
        swipeRefresh.setOnRefreshListener(this::loadMainData);

        // The view model is scoped to this activity, so it outlives a configuration change.
        viewModel = new ViewModelProvider(this).get(ServiceDetailViewModel.class);
        viewModel.getNetworkState().observe(this, state -> {
            if (state.getStatus() == NetworkState.Status.RUNNING) {
                // The dialog is skipped during a pull-to-refresh so only one progress indicator
                // shows.
                if (!swipeRefresh.isRefreshing()) showLoadingDialog();
            } else {
                // Any state other than RUNNING ends both indicators, and only FAILED also shows
                // the error snackbar.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                if (state.getStatus() == NetworkState.Status.FAILED) {
                    GoSellStatusSnackbar.INSTANCE.shortError(getString(R.string.error_toast_something_went_wrong));
                }
            }
        });
        viewModel.getProductModelMutableLiveData().observe(this, this::bindService);
        viewModel.getSimilarServiceMutableLiveData().observe(this, services -> similarItems.bindView(services));
        // Kept for onChatClick as well as handed to the popup.
        viewModel.getChatPageLiveData().observe(this, page -> {
            chatPage = page;
            chatPopup.setChatPage(page);
        });
        // A count of 3, for example, fills the cart label's format argument with "3".
        viewModel.getShoppingCartCounterLiveData().observe(this, count -> btnCart.setText(getString(R.string.service_detail_booking_cart, String.valueOf(count))));
    }

    @Override
    public int getLayoutNoInternetConnection() {
        return R.id.activity_service_detail_no_internet;
    }

    @Override
    public void loadMainData() {
        super.loadMainData();
        // Sends no request while there is no view model (as when initView closed the screen for a
        // bad id) or no network. It still stops a pull-to-refresh spinner so it does not spin
        // forever.
        if (viewModel == null || !AppUtils.isNetworkAvailable(this)) {
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
            return;
        }
        // The shop id from the theme config scopes the similar services and the chat page. The
        // detail request needs only the service id.
        long storeId = GoSellApplication.getInstance().getMobileThemeConfig().getShopId();
        viewModel.loadServiceDetail(serviceId);
        viewModel.loadSimilarService(storeId, serviceId);
        viewModel.getChatPage(storeId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count changes while the booking flow runs, so it is read again on every return.
        if (viewModel != null && isUserLogged()) {
            viewModel.getShoppingCartNumber(GoSellApplication.getInstance().getMobileThemeConfig().getShopId());
        }
    }

    private void bindService(GSProductModel service) {
        // A null emission is ignored, and the previous binding stays on screen.
        if (service == null) {
            return;
        }
        this.service = service;
        actionBar.setTitle(service.getName());
        tvName.setText(service.getName());
        tvPrice.setText(service.getNewPriceString());
        // The crossed-out price appears only when the unit price is above the new price. For
        // example, unit 200000 and new 150000 shows both prices, while equal prices hide the
        // original.
        tvOriginalPrice.setVisibility(service.getUnitPrice() > service.getNewPrice() ? View.VISIBLE : View.GONE);
        tvOriginalPrice.setText(service.getUnitPriceString());
        // A null description is bound as an empty string.
        serviceDesc.bindView(service.getDescription() == null ? "" : service.getDescription());
        // The image list is used when it has entries; otherwise a fresh list is made, so adding
        // the fallback never touches the model's own list. The fallback is the single item image,
        // and the gallery stays empty if that is null too.
        List<AmazonImageModel> images = service.getLstImages() != null && !service.getLstImages().isEmpty()
                ? service.getLstImages() : new ArrayList<>();
        if (images.isEmpty() && service.getItemImage() != null) {
            images.add(service.getItemImage());
        }
        imageAdapter.setImages(images);
        // The locations shown are the keys of the location-to-time-slot map, in its iteration
        // order. The whole section is hidden when there are none.
        List<String> locations = service.getServiceLocationTimeSlots() != null
                ? new ArrayList<>(service.getServiceLocationTimeSlots().keySet()) : new ArrayList<>();
        locationAdapter.setLocations(locations);
        llLocations.setVisibility(locations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private boolean isUserLogged() {
        // A null user cache counts as a guest.
        return AppUtils.getGoSellUserCache() != null && AppUtils.getGoSellUserCache().isLogged();
    }

    /**
     * Opens the booking flow for this service; a guest logs in first and the flow starts after.
     */
    private void startBooking(String actionType) {
        if (service == null) {
            return;
        }
        if (!isUserLogged()) {
            pendingAction = actionType;
            askToLogin();
            return;
        }
        // ServiceBookingActivity reads the service from this static field, so it must be set
        // before the activity starts.
        ServiceBookingActivity.gsServiceModel = service;
        Intent intent = new Intent(this, ServiceBookingActivity.class);
        intent.putExtra("SERVICE_ACTION_TYPE", actionType);
        openOtherActivityWithAnimation(intent);
    }

    private void askToLogin() {
        AskForLoginOrCreateNewAccountDialogFragment dialog = AskForLoginOrCreateNewAccountDialogFragment.newInstance(
                getString(R.string.market_text_please_login_to_continue),
                new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                        openLogin(LoginOrCreateAccountActivity.SCREEN_TYPE_LOGIN);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                        openLogin(LoginOrCreateAccountActivity.SCREEN_TYPE_REGISTER);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {
                        // Dropping the action means a later login result replays nothing.
                        pendingAction = null;
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isBuyNow) {
                    }
                });
        dialog.setAllowCheckoutWithoutAccount(false);
        dialog.showDialog(getSupportFragmentManager());
    }

    private void openLogin(int screenType) {
        Intent intent = new Intent(this, LoginOrCreateAccountActivity.class);
        intent.putExtra(LoginOrCreateAccountActivity.SCREEN_TYPE, screenType);
        // The result comes back to onActivityResult with REQUEST_LOGIN_TO_BOOK.
        openOtherActivityForResult(intent, REQUEST_LOGIN_TO_BOOK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replays only when all four hold: the result answers this request, it is RESULT_OK, an
        // action is waiting, and the user is now logged in.
        if (requestCode == REQUEST_LOGIN_TO_BOOK && resultCode == RESULT_OK && pendingAction != null && isUserLogged()) {
            String action = pendingAction;
            // Cleared before the replay so a repeated result cannot run the action twice.
            pendingAction = null;
            // "CHAT" is the marker stored by onChatClick; any other value is a booking action
            // type.
            if ("CHAT".equals(action)) {
                startChat();
            } else {
                startBooking(action);
            }
        }
    }

    private void onChatClick() {
        // An external page counts only if it exists and is not deleted. Either a Facebook or a
        // Zalo page is enough.
        boolean hasExternalChat = chatPage != null
                && ((chatPage.getFacebookChatPage() != null && !chatPage.getFacebookChatPage().isDeleted())
                || (chatPage.getZaloChatPage() != null && !chatPage.getZaloChatPage().isDeleted()));
        // The external chat popup opens without a login, while the in-app chat room needs one.
        if (hasExternalChat) {
            rlBgOverlay.setVisibility(View.VISIBLE);
            chatPopup.setVisibility(View.VISIBLE);
        } else if (!isUserLogged()) {
            pendingAction = "CHAT";
            askToLogin();
        } else {
            startChat();
        }
    }

    private void startChat() {
        Bundle data = new Bundle();
        // Both callers reach this only after isUserLogged returned true, so the cached user is
        // present here.
        data.putString(ChatRoomActivity.ME_USER_ID, String.valueOf(AppUtils.getGoSellUserCache().getId()));
        data.putString(ChatRoomActivity.ME_USER_TYPE, UserType.USER.name());
        // The room pairs the logged-in user (USER) with the shop from the theme config (STORE).
        data.putString(ChatRoomActivity.FRIEND_USER_ID, String.valueOf(GoSellApplication.getInstance().getMobileThemeConfig().getShopId()));
        data.putString(ChatRoomActivity.FRIEND_USER_TYPE, UserType.STORE.name());
        data.putString(ChatRoomActivity.FRIEND_NAME, GoSellApplication.getInstance().getMobileThemeConfig().getShopName());
        BaseActivity.startActivity(this, ChatRoomActivity.class, data);
    }

    private void hideChatPopup() {
        rlBgOverlay.setVisibility(View.GONE);
        chatPopup.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // A back press first closes an open chat popup; the next one leaves the screen. The null
        // check covers initView returning before the popup was found.
        if (chatPopup != null && chatPopup.getVisibility() == View.VISIBLE) {
            hideChatPopup();
        } else {
            finishActivityWithAnimation();
        }
    }

    private static class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        private final List<AmazonImageModel> images = new ArrayList<>();

        void setImages(List<AmazonImageModel> images) {
            // Entries are copied into the adapter's own list, and the whole list is redrawn.
            this.images.clear();
            this.images.addAll(images);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemServiceDetailImageBinding binding = ItemServiceDetailImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Cells are square at the screen width; a 1080-pixel-wide screen, for example, gives
            // 1080 by 1080 images.
            int width = AppUtils.getScreenWidth(parent.getContext());
            binding.itemServiceDetailImageIvImage.getLayoutParams().width = width;
            binding.itemServiceDetailImageIvImage.getLayoutParams().height = width;
            return new ImageViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
            // centerCrop fills the square cell and crops whatever overflows.
            Glide.with(holder.itemView.getContext()).load(images.get(position).getFullUrl()).centerCrop().into(holder.binding.itemServiceDetailImageIvImage);
        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        static class ImageViewHolder extends RecyclerView.ViewHolder {
            final ItemServiceDetailImageBinding binding;

            ImageViewHolder(ItemServiceDetailImageBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    private static class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.LocationViewHolder> {
        private final List<String> locations = new ArrayList<>();

        /**
         * Replaces all rows with a copy of the given names and redraws the whole list.
         */
        void setLocations(List<String> locations) {
            this.locations.clear();
            this.locations.addAll(locations);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public LocationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new LocationViewHolder(ItemServiceDetailLocationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull LocationViewHolder holder, int position) {
            holder.binding.itemServiceChooseLocationTvLocation.setText(locations.get(position));
            // Every row gets the selected icon; the adapter keeps no selection state.
            holder.binding.itemServiceDetailIvIcon.setImageResource(R.mipmap.ic_choose_location_selected);
        }

        @Override
        public int getItemCount() {
            return locations.size();
        }

        static class LocationViewHolder extends RecyclerView.ViewHolder {
            final ItemServiceDetailLocationBinding binding;

            LocationViewHolder(ItemServiceDetailLocationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
