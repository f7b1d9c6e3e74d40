/*
 * Supplies the pages of an infinite banner pager. The first time a page is shown it inflates
 * item_banner and stores a ViewHolder in the view's tag; later calls reuse that view and holder.
 * Each page gets the image aspect ratio from BannerView.RATIO and loads the banner image. A click
 * is handled by the banner's redirect type: a category id is looked up in the shared static menu
 * list and posted as a fragment switch event, a product opens the item details screen, and some
 * store and web values post a live stream event. Other web values open the in-app landing page or
 * a view intent. setDataList must receive a nonempty list before pages are requested.
 */
package agc.com.ui.modules.tabs.home.widget.banner;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.landing_page.WebViewLandingPageActivity;
import agc.com.ui.modules.live.event.OpenLiveStreamEvent;
import agc.com.ui.modules.messenger.model.GoSellUser;
import agc.com.ui.modules.profile.account.login.AskForLoginOrCreateNewAccountDialogFragment;
import agc.com.ui.modules.profile.account.login.LoginOrCreateAccountActivity;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.modules.tabs.home.event.SwitchFragmentEvent;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.modules.tabs.home.model.GSBannerModel;
import agc.com.ui.modules.tabs.home.subs.shop_menus_provider.ShopMenusProvider;
import agc.com.ui.widget.AspectRatioImageView;
import agc.com.utils.AppUtils;
import agc.com.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Page views are reused through the tag set in getView, and that tag is the only place the holder
 * is kept.
 */
public class BannerPagerAdapter extends InfinitePagerAdapter {

    /**
     * The context is cast to BaseActivity whenever a screen or dialog is opened, so it must be one
     * for those paths to work.
     */
    private Context mContext;
    private List<GSBannerModel> mListBanner;
    // shop menus used to resolve CATEGORY banners
    public static final List<CollapsibleMenuItem> mListMenus = new ArrayList<>();

    public BannerPagerAdapter(Context context) {
        mContext = context;
        loadListMenus();
    }

    /**
     * Reads the store menu id and shop id from the application instance. On success the shared
     * list is cleared and refilled, so the final list object stays the same. On error the previous
     * contents are kept. Until a success arrives, category clicks find no match.
     */
    public static void loadListMenus() {
        ShopMenusProvider.loadProductMenuItems(
                GoSellApplication.getInstance().getStoreMenuId(),
                GoSellApplication.getInstance().getMobileThemeConfig().getShopId(),
                new ShopMenusProvider.LoadDataListener() {

                    @Override
                    public void onSuccess(List<CollapsibleMenuItem> objects) {
                        mListMenus.clear();
                        mListMenus.addAll(objects);
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public void setDataList(List<GSBannerModel> items) {
        // Null or empty input is rejected, so getView can index the list. getItemCount still
        // handles the null state before the first call.
        if (items == null || items.size() == 0) {
            throw new IllegalArgumentException("list can not be null or has an empty size");
        }
        this.mListBanner = items;
        notifyDataSetChanged();
    }

    /**
     * Inner (non-static) class, so each holder belongs to one adapter instance.
     */
    public class ViewHolder {
        @BindView(R.id.item_banner_img_banner)
        AspectRatioImageView image;

        /**
         * Overwritten on every bind with the position the view currently shows.
         */
        public int position;

        public ViewHolder(View viewItem) {
            ButterKnife.bind(this, viewItem);
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup container) {
        final ViewHolder holder;
        // A recycled view always carries the holder that was tagged on it when it was first
        // inflated.
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }

        // The position must be below getItemCount, or get throws.
        final GSBannerModel banner = mListBanner.get(position);
        holder.position = position;

        //Setup
        holder.image.setAspectRatioEnabled(true);
        holder.image.setAspectRatio(BannerView.RATIO);

        //Load the image
        holder.image.loadImage(banner.getAmazonImage());

        // A new listener replaces the old one on each bind. The banner is read from the list at
        // click time, using the position captured here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bannerClicked(mListBanner.get(position));
            }
        });

        return view;
    }

    @Override
    public int getItemCount() {
        return mListBanner == null ? 0 : mListBanner.size();
    }

    //private
    private void bannerClicked(GSBannerModel banner) {
        // Any exception is caught and only logged, so a bad banner never leaves this method.
        // Examples are a non-numeric value passed to parseLong, a null redirect type, or a context
        // that is not a BaseActivity.
        try {
            // Redirect types are compared case-insensitively. For example, type "category" with
            // value "12" looks up menu id 12.
            if (banner.getRedirectType().equalsIgnoreCase("CATEGORY")) {
                openMenuCollection(Long.parseLong(banner.getRedirectValue()));
            }
            else if (banner.getRedirectType().equalsIgnoreCase("PRODUCT")) {
                Intent in = new Intent(mContext, ItemDetailsActivity.class);
                in.putExtra("Detail_ItemId", Long.parseLong(banner.getRedirectValue()));
                // Passes the caller's class as a Class.toString string, which has the form "class
                // " followed by the full name.
                in.putExtra("From", mContext.getClass().toString());
                ((BaseActivity)mContext).openOtherActivityWithAnimation(in);
            }
            else if (banner.getRedirectType().equalsIgnoreCase("STORE")) {
                // Only this exact value acts. Any other STORE value does nothing.
                if ("livestreammobile".equals(banner.getRedirectValue())) {
                    EventBus.getDefault().post(new OpenLiveStreamEvent("cmKuGxb23z0"));
                }
            }
            else if (banner.getRedirectType().equalsIgnoreCase("WEB")) {
                // A value containing this marker opens in the in-app web view, and the whole value
                // is passed as the URL extra.
                if (banner.getRedirectValue().contains("#https://landing.example")) {
                    Intent intent = new Intent(mContext, WebViewLandingPageActivity.class);
                    intent.putExtra("WebviewUrl", banner.getRedirectValue());
                    ((BaseActivity)mContext).openOtherActivityWithAnimation(intent);
                } else {
                    // Every "/live/" occurrence is removed to form the username. For example,
                    // "/live/someone" posts "someone".
                    if (banner.getRedirectValue() != null && banner.getRedirectValue().contains("/live/")) {
                        String username = banner.getRedirectValue().replace("/live/", "");
                        EventBus.getDefault().post(new OpenLiveStreamEvent(username));
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(banner.getRedirectValue()));
                        // The view intent starts in a new task that replaces any existing task.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        ((BaseActivity) mContext).openOtherActivityWithAnimation(i);
                    }
                }
            }
        }
        catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Scans the shared menus for the first item whose id equals menuId. The break posts at most
     * one event, and no match posts nothing.
     */
    private void openMenuCollection(long menuId) {
        for (CollapsibleMenuItem item : mListMenus) {
            if (item.getId().longValue() != menuId) continue;

            SwitchFragmentEvent event = new SwitchFragmentEvent("MarketCategoryLV2");
            event.setMenuItemSelected(item);
            event.setMarketType(MainTabHomeFragment.MarketType.PRODUCT);
            event.setCategoryType(MainTabHomeFragment.CategoryType.PRODUCT);
            EventBus.getDefault().post(event);
            break;
        }
    }

    /**
     * Returns false when no cached user exists, otherwise the cached logged flag.
     */
    public boolean isUserLogged() {
        GoSellUser cache = AppUtils.getGoSellUserCache();
        if (cache == null) {
            return false;
        }

        return cache.isLogged();
    }

    /**
     * Both buttons open the login screen for a result with the given requestCode. screen_type 0
     * selects login and 1 selects account creation, and cancel or continuing without an account
     * does nothing.
     */
    private void showDialogAskToLogin(final int requestCode) {
        AskForLoginOrCreateNewAccountDialogFragment dialogFragment = AskForLoginOrCreateNewAccountDialogFragment.newInstance(AppUtils.getString(R.string.market_text_please_login_to_continue),
                new AskForLoginOrCreateNewAccountDialogFragment.AskForLoginOrCreateNewAccountDialogListener() {
                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnLoginClicked() {
                        Intent intent = new Intent(mContext, LoginOrCreateAccountActivity.class);
                        intent.putExtra("screen_type", 0);
                        ((BaseActivity)mContext).openOtherActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCreateNewAccountClicked() {
                        Intent intent = new Intent(mContext, LoginOrCreateAccountActivity.class);
                        intent.putExtra("screen_type", 1);
                        ((BaseActivity)mContext).openOtherActivityForResult(intent, requestCode);
                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnCancelClicked() {

                    }

                    @Override
                    public void onAskForLoginOrCreateNewAccountDialogBtnContinueWithoutAccount(boolean isBuyNow) {

                    }
                });

        // The dialog is shown through the activity's support fragment manager, so mContext must be
        // a BaseActivity.
        dialogFragment.showDialog(((BaseActivity)mContext).getSupportFragmentManager());
    }
}
