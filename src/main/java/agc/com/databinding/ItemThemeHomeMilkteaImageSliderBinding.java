/*
 * Wraps an inflated image slider item whose root is a LinearLayout and exposes four child views:
 * the circle indicator, the next and previous arrows, and the pager. Either inflate method builds
 * the tree and passes its root to bind. bind finds each child by id in order and constructs the
 * binding only once all four exist. A missing child raises a NullPointerException that names its
 * id. The ids it looks up are the same ones ItemThemeHomeMilkteaImageSlider34Binding uses for
 * these four views, but the layout resource is different.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.CircleIndicatorView;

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

public final class ItemThemeHomeMilkteaImageSliderBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to LinearLayout, so any other root type
   * fails there.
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
  public final ViewPager itemThemeHomeMilkteaImageSlider34VpImages;

  /**
   * Called only from bind after each view has been found, so no field is null.
   */
  private ItemThemeHomeMilkteaImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicatorView itemThemeHomeMilkteaImageSlider34CircleIndicator,
      @NonNull ImageView itemThemeHomeMilkteaImageSlider34IvNextImage,
      @NonNull ImageView itemThemeHomeMilkteaImageSlider34IvPreviousImage,
      @NonNull ViewPager itemThemeHomeMilkteaImageSlider34VpImages) {
    this.rootView = rootView;
    this.itemThemeHomeMilkteaImageSlider34CircleIndicator = itemThemeHomeMilkteaImageSlider34CircleIndicator;
    this.itemThemeHomeMilkteaImageSlider34IvNextImage = itemThemeHomeMilkteaImageSlider34IvNextImage;
    this.itemThemeHomeMilkteaImageSlider34IvPreviousImage = itemThemeHomeMilkteaImageSlider34IvPreviousImage;
    this.itemThemeHomeMilkteaImageSlider34VpImages = itemThemeHomeMilkteaImageSlider34VpImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ItemThemeHomeMilkteaImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params for the root during inflation. Attaching happens
   * afterwards through addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemThemeHomeMilkteaImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_theme_home_milktea_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned before its lookup, so a break leaves id pointing at the first view that is
   * missing. For example, if the indicator is present but the pager is absent, every earlier step
   * passes and the message names the vp_images id.
   */
  @NonNull
  public static ItemThemeHomeMilkteaImageSliderBinding bind(@NonNull View rootView) {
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

      id = R.id.item_theme_home_milktea_image_slider_34_vp_images;
      ViewPager itemThemeHomeMilkteaImageSlider34VpImages = ViewBindings.findChildViewById(rootView, id);
      if (itemThemeHomeMilkteaImageSlider34VpImages == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. This is also where a root that is not a
      // LinearLayout fails with a ClassCastException.
      return new ItemThemeHomeMilkteaImageSliderBinding((LinearLayout) rootView,
          itemThemeHomeMilkteaImageSlider34CircleIndicator, itemThemeHomeMilkteaImageSlider34IvNextImage,
          itemThemeHomeMilkteaImageSlider34IvPreviousImage, itemThemeHomeMilkteaImageSlider34VpImages);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
