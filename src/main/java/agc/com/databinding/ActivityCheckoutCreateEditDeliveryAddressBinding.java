/*
 * Holds direct references to the views of activity_checkout_create_edit_delivery_address, so
 * callers do not repeat findViewById. inflate builds the layout and passes it to bind. bind looks
 * up every id once, wraps the included action bar through ActionBarBasicBinding, and hands the
 * results to the private constructor. Every field is required: bind either returns a binding with
 * all of them set or throws, naming the first id it could not find.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_checkout_create_edit_delivery_address: the included action bar, and
 * inside the scroll view the country, name, phone, email, location and address inputs with
 * their error labels.
 */
public final class ActivityCheckoutCreateEditDeliveryAddressBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot; this is the view a caller sets as
   * content or adds to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: the view found under this include id was wrapped by
   * ActionBarBasicBinding.bind, so its root is an ActionBarBasic.
   */
  @NonNull
  public final ActionBarBasicBinding actionBar;

  @NonNull
  public final CheckBox cbxUpdateAddressInCustomerProfile;

  @NonNull
  public final EditText edtAddress1;

  @NonNull
  public final EditText edtAddress2;

  @NonNull
  public final EditText edtCityOutsideVN;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhoneNumber;

  @NonNull
  public final EditText edtZipCode;

  @NonNull
  public final LinearLayout llAddress2Container;

  @NonNull
  public final LinearLayout llAlsoUpdateMyProfileContainer;

  @NonNull
  public final LinearLayout llCityOutsideVNContainer;

  @NonNull
  public final LinearLayout llCountryContainer;

  @NonNull
  public final LinearLayout llLocationContainer;

  @NonNull
  public final LinearLayout llPhoneCountryCodeContainer;

  @NonNull
  public final LinearLayout llZipCodeContainer;

  @NonNull
  public final NestedScrollView mScrollView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvErrorAddress1;

  @NonNull
  public final TextView tvErrorCiti;

  @NonNull
  public final TextView tvErrorCitiOutsideVn;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorName;

  @NonNull
  public final TextView tvErrorPhoneNumber;

  @NonNull
  public final TextView tvErrorZipCode;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvPhoneCountry;

  /**
   * Private so that bindings come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCheckoutCreateEditDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarBasicBinding actionBar, @NonNull CheckBox cbxUpdateAddressInCustomerProfile,
      @NonNull EditText edtAddress1, @NonNull EditText edtAddress2,
      @NonNull EditText edtCityOutsideVN, @NonNull EditText edtEmail, @NonNull EditText edtName,
      @NonNull EditText edtPhoneNumber, @NonNull EditText edtZipCode,
      @NonNull LinearLayout llAddress2Container,
      @NonNull LinearLayout llAlsoUpdateMyProfileContainer,
      @NonNull LinearLayout llCityOutsideVNContainer, @NonNull LinearLayout llCountryContainer,
      @NonNull LinearLayout llLocationContainer, @NonNull LinearLayout llPhoneCountryCodeContainer,
      @NonNull LinearLayout llZipCodeContainer, @NonNull NestedScrollView mScrollView,
      @NonNull TextView tvCountry, @NonNull TextView tvErrorAddress1, @NonNull TextView tvErrorCiti,
      @NonNull TextView tvErrorCitiOutsideVn, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorName, @NonNull TextView tvErrorPhoneNumber,
      @NonNull TextView tvErrorZipCode, @NonNull TextView tvLocation, @NonNull TextView tvPhoneCode,
      @NonNull TextView tvPhoneCountry) {
    // The fields are final and set only here, so a binding keeps referring to the views it was
    // built from.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.cbxUpdateAddressInCustomerProfile = cbxUpdateAddressInCustomerProfile;
    this.edtAddress1 = edtAddress1;
    this.edtAddress2 = edtAddress2;
    this.edtCityOutsideVN = edtCityOutsideVN;
    this.edtEmail = edtEmail;
    this.edtName = edtName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtZipCode = edtZipCode;
    this.llAddress2Container = llAddress2Container;
    this.llAlsoUpdateMyProfileContainer = llAlsoUpdateMyProfileContainer;
    this.llCityOutsideVNContainer = llCityOutsideVNContainer;
    this.llCountryContainer = llCountryContainer;
    this.llLocationContainer = llLocationContainer;
    this.llPhoneCountryCodeContainer = llPhoneCountryCodeContainer;
    this.llZipCodeContainer = llZipCodeContainer;
    this.mScrollView = mScrollView;
    this.tvCountry = tvCountry;
    this.tvErrorAddress1 = tvErrorAddress1;
    this.tvErrorCiti = tvErrorCiti;
    this.tvErrorCitiOutsideVn = tvErrorCitiOutsideVn;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorName = tvErrorName;
    this.tvErrorPhoneNumber = tvErrorPhoneNumber;
    this.tvErrorZipCode = tvErrorZipCode;
    this.tvLocation = tvLocation;
    this.tvPhoneCode = tvPhoneCode;
    this.tvPhoneCountry = tvPhoneCountry;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the layout type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckoutCreateEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckoutCreateEditDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; when attachment is requested, addView below does it,
    // so the root is attached once.
    View root = inflater.inflate(R.layout.activity_checkout_create_edit_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, such as an activity's content view, as long as it
   * is a LinearLayout whose descendants carry every id below.
   */
  @NonNull
  public static ActivityCheckoutCreateEditDeliveryAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so breaking out of this block leaves id set to the
    // first missing view, which the code after the block reports.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the root's descendants at any depth, but not the root itself,
      // and returns null when nothing matches.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included view is bound at once; if it is not an ActionBarBasic,
      // ActionBarBasicBinding.bind throws instead of this method reporting a missing id.
      ActionBarBasicBinding binding_actionBar = ActionBarBasicBinding.bind(actionBar);

      id = R.id.cbxUpdateAddressInCustomerProfile;
      // The result is assigned straight to the declared type, so a view with this id but of
      // another class fails with ClassCastException rather than a missing-id error.
      CheckBox cbxUpdateAddressInCustomerProfile = ViewBindings.findChildViewById(rootView, id);
      if (cbxUpdateAddressInCustomerProfile == null) {
        break missingId;
      }

      id = R.id.edtAddress1;
      EditText edtAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress1 == null) {
        break missingId;
      }

      id = R.id.edtAddress2;
      EditText edtAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress2 == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the fields, so when several views are missing,
      // only the first in that order is named.
      id = R.id.edtCityOutsideVN;
      EditText edtCityOutsideVN = ViewBindings.findChildViewById(rootView, id);
      if (edtCityOutsideVN == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPhoneNumber;
      EditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edtZipCode;
      EditText edtZipCode = ViewBindings.findChildViewById(rootView, id);
      if (edtZipCode == null) {
        break missingId;
      }

      id = R.id.llAddress2Container;
      LinearLayout llAddress2Container = ViewBindings.findChildViewById(rootView, id);
      if (llAddress2Container == null) {
        break missingId;
      }

      id = R.id.llAlsoUpdateMyProfileContainer;
      LinearLayout llAlsoUpdateMyProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlsoUpdateMyProfileContainer == null) {
        break missingId;
      }

      id = R.id.llCityOutsideVNContainer;
      LinearLayout llCityOutsideVNContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCityOutsideVNContainer == null) {
        break missingId;
      }

      id = R.id.llCountryContainer;
      LinearLayout llCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCountryContainer == null) {
        break missingId;
      }

      id = R.id.llLocationContainer;
      LinearLayout llLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLocationContainer == null) {
        break missingId;
      }

      id = R.id.llPhoneCountryCodeContainer;
      LinearLayout llPhoneCountryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneCountryCodeContainer == null) {
        break missingId;
      }

      id = R.id.llZipCodeContainer;
      LinearLayout llZipCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llZipCodeContainer == null) {
        break missingId;
      }

      // Views inside the scroll view are still found from rootView, because the search covers
      // every descendant.
      id = R.id.mScrollView;
      NestedScrollView mScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mScrollView == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvErrorAddress1;
      TextView tvErrorAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorAddress1 == null) {
        break missingId;
      }

      // tvErrorCiti and tvErrorCitiOutsideVn are separate required views, whichever of them the
      // screen shows.
      id = R.id.tvErrorCiti;
      TextView tvErrorCiti = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCiti == null) {
        break missingId;
      }

      id = R.id.tvErrorCitiOutsideVn;
      TextView tvErrorCitiOutsideVn = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorCitiOutsideVn == null) {
        break missingId;
      }

      id = R.id.tvErrorEmail;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tvErrorName;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      id = R.id.tvErrorPhoneNumber;
      TextView tvErrorPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvErrorZipCode;
      TextView tvErrorZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorZipCode == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPhoneCode;
      TextView tvPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCode == null) {
        break missingId;
      }

      id = R.id.tvPhoneCountry;
      TextView tvPhoneCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneCountry == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityCheckoutCreateEditDeliveryAddressBinding((LinearLayout) rootView,
          binding_actionBar, cbxUpdateAddressInCustomerProfile, edtAddress1, edtAddress2,
          edtCityOutsideVN, edtEmail, edtName, edtPhoneNumber, edtZipCode, llAddress2Container,
          llAlsoUpdateMyProfileContainer, llCityOutsideVNContainer, llCountryContainer,
          llLocationContainer, llPhoneCountryCodeContainer, llZipCodeContainer, mScrollView,
          tvCountry, tvErrorAddress1, tvErrorCiti, tvErrorCitiOutsideVn, tvErrorEmail, tvErrorName,
          tvErrorPhoneNumber, tvErrorZipCode, tvLocation, tvPhoneCode, tvPhoneCountry);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException means the layout and the binding disagree about a required view,
    // not that a caller passed null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
