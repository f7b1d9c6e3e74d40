/*
 * Fills the select widget's six view fields by looking up their IDs under a root view, and unbind
 * clears them again.
 */
package agc.com.ui.widget;

import agc.com.R;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BeecowSelectList_ViewBinding implements Unbinder {
  private BeecowSelectList target;

  /**
   * With one argument the widget itself is the search root. BeecowSelectList binds against its
   * inflated child instead.
   */
  public BeecowSelectList_ViewBinding(BeecowSelectList target) {
    this(target, target);
  }

  public BeecowSelectList_ViewBinding(BeecowSelectList target, View source) {
    this.target = target;

    // A missing ID, or a view of another class, throws IllegalStateException naming the field from
    // the quoted text.
    target.mTxtHint = Utils.findRequiredViewAsType(source, R.id.widget_editext_select_hint, "field 'mTxtHint'", FontTextView.class);
    target.mTxtError = Utils.findRequiredViewAsType(source, R.id.widget_editext_select_error, "field 'mTxtError'", FontTextView.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.widget_editext_select_title, "field 'mTxtTitle'", FontTextView.class);
    target.mGroupTitle = Utils.findRequiredViewAsType(source, R.id.widget_editext_select_group_title, "field 'mGroupTitle'", RelativeLayout.class);
    target.mTxtSelected = Utils.findRequiredViewAsType(source, R.id.widget_editext_select_input, "field 'mTxtSelected'", FontTextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.widget_editext_select_root, "field 'mRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BeecowSelectList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the check above.
    this.target = null;

    target.mTxtHint = null;
    target.mTxtError = null;
    target.mTxtTitle = null;
    target.mGroupTitle = null;
    target.mTxtSelected = null;
    target.mRootView = null;
  }
}
