/*
 * Root of the chat row bindings: fills the time label on every holder and clears it on unbind.
 * Each subclass binding calls this constructor first and this unbind last.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MessageAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.BaseViewHolder target;

  public MessageAdapter$BaseViewHolder_ViewBinding(MessageAdapter.BaseViewHolder target, View source) {
    this.target = target;

    // Optional lookup: a layout without this id leaves tvTime null rather than throwing.
    target.tvTime = Utils.findOptionalViewAsType(source, R.id.social_item_chat_time, "field 'tvTime'", FontTextView.class);
  }

  @Override
  public void unbind() {
    MessageAdapter.BaseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing twice.
    this.target = null;

    target.tvTime = null;
  }
}
