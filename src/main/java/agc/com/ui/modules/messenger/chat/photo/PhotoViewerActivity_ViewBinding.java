/*
 * Wires PhotoViewerActivity to its layout. It stores four required views in the activity's fields
 * and attaches click listeners to the settings and cancel views that call photoSettingsClicked and
 * photoExitClicked. It also loads the pager margin dimension as pixels. unbind nulls the fields
 * and detaches both listeners, and may run only once.
 */
package agc.com.ui.modules.messenger.chat.photo;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.ViewPagerFixed;
import agc.com.ui.widget.FontTextView;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhotoViewerActivity_ViewBinding implements Unbinder {
  private PhotoViewerActivity target;

  private View settingsView;
  private View cancelView;

  @UiThread
  public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target) {
    // Uses the window's decor view as the root, so ids resolve anywhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoViewerActivity_ViewBinding(final PhotoViewerActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_photo_viewer_viewpager, "field 'mViewPager'", ViewPagerFixed.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.activity_photo_viewer_container, "field 'mFrameLayout'", FrameLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_photo_viewer_toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mTvIndicator = Utils.findRequiredViewAsType(source, R.id.activity_photo_viewer_indicator, "field 'mTvIndicator'", FontTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_photo_viewer_settings, "method 'photoSettingsClicked'");
    // Kept so unbind can remove this view's listener later.
    settingsView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap opens one share sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_photo_viewer_cancel, "method 'photoExitClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.photoExitClicked();
      }
    });

    Context context = source.getContext();
    // getDimensionPixelSize rounds the dimension to whole pixels.
    target.marginViewPager = context.getResources().getDimensionPixelSize(R.dimen.default_margin_viewpager);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewerActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mFrameLayout = null;
    target.mToolbar = null;
    target.mTvIndicator = null;

    // Removing the listeners stops these views from keeping the activity reachable after
    // unbinding.
    settingsView.setOnClickListener(null);
    settingsView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
