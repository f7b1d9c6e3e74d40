/*
 * Stand-in for com.zaihuishou.expandablerecycleradapter.model.ExpandableListItem (the library is not
 * served here): an item of a BaseExpandableAdapter whose children are shown below it while it is
 * expanded.
 */
package com.zaihuishou.expandablerecycleradapter.model;

import java.util.List;

public interface ExpandableListItem {

    List<?> getChildItemList();

    boolean isExpanded();

    void setExpanded(boolean expanded);
}
