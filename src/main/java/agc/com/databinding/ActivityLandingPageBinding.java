/*
 * Binds the activity_landing_page layout: a LinearLayout root holding an included action bar and a
 * WebView, both required. bind finds the action bar's container, wraps it in its own
 * ActionBarBasicBinding, then finds the WebView; any missing id ends in a NullPointerException
 * naming it.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLandingPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view, so the action bar's children are reached through this
   * object's fields.
   */
  @NonNull
  public final ActionBarBasicBinding activityLandingPageActionBar;

  @NonNull
  public final WebView activityLandingPageMain;

  private ActivityLandingPageBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding activityLandingPageActionBar,
      @NonNull WebView activityLandingPageMain) {
    this.rootView = rootView;
    this.activityLandingPageActionBar = activityLandingPageActionBar;
    this.activityLandingPageMain = activityLandingPageMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own LinearLayout; attaching is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_landing_page_action_bar;
      // Typed only as View because the found view is handed to ActionBarBasicBinding.bind rather
      // than stored.
      View activityLandingPageActionBar = ViewBindings.findChildViewById(rootView, id);
      if (activityLandingPageActionBar == null) {
        break missingId;
      }
      // Runs before the WebView lookup, so anything thrown by the nested bind surfaces before a
      // missing WebView could be reported.
      ActionBarBasicBinding binding_activityLandingPageActionBar = ActionBarBasicBinding.bind(activityLandingPageActionBar);

      id = R.id.activity_landing_page_main;
      WebView activityLandingPageMain = ViewBindings.findChildViewById(rootView, id);
      if (activityLandingPageMain == null) {
        break missingId;
      }

      return new ActivityLandingPageBinding((LinearLayout) rootView,
          binding_activityLandingPageActionBar, activityLandingPageMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
