/*
 * Shows one category name from a BaseMarketModel in a multi-type list. The arrow view serves
 * either as a drill-down arrow or as a selection tick, depending on the mode set in the
 * constructor.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

class ListCategoryViewHolder extends BaseViewMultipleHolder {

    @BindView(R.id.item_list_category_name)
    FontTextView mTxtName;
    @BindView(R.id.item_list_category_arrow)
    ImageView mImgArrow;

    //Si requerimos que muestre todos los niveles o solo primer nivel
    private final boolean isFull3Level;

    public ListCategoryViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected itemSelected, boolean isFull3Level) {
        super(context, itemView, itemSelected);
        this.isFull3Level = isFull3Level;
    }

    @Override
    public void bindView(IBaseItem item) {
        // The item must be a BaseMarketModel that wraps a TermModel; any other type fails one of
        // the casts with a ClassCastException.
        TermModel data = (TermModel)((BaseMarketModel)item).getSingleData();
        mTxtName.setText(data.getDisplayName());

        // In full mode every row shows the right arrow. Otherwise the tick appears only when
        // isSelected is true, and GONE removes the view from layout instead of leaving a gap.
        if(isFull3Level) {
            mImgArrow.setVisibility(View.VISIBLE);
            mImgArrow.setImageResource(R.drawable.ic_arrow_right);
        } else {
            mImgArrow.setImageResource(R.drawable.ic_lang_ticked);
            if(!data.isSelected()) {
                mImgArrow.setVisibility(View.GONE);
            } else
                mImgArrow.setVisibility(View.VISIBLE);
        }
    }
}
