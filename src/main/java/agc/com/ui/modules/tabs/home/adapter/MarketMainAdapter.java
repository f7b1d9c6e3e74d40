/*
 * A multi-type list adapter that builds holders through MarketScreenHolderGenerator, using the
 * type set in its constructor. If the generator returns null, a plain empty view takes its place.
 * clearData() empties the inherited list and refreshes all rows.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewMultipleHolder;
import agc.com.ui.general.viewholder.IBaseItem;
import agc.com.ui.general.viewholder.MarketScreenHolderGenerator;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MarketMainAdapter extends MultipleTypesAdapter {
    /**
     * Set only by the (context, type) constructor; the list constructor leaves it at 0, and that 0
     * is what the generator receives.
     */
    private int mType;

    public MarketMainAdapter(BaseActivity context, List<IBaseItem> data) {
        super(context, data);
        setData(data);
    }

    @Override
    protected BaseViewMultipleHolder getViewHolder(BaseActivity baseActivity, ViewGroup parent, int viewType, ItemSelected listener) {
        // The view type comes from the inherited adapter, while mType is fixed for the instance.
        BaseViewMultipleHolder mHolder = MarketScreenHolderGenerator
                .getInstance()
                .createHolderByType(baseActivity, parent, viewType, mType, listener);

        // unknown view types fall back to an empty holder that binds nothing
        return mHolder != null ? mHolder : new BaseViewMultipleHolder(baseActivity, new View(baseActivity)) {
            @Override
            public void bindView(IBaseItem item) {}
        };

    }

    public MarketMainAdapter(BaseActivity context, int type) {
        super(context);
        mType = type;
    }

    /**
     * Clears the inherited list in place, then refreshes every row.
     */
    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
