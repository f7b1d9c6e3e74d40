/*
 * Binds the item_reward layout by inflating it or taking an existing view, looks up one image and
 * four text views by ID, and keeps them with the RelativeLayout root in final fields. Both inflate
 * overloads end in bind, which returns a fully populated binding or throws, so no field is null
 * afterwards.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemRewardIvRewardIcon;

  @NonNull
  public final TextView itemRewardTvExpireDate;

  @NonNull
  public final TextView itemRewardTvQuantity;

  @NonNull
  public final TextView itemRewardTvTitle;

  @NonNull
  public final TextView itemRewardTvUseNow;

  private ItemRewardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemRewardIvRewardIcon, @NonNull TextView itemRewardTvExpireDate,
      @NonNull TextView itemRewardTvQuantity, @NonNull TextView itemRewardTvTitle,
      @NonNull TextView itemRewardTvUseNow) {
    this.rootView = rootView;
    this.itemRewardIvRewardIcon = itemRewardIvRewardIcon;
    this.itemRewardTvExpireDate = itemRewardTvExpireDate;
    this.itemRewardTvQuantity = itemRewardTvQuantity;
    this.itemRewardTvTitle = itemRewardTvTitle;
    this.itemRewardTvUseNow = itemRewardTvUseNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false, even when a parent is given, lets the parent supply layout parameters
    // while returning the root itself rather than the parent. Attaching is done by hand just below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view breaks out to the throw with id left at its ID. For example, if the
    // icon exists but the expire-date view does not, id stays at R.id.item_reward_tv_expire_date.
    missingId: {
      id = R.id.item_reward_iv_reward_icon;
      ImageView itemRewardIvRewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardIvRewardIcon == null) {
        break missingId;
      }

      id = R.id.item_reward_tv_expire_date;
      TextView itemRewardTvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardTvExpireDate == null) {
        break missingId;
      }

      id = R.id.item_reward_tv_quantity;
      TextView itemRewardTvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardTvQuantity == null) {
        break missingId;
      }

      id = R.id.item_reward_tv_title;
      TextView itemRewardTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardTvTitle == null) {
        break missingId;
      }

      id = R.id.item_reward_tv_use_now;
      TextView itemRewardTvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (itemRewardTvUseNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRewardBinding((RelativeLayout) rootView, itemRewardIvRewardIcon,
          itemRewardTvExpireDate, itemRewardTvQuantity, itemRewardTvTitle, itemRewardTvUseNow);
    }
    // The thrown NullPointerException names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
