/*
 * Binds the item_service_choose_day layout, a RelativeLayout root holding a CardView, a
 * LinearLayout and two FontTextViews, to final fields. inflate creates the view tree and hands it
 * to bind; bind resolves the four children in order and throws if any is absent. getRoot returns
 * the RelativeLayout that an adapter or parent attaches.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceChooseDayBinding implements ViewBinding {
  /**
   * The root passed to bind, kept with its RelativeLayout type so that getRoot needs no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemServiceChooseDayCvContainer;

  @NonNull
  public final LinearLayout itemServiceChooseDayRlContainer;

  @NonNull
  public final FontTextView itemServiceChooseDayTvDay;

  @NonNull
  public final FontTextView itemServiceChooseDayTvWeekday;

  /**
   * Private, so every instance comes from bind with all four children already found.
   */
  private ItemServiceChooseDayBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemServiceChooseDayCvContainer,
      @NonNull LinearLayout itemServiceChooseDayRlContainer,
      @NonNull FontTextView itemServiceChooseDayTvDay,
      @NonNull FontTextView itemServiceChooseDayTvWeekday) {
    this.rootView = rootView;
    this.itemServiceChooseDayCvContainer = itemServiceChooseDayCvContainer;
    this.itemServiceChooseDayRlContainer = itemServiceChooseDayRlContainer;
    this.itemServiceChooseDayTvDay = itemServiceChooseDayTvDay;
    this.itemServiceChooseDayTvWeekday = itemServiceChooseDayTvWeekday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChooseDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the result's root must be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceChooseDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the layout root and not parent; attaching,
    // if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_service_choose_day, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up below the given root, and the first id that finds nothing ends the
   * block with id still set to it.
   */
  @NonNull
  public static ItemServiceChooseDayBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.item_service_choose_day_cv_container;
      CardView itemServiceChooseDayCvContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseDayCvContainer == null) {
        break missingId;
      }

      id = R.id.item_service_choose_day_rl_container;
      LinearLayout itemServiceChooseDayRlContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseDayRlContainer == null) {
        break missingId;
      }

      id = R.id.item_service_choose_day_tv_day;
      FontTextView itemServiceChooseDayTvDay = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseDayTvDay == null) {
        break missingId;
      }

      id = R.id.item_service_choose_day_tv_weekday;
      FontTextView itemServiceChooseDayTvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseDayTvWeekday == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, so a missing child is reported before a wrong root
      // type is.
      return new ItemServiceChooseDayBinding((RelativeLayout) rootView,
          itemServiceChooseDayCvContainer, itemServiceChooseDayRlContainer,
          itemServiceChooseDayTvDay, itemServiceChooseDayTvWeekday);
    }
    // id is always assigned before any break, so it names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
