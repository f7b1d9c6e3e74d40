/*
 * Holds typed references to the three FontTextViews of a live-comment row rooted in a
 * LinearLayout. inflate creates the views from the item_live_comment layout and passes the root to
 * bind. bind looks up buyer name, content and shop name in that order, returns a binding only when
 * all three exist, and otherwise throws.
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

public final class ItemLiveCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView itemLiveCommentTvBuyerName;

  @NonNull
  public final FontTextView itemLiveCommentTvContent;

  @NonNull
  public final FontTextView itemLiveCommentTvShopName;

  private ItemLiveCommentBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemLiveCommentTvBuyerName,
      @NonNull FontTextView itemLiveCommentTvContent,
      @NonNull FontTextView itemLiveCommentTvShopName) {
    this.rootView = rootView;
    this.itemLiveCommentTvBuyerName = itemLiveCommentTvBuyerName;
    this.itemLiveCommentTvContent = itemLiveCommentTvContent;
    this.itemLiveCommentTvShopName = itemLiveCommentTvShopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, because inflating with true returns the
    // parent; adding the view by hand keeps the row's own root as the value passed to bind.
    View root = inflater.inflate(R.layout.item_live_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_live_comment_tv_buyer_name;
      FontTextView itemLiveCommentTvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveCommentTvBuyerName == null) {
        break missingId;
      }

      id = R.id.item_live_comment_tv_content;
      FontTextView itemLiveCommentTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveCommentTvContent == null) {
        break missingId;
      }

      id = R.id.item_live_comment_tv_shop_name;
      FontTextView itemLiveCommentTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveCommentTvShopName == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemLiveCommentBinding((LinearLayout) rootView, itemLiveCommentTvBuyerName,
          itemLiveCommentTvContent, itemLiveCommentTvShopName);
    }
    // getResourceName turns the id of the first absent view into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
