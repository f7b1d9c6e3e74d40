/*
 * Fills the view fields of ViewGoSellProfileActivity from its layout and clears them again with
 * unbind. The constructor looks up every field from one root view and casts it to the field's
 * type. unbind nulls every field once and refuses a second call. The target must be bound before
 * its fields are used, and unbound no more than once.
 */
package agc.com.ui.modules.profile;

import agc.com.R;
import agc.com.ui.widget.FontEditText;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.ui.widget.SegmentTextIosStyle;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the avatar, toolbar and profile fields of ViewGoSellProfileActivity.
 */
public class ViewGoSellProfileActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null while the bindings are live, and unbind sets it to null to record that they
   * were cleared.
   */
  private ViewGoSellProfileActivity target;

  public ViewGoSellProfileActivity_ViewBinding(ViewGoSellProfileActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // this is called.
    this(target, target.getWindow().getDecorView());
  }

  public ViewGoSellProfileActivity_ViewBinding(ViewGoSellProfileActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is only used in that error message.
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_avatar, "field 'mAvatar'", ImageCardView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_toolbar, "field 'toolbar'", Toolbar.class);
    target.etFullName = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_et_yourname, "field 'etFullName'", FontEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_et_email, "field 'etEmail'", FontEditText.class);
    target.etBirthday = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_et_birthday, "field 'etBirthday'", FontEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_et_phone, "field 'etPhoneNumber'", FontEditText.class);
    target.stUserGender = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_st_user_gender, "field 'stUserGender'", SegmentTextIosStyle.class);
    target.btnChooseCountryPhoneCode = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_button_choose_country_phone_code, "field 'btnChooseCountryPhoneCode'", RelativeLayout.class);
    target.tvCountryPhoneCode = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_country_phone_code, "field 'tvCountryPhoneCode'", FontTextView.class);
    target.tvCountryName = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_country_name, "field 'tvCountryName'", FontTextView.class);
    target.tvFullNameNotice = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_fullname_notice, "field 'tvFullNameNotice'", FontTextView.class);
    target.tvEmailNotice = Utils.findRequiredViewAsType(source, R.id.fragment_general_edit_beecow_profile_tv_email_notice, "field 'tvEmailNotice'", FontTextView.class);
  }

  @Override
  public void unbind() {
    ViewGoSellProfileActivity target = this.target;
    // A second unbind fails at once instead of quietly clearing an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the view tree after it is unbound.
    target.mAvatar = null;
    target.toolbar = null;
    target.etFullName = null;
    target.etEmail = null;
    target.etBirthday = null;
    target.etPhoneNumber = null;
    target.stUserGender = null;
    target.btnChooseCountryPhoneCode = null;
    target.tvCountryPhoneCode = null;
    target.tvCountryName = null;
    target.tvFullNameNotice = null;
    target.tvEmailNotice = null;
  }
}
