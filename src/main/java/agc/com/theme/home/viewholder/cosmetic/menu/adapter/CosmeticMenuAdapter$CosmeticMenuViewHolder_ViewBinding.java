/*
 * Looks up the three views of a cosmetic menu row in the given source view and assigns them to the
 * view holder's fields, checking that each has the expected type. unbind later sets those fields
 * back to null.
 */
package agc.com.theme.home.viewholder.cosmetic.menu.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CosmeticMenuAdapter$CosmeticMenuViewHolder_ViewBinding implements Unbinder {
  private CosmeticMenuAdapter.CosmeticMenuViewHolder target;

  @UiThread
  public CosmeticMenuAdapter$CosmeticMenuViewHolder_ViewBinding(
      CosmeticMenuAdapter.CosmeticMenuViewHolder target,
      View source
  ) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view is of another class, and the
    // quoted field name is used in that error.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_menu_ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_menu_tv_name, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_cosmetic_menu_iv_image, "field 'ivImage'", ImageCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmeticMenuAdapter.CosmeticMenuViewHolder target = this.target;
    // A second unbind call fails here, because target is set to null on the first call, so the
    // fields are only cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvTitle = null;
    target.ivImage = null;
  }
}
