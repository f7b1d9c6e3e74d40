/*
 * Item decoration for a horizontal list that sets left and right offsets from each item's adapter
 * position. The first and last items get edgeSpacing at the outer ends, and every other gap gets
 * spacing.
 */
package agc.com.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: spacing between neighbouring items, and edgeSpacing before the
 * first item and after the last.
 */
public class HorizontalDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edgeSpacing;

    public HorizontalDividerItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Every item except the first takes its gap on the left, so neighbours end up exactly
        // spacing apart. With three items, spacing 8 and edge 16, the lefts are 16, 8, 8 and the
        // last item's right is 16.
        outRect.left = position == 0 ? edgeSpacing : spacing;
        // A single item gets edgeSpacing on both sides.
        if (position == state.getItemCount() - 1) outRect.right = edgeSpacing;
    }
}
