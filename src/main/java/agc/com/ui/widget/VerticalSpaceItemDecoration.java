/*
 * Sets top and bottom offsets for each item from its adapter position and the item count, and
 * leaves left and right at zero.
 */
package agc.com.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical space between the items of a list; with includeEdge the same space also goes above
 * the first item and below the last.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;

    public VerticalSpaceItemDecoration(int space, boolean includeEdge) {
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (includeEdge && position == 0) outRect.top = space;
        // For 3 items and a space of 8, without includeEdge the bottom offsets are 8, 8 and 0.
        // With includeEdge the first item also gets a top of 8, and all three get a bottom of 8.
        if (includeEdge || position != state.getItemCount() - 1) outRect.bottom = space;
    }
}
