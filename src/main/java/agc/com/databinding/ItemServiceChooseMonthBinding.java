/*
 * Binds the item_service_choose_month layout, whose RelativeLayout root also serves as the
 * container field, together with a single FontTextView child. inflate passes the new tree to bind,
 * which performs one lookup and either builds the instance or throws with the missing id's name.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceChooseMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout itemServiceChooseMonthRlContainer;

  @NonNull
  public final FontTextView itemServiceChooseMonthTvDay;

  private ItemServiceChooseMonthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemServiceChooseMonthRlContainer,
      @NonNull FontTextView itemServiceChooseMonthTvDay) {
    this.rootView = rootView;
    this.itemServiceChooseMonthRlContainer = itemServiceChooseMonthRlContainer;
    this.itemServiceChooseMonthTvDay = itemServiceChooseMonthTvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChooseMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceChooseMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_choose_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceChooseMonthBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before id is ever assigned.
      RelativeLayout itemServiceChooseMonthRlContainer = (RelativeLayout) rootView;

      // The only lookup; a missing day view is the sole way to reach the exception below.
      id = R.id.item_service_choose_month_tv_day;
      FontTextView itemServiceChooseMonthTvDay = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseMonthTvDay == null) {
        break missingId;
      }

      return new ItemServiceChooseMonthBinding((RelativeLayout) rootView,
          itemServiceChooseMonthRlContainer, itemServiceChooseMonthTvDay);
    }
    // The only break follows the assignment of id, so id is definitely set here and names the day
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
