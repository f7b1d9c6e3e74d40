/*
 * Gives typed access to the views of the social_fragment_message layout, whose root is a
 * FrameLayout. Both inflate methods end in bind, which finds the three required children in order
 * and builds the binding only if all of them exist. If any is absent, bind throws a
 * NullPointerException carrying that view's resource name, so a returned binding never holds a
 * null field.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.HomeActionBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides static methods for creating binding object for the layout {@code R.layout.social_fragment_message}
 */
public final class SocialFragmentMessageBinding implements ViewBinding {

  /**
   * The layout's top FrameLayout, returned by getRoot. It is separate from the container field,
   * which bind finds among the root's descendants.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeActionBar fragmentMessageSearchBoxView;

  @NonNull
  public final FrameLayout socialFragmentMessageContainer;

  @NonNull
  public final LinearLayout socialFragmentMessageNotLogin;

  /**
   * Reached only from bind after all three lookups succeeded.
   */
  private SocialFragmentMessageBinding(@NonNull FrameLayout rootView,
      @NonNull HomeActionBar fragmentMessageSearchBoxView,
      @NonNull FrameLayout socialFragmentMessageContainer,
      @NonNull LinearLayout socialFragmentMessageNotLogin) {
    this.rootView = rootView;
    this.fragmentMessageSearchBoxView = fragmentMessageSearchBoxView;
    this.socialFragmentMessageContainer = socialFragmentMessageContainer;
    this.socialFragmentMessageNotLogin = socialFragmentMessageNotLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout's own root comes back for bind;
    // addView on the next lines then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.social_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialFragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks out of this labeled block, leaving id set to the view that
    // could not be found.
    missingId: {
      id = R.id.fragment_message_searchBoxView;
      HomeActionBar fragmentMessageSearchBoxView = (HomeActionBar) ViewBindings.findChildViewById(rootView, id);
      if (fragmentMessageSearchBoxView == null) {
        break missingId;
      }

      id = R.id.social_fragment_message_container;
      FrameLayout socialFragmentMessageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentMessageContainer == null) {
        break missingId;
      }

      id = R.id.social_fragment_message_not_login;
      LinearLayout socialFragmentMessageNotLogin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentMessageNotLogin == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the inflated tree does not start with a
      // FrameLayout.
      return new SocialFragmentMessageBinding((FrameLayout) rootView,
          fragmentMessageSearchBoxView, socialFragmentMessageContainer,
          socialFragmentMessageNotLogin);
    }
    // For example, if the not-login view is absent, id still holds
    // R.id.social_fragment_message_not_login, and the thrown message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
