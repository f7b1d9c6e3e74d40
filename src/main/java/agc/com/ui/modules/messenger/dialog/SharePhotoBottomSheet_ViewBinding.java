/*
 * Connects the sheet's save button to onSavePhoto through a debouncing click listener, which drops
 * rapid repeat taps, and removes that connection on unbind.
 */
package agc.com.ui.modules.messenger.dialog;

import agc.com.R;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SharePhotoBottomSheet_ViewBinding implements Unbinder {
  private SharePhotoBottomSheet target;

  private View view7f0a029b;

  @UiThread
  public SharePhotoBottomSheet_ViewBinding(final SharePhotoBottomSheet target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the save button id; the message names onSavePhoto.
    view =
        Utils.findRequiredView(source, R.id.bottom_sheet_share_photo_save_photo, "method 'onSavePhoto'");
    view7f0a029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePhoto();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Clearing the listener also releases the fragment that the click
    // handler captured.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a029b.setOnClickListener(null);
    view7f0a029b = null;
  }
}
