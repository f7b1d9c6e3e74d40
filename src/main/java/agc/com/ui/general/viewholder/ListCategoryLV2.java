/*
 * Holds one level-two category for an expandable list: its TermModel, a display name, its
 * level-three child terms and an expanded flag that starts false. The expandable adapter reads the
 * children through getChildItemList and changes the flag through setExpanded.
 */
package agc.com.ui.general.viewholder;

import agc.com.ui.general.model.TermModel;

import com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem;

import java.util.List;

public class ListCategoryLV2 implements ExpandableListItem {
    private List<TermModel> mLstTermsLV3;

    private TermModel mTermsLV2;
    private boolean mExpand = false;
    private String name;

    @Override
    public List<?> getChildItemList() {
        return mLstTermsLV3;
    }

    @Override
    public boolean isExpanded() {
        return mExpand;
    }

    @Override
    public void setExpanded(boolean expanded) {
        mExpand = expanded;
    }

    @Override
    public String toString() {
        return "Department{" +
                "mExpand=" + mExpand +
                ", name='" + name + '\'' +
                ", mLstTermsLV3=" + mLstTermsLV3 +
                '}';
    }


    public void setLstTermsLV3(List<TermModel> lstTermsLV3) {
        mLstTermsLV3 = lstTermsLV3;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Indexes the child list directly, so setLstTermsLV3 must have run and i must be in range.
     */
    public TermModel getTermItem(int i) {
        return mLstTermsLV3.get(i);
    }

    public String getName() {
        return name;
    }

    public boolean isEmptyTermItem() {
        // True for an empty child list; a null list throws NullPointerException.
        return mLstTermsLV3.size() > 0 ? false : true;
    }

    public TermModel getTermsLV2() {
        return mTermsLV2;
    }

    public void setTermsLV2(TermModel mTermsLV2) {
        this.mTermsLV2 = mTermsLV2;
    }
}
