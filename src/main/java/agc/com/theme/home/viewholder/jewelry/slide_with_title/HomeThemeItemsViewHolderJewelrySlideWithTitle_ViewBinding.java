/*
 * Connects the jewelry slider holder to its inflated view. The constructor finds the required
 * RecyclerView by id and assigns it to rlvImages. Unbind clears that field and the target
 * reference.
 */
package agc.com.theme.home.viewholder.jewelry.slide_with_title;

import agc.com.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderJewelrySlideWithTitle_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderJewelrySlideWithTitle target;

  public HomeThemeItemsViewHolderJewelrySlideWithTitle_ViewBinding(
      HomeThemeItemsViewHolderJewelrySlideWithTitle target, View source) {
    this.target = target;

    target.rlvImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_jewelry_slider_with_title_rlv_image, "field 'rlvImages'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderJewelrySlideWithTitle target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the field means a repeated unbind throws IllegalStateException
    // rather than clearing anything twice.
    this.target = null;

    target.rlvImages = null;
  }
}
