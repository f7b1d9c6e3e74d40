/*
 * Binds the views of the fragment_bottom_dialog_confirmation layout, whose root is a LinearLayout,
 * to typed final fields. inflate produces the view tree and passes it to bind. bind fetches each
 * required child by id and calls the private constructor only when none is missing; otherwise it
 * throws a NullPointerException that names the first absent id.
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

public final class FragmentBottomDialogConfirmationBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind, returned by getRoot; any parent the caller adds it to sees
   * this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llheader;

  @NonNull
  public final TextView redeemDialogConfirmationTvDescription;

  @NonNull
  public final TextView redeemDialogConfirmationTvDescriptionFeelFree;

  @NonNull
  public final TextView redeemDialogConfirmationTvNegativeAction;

  @NonNull
  public final TextView redeemDialogConfirmationTvPositiveAction;

  @NonNull
  public final TextView redeemDialogConfirmationTvTitle;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each stored view is non-null.
   */
  private FragmentBottomDialogConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llheader,
      @NonNull TextView redeemDialogConfirmationTvDescription,
      @NonNull TextView redeemDialogConfirmationTvDescriptionFeelFree,
      @NonNull TextView redeemDialogConfirmationTvNegativeAction,
      @NonNull TextView redeemDialogConfirmationTvPositiveAction,
      @NonNull TextView redeemDialogConfirmationTvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llheader = llheader;
    this.redeemDialogConfirmationTvDescription = redeemDialogConfirmationTvDescription;
    this.redeemDialogConfirmationTvDescriptionFeelFree = redeemDialogConfirmationTvDescriptionFeelFree;
    this.redeemDialogConfirmationTvNegativeAction = redeemDialogConfirmationTvNegativeAction;
    this.redeemDialogConfirmationTvPositiveAction = redeemDialogConfirmationTvPositiveAction;
    this.redeemDialogConfirmationTvTitle = redeemDialogConfirmationTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_* attributes on the root LinearLayout are not applied until
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomDialogConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the view returned is the dialog layout's root,
    // which bind needs to cast.
    View root = inflater.inflate(R.layout.fragment_bottom_dialog_confirmation, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomDialogConfirmationBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a failed one it names that view's id for the
    // message.
    int id;
    // A null lookup breaks out of this block, skipping the remaining lookups and the return.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llheader;
      LinearLayout llheader = ViewBindings.findChildViewById(rootView, id);
      if (llheader == null) {
        break missingId;
      }

      id = R.id.redeem_dialog_confirmation_tv_description;
      TextView redeemDialogConfirmationTvDescription = ViewBindings.findChildViewById(rootView, id);
      if (redeemDialogConfirmationTvDescription == null) {
        break missingId;
      }

      id = R.id.redeem_dialog_confirmation_tv_description_feel_free;
      TextView redeemDialogConfirmationTvDescriptionFeelFree = ViewBindings.findChildViewById(rootView, id);
      if (redeemDialogConfirmationTvDescriptionFeelFree == null) {
        break missingId;
      }

      id = R.id.redeem_dialog_confirmation_tv_negative_action;
      TextView redeemDialogConfirmationTvNegativeAction = ViewBindings.findChildViewById(rootView, id);
      if (redeemDialogConfirmationTvNegativeAction == null) {
        break missingId;
      }

      id = R.id.redeem_dialog_confirmation_tv_positive_action;
      TextView redeemDialogConfirmationTvPositiveAction = ViewBindings.findChildViewById(rootView, id);
      if (redeemDialogConfirmationTvPositiveAction == null) {
        break missingId;
      }

      id = R.id.redeem_dialog_confirmation_tv_title;
      TextView redeemDialogConfirmationTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (redeemDialogConfirmationTvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a LinearLayout; this is
      // checked only after all seven children were found.
      return new FragmentBottomDialogConfirmationBinding((LinearLayout) rootView, ivClose, llheader,
          redeemDialogConfirmationTvDescription, redeemDialogConfirmationTvDescriptionFeelFree,
          redeemDialogConfirmationTvNegativeAction, redeemDialogConfirmationTvPositiveAction,
          redeemDialogConfirmationTvTitle);
    }
    // Example: if only redeem_dialog_confirmation_tv_title is missing, id holds that resource and
    // the message ends with its full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
