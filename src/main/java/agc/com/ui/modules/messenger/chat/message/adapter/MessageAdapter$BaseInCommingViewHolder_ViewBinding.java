/*
 * Wires a BaseInCommingViewHolder to its row: after the base binding fills the time label, this
 * looks up the avatar, and unbind clears it before running the base unbind.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import butterknife.internal.Utils;

public class MessageAdapter$BaseInCommingViewHolder_ViewBinding extends MessageAdapter$BaseViewHolder_ViewBinding {
  private MessageAdapter.BaseInCommingViewHolder target;

  public MessageAdapter$BaseInCommingViewHolder_ViewBinding(MessageAdapter.BaseInCommingViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // A required lookup, so a layout without this id, or with a different view type under it,
    // throws here instead of leaving ivAvatar null.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.social_item_chat_avatar, "field 'ivAvatar'", ImageCardView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.BaseInCommingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;

    super.unbind();
  }
}
