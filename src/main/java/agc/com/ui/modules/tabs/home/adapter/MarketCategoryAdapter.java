/*
 * A multi-type list adapter whose holders come from MarketScreenHolderGenerator with a fixed type
 * of 400. clearData() empties the inherited list and refreshes the whole view.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewMultipleHolder;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.MarketScreenHolderGenerator;

import android.view.ViewGroup;

import java.util.List;

public class MarketCategoryAdapter extends MultipleTypesAdapter {

    public MarketCategoryAdapter(BaseActivity context, List<IBaseItem> data) {
        super(context, data);
        // The list is passed to the superclass and also given to setData.
        setData(data);
    }

    public MarketCategoryAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    protected BaseViewMultipleHolder getViewHolder(BaseActivity context, ViewGroup parent, int viewType, ItemSelected listener) {
        // The fixed value 400 takes the place of a per-instance type, unlike MarketMainAdapter.
        return MarketScreenHolderGenerator
                .getInstance()
                .createHolderByType(context, parent, viewType, 400, listener);
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
