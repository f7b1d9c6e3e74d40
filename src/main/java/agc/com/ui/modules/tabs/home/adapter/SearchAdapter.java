/*
 * Shows search results of mixed row kinds. Each model's getViewType picks the holder: 0 is a deal
 * row, 1 a progress bar and any other value a gray divider. For deal rows, mViewType chooses
 * between two layouts when the holder is created. setData diffs the new list against the current
 * one by getUniqueId, so only the changed positions are inserted, moved or removed. The first
 * non-null list is inserted whole, and null clears the list.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.search_v2.BaseSearchViewHolder;
import agc.com.ui.general.viewholder.search_v2.PADSearchViewHolder;
import agc.com.ui.general.viewholder.search_v2.ProgressBarSearchViewHolder;
import agc.com.ui.modules.tabs.home.model.search_v2.BaseSearchModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<BaseSearchViewHolder> {
    private BaseActivity mContext;

    /**
     * Null until the first non-null setData. getItemCount and isEmpty treat null as empty, but
     * addFirstItem needs a list to be set.
     */
    private List<BaseSearchModel> mData = null;
    /**
     * 1 inflates adapter_hot_deal_item and any other value inflates
     * adapter_hot_deal_item_list_view. It is read only when a holder is created.
     */
    public int mViewType = 1;

    public SearchAdapter(BaseActivity context) {
        mContext = context;
    }

    public void setData(final List<BaseSearchModel> newData) {
        // Clears the stored list in place. Since mData is the list the caller passed earlier, that
        // caller's list is emptied too.
        if (newData == null) {
            if (mData != null) {
                mData.clear();
            }
            notifyDataSetChanged();
            return;
        }

        if (mData == null) {
            // The first list is kept by reference and announced as an insert of all its items at
            // position 0.
            mData = newData;
            notifyItemRangeInserted(0, newData.size());
        } else {
            // calculateDiff runs at once and reads mData as the old list, so mData must not be
            // replaced until the diff is finished.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mData.size();
                }

                @Override
                public int getNewListSize() {
                    return newData.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // An index past the end of a list compares as an empty id rather than
                    // throwing.
                    String oldId = oldItemPosition < mData.size() ? mData.get(oldItemPosition).getUniqueId() : "";
                    String newId = newItemPosition < newData.size() ? newData.get(newItemPosition).getUniqueId() : "";

                    return oldId.equals(newId);

                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // Contents count as the same whenever the ids match, so an item with the same
                    // id but changed fields is not rebound by this diff.
                    String oldId = oldItemPosition < mData.size() ? mData.get(oldItemPosition).getUniqueId() : "";
                    String newId = newItemPosition < newData.size() ? newData.get(newItemPosition).getUniqueId() : "";

                    return oldId.equals(newId);
                }
            });
            // Assigned before dispatching, so the bind calls triggered by the updates read the new
            // list.
            mData = newData;
            result.dispatchUpdatesTo(this);
        }
    }


    public List<BaseSearchModel> getData() {
        return mData;
    }

    @Override
    public BaseSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case 0:
                view = mViewType == 1 ?
                        LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_deal_item, parent, false) :
                        LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_deal_item_list_view, parent, false);
                return new PADSearchViewHolder(mContext, view);

            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_progressbar, parent, false);
                return new ProgressBarSearchViewHolder(mContext, view);
            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_divider_list_gray, parent, false);
                return new BaseSearchViewHolder(mContext, view);

        }
    }

    @Override
    public void onBindViewHolder(BaseSearchViewHolder holder, int position) {
        holder.fillData(mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind comes from the model itself, and it routes to the switch in
        // onCreateViewHolder.
        return mData.get(position).getViewType();
    }

    @Override
    public int getItemCount() {

        if(mData == null)
            return 0;
        return mData.size();
    }

    /**
     * Both branches put the item at index 0; the whole list is then redrawn, not just the new row.
     */
    public void addFirstItem(BaseSearchModel mItem) {
        if (mData.size() > 0) {
            mData.add(0, mItem);
        } else {
            mData.add(mItem);
        }
        notifyDataSetChanged();
    }

    public int getViewType() {
        return this.mViewType;
    }

    /**
     * Does not notify, so existing deal holders keep their layout until new holders are created.
     */
    public void setViewType(int viewtype) {
        this.mViewType = viewtype;
    }

    public boolean isEmpty(){
        return mData == null || mData.isEmpty();
    }
}
