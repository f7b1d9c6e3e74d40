/*
 * ButterKnife binding for ContactChannelsView: the constructor finds fabMain and llContainer in a
 * source view and assigns them to the target, and unbind clears them.
 */
package agc.com.ui.widget.contact_channels;

import agc.com.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ContactChannelsView_ViewBinding implements Unbinder {
  private ContactChannelsView target;

  @UiThread
  public ContactChannelsView_ViewBinding(ContactChannelsView target) {
    this(target, target);
  }

  @UiThread
  public ContactChannelsView_ViewBinding(ContactChannelsView target, View source) {
    this.target = target;

    // Throws if an id is missing or has another view type, so a mismatched layout fails at bind
    // time.
    target.fabMain = Utils.findRequiredViewAsType(source, R.id.fabMain, "field 'fabMain'", FloatingActionButton.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactChannelsView target = this.target;
    // A second unbind throws, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabMain = null;
    target.llContainer = null;
  }
}
