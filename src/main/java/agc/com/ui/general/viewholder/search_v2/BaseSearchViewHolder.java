/*
 * Base for search-result row holders: binds the subclass's ButterKnife fields to the item view and
 * keeps the hosting activity and the last bound model for subclasses.
 */
package agc.com.ui.general.viewholder.search_v2;

import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.search_v2.BaseSearchModel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public class BaseSearchViewHolder extends RecyclerView.ViewHolder {
    protected BaseSearchModel mData;
    protected BaseActivity    mContext;

    public BaseSearchViewHolder(BaseActivity context, View itemView) {
        super(itemView);
        this.mContext = context;
        // Binding runs on the subclass instance, so its @BindView fields are set before the
        // subclass constructor body runs.
        ButterKnife.bind(this, itemView);
    }

    public void fillData(BaseSearchModel data) {
        this.mData = data;
    }
}
