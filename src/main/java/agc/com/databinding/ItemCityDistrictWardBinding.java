/*
 * Wraps item_city_district_ward, a LinearLayout row that requires three children: a selection
 * ImageView, an index TextView and a name TextView. bind looks them up in that order. It returns a
 * binding only when all three exist.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_city_district_ward: one city, district or ward with its index letter and
 * selection mark.
 */
public final class ItemCityDistrictWardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires this view even for rows that never show a selection; showing or hiding it per
   * row is up to the caller.
   */
  @NonNull
  public final ImageView ivIconSelected;

  /**
   * bind sets no text on this view, so it shows whatever the layout declares until a caller writes
   * to it.
   */
  @NonNull
  public final TextView tvFirstCharacter;

  @NonNull
  public final TextView tvName;

  private ItemCityDistrictWardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSelected, @NonNull TextView tvFirstCharacter,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIconSelected = ivIconSelected;
    this.tvFirstCharacter = tvFirstCharacter;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityDistrictWardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityDistrictWardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the row root as the returned view and gives it the
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_city_district_ward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityDistrictWardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ivIconSelected;
      ImageView ivIconSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSelected == null) {
        break missingId;
      }

      id = R.id.tvFirstCharacter;
      TextView tvFirstCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstCharacter == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCityDistrictWardBinding((LinearLayout) rootView, ivIconSelected,
          tvFirstCharacter, tvName);
    }
    // Reached with id set to ivIconSelected, tvFirstCharacter or tvName, whichever lookup first
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
