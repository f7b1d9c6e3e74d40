/*
 * Binds a ConstraintLayout holding a FloatingActionButton and a RelativeLayout, both found by ID,
 * with the root also kept as llContainer. inflate ends in bind, which throws on the first absent
 * view and otherwise returns a binding with all fields set.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LayoutContactChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fabMain;

  /**
   * The same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout rlMain;

  private LayoutContactChannelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fabMain, @NonNull ConstraintLayout llContainer,
      @NonNull RelativeLayout rlMain) {
    this.rootView = rootView;
    this.fabMain = fabMain;
    this.llContainer = llContainer;
    this.rlMain = rlMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach, so bind gets the layout's own
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_contact_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactChannelsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // If fabMain is absent, rlMain is never looked up and the message names fabMain.
      id = R.id.fabMain;
      FloatingActionButton fabMain = ViewBindings.findChildViewById(rootView, id);
      if (fabMain == null) {
        break missingId;
      }

      // Taken from the root without a lookup. It leaves id as R.id.fabMain until the next step
      // sets it.
      ConstraintLayout llContainer = (ConstraintLayout) rootView;

      id = R.id.rlMain;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new LayoutContactChannelsBinding((ConstraintLayout) rootView, fabMain, llContainer,
          rlMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
