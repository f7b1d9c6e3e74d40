/*
 * Binds the sticker image of an incoming sticker row after the avatar and time bindings from the
 * parent constructors. Unbind clears it again before the parent unbinds run.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

public class MessageAdapter$StickersInComingHolder_ViewBinding extends MessageAdapter$BaseInCommingViewHolder_ViewBinding {
  private MessageAdapter.StickersInComingHolder target;

  public MessageAdapter$StickersInComingHolder_ViewBinding(MessageAdapter.StickersInComingHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // A plain ImageView here, unlike the ImageCardView used for photos; any other view type under
    // this id makes construction throw.
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.social_item_chat_sticker_icon, "field 'ivSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.StickersInComingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;

    super.unbind();
  }
}
