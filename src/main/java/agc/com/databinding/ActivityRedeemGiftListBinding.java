/*
 * Binds the redeem gift list screen from activity_redeem_gift_list. It exposes the header, back
 * image, no-internet widget, gift RecyclerView and swipe-refresh container. The inflate overloads
 * build the layout and delegate to bind, and bind creates an instance only once all five children
 * are found. A missing child stops binding with a NullPointerException naming its id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRedeemGiftListBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind's final cast requires the layout root to be that class or
   * a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final NoInternetConnectionView noInternetView;

  @NonNull
  public final RecyclerView rvRedeemGiftList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCampaign;

  /**
   * Private, so bind is the only way to create an instance, and every field it receives is
   * non-null.
   */
  private ActivityRedeemGiftListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout header, @NonNull ImageView ivBack,
      @NonNull NoInternetConnectionView noInternetView, @NonNull RecyclerView rvRedeemGiftList,
      @NonNull SwipeRefreshLayout swipeRefreshCampaign) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.noInternetView = noInternetView;
    this.rvRedeemGiftList = rvRedeemGiftList;
    this.swipeRefreshCampaign = swipeRefreshCampaign;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedeemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root, and parent only supplies its layout
    // params. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_redeem_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedeemGiftListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks here. The early return inside the block means the throw below
    // runs only on failure.
    missingId: {
      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.noInternetView;
      NoInternetConnectionView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.rv_redeemGiftList;
      RecyclerView rvRedeemGiftList = ViewBindings.findChildViewById(rootView, id);
      if (rvRedeemGiftList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshCampaign;
      SwipeRefreshLayout swipeRefreshCampaign = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshCampaign == null) {
        break missingId;
      }

      return new ActivityRedeemGiftListBinding((LinearLayoutCompat) rootView, header, ivBack,
          noInternetView, rvRedeemGiftList, swipeRefreshCampaign);
    }
    // For example, if the RecyclerView is absent, header, ivBack and noInternetView pass, and id
    // equals R.id.rv_redeemGiftList. The message then ends with its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
