/*
 * Connects the views of an inflated account-tab layout to fields of a MainTabAccountFragment and
 * routes clicks on those views to the fragment's handler methods. The constructor looks up each
 * view by resource id in the given root, casts it to the field's widget type and stores it on the
 * fragment. For clickable views it also keeps its own reference and installs a listener that calls
 * one fragment method. Calling unbind() later clears the fragment's fields and removes every
 * listener, and it may be called only once per binding.
 */
package agc.com.ui.modules.tabs.me.main_tab_me;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * One instance belongs to one fragment and one inflated view tree, and becomes unusable once
 * unbind() has run.
 */
public class MainTabAccountFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind(), which sets it to null and uses that as the sign
   * that the bindings are already cleared.
   */
  private MainTabAccountFragment target;

  /**
   * Each ...View field keeps a clicked view so unbind() can remove its listener. Some, such as the
   * Facebook, sign-in, sign-up, about and support views, exist only here and have no matching
   * fragment field.
   */
  private View rlRewardsContainerView;

  private View llMyBarcodeContainerView;

  private View rlProductsOrderedContainerView;

  private View rlPartnerView;

  private View rlMyBookingView;

  private View rlDebtView;

  private View rlBankInfoView;

  private View rlMembershipInformationView;

  private View rlChangeLanguageItemView;

  private View clUserContainerView;

  private View rlChangeCurrencyContainerView;

  private View rlLoyaltyPointsView;

  private View rlLogoutView;

  private View ivAccountSettingsView;

  private View rlLoginFacebookView;

  private View tvSignInView;

  private View tvSignUpView;

  private View rlAboutContainerView;

  private View rlSupportContainerView;

  /**
   * The source must be the root that contains every id looked up below. Any id that is missing, or
   * any view of the wrong class, makes the lookup throw, so the binding is never left half-built
   * silently.
   */
  public MainTabAccountFragment_ViewBinding(final MainTabAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. The quoted string names the
    // field and only appears in the exception message if the lookup fails.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_profile_action_bar, "field 'actionBar'", RelativeLayout.class);
    // The description names both the field and the click method, so one failure message covers
    // both uses of this view.
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_rewards_container, "field 'rlRewardsContainer' and method 'onRewardClick'");
    // castView reuses the view found above instead of searching again, and checks that it is a
    // RelativeLayout before storing it in the fragment field.
    target.rlRewardsContainer = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_rewards_container, "field 'rlRewardsContainer'", RelativeLayout.class);
    // This reference lets unbind() detach the listener even after the fragment field has been
    // nulled.
    rlRewardsContainerView = view;
    // A DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // quick double tap runs onRewardClick once rather than twice. The anonymous class captures the
    // final target parameter, which is why unbind() has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRewardClick();
      }
    });
    // The same pattern is repeated for each clickable container: look it up, cast it to the field
    // type, remember it and attach a listener that calls one fragment method.
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_ll_my_barcode_container, "field 'rlMyBarcodeContainer' and method 'onMyBarcodeClick'");
    target.rlMyBarcodeContainer = Utils.castView(view, R.id.fragment_tab_account_user_profile_ll_my_barcode_container, "field 'rlMyBarcodeContainer'", LinearLayout.class);
    llMyBarcodeContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBarcodeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_products_ordered_container, "field 'rlProductsOrderedContainer' and method 'onProductsOrderedClick'");
    target.rlProductsOrderedContainer = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_products_ordered_container, "field 'rlProductsOrderedContainer'", RelativeLayout.class);
    rlProductsOrderedContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductsOrderedClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_partner_container, "field 'rlPartner' and method 'onPartnerClick'");
    target.rlPartner = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_partner_container, "field 'rlPartner'", RelativeLayout.class);
    rlPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPartnerClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_my_booking_container, "field 'rlMyBooking' and method 'onMyBookingClick'");
    target.rlMyBooking = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_my_booking_container, "field 'rlMyBooking'", RelativeLayout.class);
    rlMyBookingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyBookingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_debt_container, "field 'rlDebt' and method 'onDebtClick'");
    target.rlDebt = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_debt_container, "field 'rlDebt'", RelativeLayout.class);
    rlDebtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDebtClick();
      }
    });
    // Like currency, loyalty points, logout and account settings further down, this view is found
    // by an id that does not share the fragment_tab_account prefix. The id just has to exist in
    // the same layout as the others.
    view = Utils.findRequiredView(source, R.id.rl_bank_info, "field 'rlBankInfo' and method 'onBankInfoClick'");
    target.rlBankInfo = Utils.castView(view, R.id.rl_bank_info, "field 'rlBankInfo'", RelativeLayout.class);
    rlBankInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_membership_information_container, "field 'rlMembershipInformation' and method 'onMembershipInformationClick'");
    target.rlMembershipInformation = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_membership_information_container, "field 'rlMembershipInformation'", RelativeLayout.class);
    rlMembershipInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMembershipInformationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_language_container, "field 'rlChangeLanguageItem' and method 'onChangeLanguageClick'");
    target.rlChangeLanguageItem = Utils.castView(view, R.id.fragment_tab_account_user_profile_rl_language_container, "field 'rlChangeLanguageItem'", RelativeLayout.class);
    rlChangeLanguageItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLanguageClick();
      }
    });
    // These views are only displayed and given no listener, so they need no ...View field and
    // unbind() clears just the fragment field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_profile_tv_version, "field 'tvVersion'", TextView.class);
    target.llLoginContainer = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_user_profile_ll_login_container, "field 'llLoginContainer'", LinearLayout.class);
    // Tapping the user block opens profile editing. The view is stored as a ConstraintLayout
    // because the layout uses that type for this container.
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_cl_user_container, "field 'clUserContainer' and method 'onEditProfileClick'");
    target.clUserContainer = Utils.castView(view, R.id.fragment_tab_account_user_profile_cl_user_container, "field 'clUserContainer'", ConstraintLayout.class);
    clUserContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfileClick();
      }
    });
    // Both the avatar and the membership icon must be ImageCardView instances in the layout,
    // otherwise the cast in this call throws.
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_riv_avatar, "field 'rivAvatar'", ImageCardView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_tv_user_name, "field 'tvUsername'", TextView.class);
    target.ivMembershipUserIcon = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_iv_membership_icon, "field 'ivMembershipUserIcon'", ImageCardView.class);
    target.tvMembershipUserLevel = Utils.findRequiredViewAsType(source, R.id.fragment_tab_account_tv_membership_level, "field 'tvMembershipUserLevel'", TextView.class);
    // findRequiredView is used without a cast, so any View type is accepted for the separator.
    target.viewLanguageSeparator = Utils.findRequiredView(source, R.id.fragment_tab_account_language_separator, "field 'viewLanguageSeparator'");
    view = Utils.findRequiredView(source, R.id.rlChangeCurrencyContainer, "field 'rlChangeCurrencyContainer' and method 'onChangeCurrencyClick'");
    target.rlChangeCurrencyContainer = Utils.castView(view, R.id.rlChangeCurrencyContainer, "field 'rlChangeCurrencyContainer'", RelativeLayout.class);
    rlChangeCurrencyContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCurrencyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLoyaltyPoints, "field 'rlLoyaltyPoints' and method 'onLoyaltyPointsClick'");
    target.rlLoyaltyPoints = Utils.castView(view, R.id.rlLoyaltyPoints, "field 'rlLoyaltyPoints'", RelativeLayout.class);
    rlLoyaltyPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoyaltyPointsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlLogout, "field 'rlLogout' and method 'onLogoutAccountClick'");
    target.rlLogout = Utils.castView(view, R.id.rlLogout, "field 'rlLogout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutAccountClick();
      }
    });
    target.tvLoyaltyPoints = Utils.findRequiredViewAsType(source, R.id.tvLoyaltyPoints, "field 'tvLoyaltyPoints'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivAccountSettings, "field 'ivAccountSettings' and method 'onAccountSettingsClick'");
    // Unlike the containers, this target is an ImageButton. The cast fails if the layout declares
    // a different widget type.
    target.ivAccountSettings = Utils.castView(view, R.id.ivAccountSettings, "field 'ivAccountSettings'", ImageButton.class);
    ivAccountSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAccountSettingsClick();
      }
    });
    // The container is stored on the fragment, but the click listener goes on the inner
    // rlLoginFacebook view instead.
    target.llLoginFacebookContainer = Utils.findRequiredViewAsType(source, R.id.llLoginFacebookContainer, "field 'llLoginFacebookContainer'", LinearLayout.class);
    // Method-only bindings like this one and the next four find the view just to attach a click
    // handler. The fragment gets no field for it, so the local ...View field is the only
    // reference.
    view = Utils.findRequiredView(source, R.id.rlLoginFacebook, "method 'onRequestFacebookLogin'");
    rlLoginFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRequestFacebookLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_tv_sign_in, "method 'onBtnLoginClick'");
    tvSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_tv_sign_up, "method 'onBtnSignUpClick'");
    tvSignUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSignUpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_about_container, "method 'onIntroductionAboutClick'");
    rlAboutContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntroductionAboutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_tab_account_user_profile_rl_support_container, "method 'onGetSupportClick'");
    rlSupportContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetSupportClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the field into a local lets the method null this.target first and still reach the
    // fragment's fields.
    MainTabAccountFragment target = this.target;
    // A second unbind() call fails fast here instead of dereferencing a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block the fragment holds no references to views from the torn-down layout, so its
    // fields are null until a new binding is created with a fresh view tree.
    target.actionBar = null;
    target.rlRewardsContainer = null;
    target.rlMyBarcodeContainer = null;
    target.rlProductsOrderedContainer = null;
    target.rlPartner = null;
    target.rlMyBooking = null;
    target.rlDebt = null;
    target.rlBankInfo = null;
    target.rlMembershipInformation = null;
    target.rlChangeLanguageItem = null;
    target.tvVersion = null;
    target.llLoginContainer = null;
    target.clUserContainer = null;
    target.rivAvatar = null;
    target.tvUsername = null;
    target.ivMembershipUserIcon = null;
    target.tvMembershipUserLevel = null;
    target.viewLanguageSeparator = null;
    target.rlChangeCurrencyContainer = null;
    target.rlLoyaltyPoints = null;
    target.rlLogout = null;
    target.tvLoyaltyPoints = null;
    target.ivAccountSettings = null;
    target.llLoginFacebookContainer = null;

    // Removing each listener breaks the chain from view to listener to captured fragment. A view
    // that outlives this binding then cannot keep the fragment alive or call its handlers. The
    // order has to be detach first, then null the field, because the field is the only handle on
    // the view.
    rlRewardsContainerView.setOnClickListener(null);
    rlRewardsContainerView = null;
    llMyBarcodeContainerView.setOnClickListener(null);
    llMyBarcodeContainerView = null;
    rlProductsOrderedContainerView.setOnClickListener(null);
    rlProductsOrderedContainerView = null;
    rlPartnerView.setOnClickListener(null);
    rlPartnerView = null;
    rlMyBookingView.setOnClickListener(null);
    rlMyBookingView = null;
    rlDebtView.setOnClickListener(null);
    rlDebtView = null;
    rlBankInfoView.setOnClickListener(null);
    rlBankInfoView = null;
    rlMembershipInformationView.setOnClickListener(null);
    rlMembershipInformationView = null;
    rlChangeLanguageItemView.setOnClickListener(null);
    rlChangeLanguageItemView = null;
    clUserContainerView.setOnClickListener(null);
    clUserContainerView = null;
    rlChangeCurrencyContainerView.setOnClickListener(null);
    rlChangeCurrencyContainerView = null;
    rlLoyaltyPointsView.setOnClickListener(null);
    rlLoyaltyPointsView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    ivAccountSettingsView.setOnClickListener(null);
    ivAccountSettingsView = null;
    // The method-only views are cleaned up the same way, since they have no fragment field that
    // could be nulled instead.
    rlLoginFacebookView.setOnClickListener(null);
    rlLoginFacebookView = null;
    tvSignInView.setOnClickListener(null);
    tvSignInView = null;
    tvSignUpView.setOnClickListener(null);
    tvSignUpView = null;
    rlAboutContainerView.setOnClickListener(null);
    rlAboutContainerView = null;
    rlSupportContainerView.setOnClickListener(null);
    rlSupportContainerView = null;
  }
}
