/*
 * Binds SimplePhotoViewerActivity's image and container fields by view id, failing if either view
 * is missing or of the wrong type, and unbind clears both fields.
 */
package agc.com.ui.general.base;

import agc.com.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SimplePhotoViewerActivity_ViewBinding implements Unbinder {
  private SimplePhotoViewerActivity target;

  @UiThread
  public SimplePhotoViewerActivity_ViewBinding(SimplePhotoViewerActivity target) {
    // Uses the window's decor view as the root of the search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePhotoViewerActivity_ViewBinding(SimplePhotoViewerActivity target, View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.activity_simple_photo_viewer_image, "field 'mImageView'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_simple_photo_viewer_container, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePhotoViewerActivity target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mFrameLayout = null;
  }
}
