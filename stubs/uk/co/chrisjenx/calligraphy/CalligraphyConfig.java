/*
 * Stand-in for uk.co.chrisjenx.calligraphy.CalligraphyConfig, replacing the whole served calligraphy
 * 2.3.0 (which lacks Builder.addCustomViewWithIgnoreSetTypeface): the default font (an asset path),
 * the attribute a layout can use to give a view another font, views that get the font through
 * their own setTypeface(Typeface), and views that are left alone because they set their own font.
 */
package uk.co.chrisjenx.calligraphy;

import android.graphics.Typeface;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CalligraphyConfig {

    private static CalligraphyConfig instance;

    private final String fontPath;
    private final int attrId;
    private final List<Class<?>> setTypefaceViews;
    private final List<Class<?>> ignoredViews;

    private CalligraphyConfig(Builder builder) {
        fontPath = builder.fontPath;
        attrId = builder.attrId;
        setTypefaceViews = new ArrayList<>(builder.setTypefaceViews);
        ignoredViews = new ArrayList<>(builder.ignoredViews);
    }

    public static void initDefault(CalligraphyConfig config) {
        instance = config;
    }

    /** The config given to initDefault, or one without any font. */
    public static CalligraphyConfig get() {
        if (instance == null) {
            instance = new Builder().build();
        }
        return instance;
    }

    public String getFontPath() {
        return fontPath;
    }

    public int getAttrId() {
        return attrId;
    }

    boolean isIgnored(View view) {
        for (Class<?> type : ignoredViews) {
            if (type.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    /** setTypeface(Typeface) of a view registered with addCustomViewWithSetTypeface, else null. */
    Method typefaceSetter(View view) {
        for (Class<?> type : setTypefaceViews) {
            if (type.isInstance(view)) {
                try {
                    return view.getClass().getMethod("setTypeface", Typeface.class);
                } catch (NoSuchMethodException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public static class Builder {
        private String fontPath;
        private int attrId;
        private final List<Class<?>> setTypefaceViews = new ArrayList<>();
        private final List<Class<?>> ignoredViews = new ArrayList<>();

        /** Asset path of the font every text view gets unless its layout names another. */
        public Builder setDefaultFontPath(String defaultFontAssetPath) {
            fontPath = defaultFontAssetPath;
            return this;
        }

        /** The attribute (a string: asset path) a layout uses to give one view another font. */
        public Builder setFontAttrId(int fontAssetAttrId) {
            attrId = fontAssetAttrId;
            return this;
        }

        public Builder addCustomViewWithSetTypeface(Class<?> clazz) {
            setTypefaceViews.add(clazz);
            return this;
        }

        public Builder addCustomViewWithIgnoreSetTypeface(Class<?> clazz) {
            ignoredViews.add(clazz);
            return this;
        }

        public CalligraphyConfig build() {
            return new CalligraphyConfig(this);
        }
    }
}
