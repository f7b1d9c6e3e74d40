/*
 * Holds typed references to the views of the bottom_sheet_bxgy_select_variation layout, whose root
 * is a LinearLayout. inflate builds the view tree and passes it to bind. bind looks up each child
 * view by id and gives them to the private constructor, throwing if any id is missing, so an
 * instance always has every field filled. Three of the fields are HashtagView widgets from the
 * hashtagview library, so the layout must declare that class under those ids.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.greenfrvr.hashtagview.HashtagView;

public final class BottomSheetBxgySelectVariationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three HashtagView fields are filled by the same generic lookup as the plain views. If the
   * layout puts another class under one of these ids, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final HashtagView htvDepositValues;

  @NonNull
  public final HashtagView htvVariation1Values;

  @NonNull
  public final HashtagView htvVariation2Values;

  @NonNull
  public final ImageView ivCloseVariation;

  @NonNull
  public final ImageView ivOkVariation;

  @NonNull
  public final LinearLayout llDepositContainer;

  @NonNull
  public final LinearLayout llDepositValueContainer;

  @NonNull
  public final LinearLayout llGroupTextVariation;

  @NonNull
  public final LinearLayout llVariation1Container;

  @NonNull
  public final LinearLayout llVariation2Container;

  @NonNull
  public final TextView tvVariation1Label;

  @NonNull
  public final TextView tvVariation2Label;

  /**
   * Private and without checks, so only bind builds instances, after confirming every view exists.
   */
  private BottomSheetBxgySelectVariationBinding(@NonNull LinearLayout rootView,
      @NonNull HashtagView htvDepositValues, @NonNull HashtagView htvVariation1Values,
      @NonNull HashtagView htvVariation2Values, @NonNull ImageView ivCloseVariation,
      @NonNull ImageView ivOkVariation, @NonNull LinearLayout llDepositContainer,
      @NonNull LinearLayout llDepositValueContainer, @NonNull LinearLayout llGroupTextVariation,
      @NonNull LinearLayout llVariation1Container, @NonNull LinearLayout llVariation2Container,
      @NonNull TextView tvVariation1Label, @NonNull TextView tvVariation2Label) {
    this.rootView = rootView;
    this.htvDepositValues = htvDepositValues;
    this.htvVariation1Values = htvVariation1Values;
    this.htvVariation2Values = htvVariation2Values;
    this.ivCloseVariation = ivCloseVariation;
    this.ivOkVariation = ivOkVariation;
    this.llDepositContainer = llDepositContainer;
    this.llDepositValueContainer = llDepositValueContainer;
    this.llGroupTextVariation = llGroupTextVariation;
    this.llVariation1Container = llVariation1Container;
    this.llVariation2Container = llVariation2Container;
    this.tvVariation1Label = tvVariation1Label;
    this.tvVariation2Label = tvVariation2Label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBxgySelectVariationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBxgySelectVariationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns this layout's root rather than the parent; the
    // manual addView below does the attaching, after the layout params have been taken from
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_bxgy_select_variation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose type is LinearLayout and whose descendants carry all twelve ids below,
   * whether or not it came from inflate.
   */
  @NonNull
  public static BottomSheetBxgySelectVariationBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id kept for the error.
    int id;
    // The first absent id in this order is the one reported. For example, if llVariation1Container
    // and tvVariation2Label are both missing, the message names llVariation1Container.
    missingId: {
      id = R.id.htvDepositValues;
      HashtagView htvDepositValues = ViewBindings.findChildViewById(rootView, id);
      if (htvDepositValues == null) {
        break missingId;
      }

      id = R.id.htvVariation1Values;
      HashtagView htvVariation1Values = ViewBindings.findChildViewById(rootView, id);
      if (htvVariation1Values == null) {
        break missingId;
      }

      id = R.id.htvVariation2Values;
      HashtagView htvVariation2Values = ViewBindings.findChildViewById(rootView, id);
      if (htvVariation2Values == null) {
        break missingId;
      }

      id = R.id.ivCloseVariation;
      ImageView ivCloseVariation = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseVariation == null) {
        break missingId;
      }

      id = R.id.ivOkVariation;
      ImageView ivOkVariation = ViewBindings.findChildViewById(rootView, id);
      if (ivOkVariation == null) {
        break missingId;
      }

      id = R.id.llDepositContainer;
      LinearLayout llDepositContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositContainer == null) {
        break missingId;
      }

      id = R.id.llDepositValueContainer;
      LinearLayout llDepositValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDepositValueContainer == null) {
        break missingId;
      }

      id = R.id.llGroupTextVariation;
      LinearLayout llGroupTextVariation = ViewBindings.findChildViewById(rootView, id);
      if (llGroupTextVariation == null) {
        break missingId;
      }

      id = R.id.llVariation1Container;
      LinearLayout llVariation1Container = ViewBindings.findChildViewById(rootView, id);
      if (llVariation1Container == null) {
        break missingId;
      }

      id = R.id.llVariation2Container;
      LinearLayout llVariation2Container = ViewBindings.findChildViewById(rootView, id);
      if (llVariation2Container == null) {
        break missingId;
      }

      id = R.id.tvVariation1Label;
      TextView tvVariation1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation1Label == null) {
        break missingId;
      }

      id = R.id.tvVariation2Label;
      TextView tvVariation2Label = ViewBindings.findChildViewById(rootView, id);
      if (tvVariation2Label == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a non-LinearLayout root gives
      // ClassCastException, not the missing-view message.
      return new BottomSheetBxgySelectVariationBinding((LinearLayout) rootView, htvDepositValues,
          htvVariation1Values, htvVariation2Values, ivCloseVariation, ivOkVariation,
          llDepositContainer, llDepositValueContainer, llGroupTextVariation,
          llVariation1Container, llVariation2Container, tvVariation1Label, tvVariation2Label);
    }
    // The numeric id is turned into its resource name so that the message identifies the layout
    // entry by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
