/*
 * Wires FillEmailActivity's annotated fields and click methods to views in its layout. The
 * constructor looks up each required view, casts it to the field type and assigns it, then
 * attaches click listeners that forward to onUpdateEmailClicked and onNotNowClicked. unbind
 * reverses this by nulling the fields and removing both listeners.
 */
package agc.com.ui.modules.messenger.chat.fillemail;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillEmailActivity_ViewBinding implements Unbinder {
  private FillEmailActivity target;

  /**
   * Kept only so unbind can remove the listeners; the not-now button has no field on the activity.
   */
  private View btnDoneView;
  private View btnNotNowView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set when
   * this runs.
   */
  public FillEmailActivity_ViewBinding(FillEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FillEmailActivity_ViewBinding(final FillEmailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.flIconToolbar = Utils.findRequiredViewAsType(source, R.id.social_layout_toolbar_icon_left, "field 'flIconToolbar'", FrameLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.social_layout_toolbar_text, "field 'tvTitle'", FontTextView.class);
    target.limitEditEmail = Utils.findRequiredViewAsType(source, R.id.activity_fill_email_field, "field 'limitEditEmail'", LimitEditTextView.class);
    View view = Utils.findRequiredView(source, R.id.activity_fill_email_btn_done, "field 'btnDone' and method 'onUpdateEmailClicked'");
    target.btnDone = Utils.castView(view, R.id.activity_fill_email_btn_done, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_fill_email_btn_not_now, "method 'onNotNowClicked'");
    btnNotNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotNowClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FillEmailActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.flIconToolbar = null;
    target.tvTitle = null;
    target.limitEditEmail = null;
    target.btnDone = null;

    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
    btnNotNowView.setOnClickListener(null);
    btnNotNowView = null;
  }
}
