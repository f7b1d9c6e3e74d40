/*
 * Binds the date label of a separator row on top of the optional time label. Unbind clears
 * tvSeparateTime first, then the base field.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.internal.Utils;

public class MessageAdapter$SeparateViewHolder_ViewBinding extends MessageAdapter$BaseViewHolder_ViewBinding {
  private MessageAdapter.SeparateViewHolder target;

  public MessageAdapter$SeparateViewHolder_ViewBinding(MessageAdapter.SeparateViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Required, so the separator layout must carry this id as a FontTextView, while the base time
    // label may be absent.
    target.tvSeparateTime = Utils.findRequiredViewAsType(source, R.id.social_item_chat_separate_time, "field 'tvSeparateTime'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.SeparateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSeparateTime = null;

    super.unbind();
  }
}
