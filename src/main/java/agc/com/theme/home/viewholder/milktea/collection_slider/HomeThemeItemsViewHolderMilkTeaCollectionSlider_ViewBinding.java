/*
 * Connects the slider holder's view fields and its two arrow click handlers to an inflated item
 * view, and undoes that on unbind. The constructor looks up each view by id and fails if a view is
 * missing or has the wrong type. It gives both arrows click listeners that call onNextImageClick
 * and onPreviousImageClick. Both arrow views are kept so unbind can drop their listeners.
 */
package agc.com.theme.home.viewholder.milktea.collection_slider;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderMilkTeaCollectionSlider_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeThemeItemsViewHolderMilkTeaCollectionSlider target;

  private View nextImageView;

  private View previousImageView;

  @UiThread
  public HomeThemeItemsViewHolderMilkTeaCollectionSlider_ViewBinding(
      final HomeThemeItemsViewHolderMilkTeaCollectionSlider target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_collection_slider_tv_title, "field 'tvTitle'", TextView.class);
    target.vRectangle = Utils.findRequiredView(source, R.id.item_theme_home_milktea_collection_slider_view_rectangle, "field 'vRectangle'");
    target.vpProducts = Utils.findRequiredViewAsType(source, R.id.item_theme_home_milktea_collection_slider_vp_products, "field 'vpProducts'", ViewPager.class);
    // One lookup serves both the field and the click handler, and the description names both so a
    // missing id reports both uses.
    View view = Utils.findRequiredView(source, R.id.item_theme_home_milktea_collection_slider_iv_next_image, "field 'ivNextImage' and method 'onNextImageClick'");
    target.ivNextImage = Utils.castView(view, R.id.item_theme_home_milktea_collection_slider_iv_next_image, "field 'ivNextImage'", ImageView.class);
    nextImageView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding to the
    // holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_theme_home_milktea_collection_slider_iv_previous_image, "field 'ivPreviousImage' and method 'onPreviousImageClick'");
    target.ivPreviousImage = Utils.castView(view, R.id.item_theme_home_milktea_collection_slider_iv_previous_image, "field 'ivPreviousImage'", ImageView.class);
    previousImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviousImageClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeThemeItemsViewHolderMilkTeaCollectionSlider target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vRectangle = null;
    target.vpProducts = null;
    target.ivNextImage = null;
    target.ivPreviousImage = null;

    // Clearing the listeners stops the arrow views from keeping a reference to the holder after
    // unbind.
    nextImageView.setOnClickListener(null);
    nextImageView = null;
    previousImageView.setOnClickListener(null);
    previousImageView = null;
  }
}
