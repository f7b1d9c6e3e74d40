/*
 * Binds the item_product_detail layout, a LinearLayout root holding one required image view, so
 * callers get the image as a typed field. Both inflate overloads end in bind, which either returns
 * a binding or throws with the name of the missing ID.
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

public final class ItemProductDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemProductDetailImage;

  private ItemProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemProductDetailImage) {
    this.rootView = rootView;
    this.itemProductDetailImage = itemProductDetailImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent supply layout params;
    // attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_product_detail_image;
      ImageView itemProductDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductDetailImage == null) {
        break missingId;
      }

      return new ItemProductDetailBinding((LinearLayout) rootView, itemProductDetailImage);
    }
    // Only reached by breaking out of the block, with id still set to the image ID that was not
    // found; getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
