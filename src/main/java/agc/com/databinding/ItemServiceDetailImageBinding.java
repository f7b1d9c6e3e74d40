/*
 * Wraps the item_service_detail_image layout: a LinearLayout root with one ImageView child.
 * inflate creates the tree and passes it to bind, which looks up the image by id and either
 * returns the binding or throws naming the missing id.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceDetailImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under the root in bind; never null once the binding exists.
   */
  @NonNull
  public final ImageView itemServiceDetailImageIvImage;

  private ItemServiceDetailImageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemServiceDetailImageIvImage) {
    this.rootView = rootView;
    this.itemServiceDetailImageIvImage = itemServiceDetailImageIvImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the result is the layout's own LinearLayout root.
    View root = inflater.inflate(R.layout.item_service_detail_image, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceDetailImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.item_service_detail_image_iv_image;
      ImageView itemServiceDetailImageIvImage = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDetailImageIvImage == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root
      // element is of another type.
      return new ItemServiceDetailImageBinding((LinearLayout) rootView,
          itemServiceDetailImageIvImage);
    }
    // id always holds the image id here, the only lookup that can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
