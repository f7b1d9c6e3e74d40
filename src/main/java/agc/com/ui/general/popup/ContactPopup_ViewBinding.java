/*
 * ButterKnife binding for the contact popup: it finds the six views by id in the inflated layout,
 * assigns them to the popup's package-private fields, and nulls them all on unbind.
 */
package agc.com.ui.general.popup;

import agc.com.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactPopup_ViewBinding implements Unbinder {
  private ContactPopup target;

  /**
   * Searches the popup itself; ButterKnife.bind(this, view) in the popup reaches the two-argument
   * constructor with the inflated view instead.
   */
  public ContactPopup_ViewBinding(ContactPopup target) {
    this(target, target);
  }

  public ContactPopup_ViewBinding(ContactPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if an id is missing from the
    // layout or the view is not of the given class, so layout edits must keep these ids and types.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_close, "field 'btnClose'", RelativeLayout.class);
    target.btnNextTime = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_next_time, "field 'btnNextTime'", LinearLayout.class);
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_phone, "field 'btnPhone'", LinearLayout.class);
    target.btnEmail = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_email, "field 'btnEmail'", LinearLayout.class);
    target.btnZalo = Utils.findRequiredViewAsType(source, R.id.popup_contact_btn_zalo, "field 'btnZalo'", LinearLayout.class);
    target.stackGroup = Utils.findRequiredViewAsType(source, R.id.popup_contact_stack_group, "field 'stackGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContactPopup target = this.target;
    // Unbinding twice throws; a null target marks this binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the popup's view fields are null, so a later bindView call would fail on them.
    target.btnClose = null;
    target.btnNextTime = null;
    target.btnPhone = null;
    target.btnEmail = null;
    target.btnZalo = null;
    target.stackGroup = null;
  }
}
