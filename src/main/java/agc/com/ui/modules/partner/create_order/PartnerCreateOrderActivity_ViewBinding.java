/*
 * ButterKnife binding for PartnerCreateOrderActivity. It finds the title, action bar and right
 * button in the activity's views, and gives the left button a debounced click listener that calls
 * backClicked. unbind clears the fields and removes that listener.
 */
package agc.com.ui.modules.partner.create_order;

import agc.com.R;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the action bar views of PartnerCreateOrderActivity and wires the back button.
 */
public class PartnerCreateOrderActivity_ViewBinding implements Unbinder {
  private PartnerCreateOrderActivity target;

  private View view7f0a1877;

  public PartnerCreateOrderActivity_ViewBinding(PartnerCreateOrderActivity target) {
    // Without an explicit root, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PartnerCreateOrderActivity_ViewBinding(final PartnerCreateOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlWrapTitle = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_profile_action_bar, "field 'rlWrapTitle'", RelativeLayout.class);
    target.ibRight = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ib_left, "method 'backClicked'");
    // The back button is kept so unbind can remove its listener.
    view7f0a1877 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a double tap calls backClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PartnerCreateOrderActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlWrapTitle = null;
    target.ibRight = null;

    // Removing the listener stops the button from calling into the unbound activity.
    view7f0a1877.setOnClickListener(null);
    view7f0a1877 = null;
  }
}
