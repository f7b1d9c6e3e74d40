/*
 * Finds the fragment's barcode view, laser line, overlays, buttons, labels and shopping cart block
 * under the source view and assigns them to its fields. Only the select-type card gets a click
 * listener here, which passes the clicked card to openPopupSelectType. The back and switch-camera
 * buttons are bound as fields with no listener. unbind nulls every field, removes that one
 * listener and throws if called again.
 */
package agc.com.ui.modules.scanner;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.journeyapps.barcodescanner.BarcodeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the scanner, overlay and control views of BarCodeScannerFragment, and forwards a click on
 * the scan type card, with the card itself, to openPopupSelectType.
 */
public class BarCodeScannerFragment_ViewBinding implements Unbinder {
  private BarCodeScannerFragment target;

  /**
   * Holds the select-type card so unbind can remove its listener.
   */
  private View view7f0ad3c1;

  public BarCodeScannerFragment_ViewBinding(final BarCodeScannerFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so the layout must have every view listed here.
    target.vBarcodeScanner = Utils.findRequiredViewAsType(source, R.id.vBarcodeScanner, "field 'vBarcodeScanner'", BarcodeView.class);
    target.vLaserLine = Utils.findRequiredViewAsType(source, R.id.vLaserLine, "field 'vLaserLine'", View.class);
    target.viewQrScan = Utils.findRequiredViewAsType(source, R.id.viewQrScan, "field 'viewQrScan'", View.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.tvScanResult = Utils.findRequiredViewAsType(source, R.id.tvScanResult, "field 'tvScanResult'", FontTextView.class);
    target.btnSwitchCamera = Utils.findRequiredViewAsType(source, R.id.btnSwitchCamera, "field 'btnSwitchCamera'", ImageView.class);
    target.tvCartNumber = Utils.findRequiredViewAsType(source, R.id.tvCartNumber, "field 'tvCartNumber'", TextView.class);
    // Found once for both the field and the click, then cast to CardView for the field.
    view = Utils.findRequiredView(source, R.id.cvSelectType, "field 'cvSelectType' and method 'openPopupSelectType'");
    target.cvSelectType = Utils.castView(view, R.id.cvSelectType, "field 'cvSelectType'", CardView.class);
    view7f0ad3c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked card itself is handed to the fragment.
        target.openPopupSelectType(p0);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.tvScanGuide = Utils.findRequiredViewAsType(source, R.id.tvScanGuide, "field 'tvScanGuide'", FontTextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.ivType, "field 'ivType'", ImageView.class);
    target.tvSelectedType = Utils.findRequiredViewAsType(source, R.id.tvSelectedType, "field 'tvSelectedType'", TextView.class);
    target.clearRect = Utils.findRequiredViewAsType(source, R.id.clearRect, "field 'clearRect'", View.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.clShoppingCart = Utils.findRequiredViewAsType(source, R.id.clShoppingCart, "field 'clShoppingCart'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    BarCodeScannerFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBarcodeScanner = null;
    target.vLaserLine = null;
    target.viewQrScan = null;
    target.btnBack = null;
    target.tvScanResult = null;
    target.btnSwitchCamera = null;
    target.tvCartNumber = null;
    target.cvSelectType = null;
    target.ivArrow = null;
    target.tvScanGuide = null;
    target.ivType = null;
    target.tvSelectedType = null;
    target.clearRect = null;
    target.root = null;
    target.clShoppingCart = null;

    // Removing the listener drops its hold on the fragment.
    view7f0ad3c1.setOnClickListener(null);
    view7f0ad3c1 = null;
  }
}
