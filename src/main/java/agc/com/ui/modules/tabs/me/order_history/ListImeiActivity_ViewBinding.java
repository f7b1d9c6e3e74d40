/*
 * Connects ListImeiActivity's annotated fields to views in its layout and attaches the back
 * button's click handler. unbind() undoes both and may run only once per binding.
 */
package agc.com.ui.modules.tabs.me.order_history;

import agc.com.R;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListImeiActivity_ViewBinding implements Unbinder {
  private ListImeiActivity target;

  private View ibBackView;

  public ListImeiActivity_ViewBinding(ListImeiActivity target) {
    // The window's decor view is the search root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ListImeiActivity_ViewBinding(final ListImeiActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has a different type, this throws an exception that names
    // the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_imei_list, "field 'recyclerView'", RecyclerView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClicked'");
    ibBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap calls
    // onBackClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ListImeiActivity target = this.target;
    // Because target is cleared on the first call, a second unbind() throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.header = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep holding.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
