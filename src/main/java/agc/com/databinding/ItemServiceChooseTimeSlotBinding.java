/*
 * Binds the item_service_choose_time_slot layout to five final view fields: a CardView, an
 * ImageView, a LinearLayout, a FontTextView and the RelativeLayout root, which doubles as the
 * container field. inflate builds the tree and calls bind, which finds four children by id, reuses
 * the root for the fifth field and throws on the first child it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemServiceChooseTimeSlotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView itemServiceChooseTimeSlotCvContainer;

  @NonNull
  public final ImageView itemServiceChooseTimeSlotIvIcon;

  @NonNull
  public final LinearLayout itemServiceChooseTimeSlotLlContainer;

  /**
   * The same object as rootView, taken from the root in bind instead of a child lookup.
   */
  @NonNull
  public final RelativeLayout itemServiceChooseTimeSlotRlContainer;

  @NonNull
  public final FontTextView itemServiceChooseTimeSlotTvTimeSlot;

  private ItemServiceChooseTimeSlotBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView itemServiceChooseTimeSlotCvContainer,
      @NonNull ImageView itemServiceChooseTimeSlotIvIcon,
      @NonNull LinearLayout itemServiceChooseTimeSlotLlContainer,
      @NonNull RelativeLayout itemServiceChooseTimeSlotRlContainer,
      @NonNull FontTextView itemServiceChooseTimeSlotTvTimeSlot) {
    this.rootView = rootView;
    this.itemServiceChooseTimeSlotCvContainer = itemServiceChooseTimeSlotCvContainer;
    this.itemServiceChooseTimeSlotIvIcon = itemServiceChooseTimeSlotIvIcon;
    this.itemServiceChooseTimeSlotLlContainer = itemServiceChooseTimeSlotLlContainer;
    this.itemServiceChooseTimeSlotRlContainer = itemServiceChooseTimeSlotRlContainer;
    this.itemServiceChooseTimeSlotTvTimeSlot = itemServiceChooseTimeSlotTvTimeSlot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceChooseTimeSlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceChooseTimeSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; false keeps the returned view as this
    // layout's root.
    View root = inflater.inflate(R.layout.item_service_choose_time_slot, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are checked in the listed order, so with both the icon and the time slot text
   * missing, the icon id is reported.
   */
  @NonNull
  public static ItemServiceChooseTimeSlotBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.item_service_choose_time_slot_cv_container;
      CardView itemServiceChooseTimeSlotCvContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseTimeSlotCvContainer == null) {
        break missingId;
      }

      id = R.id.item_service_choose_time_slot_iv_icon;
      ImageView itemServiceChooseTimeSlotIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseTimeSlotIvIcon == null) {
        break missingId;
      }

      id = R.id.item_service_choose_time_slot_ll_container;
      LinearLayout itemServiceChooseTimeSlotLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseTimeSlotLlContainer == null) {
        break missingId;
      }

      // The cast sits between lookups, so the three children above are checked before a wrong root
      // type can throw ClassCastException.
      RelativeLayout itemServiceChooseTimeSlotRlContainer = (RelativeLayout) rootView;

      id = R.id.item_service_choose_time_slot_tv_time_slot;
      FontTextView itemServiceChooseTimeSlotTvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceChooseTimeSlotTvTimeSlot == null) {
        break missingId;
      }

      // The root is cast again here. This cannot fail once the earlier cast has succeeded.
      return new ItemServiceChooseTimeSlotBinding((RelativeLayout) rootView,
          itemServiceChooseTimeSlotCvContainer, itemServiceChooseTimeSlotIvIcon,
          itemServiceChooseTimeSlotLlContainer, itemServiceChooseTimeSlotRlContainer,
          itemServiceChooseTimeSlotTvTimeSlot);
    }
    // Only a break reaches this line, so id is the last id that was tried, the one that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
