package agc.com.ui.widget.support_recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface for initiating a drag and drop operation
 */
public interface OnStartDragListener {
    /**
     * Called when a view is requesting a start of a drag
     *
     * @param viewHolder The holder of the view to drag
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
