/*
 * Gives typed access to every view of the activity_order_detail layout, so callers never do their
 * own id lookups. An instance comes from one of the inflate overloads, which inflate the layout
 * and pass its root to bind, or from calling bind directly on a root the caller already has. bind
 * resolves each required id in a fixed order and wraps three included sub-layouts in their own
 * binding classes. It then hands every reference to the private constructor, which stores each one
 * in a final field. If any id is absent, no instance is made and bind throws a
 * NullPointerException naming the first missing id, so an existing instance never holds a null
 * field.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding only requires getRoot. Every other member here is either a public final reference
 * fixed at construction or a static factory, and the private constructor leaves bind, called
 * directly or through inflate, as the only way to obtain an instance.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and reachable only through getRoot. bind casts the
   * root it receives to RelativeLayout, so a root of any other class fails before this field is
   * ever set.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a raw view. bind finds the included view by id and wraps it
   * with ActionBarBasicBinding.bind, so the views inside it are reached through that object's own
   * fields, not through fields of this class.
   */
  @NonNull
  public final ActionBarBasicBinding actionBarOrderDetail;

  /**
   * This and the other billing fields are each resolved by their own id, and bind treats every one
   * as required. None of them is null once an instance exists, even when a caller later hides the
   * section that contains them.
   */
  @NonNull
  public final TextView billingCompanyAddress;

  @NonNull
  public final TextView billingCompanyBuyerName;

  @NonNull
  public final TextView billingCompanyEmail;

  @NonNull
  public final TextView billingCompanyName;

  @NonNull
  public final LinearLayout billingCompanySection;

  @NonNull
  public final TextView billingCompanyTaxCode;

  @NonNull
  public final RelativeLayout billingInfoBodySection;

  @NonNull
  public final LinearLayout billingInfoContent;

  @NonNull
  public final ImageView billingInfoEditButton;

  @NonNull
  public final TextView billingInfoEmptyMessage;

  @NonNull
  public final LinearLayout billingInfoSection;

  /**
   * Typed as CheckBox, so callers can read or set the checked state without casting. The generic
   * lookup in bind casts to this type, so a view of another class under this id ends in a
   * ClassCastException rather than a missing-id error.
   */
  @NonNull
  public final CheckBox billingIssuanceRequestCheckbox;

  @NonNull
  public final TextView billingPersonAddress;

  @NonNull
  public final TextView billingPersonEmail;

  @NonNull
  public final TextView billingPersonName;

  @NonNull
  public final LinearLayout billingPersonSection;

  /**
   * Declared and looked up as a TextView, so only TextView methods are available on it without a
   * further cast. bind fails with a ClassCastException if the view under this id is of any class
   * that is not a TextView.
   */
  @NonNull
  public final TextView clCancelButtonContainer;

  @NonNull
  public final FrameLayout flDiscountDetailContainer;

  @NonNull
  public final ImageView icInvoiceDownload;

  @NonNull
  public final ImageView icMisaCopyLink;

  @NonNull
  public final RelativeLayout itemOrderHistoryRlOrderHistoryDescWrapper;

  @NonNull
  public final ImageView ivDiscountArrow;

  /**
   * Second nested binding, built from the view under R.id.layoutDeliveryInformationHeader. If that
   * sub-layout lacks one of its own required views, its bind throws before this class is
   * constructed.
   */
  @NonNull
  public final ItemDeliveryInformationHeaderBinding layoutDeliveryInformationHeader;

  @NonNull
  public final LinearLayout llBankTransferContainer;

  /**
   * Holds a binding, not a view: an ItemBankTransferInformationBinding wrapping the view found
   * under R.id.llBankTransferInformationContainer. It is separate from llBankTransferContainer
   * above, which is stored as a raw LinearLayout.
   */
  @NonNull
  public final ItemBankTransferInformationBinding llBankTransferInformationContainer;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llDeliveryInformationContainer;

  @NonNull
  public final LinearLayout llDiscountDetailContainer;

  /**
   * Held as a RelativeLayout despite its prefix. Code that casts it to LinearLayout would fail at
   * run time, because the lookup in bind already requires this class.
   */
  @NonNull
  public final RelativeLayout llInvoiceStatus;

  @NonNull
  public final LinearLayout llMisaContainer;

  @NonNull
  public final LinearLayout llOrderHistoryContainer;

  @NonNull
  public final LinearLayout llPartialDeliveryInfoContainer;

  @NonNull
  public final LinearLayout llPaymentHistoryContainer;

  /**
   * bind searches only below the root, and the root must be a RelativeLayout, so this
   * NestedScrollView is always a descendant of getRoot() and never the root itself.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout rlActionBar;

  /**
   * Each RelativeLayout with an rl prefix is found by its own id, and nothing in this class links
   * it to the TextView with the matching suffix, such as tvDebt. Changing the visibility or
   * content of one therefore does nothing to the other unless the layout nests them.
   */
  @NonNull
  public final RelativeLayout rlDebt;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPayPalPaidAmountContainer;

  @NonNull
  public final RelativeLayout rlShippingFee;

  @NonNull
  public final RelativeLayout rlSubTotal;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RelativeLayout rlTotalQuantity;

  @NonNull
  public final RelativeLayout rlVat;

  /**
   * This is one of four RecyclerView fields. Neither bind nor the constructor sets an adapter or a
   * layout manager on any of them, so a list shows no items until other code attaches one.
   */
  @NonNull
  public final RecyclerView rlvDeliveryInformation;

  @NonNull
  public final RecyclerView rlvOrderHistory;

  @NonNull
  public final RecyclerView rlvOrderItems;

  @NonNull
  public final RecyclerView rlvPaymentHistory;

  /**
   * The TextView fields continue in the same order as the constructor parameters and the arguments
   * bind passes. Keep all three in step when adding or removing a view: the call passes arguments
   * by position and many share the TextView type, so a swapped pair would still compile and bind
   * the wrong views.
   */
  @NonNull
  public final TextView tvBankPaymentStatus;

  @NonNull
  public final TextView tvDebt;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvInvoiceStatus;

  @NonNull
  public final TextView tvLoyaltyPoints;

  @NonNull
  public final TextView tvMisaInvoiceNumber;

  @NonNull
  public final TextView tvMisaInvoiceSerial;

  @NonNull
  public final TextView tvOrderBranchName;

  @NonNull
  public final TextView tvOrderCreatedDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderNote;

  @NonNull
  public final TextView tvOrderPaidAmount;

  @NonNull
  public final TextView tvOrderPayableAmount;

  @NonNull
  public final TextView tvPayPalPaidAmount;

  @NonNull
  public final TextView tvPaymentMethod;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvReOrder;

  @NonNull
  public final TextView tvShippingAddress;

  @NonNull
  public final TextView tvShippingEmail;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeePromotions;

  @NonNull
  public final TextView tvShippingMethod;

  @NonNull
  public final TextView tvShippingName;

  @NonNull
  public final TextView tvShippingPhoneNumber;

  @NonNull
  public final TextView tvShippingServiceName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalQuantity;

  @NonNull
  public final TextView tvVat;

  @NonNull
  public final TextView tvViewMore;

  /**
   * Held only as a View, so callers get no widget-specific methods without casting. Any view class
   * under this id satisfies bind.
   */
  @NonNull
  public final View vLineDividerPaymentHistory;

  /**
   * Private, so bind is the only caller. It stores each argument exactly as given, with no checks,
   * and relies on bind having already rejected every null and cast every view to its declared
   * type.
   */
  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionBarBasicBinding actionBarOrderDetail,
      @NonNull TextView billingCompanyAddress, @NonNull TextView billingCompanyBuyerName,
      @NonNull TextView billingCompanyEmail, @NonNull TextView billingCompanyName,
      @NonNull LinearLayout billingCompanySection, @NonNull TextView billingCompanyTaxCode,
      @NonNull RelativeLayout billingInfoBodySection, @NonNull LinearLayout billingInfoContent,
      @NonNull ImageView billingInfoEditButton, @NonNull TextView billingInfoEmptyMessage,
      @NonNull LinearLayout billingInfoSection, @NonNull CheckBox billingIssuanceRequestCheckbox,
      @NonNull TextView billingPersonAddress, @NonNull TextView billingPersonEmail,
      @NonNull TextView billingPersonName, @NonNull LinearLayout billingPersonSection,
      @NonNull TextView clCancelButtonContainer,
      @NonNull FrameLayout flDiscountDetailContainer, @NonNull ImageView icInvoiceDownload,
      @NonNull ImageView icMisaCopyLink,
      @NonNull RelativeLayout itemOrderHistoryRlOrderHistoryDescWrapper,
      @NonNull ImageView ivDiscountArrow,
      @NonNull ItemDeliveryInformationHeaderBinding layoutDeliveryInformationHeader,
      @NonNull LinearLayout llBankTransferContainer,
      @NonNull ItemBankTransferInformationBinding llBankTransferInformationContainer,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llDeliveryInformationContainer,
      @NonNull LinearLayout llDiscountDetailContainer, @NonNull RelativeLayout llInvoiceStatus,
      @NonNull LinearLayout llMisaContainer, @NonNull LinearLayout llOrderHistoryContainer,
      @NonNull LinearLayout llPartialDeliveryInfoContainer,
      @NonNull LinearLayout llPaymentHistoryContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout rlActionBar, @NonNull RelativeLayout rlDebt,
      @NonNull RelativeLayout rlDiscount, @NonNull RelativeLayout rlPayPalPaidAmountContainer,
      @NonNull RelativeLayout rlShippingFee, @NonNull RelativeLayout rlSubTotal,
      @NonNull RelativeLayout rlTotal, @NonNull RelativeLayout rlTotalQuantity,
      @NonNull RelativeLayout rlVat, @NonNull RecyclerView rlvDeliveryInformation,
      @NonNull RecyclerView rlvOrderHistory, @NonNull RecyclerView rlvOrderItems,
      @NonNull RecyclerView rlvPaymentHistory, @NonNull TextView tvBankPaymentStatus,
      @NonNull TextView tvDebt, @NonNull TextView tvDescription, @NonNull TextView tvDiscount,
      @NonNull TextView tvInvoiceStatus, @NonNull TextView tvLoyaltyPoints,
      @NonNull TextView tvMisaInvoiceNumber, @NonNull TextView tvMisaInvoiceSerial,
      @NonNull TextView tvOrderBranchName, @NonNull TextView tvOrderCreatedDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvOrderNote,
      @NonNull TextView tvOrderPaidAmount, @NonNull TextView tvOrderPayableAmount,
      @NonNull TextView tvPayPalPaidAmount, @NonNull TextView tvPaymentMethod,
      @NonNull TextView tvPaymentStatus, @NonNull TextView tvReOrder,
      @NonNull TextView tvShippingAddress, @NonNull TextView tvShippingEmail,
      @NonNull TextView tvShippingFee, @NonNull TextView tvShippingFeePromotions,
      @NonNull TextView tvShippingMethod, @NonNull TextView tvShippingName,
      @NonNull TextView tvShippingPhoneNumber, @NonNull TextView tvShippingServiceName,
      @NonNull TextView tvStatus, @NonNull TextView tvSubTotal, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalQuantity, @NonNull TextView tvVat, @NonNull TextView tvViewMore,
      @NonNull View vLineDividerPaymentHistory) {
    this.rootView = rootView;
    this.actionBarOrderDetail = actionBarOrderDetail;
    this.billingCompanyAddress = billingCompanyAddress;
    this.billingCompanyBuyerName = billingCompanyBuyerName;
    this.billingCompanyEmail = billingCompanyEmail;
    this.billingCompanyName = billingCompanyName;
    this.billingCompanySection = billingCompanySection;
    this.billingCompanyTaxCode = billingCompanyTaxCode;
    this.billingInfoBodySection = billingInfoBodySection;
    this.billingInfoContent = billingInfoContent;
    this.billingInfoEditButton = billingInfoEditButton;
    this.billingInfoEmptyMessage = billingInfoEmptyMessage;
    this.billingInfoSection = billingInfoSection;
    this.billingIssuanceRequestCheckbox = billingIssuanceRequestCheckbox;
    this.billingPersonAddress = billingPersonAddress;
    this.billingPersonEmail = billingPersonEmail;
    this.billingPersonName = billingPersonName;
    this.billingPersonSection = billingPersonSection;
    this.clCancelButtonContainer = clCancelButtonContainer;
    this.flDiscountDetailContainer = flDiscountDetailContainer;
    this.icInvoiceDownload = icInvoiceDownload;
    this.icMisaCopyLink = icMisaCopyLink;
    this.itemOrderHistoryRlOrderHistoryDescWrapper = itemOrderHistoryRlOrderHistoryDescWrapper;
    this.ivDiscountArrow = ivDiscountArrow;
    this.layoutDeliveryInformationHeader = layoutDeliveryInformationHeader;
    this.llBankTransferContainer = llBankTransferContainer;
    this.llBankTransferInformationContainer = llBankTransferInformationContainer;
    this.llContainer = llContainer;
    this.llDeliveryInformationContainer = llDeliveryInformationContainer;
    this.llDiscountDetailContainer = llDiscountDetailContainer;
    this.llInvoiceStatus = llInvoiceStatus;
    this.llMisaContainer = llMisaContainer;
    this.llOrderHistoryContainer = llOrderHistoryContainer;
    this.llPartialDeliveryInfoContainer = llPartialDeliveryInfoContainer;
    this.llPaymentHistoryContainer = llPaymentHistoryContainer;
    this.nestedScrollView = nestedScrollView;
    this.rlActionBar = rlActionBar;
    this.rlDebt = rlDebt;
    this.rlDiscount = rlDiscount;
    this.rlPayPalPaidAmountContainer = rlPayPalPaidAmountContainer;
    this.rlShippingFee = rlShippingFee;
    this.rlSubTotal = rlSubTotal;
    this.rlTotal = rlTotal;
    this.rlTotalQuantity = rlTotalQuantity;
    this.rlVat = rlVat;
    this.rlvDeliveryInformation = rlvDeliveryInformation;
    this.rlvOrderHistory = rlvOrderHistory;
    this.rlvOrderItems = rlvOrderItems;
    this.rlvPaymentHistory = rlvPaymentHistory;
    this.tvBankPaymentStatus = tvBankPaymentStatus;
    this.tvDebt = tvDebt;
    this.tvDescription = tvDescription;
    this.tvDiscount = tvDiscount;
    this.tvInvoiceStatus = tvInvoiceStatus;
    this.tvLoyaltyPoints = tvLoyaltyPoints;
    this.tvMisaInvoiceNumber = tvMisaInvoiceNumber;
    this.tvMisaInvoiceSerial = tvMisaInvoiceSerial;
    this.tvOrderBranchName = tvOrderBranchName;
    this.tvOrderCreatedDate = tvOrderCreatedDate;
    this.tvOrderId = tvOrderId;
    this.tvOrderNote = tvOrderNote;
    this.tvOrderPaidAmount = tvOrderPaidAmount;
    this.tvOrderPayableAmount = tvOrderPayableAmount;
    this.tvPayPalPaidAmount = tvPayPalPaidAmount;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvReOrder = tvReOrder;
    this.tvShippingAddress = tvShippingAddress;
    this.tvShippingEmail = tvShippingEmail;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeePromotions = tvShippingFeePromotions;
    this.tvShippingMethod = tvShippingMethod;
    this.tvShippingName = tvShippingName;
    this.tvShippingPhoneNumber = tvShippingPhoneNumber;
    this.tvShippingServiceName = tvShippingServiceName;
    this.tvStatus = tvStatus;
    this.tvSubTotal = tvSubTotal;
    this.tvTotal = tvTotal;
    this.tvTotalQuantity = tvTotalQuantity;
    this.tvVat = tvVat;
    this.tvViewMore = tvViewMore;
    this.vLineDividerPaymentHistory = vLineDividerPaymentHistory;
  }

  /**
   * Returns the same RelativeLayout that bind received, so repeated calls always yield that one
   * instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is neither attached anywhere nor given layout
   * params. With a null parent, LayoutInflater does not build params from the root's layout_
   * attributes.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true, parent.addView
   * is called on it directly. The inflated root then goes to bind, which throws if the layout
   * lacks a required view.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return parent
    // instead of the layout's root, and bind needs the root itself. parent is still passed so the
    // root gets layout params that suit it.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the value handed to bind. A null parent with
      // attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    // addView runs before bind, so if bind throws for a missing view, the root has already been
    // added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any hierarchy already built from this layout, not only one produced by inflate.
   * rootView must be a RelativeLayout and must contain a view for every id looked up below.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives a single exit. Each successful path ends in the return at its
    // bottom, so reaching the code after the block means some lookup came back null, and id still
    // holds the id of that lookup.
    missingId: {
      // id is assigned before each lookup, never after, so after a break it always names the view
      // that failed. Only the first missing id in this order is reported, and later ids are not
      // checked. For example, if tvOrderId and tvOrderNote are both absent, the message names only
      // tvOrderId, because it is looked up first.
      id = R.id.action_bar_order_detail;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing there carries the id.
      View actionBarOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionBarOrderDetail == null) {
        break missingId;
      }
      // The included sub-layout is bound by its own class. If that binding finds one of its views
      // missing, it throws its own exception, which leaves this method uncaught and is not turned
      // into this method's message.
      ActionBarBasicBinding binding_actionBarOrderDetail = ActionBarBasicBinding.bind(actionBarOrderDetail);

      id = R.id.billingCompanyAddress;
      // The lookup is generic in its return type, so the result is cast to the declared local
      // type. A view of the wrong class under this id raises a ClassCastException on this line
      // instead of taking the missing-id path.
      TextView billingCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanyAddress == null) {
        break missingId;
      }

      id = R.id.billingCompanyBuyerName;
      TextView billingCompanyBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanyBuyerName == null) {
        break missingId;
      }

      id = R.id.billingCompanyEmail;
      TextView billingCompanyEmail = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanyEmail == null) {
        break missingId;
      }

      id = R.id.billingCompanyName;
      TextView billingCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanyName == null) {
        break missingId;
      }

      id = R.id.billingCompanySection;
      LinearLayout billingCompanySection = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanySection == null) {
        break missingId;
      }

      id = R.id.billingCompanyTaxCode;
      TextView billingCompanyTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (billingCompanyTaxCode == null) {
        break missingId;
      }

      id = R.id.billingInfoBodySection;
      RelativeLayout billingInfoBodySection = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoBodySection == null) {
        break missingId;
      }

      id = R.id.billingInfoContent;
      LinearLayout billingInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoContent == null) {
        break missingId;
      }

      id = R.id.billingInfoEditButton;
      ImageView billingInfoEditButton = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoEditButton == null) {
        break missingId;
      }

      id = R.id.billingInfoEmptyMessage;
      TextView billingInfoEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoEmptyMessage == null) {
        break missingId;
      }

      id = R.id.billingInfoSection;
      LinearLayout billingInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (billingInfoSection == null) {
        break missingId;
      }

      id = R.id.billingIssuanceRequestCheckbox;
      CheckBox billingIssuanceRequestCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (billingIssuanceRequestCheckbox == null) {
        break missingId;
      }

      id = R.id.billingPersonAddress;
      TextView billingPersonAddress = ViewBindings.findChildViewById(rootView, id);
      if (billingPersonAddress == null) {
        break missingId;
      }

      id = R.id.billingPersonEmail;
      TextView billingPersonEmail = ViewBindings.findChildViewById(rootView, id);
      if (billingPersonEmail == null) {
        break missingId;
      }

      id = R.id.billingPersonName;
      TextView billingPersonName = ViewBindings.findChildViewById(rootView, id);
      if (billingPersonName == null) {
        break missingId;
      }

      id = R.id.billingPersonSection;
      LinearLayout billingPersonSection = ViewBindings.findChildViewById(rootView, id);
      if (billingPersonSection == null) {
        break missingId;
      }

      id = R.id.clCancelButtonContainer;
      TextView clCancelButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCancelButtonContainer == null) {
        break missingId;
      }

      id = R.id.flDiscountDetailContainer;
      FrameLayout flDiscountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (flDiscountDetailContainer == null) {
        break missingId;
      }

      id = R.id.icInvoiceDownload;
      ImageView icInvoiceDownload = ViewBindings.findChildViewById(rootView, id);
      if (icInvoiceDownload == null) {
        break missingId;
      }

      id = R.id.icMisaCopyLink;
      ImageView icMisaCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (icMisaCopyLink == null) {
        break missingId;
      }

      // The id uses snake_case while the local and the field use camelCase. Only the position of
      // the argument in the final constructor call links them.
      id = R.id.item_order_history_rl_order_history_desc_wrapper;
      RelativeLayout itemOrderHistoryRlOrderHistoryDescWrapper = ViewBindings.findChildViewById(rootView, id);
      if (itemOrderHistoryRlOrderHistoryDescWrapper == null) {
        break missingId;
      }

      id = R.id.ivDiscountArrow;
      ImageView ivDiscountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscountArrow == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryInformationHeader;
      // Fetched as a plain View because only the binding class of the included layout needs its
      // real type. The raw view is not kept; the field receives only the binding made from it.
      View layoutDeliveryInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutDeliveryInformationHeader == null) {
        break missingId;
      }
      ItemDeliveryInformationHeaderBinding binding_layoutDeliveryInformationHeader = ItemDeliveryInformationHeaderBinding.bind(layoutDeliveryInformationHeader);

      id = R.id.llBankTransferContainer;
      LinearLayout llBankTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBankTransferContainer == null) {
        break missingId;
      }

      id = R.id.llBankTransferInformationContainer;
      // As with the header above, the View is wrapped and then dropped. The field of the same name
      // receives the binding, whereas the lookup just before stored llBankTransferContainer as a
      // raw LinearLayout.
      View llBankTransferInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBankTransferInformationContainer == null) {
        break missingId;
      }
      ItemBankTransferInformationBinding binding_llBankTransferInformationContainer = ItemBankTransferInformationBinding.bind(llBankTransferInformationContainer);

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llDeliveryInformationContainer;
      LinearLayout llDeliveryInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryInformationContainer == null) {
        break missingId;
      }

      id = R.id.llDiscountDetailContainer;
      LinearLayout llDiscountDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountDetailContainer == null) {
        break missingId;
      }

      // Cast to RelativeLayout here, matching the field type. A layout that makes this view any
      // other class fails at this line.
      id = R.id.llInvoiceStatus;
      RelativeLayout llInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.llMisaContainer;
      LinearLayout llMisaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMisaContainer == null) {
        break missingId;
      }

      id = R.id.llOrderHistoryContainer;
      LinearLayout llOrderHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llOrderHistoryContainer == null) {
        break missingId;
      }

      id = R.id.llPartialDeliveryInfoContainer;
      LinearLayout llPartialDeliveryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartialDeliveryInfoContainer == null) {
        break missingId;
      }

      id = R.id.llPaymentHistoryContainer;
      LinearLayout llPaymentHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHistoryContainer == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rlActionBar;
      RelativeLayout rlActionBar = ViewBindings.findChildViewById(rootView, id);
      if (rlActionBar == null) {
        break missingId;
      }

      id = R.id.rlDebt;
      RelativeLayout rlDebt = ViewBindings.findChildViewById(rootView, id);
      if (rlDebt == null) {
        break missingId;
      }

      id = R.id.rlDiscount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rlPayPalPaidAmountContainer;
      RelativeLayout rlPayPalPaidAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPayPalPaidAmountContainer == null) {
        break missingId;
      }

      id = R.id.rlShippingFee;
      RelativeLayout rlShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (rlShippingFee == null) {
        break missingId;
      }

      id = R.id.rlSubTotal;
      RelativeLayout rlSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlSubTotal == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rlTotalQuantity;
      RelativeLayout rlTotalQuantity = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalQuantity == null) {
        break missingId;
      }

      id = R.id.rlVat;
      RelativeLayout rlVat = ViewBindings.findChildViewById(rootView, id);
      if (rlVat == null) {
        break missingId;
      }

      // The four RecyclerView lookups run back to back. Each only finds its view, and none is
      // configured here.
      id = R.id.rlvDeliveryInformation;
      RecyclerView rlvDeliveryInformation = ViewBindings.findChildViewById(rootView, id);
      if (rlvDeliveryInformation == null) {
        break missingId;
      }

      id = R.id.rlvOrderHistory;
      RecyclerView rlvOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlvOrderHistory == null) {
        break missingId;
      }

      id = R.id.rlvOrderItems;
      RecyclerView rlvOrderItems = ViewBindings.findChildViewById(rootView, id);
      if (rlvOrderItems == null) {
        break missingId;
      }

      id = R.id.rlvPaymentHistory;
      RecyclerView rlvPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rlvPaymentHistory == null) {
        break missingId;
      }

      id = R.id.tvBankPaymentStatus;
      TextView tvBankPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBankPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvDebt;
      TextView tvDebt = ViewBindings.findChildViewById(rootView, id);
      if (tvDebt == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvInvoiceStatus;
      TextView tvInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceStatus == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyPoints;
      TextView tvLoyaltyPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyPoints == null) {
        break missingId;
      }

      id = R.id.tvMisaInvoiceNumber;
      TextView tvMisaInvoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMisaInvoiceNumber == null) {
        break missingId;
      }

      id = R.id.tvMisaInvoiceSerial;
      TextView tvMisaInvoiceSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvMisaInvoiceSerial == null) {
        break missingId;
      }

      id = R.id.tvOrderBranchName;
      TextView tvOrderBranchName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBranchName == null) {
        break missingId;
      }

      id = R.id.tvOrderCreatedDate;
      TextView tvOrderCreatedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCreatedDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderNote;
      TextView tvOrderNote = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNote == null) {
        break missingId;
      }

      id = R.id.tvOrderPaidAmount;
      TextView tvOrderPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderPayableAmount;
      TextView tvOrderPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPayableAmount == null) {
        break missingId;
      }

      id = R.id.tvPayPalPaidAmount;
      TextView tvPayPalPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPalPaidAmount == null) {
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

      id = R.id.tvShippingEmail;
      TextView tvShippingEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingEmail == null) {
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

      id = R.id.tvShippingMethod;
      TextView tvShippingMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingMethod == null) {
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

      id = R.id.tvShippingServiceName;
      TextView tvShippingServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingServiceName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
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

      id = R.id.tvVat;
      TextView tvVat = ViewBindings.findChildViewById(rootView, id);
      if (tvVat == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      TextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.vLineDividerPaymentHistory;
      // Because the declared type is plain View, this lookup can fail only through a missing id,
      // never through a ClassCastException.
      View vLineDividerPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (vLineDividerPaymentHistory == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so no argument is null. The cast of
      // rootView runs last, so a root that is not a RelativeLayout throws a ClassCastException
      // only after all the lookups have passed.
      return new ActivityOrderDetailBinding((RelativeLayout) rootView, binding_actionBarOrderDetail,
          billingCompanyAddress, billingCompanyBuyerName, billingCompanyEmail, billingCompanyName,
          billingCompanySection, billingCompanyTaxCode, billingInfoBodySection, billingInfoContent,
          billingInfoEditButton, billingInfoEmptyMessage, billingInfoSection,
          billingIssuanceRequestCheckbox, billingPersonAddress, billingPersonEmail,
          billingPersonName, billingPersonSection, clCancelButtonContainer,
          flDiscountDetailContainer, icInvoiceDownload, icMisaCopyLink,
          itemOrderHistoryRlOrderHistoryDescWrapper, ivDiscountArrow,
          binding_layoutDeliveryInformationHeader, llBankTransferContainer,
          binding_llBankTransferInformationContainer, llContainer, llDeliveryInformationContainer,
          llDiscountDetailContainer, llInvoiceStatus, llMisaContainer, llOrderHistoryContainer,
          llPartialDeliveryInfoContainer, llPaymentHistoryContainer, nestedScrollView, rlActionBar,
          rlDebt, rlDiscount, rlPayPalPaidAmountContainer, rlShippingFee, rlSubTotal, rlTotal,
          rlTotalQuantity, rlVat, rlvDeliveryInformation, rlvOrderHistory, rlvOrderItems,
          rlvPaymentHistory, tvBankPaymentStatus, tvDebt, tvDescription, tvDiscount,
          tvInvoiceStatus, tvLoyaltyPoints, tvMisaInvoiceNumber, tvMisaInvoiceSerial,
          tvOrderBranchName, tvOrderCreatedDate, tvOrderId, tvOrderNote, tvOrderPaidAmount,
          tvOrderPayableAmount, tvPayPalPaidAmount, tvPaymentMethod, tvPaymentStatus, tvReOrder,
          tvShippingAddress, tvShippingEmail, tvShippingFee, tvShippingFeePromotions,
          tvShippingMethod, tvShippingName, tvShippingPhoneNumber, tvShippingServiceName, tvStatus,
          tvSubTotal, tvTotal, tvTotalQuantity, tvVat, tvViewMore, vLineDividerPaymentHistory);
    }
    // getResourceName turns the int id into a readable name of the form package:type/entry, for
    // example one ending in id/tvOrderId, so the message names the layout entry rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in this NullPointerException rather than in a null return. A caller that
    // catches it gets the id name in the message and never a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
