/*
 * Lets the reword library re-apply a translated hint to LimitEditTextView. It exposes the single
 * attribute "limitEditTextHint"; transform resolves each matching entry's string resource id
 * through the view's resources and passes the text to setHint, which skips empty strings.
 */
package agc.com.ui.modules.messenger.widget;

import dev.b3nedikt.reword.transformer.ViewTransformer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class LimitEditTextViewTransformer implements ViewTransformer<LimitEditTextView> {

    private final String ATTRIBUTE_HINT = "limitEditTextHint";

    @Override
    public Set<String> getSupportedAttributes() {
        return new HashSet<String>() {{
            add(ATTRIBUTE_HINT);
        }};
    }

    @Override
    public Class<? super LimitEditTextView> getViewType() {
        return LimitEditTextView.class;
    }

    @Override
    public void transform(LimitEditTextView limitEditTextView, Map<String, Integer> attrs) {
        for (Map.Entry<String, Integer> entry : attrs.entrySet()) {
            // Entries with other keys are ignored; an id with no string resource makes getString
            // throw Resources.NotFoundException.
            if (entry.getKey().equals(ATTRIBUTE_HINT))
                limitEditTextView.setHint(limitEditTextView.getResources().getString(entry.getValue()));
        }
    }
}
