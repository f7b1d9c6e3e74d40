/*
 * Connects a PhotoFragment to its layout: the constructor looks up four required views under the
 * given root by id and stores them in the fragment's fields, and unbind sets those fields back to
 * null. Each binding can be unbound once; a second unbind throws because the target reference is
 * already cleared.
 */
package agc.com.ui.modules.messenger.chat.photo;

import agc.com.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type, so layout mismatches fail at bind time.
    target.mEnlargedImage = Utils.findRequiredViewAsType(source, R.id.fragment_photo_image, "field 'mEnlargedImage'", ImageView.class);
    target.mEnlargedImageFinal = Utils.findRequiredViewAsType(source, R.id.fragment_photo_image_final, "field 'mEnlargedImageFinal'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.fragment_photo_progress_photo, "field 'mProgressBar'", ProgressBar.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fragment_photo_container, "field 'mContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    target.mEnlargedImage = null;
    target.mEnlargedImageFinal = null;
    target.mProgressBar = null;
    target.mContainer = null;
  }
}
