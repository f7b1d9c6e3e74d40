/*
 * Binds the customer selection item layout, a LinearLayout root with seven text views, to typed
 * fields. The inflate overloads inflate item_customer_select and hand its root to bind. bind
 * requires all seven text views and throws a NullPointerException naming the first that is absent.
 * Fields are final and set once in the private constructor, so instances come only from bind.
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

/** @noinspection ALL*/
public final class ItemCustomerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddNow;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBarcodeId;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerType;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoneNumber;

  private ItemCustomerSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAddNow,
      @NonNull TextView tvAddress, @NonNull TextView tvBarcodeId,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerType, @NonNull TextView tvEmail,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.tvAddNow = tvAddNow;
    this.tvAddress = tvAddress;
    this.tvBarcodeId = tvBarcodeId;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerType = tvCustomerType;
    this.tvEmail = tvEmail;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the inflater returns the item root rather than parent. Attachment,
    // when requested, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_customer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with tv_add_now. id is updated before each one, so
      // the first failure is the one reported.
      id = R.id.tv_add_now;
      TextView tvAddNow = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNow == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_barcode_id;
      TextView tvBarcodeId = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeId == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_type;
      TextView tvCustomerType = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerType == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout. It runs only
      // after all seven lookups succeed.
      return new ItemCustomerSelectBinding((LinearLayout) rootView, tvAddNow, tvAddress,
          tvBarcodeId, tvCustomerName, tvCustomerType, tvEmail, tvPhoneNumber);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name. For example,
    // a missing email view yields a message ending in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
