/*
 * Shows one sub-category name in a filter list row. bindView puts the item's text into the label,
 * and itemSelected copies the row's selected state onto the label's selected flag.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.BindView;

class ProductOrderFilterViewHolder extends BaseViewMultipleHolder{
    @BindView(R.id.item_sub_category_name)
    FontTextView tvSubName;

    public ProductOrderFilterViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected listener) {
        super(context, itemView, listener);
    }

    @Override
    public void bindView(IBaseItem baseItem) {
        // The item must be a BaseMarketModel whose single data is a String; anything else throws
        // ClassCastException here.
        BaseMarketModel item = (BaseMarketModel) baseItem;
        String subName = (String) item.getSingleData();

        tvSubName.setText(subName);
    }

    @Override
    public void itemSelected(boolean isSelected) {
        tvSubName.setSelected(isSelected);
    }

}
