/*
 * Binds the outgoing holder's retry button on top of the base time binding and sends its taps to
 * onRetryClicked. The button is also kept in retryView so that unbind can remove the listener
 * installed here.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;

import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageAdapter$BaseOutCommingViewHolder_ViewBinding extends MessageAdapter$BaseViewHolder_ViewBinding {
  private MessageAdapter.BaseOutCommingViewHolder target;

  private View retryView;

  public MessageAdapter$BaseOutCommingViewHolder_ViewBinding(
      final MessageAdapter.BaseOutCommingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.social_item_chat_retry, "field 'ivRetry' and method 'onRetryClicked'");
    target.ivRetry = Utils.castView(view, R.id.social_item_chat_retry, "field 'ivRetry'", ImageButton.class);
    retryView = view;
    // The debouncing listener filters rapid repeat taps before they reach onRetryClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageAdapter.BaseOutCommingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRetry = null;

    // Clearing the listener drops the anonymous handler's reference to the old holder.
    retryView.setOnClickListener(null);
    retryView = null;

    super.unbind();
  }
}
