/*
 * RecyclerView calls getItemOffsets for each child. The margins are set from the child's span
 * position in a GridLayoutManager, assuming a horizontal grid where items fill one column top to
 * bottom before moving right.
 */
package agc.com.theme.home.viewholder.cosmetic.product_grid.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal grid: space between columns and between rows, and the home padding
 * before the first column and after the last one.
 */
public class CosmeticProductGridDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edgePadding;

    public CosmeticProductGridDecoration(int spacing, int edgePadding) {
        this.spacing = spacing;
        this.edgePadding = edgePadding;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed has NO_POSITION and keeps the outRect it was given untouched.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        // Without a GridLayoutManager everything counts as one span, so no item gets top or bottom
        // space.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int spanIndex = 0;
        int spanSize = 1;
        if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
            spanSize = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize();
        }

        // The first column holds the first spanCount items.
        outRect.left = position < spanCount ? edgePadding : 0;
        // Only the very last item gets the trailing edge padding; every other item, including
        // others in the last column, gets spacing on its right. Example: with 2 rows and 5 items,
        // item 4 gets edgePadding and item 3 gets spacing.
        outRect.right = position >= state.getItemCount() - 1 ? edgePadding : spacing;
        // The gap between rows is split in half, below the upper cell and above the lower one.
        // Example: spanCount 2 and spacing 16 give row 0 a bottom of 8 and row 1 a top of 8;
        // integer division drops 1 when spacing is odd.
        outRect.top = spanIndex > 0 ? spacing / 2 : 0;
        outRect.bottom = spanIndex + spanSize < spanCount ? spacing / 2 : 0;
    }
}
