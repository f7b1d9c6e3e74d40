/*
 * Binds the cancel service booking dialog layout, a RelativeLayout root with four required
 * FontTextView descendants, into one immutable object. The inflate overloads create the tree from
 * R.layout.fragment_dialog_cancel_service_booking and hand it to bind. bind resolves the four IDs
 * in a fixed order and calls the private constructor only when all are found. Otherwise it throws
 * a NullPointerException naming the first ID it could not find. getRoot returns the top view for
 * the caller to place or show.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDialogCancelServiceBookingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontTextView fragmentDialogCancelServiceBookingTvCancel;

  @NonNull
  public final FontTextView fragmentDialogCancelServiceBookingTvOk;

  @NonNull
  public final FontTextView fragmentDialogCancelServiceBookingTvText1;

  @NonNull
  public final FontTextView fragmentDialogCancelServiceBookingTvText2;

  /**
   * Reached only from bind, after every view has been located, which is what lets the NonNull
   * marks on these fields hold.
   */
  private FragmentDialogCancelServiceBookingBinding(@NonNull RelativeLayout rootView,
      @NonNull FontTextView fragmentDialogCancelServiceBookingTvCancel,
      @NonNull FontTextView fragmentDialogCancelServiceBookingTvOk,
      @NonNull FontTextView fragmentDialogCancelServiceBookingTvText1,
      @NonNull FontTextView fragmentDialogCancelServiceBookingTvText2) {
    this.rootView = rootView;
    this.fragmentDialogCancelServiceBookingTvCancel = fragmentDialogCancelServiceBookingTvCancel;
    this.fragmentDialogCancelServiceBookingTvOk = fragmentDialogCancelServiceBookingTvOk;
    this.fragmentDialogCancelServiceBookingTvText1 = fragmentDialogCancelServiceBookingTvText1;
    this.fragmentDialogCancelServiceBookingTvText2 = fragmentDialogCancelServiceBookingTvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCancelServiceBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root has no parent-derived layout params and
    // sits in no hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCancelServiceBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always this layout's own top view; when
    // attachToParent is true it is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_cancel_service_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCancelServiceBookingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.fragment_dialog_cancel_service_booking_tv_cancel;
      // findChildViewById returns null when no descendant has the ID, which leads to the break. A
      // view of another class under this ID throws ClassCastException at this assignment instead.
      FontTextView fragmentDialogCancelServiceBookingTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCancelServiceBookingTvCancel == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_cancel_service_booking_tv_ok;
      FontTextView fragmentDialogCancelServiceBookingTvOk = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCancelServiceBookingTvOk == null) {
        break missingId;
      }

      // The order matters for reporting: if both text views are absent, only text_1 is named,
      // because its check runs first and exits the block.
      id = R.id.fragment_dialog_cancel_service_booking_tv_text_1;
      FontTextView fragmentDialogCancelServiceBookingTvText1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCancelServiceBookingTvText1 == null) {
        break missingId;
      }

      id = R.id.fragment_dialog_cancel_service_booking_tv_text_2;
      FontTextView fragmentDialogCancelServiceBookingTvText2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDialogCancelServiceBookingTvText2 == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a RelativeLayout; calling bind on a view of
      // another type fails here with ClassCastException.
      return new FragmentDialogCancelServiceBookingBinding((RelativeLayout) rootView,
          fragmentDialogCancelServiceBookingTvCancel, fragmentDialogCancelServiceBookingTvOk,
          fragmentDialogCancelServiceBookingTvText1, fragmentDialogCancelServiceBookingTvText2);
    }
    // getResourceName turns the numeric id left by the failed step into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
