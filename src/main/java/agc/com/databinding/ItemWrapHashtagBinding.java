/*
 * Binds a row holding a HashtagView and a FontTextView inside a root LinearLayout, looking both up
 * once in bind and keeping them in final fields. Both inflate methods go through bind, which
 * throws NullPointerException naming the first of the two views that is absent.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.greenfrvr.hashtagview.HashtagView;

public final class ItemWrapHashtagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HashtagView htvFilter;

  @NonNull
  public final FontTextView tvTitle;

  private ItemWrapHashtagBinding(@NonNull LinearLayout rootView, @NonNull HashtagView htvFilter,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.htvFilter = htvFilter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrapHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrapHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params are built from it. Using false keeps the return value
    // as the row's own root for bind, and attaching follows separately.
    View root = inflater.inflate(R.layout.item_wrap_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrapHashtagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID kept for the error message.
    int id;
    missingId: {
      // Looked up first, so if both views are absent the message names htv_filter and tv_title is
      // never searched.
      id = R.id.htv_filter;
      HashtagView htvFilter = ViewBindings.findChildViewById(rootView, id);
      if (htvFilter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after both views were found.
      return new ItemWrapHashtagBinding((LinearLayout) rootView, htvFilter, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
