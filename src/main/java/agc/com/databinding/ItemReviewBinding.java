/*
 * Binds an entry made of a LinearLayout root containing a user icon, a rating view and four
 * FontTextView labels for date, description, title and username. Both inflate overloads create the
 * view tree from item_review and pass it to bind. bind searches below the root for each of the six
 * ids in turn and constructs the binding when all are present. Otherwise it throws a
 * NullPointerException naming the first id it failed to find.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.RatingView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All six public fields are final and non-null, set once by the private constructor from bind's
   * lookups.
   */
  @NonNull
  public final ImageCardView itemReviewIvUserIcon;

  @NonNull
  public final RatingView itemReviewRatingView;

  @NonNull
  public final FontTextView itemReviewTvDate;

  @NonNull
  public final FontTextView itemReviewTvDescription;

  @NonNull
  public final FontTextView itemReviewTvTitle;

  @NonNull
  public final FontTextView itemReviewTvUsername;

  private ItemReviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageCardView itemReviewIvUserIcon, @NonNull RatingView itemReviewRatingView,
      @NonNull FontTextView itemReviewTvDate, @NonNull FontTextView itemReviewTvDescription,
      @NonNull FontTextView itemReviewTvTitle, @NonNull FontTextView itemReviewTvUsername) {
    this.rootView = rootView;
    this.itemReviewIvUserIcon = itemReviewIvUserIcon;
    this.itemReviewRatingView = itemReviewRatingView;
    this.itemReviewTvDate = itemReviewTvDate;
    this.itemReviewTvDescription = itemReviewTvDescription;
    this.itemReviewTvTitle = itemReviewTvTitle;
    this.itemReviewTvUsername = itemReviewTvUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout itself comes back for bind; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // The order of lookups decides which id is reported: with both the date and title views
    // missing, the date lookup fails first, so only item_review_tv_date appears in the message.
    missingId: {
      id = R.id.item_review_iv_user_icon;
      ImageCardView itemReviewIvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewIvUserIcon == null) {
        break missingId;
      }

      id = R.id.item_review_rating_view;
      RatingView itemReviewRatingView = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewRatingView == null) {
        break missingId;
      }

      id = R.id.item_review_tv_date;
      FontTextView itemReviewTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvDate == null) {
        break missingId;
      }

      id = R.id.item_review_tv_description;
      FontTextView itemReviewTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvDescription == null) {
        break missingId;
      }

      id = R.id.item_review_tv_title;
      FontTextView itemReviewTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvTitle == null) {
        break missingId;
      }

      id = R.id.item_review_tv_username;
      FontTextView itemReviewTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (itemReviewTvUsername == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // even after all children were found.
      return new ItemReviewBinding((LinearLayout) rootView, itemReviewIvUserIcon,
          itemReviewRatingView, itemReviewTvDate, itemReviewTvDescription, itemReviewTvTitle,
          itemReviewTvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
