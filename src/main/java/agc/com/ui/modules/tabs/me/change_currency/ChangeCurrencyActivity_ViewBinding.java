/*
 * Butter Knife binding that finds the activity's three required views inside a source view and
 * assigns them to its fields. The single-argument constructor uses the window's decor view as the
 * source. `unbind` nulls those fields and releases the activity.
 */
package agc.com.ui.modules.tabs.me.change_currency;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChangeCurrencyActivity_ViewBinding implements Unbinder {
  private ChangeCurrencyActivity target;

  public ChangeCurrencyActivity_ViewBinding(ChangeCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeCurrencyActivity_ViewBinding(ChangeCurrencyActivity target, View source) {
    this.target = target;

    // A view that is missing or of the wrong type makes the lookup fail immediately, with the
    // field name in the message.
    target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", ActionBarBasic.class);
    target.rlvCurrency = Utils.findRequiredViewAsType(source, R.id.rlvCurrency, "field 'rlvCurrency'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeCurrencyActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlActionBar = null;
    target.actionBar = null;
    target.rlvCurrency = null;
  }
}
