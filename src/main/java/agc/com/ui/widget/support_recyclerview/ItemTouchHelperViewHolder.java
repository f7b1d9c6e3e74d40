/*
 * Pair of callbacks a view holder implements so it can react when its item is selected for a touch
 * interaction and again when that interaction ends.
 */
package agc.com.ui.widget.support_recyclerview;

public interface ItemTouchHelperViewHolder {
    /**
     * When the user has selected a specific Item in the ItemTouchHelper
     */
    void onItemSelected();

    /**
     * When the user has finished interacting with a specific Item in the ItemTouchHelper
     */
    void onItemClear();
}
