/*
 * Binds a tooltip layout that is inflated directly into a caller-supplied parent. That parent then
 * serves as the binding's root, and the ImageView is looked up beneath it. No parentless inflate
 * is offered, and a missing image raises a NullPointerException that names its id.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public final class ItemTooltipBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, not a view created
   * from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivTooltip;

  private ItemTooltipBinding(@NonNull View rootView, @NonNull ImageView ivTooltip) {
    this.rootView = rootView;
    this.ivTooltip = ivTooltip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout's views to parent immediately, and bind then
   * searches parent for the image. A null parent fails first at requireNonNull with the message
   * "parent".
   */
  @NonNull
  public static ItemTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_tooltip, parent);
    return bind(parent);
  }

  /**
   * Accepts any view type as root because no cast is made.
   */
  @NonNull
  public static ItemTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivTooltip;
      ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      return new ItemTooltipBinding(rootView, ivTooltip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
