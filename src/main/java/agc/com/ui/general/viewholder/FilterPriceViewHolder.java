/*
 * Shows one price-filter entry in a multi-type list: bindView puts the item's name into the text
 * view, and itemSelected mirrors the selection state onto that view's selected flag so
 * selector-based styling can follow it.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.BindView;

public class FilterPriceViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.item_sub_category_name)
    FontTextView tvSubName;

    public FilterPriceViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected onClick) {
        super(context, itemView, onClick);
    }

    @Override
    public void bindView(IBaseItem data) {
        // The cast throws ClassCastException for any item that is not a BaseMarketModel, so only
        // such items may be routed to this holder.
        BaseMarketModel dataItem = (BaseMarketModel) data;
        tvSubName.setText(dataItem.getName());
    }

    @Override
    public void itemSelected(boolean selected) {
        tvSubName.setSelected(selected);
    }

}
