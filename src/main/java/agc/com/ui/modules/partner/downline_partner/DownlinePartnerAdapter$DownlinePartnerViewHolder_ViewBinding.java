/*
 * Connects each downline partner row's view fields to the views inside its item layout, and later
 * releases them. The constructor looks up every id in the given row view and stores the result on
 * the holder. Call unbind at most once: it drops the holder and clears those same fields, and a
 * second call finds no holder and throws.
 */
package agc.com.ui.modules.partner.downline_partner;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DownlinePartnerAdapter$DownlinePartnerViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private DownlinePartnerAdapter.DownlinePartnerViewHolder target;

  @UiThread
  public DownlinePartnerAdapter$DownlinePartnerViewHolder_ViewBinding(
      DownlinePartnerAdapter.DownlinePartnerViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the named class,
    // so the layout must contain all fourteen views.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvPartnerCode = Utils.findRequiredViewAsType(source, R.id.tvPartnerCode, "field 'tvPartnerCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    target.tvInviRev = Utils.findRequiredViewAsType(source, R.id.tvInviRev, "field 'tvInviRev'", TextView.class);
    target.tvCommissionRate = Utils.findRequiredViewAsType(source, R.id.tvCommissionRate, "field 'tvCommissionRate'", TextView.class);
    target.tvPartnerType = Utils.findRequiredViewAsType(source, R.id.tvPartnerType, "field 'tvPartnerType'", TextView.class);
    target.tvPartnerLevel = Utils.findRequiredViewAsType(source, R.id.tvPartnerLevel, "field 'tvPartnerLevel'", TextView.class);
    target.tvPartnerStatus = Utils.findRequiredViewAsType(source, R.id.tvPartnerStatus, "field 'tvPartnerStatus'", TextView.class);
    target.tvTeamRev = Utils.findRequiredViewAsType(source, R.id.tvTeamRev, "field 'tvTeamRev'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    // This field is bound to the groupContainer id, not to an id matching its own name, so
    // renaming either side must keep this pairing.
    target.groupExpand = Utils.findRequiredViewAsType(source, R.id.groupContainer, "field 'groupExpand'", Group.class);
    target.llTeamRev = Utils.findRequiredViewAsType(source, R.id.llTeamRev, "field 'llTeamRev'", LinearLayout.class);
    target.llCommissionRate = Utils.findRequiredViewAsType(source, R.id.llCommissionRate, "field 'llCommissionRate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownlinePartnerAdapter.DownlinePartnerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing the fields makes any later unbind fail the check
    // above.
    this.target = null;

    target.tvUserName = null;
    target.tvPartnerCode = null;
    target.tvTitle = null;
    target.tvManager = null;
    target.tvInviRev = null;
    target.tvCommissionRate = null;
    target.tvPartnerType = null;
    target.tvPartnerLevel = null;
    target.tvPartnerStatus = null;
    target.tvTeamRev = null;
    target.ivExpand = null;
    target.groupExpand = null;
    target.llTeamRev = null;
    target.llCommissionRate = null;
  }
}
