/*
 * Part of the stand-in for calligraphy (its served 2.3.0 is replaced whole): a LayoutInflater that
 * gives each inflated view its font: the asset named by the config's font attribute in the layout,
 * else the default font. TextViews get it with setTypeface (keeping their bold/italic style), views
 * registered with addCustomViewWithSetTypeface through their setTypeface(Typeface), ignored views
 * nothing. Views made by a factory (AppCompat, ViewPump) are handled by wrapping the factory that
 * gets installed; framework views made without one, in onCreateView. Clones keep this behaviour.
 * Typefaces are loaded once per path.
 */
package uk.co.chrisjenx.calligraphy;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * onCreateView tries each framework package prefix in turn, and only then the default lookup.
 * setFactory and setFactory2 wrap the given factory unless it is already a FontFactory, so a
 * FontFactory is never wrapped in another. The typeface cache is static and synchronized, and
 * keeps null for a path that failed, so that path is neither retried nor logged again.
 */
final class CalligraphyLayoutInflater extends LayoutInflater {

    private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};
    private static final Map<String, Typeface> typefaces = new HashMap<>();

    CalligraphyLayoutInflater(LayoutInflater original, Context newContext) {
        super(original, newContext);
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        return new CalligraphyLayoutInflater(this, newContext);
    }

    @Override
    protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
        for (String prefix : PREFIXES) {
            try {
                return applyFont(createView(name, prefix, attrs), attrs);
            } catch (ClassNotFoundException ignored) {
                // try the next package
            }
        }
        return applyFont(super.onCreateView(name, attrs), attrs);
    }

    @Override
    public void setFactory(Factory factory) {
        super.setFactory(factory instanceof FontFactory ? factory : new FontFactory(factory, null));
    }

    @Override
    public void setFactory2(Factory2 factory) {
        super.setFactory2(factory instanceof FontFactory ? factory : new FontFactory(null, factory));
    }

    private static View applyFont(View view, AttributeSet attrs) {
        CalligraphyConfig config = CalligraphyConfig.get();
        if (view == null || config.isIgnored(view)) {
            return view;
        }
        Method setter = view instanceof TextView ? null : config.typefaceSetter(view);
        if (!(view instanceof TextView) && setter == null) {
            return view;
        }
        String path = null;
        if (config.getAttrId() != 0 && attrs != null) {
            TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{config.getAttrId()});
            path = a.getString(0);
            a.recycle();
        }
        if (path == null) {
            path = config.getFontPath();
        }
        Typeface typeface = path != null ? load(view.getContext().getAssets(), path) : null;
        if (typeface == null) {
            return view;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            textView.setTypeface(typeface, current != null ? current.getStyle() : Typeface.NORMAL);
        } else {
            try {
                setter.invoke(view, typeface);
            } catch (ReflectiveOperationException e) {
                Log.w("Calligraphy", "setTypeface failed on " + view.getClass().getName(), e);
            }
        }
        return view;
    }

    /** The font at the asset path, or null (logged once) when it can't be loaded. */
    private static synchronized Typeface load(AssetManager assets, String path) {
        if (!typefaces.containsKey(path)) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(assets, path);
            } catch (RuntimeException e) {
                Log.w("Calligraphy", "Can't load font asset " + path, e);
            }
            typefaces.put(path, typeface);
        }
        return typefaces.get(path);
    }

    /** Lets the installed factory make the view, then gives it its font. */
    private static final class FontFactory implements Factory2 {
        private final Factory factory;
        private final Factory2 factory2;

        FontFactory(Factory factory, Factory2 factory2) {
            this.factory = factory;
            this.factory2 = factory2;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            View view = factory2 != null ? factory2.onCreateView(parent, name, context, attrs)
                    : factory.onCreateView(name, context, attrs);
            return applyFont(view, attrs);
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }
    }
}
