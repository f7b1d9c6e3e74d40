/*
 * Wraps the view tree of the filter-button layout, holding its root RelativeLayout and four child
 * views as fields so callers can reach them without repeated lookups. Both inflate overloads build
 * the tree and hand it to bind. bind finds each child by id and constructs the binding only when
 * every child is present; otherwise it throws an exception naming the first missing id.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFilterButton;

  @NonNull
  public final RelativeLayout layoutBadge;

  @NonNull
  public final RelativeLayout rlBubleFilter;

  @NonNull
  public final TextView tvBadge;

  private LayoutFilterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFilterButton, @NonNull RelativeLayout layoutBadge,
      @NonNull RelativeLayout rlBubleFilter, @NonNull TextView tvBadge) {
    this.rootView = rootView;
    this.ivFilterButton = ivFilterButton;
    this.layoutBadge = layoutBadge;
    this.rlBubleFilter = rlBubleFilter;
    this.tvBadge = tvBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent's layout params apply to the
    // root, while adding the root to the parent stays a separate step below.
    View root = inflater.inflate(R.layout.layout_filter_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivFilterButton;
      ImageView ivFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterButton == null) {
        break missingId;
      }

      id = R.id.layoutBadge;
      RelativeLayout layoutBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadge == null) {
        break missingId;
      }

      id = R.id.rlBubleFilter;
      RelativeLayout rlBubleFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlBubleFilter == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new LayoutFilterButtonBinding((RelativeLayout) rootView, ivFilterButton, layoutBadge,
          rlBubleFilter, tvBadge);
    }
    // id still holds the first id whose lookup failed, converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
