/*
 * Holds one static check built on RecyclerView.canScrollVertically, where a negative direction
 * asks about scrolling up toward the first row.
 */
package agc.com.ui.modules.messenger.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll position helpers for chat lists.
 */
public class RecyclerViewUtils {

    /**
     * True when the list can scroll no further up, i.e. its first row is fully shown (also when the
     * list is empty).
     */
    public static boolean isAtTop(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(-1);
    }
}
