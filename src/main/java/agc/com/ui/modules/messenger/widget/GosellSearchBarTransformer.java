/*
 * Lets the reword library re-apply a translated hint to GoSellSearchBar views. It announces the
 * single attribute name "hintSearch"; transform walks the map of attribute name to string resource
 * id, resolves each matching id through the view's resources and sets it as the hint, ignoring
 * other keys.
 */
package agc.com.ui.modules.messenger.widget;

import agc.com.ui.widget.GoSellSearchBar;

import dev.b3nedikt.reword.transformer.ViewTransformer;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class GosellSearchBarTransformer implements ViewTransformer<GoSellSearchBar> {

    private final String ATTRIBUTE_HINT = "hintSearch";

    @Override
    public Set<String> getSupportedAttributes() {
        return new HashSet<String>() {{
            add(ATTRIBUTE_HINT);
        }};
    }

    @Override
    public Class<? super GoSellSearchBar> getViewType() {
        return GoSellSearchBar.class;
    }

    @Override
    public void transform(GoSellSearchBar goSellSearchBar, Map<String, Integer> attrs) {
        for (Map.Entry<String, Integer> entry : attrs.entrySet()) {
            // An id with no matching string resource makes getString throw
            // Resources.NotFoundException.
            if (entry.getKey().equals(ATTRIBUTE_HINT))
                goSellSearchBar.setHint(goSellSearchBar.getResources().getString(entry.getValue()));
        }
    }
}
