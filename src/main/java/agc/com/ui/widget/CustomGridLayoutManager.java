/*
 * Grid layout manager that refuses vertical scrolling, so a scrolling parent moves the grid
 * instead.
 */
package agc.com.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid for lists laid out whole inside a scrolling parent: it does not scroll vertically itself,
 * so the parent scrolls the grid with the rest of the screen.
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false makes RecyclerView ignore vertical drags and flings for this list.
        return false;
    }
}
