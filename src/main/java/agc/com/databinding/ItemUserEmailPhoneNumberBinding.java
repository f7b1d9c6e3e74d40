/*
 * Wraps an inflated contact row whose root is a SwipeRevealLayout and exposes an info container,
 * an icon, a delete area, two text views and the root again. The inflate methods create the tree
 * and pass its root to bind. bind looks up five children by id and reuses the root for
 * swipeRevealLayout. Any missing child stops binding with a NullPointerException that names its
 * id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.swipe_reveal_layout.SwipeRevealLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemUserEmailPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final SwipeRevealLayout rootView;

  @NonNull
  public final FrameLayout flInfoContainer;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout rlDelete;

  /**
   * Same object as rootView, assigned in bind from the root itself.
   */
  @NonNull
  public final SwipeRevealLayout swipeRevealLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * Only bind calls this, after all five looked-up views are found.
   */
  private ItemUserEmailPhoneNumberBinding(@NonNull SwipeRevealLayout rootView,
      @NonNull FrameLayout flInfoContainer, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout rlDelete, @NonNull SwipeRevealLayout swipeRevealLayout,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.flInfoContainer = flInfoContainer;
    this.ivIcon = ivIcon;
    this.rlDelete = rlDelete;
    this.swipeRevealLayout = swipeRevealLayout;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public SwipeRevealLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserEmailPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation. addView attaches the root afterwards,
   * and that requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemUserEmailPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_user_email_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the order flInfoContainer, ivIcon, rlDelete, tvTitle, tvValue. If
   * ivIcon and tvValue are both absent, the error names ivIcon.
   */
  @NonNull
  public static ItemUserEmailPhoneNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flInfoContainer;
      FrameLayout flInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flInfoContainer == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlDelete;
      RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlDelete == null) {
        break missingId;
      }

      // The root cast happens between lookups. A root that is not a SwipeRevealLayout fails here
      // with a ClassCastException, before the title and value views are checked.
      SwipeRevealLayout swipeRevealLayout = (SwipeRevealLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemUserEmailPhoneNumberBinding((SwipeRevealLayout) rootView, flInfoContainer,
          ivIcon, rlDelete, swipeRevealLayout, tvTitle, tvValue);
    }
    // Builds the readable resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
