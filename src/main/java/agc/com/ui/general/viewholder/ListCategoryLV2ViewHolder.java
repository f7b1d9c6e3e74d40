/*
 * Renders a second-level category row in an expandable list, showing its name and an arrow, and
 * passes taps to an OnSubCategoryItemSelected listener. onUpdateViews stores the bound
 * ListCategoryLV2 in mCurrentItem. The click handler and onExpansionToggled read that field later,
 * so a row must be updated before it is tapped or toggled. A tap first reports the level-two term.
 * It then reports that same term as the level-three choice when the item is empty, or toggles
 * expansion through the inherited doExpandOrUnexpand. Toggling plays an arrow animation, except on
 * the row that matches the preselected term.
 */
package agc.com.ui.general.viewholder;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.adapter.ListCategoryLV23Adapter;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class ListCategoryLV2ViewHolder extends AbstractExpandableAdapterItem {
    private ListCategoryLV23Adapter.OnSubCategoryItemSelected mListener;
    private ListCategoryLV2 mCurrentItem;
    private boolean isExpand;
    /**
     * Term chosen before the list was shown, possibly null; it is compared by id with each row's
     * level-two term to pick out the marked row.
     */
    private TermModel mItemSelected;

    public ListCategoryLV2ViewHolder(ListCategoryLV23Adapter.OnSubCategoryItemSelected listener, TermModel itemSelected) {
        mListener = listener;
        mItemSelected = itemSelected;
    }

    @BindView(R.id.item_list_category_name)
    FontTextView mTxtName;
    @BindView(R.id.item_list_category_root)
    LinearLayout mRootView;
    @BindView(R.id.item_list_category_arrow)
    ImageView mImgArrow;

    @Override
    public void onExpansionToggled(boolean expanded) {
        // The row whose level-two id equals the preselected id never animates its arrow; if that
        // item is empty, onUpdateViews has replaced the arrow with a tick.
        if (mItemSelected != null && mItemSelected.getId() == mCurrentItem.getTermsLV2().getId())
            return;
        if(expanded) {
            animationExpand();
        }else {
            animationCollapse();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_list_category;
    }

    @Override
    public void onBindViews(View root) {
        ButterKnife.bind(this, root);
        // Each row starts with its arrow rotated 90 degrees; only the ticked row is turned back to
        // 0 in onUpdateViews.
        mImgArrow.setRotation(90);
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onSubCategorySelectedLV2(mCurrentItem.getTermsLV2(), getItemIndex());

                // An empty item has nothing to expand, so its level-two term is reported again as
                // the final level-three selection instead of toggling.
                if (mCurrentItem.isEmptyTermItem()) {
                    mListener.onSubCategorySelectedLV3(mCurrentItem.getTermsLV2());
                } else {
                    doExpandOrUnexpand();
                }
            }
        });
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        ListCategoryLV2 mCurrentItem = (ListCategoryLV2)model;
        mTxtName.setText(mCurrentItem.getName());
        this.mCurrentItem = mCurrentItem;
        // The arrow drawable is reset on every update, so a recycled row drops a tick it may have
        // shown for an earlier item.
        mImgArrow.setImageDrawable(AppUtils.getResource().getDrawable(R.drawable.ic_arrow_right));
        if (mItemSelected != null && mItemSelected.getId() == mCurrentItem.getTermsLV2().getId()) {
            if (mCurrentItem.isEmptyTermItem()) {
                mImgArrow.setRotation(0);
                mImgArrow.setImageDrawable(AppUtils.getResource().getDrawable(R.drawable.ic_lang_ticked));
            }
        }
    }

    private void animationExpand() {
        Animation animation = AnimationUtils.loadAnimation(GoSellApplication.getInstance(), R.anim.anim_arrow_expand);
        mImgArrow.startAnimation(animation);
    }

    private void animationCollapse() {
        Animation animation = AnimationUtils.loadAnimation(GoSellApplication.getInstance(), R.anim.anim_arrow_collapse);
        mImgArrow.startAnimation(animation);
    }
}
