/*
 * Shows a collection menu as an expandable tree in a RecyclerView. listAllMenu holds every menu in
 * a flat list, and listData holds only the visible rows, starting with the level-0 menus sorted by
 * order. Tapping a row that has children either inserts its sorted children right under it or
 * removes all its visible descendants. Only one level-0 menu stays expanded, tracked by
 * selectedMenuLevel0, and that parent's menu tree keeps the names of the expanded descendants,
 * shown as an "A > B" path. Tapping a row without children hands it to the OnItemMenuClick
 * listener.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.collection.CollectionConfigModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;

public class CollectionMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    /**
     * Visible rows in display order; indexes here are adapter positions.
     */
    private ArrayList<CollectionConfigModel.MenuDetail> listData;
    /**
     * Refers to the caller's list itself, so the clear and refill in updateNewMenu change that
     * list too.
     */
    private final ArrayList<CollectionConfigModel.MenuDetail> listAllMenu;
    private OnItemMenuClick listener;
    /**
     * Passed to each child holder as the selected background color; -1 keeps the drawable's own
     * color.
     */
    private int colorRes = 0;
    /**
     * Adapter position of the expanded level-0 row, or -1 when none is expanded.
     */
    private int selectedMenuLevel0 = -1;

    private static final int MENU_PARENT = 1;
    private static final int MENU_CHILD = 2;

    public CollectionMenuAdapter(ArrayList<CollectionConfigModel.MenuDetail> listData, int colorRes, OnItemMenuClick listener) {
        this.listAllMenu = listData;
        this.listener = listener;
        // listAllMenu must be assigned before this call, because getListLevel0 reads it.
        this.listData = getListLevel0();
        this.colorRes = colorRes;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateNewMenu(ArrayList<CollectionConfigModel.MenuDetail> newMenuDetail) {
        this.listData.clear();
        this.listAllMenu.clear();
        this.listAllMenu.addAll(newMenuDetail);
        this.listData = getListLevel0();
        // Old positions mean nothing in the new list, so the selection is dropped before the full
        // refresh.
        this.selectedMenuLevel0 = -1;
        this.notifyDataSetChanged();
    }

    private void expandChild(int parentPos, ArrayList<CollectionConfigModel.MenuDetail> listChild) {
        // Callers pass the parent's position plus one, so the children appear directly under their
        // parent.
        listData.addAll(parentPos, listChild);
        notifyItemRangeInserted(parentPos, listChild.size());
    }

    private void collapseChild(int startPos, int childCount) {
        // Removes the range in place through the subList view; the range must lie inside listData.
        listData.subList(startPos, startPos + childCount).clear();
        notifyItemRangeRemoved(startPos, childCount);
    }

    private ArrayList<CollectionConfigModel.MenuDetail> getListLevel0() {
        ArrayList<CollectionConfigModel.MenuDetail> listLevel0 = new ArrayList<>();
        for (CollectionConfigModel.MenuDetail menu : listAllMenu) {
            if (menu.getLevel() == 0) {
                listLevel0.add(menu);
            }
        }
        sortListMenu(listLevel0);
        return listLevel0;
    }

    /**
     * Matches on parentId alone, whatever the level, then sorts by order.
     */
    private ArrayList<CollectionConfigModel.MenuDetail> getChildFromParent(long parentId) {
        ArrayList<CollectionConfigModel.MenuDetail> listChild = new ArrayList<>();
        for (CollectionConfigModel.MenuDetail menu : listAllMenu) {
            if (menu.getParentId() == parentId) {
                listChild.add(menu);
            }
        }
        sortListMenu(listChild);
        return listChild;
    }

    private void sortListMenu(ArrayList<CollectionConfigModel.MenuDetail> listLevel0) {
        // Ascending by getOrder. Collections.sort is stable, so equal orders keep their list
        // order. For example, orders 3, 1, 2 become 1, 2, 3.
        Collections.sort(listLevel0, (o1, o2) -> o1.getOrder() == o2.getOrder() ? 0 : o1.getOrder() > o2.getOrder() ? 1 : -1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == MENU_PARENT) {
            return new CollectionMenuParentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_collection, parent, false));
        }
        // Every view type other than MENU_PARENT gets the child layout.
        return new CollectionMenuChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_child_collection, parent, false), colorRes);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType applies the same level test, so each cast matches the holder created for
        // that row.
        CollectionConfigModel.MenuDetail menuData = listData.get(position);
        if (menuData.getLevel() == 0) {
            ((CollectionMenuParentViewHolder) holder).bindData(menuData);
        } else {
            ((CollectionMenuChildViewHolder) holder).bindData(menuData);
        }

        if (menuData.isHasChildren()) {
            // Holders are reused, so each bind replaces the click listener with one tied to this
            // row's menu.
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (menuData.isExpand()) {
                        menuData.setExpand(false);
                        // Removes this row's visible descendants and clears their expand flags.
                        collapseAllChild(holder.getBindingAdapterPosition());
                        if (menuData.getLevel() == 0) {
                            // A level-0 row being collapsed is the selected row, so its path is
                            // emptied and the selection is cleared.
                            listData.get(selectedMenuLevel0).getMenuTree().clear();
                            notifyItemChanged(selectedMenuLevel0, listData.get(selectedMenuLevel0));
                            selectedMenuLevel0 = -1;
                        } else if (!listData.get(selectedMenuLevel0).getMenuTree().isEmpty()) {
                            // Trims the path from its end through this menu's name. For example,
                            // [A, B, C] with B collapsed drops C and then B, leaving [A].
                            for (int i = listData.get(selectedMenuLevel0).getMenuTree().size() - 1; i >= 0; i--) {
                                if (listData.get(selectedMenuLevel0).getMenuTree().get(i).equals(menuData.getName())) {
                                    listData.get(selectedMenuLevel0).getMenuTree().remove(i);
                                    break;
                                } else
                                    listData.get(selectedMenuLevel0).getMenuTree().remove(i);
                            }
                            notifyItemChanged(selectedMenuLevel0, listData.get(selectedMenuLevel0));
                        }
                    } else {
                        if (menuData.getLevel() == 0) {
                            // A different level-0 row is open, so its path is cleared and it is
                            // folded before this row becomes the selection.
                            if (selectedMenuLevel0 >= 0) {
                                listData.get(selectedMenuLevel0).setExpand(false);
                                listData.get(selectedMenuLevel0).getMenuTree().clear();
                                notifyItemChanged(selectedMenuLevel0, listData.get(selectedMenuLevel0));
                                collapseAllChild(selectedMenuLevel0);
                            }
                            // Read after the old row collapses, so the position takes the removed
                            // rows into account.
                            selectedMenuLevel0 = holder.getBindingAdapterPosition();
                        } else if (selectedMenuLevel0 >= 0) {
                            // Appends this menu to the selected parent's path. For example, [A]
                            // becomes [A, B], shown as "A > B".
                            listData.get(selectedMenuLevel0).getMenuTree().add(menuData.getName());
                            notifyItemChanged(selectedMenuLevel0, listData.get(selectedMenuLevel0));
                        }
                        menuData.setExpand(true);
                        ArrayList<CollectionConfigModel.MenuDetail> children = getChildFromParent(menuData.getId());
                        menuData.setChildCount(children.size());
                        // Inserted just below this row's current position.
                        expandChild(holder.getBindingAdapterPosition() + 1, children);
                    }
                    // Rebinds the tapped row so its arrow and divider follow the new expand flag.
                    notifyItemChanged(holder.getBindingAdapterPosition(), menuData);
                }
            });
        } else {
            //handle Click when menu has no child
            holder.itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The listener may be null, in which case leaf taps do nothing.
                    if (listener != null) {
                        listener.onMenuClicked(menuData);
                    }
                }
            });
        }
    }

    private void collapseAllChild(int position) {
        // Out-of-range positions are ignored; otherwise the counted rows below the position are
        // removed.
        if (position >= 0 && position < listData.size()) {
            collapseChild(position + 1, countChild(position));
        }
    }

    /**
     * Starts from the parent's getChildrenCount and walks rows from the parent onward. For each
     * matching child that has children and is expanded, it clears the flag and adds that child's
     * own count recursively. Example: parent P with children C1 (expanded, 3 rows shown) and C2
     * gives 2 + 3 = 5 rows. The cleared flags matter because expanding P again takes the same
     * objects from listAllMenu.
     */
    private int countChild(int position) {
        int count = 0;
        if (position >= 0 && position < listData.size()) {
            CollectionConfigModel.MenuDetail parentMenu = listData.get(position);
            count = parentMenu.getChildrenCount();
            int index = 0;
            while (position < listData.size()) {
                CollectionConfigModel.MenuDetail item = listData.get(position);
                if (item.isHasChildren()) {
                    // Stops once more matching children have been seen than the parent's count.
                    if (index > parentMenu.getChildrenCount()) {
                        break;
                    }
                    if (item.getParentId() == parentMenu.getId()) {
                        if (item.isExpand() && item.isHasChildren()) {
                            item.setExpand(false);
                            count += countChild(position);
                        }
                        index++;
                    }
                }
                position++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return listData.get(position).getLevel() == 0 ? MENU_PARENT : MENU_CHILD;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Level-0 row: name, path of expanded descendants, expand arrow, and a divider shown while
     * expanded.
     */
    static class CollectionMenuParentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menu_name)
        FontTextView tvMenu;
        @BindView(R.id.tv_menu_tree)
        FontTextView tvMenuTree;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.view_divider)
        View divider;

        public CollectionMenuParentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(CollectionConfigModel.MenuDetail menu) {
            tvMenu.setText(menu.getName());
            // A null or empty path hides the path line entirely.
            if (menu.getMenuTree() == null || menu.getMenuTree().isEmpty()) {
                tvMenuTree.setText(null);
                tvMenuTree.setVisibility(View.GONE);
            } else {
                tvMenuTree.setText(String.join(" > ", menu.getMenuTree()));
                tvMenuTree.setVisibility(View.VISIBLE);
            }
            // The arrow appears only on menus with children; its selected state and the divider
            // follow the expand flag.
            ivExpand.setVisibility(menu.isHasChildren() ? View.VISIBLE : View.GONE);
            divider.setVisibility(menu.isExpand() ? View.VISIBLE : View.GONE);
            ivExpand.setSelected(menu.isExpand());
        }
    }

    /**
     * Row for any level above 0, with indentation and a tinted background while expanded.
     */
    static class CollectionMenuChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menu_name)
        FontTextView tvMenu;
        @BindView(R.id.iv_expand)
        ImageView ivExpand;
        @BindView(R.id.root_child)
        ViewGroup root;

        public CollectionMenuChildViewHolder(@NonNull View itemView, int colorRes) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The selected state uses a mutated copy of the background tinted with colorRes, so
            // the tint stays off other drawables loaded from the same resource. The default state
            // uses a fresh copy of that resource.
            StateListDrawable stateListDrawable = new StateListDrawable();
            GradientDrawable selectedBackground = (GradientDrawable) root.getContext().getDrawable(R.drawable.bg_menu_child_selector);
            selectedBackground.mutate();
            if (colorRes != -1) {
                selectedBackground.setColor(colorRes);
                selectedBackground.setStroke(0, colorRes);
            }
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedBackground);
            stateListDrawable.addState(new int[]{}, root.getContext().getDrawable(R.drawable.bg_menu_child_selector));
            root.setBackground(stateListDrawable);
        }

        public void bindData(CollectionConfigModel.MenuDetail menu) {
            tvMenu.setText(menu.getName());

            // Expanded child rows show the selected background, arrow and text state.
            root.setSelected(menu.isExpand());
            ivExpand.setSelected(menu.isExpand());
            tvMenu.setSelected(menu.isExpand());

            ivExpand.setVisibility(menu.isHasChildren() ? View.VISIBLE : View.GONE);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) root.getLayoutParams();
            // Indents 24dp per level: level 1 gets 24dp and level 2 gets 48dp. The cast requires
            // root to sit inside a FrameLayout.
            layoutParams.setMarginStart((int) (AppUtils.dpToPixel(24, root.getContext()) * menu.getLevel()));
            root.setLayoutParams(layoutParams);
        }
    }

    /**
     * Receives only menus without children, when their row is tapped.
     */
    public interface OnItemMenuClick {
        void onMenuClicked(CollectionConfigModel.MenuDetail menuDetail);
    }
}
