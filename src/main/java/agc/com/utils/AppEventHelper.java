/*
 * Lazily created singleton that sends shop analytics events to Firebase Analytics and keeps a
 * process-wide string map mirrored in the market cache. Construction gets FirebaseAnalytics for
 * the application and merges the cached "liveStreamMapData" JSON into liveStreamMapData, while
 * saveMap writes a map back as JSON under a given name. The four event methods each build a Bundle
 * from a product model and pick one of two event names: the type string "Product" selects the
 * product event, and any other value selects the service event.
 */
package agc.com.utils;

import agc.com.GoSellApplication;
import agc.com.ui.general.cache.GoSellCacheHelper;
import agc.com.ui.modules.tabs.home.model.GSProductModel;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class AppEventHelper {
    /**
     * Set on the first getInstance call and reused on every later call.
     */
    private static AppEventHelper mInstance;
    private FirebaseAnalytics mFirebaseAnalytics;
    private final String PARAM_GRAND_TOTAL = "grand_total";
    private final String PARAM_SUBTOTAL = "subtotal";
    private final String PARAM_TOTAL_ITEM = "total_items";
    private final String PARAM_ORDER_GROUP_ID = "order_group_id";
    private final String PARAM_CATEGORY_NAME = "category_name";
    private final String PARAM_CATEGORY_ID = "category_id";
    private final String PARAM_CATEGORY_LEVEL = "category_level";
    private final String PARAM_USER_ID = "user_id";
    private final String PARAM_LOCATION_ID = "location_id";

    /**
     * Static, so it is shared by all instances; each constructor run adds the cached entries into
     * it and overwrites values under the same keys.
     */
    public final static HashMap<String, String> liveStreamMapData = new HashMap<>();

    public static AppEventHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AppEventHelper();
        }
        return mInstance;
    }

    /**
     * Public, so constructing directly skips the singleton and merges the cache into the shared
     * map again.
     */
    public AppEventHelper() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(GoSellApplication.getInstance());
        liveStreamMapData.putAll(loadMap("liveStreamMapData"));
    }

    /**
     * A null map writes nothing and leaves any earlier cached value in place; Gson writes the map
     * as a flat JSON object, which is the form loadMap reads back.
     */
    public void saveMap(String name, HashMap<String, String> inputMap){
        if (inputMap != null) {
            Gson gson = new Gson();
            String jsonString = gson.toJson(inputMap);
            GoSellCacheHelper.getMarketCache().putString(name, jsonString);
        }
    }

    /**
     * Always returns a non-null map: if nothing is cached, the JSON is malformed or a value is not
     * a string, the exception is printed and only the entries put before the failure are kept.
     */
    public HashMap<String,String> loadMap(String name){
        HashMap<String,String> outputMap = new HashMap<String,String>();
        try{
            String jsonString = GoSellCacheHelper.getMarketCache().getString(name);
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keysItr = jsonObject.keys();
            while(keysItr.hasNext()) {
                String key = keysItr.next();
                // A number, boolean or nested object value fails this cast with ClassCastException
                // and ends the loop.
                String value = (String) jsonObject.get(key);
                outputMap.put(key, value);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return outputMap;
    }

    /**
     * Logs Product_Add_To_Cart or Service_Add_To_Cart with the item name and with the type as the
     * category; a null type throws NullPointerException at equals.
     */
    public void addToCart(final GSProductModel model, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type);

        if (type.equals("Product")) {
            mFirebaseAnalytics.logEvent("Product_Add_To_Cart", bundle);
        } else {
            mFirebaseAnalytics.logEvent("Service_Add_To_Cart", bundle);
        }
    }

    /**
     * Same Bundle as addToCart, logged as Product_Buy_Now for products or Service_Booking_Now
     * otherwise.
     */
    public void buyNow(final GSProductModel model, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, type);

        if (type.equals("Product")) {
            mFirebaseAnalytics.logEvent("Product_Buy_Now", bundle);
        } else {
            mFirebaseAnalytics.logEvent("Service_Booking_Now", bundle);
        }
    }

    /**
     * Sends the model id, turned into text, as ITEM_ID in place of a category.
     */
    public void viewItem(final GSProductModel model, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(model.getId()));

        if (type.equals("Product")) {
            mFirebaseAnalytics.logEvent("View_Product", bundle);
        } else {
            mFirebaseAnalytics.logEvent("View_Service", bundle);
        }
    }

    /**
     * Counterpart of viewItem with the same Bundle, logged under the Out_Product_Content or
     * Out_Service_Content event name.
     */
    public void outItem(final GSProductModel model, String type) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, model.getName());
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, String.valueOf(model.getId()));

        if (type.equals("Product")) {
            mFirebaseAnalytics.logEvent("Out_Product_Content", bundle);
        } else {
            mFirebaseAnalytics.logEvent("Out_Service_Content", bundle);
        }
    }

    /**
     * Firebase attaches this id to the events the app logs after the call.
     */
    public void setUserId(String userId) {
        mFirebaseAnalytics.setUserId(userId);
    }
}
