/*
 * Binds the item_order_complete_branch layout: a ConstraintLayout root holding a shop image, a
 * branch name text and a bottom line view. inflate creates the tree and hands it to bind. bind
 * resolves the three children by id and throws if any is absent, so a returned binding never holds
 * a null field.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOrderCompleteBranchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final View vLineBottom;

  private ItemOrderCompleteBranchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShop, @NonNull TextView tvBranchName, @NonNull View vLineBottom) {
    this.rootView = rootView;
    this.ivShop = ivShop;
    this.tvBranchName = tvBranchName;
    this.vLineBottom = vLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderCompleteBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCompleteBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here. Attaching is a separate addView call, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_complete_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCompleteBranchBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The lookups run in the order ivShop, tvBranchName, vLineBottom, and a break leaves id at the
    // failing one. A layout missing only vLineBottom reports that id.
    missingId: {
      id = R.id.ivShop;
      // The generic return type means that a view with this id which is not an ImageView throws
      // ClassCastException rather than counting as missing.
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a missing child is reported before
      // a wrong root type would be.
      return new ItemOrderCompleteBranchBinding((ConstraintLayout) rootView, ivShop, tvBranchName,
          vLineBottom);
    }
    // The resource name turns the numeric id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
