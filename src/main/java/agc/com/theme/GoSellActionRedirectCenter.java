/*
 * clickWithDestination parses the value according to the type and builds an Intent for the target
 * screen. open then starts it either as a slide-in or in a new task, depending on what kind of
 * context it has. Pages, articles, blogs and flash sales go through openPage to the fragment
 * container. openProductOrServiceDetail maps a product model onto the same entry point. Every call
 * uses the shared context field, so fetch the instance with the current context right before each
 * use.
 */
package agc.com.theme;

import agc.com.GoSellApplication;
import agc.com.ui.general.activity.GeneralFragmentContainerActivity;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.modules.booking.service_detail.ServiceDetailActivity;
import agc.com.ui.modules.booking.service_history.service_history_detail.ServiceBookingHistoryDetailActivity;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.subs.fragment_collection_new.CollectionActivity;
import agc.com.utils.LogUtils;
import agc.com.utils.StringUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Process-wide singleton that opens the screen for a link destination (type and value), as sent by
 * theme components, menus, marketing notifications and storefront links. Every getInstance call
 * replaces the stored context, so screens open from the caller that asked last.
 */
public class GoSellActionRedirectCenter {

    /**
     * GeneralFragmentContainerActivity action that shows a custom page, blog or article in a
     * WebViewFragment; the page value is a page id or a url.
     */
    public static final int ACTION_OPEN_PAGE = 2;
    /**
     * Extra keys of the page Intent built in openPage; the page screen expects these names.
     */
    public static final String EXTRA_PAGE_TITLE = "page_title";
    public static final String EXTRA_PAGE_VALUE = "page_value";

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static GoSellActionRedirectCenter instance;
    /**
     * Every Intent is built from and started with this context; each getInstance call replaces it.
     */
    private Context context;

    public static GoSellActionRedirectCenter getInstance(Context context) {
        if (instance == null) {
            instance = new GoSellActionRedirectCenter();
        }
        instance.context = context;
        return instance;
    }

    /**
     * @param title shown on page screens
     * @param type  PRODUCT, SERVICE, COLLECTION_PRODUCT, COLLECTION_SERVICE, PAGE, ARTICLE, BLOG,
     *              URL, FLASH_SALE or BOOKING; other types open nothing
     * @param value the id ("itemId" or "itemId-modelId" for a product), the url, the page id or
     *              url, or the flash sale date (yyyy-MM-dd)
     */
    public void clickWithDestination(String title, String type, String value) {
        // An empty type or value returns before any parsing, so nothing opens and nothing is
        // logged.
        if (StringUtils.isEmpty(type) || StringUtils.isEmpty(value)) return;
        // The try covers both number parsing and activity starts; any exception is logged and
        // swallowed.
        try {
            // A type that matches no case falls through the switch, opening nothing and logging
            // nothing.
            switch (type) {
                case "PRODUCT": {
                    // Example: "123-45" gives item 123 with model 45, while "123" gives item 123
                    // with no model extra. Parts after the second are ignored.
                    String[] ids = value.split("-");
                    Intent intent = new Intent(context, ItemDetailsActivity.class);
                    intent.putExtra("Detail_ItemId", Long.parseLong(ids[0]));
                    if (ids.length > 1) {
                        intent.putExtra("Detail_VariationModeId", Long.parseLong(ids[1]));
                    }
                    // Tells the detail screen where it was opened from, as this class's toString,
                    // i.e. "class " followed by its full name.
                    intent.putExtra("From", GoSellActionRedirectCenter.class.toString());
                    open(intent);
                    break;
                }
                case "SERVICE": {
                    Intent intent = new Intent(context, ServiceDetailActivity.class);
                    intent.putExtra("Detail_ItemId", Long.parseLong(value));
                    intent.putExtra("From", GoSellActionRedirectCenter.class.toString());
                    open(intent);
                    break;
                }
                // Product and service collections open the same screen with the same id extra.
                case "COLLECTION_PRODUCT":
                case "COLLECTION_SERVICE": {
                    Intent intent = new Intent(context, CollectionActivity.class);
                    intent.putExtra("COLLECTION_ID", Long.parseLong(value));
                    open(intent);
                    break;
                }
                // The value goes unchanged to the page screen, which takes either a page id or a
                // url.
                case "PAGE":
                case "ARTICLE":
                case "BLOG":
                    openPage(title, value);
                    break;
                // The date is appended unescaped, so it must already be a plain yyyy-MM-dd string.
                case "FLASH_SALE":
                    // The flash sale of that day is shown by the storefront.
                    openPage(title, GoSellApplication.getInstance().getMobileThemeConfig().getNewThemeEngineUrl()
                            + "/flash-sale?date=" + value);
                    break;
                case "URL": {
                    String url = value;
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        url = "http://" + url;
                    }
                    // This bypasses open: the view Intent always gets FLAG_ACTIVITY_NEW_TASK and
                    // no slide animation. If no app handles the url, the ActivityNotFoundException
                    // lands in the catch below.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    break;
                }
                // Opens the detail of one booking by its id; a value that is not a number is only
                // logged.
                case "BOOKING": {
                    Intent intent = new Intent(context, ServiceBookingHistoryDetailActivity.class);
                    intent.putExtra("BOOKING_ID", Long.parseLong(value));
                    open(intent);
                    break;
                }
            }
        } catch (Exception e) {
            // A value that is not an id, or no app for a url, opens nothing.
            LogUtils.e("clickWithDestination " + type + " " + value + ": " + e);
        }
    }

    /**
     * Services open the service detail, every other item the product detail.
     */
    public void openProductOrServiceDetail(GSProductModel model) {
        // A null model is ignored. Otherwise the id becomes text and is sent as a destination, so
        // it gets the same parsing and error handling as any other link.
        if (model == null) return;
        // Only an item type exactly equal to "SERVICE" counts as a service; null or any other type
        // opens the product detail.
        clickWithDestination(model.getName(), "SERVICE".equals(model.getItemType()) ? "SERVICE" : "PRODUCT",
                String.valueOf(model.getId()));
    }

    /**
     * Wraps a page id or url in an Intent for the fragment container; the title is passed as is
     * and may be null.
     */
    private void openPage(String title, String page) {
        Intent intent = new Intent(context, GeneralFragmentContainerActivity.class);
        intent.putExtra(GeneralFragmentContainerActivity.ACTION_WHEN_OPEN, ACTION_OPEN_PAGE);
        intent.putExtra(EXTRA_PAGE_TITLE, title);
        intent.putExtra(EXTRA_PAGE_VALUE, page);
        open(intent);
    }

    /**
     * From an activity of the app the screen slides in; from any other context it starts in a new
     * task.
     */
    private void open(Intent intent) {
        // BaseActivity is checked first because it is also an Activity; it gets the app's animated
        // start.
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).openOtherActivityWithAnimation(intent);
        } else {
            // Starting an activity from a context that is not an Activity, such as the
            // application, requires FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
