/*
 * Shows a mixed list of notification rows, loading-spinner rows and divider rows, choosing each
 * row's layout from the model's view type: 0 is a notification, 2 is a progress bar, and any other
 * value is a divider. The adapter keeps its own copy of the models, and every mutator edits that
 * copy and then calls notifyDataSetChanged, so the whole list rebinds. A remove click on a
 * notification row comes back through onRemoveButtonClicked, which hands the item to the hosting
 * NotificationActivity or the fragment to delete. The item leaves the list only when the caller
 * later reports success through onRemoveItemSuccess. Paging callers append a progress row while
 * loading and take it off before adding the next page.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.viewholder.notification.BaseNotificationViewHolder;
import agc.com.ui.general.viewholder.notification.ItemNotificationViewHolder;
import agc.com.ui.modules.tabs.home.model.notification.BaseNotificationModel;
import agc.com.ui.modules.tabs.home.model.notification.ItemNotificationModel;
import agc.com.ui.modules.tabs.notification.MainTabNotificationFragment;
import agc.com.ui.modules.tabs.notification.NotificationActivity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<BaseNotificationViewHolder> implements ItemNotificationViewHolder.OnRemoveButtonClickedListener {

    protected BaseActivity mContext;
    /**
     * Holds a copy of the caller's list, so later changes to the list passed in are not seen here.
     */
    protected List<BaseNotificationModel> mData = new ArrayList<>();
    /**
     * Stays null when the two-argument constructor is used; in that case holders are built without
     * the fragment, and remove clicks reach only an activity host.
     */
    protected MainTabNotificationFragment tabNotification;

    public NotificationAdapter(BaseActivity context, MainTabNotificationFragment tabNotification, List<BaseNotificationModel> data) {
        this.mContext = context;
        // The list passed in must not be null, because addAll on null throws a
        // NullPointerException.
        this.mData.addAll(data);
        this.tabNotification = tabNotification;
    }

    public NotificationAdapter(BaseActivity context, List<BaseNotificationModel> data) {
        this.mContext = context;
        this.mData.addAll(data);
    }

    @NonNull
    @Override
    public BaseNotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType, which means it comes from the model at that
        // position.
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification, parent, false);
                ItemNotificationViewHolder viewHolder;
                // Picks the holder constructor that matches how this adapter was built, with or
                // without the fragment.
                if (tabNotification != null) {
                    viewHolder = new ItemNotificationViewHolder(mContext, tabNotification, view);
                } else {
                    viewHolder = new ItemNotificationViewHolder(mContext, view);
                }
                // Sends this row's remove clicks back to onRemoveButtonClicked.
                viewHolder.setOnRemoveButtonClickedListener(this);
                return viewHolder;
            }
            case 2: { // Progress bar
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_progressbar, parent, false);
                return new BaseNotificationViewHolder(mContext, view);
            }
            default: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_notification_list_divider, parent, false);
                return new BaseNotificationViewHolder(mContext, view);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseNotificationViewHolder holder, final int position) {
        holder.bindView(mData.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<BaseNotificationModel> data) {
        this.mData.clear();
        // Passing null leaves the list empty rather than failing.
        if (data != null) this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(List<BaseNotificationModel> data) {
        this.mData.addAll(data);
        notifyDataSetChanged();
    }

    public void add(BaseNotificationModel item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mData.clear();
        notifyDataSetChanged();
    }

    public void addProgressBar() {
        // A progress row is a bare model that carries only view type 2, so onCreateViewHolder
        // inflates the spinner layout for it.
        this.mData.add(new BaseNotificationModel(2));
        notifyDataSetChanged();
    }

    public void removeProgressBar() {
        // Removes the last item only if it is a progress row; an empty list gives index -1 and the
        // method returns at once.
        int index = mData.size() - 1;
        if (index < 0) return;

        if (mData.get(index).getViewType() == 2) {
            this.mData.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * Stops at the first notification whose id matches; it still refreshes the list when nothing
     * matched.
     */
    public void markOneAsRead(String notificationId) {
        for (BaseNotificationModel item : mData) {
            if (item instanceof ItemNotificationModel) {
                ItemNotificationModel notification = (ItemNotificationModel) item;
                if (notification.getId().equals(notificationId)) {
                    notification.setSeen(true);
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public void markAllAsRead() {
        // Progress and divider rows are skipped; only notification models change.
        for (BaseNotificationModel item : mData) {
            if (item instanceof ItemNotificationModel) {
                ItemNotificationModel notification = (ItemNotificationModel) item;
                notification.setSeen(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position must hold an ItemNotificationModel, or the cast throws a ClassCastException;
     * the same holds for hideRemoveItemButton.
     */
    public void showRemoveItemButton(int position) {
        ((ItemNotificationModel) mData.get(position)).setShowRemoveButton(true);
        notifyDataSetChanged();
    }

    public void hideRemoveItemButton(int position) {
        ((ItemNotificationModel) mData.get(position)).setShowRemoveButton(false);
        notifyDataSetChanged();
    }

    @Override
    public void onRemoveButtonClicked(int position) {
        // An activity host takes precedence over the fragment, and if neither applies the click is
        // ignored; the row stays until onRemoveItemSuccess runs.
        if (mContext instanceof NotificationActivity) {
            ((NotificationActivity) mContext).deleteMessage((ItemNotificationModel) mData.get(position));
        } else if (tabNotification != null) {
            tabNotification.deleteMessage((ItemNotificationModel) mData.get(position));
        }
    }

    public void onRemoveItemSuccess(BaseNotificationModel model) {
        // Removes the first element equal to the model; nothing changes if it is absent, but the
        // list is still refreshed.
        this.mData.remove(model);
        notifyDataSetChanged();
    }
}
