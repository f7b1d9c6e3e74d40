/*
 * Binds the activity_change_currency layout, holding the included action bar as a nested binding,
 * a RelativeLayout with ID rlActionBar, and the currency RecyclerView. inflate feeds bind, which
 * checks each child in turn and either builds the holder or throws, naming the first missing ID.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChangeCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final RelativeLayout rlActionBar;

  @NonNull
  public final RecyclerView rlvCurrency;

  private ActivityChangeCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding actionBar, @NonNull RelativeLayout rlActionBar,
      @NonNull RecyclerView rlvCurrency) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rlActionBar = rlActionBar;
    this.rlvCurrency = rlvCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching; a true
    // attachToParent then requires that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_change_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeCurrencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned ahead of each lookup, a break carries the missing view's ID out to
    // the exception message.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar view is wrapped in its own binding before the remaining children are looked
      // up.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlvCurrency;
      RecyclerView rlvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rlvCurrency == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityChangeCurrencyBinding((LinearLayout) rootView, binding_actionBar,
          rlActionBar, rlvCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
