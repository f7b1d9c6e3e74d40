/*
 * Stand-in for com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter (the library is
 * not served here): an androidx RecyclerView adapter over a tree of items. It shows the top-level
 * items and, below each expanded ExpandableListItem, its children (recursively). Subclasses map an
 * item to a type (getItemViewType(Object)) and a type to the row that shows it (getItemView).
 */
package com.zaihuishou.expandablerecycleradapter.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseExpandableAdapter extends RecyclerView.Adapter<BaseExpandableAdapter.ItemViewHolder> {

    private final List<Object> visibleItems = new ArrayList<>();
    private final List<Object> types = new ArrayList<>();

    @SuppressWarnings("unchecked")
    protected BaseExpandableAdapter(List data) {
        updateData(data);
    }

    public abstract AbstractAdapterItem<Object> getItemView(Object type);

    public abstract Object getItemViewType(Object t);

    /** Replaces all items; expanded items show their children at once. */
    public void updateData(List<Object> data) {
        visibleItems.clear();
        if (data != null) {
            for (Object item : data) {
                visibleItems.add(item);
                visibleItems.addAll(shownChildren(item));
            }
        }
        notifyDataSetChanged();
    }

    public List<Object> getDataList() {
        return visibleItems;
    }

    /** The descendants shown below an item: its children while it is expanded, and theirs. */
    private List<Object> shownChildren(Object item) {
        List<Object> shown = new ArrayList<>();
        if (item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded()
                && ((ExpandableListItem) item).getChildItemList() != null) {
            for (Object child : ((ExpandableListItem) item).getChildItemList()) {
                shown.add(child);
                shown.addAll(shownChildren(child));
            }
        }
        return shown;
    }

    public boolean isExpanded(Object item) {
        return item instanceof ExpandableListItem && ((ExpandableListItem) item).isExpanded();
    }

    /** Expands or collapses the item at position; false when it can't expand. */
    public boolean toggle(int position) {
        Object item = visibleItems.get(position);
        if (!(item instanceof ExpandableListItem)) {
            return false;
        }
        ExpandableListItem expandable = (ExpandableListItem) item;
        if (expandable.isExpanded()) {
            int count = shownChildren(item).size();
            expandable.setExpanded(false);
            visibleItems.subList(position + 1, position + 1 + count).clear();
            notifyItemRangeRemoved(position + 1, count);
        } else {
            expandable.setExpanded(true);
            List<Object> children = shownChildren(item);
            visibleItems.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object type = getItemViewType(visibleItems.get(position));
        int index = types.indexOf(type);
        if (index < 0) {
            types.add(type);
            index = types.size() - 1;
        }
        return index;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AbstractAdapterItem<Object> item = getItemView(types.get(viewType));
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false);
        ItemViewHolder holder = new ItemViewHolder(root, item);
        if (item instanceof AbstractExpandableAdapterItem) {
            ((AbstractExpandableAdapterItem) item).attach(this, holder);
        }
        item.onBindViews(root);
        item.onSetViews();
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.item.onUpdateViews(visibleItems.get(position), position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        final AbstractAdapterItem<Object> item;

        ItemViewHolder(View itemView, AbstractAdapterItem<Object> item) {
            super(itemView);
            this.item = item;
        }
    }
}
