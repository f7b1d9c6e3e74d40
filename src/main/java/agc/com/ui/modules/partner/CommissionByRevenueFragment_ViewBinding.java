/*
 * Binds the views of a commission-by-revenue fragment layout to the fragment's fields and routes
 * five clickable views to fragment callbacks, using ButterKnife's runtime helpers. The constructor
 * looks up each view in the source hierarchy, assigns typed fields on the target and attaches
 * debounced click listeners, while keeping its own reference to every clickable view. unbind later
 * reverses both steps: it nulls the fragment fields and detaches the listeners, and it may run
 * only once per binding.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CommissionByRevenueFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; it is set to null on unbind, which is how a
   * second unbind call is detected.
   */
  private CommissionByRevenueFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their click listeners after those fields are nulled.
   */
  private View viewTvViewOrder;

  private View viewTvCreateOrder;

  private View viewRlExportReport;

  private View viewTvDownlinePartner;

  private View viewBtnSelectDateRange;

  public CommissionByRevenueFragment_ViewBinding(final CommissionByRevenueFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the id is missing from
    // the inflated layout or the view has another type, so layout and fragment must stay in step.
    target.tvPartnerCode = Utils.findRequiredViewAsType(source, R.id.tvPartnerCode, "field 'tvPartnerCode'", FontTextView.class);
    target.btnGeneratePromotionLink = Utils.findRequiredViewAsType(source, R.id.btnGeneratePromotionLink, "field 'btnGeneratePromotionLink'", CardView.class);
    target.btnPayoutHistory = Utils.findRequiredViewAsType(source, R.id.btnPayoutHistory, "field 'btnPayoutHistory'", CardView.class);
    // For a view that is both a field and a click target, the view is found once, cast for the
    // field, saved for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_view_order, "field 'tvViewOrder' and method 'onViewOrderClicked'");
    target.tvViewOrder = Utils.castView(view, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
    viewTvViewOrder = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls the fragment callback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOrderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_order, "field 'tvCreateOrder' and method 'onCreateOrderClicked'");
    target.tvCreateOrder = Utils.castView(view, R.id.tv_create_order, "field 'tvCreateOrder'", TextView.class);
    viewTvCreateOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateOrderClicked();
      }
    });
    target.btnDownlinePartner = Utils.findRequiredViewAsType(source, R.id.btnDownlinePartner, "field 'btnDownlinePartner'", CardView.class);
    target.rvCommission = Utils.findRequiredViewAsType(source, R.id.rvCommission, "field 'rvCommission'", RecyclerView.class);
    target.tvTimeFilter = Utils.findRequiredViewAsType(source, R.id.tvTimeFilter, "field 'tvTimeFilter'", TextView.class);
    target.pbLoadingExportReport = Utils.findRequiredViewAsType(source, R.id.pbLoadingExportReport, "field 'pbLoadingExportReport'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rlExportReport, "field 'rlExportReport' and method 'onDownloadReport'");
    target.rlExportReport = Utils.castView(view, R.id.rlExportReport, "field 'rlExportReport'", RelativeLayout.class);
    viewRlExportReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadReport();
      }
    });
    target.tvExportReport = Utils.findRequiredViewAsType(source, R.id.tvExportReport, "field 'tvExportReport'", FontTextView.class);
    // These last two views get only a click listener; the fragment holds no field for them, so
    // unbind clears nothing for them on the target.
    view = Utils.findRequiredView(source, R.id.tvDownlinePartner, "method 'onClickDownlinePartner'");
    viewTvDownlinePartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDownlinePartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSelectDateRange, "method 'onSelectRange'");
    viewBtnSelectDateRange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other callbacks, onSelectRange receives the clicked view.
        target.onSelectRange(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionByRevenueFragment target = this.target;
    // A second call throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerCode = null;
    target.btnGeneratePromotionLink = null;
    target.btnPayoutHistory = null;
    target.tvViewOrder = null;
    target.tvCreateOrder = null;
    target.btnDownlinePartner = null;
    target.rvCommission = null;
    target.tvTimeFilter = null;
    target.pbLoadingExportReport = null;
    target.rlExportReport = null;
    target.tvExportReport = null;

    // Removing the listeners drops the anonymous classes, which reach the fragment through target,
    // from views that may outlive it.
    viewTvViewOrder.setOnClickListener(null);
    viewTvViewOrder = null;
    viewTvCreateOrder.setOnClickListener(null);
    viewTvCreateOrder = null;
    viewRlExportReport.setOnClickListener(null);
    viewRlExportReport = null;
    viewTvDownlinePartner.setOnClickListener(null);
    viewTvDownlinePartner = null;
    viewBtnSelectDateRange.setOnClickListener(null);
    viewBtnSelectDateRange = null;
  }
}
