/*
 * Wraps an inflated or existing action_bar_basic view in a binding whose root is the
 * ActionBarBasic itself, with no child lookups.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for action_bar_basic: the layout is the action bar view itself, so the root is an
 * ActionBarBasic and no child is looked up. Layouts include it under their own id.
 */
public final class ActionBarBasicBinding implements ViewBinding {
  @NonNull
  private final ActionBarBasic rootView;

  private ActionBarBasicBinding(@NonNull ActionBarBasic rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ActionBarBasic getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards still gives the root layout
    // params from parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBasicBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any view that is not an ActionBarBasic, including the
    // included actionBar views passed in by the other bindings.
    return new ActionBarBasicBinding((ActionBarBasic) rootView);
  }
}
