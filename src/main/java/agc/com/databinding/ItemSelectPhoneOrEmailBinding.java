/*
 * Binds the item_select_phone_or_email layout: a RelativeLayout root with a check image, a
 * LinearLayout wrapper and two FontTextViews, each found by ID. The root is stored twice, as
 * rootView and as itemListRegionRoot. Every inflate path ends in bind, which yields a complete
 * binding or throws.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectPhoneOrEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemListRegionImgChecked;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final RelativeLayout itemListRegionRoot;

  @NonNull
  public final LinearLayout rlWrapText;

  @NonNull
  public final FontTextView tvDetail;

  @NonNull
  public final FontTextView tvName;

  private ItemSelectPhoneOrEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemListRegionImgChecked,
      @NonNull RelativeLayout itemListRegionRoot, @NonNull LinearLayout rlWrapText,
      @NonNull FontTextView tvDetail, @NonNull FontTextView tvName) {
    this.rootView = rootView;
    this.itemListRegionImgChecked = itemListRegionImgChecked;
    this.itemListRegionRoot = itemListRegionRoot;
    this.rlWrapText = rlWrapText;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectPhoneOrEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned and bound. The optional addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_select_phone_or_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectPhoneOrEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first absent view breaks out with id set to its ID. For
    // example, a missing tv_detail leaves id at R.id.tv_detail.
    missingId: {
      id = R.id.item_list_region_img_checked;
      ImageView itemListRegionImgChecked = ViewBindings.findChildViewById(rootView, id);
      if (itemListRegionImgChecked == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not touched. A root that is not a
      // RelativeLayout throws ClassCastException here, before the remaining lookups.
      RelativeLayout itemListRegionRoot = (RelativeLayout) rootView;

      id = R.id.rl_wrap_text;
      LinearLayout rlWrapText = ViewBindings.findChildViewById(rootView, id);
      if (rlWrapText == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      FontTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSelectPhoneOrEmailBinding((RelativeLayout) rootView,
          itemListRegionImgChecked, itemListRegionRoot, rlWrapText, tvDetail, tvName);
    }
    // Resolves the last ID tried to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
