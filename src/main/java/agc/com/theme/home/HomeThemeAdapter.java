/*
 * Feeds a RecyclerView with ThemeComponent items: each component supplies its own view type,
 * ThemeComponent.createItemViewHolder builds the matching holder, and the holder binds the
 * component at its position. The adapter keeps its own list in mItems. updateNewData replaces that
 * list and applies a DiffUtil result. removeComponent deletes one entry by component code on a
 * later pass of the UI message queue. The RecyclerView passed in is held so the adapter can scroll
 * it and post work to it.
 */
package agc.com.theme.home;

import agc.com.theme.ThemeComponent;
import agc.com.ui.general.base.BaseActivity;
import agc.com.utils.LogUtils;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeThemeAdapter extends RecyclerView.Adapter<HomeThemeItemsViewHolder> {

    private final List<ThemeComponent> mItems = new ArrayList<>();
    private BaseActivity mBaseActivity;
    private RecyclerView mRecyclerView;


    public HomeThemeAdapter(BaseActivity baseActivity, RecyclerView rcList, List<ThemeComponent> data) {
        mBaseActivity = baseActivity;
        mRecyclerView = rcList;
        if (data != null) {
            // A null list leaves the adapter empty instead of failing.
            mItems.addAll(data);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getItemViewType();
    }

    @Override
    public HomeThemeItemsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return ThemeComponent.createItemViewHolder(mBaseActivity, HomeThemeAdapter.this, viewGroup, i);
    }

    @Override
    public void onBindViewHolder(HomeThemeItemsViewHolder viewHolder, int i) {
        viewHolder.onBindView(mItems.get(i));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * summary: update the adapter with DiffUtil, then scroll back to the top
     */

    public void updateNewData(List<ThemeComponent> newItems) {

        // The diff must be computed before mItems is cleared. The callback copies both lists in
        // its constructor, so clearing mItems afterwards does not change what the result
        // describes.
        final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                new HomeThemeAdapterDiffUtilCallback(mItems, newItems));
        mItems.clear();
        if (newItems != null) {
            mItems.addAll(newItems);
        }
        // Dispatch comes after mItems holds the new list, so the item count already matches the
        // new size when RecyclerView applies the updates.
        diffResult.dispatchUpdatesTo(this);

        if (mItems.size() > 0) {
            // Only scroll when there is a row, since an empty list has no position 0.
            mRecyclerView.scrollToPosition(0);
        }

    }


    public void removeComponent(String componentToRemove) {
        synchronized (this) {
            // Posting defers the removal to the UI thread's queue; the synchronized block covers
            // only the posting, not the later run.
            mRecyclerView.post(() -> {
                try {
                    // If layout is being computed when the task runs, it returns without retrying
                    // and the component stays in the list.
                    if (mRecyclerView.isComputingLayout()) {
                        return;
                    }

                    for (int i = 0; i < mItems.size(); i++) {
                        // The break means only the first match goes. For codes [a, b, b], removing
                        // b drops index 1 and leaves [a, b].
                        if (mItems.get(i).getComponentCode().equals(componentToRemove)) {
                            try {
                                mItems.remove(i);
                                notifyItemRemoved(i);
                            } catch (Exception e) {
                                LogUtils.e("removeComponent --> notifyItemRemoved Exception: " + e.toString());
                            } finally {
                                // The full refresh runs whether or not notifyItemRemoved threw.
                                notifyDataSetChanged();
                            }
                            break;
                        }
                    }

                } catch (IllegalStateException e) {
                    LogUtils.e("removeComponent --> " + e.toString());
                }

            });
        }

    }


}
