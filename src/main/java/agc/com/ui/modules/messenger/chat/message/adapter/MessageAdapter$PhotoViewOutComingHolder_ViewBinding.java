/*
 * Binds the photo view of an outgoing photo row on top of the retry button and time bindings, and
 * sends its taps to onPhotoClicked. Each row therefore carries two click listeners: the parent's
 * on the retry button and this one. Each binding level removes its own listener in unbind before
 * calling up.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageAdapter$PhotoViewOutComingHolder_ViewBinding extends MessageAdapter$BaseOutCommingViewHolder_ViewBinding {
  private MessageAdapter.PhotoViewOutComingHolder target;

  private View photoMessageView;

  public MessageAdapter$PhotoViewOutComingHolder_ViewBinding(
      final MessageAdapter.PhotoViewOutComingHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup feeds both the ivPhotoMessage field and the click handler.
    view = Utils.findRequiredView(source, R.id.social_item_chat_photo_message, "field 'ivPhotoMessage' and method 'onPhotoClicked'");
    target.ivPhotoMessage = Utils.castView(view, R.id.social_item_chat_photo_message, "field 'ivPhotoMessage'", ImageCardView.class);
    photoMessageView = view;
    // The anonymous listener captures the final target parameter, which is why it must be detached
    // in unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageAdapter.PhotoViewOutComingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoMessage = null;

    // Detached here, before super.unbind clears the retry button's listener.
    photoMessageView.setOnClickListener(null);
    photoMessageView = null;

    super.unbind();
  }
}
