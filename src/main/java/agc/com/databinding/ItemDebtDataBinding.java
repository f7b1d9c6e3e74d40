/*
 * Wraps one inflated debt row so callers reach its nine text views through final fields instead of
 * repeated findViewById calls. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor: inflate creates the view tree, and bind looks up each required child by
 * id. The root must be a LinearLayout and every listed id must exist under it, or bind throws
 * before any binding exists. No field changes after construction, so a binding stays valid for as
 * long as its view tree does.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_debt_data: one debt row with its amounts, due date, branch, creation date and
 * reference.
 */
public final class ItemDebtDataBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it stays private, so callers reach the root only through
   * the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAmountDueDateValue;

  @NonNull
  public final TextView tvAmountValue;

  @NonNull
  public final TextView tvBranchValue;

  @NonNull
  public final TextView tvCreateDateValue;

  @NonNull
  public final TextView tvDebtTable;

  @NonNull
  public final TextView tvDebtValue;

  @NonNull
  public final TextView tvPaymentDay;

  @NonNull
  public final TextView tvPaymentValue;

  @NonNull
  public final TextView tvReferenceValue;

  private ItemDebtDataBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAmountDueDateValue, @NonNull TextView tvAmountValue,
      @NonNull TextView tvBranchValue, @NonNull TextView tvCreateDateValue,
      @NonNull TextView tvDebtTable, @NonNull TextView tvDebtValue, @NonNull TextView tvPaymentDay,
      @NonNull TextView tvPaymentValue, @NonNull TextView tvReferenceValue) {
    this.rootView = rootView;
    this.tvAmountDueDateValue = tvAmountDueDateValue;
    this.tvAmountValue = tvAmountValue;
    this.tvBranchValue = tvBranchValue;
    this.tvCreateDateValue = tvCreateDateValue;
    this.tvDebtTable = tvDebtTable;
    this.tvDebtValue = tvDebtValue;
    this.tvPaymentDay = tvPaymentDay;
    this.tvPaymentValue = tvPaymentValue;
    this.tvReferenceValue = tvReferenceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebtDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToParent false, and parent only supplies layout params, so the
   * root is added by hand afterwards; with attachToParent true, a null parent makes parent.addView
   * throw NullPointerException.
   */
  @NonNull
  public static ItemDebtDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_debt_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebtDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup being tried, so when a break leaves the block it still names the
    // first view not found. Example: if tvAmountDueDateValue and tvAmountValue are found but
    // tvBranchValue is not, the break jumps past the return with id equal to R.id.tvBranchValue.
    missingId: {
      id = R.id.tvAmountDueDateValue;
      TextView tvAmountDueDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDueDateValue == null) {
        break missingId;
      }

      id = R.id.tvAmountValue;
      TextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tvBranchValue;
      TextView tvBranchValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchValue == null) {
        break missingId;
      }

      id = R.id.tvCreateDateValue;
      TextView tvCreateDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDateValue == null) {
        break missingId;
      }

      id = R.id.tvDebtTable;
      TextView tvDebtTable = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtTable == null) {
        break missingId;
      }

      id = R.id.tvDebtValue;
      TextView tvDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtValue == null) {
        break missingId;
      }

      id = R.id.tvPaymentDay;
      TextView tvPaymentDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDay == null) {
        break missingId;
      }

      id = R.id.tvPaymentValue;
      TextView tvPaymentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvReferenceValue;
      TextView tvReferenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed, so a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ItemDebtDataBinding((LinearLayout) rootView, tvAmountDueDateValue, tvAmountValue,
          tvBranchValue, tvCreateDateValue, tvDebtTable, tvDebtValue, tvPaymentDay, tvPaymentValue,
          tvReferenceValue);
    }
    // getResourceName gives the full name in package:type/entry form, for example one ending in
    // id/tvBranchValue, which makes the failing entry readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
