/*
 * Binds the sticker image of an outgoing sticker row after the retry button and time label. Unbind
 * clears ivSticker, then delegates to the parent, which detaches the retry listener.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

public class MessageAdapter$StickersOutComingHolder_ViewBinding extends MessageAdapter$BaseOutCommingViewHolder_ViewBinding {
  private MessageAdapter.StickersOutComingHolder target;

  public MessageAdapter$StickersOutComingHolder_ViewBinding(MessageAdapter.StickersOutComingHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Required lookup on the same id as the incoming sticker row, so both layouts must define it
    // as an ImageView.
    target.ivSticker = Utils.findRequiredViewAsType(source, R.id.social_item_chat_sticker_icon, "field 'ivSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.StickersOutComingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSticker = null;

    super.unbind();
  }
}
