/*
 * Finds a thumbnail row's image view and its root frame by id, stores them in the holder's
 * imageView and flRoot fields, and nulls both fields on unbind.
 */
package agc.com.ui.modules.tabs.home.adapter;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThumbImageAdapter$ThumbImageViewHolder_ViewBinding implements Unbinder {
  private ThumbImageAdapter.ThumbImageViewHolder target;

  public ThumbImageAdapter$ThumbImageViewHolder_ViewBinding(
      ThumbImageAdapter.ThumbImageViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class; flRoot is the
    // view whose selected state the adapter toggles.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'imageView'", SquareImageView.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ThumbImageAdapter.ThumbImageViewHolder target = this.target;
    // Calling unbind twice throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.flRoot = null;
  }
}
