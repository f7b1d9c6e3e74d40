/*
 * Gson-mapped config whose colour getters turn stored hex strings into packed ARGB ints, with app
 * colour resources as the fallback, and whose Reduce variants derive translucent shades from those
 * ints. The theme URL pair has setters so the app can rewrite them after loading.
 */
package agc.com.shared.model.config;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.model.MigrateConfigModel;
import agc.com.ui.modules.tabs.home.model.MobileConfigLanguageModel;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Mobile config of the shop this app is built for: shop id and name, theme colours, the theme
 * engine URL, supported languages and the migrate / update rules. Colours may come with or without
 * the leading '#'; a shop without a colour uses the app's own colour resource.
 */
public class GSMobileThemeConfigModel {
    @SerializedName("shopId")
    @Expose
    private long shopId;

    @SerializedName("shopName")
    @Expose
    private String shopName;

    @SerializedName("colorPrimary")
    @Expose
    private String colorPrimary;

    @SerializedName("colorSecondary")
    @Expose
    private String colorSecondary;

    @SerializedName("newThemeEngineUrl")
    @Expose
    private String newThemeEngineUrl;

    // Not sent by the server: the splash keeps the URL as received here, before any language suffix.
    @SerializedName("newThemeEngineUrlBackup")
    @Expose
    private String newThemeEngineUrlBackup;

    /**
     * Stays false when the key is absent; an explicit JSON null makes it null.
     */
    @SerializedName("isInternational")
    @Expose
    private Boolean isInternational = false;

    @SerializedName("languages")
    @Expose
    private List<MobileConfigLanguageModel> languages;

    @SerializedName("migrate")
    @Expose
    private List<MigrateConfigModel> migrate;

    // Date of the latest translation of the shop's strings, by language key, e.g. {"vi": "..."}.
    @SerializedName("lastTranslateDates")
    @Expose
    private Map<String, String> lastTranslateDates;

    /**
     * Reads 0 when the reply has no shopId.
     */
    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryInt() {
        return parseColor(colorPrimary, R.color.colorPrimary);
    }

    public int getColorSecondaryInt() {
        return parseColor(colorSecondary, R.color.colorSecondary);
    }

    /**
     * The primary colour with its alpha multiplied by factor, e.g. 0.5f gives it half opacity.
     */
    public int getColorPrimaryIntReduce(float factor) {
        // Keep factor within 0 to 1 so the new alpha stays within 0 to 255: an opaque colour's
        // alpha 255 times 0.5f is 127.5, rounded to 128.
        return reduceAlpha(getColorPrimaryInt(), factor);
    }

    public int getColorSecondaryIntReduce(float factor) {
        return reduceAlpha(getColorSecondaryInt(), factor);
    }

    public String getNewThemeEngineUrl() {
        return newThemeEngineUrl;
    }

    public void setNewThemeEngineUrl(String newThemeEngineUrl) {
        this.newThemeEngineUrl = newThemeEngineUrl;
    }

    public String getNewThemeEngineUrlBackup() {
        return newThemeEngineUrlBackup;
    }

    public void setNewThemeEngineUrlBackup(String newThemeEngineUrlBackup) {
        this.newThemeEngineUrlBackup = newThemeEngineUrlBackup;
    }

    public Boolean isInternational() {
        return isInternational;
    }

    /**
     * Null when the reply has no languages key; Gson does not substitute an empty list.
     */
    public List<MobileConfigLanguageModel> getLanguages() {
        return languages;
    }

    public List<MigrateConfigModel> getMigrate() {
        return migrate;
    }

    /**
     * Null when the config has no date for langKey, which makes the strings download again.
     */
    public String getLastTranslateDate(String langKey) {
        // A config without the map behaves as if no language had a date.
        if (lastTranslateDates == null) {
            return null;
        }
        return lastTranslateDates.get(langKey);
    }

    private static int parseColor(String color, int defaultColorRes) {
        if (color == null || color.isEmpty()) {
            return ContextCompat.getColor(GoSellApplication.getInstance(), defaultColorRes);
        }
        // Adds the '#' that Color.parseColor requires, so "FF5722" and "#FF5722" give the same
        // int; Color.parseColor accepts six or eight hex digits and throws
        // IllegalArgumentException for a string it cannot read.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    private static int reduceAlpha(int color, float factor) {
        // Only alpha changes; red, green and blue are copied from the source colour.
        return Color.argb(Math.round(Color.alpha(color) * factor), Color.red(color), Color.green(color), Color.blue(color));
    }
}
