/*
 * Connects the edit address screen's views to the activity's fields by id and clears them again on
 * unbind. The one-argument constructor searches the activity's whole window, so it works only
 * after the activity's content view is set; the two-argument form takes any root view. Every
 * lookup here is required, so a missing id or a wrong view type stops construction with an
 * exception naming the field. unbind nulls all the fields and may be called only once.
 */
package agc.com.ui.modules.address;

import agc.com.R;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the fields were already cleared,
   * so a second unbind throws.
   */
  private EditAddressActivity target;

  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // The decor view is the root of the activity window, so each id below is searched across the
    // whole screen, including the toolbar area.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddressActivity_ViewBinding(EditAddressActivity target, View source) {
    this.target = target;

    // These are the header views: the action bar container, the toolbar and the save control,
    // which is bound as a text view rather than a button.
    target.mActionBar = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_action_bar, "field 'mActionBar'", RelativeLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_save, "field 'btnSave'", FontTextView.class);
    // Text count labels exist only for the four free-text inputs (address, second address line,
    // city outside Vietnam and zip code); this binding has no count label for country, state,
    // city, district or ward.
    target.tvAddressTextCount = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_address_text_count, "field 'tvAddressTextCount'", FontTextView.class);
    target.tvAddress2TextCount = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_address2_text_count, "field 'tvAddress2TextCount'", FontTextView.class);
    target.tvCityOutsideVietnamTextCount = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_city_outside_vietnam_text_count, "field 'tvCityOutsideVietnamTextCount'", FontTextView.class);
    target.tvZipCodeTextCount = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_zip_code_text_count, "field 'tvZipCodeTextCount'", FontTextView.class);
    // Edit fields for each part of the address. The city outside Vietnam field is bound separately
    // from etCity, so each of the two has its own count, error label and row.
    target.etCountry = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_country, "field 'etCountry'", FontEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_address, "field 'etAddress'", FontEditText.class);
    target.etAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_address2, "field 'etAddress2'", FontEditText.class);
    target.etState = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_state, "field 'etState'", FontEditText.class);
    target.etCityOutsideVietnam = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_city_outside_vietnam, "field 'etCityOutsideVietnam'", FontEditText.class);
    target.etZipCode = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_zipcode, "field 'etZipCode'", FontEditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_city, "field 'etCity'", FontEditText.class);
    target.etDistrict = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_district, "field 'etDistrict'", FontEditText.class);
    target.etWard = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_et_ward, "field 'etWard'", FontEditText.class);
    // Chooser buttons for country, state, city, district and ward, the same five levels as
    // SelectRegionDialogFragment.SelectType.
    target.btnChooseCountry = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_country, "field 'btnChooseCountry'", Button.class);
    target.btnChooseState = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_state, "field 'btnChooseState'", Button.class);
    target.btnChooseCity = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_city, "field 'btnChooseCity'", Button.class);
    target.btnChooseDistrict = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_district, "field 'btnChooseDistrict'", Button.class);
    target.btnChooseWard = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_btn_choose_ward, "field 'btnChooseWard'", Button.class);
    // Error labels. Address has one, but the second address line and country have none in this
    // binding.
    target.tvAddressError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_address_error, "field 'tvAddressError'", FontTextView.class);
    target.tvCityOutsideVietnamError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_city_outside_vietnam_error, "field 'tvCityOutsideVietnamError'", FontTextView.class);
    target.tvZipCodeError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_zip_code_error, "field 'tvZipCodeError'", FontTextView.class);
    target.tvStateError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_state_error, "field 'tvStateError'", FontTextView.class);
    target.tvCityError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_city_error, "field 'tvCityError'", FontTextView.class);
    target.tvDistrictError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_district_error, "field 'tvDistrictError'", FontTextView.class);
    target.tvWardError = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_tv_ward_error, "field 'tvWardError'", FontTextView.class);
    // Container layouts, one for each of the nine edit fields bound above.
    target.llInputCountry = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_country, "field 'llInputCountry'", LinearLayout.class);
    target.llInputAddress = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_address, "field 'llInputAddress'", LinearLayout.class);
    target.llInputAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_address2, "field 'llInputAddress2'", LinearLayout.class);
    target.llInputState = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_state, "field 'llInputState'", LinearLayout.class);
    target.llInputCityOutsideVietnam = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_city_outside_vietnam, "field 'llInputCityOutsideVietnam'", LinearLayout.class);
    target.llInputZipCode = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_zip_code, "field 'llInputZipCode'", LinearLayout.class);
    target.llInputCity = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_city, "field 'llInputCity'", LinearLayout.class);
    target.llInputDistrict = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_district, "field 'llInputDistrict'", LinearLayout.class);
    target.llInputWard = Utils.findRequiredViewAsType(source, R.id.activity_edit_address_ll_input_ward, "field 'llInputWard'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The activity is read into a local so the views can still be cleared after the field is
    // nulled on the next lines.
    EditAddressActivity target = this.target;
    // Calling unbind a second time fails here instead of clearing an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to its views, and any use of them after
    // unbind sees null.
    target.mActionBar = null;
    target.mToolbar = null;
    target.btnSave = null;
    target.tvAddressTextCount = null;
    target.tvAddress2TextCount = null;
    target.tvCityOutsideVietnamTextCount = null;
    target.tvZipCodeTextCount = null;
    target.etCountry = null;
    target.etAddress = null;
    target.etAddress2 = null;
    target.etState = null;
    target.etCityOutsideVietnam = null;
    target.etZipCode = null;
    target.etCity = null;
    target.etDistrict = null;
    target.etWard = null;
    target.btnChooseCountry = null;
    target.btnChooseState = null;
    target.btnChooseCity = null;
    target.btnChooseDistrict = null;
    target.btnChooseWard = null;
    target.tvAddressError = null;
    target.tvCityOutsideVietnamError = null;
    target.tvZipCodeError = null;
    target.tvStateError = null;
    target.tvCityError = null;
    target.tvDistrictError = null;
    target.tvWardError = null;
    target.llInputCountry = null;
    target.llInputAddress = null;
    target.llInputAddress2 = null;
    target.llInputState = null;
    target.llInputCityOutsideVietnam = null;
    target.llInputZipCode = null;
    target.llInputCity = null;
    target.llInputDistrict = null;
    target.llInputWard = null;
  }
}
