/*
 * Connects each view field of PartnerStatusActivity to its view in the layout and clears those
 * fields again on unbind. The constructor looks up every ID under a root view and fails if one is
 * missing or has the wrong type. unbind nulls the same fields and may be called only once per
 * binding. Field names in the lookup calls match the activity's fields, so renaming a field or an
 * ID means changing it here too.
 */
package agc.com.ui.modules.partner;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PartnerStatusActivity_ViewBinding implements Unbinder {
  private PartnerStatusActivity target;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * before this runs.
   */
  public PartnerStatusActivity_ViewBinding(PartnerStatusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent or the view is not the expected class; the quoted field
   * name is used in that error message.
   */
  public PartnerStatusActivity_ViewBinding(PartnerStatusActivity target, View source) {
    this.target = target;

    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_partner_status_action_bar, "field 'mActionBar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_partner_status_toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatusLabel = Utils.findRequiredViewAsType(source, R.id.tvStatusLabel, "field 'tvStatusLabel'", TextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tvStatusValue, "field 'tvStatusValue'", TextView.class);
    target.tvStoreEmail = Utils.findRequiredViewAsType(source, R.id.tvStoreEmail, "field 'tvStoreEmail'", TextView.class);
    target.tvStorePhone = Utils.findRequiredViewAsType(source, R.id.tvStorePhone, "field 'tvStorePhone'", TextView.class);
    target.btnDownloadReport = Utils.findRequiredViewAsType(source, R.id.btnDownloadReport, "field 'btnDownloadReport'", CardView.class);
    target.tvDownloadReportTitle = Utils.findRequiredViewAsType(source, R.id.tvDownloadReportTitle, "field 'tvDownloadReportTitle'", FontTextView.class);
    target.pbDownloading = Utils.findRequiredViewAsType(source, R.id.pbRefreshLoading, "field 'pbDownloading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PartnerStatusActivity target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views are nulled is what makes a later call hit the check above.
    this.target = null;

    target.mActionBar = null;
    target.mToolbar = null;
    target.ivStatus = null;
    target.tvStatusLabel = null;
    target.tvStatusValue = null;
    target.tvStoreEmail = null;
    target.tvStorePhone = null;
    target.btnDownloadReport = null;
    target.tvDownloadReportTitle = null;
    target.pbDownloading = null;
  }
}
