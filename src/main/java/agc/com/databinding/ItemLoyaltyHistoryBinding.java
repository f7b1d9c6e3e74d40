/*
 * Binds a loyalty-history row whose root is a LinearLayoutCompat, holding a plain TextView for the
 * detail and a FontTextView for the earn date. inflate builds the item_loyalty_history views and
 * bind resolves the two children by id, throwing with the missing view's name if either is absent.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLoyaltyHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final FontTextView tvEarnDate;

  private ItemLoyaltyHistoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvDetail,
      @NonNull FontTextView tvEarnDate) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
    this.tvEarnDate = tvEarnDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoyaltyHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the row's own root as the value bind receives; attaching is done
    // by addView and only when requested.
    View root = inflater.inflate(R.layout.item_loyalty_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoyaltyHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so when both views are absent the error names tvDetail.
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEarnDate;
      FontTextView tvEarnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnDate == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemLoyaltyHistoryBinding((LinearLayoutCompat) rootView, tvDetail, tvEarnDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
