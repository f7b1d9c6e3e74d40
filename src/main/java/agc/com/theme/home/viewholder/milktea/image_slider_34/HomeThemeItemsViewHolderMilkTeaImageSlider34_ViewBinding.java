/*
 * Connects the titled slider holder to its layout. It stores the title, pager, indicator and
 * rectangle views in the holder's fields, and puts debounced click listeners on the previous and
 * next image views that call the holder's page methods. unbind clears these fields, removes the
 * listeners and may run only once.
 */
package agc.com.theme.home.viewholder.milktea.image_slider_34;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.FontTextView;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderMilkTeaImageSlider34_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderMilkTeaImageSlider34 target;

  private View ivPreviousImage;

  private View ivNextImage;

  public HomeThemeItemsViewHolderMilkTeaImageSlider34_ViewBinding(
      final HomeThemeItemsViewHolderMilkTeaImageSlider34 target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if its id is missing or the view has another type, so a layout
    // mismatch fails as soon as the holder is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_image_slider_34_tv_title, "field 'tvTitle'", FontTextView.class);
    target.vpImages = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_image_slider_34_vp_images, "field 'vpImages'", ViewPager.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_image_slider_34_circle_indicator, "field 'circleIndicator'", CircleIndicatorView.class);
    // The rectangle is stored as a plain View with no type check, since the holder only sets its
    // background colour.
    target.vRectangle = Utils.findRequiredView(source, R.id.item_theme_home_milktea_image_slider_34_view_rectangle, "field 'vRectangle'");
    view = Utils.findRequiredView(source, R.id.item_theme_home_milktea_image_slider_34_iv_previous_image, "method 'onPreviousImageClick'");
    ivPreviousImage = view;
    // The debouncing listener filters rapid repeat taps before paging.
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
    HomeThemeItemsViewHolderMilkTeaImageSlider34 target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vpImages = null;
    target.circleIndicator = null;
    target.vRectangle = null;

    // Removing the listeners means the views no longer call back into the holder.
    ivPreviousImage.setOnClickListener(null);
    ivPreviousImage = null;
    ivNextImage.setOnClickListener(null);
    ivNextImage = null;
  }
}
