/*
 * Holds typed references to the views of the bottom_sheet_billing_info layout, whose root is a
 * NestedScrollView. Both inflate overloads build the view tree from that layout and pass it to
 * bind. bind looks up each child view by id and hands the results to the private constructor, so
 * bind is the only route to an instance. If any looked-up id is absent, bind throws before an
 * instance exists, which is why every public field can be marked @NonNull. All fields are final
 * and set once, so callers can read and change these views but cannot replace them.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBillingInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each field is named after a layout id. Most names match the id exactly, but
   * buyerAddressLayout, cancelButton, companyNameLayout, confirmButton, radioCompany,
   * radioPersonal and taxCodeLayout come from underscored ids such as buyer_address_layout.
   */
  @NonNull
  public final FontTextView buyerAddressInputError;

  @NonNull
  public final TextView buyerAddressInputLabel;

  @NonNull
  public final FontEditText buyerAddressInputText;

  @NonNull
  public final RelativeLayout buyerAddressInputWrapper;

  @NonNull
  public final LinearLayout buyerAddressLayout;

  @NonNull
  public final FontTextView buyerEmailInputError;

  @NonNull
  public final FontEditText buyerEmailInputText;

  @NonNull
  public final RelativeLayout buyerEmailInputWrapper;

  @NonNull
  public final FontTextView buyerNameInputError;

  @NonNull
  public final FontEditText buyerNameInputText;

  @NonNull
  public final RelativeLayout buyerNameInputWrapper;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FontTextView companyNameInputError;

  @NonNull
  public final FontEditText companyNameInputText;

  @NonNull
  public final RelativeLayout companyNameInputWrapper;

  @NonNull
  public final LinearLayout companyNameLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView lblBuyerName;

  @NonNull
  public final TextView lblCompanyName;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblTaxNumber;

  @NonNull
  public final RadioButton radioCompany;

  @NonNull
  public final RadioButton radioPersonal;

  @NonNull
  public final FontTextView taxCodeInputError;

  @NonNull
  public final FontEditText taxCodeInputText;

  @NonNull
  public final RelativeLayout taxCodeInputWrapper;

  @NonNull
  public final LinearLayout taxCodeLayout;

  /**
   * Private, so instances come only from bind. It stores each argument as given and checks nothing
   * itself, relying on bind to have rejected missing views.
   */
  private BottomSheetBillingInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull FontTextView buyerAddressInputError, @NonNull TextView buyerAddressInputLabel,
      @NonNull FontEditText buyerAddressInputText, @NonNull RelativeLayout buyerAddressInputWrapper,
      @NonNull LinearLayout buyerAddressLayout, @NonNull FontTextView buyerEmailInputError,
      @NonNull FontEditText buyerEmailInputText, @NonNull RelativeLayout buyerEmailInputWrapper,
      @NonNull FontTextView buyerNameInputError, @NonNull FontEditText buyerNameInputText,
      @NonNull RelativeLayout buyerNameInputWrapper, @NonNull Button cancelButton,
      @NonNull FontTextView companyNameInputError, @NonNull FontEditText companyNameInputText,
      @NonNull RelativeLayout companyNameInputWrapper, @NonNull LinearLayout companyNameLayout,
      @NonNull Button confirmButton, @NonNull TextView lblBuyerName,
      @NonNull TextView lblCompanyName, @NonNull TextView lblEmail, @NonNull TextView lblTaxNumber,
      @NonNull RadioButton radioCompany, @NonNull RadioButton radioPersonal,
      @NonNull FontTextView taxCodeInputError, @NonNull FontEditText taxCodeInputText,
      @NonNull RelativeLayout taxCodeInputWrapper, @NonNull LinearLayout taxCodeLayout) {
    this.rootView = rootView;
    this.buyerAddressInputError = buyerAddressInputError;
    this.buyerAddressInputLabel = buyerAddressInputLabel;
    this.buyerAddressInputText = buyerAddressInputText;
    this.buyerAddressInputWrapper = buyerAddressInputWrapper;
    this.buyerAddressLayout = buyerAddressLayout;
    this.buyerEmailInputError = buyerEmailInputError;
    this.buyerEmailInputText = buyerEmailInputText;
    this.buyerEmailInputWrapper = buyerEmailInputWrapper;
    this.buyerNameInputError = buyerNameInputError;
    this.buyerNameInputText = buyerNameInputText;
    this.buyerNameInputWrapper = buyerNameInputWrapper;
    this.cancelButton = cancelButton;
    this.companyNameInputError = companyNameInputError;
    this.companyNameInputText = companyNameInputText;
    this.companyNameInputWrapper = companyNameInputWrapper;
    this.companyNameLayout = companyNameLayout;
    this.confirmButton = confirmButton;
    this.lblBuyerName = lblBuyerName;
    this.lblCompanyName = lblCompanyName;
    this.lblEmail = lblEmail;
    this.lblTaxNumber = lblTaxNumber;
    this.radioCompany = radioCompany;
    this.radioPersonal = radioPersonal;
    this.taxCodeInputError = taxCodeInputError;
    this.taxCodeInputText = taxCodeInputText;
    this.taxCodeInputWrapper = taxCodeInputWrapper;
    this.taxCodeLayout = taxCodeLayout;
  }

  /**
   * The return type is NestedScrollView rather than plain View, so callers can use scrolling
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * unattached; the caller must add it to a view tree itself.
   */
  @NonNull
  public static BottomSheetBillingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBillingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the returned value equal to the layout's own
    // root, which bind needs; with true, LayoutInflater would return the parent instead. The
    // parent is still passed so that the root's layout params are built for that parent.
    View root = inflater.inflate(R.layout.bottom_sheet_billing_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if an id is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Can wrap a view inflated elsewhere, as long as that view is a NestedScrollView containing
   * every id looked up below.
   */
  @NonNull
  public static BottomSheetBillingInfoBinding bind(@NonNull View rootView) {
    // The first lookup that finds no view leaves the block with its id kept for the error.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one is
    // reported. For example, if both cancel_button and confirm_button are absent, the message
    // names cancel_button.
    missingId: {
      id = R.id.buyerAddressInputError;
      // The lookup call is generic, so if the layout declares a different class under this id, the
      // assignment throws ClassCastException instead of the missing-view error.
      FontTextView buyerAddressInputError = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressInputError == null) {
        break missingId;
      }

      id = R.id.buyerAddressInputLabel;
      TextView buyerAddressInputLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressInputLabel == null) {
        break missingId;
      }

      id = R.id.buyerAddressInputText;
      FontEditText buyerAddressInputText = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressInputText == null) {
        break missingId;
      }

      id = R.id.buyerAddressInputWrapper;
      RelativeLayout buyerAddressInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressInputWrapper == null) {
        break missingId;
      }

      // The constant here is buyer_address_layout, not the field name, so renaming that id in the
      // layout means changing this line too.
      id = R.id.buyer_address_layout;
      LinearLayout buyerAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyerAddressLayout == null) {
        break missingId;
      }

      id = R.id.buyerEmailInputError;
      FontTextView buyerEmailInputError = ViewBindings.findChildViewById(rootView, id);
      if (buyerEmailInputError == null) {
        break missingId;
      }

      id = R.id.buyerEmailInputText;
      FontEditText buyerEmailInputText = ViewBindings.findChildViewById(rootView, id);
      if (buyerEmailInputText == null) {
        break missingId;
      }

      id = R.id.buyerEmailInputWrapper;
      RelativeLayout buyerEmailInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buyerEmailInputWrapper == null) {
        break missingId;
      }

      id = R.id.buyerNameInputError;
      FontTextView buyerNameInputError = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameInputError == null) {
        break missingId;
      }

      id = R.id.buyerNameInputText;
      FontEditText buyerNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameInputText == null) {
        break missingId;
      }

      id = R.id.buyerNameInputWrapper;
      RelativeLayout buyerNameInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameInputWrapper == null) {
        break missingId;
      }

      // Like the other underscored ids below (confirm_button, radio_company, radio_personal and
      // the two _layout ids), this one differs from its field name, so a search by field name will
      // not find it in the layout.
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.companyNameInputError;
      FontTextView companyNameInputError = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInputError == null) {
        break missingId;
      }

      id = R.id.companyNameInputText;
      FontEditText companyNameInputText = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInputText == null) {
        break missingId;
      }

      id = R.id.companyNameInputWrapper;
      RelativeLayout companyNameInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (companyNameInputWrapper == null) {
        break missingId;
      }

      id = R.id.company_name_layout;
      LinearLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.lblBuyerName;
      TextView lblBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (lblBuyerName == null) {
        break missingId;
      }

      id = R.id.lblCompanyName;
      TextView lblCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (lblCompanyName == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblTaxNumber;
      TextView lblTaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblTaxNumber == null) {
        break missingId;
      }

      id = R.id.radio_company;
      RadioButton radioCompany = ViewBindings.findChildViewById(rootView, id);
      if (radioCompany == null) {
        break missingId;
      }

      id = R.id.radio_personal;
      RadioButton radioPersonal = ViewBindings.findChildViewById(rootView, id);
      if (radioPersonal == null) {
        break missingId;
      }

      id = R.id.taxCodeInputError;
      FontTextView taxCodeInputError = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeInputError == null) {
        break missingId;
      }

      id = R.id.taxCodeInputText;
      FontEditText taxCodeInputText = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeInputText == null) {
        break missingId;
      }

      id = R.id.taxCodeInputWrapper;
      RelativeLayout taxCodeInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeInputWrapper == null) {
        break missingId;
      }

      id = R.id.tax_code_layout;
      LinearLayout taxCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taxCodeLayout == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded. A root of another type therefore
      // throws ClassCastException here rather than the missing-view error.
      return new BottomSheetBillingInfoBinding((NestedScrollView) rootView, buyerAddressInputError,
          buyerAddressInputLabel, buyerAddressInputText, buyerAddressInputWrapper,
          buyerAddressLayout, buyerEmailInputError, buyerEmailInputText, buyerEmailInputWrapper,
          buyerNameInputError, buyerNameInputText, buyerNameInputWrapper, cancelButton,
          companyNameInputError, companyNameInputText, companyNameInputWrapper, companyNameLayout,
          confirmButton, lblBuyerName, lblCompanyName, lblEmail, lblTaxNumber, radioCompany,
          radioPersonal, taxCodeInputError, taxCodeInputText, taxCodeInputWrapper, taxCodeLayout);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/tax_code_layout, so the message shows a readable id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of returning null, so callers of bind and inflate never
    // receive a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
