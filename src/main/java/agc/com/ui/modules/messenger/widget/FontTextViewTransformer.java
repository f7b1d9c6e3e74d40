/*
 * Tells the reword library which FontTextView attributes it can rewrite, and rewrites them. Reword
 * asks for the supported attribute names and the view type, then calls transform with each
 * attribute's string resource id. Each id is looked up again and set as the text or hint.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.ui.widget.FontTextView;

import dev.b3nedikt.reword.transformer.ViewTransformer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Lets the reword library reapply the localized "text" and "hint" on FontTextView.
 */
public class FontTextViewTransformer implements ViewTransformer<FontTextView> {

    private final String ATTRIBUTE_TEXT = "text";
    private final String ATTRIBUTE_HINT = "hint";

    @Override
    public Set<String> getSupportedAttributes() {
        // A new set is built on every call, as a one-off subclass of HashSet holding the two
        // names.
        return new HashSet<String>() {{
            add(ATTRIBUTE_TEXT);
            add(ATTRIBUTE_HINT);
        }};
    }

    @Override
    public Class<? super FontTextView> getViewType() {
        return FontTextView.class;
    }

    @Override
    public void transform(FontTextView fontTextView, Map<String, Integer> attrs) {
        // Values are string resource ids resolved against the view's own resources, so the current
        // locale applies.
        for (Map.Entry<String, Integer> entry : attrs.entrySet()) {
            // Any other key in the map is ignored.
            if (entry.getKey().equals(ATTRIBUTE_TEXT))
                fontTextView.setText(fontTextView.getResources().getString(entry.getValue()));
            else if (entry.getKey().equals(ATTRIBUTE_HINT))
                fontTextView.setHint(fontTextView.getResources().getString(entry.getValue()));
        }
    }
}
