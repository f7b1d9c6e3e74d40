/*
 * Renders one level of a collapsible filter menu, nesting a new instance of this same adapter
 * inside an expanded row to show the next level. Binding a row records its position on the item,
 * styles the row by the adapter's level (indent, background, icon) and shows a plus or minus
 * toggle when the item has children. Tapping the toggle flips the item's expanded flag, closes the
 * row this adapter last recorded as open, and rebinds. Tapping the name passes the item to the
 * listener, which child adapters copy when they are created. Until setData is called the adapter
 * reports no rows, and setData does not notify, so callers must.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.model.CollapsibleMenuItem;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import q.rorbin.badgeview.DisplayUtil;

/**
 * Home filter menu adapter.
 */
public class HomeFilterMenuAdapter extends RecyclerView.Adapter<HomeFilterMenuAdapter.HomeFilterMenuItemViewHolder> {

    private Context mContext;

    /**
     * Items for this level, held by reference rather than copied. It is null until setData is
     * called, which counts as zero rows.
     */
    private List<CollapsibleMenuItem> mData;

    /**
     * Receives taps on item names. It is copied into a child adapter only when that child adapter
     * is created.
     */
    private OnItemSelectedListener mOnItemSelectedListener;

    /* The level of this menu (from 0 to n - n is nth children menu items). */
    private int mLevel = 0;

    /**
     * Position of the last tapped name row, read from that row's tag.
     */
    private int currentLevel0Position = 0;
    /**
     * Expanded position.
     */
    private int currentExpandedPosition = -1;

    public HomeFilterMenuAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public HomeFilterMenuItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_filter_menu_item, parent, false);
        return new HomeFilterMenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFilterMenuItemViewHolder homeFilterMenuViewHolder, int position) {
        CollapsibleMenuItem data = mData.get(position);
        homeFilterMenuViewHolder.renderDataForLevel(data, position);
    }

    @Override
    public int getItemCount() {
        return this.mData != null ? this.mData.size() : 0;
    }

    public List<CollapsibleMenuItem> getData() {
        return mData;
    }

    /**
     * Replaces the list reference without notifying. Callers such as updateMenuList call
     * notifyDataSetChanged themselves.
     */
    public void setData(List<CollapsibleMenuItem> data) {
        this.mData = data;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public CollapsibleMenuItem getItem(int position) {
        // Returns null instead of throwing when there is no data or the position is past the end.
        return this.mData != null && this.mData.size() > position ? this.mData.get(position) : null;
    }

    private void setMenuItemName(TextView tv, CollapsibleMenuItem menuItem) {
        tv.setText(StringUtils.trimString(menuItem.getName()));
        // Selected items get a different text color from unselected ones.
        if (menuItem.getSelected()) {
            tv.setTextColor(Color.parseColor("#FC776E"));
        } else {
            tv.setTextColor(Color.parseColor("#4A4A4A"));
        }
    }

    private void collapseOldMenu(boolean isLoadChildMenuItem) {
        // Collapse old expanded menu.
        if (currentExpandedPosition > -1 && mData != null && mData.size() > currentExpandedPosition && mData.get(currentExpandedPosition).isExpanded()) {
            mData.get(currentExpandedPosition).setExpanded(false);

            // The flag decides whether the item's sub menu items are collapsed as well. The toggle
            // listener always passes true.
            if (isLoadChildMenuItem) {
                mData.get(currentExpandedPosition).collapseAllSubMenuItems();
            }

            // Rebinds the old row so it hides its children and shows the plus icon, then clears
            // the record.
            notifyItemChanged(currentExpandedPosition);
            currentExpandedPosition = -1;
        }
    }

    class HomeFilterMenuItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The item last bound to this holder. Listeners read it at tap time, so a recycled holder
         * acts on its current item.
         */
        public CollapsibleMenuItem itemData;
        @BindView(R.id.item_filter_menu_item_ll_name_container)
        LinearLayout llNameContainer;
        @BindView(R.id.item_filter_menu_item_tv_name)
        FontTextView tvSubName;
        @BindView(R.id.item_filter_menu_item_v_icon)
        View vIcon;
        @BindView(R.id.item_filter_menu_item_rlv_children)
        RecyclerView rlvChildren;
        @BindView(R.id.item_filter_menu_item_iv_expand_icon)
        ImageView ivExpandIcon;
        @BindView(R.id.item_filter_menu_item_rl_expand_icon_container)
        RelativeLayout rlExpandIconContainer;
        @BindView(R.id.item_filter_menu_item_line_divider_top)
        View vItemLineDividerTop;
        @BindView(R.id.item_filter_menu_item_line_divider_bottom)
        View vItemLineDividerBottom;

        HomeFilterMenuItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void renderDataForLevel(CollapsibleMenuItem data, int position) {
            if (data == null) {
                return;
            }
            // Stores the adapter position on the item so the toggle listener can notify the right
            // row later.
            data.setPositionInTree(position);
            this.itemData = data;

            // Styling depends only on this adapter's level, which all its rows share.
            switch (HomeFilterMenuAdapter.this.mLevel) {
                case 0: {
                    vIcon.setVisibility(View.VISIBLE);
                    vItemLineDividerBottom.setVisibility(View.GONE);
                    // Level 0 has no indent and a white background, shows the icon and hides the
                    // bottom divider.
                    llNameContainer.setPadding(DisplayUtil.dp2px(HomeFilterMenuAdapter.this.mContext, 0), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    // set menu item name.
                    setMenuItemName(tvSubName, data);
                    break;
                }
                case 1: {
                    vIcon.setVisibility(View.INVISIBLE);
                    // The indent is the level times 12 dp: 12 dp here and 24 dp at level 2.
                    llNameContainer.setPadding(DisplayUtil.dp2px(HomeFilterMenuAdapter.this.mContext,
                            HomeFilterMenuAdapter.this.mLevel * 12), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#F6F6F6"));
                    // set menu item name.
                    setMenuItemName(tvSubName, data);
                    break;
                }
                case 2: {
                    vIcon.setVisibility(View.INVISIBLE);
                    // Level 2 and deeper start with the children and toggle hidden. The checks
                    // below show them again when the item has children.
                    rlvChildren.setVisibility(View.GONE);
                    ivExpandIcon.setVisibility(View.GONE);
                    llNameContainer.setPadding(DisplayUtil.dp2px(HomeFilterMenuAdapter.this.mContext,
                            HomeFilterMenuAdapter.this.mLevel * 12), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#E9E9E9"));
                    // set menu item name.
                    setMenuItemName(tvSubName, data);
                    break;
                }
                // Levels above 2 look like level 2 but with a larger indent; for example, level 3
                // gets 36 dp.
                default: {
                    vIcon.setVisibility(View.INVISIBLE);
                    rlvChildren.setVisibility(View.GONE);
                    ivExpandIcon.setVisibility(View.GONE);
                    llNameContainer.setPadding(DisplayUtil.dp2px(HomeFilterMenuAdapter.this.mContext,
                            HomeFilterMenuAdapter.this.mLevel * 12), 0, 0, 0);
                    llNameContainer.setBackgroundColor(Color.parseColor("#E9E9E9"));
                    // set menu item name.
                    setMenuItemName(tvSubName, data);
                    break;
                }
            }

            // check sub menu.
            if (data.hasChildren()) {
                ivExpandIcon.setVisibility(View.VISIBLE);
            } else {
                ivExpandIcon.setVisibility(View.GONE);
            }

            // check expand or collapse.
            if (data.hasChildren() && data.isExpanded()) {
                // An expanded item with children loads them into a nested adapter one level
                // deeper. This row is then recorded as the open one, so a later toggle elsewhere
                // can close it.
                rlvChildren.setVisibility(View.VISIBLE);
                loadChildrenData(this, data.getChildren(), HomeFilterMenuAdapter.this.mLevel + 1, position);
                ivExpandIcon.setImageResource(R.drawable.ic_minus_black);
                HomeFilterMenuAdapter.this.currentExpandedPosition = position;
            } else {
                rlvChildren.setVisibility(View.GONE);
                // A collapsed or childless row hides the nested list and shows the plus icon.
                ivExpandIcon.setImageResource(R.drawable.ic_plus_black);
            }

            // set listener.
            rlExpandIconContainer.setOnClickListener(view -> {
                if (this.itemData == null) {
                    return;
                }
                int mPosition = itemData.getPositionInTree();
                // The flag is flipped first, and the branch below follows the new state.
                itemData.setExpanded(!itemData.isExpanded());
                if (itemData.isExpanded()) {
                    // Closes the previously open row. If the record already points at this row,
                    // this item itself is collapsed here, which is why the next line sets it
                    // expanded again.
                    collapseOldMenu(true);
                    itemData.setExpanded(true);
                    currentExpandedPosition = mPosition;
                } else {
                    currentExpandedPosition = -1;
                }
                // Rebinding this row shows or hides its children, and when the row is opened the
                // binding records currentExpandedPosition again.
                notifyItemChanged(mPosition);
            });

            // The tag holds the bound position, which is read back when the name is tapped.
            llNameContainer.setTag(position);
            llNameContainer.setOnClickListener(view -> {
                // Requires a listener and a non-empty list. The item reported is taken from this
                // adapter's list at the tagged position.
                if (HomeFilterMenuAdapter.this.mOnItemSelectedListener != null && mData != null && mData.size() > 0) {
                    currentLevel0Position = (int) llNameContainer.getTag();
                    HomeFilterMenuAdapter.this.mOnItemSelectedListener.onItemSelected(mData.get(currentLevel0Position));
                }
            });
        }

        private void loadChildrenData(HomeFilterMenuItemViewHolder holder, List<CollapsibleMenuItem> collapsibleMenuItems, int level, int position) {
            if (holder == null) {
                return;
            }

            // The nested adapter is created once per holder and reused when the holder is rebound;
            // only its list changes.
            if (rlvChildren.getAdapter() == null) {
                setupRecyclerView(holder, level);
            }
            updateMenuList(holder, collapsibleMenuItems);
        }

        private void setupRecyclerView(HomeFilterMenuItemViewHolder holder, int level) {
            if (holder == null) {
                return;
            }

            // The child adapter copies the current listener, so a later setOnItemSelectedListener
            // call on this adapter does not reach existing children.
            HomeFilterMenuAdapter adapter = new HomeFilterMenuAdapter(HomeFilterMenuAdapter.this.mContext);
            adapter.setLevel(level);
            adapter.setOnItemSelectedListener(HomeFilterMenuAdapter.this.mOnItemSelectedListener);
            rlvChildren.setAdapter(adapter);
            rlvChildren.setLayoutManager(new LinearLayoutManager(HomeFilterMenuAdapter.this.mContext));
        }

        private void updateMenuList(HomeFilterMenuItemViewHolder holder, List<CollapsibleMenuItem> collapsibleMenuItems) {
            // Replaces the nested list and redraws it. Nothing happens if the nested adapter is of
            // another type.
            if (rlvChildren.getAdapter() instanceof HomeFilterMenuAdapter) {
                ((HomeFilterMenuAdapter) rlvChildren.getAdapter()).setData(collapsibleMenuItems);
                rlvChildren.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CollapsibleMenuItem data);
    }
}
