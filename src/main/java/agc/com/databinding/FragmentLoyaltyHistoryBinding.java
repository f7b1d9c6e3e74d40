/*
 * Wraps the fragment_loyalty_history layout, a FrameLayout root holding a RecyclerView and a
 * FontTextView, and exposes both as required fields. Inflation always goes through bind, which
 * rejects a layout missing either view before any instance exists.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds fragment_loyalty_history.
 */
public final class FragmentLoyaltyHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final FontTextView tvEmpty;

  private FragmentLoyaltyHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull FontTextView tvEmpty) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loyalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyHistoryBinding bind(@NonNull View rootView) {
    int id;
    // rvHistory is checked before tvEmpty, so if both are absent the exception names only
    // rvHistory.
    missingId: {
      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      FontTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView; a root that is not a FrameLayout fails here with ClassCastException.
      return new FragmentLoyaltyHistoryBinding((FrameLayout) rootView, rvHistory, tvEmpty);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // <package>:id/tvEmpty rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
