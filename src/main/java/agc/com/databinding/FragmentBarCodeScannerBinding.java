/*
 * Binds the views of the fragment_bar_code_scanner layout to typed final fields, so callers reach
 * each view without their own id lookups. An instance comes from one of the inflate overloads,
 * which inflate the layout and pass the tree to bind, or from calling bind on a tree that is
 * already inflated. bind resolves the required views by resource id in a fixed order and calls the
 * private constructor only after all of them are found. If a view is absent, no instance is
 * created; bind throws a NullPointerException that names the first missing id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

/**
 * Every field is final and is assigned once by the private constructor, and only bind calls that
 * constructor.
 */
public final class FragmentBarCodeScannerBinding implements ViewBinding {
  /**
   * The top of the bound tree, which getRoot returns; bind sets it to the same object as the
   * public root field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ConstraintLayout clShoppingCart;

  @NonNull
  public final View clearRect;

  @NonNull
  public final ImageView cornerBottomLeft;

  @NonNull
  public final ImageView cornerBottomRight;

  @NonNull
  public final ImageView cornerTopLeft;

  @NonNull
  public final ImageView cornerTopRight;

  @NonNull
  public final CardView cvSelectType;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llSelectTypeContainer;

  @NonNull
  public final View rectBottom;

  @NonNull
  public final View rectLeft;

  @NonNull
  public final View rectRight;

  @NonNull
  public final View rectTop;

  /**
   * This field is not found by id. bind casts the passed root view itself, so it always refers to
   * the same RelativeLayout as getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvCartNumber;

  @NonNull
  public final FontTextView tvScanGuide;

  @NonNull
  public final FontTextView tvScanResult;

  @NonNull
  public final TextView tvSelectedType;

  @NonNull
  public final BarcodeView vBarcodeScanner;

  @NonNull
  public final View vLaserLine;

  @NonNull
  public final View viewQrScan;

  /**
   * Stores the views exactly as passed, with no checks of its own. The non-null guarantee comes
   * from bind, which reaches this constructor only after every lookup has succeeded.
   */
  private FragmentBarCodeScannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnSwitchCamera, @NonNull ConstraintLayout clShoppingCart,
      @NonNull View clearRect, @NonNull ImageView cornerBottomLeft,
      @NonNull ImageView cornerBottomRight, @NonNull ImageView cornerTopLeft,
      @NonNull ImageView cornerTopRight, @NonNull CardView cvSelectType, @NonNull ImageView ivArrow,
      @NonNull ImageView ivShoppingCart, @NonNull ImageView ivType,
      @NonNull LinearLayout llSelectTypeContainer, @NonNull View rectBottom, @NonNull View rectLeft,
      @NonNull View rectRight, @NonNull View rectTop, @NonNull RelativeLayout root,
      @NonNull TextView tvCartNumber, @NonNull FontTextView tvScanGuide,
      @NonNull FontTextView tvScanResult, @NonNull TextView tvSelectedType,
      @NonNull BarcodeView vBarcodeScanner, @NonNull View vLaserLine, @NonNull View viewQrScan) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSwitchCamera = btnSwitchCamera;
    this.clShoppingCart = clShoppingCart;
    this.clearRect = clearRect;
    this.cornerBottomLeft = cornerBottomLeft;
    this.cornerBottomRight = cornerBottomRight;
    this.cornerTopLeft = cornerTopLeft;
    this.cornerTopRight = cornerTopRight;
    this.cvSelectType = cvSelectType;
    this.ivArrow = ivArrow;
    this.ivShoppingCart = ivShoppingCart;
    this.ivType = ivType;
    this.llSelectTypeContainer = llSelectTypeContainer;
    this.rectBottom = rectBottom;
    this.rectLeft = rectLeft;
    this.rectRight = rectRight;
    this.rectTop = rectTop;
    this.root = root;
    this.tvCartNumber = tvCartNumber;
    this.tvScanGuide = tvScanGuide;
    this.tvScanResult = tvScanResult;
    this.tvSelectedType = tvSelectedType;
    this.vBarcodeScanner = vBarcodeScanner;
    this.vLaserLine = vLaserLine;
    this.viewQrScan = viewQrScan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build layout parameters from, so the
    // layout_* attributes on the layout's root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // parameters, but the returned view is the layout's root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_bar_code_scanner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarCodeScannerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Because each lookup sets it first, after a break it
    // names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labelled block and skips the return, landing on the
    // error path after the block. The block is left normally only through its return statement.
    missingId: {
      id = R.id.btnBack;
      // The result type is inferred from the variable. A view with this id but a different class
      // therefore fails here with a ClassCastException, not with a null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSwitchCamera;
      ImageView btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      id = R.id.clShoppingCart;
      ConstraintLayout clShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (clShoppingCart == null) {
        break missingId;
      }

      id = R.id.clearRect;
      View clearRect = ViewBindings.findChildViewById(rootView, id);
      if (clearRect == null) {
        break missingId;
      }

      id = R.id.cornerBottomLeft;
      ImageView cornerBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomLeft == null) {
        break missingId;
      }

      id = R.id.cornerBottomRight;
      ImageView cornerBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (cornerBottomRight == null) {
        break missingId;
      }

      id = R.id.cornerTopLeft;
      ImageView cornerTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopLeft == null) {
        break missingId;
      }

      id = R.id.cornerTopRight;
      ImageView cornerTopRight = ViewBindings.findChildViewById(rootView, id);
      if (cornerTopRight == null) {
        break missingId;
      }

      id = R.id.cvSelectType;
      CardView cvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (cvSelectType == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.llSelectTypeContainer;
      LinearLayout llSelectTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTypeContainer == null) {
        break missingId;
      }

      id = R.id.rectBottom;
      View rectBottom = ViewBindings.findChildViewById(rootView, id);
      if (rectBottom == null) {
        break missingId;
      }

      id = R.id.rectLeft;
      View rectLeft = ViewBindings.findChildViewById(rootView, id);
      if (rectLeft == null) {
        break missingId;
      }

      id = R.id.rectRight;
      View rectRight = ViewBindings.findChildViewById(rootView, id);
      if (rectRight == null) {
        break missingId;
      }

      id = R.id.rectTop;
      View rectTop = ViewBindings.findChildViewById(rootView, id);
      if (rectTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout. The cast runs after the
      // lookups above and before those below, so a wrong root type is reported only if the earlier
      // views were all found.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvCartNumber;
      TextView tvCartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCartNumber == null) {
        break missingId;
      }

      id = R.id.tvScanGuide;
      FontTextView tvScanGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvScanGuide == null) {
        break missingId;
      }

      id = R.id.tvScanResult;
      FontTextView tvScanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvScanResult == null) {
        break missingId;
      }

      id = R.id.tvSelectedType;
      TextView tvSelectedType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedType == null) {
        break missingId;
      }

      id = R.id.vBarcodeScanner;
      BarcodeView vBarcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (vBarcodeScanner == null) {
        break missingId;
      }

      id = R.id.vLaserLine;
      View vLaserLine = ViewBindings.findChildViewById(rootView, id);
      if (vLaserLine == null) {
        break missingId;
      }

      id = R.id.viewQrScan;
      View viewQrScan = ViewBindings.findChildViewById(rootView, id);
      if (viewQrScan == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each argument here is non-null.
      return new FragmentBarCodeScannerBinding((RelativeLayout) rootView, btnBack, btnSwitchCamera,
          clShoppingCart, clearRect, cornerBottomLeft, cornerBottomRight, cornerTopLeft,
          cornerTopRight, cvSelectType, ivArrow, ivShoppingCart, ivType, llSelectTypeContainer,
          rectBottom, rectLeft, rectRight, rectTop, root, tvCartNumber, tvScanGuide, tvScanResult,
          tvSelectedType, vBarcodeScanner, vLaserLine, viewQrScan);
    }
    // Example: if btnBack is found but btnSwitchCamera is not, id still holds
    // R.id.btnSwitchCamera. getResourceName then turns it into the full package:type/name string
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals failure with an exception rather than a null return, so a caller never receives a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
