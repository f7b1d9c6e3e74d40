/*
 * Wires the bottom sheet's layout to its fields and click handlers. The constructor looks up each
 * view by id, stores the close icon and three text views on the target, and sends clicks on Apply,
 * Reset and the two picker containers to the target's methods. unbind reverses this by nulling the
 * target's view fields and removing the listeners, so the views no longer reference the sheet.
 */
package agc.com.ui.modules.partner.payout_history.filter;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PartnerPayoutHistoryFilterBottomSheet_ViewBinding implements Unbinder {
  private PartnerPayoutHistoryFilterBottomSheet target;

  private View applyView;

  private View resetView;

  private View paymentTermContainerView;

  private View paymentDateContainerView;

  @UiThread
  public PartnerPayoutHistoryFilterBottomSheet_ViewBinding(
      final PartnerPayoutHistoryFilterBottomSheet target, View source) {
    this.target = target;

    // The findRequired lookups throw an exception naming the field when the layout lacks that id.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvPaymentTerm = Utils.findRequiredViewAsType(source, R.id.tvPaymentTerm, "field 'tvPaymentTerm'", TextView.class);
    target.tvPaymentDate = Utils.findRequiredViewAsType(source, R.id.tvPaymentDate, "field 'tvPaymentDate'", TextView.class);
    // The Apply view is both stored as tvApply and given a click handler, so one lookup serves
    // both.
    View view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'apply'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
    applyView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a fast double
    // tap calls apply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'reset'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    // Only the click is bound here; the container view is kept just so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.llPaymentTermContainer, "method 'onSelectRange'");
    paymentTermContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectRange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPaymentDateContainer, "method 'showSelectDateRangeBottomSheet'");
    paymentDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectDateRangeBottomSheet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerPayoutHistoryFilterBottomSheet target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvPaymentTerm = null;
    target.tvPaymentDate = null;
    target.tvApply = null;

    applyView.setOnClickListener(null);
    applyView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    paymentTermContainerView.setOnClickListener(null);
    paymentTermContainerView = null;
    paymentDateContainerView.setOnClickListener(null);
    paymentDateContainerView = null;
  }
}
