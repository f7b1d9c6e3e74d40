/*
 * Item decoration that gives each cell of a spanCount-column grid offsets worked out from the
 * cell's column and row. The spacing is shared between neighbouring cells, so all cells shrink by
 * the same amount. includeEdge chooses between outer edges that are padded and outer edges that
 * are flush.
 */
package agc.com.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal spacing between the cells of a grid of spanCount columns; with includeEdge the same
 * spacing also lines the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The spacing is split over the columns so every cell keeps the same width, e.g. 3 columns
        // and 12 px without edges give lefts of 0, 4, 8 and rights of 8, 4, 0.
        int column = position % spanCount;
        if (includeEdge) {
            // With edges, 3 columns and 12 px, the lefts are 12, 8, 4 and the rights are 4, 8, 12,
            // so every cell gives up 16 px. Integer division can make cells differ by a pixel when
            // the spacing does not divide evenly.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets top space, while every row gets bottom space, so each gap
            // between rows is a single spacing.
            if (position < spanCount) outRect.top = spacing;
            outRect.bottom = spacing;
        } else {
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Without edges, the space between rows comes from the top of every row after the
            // first, and the grid's outer top and bottom stay flush.
            if (position >= spanCount) outRect.top = spacing;
        }
    }
}
