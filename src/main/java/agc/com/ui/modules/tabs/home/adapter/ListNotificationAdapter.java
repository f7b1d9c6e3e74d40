/*
 * A notification list that reuses MarketMainAdapter's holder creation, created with a type that is
 * passed on to the holder generator. Item clicks from each holder are forwarded to the inherited
 * mItemSelectedListener.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.BaseViewMultipleHolder;

import android.view.View;
import android.view.ViewGroup;

public class ListNotificationAdapter extends MarketMainAdapter {

    public ListNotificationAdapter(BaseActivity context, int mType) {
        super(context, mType);
    }

    @Override
    public BaseViewMultipleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(baseActivity, parent, viewType, new MultipleTypesAdapter.ItemSelected() {
            @Override
            public void onItemSelected(View view, int pos) {
                // Clicks before a listener is set are dropped.
                if (mItemSelectedListener == null) return;
                mItemSelectedListener.onItemSelected(view, pos);
            }
        });
    }
}
