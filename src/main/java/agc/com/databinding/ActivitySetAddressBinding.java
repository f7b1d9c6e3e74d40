/*
 * Holds typed references to every view in the activity_set_address layout, so the screen can use
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already-inflated root to bind directly. bind
 * resolves all twenty-four views by ID before the private constructor runs, so an instance exists
 * only when every view was found. All fields are final and set once. The root must be a
 * LinearLayout, and any absent view makes bind throw instead of returning a partial binding.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_set_address: the search action bar, the selected city / district /
 * ward rows inside a ConstraintLayout with the moving selected-value marker, the map button and
 * the location list.
 */
public final class ActivitySetAddressBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot; it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSelectedAddressContainer;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final FrameLayout flGoogleMap;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearTextSearch;

  @NonNull
  public final ImageView ivIconSearch;

  @NonNull
  public final ImageView ivIconSelectedValue;

  @NonNull
  public final LinearLayout llGoogleMapBtnContainer;

  @NonNull
  public final LinearLayout llSelectedAreaContainer;

  @NonNull
  public final LinearLayout llSelectedCityContainer;

  @NonNull
  public final LinearLayout llSelectedDistrictContainer;

  @NonNull
  public final LinearLayout llSelectedValueContainer;

  @NonNull
  public final LinearLayout llSelectedWardContainer;

  @NonNull
  public final RecyclerView rlvLocations;

  @NonNull
  public final TextView tvActionBarTitle;

  @NonNull
  public final TextView tvCloseSearch;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSelectedCity;

  @NonNull
  public final TextView tvSelectedDistrict;

  @NonNull
  public final TextView tvSelectedValue;

  @NonNull
  public final TextView tvSelectedWard;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View because bind asks for no subclass, so any widget carrying this ID
   * satisfies the lookup.
   */
  @NonNull
  public final View vLineBetweenDistrictAndWard;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checking.
   */
  private ActivitySetAddressBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSelectedAddressContainer, @NonNull EditText edtSearch,
      @NonNull FrameLayout flGoogleMap, @NonNull FrameLayout flSearchContainer,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearTextSearch,
      @NonNull ImageView ivIconSearch, @NonNull ImageView ivIconSelectedValue,
      @NonNull LinearLayout llGoogleMapBtnContainer, @NonNull LinearLayout llSelectedAreaContainer,
      @NonNull LinearLayout llSelectedCityContainer,
      @NonNull LinearLayout llSelectedDistrictContainer,
      @NonNull LinearLayout llSelectedValueContainer, @NonNull LinearLayout llSelectedWardContainer,
      @NonNull RecyclerView rlvLocations, @NonNull TextView tvActionBarTitle,
      @NonNull TextView tvCloseSearch, @NonNull TextView tvReset, @NonNull TextView tvSelectedCity,
      @NonNull TextView tvSelectedDistrict, @NonNull TextView tvSelectedValue,
      @NonNull TextView tvSelectedWard, @NonNull TextView tvTitle,
      @NonNull View vLineBetweenDistrictAndWard) {
    this.rootView = rootView;
    this.clSelectedAddressContainer = clSelectedAddressContainer;
    this.edtSearch = edtSearch;
    this.flGoogleMap = flGoogleMap;
    this.flSearchContainer = flSearchContainer;
    this.ivBack = ivBack;
    this.ivClearTextSearch = ivClearTextSearch;
    this.ivIconSearch = ivIconSearch;
    this.ivIconSelectedValue = ivIconSelectedValue;
    this.llGoogleMapBtnContainer = llGoogleMapBtnContainer;
    this.llSelectedAreaContainer = llSelectedAreaContainer;
    this.llSelectedCityContainer = llSelectedCityContainer;
    this.llSelectedDistrictContainer = llSelectedDistrictContainer;
    this.llSelectedValueContainer = llSelectedValueContainer;
    this.llSelectedWardContainer = llSelectedWardContainer;
    this.rlvLocations = rlvLocations;
    this.tvActionBarTitle = tvActionBarTitle;
    this.tvCloseSearch = tvCloseSearch;
    this.tvReset = tvReset;
    this.tvSelectedCity = tvSelectedCity;
    this.tvSelectedDistrict = tvSelectedDistrict;
    this.tvSelectedValue = tvSelectedValue;
    this.tvSelectedWard = tvSelectedWard;
    this.tvTitle = tvTitle;
    this.vLineBetweenDistrictAndWard = vLineBetweenDistrictAndWard;
  }

  /**
   * Returns the LinearLayout the caller must attach, for example by passing it to setContentView.
   * Through the one-argument inflate the root is never attached to anything.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and stays
   * detached.
   */
  @NonNull
  public static ActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent is
    // passed only so the root's layout parameters are built from it, and attaching happens by hand
    // on the next step.
    View root = inflater.inflate(R.layout.activity_set_address, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or addView throws.
    // addView runs before bind, so if bind then throws, the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shares the same lookup order and failure path as a direct call to bind.
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere from this layout. The root must be a LinearLayout, or
   * the cast at the end throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static ActivitySetAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so when a lookup returns null and breaks out
    // of the block, id still names that view. For example, if edtSearch is absent, id equals
    // R.id.edtSearch at the break. The lookups after it never run, the already-found
    // clSelectedAddressContainer is discarded, and the message names edtSearch.
    missingId: {
      id = R.id.clSelectedAddressContainer;
      // findChildViewById searches the children of rootView rather than rootView itself, so an ID
      // set only on the root is not found here.
      ConstraintLayout clSelectedAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedAddressContainer == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.flGoogleMap;
      FrameLayout flGoogleMap = ViewBindings.findChildViewById(rootView, id);
      if (flGoogleMap == null) {
        break missingId;
      }

      id = R.id.flSearchContainer;
      FrameLayout flSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSearchContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClearTextSearch;
      ImageView ivClearTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearTextSearch == null) {
        break missingId;
      }

      id = R.id.ivIconSearch;
      ImageView ivIconSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSearch == null) {
        break missingId;
      }

      id = R.id.ivIconSelectedValue;
      ImageView ivIconSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSelectedValue == null) {
        break missingId;
      }

      id = R.id.llGoogleMapBtnContainer;
      LinearLayout llGoogleMapBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleMapBtnContainer == null) {
        break missingId;
      }

      id = R.id.llSelectedAreaContainer;
      LinearLayout llSelectedAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedAreaContainer == null) {
        break missingId;
      }

      id = R.id.llSelectedCityContainer;
      LinearLayout llSelectedCityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedCityContainer == null) {
        break missingId;
      }

      id = R.id.llSelectedDistrictContainer;
      LinearLayout llSelectedDistrictContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedDistrictContainer == null) {
        break missingId;
      }

      id = R.id.llSelectedValueContainer;
      LinearLayout llSelectedValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedValueContainer == null) {
        break missingId;
      }

      id = R.id.llSelectedWardContainer;
      LinearLayout llSelectedWardContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedWardContainer == null) {
        break missingId;
      }

      id = R.id.rlvLocations;
      // The generic lookup takes its type from the variable, so a view with this ID that is not a
      // RecyclerView fails with a ClassCastException rather than a null.
      RecyclerView rlvLocations = ViewBindings.findChildViewById(rootView, id);
      if (rlvLocations == null) {
        break missingId;
      }

      id = R.id.tvActionBarTitle;
      TextView tvActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tvCloseSearch;
      TextView tvCloseSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSearch == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSelectedCity;
      TextView tvSelectedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCity == null) {
        break missingId;
      }

      id = R.id.tvSelectedDistrict;
      TextView tvSelectedDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedDistrict == null) {
        break missingId;
      }

      id = R.id.tvSelectedValue;
      TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedValue == null) {
        break missingId;
      }

      id = R.id.tvSelectedWard;
      TextView tvSelectedWard = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedWard == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vLineBetweenDistrictAndWard;
      // Last lookup, reached only after all twenty-three earlier views were found; its absence is
      // reported the same way.
      View vLineBetweenDistrictAndWard = ViewBindings.findChildViewById(rootView, id);
      if (vLineBetweenDistrictAndWard == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; argument order must match the
      // constructor's parameter order.
      return new ActivitySetAddressBinding((LinearLayout) rootView, clSelectedAddressContainer,
          edtSearch, flGoogleMap, flSearchContainer, ivBack, ivClearTextSearch, ivIconSearch,
          ivIconSelectedValue, llGoogleMapBtnContainer, llSelectedAreaContainer,
          llSelectedCityContainer, llSelectedDistrictContainer, llSelectedValueContainer,
          llSelectedWardContainer, rlvLocations, tvActionBarTitle, tvCloseSearch, tvReset,
          tvSelectedCity, tvSelectedDistrict, tvSelectedValue, tvSelectedWard, tvTitle,
          vLineBetweenDistrictAndWard);
    }
    // Turns the numeric ID of the first missing view into its resource name, so the error message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
