/*
 * Binds the IMEI row holder's text field to the tv_imei view in the row and clears it again on
 * unbind. The target reference is nulled on the first unbind, so a second unbind throws
 * IllegalStateException.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_list.adapter;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ListSelectedImeiAdapter$ListSelectedImeiViewHolder_ViewBinding implements Unbinder {
  private ListSelectedImeiAdapter.ListSelectedImeiViewHolder target;

  public ListSelectedImeiAdapter$ListSelectedImeiViewHolder_ViewBinding(ListSelectedImeiAdapter.ListSelectedImeiViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row layout has no tv_imei view or that view is
    // not a TextView.
    target.tvImei = Utils.findRequiredViewAsType(source, R.id.tv_imei, "field 'tvImei'", TextView.class);
  }

  @Override
  public void unbind() {
    ListSelectedImeiAdapter.ListSelectedImeiViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvImei = null;
  }
}
