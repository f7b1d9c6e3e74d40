/*
 * Finds the title text view and image card by id in a jewelry menu row and stores them in the
 * row's view holder fields, and unbind later sets those fields back to null.
 */
package agc.com.theme.home.viewholder.jewelry.slide_with_title.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class JewelrySliderWithTitleAdapter$JewelryMenuViewHolder_ViewBinding implements Unbinder {
  private JewelrySliderWithTitleAdapter.JewelryMenuViewHolder target;

  @UiThread
  public JewelrySliderWithTitleAdapter$JewelryMenuViewHolder_ViewBinding(JewelrySliderWithTitleAdapter.JewelryMenuViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_jewelry_slider_with_title_tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_jewelry_slider_with_title_iv_image, "field 'ivImage'", ImageCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JewelrySliderWithTitleAdapter.JewelryMenuViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivImage = null;
  }
}
