/*
 * Wraps the Facebook App Events logger in a process-wide singleton that sends search and commerce
 * events for ad retargeting. Every log method first checks two flags and returns silently if
 * either is off. One flag is the SDK-ready flag, set from outside through
 * setFacebookSdkInitialized. The other is the switch toggled by enableEventLog. When both pass,
 * the method fills a Bundle with the standard Facebook parameter keys and hands it to a new
 * AppEventsLogger bound to the given Context. Value-bearing events pass their price as the event's
 * value to sum, and purchases go through logPurchase instead of logEvent.
 */
package agc.com.fb_retargeting;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookRetargeting {
    private static FacebookRetargeting instance;

    /**
     * Starts false, so nothing is logged until some caller reports the Facebook SDK as ready
     * through setFacebookSdkInitialized.
     */
    private boolean isFacebookSdkInitialized;
    /**
     * Starts true, so logging is on by default once the SDK flag is set. enableEventLog(false)
     * mutes every event without touching the SDK flag.
     */
    private boolean isEventLogged;

    private FacebookRetargeting() {
        isFacebookSdkInitialized = false;
        isEventLogged = true;
    }

    public static FacebookRetargeting getInstance() {
        // Created on the first call and reused afterwards, so flag changes made through one
        // reference are seen by every caller of getInstance.
        if (instance == null) {
            instance = new FacebookRetargeting();
        }
        return instance;
    }

    public boolean isFacebookSdkInitialized() {
        return isFacebookSdkInitialized;
    }

    public void setFacebookSdkInitialized(boolean facebookSdkInitialized) {
        isFacebookSdkInitialized = facebookSdkInitialized;
    }

    public void enableEventLog(boolean enable) {
        isEventLogged = enable;
    }

    public void logSearchedEvent(Context context,
                                 String contentType,
                                 String searchString,
                                 boolean success) {
        // Both guards drop the event rather than queueing it, so events raised before the SDK flag
        // is set are not sent later.
        if (!isFacebookSdkInitialized) return;

        if (!isEventLogged) return;

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, searchString);
        // The success flag is sent as an integer, 1 for true and 0 for false.
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
    }

    public void logViewedContentEvent(Context context,
                                      String contentId,
                                      String contentType,
                                      String content,
                                      String currency,
                                      double price) {
        if (!isFacebookSdkInitialized) return;

        if (!isEventLogged) return;

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        // The three-argument logEvent passes price as the event's value to sum, for example 150000
        // with currency VND. The currency itself travels only as a bundle parameter.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, price, params);
    }

    public void logAddedToCartEvent(Context context,
                                    String contentId,
                                    String contentType,
                                    String content,
                                    String currency,
                                    double price) {
        if (!isFacebookSdkInitialized) return;

        if (!isEventLogged) return;

        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content);
        // Same shape as the viewed-content event: identical parameters with the price as value to
        // sum, only the event name differs.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, price, params);
    }

    public void logAddedPaymentInfoEvent(Context context,
                                         boolean success) {
        if (!isFacebookSdkInitialized) return;

        if (!isEventLogged) return;

        Bundle params = new Bundle();
        params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, params);
    }

    public void logInitiatedCheckoutEvent(Context context,
                                          String contentId,
                                          String contentType,
                                          String content,
                                          int numItems,
                                          boolean paymentInfoReceived,
                                          String currency,
                                          double totalPrice) {
        if (!isFacebookSdkInitialized) return;

        if (!isEventLogged) return;

        Bundle params = new Bundle();

        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content);
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
        // Whether payment info was received is encoded as 1 or 0 under the payment-info-available
        // key.
        params.putInt(AppEventsConstants.EVENT_PARAM_PAYMENT_INFO_AVAILABLE, paymentInfoReceived ? 1 : 0);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

        // totalPrice is passed as the event's value to sum, and the item count travels separately
        // in numItems.
        AppEventsLogger.newLogger(context).logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, totalPrice, params);
    }

    public void logPurchasedEvent(Context context,
                                  String contentId,
                                  String contentType,
                                  String content,
                                  int numItems,
                                  String currency,
                                  double totalPrice) {
        if (!isFacebookSdkInitialized) return;

        if (!isEventLogged) return;

        Bundle params = new Bundle();
        params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, numItems);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT, content);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, contentType);
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, contentId);
        params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);

        // logPurchase takes the amount as a BigDecimal and a Currency object, while the currency
        // string is also kept in the bundle. Currency.getInstance throws IllegalArgumentException
        // for a code that is not an ISO 4217 currency and NullPointerException for null, so
        // currency must be a valid code such as VND.
        AppEventsLogger.newLogger(context).logPurchase(BigDecimal.valueOf(totalPrice),
                Currency.getInstance(currency),
                params);
    }
}
