/*
 * Connects the slider view holder to its layout. It looks up the pager and indicator by id, stores
 * them in the holder's fields, and puts debounced click listeners on the previous and next image
 * views that call the holder's page methods. unbind reverses all of this and may run only once.
 */
package agc.com.theme.home.viewholder.milktea.image_slider;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderMilkTeaImageSlider_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderMilkTeaImageSlider target;

  private View ivPreviousImage;

  private View ivNextImage;

  public HomeThemeItemsViewHolderMilkTeaImageSlider_ViewBinding(final HomeThemeItemsViewHolderMilkTeaImageSlider target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // broken layout fails here and not later.
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_image_slider_34_vp_images, "field 'vpImages'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_image_slider_34_circle_indicator, "field 'circleIndicator'", CircleIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.item_theme_home_milktea_image_slider_34_iv_previous_image, "method 'onPreviousImageClick'");
    ivPreviousImage = view;
    // The debouncing listener filters rapid repeat taps before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_theme_home_milktea_image_slider_34_iv_next_image, "method 'onNextImageClick'");
    ivNextImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextImageClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderMilkTeaImageSlider target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImages = null;
    target.circleIndicator = null;

    // Removing the listeners means the views no longer call back into the holder.
    ivPreviousImage.setOnClickListener(null);
    ivPreviousImage = null;
    ivNextImage.setOnClickListener(null);
    ivNextImage = null;
  }
}
