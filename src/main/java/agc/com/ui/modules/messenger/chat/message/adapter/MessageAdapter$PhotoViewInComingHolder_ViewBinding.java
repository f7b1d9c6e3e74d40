/*
 * Binds the photo view of an incoming photo row and forwards its taps to onPhotoClicked, after the
 * avatar and time bindings. The view is kept in photoMessageView so unbind can remove the click
 * listener. The field and the listener are cleared before the parent unbinds run.
 */
package agc.com.ui.modules.messenger.chat.message.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessageAdapter$PhotoViewInComingHolder_ViewBinding extends MessageAdapter$BaseInCommingViewHolder_ViewBinding {
  private MessageAdapter.PhotoViewInComingHolder target;

  private View photoMessageView;

  public MessageAdapter$PhotoViewInComingHolder_ViewBinding(
      final MessageAdapter.PhotoViewInComingHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A single lookup feeds both the ivPhotoMessage field and the click wiring, hence the combined
    // description.
    view = Utils.findRequiredView(source, R.id.social_item_chat_photo_message, "field 'ivPhotoMessage' and method 'onPhotoClicked'");
    target.ivPhotoMessage = Utils.castView(view, R.id.social_item_chat_photo_message, "field 'ivPhotoMessage'", ImageCardView.class);
    photoMessageView = view;
    // Taps pass through a debouncing listener, so rapid repeats are filtered before reaching
    // onPhotoClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhotoClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageAdapter.PhotoViewInComingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhotoMessage = null;

    // Removing the listener releases the final holder reference it captured.
    photoMessageView.setOnClickListener(null);
    photoMessageView = null;

    super.unbind();
  }
}
