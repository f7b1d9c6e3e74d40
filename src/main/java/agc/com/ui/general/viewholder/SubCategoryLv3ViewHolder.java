/*
 * Shows one third-level category row. bindView takes the TermModel from the item's single data and
 * shows its display name. itemSelected, called through the selection callback given to the base
 * class, toggles the title view's selected state for selector styling.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.BindView;

public class SubCategoryLv3ViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_sub_category_lv3_name)
    FontTextView titleName;

    private TermModel mData;

    public SubCategoryLv3ViewHolder(BaseActivity baseActivity, View itemView, MultipleTypesAdapter.ItemSelected itemSelected) {
        super(baseActivity, itemView, itemSelected);
    }

    @Override
    public void bindView(IBaseItem item) {
        BaseMarketModel baseMarketModel = (BaseMarketModel) item;
        // Both casts assume a BaseMarketModel wrapping a TermModel; any other item throws
        // ClassCastException.
        mData = (TermModel) baseMarketModel.getSingleData();

        titleName.setText(mData.getDisplayName());
    }

    @Override
    public void itemSelected(boolean isSelected) {
        titleName.setSelected(isSelected);
    }
}
