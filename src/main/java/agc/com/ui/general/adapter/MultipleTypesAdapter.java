/*
 * Base for lists that mix row kinds. Each IBaseItem reports its type, which becomes the view type,
 * and the subclass's getViewHolder builds the matching holder. The adapter also tracks one
 * selected row: each holder gets an ItemSelected that redraws the old and new rows and then
 * forwards the click to the external listener. On bind, each holder receives the adapter, its
 * position, its item, whether it is selected and whether it is the last row. The mutators differ
 * in which notification they send, and both setData overloads send none.
 */
package agc.com.ui.general.adapter;

import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewMultipleHolder;
import agc.com.ui.general.viewholder.IBaseItem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleTypesAdapter extends RecyclerView.Adapter<BaseViewMultipleHolder> {
    protected final List<IBaseItem> mData = new ArrayList<>();
    protected final BaseActivity baseActivity;
    protected ItemSelected mItemSelectedListener;
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;

    public MultipleTypesAdapter(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public MultipleTypesAdapter(BaseActivity baseActivity, List<IBaseItem> data) {
        this.baseActivity = baseActivity;
        mData.addAll(data);
    }

    /**
     * No notification is sent, so the caller must refresh the view. The selection is reset because
     * old positions no longer apply.
     */
    public void setData(List<IBaseItem> data) {
        mData.clear();
        mData.addAll(data);
        selectedPosition = -1;
    }

    /**
     * Appends one item without any notification.
     */
    public void setData(IBaseItem data) {
        mData.add(data);
    }

    public void appendItem(IBaseItem item) {
        mData.add(item);
        this.notifyDataSetChanged();
    }

    public void updateItem(IBaseItem item, int position) {
        mData.set(position, item);
        this.notifyItemChanged(position);
    }

    public void insertItem(IBaseItem item, int position) {
        mData.add(position, item);
        this.notifyItemInserted(position);
    }

    /**
     * Inserts a row at position and reports it as inserted, so later rows are reported as shifted.
     */
    public void appendItem(IBaseItem item, int position) {
        mData.add(position, item);
        this.notifyItemInserted(position);
    }

    public void replaceData(IBaseItem item, int position) {
        mData.remove(position);
        mData.add(position, item);
        // Removing and re-adding at the same index replaces the row. The payload 1 goes to
        // RecyclerView, but only the two-argument onBindViewHolder is overridden here, so the row
        // is fully rebound.
        this.notifyItemChanged(position, 1);
    }

    public void removeItem(int position) {
        mData.remove(position);
        this.notifyDataSetChanged();
    }

    public void addMoreData(List<IBaseItem> data) {
        if (mData == null) {
            setData(data);
            return;
        }

        // The new rows start right after the current last row.
        int lastPosition = mData.size();
        mData.addAll(data);
        // Example: with 10 rows and 5 new ones, this reports 5 rows inserted starting at index 10.
        this.notifyItemRangeInserted(lastPosition, data.size());
    }

    public List<IBaseItem> getData() {
        // This is the live list, so edits made through it send no notifications.
        return mData;
    }

    @Override
    public BaseViewMultipleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new callback is made for each holder. If no external listener is set, clicks change
        // nothing, not even the highlighted row.
        ItemSelected itemSelected = new ItemSelected() {
            @Override
            public void onItemSelected(View view, int position) {
                if (mItemSelectedListener == null) {
                    return;
                }

                // The old row is redrawn before selectedPosition moves and the new row after it,
                // so both rebind with the right selected flag.
                notifyItemChanged(selectedPosition);
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                mItemSelectedListener.onItemSelected(view, position);
            }
        };

        BaseViewMultipleHolder viewHolder = getViewHolder(baseActivity, parent, viewType, itemSelected);
        // A null from the subclass, for example for an unknown type, falls back to a blank view
        // whose bindView does nothing, so such rows render empty.
        if (viewHolder == null) {
            View viewEmpty = new View(baseActivity);
            viewHolder = new BaseViewMultipleHolder(baseActivity, viewEmpty, itemSelected) {
                @Override
                public void bindView(IBaseItem item) {

                }
            };
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewMultipleHolder holder, final int position) {
        if (holder == null) {
            return;
        }
        // Adapter and position are set on every bind because recycled holders move between
        // positions.
        holder.setAdapter(this);

        holder.setPosition(position);
        holder.bindView(mData.get(position));
        holder.itemSelected(selectedPosition == position);
        // Example: with 4 rows, only position 3 gets true.
        boolean isLastItem = position == mData.size() - 1;
        holder.lastItem(isLastItem);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    protected abstract BaseViewMultipleHolder getViewHolder(BaseActivity baseActivity, ViewGroup viewGroup, int type, ItemSelected itemSelected);

    public IBaseItem getItem(int position) {
        // An index past the end returns null instead of throwing; a negative index still throws.
        return mData.size() > position ? mData.get(position) : null;
    }

    public ItemSelected getItemSelectedListener() {
        return mItemSelectedListener;
    }

    public void setItemSelectedListener(ItemSelected mItemSelectedListener) {
        this.mItemSelectedListener = mItemSelectedListener;
    }

    public void clearSelected() {
        // Rows keep their old highlight until they are next rebound; this method does not notify.
        selectedPosition = -1;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public interface ItemSelected {
        void onItemSelected(View view, int position);
    }
}
