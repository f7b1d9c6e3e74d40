/*
 * Stand-in for dev.b3nedikt.reword.transformer.ViewTransformer (reword is not served here): sets the
 * texts of one kind of view again from the string resource ids its layout gave to the supported
 * attributes (attribute name without namespace -> resource id).
 */
package dev.b3nedikt.reword.transformer;

import android.view.View;

import java.util.Map;
import java.util.Set;

public interface ViewTransformer<V extends View> {

    Class<? super V> getViewType();

    Set<String> getSupportedAttributes();

    void transform(V view, Map<String, Integer> attrs);
}
