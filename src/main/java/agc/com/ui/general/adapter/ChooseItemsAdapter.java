/*
 * Keeps the caller's items and a filtered copy, with the selection stored apart as ids so
 * filtering never changes it. Clicks update the id set by the mode fixed at construction, redraw
 * every row and give the listener the same live set that getItemIdSelectedSet returns.
 */
package agc.com.ui.general.adapter;

import agc.com.R;
import agc.com.databinding.LayoutPopupListSingleSelectionItemRightBinding;
import agc.com.ui.general.model.ChooseItemModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Lists ChooseItemModel rows, single or multiple choice, with a check on the selected ones. The
 * selection is kept as a set of ids, so it survives filtering with doSearch.
 */
public class ChooseItemsAdapter extends RecyclerView.Adapter<ChooseItemsAdapter.ItemViewHolder> {

    private final List<ChooseItemModel> mAllItems = new ArrayList<>();
    private final List<ChooseItemModel> mShownItems = new ArrayList<>();
    /**
     * The caller's set is copied in, so later changes to it do not reach the adapter; this set is
     * the one handed out.
     */
    private final HashSet<Long> mItemIdSelectedSet = new HashSet<>();
    private final boolean isMultipleChoice;
    private ChooseItemsAdapterItemSelectedListener mListener;

    public ChooseItemsAdapter(List<ChooseItemModel> items, HashSet<Long> itemIdSelectedSet, boolean isMultipleChoice) {
        if (items != null) {
            mAllItems.addAll(items);
            mShownItems.addAll(items);
        }
        if (itemIdSelectedSet != null) {
            mItemIdSelectedSet.addAll(itemIdSelectedSet);
        }
        // Fixed at construction; nothing can switch the mode later.
        this.isMultipleChoice = isMultipleChoice;
    }

    public boolean isMultipleChoice() {
        return isMultipleChoice;
    }

    public void setListener(ChooseItemsAdapterItemSelectedListener listener) {
        mListener = listener;
    }

    public HashSet<Long> getItemIdSelectedSet() {
        // Returns the live set, not a copy; changes made to it show at the next rebind.
        return mItemIdSelectedSet;
    }

    /**
     * Position of the item among the rows shown now, or 0 when it is not shown.
     */
    public int findIndexById(Long itemId) {
        for (int i = 0; i < mShownItems.size(); i++) {
            // itemId must not be null or this throws NullPointerException; items with a null id
            // never match.
            if (itemId.equals(mShownItems.get(i).getId())) {
                return i;
            }
        }
        // A miss gives 0, the same as the first row, so callers cannot tell the two apart.
        return 0;
    }

    /**
     * Shows only the items whose title contains the keyword, ignoring case; an empty keyword shows
     * them all.
     */
    public void doSearch(String keyword) {
        mShownItems.clear();
        // Null or blank input becomes empty, which keeps every item.
        String key = keyword == null ? "" : keyword.trim().toLowerCase(Locale.getDefault());
        for (ChooseItemModel item : mAllItems) {
            // Items with a null title show only when there is no keyword.
            if (key.isEmpty() || (item.getTitle() != null && item.getTitle().toLowerCase(Locale.getDefault()).contains(key))) {
                mShownItems.add(item);
            }
        }
        notifyDataSetChanged();
        if (mListener != null) {
            // Reports the new row count, e.g. 0 when nothing matches.
            mListener.onAdapterSizeChanged(mShownItems.size());
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutPopupListSingleSelectionItemRightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ChooseItemModel item = mShownItems.get(position);
        holder.binding.tvTitle.setText(item.getTitle());
        // Checked by id, so an item selected before a filter is still checked when it shows again.
        boolean selected = mItemIdSelectedSet.contains(item.getId());
        holder.binding.ivChecked.setImageResource(R.mipmap.ic_general_checked);
        holder.binding.ivChecked.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        holder.binding.rlContainer.setOnClickListener(v -> {
            // The position is read at click time, since rows may have moved since binding;
            // NO_POSITION is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ChooseItemModel clicked = mShownItems.get(pos);
            if (isMultipleChoice) {
                // A second tap on a selected row unselects it.
                if (!mItemIdSelectedSet.remove(clicked.getId())) {
                    mItemIdSelectedSet.add(clicked.getId());
                }
            } else {
                // Single choice: clearing first keeps at most one id, and tapping the selected row
                // again leaves it selected.
                mItemIdSelectedSet.clear();
                mItemIdSelectedSet.add(clicked.getId());
            }
            // A full refresh so every row's check matches the new set.
            notifyDataSetChanged();
            if (mListener != null) {
                // pos is the row in the filtered list, and the set passed is the adapter's own
                // set, not a copy.
                mListener.onChooseItemsAdapterItemSelected(pos, clicked, mItemIdSelectedSet);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mShownItems.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final LayoutPopupListSingleSelectionItemRightBinding binding;

        ItemViewHolder(LayoutPopupListSingleSelectionItemRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ChooseItemsAdapterItemSelectedListener {
        void onChooseItemsAdapterItemSelected(int position, ChooseItemModel item, HashSet<Long> itemIdSelectedSet);

        void onAdapterSizeChanged(int size);
    }
}
