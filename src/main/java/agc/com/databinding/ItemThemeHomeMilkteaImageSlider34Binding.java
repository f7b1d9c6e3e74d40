/*
 * Wraps an inflated slider item whose root is a LinearLayout and exposes typed references to six
 * of its child views. Both inflate methods build the view tree from the layout resource and pass
 * its root to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only after all six are found. If any child is missing, binding stops with a
 * NullPointerException that names that id, so a returned instance never has a null field.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

public final class ItemThemeHomeMilkteaImageSlider34Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the given view to
   * LinearLayout, so a root of any other type fails with a ClassCastException once every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleIndicatorView itemThemeHomeMilkteaImageSlider34CircleIndicator;

  @NonNull
  public final ImageView itemThemeHomeMilkteaImageSlider34IvNextImage;

  @NonNull
  public final ImageView itemThemeHomeMilkteaImageSlider34IvPreviousImage;

  @NonNull
  public final FontTextView itemThemeHomeMilkteaImageSlider34TvTitle;

  @NonNull
  public final View itemThemeHomeMilkteaImageSlider34ViewRectangle;

  @NonNull
  public final ViewPager itemThemeHomeMilkteaImageSlider34VpImages;

  /**
   * Only bind calls this, and only after every argument has been found, which is why the non-null
   * annotations hold for each field.
   */
  private ItemThemeHomeMilkteaImageSlider34Binding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicatorView itemThemeHomeMilkteaImageSlider34CircleIndicator,
      @NonNull ImageView itemThemeHomeMilkteaImageSlider34IvNextImage,
      @NonNull ImageView itemThemeHomeMilkteaImageSlider34IvPreviousImage,
      @NonNull FontTextView itemThemeHomeMilkteaImageSlider34TvTitle,
      @NonNull View itemThemeHomeMilkteaImageSlider34ViewRectangle,
      @NonNull ViewPager itemThemeHomeMilkteaImageSlider34VpImages) {
    this.rootView = rootView;
    this.itemThemeHomeMilkteaImageSlider34CircleIndicator = itemThemeHomeMilkteaImageSlider34CircleIndicator;
    this.itemThemeHomeMilkteaImageSlider34IvNextImage = itemThemeHomeMilkteaImageSlider34IvNextImage;
    this.itemThemeHomeMilkteaImageSlider34IvPreviousImage = itemThemeHomeMilkteaImageSlider34IvPreviousImage;
    this.itemThemeHomeMilkteaImageSlider34TvTitle = itemThemeHomeMilkteaImageSlider34TvTitle;
    this.itemThemeHomeMilkteaImageSlider34ViewRectangle = itemThemeHomeMilkteaImageSlider34ViewRectangle;
    this.itemThemeHomeMilkteaImageSlider34VpImages = itemThemeHomeMilkteaImageSlider34VpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ItemThemeHomeMilkteaImageSlider34Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater even when attaching, so the parent only supplies layout params
   * for the root. The root is then added with addView, and bind runs on it in both cases. The
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemThemeHomeMilkteaImageSlider34Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_home_milktea_image_slider_34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written. For example, if both the next image and the title are
   * missing, the break happens at the next image and the error names that id.
   */
  @NonNull
  public static ItemThemeHomeMilkteaImageSlider34Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_theme_home_milktea_image_slider_34_circle_indicator;
      CircleIndicatorView itemThemeHomeMilkteaImageSlider34CircleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34CircleIndicator == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_image_slider_34_iv_next_image;
      ImageView itemThemeHomeMilkteaImageSlider34IvNextImage = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34IvNextImage == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_image_slider_34_iv_previous_image;
      ImageView itemThemeHomeMilkteaImageSlider34IvPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34IvPreviousImage == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_image_slider_34_tv_title;
      FontTextView itemThemeHomeMilkteaImageSlider34TvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34TvTitle == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_image_slider_34_view_rectangle;
      View itemThemeHomeMilkteaImageSlider34ViewRectangle = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34ViewRectangle == null) {
        break missingId;
      }

      id = R.id.item_theme_home_milktea_image_slider_34_vp_images;
      ViewPager itemThemeHomeMilkteaImageSlider34VpImages = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34VpImages == null) {
        break missingId;
      }

      // Reached only when all six lookups have returned a view.
      return new ItemThemeHomeMilkteaImageSlider34Binding((LinearLayout) rootView,
          itemThemeHomeMilkteaImageSlider34CircleIndicator, itemThemeHomeMilkteaImageSlider34IvNextImage,
          itemThemeHomeMilkteaImageSlider34IvPreviousImage, itemThemeHomeMilkteaImageSlider34TvTitle,
          itemThemeHomeMilkteaImageSlider34ViewRectangle, itemThemeHomeMilkteaImageSlider34VpImages);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
