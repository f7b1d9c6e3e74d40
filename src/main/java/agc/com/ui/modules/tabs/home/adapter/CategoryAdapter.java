/*
 * Binds a list of TermModel categories to a RecyclerView grid with one name per cell, and opens
 * MarketCategoryLevel2Activity for the tapped category. A long press passes the holder to the
 * OnStartDragListener, which starts the drag. During the drag, onItemMove runs for every step, and
 * onItemDismiss runs on a removal. Both edit mData in place and then notify the RecyclerView. The
 * market type is fixed at construction and decides which category type is sent to the next screen.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.category_details.MarketCategoryLevel2Activity;
import agc.com.ui.general.model.TermModel;
import agc.com.ui.modules.tabs.home.MainTabHomeFragment;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.support_recyclerview.ItemTouchHelperAdapter;
import agc.com.ui.widget.support_recyclerview.OnStartDragListener;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Grid of the market's first-level categories. A tap opens the category's second level; a long
 * press lets the user drag a category to another place.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements ItemTouchHelperAdapter {

    private final BaseActivity mActivity;
    private final OnStartDragListener mDragStartListener;
    private final MainTabHomeFragment.MarketType mMarketType;
    /**
     * Starts empty, so getItemCount gives 0 before setData. After setData this is the caller's own
     * list, so moves and removals made here change that same list.
     */
    private List<TermModel> mData = new ArrayList<>();

    public CategoryAdapter(BaseActivity activity, OnStartDragListener dragStartListener, MainTabHomeFragment.MarketType marketType) {
        mActivity = activity;
        mDragStartListener = dragStartListener;
        mMarketType = marketType;
    }

    /**
     * Keeps the list given; the caller notifies.
     */
    public void setData(List<TermModel> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never read
        // through null.
        mData = data != null ? data : new ArrayList<>();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        TermModel term = mData.get(position);
        holder.tvName.setText(term.getDisplayName());
        // Listeners are set again on every bind, so a recycled holder always opens the term it was
        // bound to last.
        holder.itemView.setOnClickListener(v -> openCategory(term));
        // Asks the drag listener to start dragging this holder. Returning false reports the long
        // click as not consumed by this listener.
        holder.itemView.setOnLongClickListener(v -> {
            mDragStartListener.onStartDrag(holder);
            return false;
        });
    }

    private void openCategory(TermModel term) {
        Intent intent = new Intent(mActivity, MarketCategoryLevel2Activity.class);
        intent.putExtra("TERM_MODEL_ITEM_SELECTED", term);
        // A DEAL market opens the DEAL category type; every other market type, null included,
        // opens PRODUCT.
        intent.putExtra("ENUM_MARKET_CATEGORY_TYPE", mMarketType == MainTabHomeFragment.MarketType.DEAL
                ? MainTabHomeFragment.CategoryType.DEAL : MainTabHomeFragment.CategoryType.PRODUCT);
        intent.putExtra("ENUM_MARKET_TYPE", mMarketType);
        mActivity.openOtherActivityWithAnimation(intent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onItemDismiss(int position) {
        // The list shrinks before the notify, so the count the RecyclerView reads next is already
        // one less.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A negative position, such as RecyclerView.NO_POSITION, refuses the move and leaves the
        // data unchanged.
        if (fromPosition < 0 || toPosition < 0) return false;
        // Moving down rotates the span left by one: moving 1 to 3 in [A,B,C,D] turns [B,C,D] into
        // [C,D,B], giving [A,C,D,B]. Moving up rotates right, so 3 to 1 gives [A,D,B,C].
        if (fromPosition < toPosition) {
            Collections.rotate(mData.subList(fromPosition, toPosition + 1), -1);
        } else {
            Collections.rotate(mData.subList(toPosition, fromPosition + 1), 1);
        }
        // Notified after the list is changed; returning true tells the touch helper that the move
        // took place.
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled(int position) {
        // Every position can be dragged by long press, whatever its item.
        return true;
    }

    /**
     * Looks up the name view once, when the holder is made, so binds reuse it.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        final FontTextView tvName;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.item_home_category_tv_name);
        }
    }
}
