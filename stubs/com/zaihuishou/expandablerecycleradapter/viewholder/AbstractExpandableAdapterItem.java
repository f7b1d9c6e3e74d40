/*
 * Stand-in for com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem
 * (the library is not served here): a row of a BaseExpandableAdapter that can expand or collapse
 * the item it shows (when that item is an ExpandableListItem). getItemIndex() is the row's current
 * position in the adapter; onExpansionToggled is called after doExpandOrUnexpand changed the item.
 */
package com.zaihuishou.expandablerecycleradapter.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;

public abstract class AbstractExpandableAdapterItem extends AbstractAdapterItem<Object> {

    private BaseExpandableAdapter adapter;
    private RecyclerView.ViewHolder viewHolder;
    private Object model;

    /** Called by the adapter when it creates the row. */
    public void attach(BaseExpandableAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    public abstract void onExpansionToggled(boolean expanded);

    @Override
    public void onUpdateViews(Object model, int position) {
        this.model = model;
    }

    public int getItemIndex() {
        return viewHolder.getAdapterPosition();
    }

    public void doExpandOrUnexpand() {
        int index = getItemIndex();
        if (index == RecyclerView.NO_POSITION || !adapter.toggle(index)) {
            return;
        }
        onExpansionToggled(adapter.isExpanded(model));
    }
}
