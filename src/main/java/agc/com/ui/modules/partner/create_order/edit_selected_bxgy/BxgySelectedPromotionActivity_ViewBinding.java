/*
 * Wires each view field of the promotion-edit activity to its view in the layout by resource id,
 * and clears those fields again on unbind.
 */
package agc.com.ui.modules.partner.create_order.edit_selected_bxgy;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BxgySelectedPromotionActivity_ViewBinding implements Unbinder {
  private BxgySelectedPromotionActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the content view has
   * been set.
   */
  public BxgySelectedPromotionActivity_ViewBinding(BxgySelectedPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BxgySelectedPromotionActivity_ViewBinding(BxgySelectedPromotionActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.actionBar, "field 'actionBar'", ActionBarBasic.class);
    target.tvActionBarTitle = Utils.findRequiredViewAsType(source, R.id.activity_menu_collection_product_action_bar_basic_title, "field 'tvActionBarTitle'", TextView.class);
    target.tvRemoveBxgyPromotion = Utils.findRequiredViewAsType(source, R.id.tvRemoveBxgyPromotion, "field 'tvRemoveBxgyPromotion'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvBxgyPromoName = Utils.findRequiredViewAsType(source, R.id.tvBxgyPromoName, "field 'tvBxgyPromoName'", TextView.class);
    target.tvCountGiftNumber = Utils.findRequiredViewAsType(source, R.id.tvCountGiftNumber, "field 'tvCountGiftNumber'", TextView.class);
    target.rlvComboItems = Utils.findRequiredViewAsType(source, R.id.rlvComboItems, "field 'rlvComboItems'", RecyclerView.class);
    target.rlvGiftItems = Utils.findRequiredViewAsType(source, R.id.rlvGiftItems, "field 'rlvGiftItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BxgySelectedPromotionActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity keeps no references to its views after unbinding.
    target.actionBar = null;
    target.tvActionBarTitle = null;
    target.tvRemoveBxgyPromotion = null;
    target.tvSave = null;
    target.tvBxgyPromoName = null;
    target.tvCountGiftNumber = null;
    target.rlvComboItems = null;
    target.rlvGiftItems = null;
  }
}
