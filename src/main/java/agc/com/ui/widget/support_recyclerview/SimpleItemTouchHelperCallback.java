/*
 * Adapts ItemTouchHelper's callback to two small interfaces. The adapter decides for each position
 * whether dragging is allowed and carries out each move. Holders that implement
 * ItemTouchHelperViewHolder are told when they are picked up and when they are dropped. The
 * positions passed on are binding adapter positions, so they index the adapter bound to the
 * holder.
 */
package agc.com.ui.widget.support_recyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the items of an ItemTouchHelperAdapter be moved by a long press, in any direction on a
 * grid and up or down on a list; the adapter says which positions may move. Swiping is off.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final ItemTouchHelperAdapter mAdapter;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Returning no flags makes this holder immovable, so a long press on it starts no drag.
        if (!mAdapter.isLongPressDragEnabled(viewHolder.getBindingAdapterPosition())) {
            return makeMovementFlags(0, 0);
        }
        // A grid also allows sideways moves, since its neighbouring cells sit to the left and
        // right.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The adapter's result goes back to the helper as whether the item moved to the target
        // position.
        return mAdapter.onItemMove(source.getBindingAdapterPosition(), target.getBindingAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }

    /**
     * Tells the holder when it is picked up, so it can show it.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state is excluded, so onItemSelected fires only when a drag begins; dropping is
        // reported through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The helper's default reset of the view runs before the holder's onItemClear.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
        }
    }
}
