/*
 * Looks up the sticker row's icon and container in the inflated row and stores them in the holder.
 * Each click on the container goes to onStickerClicked through a debouncing listener. unbind
 * clears both fields and the listener and may run only once.
 */
package agc.com.ui.modules.messenger.adapter;

import agc.com.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StickerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StickerAdapter.ViewHolder target;

  private View containerView;

  public StickerAdapter$ViewHolder_ViewBinding(final StickerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.social_item_sticker_icon, "field 'imageView'", ImageView.class);
    // The container is what the listener receives as p0, so onStickerClicked reads the tag that
    // bind set on this same view.
    view = Utils.findRequiredView(source, R.id.social_item_sticker_container, "field 'stickerContainer' and method 'onStickerClicked'");
    target.stickerContainer = Utils.castView(view, R.id.social_item_sticker_container, "field 'stickerContainer'", FrameLayout.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStickerClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StickerAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.stickerContainer = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
