/*
 * Exposes the item_bank_transfer_information layout as a LinearLayout root plus twelve required
 * views: four LinearLayout containers and eight TextViews holding the transfer details. bind looks
 * them up in the order the fields are declared and builds the instance only after all twelve are
 * found, so no field of a built binding is null. The first absent view aborts binding with its
 * resource name. Because some rows have a container of their own as well as a value TextView,
 * callers can hide a whole row and still set its text without a null check.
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
 * Binding for item_bank_transfer_information: the bank transfer block of an order detail. The
 * rows sit in llBankTransferContent, which the screens show or hide; the branch, SWIFT and
 * routing rows have their own containers.
 */
public final class ItemBankTransferInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBankTransferContent;

  /**
   * Required by bind independently of tvBranchName; a layout without this container fails even if
   * tvBranchName is present.
   */
  @NonNull
  public final LinearLayout llBranchName;

  @NonNull
  public final LinearLayout llRoutingNumber;

  @NonNull
  public final LinearLayout llSwiftCode;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBranchName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRoutingNumber;

  @NonNull
  public final TextView tvSwiftCode;

  /**
   * The last view bind checks; a layout missing only this view still performs all eleven earlier
   * lookups before the exception is thrown.
   */
  @NonNull
  public final TextView tvTransferAmount;

  private ItemBankTransferInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBankTransferContent, @NonNull LinearLayout llBranchName,
      @NonNull LinearLayout llRoutingNumber, @NonNull LinearLayout llSwiftCode,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvBranchName, @NonNull TextView tvContent,
      @NonNull TextView tvRoutingNumber, @NonNull TextView tvSwiftCode,
      @NonNull TextView tvTransferAmount) {
    this.rootView = rootView;
    this.llBankTransferContent = llBankTransferContent;
    this.llBranchName = llBranchName;
    this.llRoutingNumber = llRoutingNumber;
    this.llSwiftCode = llSwiftCode;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvBranchName = tvBranchName;
    this.tvContent = tvContent;
    this.tvRoutingNumber = tvRoutingNumber;
    this.tvSwiftCode = tvSwiftCode;
    this.tvTransferAmount = tvTransferAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankTransferInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankTransferInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the block is already part of a larger tree, calling bind on its root reuses those views
    // instead of inflating a new copy.
    View root = inflater.inflate(R.layout.item_bank_transfer_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankTransferInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if llSwiftCode were absent, the first three lookups succeed, id is left at
    // llSwiftCode's id, the break skips the constructor, and the message names llSwiftCode.
    missingId: {
      id = R.id.llBankTransferContent;
      LinearLayout llBankTransferContent = ViewBindings.findChildViewById(rootView, id);
      if (llBankTransferContent == null) {
        break missingId;
      }

      id = R.id.llBranchName;
      LinearLayout llBranchName = ViewBindings.findChildViewById(rootView, id);
      if (llBranchName == null) {
        break missingId;
      }

      id = R.id.llRoutingNumber;
      LinearLayout llRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (llRoutingNumber == null) {
        break missingId;
      }

      id = R.id.llSwiftCode;
      LinearLayout llSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (llSwiftCode == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvBranchName;
      TextView tvBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchName == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvRoutingNumber;
      TextView tvRoutingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutingNumber == null) {
        break missingId;
      }

      id = R.id.tvSwiftCode;
      TextView tvSwiftCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwiftCode == null) {
        break missingId;
      }

      id = R.id.tvTransferAmount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, the four containers first and then the
      // TextViews; swapping two arguments of the same type would still compile but would put views
      // into the wrong fields.
      return new ItemBankTransferInformationBinding((LinearLayout) rootView, llBankTransferContent,
          llBranchName, llRoutingNumber, llSwiftCode, tvAccountName, tvAccountNumber, tvBankName,
          tvBranchName, tvContent, tvRoutingNumber, tvSwiftCode, tvTransferAmount);
    }
    // Reached only through a break, since the block returns once every view is found; id then
    // still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
