/*
 * Binds the promotion listing screen from activity_promotion_listing, exposing its root layout and
 * the frame that holds the promotion list. bind looks up only the frame, because the other exposed
 * layout is the root itself. A missing frame raises NullPointerException naming its id.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPromotionListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, so getRoot and this field return one instance.
   */
  @NonNull
  public final RelativeLayout actionBarHomeRoot;

  @NonNull
  public final FrameLayout listPromotionContainer;

  private ActivityPromotionListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actionBarHomeRoot, @NonNull FrameLayout listPromotionContainer) {
    this.rootView = rootView;
    this.actionBarHomeRoot = actionBarHomeRoot;
    this.listPromotionContainer = listPromotionContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromotionListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromotionListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root rather than parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promotion_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromotionListingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the bound view by a cast rather than a lookup, so a root that is not a
      // RelativeLayout throws ClassCastException here, before any id is checked.
      RelativeLayout actionBarHomeRoot = (RelativeLayout) rootView;

      id = R.id.list_promotion_container;
      FrameLayout listPromotionContainer = ViewBindings.findChildViewById(rootView, id);
      if (listPromotionContainer == null) {
        break missingId;
      }

      return new ActivityPromotionListingBinding((RelativeLayout) rootView, actionBarHomeRoot,
          listPromotionContainer);
    }
    // Only list_promotion_container can fail here, so id always holds that identifier when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
