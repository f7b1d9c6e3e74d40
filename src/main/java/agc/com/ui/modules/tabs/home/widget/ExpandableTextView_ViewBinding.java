/*
 * Finds the two children of ExpandableTextView by id in a source view and assigns them to the
 * target's fields. unbind clears those fields and can run only once.
 */
package agc.com.ui.modules.tabs.home.widget;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ExpandableTextView_ViewBinding implements Unbinder {
  private ExpandableTextView target;

  public ExpandableTextView_ViewBinding(ExpandableTextView target) {
    // Uses the target view itself as the root to search.
    this(target, target);
  }

  public ExpandableTextView_ViewBinding(ExpandableTextView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, so a layout change shows up at
    // bind time.
    target.mTextView1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTextView1'", FontTextView.class);
    target.mTextView2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTextView2'", at.blogc.android.views.ExpandableTextView.class);
  }

  @Override
  public void unbind() {
    ExpandableTextView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView1 = null;
    target.mTextView2 = null;
  }
}
