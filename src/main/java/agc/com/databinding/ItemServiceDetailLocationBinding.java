/*
 * Binds the item_service_detail_location layout, a LinearLayout root holding a FontTextView, an
 * ImageView and a RelativeLayout, to final fields. Both inflate overloads route through bind,
 * which resolves the three children by id in order. bind returns a complete binding only when all
 * three are present and otherwise throws with the first missing id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceDetailLocationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the layout's root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemServiceChooseLocationTvLocation;

  @NonNull
  public final ImageView itemServiceDetailIvIcon;

  @NonNull
  public final RelativeLayout itemServiceDetailRlIconContainer;

  private ItemServiceDetailLocationBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemServiceChooseLocationTvLocation,
      @NonNull ImageView itemServiceDetailIvIcon,
      @NonNull RelativeLayout itemServiceDetailRlIconContainer) {
    this.rootView = rootView;
    this.itemServiceChooseLocationTvLocation = itemServiceChooseLocationTvLocation;
    this.itemServiceDetailIvIcon = itemServiceDetailIvIcon;
    this.itemServiceDetailRlIconContainer = itemServiceDetailRlIconContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps parent out of the returned view; parent only supplies layout params, and
    // attaching is done manually below.
    View root = inflater.inflate(R.layout.item_service_detail_location, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailLocationBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The text view is searched first, so if it and the icon are both absent, the exception
      // names the text view's id.
      id = R.id.item_service_choose_location_tv_location;
      FontTextView itemServiceChooseLocationTvLocation = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseLocationTvLocation == null) {
        break missingId;
      }

      id = R.id.item_service_detail_iv_icon;
      ImageView itemServiceDetailIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDetailIvIcon == null) {
        break missingId;
      }

      id = R.id.item_service_detail_rl_icon_container;
      RelativeLayout itemServiceDetailRlIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDetailRlIconContainer == null) {
        break missingId;
      }

      // Built only after the three lookups succeed; a non-LinearLayout root then fails at this
      // cast.
      return new ItemServiceDetailLocationBinding((LinearLayout) rootView,
          itemServiceChooseLocationTvLocation, itemServiceDetailIvIcon,
          itemServiceDetailRlIconContainer);
    }
    // Reached by break alone, so id is the id whose lookup returned null, turned into its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
