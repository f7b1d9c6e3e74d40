/*
 * Binds one row of a rating breakdown: a LinearLayout root with a bar view inside a RelativeLayout
 * group and two FontTextView labels. bind finds the four children below the root in declaration
 * order, stops at the first missing one and throws with its resource name. Otherwise the private
 * constructor stores the four views in the public fields. Both inflate overloads build the view
 * tree and hand it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRatingStarDiagramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View itemRatingStarDiagramBar;

  @NonNull
  public final RelativeLayout itemRatingStarDiagramBarGroup;

  @NonNull
  public final FontTextView itemRatingStarDiagramNumOfPerson;

  @NonNull
  public final FontTextView itemRatingStarDiagramNumOfStar;

  private ItemRatingStarDiagramBinding(@NonNull LinearLayout rootView,
      @NonNull View itemRatingStarDiagramBar,
      @NonNull RelativeLayout itemRatingStarDiagramBarGroup,
      @NonNull FontTextView itemRatingStarDiagramNumOfPerson,
      @NonNull FontTextView itemRatingStarDiagramNumOfStar) {
    this.rootView = rootView;
    this.itemRatingStarDiagramBar = itemRatingStarDiagramBar;
    this.itemRatingStarDiagramBarGroup = itemRatingStarDiagramBarGroup;
    this.itemRatingStarDiagramNumOfPerson = itemRatingStarDiagramNumOfPerson;
    this.itemRatingStarDiagramNumOfStar = itemRatingStarDiagramNumOfStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingStarDiagramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ItemRatingStarDiagramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the row's LinearLayout rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_rating_star_diagram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingStarDiagramBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.item_rating_star_diagram_bar;
      View itemRatingStarDiagramBar = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingStarDiagramBar == null) {
        break missingId;
      }

      id = R.id.item_rating_star_diagram_bar_group;
      RelativeLayout itemRatingStarDiagramBarGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingStarDiagramBarGroup == null) {
        break missingId;
      }

      id = R.id.item_rating_star_diagram_num_of_person;
      FontTextView itemRatingStarDiagramNumOfPerson = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingStarDiagramNumOfPerson == null) {
        break missingId;
      }

      id = R.id.item_rating_star_diagram_num_of_star;
      FontTextView itemRatingStarDiagramNumOfStar = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingStarDiagramNumOfStar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException at this point.
      return new ItemRatingStarDiagramBinding((LinearLayout) rootView, itemRatingStarDiagramBar,
          itemRatingStarDiagramBarGroup, itemRatingStarDiagramNumOfPerson,
          itemRatingStarDiagramNumOfStar);
    }
    // Example: with the bar group missing, the bar lookup passes, id holds
    // R.id.item_rating_star_diagram_bar_group, and the exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
