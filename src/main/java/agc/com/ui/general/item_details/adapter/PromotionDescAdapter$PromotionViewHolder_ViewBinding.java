/*
 * Butter Knife binding that finds the single text view of a PromotionViewHolder by ID and assigns
 * it, then clears it on unbind. A missing or wrongly typed view makes the constructor throw,
 * naming the field.
 */
package agc.com.ui.general.item_details.adapter;

import agc.com.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PromotionDescAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  private PromotionDescAdapter.PromotionViewHolder target;

  @UiThread
  public PromotionDescAdapter$PromotionViewHolder_ViewBinding(
      PromotionDescAdapter.PromotionViewHolder target, View source) {
    this.target = target;

    target.tvTextItem = Utils.findRequiredViewAsType(source, R.id.tvTextItem, "field 'tvTextItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDescAdapter.PromotionViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTextItem = null;
  }
}
