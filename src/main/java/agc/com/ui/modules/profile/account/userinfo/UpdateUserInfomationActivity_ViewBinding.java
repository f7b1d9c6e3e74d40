/*
 * Binds UpdateUserInfomationActivity's annotated fields to views found under a root view and wires
 * its two click handlers. The one-argument constructor uses the activity window's decor view as
 * that root. Each lookup goes through Utils.findRequiredView or findRequiredViewAsType with a
 * description naming the field, which appears in the error when a required view is absent or of
 * the wrong type. The two clickable views are kept in fields so unbind can remove their listeners;
 * unbind nulls every bound field and may be called only once.
 */
package agc.com.ui.modules.profile.account.userinfo;

import agc.com.R;
import agc.com.ui.modules.messenger.widget.LimitEditTextView;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateUserInfomationActivity_ViewBinding implements Unbinder {
  private UpdateUserInfomationActivity target;

  /**
   * Holds the Done button so unbind can clear its click listener.
   */
  private View view2131362345;

  /**
   * Holds the toolbar icon frame so unbind can clear its click listener.
   */
  private View view2131365164;

  public UpdateUserInfomationActivity_ViewBinding(UpdateUserInfomationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfomationActivity_ViewBinding(final UpdateUserInfomationActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.social_layout_toolbar_icon_left, "field 'flIconToolbar' and method 'requestFinishActivity'");
    target.flIconToolbar = Utils.castView(view, R.id.social_layout_toolbar_icon_left, "field 'flIconToolbar'", FrameLayout.class);
    view2131365164 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestFinishActivity();
      }
    });
    target.editFirstName = Utils.findRequiredViewAsType(source, R.id.activity_social_update_user_first_name, "field 'editFirstName'", LimitEditTextView.class);
    target.editLastName = Utils.findRequiredViewAsType(source, R.id.activity_social_update_user_last_name, "field 'editLastName'", LimitEditTextView.class);
    target.editBirthday = Utils.findRequiredViewAsType(source, R.id.activity_social_update_user_birthday_name, "field 'editBirthday'", LimitEditTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_social_update_user_info_done, "field 'btnActionDone' and method 'doneUpdateUserInfo'");
    target.btnActionDone = Utils.castView(view, R.id.activity_social_update_user_info_done, "field 'btnActionDone'", Button.class);
    view2131362345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneUpdateUserInfo();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.social_layout_toolbar_text, "field 'tvTitle'", FontTextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.activity_social_update_user_info_radio_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    UpdateUserInfomationActivity target = this.target;
    // A second unbind throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flIconToolbar = null;
    target.editFirstName = null;
    target.editLastName = null;
    target.editBirthday = null;
    target.btnActionDone = null;
    target.tvTitle = null;
    target.radioGroup = null;

    view2131365164.setOnClickListener(null);
    view2131365164 = null;
    view2131362345.setOnClickListener(null);
    view2131362345 = null;
  }
}
