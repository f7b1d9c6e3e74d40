/*
 * Looks up the page's image view by id and stores it in the adapter's ivImage field.
 * findRequiredViewAsType throws if the id is missing or the view is not an ImageCardView. unbind
 * clears the field and throws if it is called a second time.
 */
package agc.com.theme.home.viewholder.milktea.image_slider.adapter;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MilkTeaImageSliderAdapter_ViewBinding implements Unbinder {
  private MilkTeaImageSliderAdapter target;

  public MilkTeaImageSliderAdapter_ViewBinding(MilkTeaImageSliderAdapter target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_milktea_slider_iv_image, "field 'ivImage'", ImageCardView.class);
  }

  @Override
  public void unbind() {
    MilkTeaImageSliderAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
