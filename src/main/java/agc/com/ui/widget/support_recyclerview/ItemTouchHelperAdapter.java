package agc.com.ui.widget.support_recyclerview;

/**
 * Interface for the touch helper callback to receive information about item
 * swipes and long presses.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been dismissed.
     *
     * @param position The position of the item dismissed.
     */
    void onItemDismiss(int position);

    /**
     * Called when an item has been dragged far enough to trigger a move.
     *
     * @param fromPosition The start position of the moved item.
     * @param toPosition Then resolved position of the moved item.
     *
     * @return True if the item was moved to the new adapter position.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * Returns whether the item at the given position can be dragged by long
     * presses or not.
     *
     * @param position The adapter position of the item from which drag will start.
     * @return True if dragging should start when the item is long pressed, false otherwise.
     */
    boolean isLongPressDragEnabled(int position);
}
