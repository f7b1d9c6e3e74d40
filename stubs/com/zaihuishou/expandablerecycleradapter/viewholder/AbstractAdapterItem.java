/*
 * Stand-in for com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem (the library
 * is not served here): the view of one row of a BaseExpandableAdapter. The adapter inflates
 * getLayoutResId(), then calls onBindViews(root) and onSetViews() once, and onUpdateViews(model,
 * position) each time the row shows an item.
 */
package com.zaihuishou.expandablerecycleradapter.viewholder;

import android.view.View;

public abstract class AbstractAdapterItem<T> {

    public abstract int getLayoutResId();

    public abstract void onBindViews(View root);

    public abstract void onSetViews();

    public abstract void onUpdateViews(T model, int position);
}
