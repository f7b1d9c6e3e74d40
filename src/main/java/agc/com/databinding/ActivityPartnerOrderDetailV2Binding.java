/*
 * Holds direct references to the views of activity_partner_order_detail_v2. inflate creates the
 * layout and calls bind, which checks the 37 ids in field order. bind wraps the two included
 * layouts, the action bar and the bank transfer block, in their own bindings and hands everything
 * to the private constructor. A binding is returned only when every lookup succeeds; otherwise
 * bind throws with the name of the first missing id.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_partner_order_detail_v2: the header with the included action bar, the
 * order, customer, shipping, item, summary and payment sections, the included bank transfer
 * block and the re-order button.
 */
public final class ActivityPartnerOrderDetailV2Binding implements ViewBinding {
  /**
   * The top-level LinearLayout of the layout; getRoot returns it, and it is what a caller attaches
   * or sets as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included action bar, whose root bind has already cast to ActionBarBasic.
   */
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final FrameLayout flDiscountDetailContainer;

  @NonNull
  public final ImageView ivDiscountArrow;

  @NonNull
  public final LinearLayout llApprovalStatus;

  @NonNull
  public final LinearLayout llApprovedCommission;

  /**
   * Despite the ll prefix, this holds an ItemBankTransferInformationBinding rather than a layout;
   * the view found under this id is reachable through that binding's getRoot.
   */
  @NonNull
  public final ItemBankTransferInformationBinding llBankTransferInformationContainer;

  @NonNull
  public final LinearLayout llCancellationReasonContainer;

  @NonNull
  public final LinearLayout llDiscountContainer;

  @NonNull
  public final LinearLayout llDiscountDetailContainer;

  @NonNull
  public final LinearLayout llOrderDetailContainer;

  @NonNull
  public final LinearLayout llPotentialCommission;

  /**
   * A separate RelativeLayout from the included actionBar; the layout must carry both ids.
   */
  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Nothing here sets an adapter or layout manager on the list; the binding only locates it.
   */
  @NonNull
  public final RecyclerView rlvOrderItems;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvApprovedCommission;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvCancellationReason;

  @NonNull
  public final TextView tvCustomerEmail;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerPhoneNumber;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPotentialCommission;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeePromotions;

  @NonNull
  public final TextView tvShippingName;

  @NonNull
  public final TextView tvShippingPhoneNumber;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalQuantity;

  @NonNull
  public final TextView tvVAT;

  /**
   * Private so that bindings come only from bind, after all 37 lookups have produced non-null
   * views.
   */
  private ActivityPartnerOrderDetailV2Binding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding actionBar, @NonNull FrameLayout flDiscountDetailContainer,
      @NonNull ImageView ivDiscountArrow, @NonNull LinearLayout llApprovalStatus,
      @NonNull LinearLayout llApprovedCommission,
      @NonNull ItemBankTransferInformationBinding llBankTransferInformationContainer,
      @NonNull LinearLayout llCancellationReasonContainer,
      @NonNull LinearLayout llDiscountContainer, @NonNull LinearLayout llDiscountDetailContainer,
      @NonNull LinearLayout llOrderDetailContainer, @NonNull LinearLayout llPotentialCommission,
      @NonNull RelativeLayout rlActionBar, @NonNull RecyclerView rlvOrderItems,
      @NonNull TextView tvApprovalStatus, @NonNull TextView tvApprovedCommission,
      @NonNull TextView tvBranch, @NonNull TextView tvCancellationReason,
      @NonNull TextView tvCustomerEmail, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerPhoneNumber, @NonNull TextView tvDiscount,
      @NonNull TextView tvError, @NonNull TextView tvNote, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPaymentMethod, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPotentialCommission, @NonNull TextView tvReOrder,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvShippingFee,
      @NonNull TextView tvShippingFeePromotions, @NonNull TextView tvShippingName,
      @NonNull TextView tvShippingPhoneNumber, @NonNull TextView tvSubTotal,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalQuantity, @NonNull TextView tvVAT) {
    // Each field is final and assigned once, so the binding keeps pointing at the views it was
    // built from.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.flDiscountDetailContainer = flDiscountDetailContainer;
    this.ivDiscountArrow = ivDiscountArrow;
    this.llApprovalStatus = llApprovalStatus;
    this.llApprovedCommission = llApprovedCommission;
    this.llBankTransferInformationContainer = llBankTransferInformationContainer;
    this.llCancellationReasonContainer = llCancellationReasonContainer;
    this.llDiscountContainer = llDiscountContainer;
    this.llDiscountDetailContainer = llDiscountDetailContainer;
    this.llOrderDetailContainer = llOrderDetailContainer;
    this.llPotentialCommission = llPotentialCommission;
    this.rlActionBar = rlActionBar;
    this.rlvOrderItems = rlvOrderItems;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvApprovedCommission = tvApprovedCommission;
    this.tvBranch = tvBranch;
    this.tvCancellationReason = tvCancellationReason;
    this.tvCustomerEmail = tvCustomerEmail;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerPhoneNumber = tvCustomerPhoneNumber;
    this.tvDiscount = tvDiscount;
    this.tvError = tvError;
    this.tvNote = tvNote;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPotentialCommission = tvPotentialCommission;
    this.tvReOrder = tvReOrder;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeePromotions = tvShippingFeePromotions;
    this.tvShippingName = tvShippingName;
    this.tvShippingPhoneNumber = tvShippingPhoneNumber;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
    this.tvTotalQuantity = tvTotalQuantity;
    this.tvVAT = tvVAT;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers do not need to cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnerOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnerOrderDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; addView below handles it, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_partner_order_detail_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, provided the root is a LinearLayout and every id
   * below is among its descendants.
   */
  @NonNull
  public static ActivityPartnerOrderDetailV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break leaves it naming the first view that could not be
    // found, which the lines after the block turn into the exception.
    missingId: {
      id = R.id.actionBar;
      // Only descendants of rootView are searched, at any depth, and a miss returns null rather
      // than throwing.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Bound immediately: a view of the wrong type makes ActionBarBasicBinding.bind throw, not
      // this method's missing-id error.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.flDiscountDetailContainer;
      // Each result is assigned to its declared type, so a view with the right id but the wrong
      // class fails with ClassCastException instead of a missing-id report.
      FrameLayout flDiscountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDiscountDetailContainer == null) {
        break missingId;
      }

      id = R.id.ivDiscountArrow;
      ImageView ivDiscountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountArrow == null) {
        break missingId;
      }

      id = R.id.llApprovalStatus;
      LinearLayout llApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llApprovalStatus == null) {
        break missingId;
      }

      id = R.id.llApprovedCommission;
      LinearLayout llApprovedCommission = ViewBindings.findChildViewById(rootView, id);
      if (llApprovedCommission == null) {
        break missingId;
      }

      id = R.id.llBankTransferInformationContainer;
      // Fetched as a plain View because ItemBankTransferInformationBinding.bind takes a View and
      // does the wrapping.
      View llBankTransferInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBankTransferInformationContainer == null) {
        break missingId;
      }
      // The wrapped binding, not the raw view, is what reaches the constructor and the public
      // field.
      ItemBankTransferInformationBinding binding_llBankTransferInformationContainer = ItemBankTransferInformationBinding.bind(llBankTransferInformationContainer);

      id = R.id.llCancellationReasonContainer;
      LinearLayout llCancellationReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCancellationReasonContainer == null) {
        break missingId;
      }

      id = R.id.llDiscountContainer;
      LinearLayout llDiscountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountContainer == null) {
        break missingId;
      }

      id = R.id.llDiscountDetailContainer;
      LinearLayout llDiscountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountDetailContainer == null) {
        break missingId;
      }

      id = R.id.llOrderDetailContainer;
      LinearLayout llOrderDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetailContainer == null) {
        break missingId;
      }

      id = R.id.llPotentialCommission;
      LinearLayout llPotentialCommission = ViewBindings.findChildViewById(rootView, id);
      if (llPotentialCommission == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      // Looked up separately from actionBar, so a layout that removes either id fails here.
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlvOrderItems;
      RecyclerView rlvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rlvOrderItems == null) {
        break missingId;
      }

      id = R.id.tvApprovalStatus;
      TextView tvApprovalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tvApprovedCommission;
      TextView tvApprovedCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedCommission == null) {
        break missingId;
      }

      id = R.id.tvBranch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tvCancellationReason;
      TextView tvCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellationReason == null) {
        break missingId;
      }

      id = R.id.tvCustomerEmail;
      TextView tvCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerEmail == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvCustomerPhoneNumber;
      TextView tvCustomerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvError;
      // tvError is required like every other view, even though callers may show it only when
      // something goes wrong.
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      TextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPotentialCommission;
      TextView tvPotentialCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialCommission == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the fields, so with several views missing, only
      // the first in this order is reported.
      id = R.id.tvReOrder;
      TextView tvReOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvReOrder == null) {
        break missingId;
      }

      id = R.id.tvShippingAddress;
      TextView tvShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingAddress == null) {
        break missingId;
      }

      id = R.id.tvShippingFee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tvShippingFeePromotions;
      TextView tvShippingFeePromotions = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeePromotions == null) {
        break missingId;
      }

      id = R.id.tvShippingName;
      TextView tvShippingName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingName == null) {
        break missingId;
      }

      id = R.id.tvShippingPhoneNumber;
      TextView tvShippingPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalQuantity;
      TextView tvTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalQuantity == null) {
        break missingId;
      }

      id = R.id.tvVAT;
      TextView tvVAT = ViewBindings.findChildViewById(rootView, id);
      if (tvVAT == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityPartnerOrderDetailV2Binding((LinearLayout) rootView, binding_actionBar,
          flDiscountDetailContainer, ivDiscountArrow, llApprovalStatus, llApprovedCommission,
          binding_llBankTransferInformationContainer, llCancellationReasonContainer,
          llDiscountContainer, llDiscountDetailContainer, llOrderDetailContainer,
          llPotentialCommission, rlActionBar, rlvOrderItems, tvApprovalStatus, tvApprovedCommission,
          tvBranch, tvCancellationReason, tvCustomerEmail, tvCustomerName, tvCustomerPhoneNumber,
          tvDiscount, tvError, tvNote, tvOrderStatus, tvPaymentMethod, tvPaymentStatus,
          tvPotentialCommission, tvReOrder, tvShippingAddress, tvShippingFee,
          tvShippingFeePromotions, tvShippingName, tvShippingPhoneNumber, tvSubTotal, tvTotal,
          tvTotalQuantity, tvVAT);
    }
    // getResourceName gives the full name of the missing id for the message, and throws
    // Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a mismatch between the layout and this binding over a required view,
    // not a null argument from the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
