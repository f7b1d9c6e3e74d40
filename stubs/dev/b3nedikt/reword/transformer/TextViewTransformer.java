/*
 * Part of the stand-in for reword (not served here): the built-in transformer that sets text and hint
 * of every TextView again from their string resources.
 */
package dev.b3nedikt.reword.transformer;

import android.widget.TextView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TextViewTransformer implements ViewTransformer<TextView> {

    private static final Set<String> ATTRIBUTES = new HashSet<>(Arrays.asList("text", "hint"));

    @Override
    public Class<? super TextView> getViewType() {
        return TextView.class;
    }

    @Override
    public Set<String> getSupportedAttributes() {
        return ATTRIBUTES;
    }

    @Override
    public void transform(TextView view, Map<String, Integer> attrs) {
        for (Map.Entry<String, Integer> entry : attrs.entrySet()) {
            if (entry.getKey().equals("text")) {
                view.setText(view.getResources().getText(entry.getValue()));
            } else if (entry.getKey().equals("hint")) {
                view.setHint(view.getResources().getText(entry.getValue()));
            }
        }
    }
}
