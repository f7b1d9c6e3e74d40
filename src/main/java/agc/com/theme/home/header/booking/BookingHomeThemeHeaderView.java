/*
 * Builds the booking-theme home header: a banner pager that advances on a timer, a profile
 * greeting, a search button, and a horizontal list of the user's upcoming bookings. The
 * constructor loads banners from the component data. initView tints the header with the theme's
 * primary color, wires the search and avatar clicks and starts the banner timer, and onTimerTick
 * then steps the pager. updateUserInfo switches between the logged-in and guest greeting and
 * reloads bookings through a shared view model, whose LiveData drives showUpComingBookingListOnUI.
 * onScrollProgress fades the collapsed search background and the profile block as the header
 * collapses.
 */
package agc.com.theme.home.header.booking;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.shared.model.config.GSMobileThemeConfigModel;
import agc.com.shared.model.config.GSStoreInfoModel;
import agc.com.theme.GoSellActionRedirectCenter;
import agc.com.theme.ThemeComponent;
import agc.com.theme.home.HomeThemeHeaderView;
import agc.com.theme.home.header.booking.adapter.HeaderBookingImagesCollectionAdapter;
import agc.com.theme.home.header.booking.adapter.UpcomingBookingAdapter;
import agc.com.theme.home.viewmodel.HomeUpComingBookingViewModel;
import agc.com.theme.schema.ThemeSchemaImage1;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.booking.model.ServiceBookingListModel;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.tabs.home.subs.search.CombineSearchActivity;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.CustomCoordinatorLayout;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.HorizontalDividerItemDecoration;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import java.util.List;

public class BookingHomeThemeHeaderView extends HomeThemeHeaderView {

    // \uD83E\uDDE9 UI Elements
    @BindView(R.id.item_theme_home_booking_header_iv_bottom_oval)
    ImageView ivBottomOval;
    @BindView(R.id.item_theme_home_booking_header_top_background)
    RelativeLayout topBackgroundLayout;

    // Images Collection
    @BindView(R.id.item_theme_home_booking_header_vp_images)
    ViewPager vpImages;

    @BindView(R.id.item_theme_home_booking_slider_with_indicator_circle_indicator)
    CircleIndicatorView circleIndicator;

    @BindView(R.id.item_theme_home_booking_header_layout_profile)
    RelativeLayout layoutProfile;
    @BindView(R.id.item_theme_home_booking_header_iv_avatar)
    ImageCardView ivAvatar;
    @BindView(R.id.item_theme_home_booking_header_tv_hi)
    FontTextView tvHi;
    @BindView(R.id.item_theme_home_booking_header_tv_user_name)
    FontTextView tvUserName;

    @BindView(R.id.theme_booking_header_btn_search)
    FontTextView btnSearch;
    @BindView(R.id.theme_booking_header_layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.theme_booking_header_layout_search_background)
    View collapsedSearchBackgroundView;

    // upComming Booking
    @BindView(R.id.item_theme_home_booking_header_rlv_upcomming_booking)
    RecyclerView rlvUpcomingBooking;
    @BindView(R.id.item_theme_home_booking_header_ll_upcoming_booking)
    LinearLayout layoutUpcomingBooking;
    private static boolean isShowNoti;

    /**
     * Banner items from the component, set only in the constructor; the banner adapter is built
     * over this array.
     */
    private ThemeSchemaImage1[] data;
    /**
     * Banner pager adapter; stays null when the component data is not a banner array, which
     * onTimerTick checks before stepping.
     */
    private HeaderBookingImagesCollectionAdapter adapter;

    /**
     * Banners load only when the component data is a ThemeSchemaImage1 array. Otherwise adapter
     * stays null, and onTimerTick moves nothing for such a header.
     */
    public BookingHomeThemeHeaderView(BaseActivity activity, CustomCoordinatorLayout coordinatorLayout, ThemeComponent component
    ) {
        super(activity, coordinatorLayout, component);
        isKeepRefresh = false;
        if (component != null && component.getData() instanceof ThemeSchemaImage1[]) {
            data = (ThemeSchemaImage1[]) component.getData();
            loadImagesBannerOnUI();
        }
    }

    /**
     * Gets the view model scoped to the activity, so it is shared with anything else asking the
     * same activity for it. When isFromRefresh is true, previously loaded upcoming bookings are
     * cleared before the request. The LiveData is then observed under the activity's lifecycle: a
     * non-empty list shows the section and fills the list, while a null or empty list hides the
     * whole section.
     */
    private void loadUpComingBooking(boolean isFromRefresh) {
        HomeUpComingBookingViewModel upComingViewModel = ViewModelProviders.of(mBaseActivity)
                .get(HomeUpComingBookingViewModel.class);
        // The key combines the class name with this instance's hash code, so each header instance
        // registers, requests and observes its own LiveData entry in the shared view model.
        String tag = getClass().getSimpleName() + "/loadUpComingBooking/" + hashCode();
        if (isFromRefresh) {
            upComingViewModel.removeUpcomingBookingLoadedData();
        }
        upComingViewModel.addUpcomingBookingLiveData(tag);
        upComingViewModel.getMyUpComingBooking(tag);
        upComingViewModel.getUpcomingBookingLiveData(tag).observe(mBaseActivity, (List<ServiceBookingListModel> serviceBookingListModels) -> {
            if (serviceBookingListModels != null && serviceBookingListModels.size() != 0) {
                layoutUpcomingBooking.setVisibility(View.VISIBLE);
                showUpComingBookingListOnUI(serviceBookingListModels);
            } else {
                layoutUpcomingBooking.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The adapter, horizontal layout manager and divider decoration are created only on the first
     * call, while the list has no adapter. Later calls only swap the data, so decorations do not
     * stack up on each refresh.
     */
    private void showUpComingBookingListOnUI(List<ServiceBookingListModel> serviceBookingListModels) {
        if (rlvUpcomingBooking.getAdapter() == null) {
            UpcomingBookingAdapter adapter = new UpcomingBookingAdapter(AppUtils.getScreenWidth(mBaseActivity));
            adapter.setListener(this::handleUpcomingBookingItemClick);
            rlvUpcomingBooking.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mBaseActivity, RecyclerView.HORIZONTAL, false);

            rlvUpcomingBooking.setLayoutManager(layoutManager);
            rlvUpcomingBooking.setHasFixedSize(true);
            // The divider gets a 32dp inset on the left and the home_padding dimension on the
            // right.
            int leftInset =AppUtils.dpToPixel( 32, mBaseActivity);
            int rightInset = mBaseActivity.getResources().getDimensionPixelSize(R.dimen.home_padding);
            rlvUpcomingBooking.addItemDecoration(new HorizontalDividerItemDecoration(
                    leftInset,rightInset));
        }
        ((UpcomingBookingAdapter) rlvUpcomingBooking.getAdapter()).setData(serviceBookingListModels);
        rlvUpcomingBooking.getAdapter().notifyDataSetChanged();
    }

    /**
     * A null booking does nothing; otherwise the detail screen opens with the booking id under the
     * "BOOKING_ID" extra.
     */
    private void handleUpcomingBookingItemClick(ServiceBookingListModel booking) {
        if (booking != null) {
            Intent intent = new Intent(mBaseActivity, ServiceBookingHistoryDetailActivity.class);
            intent.putExtra("BOOKING_ID", booking.getBookingId());
            mBaseActivity.openOtherActivityWithAnimation(intent);
        }
    }

    @Override
    protected void initView() {
        // All of the header setup, including the click listeners and the banner timer, runs only
        // when an app bar layout is present.
        if (mAppBarLayout != null) {
            GSMobileThemeConfigModel mobileThemeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
            int primaryColor = mobileThemeConfigModel.getColorPrimaryInt();
            // Apply the theme's primary color to the header
            topBackgroundLayout.setBackgroundColor(primaryColor);
            ivBottomOval.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
            mAppBarLayout.setBackgroundColor(Color.WHITE);
            collapsedSearchBackgroundView.setBackgroundColor(primaryColor);
            // The collapsed search background starts fully transparent; onScrollProgress takes
            // over its alpha once scrolling is reported.
            collapsedSearchBackgroundView.setAlpha(0);
            btnSearch.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    mBaseActivity.openOtherActivityWithAnimation(new Intent(mBaseActivity, CombineSearchActivity.class));
                }
            });
            ivAvatar.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    Intent intent = new Intent(mBaseActivity, GeneralFragmentContainerActivity.class);
                    // Opens the general fragment container with "action_when_open" set to 0.
                    intent.putExtra("action_when_open", 0);
                    mBaseActivity.openOtherActivityWithAnimation(intent);
                }
            });
            // The period is set before the timer starts so that the timer uses it.
            bannerAutoScrollTimerPeriod = 3000;
            startBannerAutoScrollTimer();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.theme_booking_header;
    }

    /**
     * percent is treated as a 0–1 collapse fraction. From 0.9 upward, the search background alpha
     * falls linearly from 1 to 0; for example, 0.95 gives 1 - 0.5 = 0.5, and 1.0 gives 0. Below
     * 0.2 the profile alpha rises from 0 to 1; for example, 0.1 gives 0.5. Outside those bands
     * both views stay fully opaque.
     */
    @Override
    protected void onScrollProgress(float percent) {
        // This also reads the search layout's params on every scroll callback, so it needs
        // layoutSearch to be bound.
        LogUtils.d("onScrollProgress: " + percent + " | layoutSearch.height: " + layoutSearch.getLayoutParams().height);
        if (percent >= 0.9f) {
            float alphaPer = (percent - 0.9f) / 0.1f;
            collapsedSearchBackgroundView.setAlpha(1 - alphaPer);
        } else {
            collapsedSearchBackgroundView.setAlpha(1);
        }
        if (percent < 0.2f) {
            float alphaProfilePre = percent / 0.2f;
            layoutProfile.setAlpha(alphaProfilePre);
        } else {
            layoutProfile.setAlpha(1);
        }
    }

    @Override
    public void updateInfo(GSStoreInfoModel infoModel) {

    }

    /**
     * Advances the banner by one page and wraps to the first page past the last one. For example,
     * with 3 pages, position 2 becomes 3, which is at least the count, so it resets to 0. With no
     * adapter or no pages, nothing moves.
     */
    @Override
    protected void onTimerTick() {
        int position = vpImages.getCurrentItem();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            position++;
            position = position >= count ? 0 : position;
            vpImages.setCurrentItem(position);
        }
    }

    /**
     * The avatar is reset to the default image first, so a logged-out state or a failed load never
     * keeps the previous user's picture. The booking reload runs for guests too, and its observer
     * shows or hides the section by the returned data.
     */
    @Override
    public void updateUserInfo(GoSellUser user) {
        ivAvatar.setImageResource(R.mipmap.ic_avatar_default_unisex);
        if (user.isLogged()) {
            ivAvatar.loadImage(user.getAvatar());
            tvHi.setVisibility(View.VISIBLE);
            // For a logged-in user, the display name is shown with an exclamation mark appended.
            tvUserName.setText(user.getDisplayName() + "!");
            ivAvatar.setVisibility(View.VISIBLE);
        } else {
            tvHi.setVisibility(View.GONE);
            tvUserName.setText(R.string.theme_booking_home_guide_label_hello);
            ivAvatar.setVisibility(View.GONE);
            layoutUpcomingBooking.setVisibility(View.GONE);
        }
        loadUpComingBooking(true);
    }

    /**
     * The pager height keeps a 174:375 ratio to the screen width, multiplying before dividing so
     * that integer division loses less. For example, a width of 1080 gives 187920 / 375 = 501 px.
     */
    private void loadImagesBannerOnUI() {
        int height = AppUtils.getScreenWidth(mBaseActivity) * 174 / 375;
        vpImages.getLayoutParams().height = height;
        adapter = new HeaderBookingImagesCollectionAdapter(mBaseActivity, data);
        adapter.setListener(this::handleItemClick);
        vpImages.setAdapter(adapter);
        GSMobileThemeConfigModel mobileThemeConfigModel = GoSellApplication.getInstance().getMobileThemeConfig();
        // The indicator colors are set only when a theme config exists: a fixed color for inactive
        // dots and the primary color for the current dot.
        if (mobileThemeConfigModel != null) {
            circleIndicator.setCircleColor(Color.parseColor("#FFAAAAAA"));
            circleIndicator.setCurCircleColor(mobileThemeConfigModel.getColorPrimaryInt());

        }
        // With an empty banner array the indicator is hidden instead of being attached to the
        // pager.
        if (data.length <= 0) {
            circleIndicator.setVisibility(View.GONE);
        } else {
            circleIndicator.observeViewPager(vpImages);
        }
    }

    /**
     * A null item does nothing; otherwise the item's title, link type and link value are passed to
     * the redirect center, which decides where to navigate.
     */
    private void handleItemClick(ThemeSchemaImage1 model) {
        if (model == null) return;
        String linkTo = model.getDataLinkTo1();
        String linkToValue = model.getDataLinkTo1Value();
        String title = model.getDataTitle1();
        GoSellActionRedirectCenter.getInstance(mBaseActivity).clickWithDestination(title, linkTo, linkToValue);
    }
}
