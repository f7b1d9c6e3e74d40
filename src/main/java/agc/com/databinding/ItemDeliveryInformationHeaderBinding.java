/*
 * Exposes the header of a delivery information block: a dropdown image, a title container and
 * three count text views. inflate creates the tree, optionally adds it to a parent, and defers to
 * bind. bind resolves the five children in a fixed order and either builds the binding or throws,
 * naming the first id it could not find. The fields are final and set once, so the binding can be
 * held as long as the view.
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
 * Binding for item_delivery_information_header: the expandable title and the delivered, shipped
 * and not-shipped counts of a partially delivered order.
 */
public final class ItemDeliveryInformationHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDropdown;

  /**
   * A container distinct from rootView; it is found by id like the text views, so it has to sit
   * below the root rather than be the root.
   */
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvDelivered;

  @NonNull
  public final TextView tvNotShip;

  @NonNull
  public final TextView tvShipped;

  private ItemDeliveryInformationHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDropdown, @NonNull LinearLayout llTitle, @NonNull TextView tvDelivered,
      @NonNull TextView tvNotShip, @NonNull TextView tvShipped) {
    this.rootView = rootView;
    this.ivDropdown = ivDropdown;
    this.llTitle = llTitle;
    this.tvDelivered = tvDelivered;
    this.tvNotShip = tvNotShip;
    this.tvShipped = tvShipped;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryInformationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, parent, false) returns an unattached header sized for parent and
   * leaves adding it to the caller; inflate(inflater) inflates with no parent, so no parent
   * supplies layout params.
   */
  @NonNull
  public static ItemDeliveryInformationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_delivery_information_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryInformationHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block stands in for a chain of nested ifs: any null lookup breaks out with id
    // still set, which skips the constructor call.
    missingId: {
      id = R.id.ivDropdown;
      ImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvDelivered;
      TextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tvNotShip;
      TextView tvNotShip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotShip == null) {
        break missingId;
      }

      id = R.id.tvShipped;
      TextView tvShipped = ViewBindings.findChildViewById(rootView, id);
      if (tvShipped == null) {
        break missingId;
      }

      return new ItemDeliveryInformationHeaderBinding((LinearLayout) rootView, ivDropdown, llTitle,
          tvDelivered, tvNotShip, tvShipped);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
