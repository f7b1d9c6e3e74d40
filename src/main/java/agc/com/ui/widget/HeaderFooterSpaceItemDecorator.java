/*
 * Item decoration that adds headerSpace above the adapter's first item and footerSpace below its
 * last. It finds the ends by comparing each item's adapter position with the state's item count.
 */
package agc.com.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space above the first item and below the last item of a vertical list.
 */
public class HeaderFooterSpaceItemDecorator extends RecyclerView.ItemDecoration {

    private final int headerSpace;
    private final int footerSpace;

    public HeaderFooterSpaceItemDecorator(int headerSpace, int footerSpace) {
        this.headerSpace = headerSpace;
        this.footerSpace = footerSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) outRect.top = headerSpace;
        // A list with one item gets both spaces on that item. The last position comes from the
        // state's count, so it tracks the current data.
        if (position == state.getItemCount() - 1) outRect.bottom = footerSpace;
    }
}
