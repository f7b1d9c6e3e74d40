/*
 * Adapter for conversation search results that shows several item types. It hands holder creation
 * to a shared generator singleton, passing both the per-item view type and a type fixed when the
 * adapter is built. The constructor that takes a data list leaves mType at 0. The other
 * constructor takes only the type and starts with no data set here.
 */
package agc.com.ui.modules.messenger.adapter;

import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewMultipleHolder;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.MarketScreenHolderGenerator;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class ListConversationSearchAdapter extends MultipleTypesAdapter {

    private ArrayList<Integer> mSectionPositions;
    private int mType;

    public ListConversationSearchAdapter(
            BaseActivity context,
            List<IBaseItem> dataList
    ) {
        super(context, dataList);
        setData(dataList);
    }

    public ListConversationSearchAdapter(
            BaseActivity context,
            int type
    ) {
        super(context);
        mType = type;
    }

    @Override
    protected BaseViewMultipleHolder getViewHolder(
            BaseActivity context,
            ViewGroup parent,
            int viewType,
            ItemSelected listener
    ) {
        // viewType varies from item to item, while mType stays the same for every holder this
        // adapter creates.
        return MarketScreenHolderGenerator.getInstance().createHolderByType(context, parent, viewType, mType, listener);

    }

    public void clearData(){
        // Empties the inherited data list and redraws, so the list shows no rows.
        mData.clear();
        notifyDataSetChanged();
    }
}
