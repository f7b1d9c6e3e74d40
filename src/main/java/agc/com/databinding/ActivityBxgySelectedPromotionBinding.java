/*
 * Binds the views of the activity_bxgy_selected_promotion layout to typed fields, so callers reach
 * the promotion name, the gift and combo lists, the gift count and the bottom buttons without
 * repeated lookups. Callers either use one of the two inflate methods, which both end in bind, or
 * pass an already inflated root straight to bind. bind searches for each required child in turn
 * and wraps the action bar in its own nested binding. It then either builds the holder or throws,
 * naming the first view it could not find.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so every field refers to a view found under the same root, and
 * none is reassigned afterwards.
 */
public final class ActivityBxgySelectedPromotionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the included action bar as a nested binding rather than a plain view; it is built from
   * the child with ID actionBar.
   */
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final LinearLayout llBottomButtonContainer;

  @NonNull
  public final LinearLayout llGiftTitle;

  @NonNull
  public final LinearLayout rlDescPromotionGift;

  @NonNull
  public final RecyclerView rlvComboItems;

  @NonNull
  public final RecyclerView rlvGiftItems;

  @NonNull
  public final TextView tvBxgyPromoName;

  @NonNull
  public final TextView tvCountGiftNumber;

  @NonNull
  public final TextView tvRemoveBxgyPromotion;

  @NonNull
  public final TextView tvSave;

  private ActivityBxgySelectedPromotionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding actionBar, @NonNull LinearLayout llBottomButtonContainer,
      @NonNull LinearLayout llGiftTitle, @NonNull LinearLayout rlDescPromotionGift,
      @NonNull RecyclerView rlvComboItems, @NonNull RecyclerView rlvGiftItems,
      @NonNull TextView tvBxgyPromoName, @NonNull TextView tvCountGiftNumber,
      @NonNull TextView tvRemoveBxgyPromotion, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.llBottomButtonContainer = llBottomButtonContainer;
    this.llGiftTitle = llGiftTitle;
    this.rlDescPromotionGift = rlDescPromotionGift;
    this.rlvComboItems = rlvComboItems;
    this.rlvGiftItems = rlvGiftItems;
    this.tvBxgyPromoName = tvBxgyPromoName;
    this.tvCountGiftNumber = tvCountGiftNumber;
    this.tvRemoveBxgyPromotion = tvRemoveBxgyPromotion;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the top of the inflated
    // layout.
    return rootView;
  }

  @NonNull
  public static ActivityBxgySelectedPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBxgySelectedPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bxgy_selected_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBxgySelectedPromotionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so when a lookup fails and breaks out, id still holds
    // that view's ID for the error message. Lookups run in field order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the action bar view is found, before the remaining
      // lookups run.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.llBottomButtonContainer;
      LinearLayout llBottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.llGiftTitle;
      LinearLayout llGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGiftTitle == null) {
        break missingId;
      }

      id = R.id.rl_desc_promotion_gift;
      LinearLayout rlDescPromotionGift = ViewBindings.findChildViewById(rootView, id);
      if (rlDescPromotionGift == null) {
        break missingId;
      }

      id = R.id.rlvComboItems;
      RecyclerView rlvComboItems = ViewBindings.findChildViewById(rootView, id);
      if (rlvComboItems == null) {
        break missingId;
      }

      id = R.id.rlvGiftItems;
      RecyclerView rlvGiftItems = ViewBindings.findChildViewById(rootView, id);
      if (rlvGiftItems == null) {
        break missingId;
      }

      id = R.id.tvBxgyPromoName;
      TextView tvBxgyPromoName = ViewBindings.findChildViewById(rootView, id);
      if (tvBxgyPromoName == null) {
        break missingId;
      }

      id = R.id.tvCountGiftNumber;
      TextView tvCountGiftNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCountGiftNumber == null) {
        break missingId;
      }

      id = R.id.tvRemoveBxgyPromotion;
      TextView tvRemoveBxgyPromotion = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveBxgyPromotion == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // a ClassCastException, even after every lookup has succeeded.
      return new ActivityBxgySelectedPromotionBinding((LinearLayout) rootView, binding_actionBar,
          llBottomButtonContainer, llGiftTitle, rlDescPromotionGift, rlvComboItems, rlvGiftItems,
          tvBxgyPromoName, tvCountGiftNumber, tvRemoveBxgyPromotion, tvSave);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
