/*
 * Connects MisaInvoiceDownloadBottomSheet's annotated fields to its views and clears them again.
 * The constructor does a required, typed lookup for each id, so a missing view or wrong class
 * fails immediately. unbind nulls every field and may be called only once.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MisaInvoiceDownloadBottomSheet_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards, which marks the binding as
   * released.
   */
  private MisaInvoiceDownloadBottomSheet target;

  @UiThread
  public MisaInvoiceDownloadBottomSheet_ViewBinding(MisaInvoiceDownloadBottomSheet target,
      View source) {
    this.target = target;

    target.tvMisaInvoiceZip = Utils.findRequiredViewAsType(source, R.id.tvMisaInvoiceZip, "field 'tvMisaInvoiceZip'", TextView.class);
    target.tvMisaInvoicePdf = Utils.findRequiredViewAsType(source, R.id.tvMisaInvoicePdf, "field 'tvMisaInvoicePdf'", TextView.class);
    target.tvMisaInvoiceXml = Utils.findRequiredViewAsType(source, R.id.tvMisaInvoiceXml, "field 'tvMisaInvoiceXml'", TextView.class);
    // The ids carry longer names than the fields, such as ivCloseMisaInvoiceDownloadBottomSheet
    // bound to ivCloseBottomSheet.
    target.ivCloseBottomSheet = Utils.findRequiredViewAsType(source, R.id.ivCloseMisaInvoiceDownloadBottomSheet, "field 'ivCloseBottomSheet'", ImageView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.misaInvoiceDownloadRadioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbZip = Utils.findRequiredViewAsType(source, R.id.rbMisaInvoiceDownloadRadioZip, "field 'rbZip'", RadioButton.class);
    target.ivZip = Utils.findRequiredViewAsType(source, R.id.ivMisaInvoiceZip, "field 'ivZip'", ImageView.class);
    target.rbPdf = Utils.findRequiredViewAsType(source, R.id.rbMisaInvoiceDownloadRadioPdf, "field 'rbPdf'", RadioButton.class);
    target.ivPdf = Utils.findRequiredViewAsType(source, R.id.ivMisaInvoicePdf, "field 'ivPdf'", ImageView.class);
    target.rbXml = Utils.findRequiredViewAsType(source, R.id.rbMisaInvoiceDownloadRadioXml, "field 'rbXml'", RadioButton.class);
    target.ivXml = Utils.findRequiredViewAsType(source, R.id.ivMisaInvoiceXml, "field 'ivXml'", ImageView.class);
    target.btnMisaInvoiceDownload = Utils.findRequiredViewAsType(source, R.id.btnMisaInvoiceDownload, "field 'btnMisaInvoiceDownload'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MisaInvoiceDownloadBottomSheet target = this.target;
    // A repeated unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views so the sheet no longer references the old hierarchy.
    target.tvMisaInvoiceZip = null;
    target.tvMisaInvoicePdf = null;
    target.tvMisaInvoiceXml = null;
    target.ivCloseBottomSheet = null;
    target.radioGroup = null;
    target.rbZip = null;
    target.ivZip = null;
    target.rbPdf = null;
    target.ivPdf = null;
    target.rbXml = null;
    target.ivXml = null;
    target.btnMisaInvoiceDownload = null;
  }
}
