/*
 * Shows one second-level category row. bindView takes the TermModel from the item's single data
 * and shows its display name. itemSelected, driven through the selection callback given to the
 * base class, toggles the name view's selected state so selector styling can react.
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

public class SubCategoryLv2ViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_sub_category_name)
    FontTextView tvSubName;

    private TermModel mData;

    public SubCategoryLv2ViewHolder(BaseActivity baseActivity, View itemView, MultipleTypesAdapter.ItemSelected itemSelected) {
        super(baseActivity, itemView, itemSelected);
    }

    @Override
    public void bindView(IBaseItem item) {
        BaseMarketModel baseMarketModel = (BaseMarketModel) item;
        // Both casts assume a BaseMarketModel wrapping a TermModel; any other item throws
        // ClassCastException.
        mData = (TermModel) baseMarketModel.getSingleData();

        tvSubName.setText(mData.getDisplayName());
    }

    @Override
    public void itemSelected(boolean isSelected) {
        tvSubName.setSelected(isSelected);
    }
}
