/*
 * Renders a third-level category row that cannot expand. It shows the term's display name, indents
 * the row by 55 dp, and shows a tick only when the term's id matches the preselected term.
 * onUpdateViews stores the bound TermModel in mCurrentItem, and the click listener from
 * onBindViews reports that field. An update must therefore come before any tap.
 */
package agc.com.ui.general.viewholder;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.adapter.ListCategoryLV23Adapter;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class ListCategoryLV3ViewHolder extends AbstractExpandableAdapterItem {
    private ListCategoryLV23Adapter.OnSubCategoryItemSelected mListener;
    private TermModel mCurrentItem;
    /**
     * Fixed for the holder's lifetime; when null, every row hides its tick.
     */
    private final TermModel mItemSelected;

    public ListCategoryLV3ViewHolder(ListCategoryLV23Adapter.OnSubCategoryItemSelected listener, TermModel mItemSelected) {
        this.mListener = listener;
        this.mItemSelected = mItemSelected;
    }

    @BindView(R.id.item_list_category_name)
    FontTextView mTxtName;
    @BindView(R.id.item_list_category_root)
    LinearLayout mRootView;
    @BindView(R.id.item_list_category_arrow)
    ImageView mImgArrow;

    @Override
    public void onExpansionToggled(boolean expanded) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_list_category;
    }

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
        // At this level the arrow view always holds the tick drawable, and only its visibility
        // changes per item.
        mImgArrow.setImageDrawable(AppUtils.getResource().getDrawable(R.drawable.ic_lang_ticked));
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSubCategorySelectedLV3(mCurrentItem);
            }
        });
        // The 55 dp left inset is converted to pixels for the screen density, so these rows sit
        // indented under their level-two parent; the other three sides are set to 0.
        mRootView.setPadding(AppUtils.dpToPixel(55,GoSellApplication.getInstance()), 0,0,0);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        TermModel mCurrentItem = (TermModel)model;
        mTxtName.setText(mCurrentItem.getDisplayName());
        this.mCurrentItem = mCurrentItem;
        // Visibility is set in both branches, so a recycled row never keeps a tick from a previous
        // item.
        if(mItemSelected != null && mItemSelected.getId() == mCurrentItem.getId()) {
            mImgArrow.setVisibility(View.VISIBLE);
        } else {
            mImgArrow.setVisibility(View.GONE);
        }
    }
}
