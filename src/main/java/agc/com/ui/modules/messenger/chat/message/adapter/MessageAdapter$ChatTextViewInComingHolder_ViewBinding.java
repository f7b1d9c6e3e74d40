/*
 * Adds the text view of incoming text rows on top of the avatar and time bindings made by the
 * parent constructors. Unbind clears tvContent, then runs the parent unbinds in reverse order of
 * binding.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;

import android.view.View;

import butterknife.internal.Utils;

import io.github.rockerhieu.emojicon.EmojiconTextView;

public class MessageAdapter$ChatTextViewInComingHolder_ViewBinding extends MessageAdapter$BaseInCommingViewHolder_ViewBinding {
  private MessageAdapter.ChatTextViewInComingHolder target;

  public MessageAdapter$ChatTextViewInComingHolder_ViewBinding(MessageAdapter.ChatTextViewInComingHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // The outgoing text row binds the same id, so both layouts must hold it as an EmojiconTextView
    // or construction throws.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.social_item_chat_text_content, "field 'tvContent'", EmojiconTextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.ChatTextViewInComingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    super.unbind();
  }
}
