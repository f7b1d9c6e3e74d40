/*
 * Copies each required child view of a notification row into the matching field of
 * ItemNotificationViewHolder, and clears those fields again on unbind. The Butterknife lookups
 * throw at construction if a view with one of these ids is missing or, for typed lookups, has
 * another class.
 */
package agc.com.ui.general.viewholder.notification;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemNotificationViewHolder_ViewBinding implements Unbinder {
    private ItemNotificationViewHolder target;

    public ItemNotificationViewHolder_ViewBinding(ItemNotificationViewHolder target, View source) {
        this.target = target;

        target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.iv_notification_avatar, "field 'mImgAvatar'", ImageCardView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.tv_notification_msg, "field 'mMessage'", FontTextView.class);
        target.mSubMessage = Utils.findRequiredViewAsType(source, R.id.tv_notification_sub_msg, "field 'mSubMessage'", FontTextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.tv_notification_time, "field 'mTextTime'", FontTextView.class);
        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_notification_remove, "field 'btnRemove'", FontTextView.class);
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.ln_notification_root, "field 'mRootView'", LinearLayout.class);
        // Looked up without a type, matching the plain View field it fills.
        target.vLineDivider = Utils.findRequiredView(source, R.id.iv_line_divider, "field 'vLineDivider'");
    }

    @Override
    public void unbind() {
        ItemNotificationViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target before it nulls the
        // holder's view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgAvatar = null;
        target.mMessage = null;
        target.mSubMessage = null;
        target.mTextTime = null;
        target.btnRemove = null;
        target.mRootView = null;
        target.vLineDivider = null;
    }
}
