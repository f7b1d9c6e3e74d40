/*
 * Connects EditBankInformationFragment to its inflated layout. The constructor looks up each
 * required view in source, casts it into the matching target field, and attaches
 * DebouncingOnClickListener instances that forward clicks to the fragment's handler methods. The
 * four clickable views are also kept in fields of their own, because unbind must clear their
 * listeners later. unbind nulls every target field and listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package agc.com.ui.general.setting.fragment;

import agc.com.R;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditBankInformationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the marker that bindings were
   * already cleared.
   */
  private EditBankInformationFragment target;

  /**
   * Holds the country picker view so unbind can remove its listener; the next three fields do the
   * same for the bank picker, the city picker and the save button.
   */
  private View view7f0a0f72;

  private View view7f0a0f70;

  private View view7f0a0f71;

  private View view7f0a04ae;

  /**
   * Utils.findRequiredView and its typed variants throw if an id is absent, and the quoted
   * description names the field or method in that message.
   */
  @UiThread
  public EditBankInformationFragment_ViewBinding(final EditBankInformationFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tvSelectCountry, "field 'tvSelectedCountry' and method 'showSelectCountry'");
    target.tvSelectedCountry = Utils.castView(view, R.id.tvSelectCountry, "field 'tvSelectedCountry'", FontTextView.class);
    view7f0a0f72 = view;
    // The debounced listener ignores rapid repeated taps, so a double tap does not open two
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and showSelectCountry casts it to TextView to display the
        // chosen name.
        target.showSelectCountry(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectBank, "field 'tvSelectBank' and method 'showSelectBank'");
    target.tvSelectBank = Utils.castView(view, R.id.tvSelectBank, "field 'tvSelectBank'", FontTextView.class);
    view7f0a0f70 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // showSelectBank takes no argument, so the clicked view is dropped.
        target.showSelectBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectCity, "field 'tvSelectCity' and method 'showSelectCity'");
    target.tvSelectCity = Utils.castView(view, R.id.tvSelectCity, "field 'tvSelectCity'", FontTextView.class);
    view7f0a0f71 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSelectCity(p0);
      }
    });
    target.tvLabelRoutingNum = Utils.findRequiredViewAsType(source, R.id.tvLabelRoutingNum, "field 'tvLabelRoutingNum'", FontTextView.class);
    target.edtRoutingNumber = Utils.findRequiredViewAsType(source, R.id.edtRoutingNumber, "field 'edtRoutingNumber'", FontEditText.class);
    target.llBankVietNam = Utils.findRequiredViewAsType(source, R.id.layoutBankInfoVietNam, "field 'llBankVietNam'", LinearLayout.class);
    target.llBankForeign = Utils.findRequiredViewAsType(source, R.id.layoutBankInfoForeign, "field 'llBankForeign'", LinearLayout.class);
    target.edtAccountHolderName = Utils.findRequiredViewAsType(source, R.id.edtAccountHolderName, "field 'edtAccountHolderName'", FontEditText.class);
    target.edtBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtBankAccountNumber, "field 'edtBankAccountNumber'", FontEditText.class);
    target.edtBranchName = Utils.findRequiredViewAsType(source, R.id.edtBranchName, "field 'edtBranchName'", FontEditText.class);
    target.edtForeignBankName = Utils.findRequiredViewAsType(source, R.id.edtForeignBankName, "field 'edtForeignBankName'", FontEditText.class);
    target.edtSwiftCode = Utils.findRequiredViewAsType(source, R.id.edtSwiftCode, "field 'edtSwiftCode'", FontEditText.class);
    target.edtForeignAccountHolderName = Utils.findRequiredViewAsType(source, R.id.edtForeignAccountHolderName, "field 'edtForeignAccountHolderName'", FontEditText.class);
    target.edtForeignAccountNumber = Utils.findRequiredViewAsType(source, R.id.edtForeignAccountNumber, "field 'edtForeignAccountNumber'", FontEditText.class);
    // The save button has no field; only its click is bound, to onSaveClicked.
    view = Utils.findRequiredView(source, R.id.fragment_general_edit_beecow_profile_btn_save, "method 'onSaveClicked'");
    view7f0a04ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankInformationFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment no longer holds references to the old views.
    target.toolbar = null;
    target.tvSelectedCountry = null;
    target.tvSelectBank = null;
    target.tvSelectCity = null;
    target.tvLabelRoutingNum = null;
    target.edtRoutingNumber = null;
    target.llBankVietNam = null;
    target.llBankForeign = null;
    target.edtAccountHolderName = null;
    target.edtBankAccountNumber = null;
    target.edtBranchName = null;
    target.edtForeignBankName = null;
    target.edtSwiftCode = null;
    target.edtForeignAccountHolderName = null;
    target.edtForeignAccountNumber = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // fragment.
    view7f0a0f72.setOnClickListener(null);
    view7f0a0f72 = null;
    view7f0a0f70.setOnClickListener(null);
    view7f0a0f70 = null;
    view7f0a0f71.setOnClickListener(null);
    view7f0a0f71 = null;
    view7f0a04ae.setOnClickListener(null);
    view7f0a04ae = null;
  }
}
