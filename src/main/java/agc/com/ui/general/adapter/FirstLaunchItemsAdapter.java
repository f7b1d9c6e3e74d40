/*
 * Shows a list of first-launch choices, each with a title, an optional flag image loaded from a
 * URL and a check mark on the selected row. The selection is one model, matched to rows by getCode
 * rather than by object identity. A row click makes that row selected if its code differs, redraws
 * every row, then reports the choice to the listener. Callers can also change the selection with
 * selectItem or clearSelection, read it back with getSelectingItem, and swap the rows with
 * refreshWithNewData.
 */
package agc.com.ui.general.adapter;

import agc.com.R;
import agc.com.ui.modules.firstlaunch.FirstLaunchItemModel;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FirstLaunchItemsAdapter  extends RecyclerView.Adapter<FirstLaunchItemsAdapter.ItemChooseItemsHolder> {

    /**
     * addAll copies the elements into this list, so later changes to the caller's list do not
     * reach the adapter until refreshWithNewData is called.
     */
    private final List<FirstLaunchItemModel> mItems = new ArrayList<>();
    private Context mContext;

    /**
     * Null means no row is checked; otherwise any row whose code equals this model's code is
     * treated as selected.
     */
    private FirstLaunchItemModel mItemSelected;

    public FirstLaunchItemsAdapter(Context context, List<FirstLaunchItemModel> items, FirstLaunchItemModel itemSelected) {
        mContext = context;
        mItems.addAll(items);
        mItemSelected = itemSelected;
    }

    public static class ItemChooseItemsHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        public ImageCardView ivFlag;
        public ImageView ivSelect;
        public FontTextView tvTitle;

        public ItemChooseItemsHolder(Context mContext, View v) {
            super(v);
            this.mContext = mContext;
            ivFlag = v.findViewById(R.id.item_first_launch_list_iv_flag);
            ivSelect = v.findViewById(R.id.item_first_launch_list_iv_checked);
            tvTitle = v.findViewById(R.id.item_first_launch_list_tv_title);
        }
    }

    public interface FirstLaunchItemsAdapterItemSelectedListener {
        void onFirstLaunchItemsAdapterItemSelected(int position, FirstLaunchItemModel item);
    }

    private FirstLaunchItemsAdapterItemSelectedListener mListener;

    public void setListener(FirstLaunchItemsAdapterItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public ItemChooseItemsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_first_launch_list, parent, false);
        // The holder keeps the adapter's context, not the parent's.
        return new ItemChooseItemsHolder(mContext, v);
    }

    @Override
    public void onBindViewHolder(final ItemChooseItemsHolder holder, final int position) {
        FirstLaunchItemModel model = mItems.get(position);
        holder.tvTitle.setText(model.getTitle());
        // INVISIBLE rather than GONE keeps the check mark's space in the layout on unselected
        // rows.
        if (mItemSelected != null && model.getCode().equals(mItemSelected.getCode())) {
            holder.ivSelect.setVisibility(View.VISIBLE);
        } else {
            holder.ivSelect.setVisibility(View.INVISIBLE);
        }

        // An empty or missing flag URL removes the flag view from the layout with GONE instead of
        // loading an image.
        if (!StringUtils.isEmpty(model.getIconFlagUrl())) {
            holder.ivFlag.setVisibility(View.VISIBLE);
            holder.ivFlag.loadImage(model.getIconFlagUrl());
        } else {
            holder.ivFlag.setVisibility(View.GONE);
        }

        // The click handler reads the model back from the tag, so it always acts on the model
        // bound last to this row view.
        holder.itemView.setTag(model);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirstLaunchItemModel tag = (FirstLaunchItemModel) v.getTag();
                // The rows are redrawn only when the code changes. notifyDataSetChanged rebinds
                // every row so the old check mark is cleared. Clicking the row that is already
                // selected skips the redraw but still reaches the listener below.
                if (mItemSelected == null || mItemSelected != null && !tag.getCode().equals(mItemSelected.getCode())) {
                    mItemSelected = tag;
                    notifyDataSetChanged();
                }

                if (mListener != null) {
                    // position is the value captured when this row was bound, and mItemSelected
                    // now holds the clicked model.
                    mListener.onFirstLaunchItemsAdapterItemSelected(position, mItemSelected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public void clearSelection() {
        mItemSelected = null;
        notifyDataSetChanged();
    }

    /**
     * The item need not be in the list; if no row has its code, no check mark is shown.
     */
    public void selectItem(FirstLaunchItemModel itemSelected) {
        mItemSelected = itemSelected;
        notifyDataSetChanged();
    }

    /**
     * Returns this list's own element with the selected code, not the stored model. Returns null
     * when nothing is selected or no row matches.
     */
    public FirstLaunchItemModel getSelectingItem() {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItemSelected != null && mItems.get(i).getCode().equals(mItemSelected.getCode())) {
                return mItems.get(i);
            }
        }

        return null;
    }

    /**
     * The selection is kept, so a row in the new data with the same code stays checked.
     */
    public void refreshWithNewData(List<FirstLaunchItemModel> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }
}
