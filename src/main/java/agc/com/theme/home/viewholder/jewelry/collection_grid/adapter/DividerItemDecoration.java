/*
 * Takes spacing before spanCount and passes them on to GridSpacingItemDecoration in its order:
 * span count first, then spacing.
 */
package agc.com.theme.home.viewholder.jewelry.collection_grid.adapter;

import agc.com.ui.widget.GridSpacingItemDecoration;

/**
 * Equal spacing between the cells of a grid of spanCount columns (1 for a plain list); with
 * includeEdge the spacing also lines the outer edges.
 */
public class DividerItemDecoration extends GridSpacingItemDecoration {

    public DividerItemDecoration(int spacing, int spanCount, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
