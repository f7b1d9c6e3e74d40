/*
 * An expandable two-level category list built on BaseExpandableAdapter. setData wraps each
 * top-level TermModel in a ListCategoryLV2 group that holds its children. The base adapter then
 * asks getItemViewType for a type key per item and getItemView for a holder matching that key. The
 * selected level-2 and level-3 terms and the listener are handed to each holder when it is
 * created, so they should be set before setData.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.ui.general.model.TermModel;
import agc.com.ui.general.viewholder.ListCategoryLV2;
import agc.com.ui.general.viewholder.ListCategoryLV2ViewHolder;
import agc.com.ui.general.viewholder.ListCategoryLV3ViewHolder;

import com.zaihuishou.expandablerecycleradapter.adapter.BaseExpandableAdapter;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

import java.util.ArrayList;
import java.util.List;

public class ListCategoryLV23Adapter extends BaseExpandableAdapter {

    /**
     * type lv2
     */
    private final int ITEM_TYPE_LV2 = 1;

    /**
     * type lv3
     */
    private final int ITEM_TYPE_LV3 = 2;

    private OnSubCategoryItemSelected listener;

    /**
     * Compared by id in setData to decide which group starts expanded, and given to each new
     * level-2 holder.
     */
    private TermModel mItemSelectedLV2;

    /**
     * Passed to each new level-3 holder.
     */
    private TermModel mItemSelectedLV3;

    public ListCategoryLV23Adapter(List data) {
        super(data);
    }

    @Override
    public AbstractAdapterItem<Object> getItemView(Object type) {
        // type is the value returned by getItemViewType, so it is 1, 2 or -1.
        int itemType = (int) type;
        switch (itemType) {
            case ITEM_TYPE_LV2:
                return new ListCategoryLV2ViewHolder(listener, mItemSelectedLV2);

            case ITEM_TYPE_LV3:
                return new ListCategoryLV3ViewHolder(listener, mItemSelectedLV3);
        }

        // Reached for the -1 type, meaning an item that is neither a group nor a TermModel.
        return null;
    }

    @Override
    public Object getItemViewType(Object t) {
        // Group wrappers are checked first; any other TermModel, such as a group's child, is
        // treated as level 3.
        if (t instanceof ListCategoryLV2) {
            return ITEM_TYPE_LV2;
        } else if (t instanceof TermModel) {
            return ITEM_TYPE_LV3;
        }

        return -1;
    }

    /**
     * Builds a new list on every call, with one expandable group per input term and its children
     * as that group's sub-items.
     */
    public void setData(List<TermModel> mLstTermModel) {

        List<Object> data = new ArrayList<>();

        for (int i = 0; i < mLstTermModel.size(); i++) {
            ListCategoryLV2 lv2 = new ListCategoryLV2();
            lv2.setName(mLstTermModel.get(i).getDisplayName());
            lv2.setTermsLV2(mLstTermModel.get(i));
            lv2.setLstTermsLV3(mLstTermModel.get(i).getChildren());

            // Only the group whose term id equals the selected level-2 id is expanded; with no
            // selection, all groups start collapsed.
            if (mItemSelectedLV2 != null && mItemSelectedLV2.getId() == mLstTermModel.get(i).getId()) {
                lv2.setExpanded(true);
            } else {
                lv2.setExpanded(false);
            }

            data.add(lv2);
        }

        // Passes the rebuilt list to the base adapter in place of the previous one.
        updateData(data);
    }

    public void setListener(OnSubCategoryItemSelected listener) {
        this.listener = listener;
    }

    public void setItemSelectedLV3(TermModel mItemSelectedLV3) {
        this.mItemSelectedLV3 = mItemSelectedLV3;
    }

    public void setItemSelectedLV2(TermModel mItemSelectedLV2) {
        this.mItemSelectedLV2 = mItemSelectedLV2;
    }

    public interface OnSubCategoryItemSelected {

        void onSubCategorySelectedLV2(TermModel mTermsLV2, int position);

        void onSubCategorySelectedLV3(TermModel mTermsLV3);
    }
}
