/*
 * Stand-in for dev.b3nedikt.reword.Reword (reword is not served here): remembers, for each view
 * inflated through RewordInterceptor, the string resource ids of the attributes the transformers
 * support, and reword(View) sets those texts again on a whole view tree (for example after the
 * Restring locale or strings changed). A TextView transformer (text, hint) is built in.
 */
package dev.b3nedikt.reword;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import dev.b3nedikt.reword.transformer.TextViewTransformer;
import dev.b3nedikt.reword.transformer.ViewTransformer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Reword {

    private static final List<ViewTransformer<?>> transformers =
            new CopyOnWriteArrayList<>(Collections.singletonList(new TextViewTransformer()));
    private static final Map<View, Map<String, Integer>> viewAttributes =
            Collections.synchronizedMap(new WeakHashMap<>());

    private Reword() {
    }

    public static void addViewTransformer(ViewTransformer<?> transformer) {
        transformers.add(transformer);
    }

    /** Sets the remembered texts again on the view and all its descendants. */
    public static void reword(View view) {
        Map<String, Integer> attrs = viewAttributes.get(view);
        if (attrs != null) {
            transform(view, attrs);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                reword(group.getChildAt(i));
            }
        }
    }

    /** Called once a view is inflated: keeps its string attributes and applies them. */
    static void remember(View view, AttributeSet attrs) {
        Map<String, Integer> found = new HashMap<>();
        for (ViewTransformer<?> transformer : transformers) {
            if (!transformer.getViewType().isInstance(view)) {
                continue;
            }
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                name = name.substring(name.indexOf(':') + 1);
                int id = attrs.getAttributeResourceValue(i, 0);
                if (id != 0 && transformer.getSupportedAttributes().contains(name)) {
                    found.put(name, id);
                }
            }
        }
        if (!found.isEmpty()) {
            viewAttributes.put(view, found);
            transform(view, found);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void transform(View view, Map<String, Integer> attrs) {
        for (ViewTransformer transformer : transformers) {
            if (!transformer.getViewType().isInstance(view)) {
                continue;
            }
            Map<String, Integer> own = new HashMap<>();
            for (Map.Entry<String, Integer> entry : attrs.entrySet()) {
                if (transformer.getSupportedAttributes().contains(entry.getKey())) {
                    own.put(entry.getKey(), entry.getValue());
                }
            }
            if (!own.isEmpty()) {
                transformer.transform(view, own);
            }
        }
    }
}
