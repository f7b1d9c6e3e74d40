/*
 * Binds the five views of bottom_sheet_select_action_debt to final fields. The two inflate
 * overloads create the layout and delegate to bind. bind looks each view up by ID in a fixed
 * order, throws naming the first one missing, and otherwise builds the binding around the
 * LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for bottom_sheet_select_action_debt: title, select-all row, the list of names and
 * the cancel button.
 */
public final class BottomSheetSelectActionDebtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout llSelectAll;

  /**
   * Its adapter and layout manager are not set here; bind only resolves the view.
   */
  @NonNull
  public final RecyclerView rlvPaymentMethods;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  private BottomSheetSelectActionDebtBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheck, @NonNull LinearLayout llSelectAll,
      @NonNull RecyclerView rlvPaymentMethods, @NonNull TextView tvCancel,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llSelectAll = llSelectAll;
    this.rlvPaymentMethods = rlvPaymentMethods;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  /**
   * The root that the caller installs as the sheet's content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectActionDebtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectActionDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; the root is added to it below, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_select_action_debt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectActionDebtBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, a layout lacking llSelectAll stops at that step with id equal to
    // R.id.llSelectAll. ivCheck, found before it, is dropped, and the message names llSelectAll.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.rlvPaymentMethods;
      RecyclerView rlvPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (rlvPaymentMethods == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a LinearLayout or this cast
      // throws.
      return new BottomSheetSelectActionDebtBinding((LinearLayout) rootView, ivCheck, llSelectAll,
          rlvPaymentMethods, tvCancel, tvTitle);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
