/*
 * Wraps the activity_item_details layout so callers reach its twelve required child views through
 * typed final fields instead of repeated lookups. Callers either inflate the layout, which hands
 * the new tree to bind, or pass an already inflated tree straight to bind. bind resolves every
 * child in a fixed order and calls the private constructor only when all are found, so a returned
 * instance never holds a null field. The first absent child stops the lookup and becomes a
 * NullPointerException naming that id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.general.item_details.including.ItemDetail_PopupVariation;
import agc.com.ui.general.popup.ChatPopup;
import agc.com.ui.general.popup.ContactPopup;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.NoInternetConnectionView;
import agc.com.ui.widget.contact_channels.ContactChannelsView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityItemDetailsBinding implements ViewBinding {
  /**
   * Top element of the inflated layout; kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityItemDetailsBtnChat;

  @NonNull
  public final FontTextView activityItemDetailsBtnContactNow;

  @NonNull
  public final ChatPopup activityItemDetailsChatPopup;

  @NonNull
  public final RelativeLayout activityItemDetailsGroupFooter;

  @NonNull
  public final NoInternetConnectionView activityItemDetailsNoInternet;

  @NonNull
  public final ContactPopup activityItemDetailsPopupContact;

  @NonNull
  public final ItemDetail_PopupVariation activityItemDetailsPopupVariation;

  @NonNull
  public final RelativeLayout activityItemDetailsRlBgOverlay;

  @NonNull
  public final RelativeLayout activityItemDetailsRlFooterButtonContainer;

  @NonNull
  public final SwipeRefreshLayout activityItemDetailsSwipeRefresh;

  @NonNull
  public final ContactChannelsView contactChannelView;

  @NonNull
  public final FrameLayout flSmartPaypalButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; it just stores references and does no lookups.
   */
  private ActivityItemDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityItemDetailsBtnChat,
      @NonNull FontTextView activityItemDetailsBtnContactNow,
      @NonNull ChatPopup activityItemDetailsChatPopup,
      @NonNull RelativeLayout activityItemDetailsGroupFooter,
      @NonNull NoInternetConnectionView activityItemDetailsNoInternet,
      @NonNull ContactPopup activityItemDetailsPopupContact,
      @NonNull ItemDetail_PopupVariation activityItemDetailsPopupVariation,
      @NonNull RelativeLayout activityItemDetailsRlBgOverlay,
      @NonNull RelativeLayout activityItemDetailsRlFooterButtonContainer,
      @NonNull SwipeRefreshLayout activityItemDetailsSwipeRefresh,
      @NonNull ContactChannelsView contactChannelView, @NonNull FrameLayout flSmartPaypalButton) {
    this.rootView = rootView;
    this.activityItemDetailsBtnChat = activityItemDetailsBtnChat;
    this.activityItemDetailsBtnContactNow = activityItemDetailsBtnContactNow;
    this.activityItemDetailsChatPopup = activityItemDetailsChatPopup;
    this.activityItemDetailsGroupFooter = activityItemDetailsGroupFooter;
    this.activityItemDetailsNoInternet = activityItemDetailsNoInternet;
    this.activityItemDetailsPopupContact = activityItemDetailsPopupContact;
    this.activityItemDetailsPopupVariation = activityItemDetailsPopupVariation;
    this.activityItemDetailsRlBgOverlay = activityItemDetailsRlBgOverlay;
    this.activityItemDetailsRlFooterButtonContainer = activityItemDetailsRlFooterButtonContainer;
    this.activityItemDetailsSwipeRefresh = activityItemDetailsSwipeRefresh;
    this.contactChannelView = contactChannelView;
    this.flSmartPaypalButton = flSmartPaypalButton;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout instead of the plain View that the
   * ViewBinding contract declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the tree is inflated detached and gets no layout params from any
   * parent.
   */
  @NonNull
  public static ActivityItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params and the inflater returns the layout's
    // own root rather than parent, which is what bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_item_details, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block it still names the
    // missing view, which the lines after the block report.
    int id;
    // Labeled block used as a single exit for every failed lookup; falling out of it, rather than
    // returning, means some required view was absent.
    missingId: {
      // Lookups run in this order and stop at the first null, e.g. if btn_chat and btn_contact_now
      // exist but chat_popup does not, id ends as R.id.activity_item_details_chat_popup and the
      // nine views after it are never searched.
      id = R.id.activity_item_details_btn_chat;
      RelativeLayout activityItemDetailsBtnChat = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsBtnChat == null) {
        break missingId;
      }

      id = R.id.activity_item_details_btn_contact_now;
      FontTextView activityItemDetailsBtnContactNow = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsBtnContactNow == null) {
        break missingId;
      }

      id = R.id.activity_item_details_chat_popup;
      ChatPopup activityItemDetailsChatPopup = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsChatPopup == null) {
        break missingId;
      }

      id = R.id.activity_item_details_group_footer;
      RelativeLayout activityItemDetailsGroupFooter = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsGroupFooter == null) {
        break missingId;
      }

      id = R.id.activity_item_details_no_internet;
      NoInternetConnectionView activityItemDetailsNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsNoInternet == null) {
        break missingId;
      }

      id = R.id.activity_item_details_popup_contact;
      ContactPopup activityItemDetailsPopupContact = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsPopupContact == null) {
        break missingId;
      }

      id = R.id.activity_item_details_popup_variation;
      ItemDetail_PopupVariation activityItemDetailsPopupVariation = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsPopupVariation == null) {
        break missingId;
      }

      id = R.id.activity_item_details_rl_bg_overlay;
      RelativeLayout activityItemDetailsRlBgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsRlBgOverlay == null) {
        break missingId;
      }

      id = R.id.activity_item_details_rl_footer_button_container;
      RelativeLayout activityItemDetailsRlFooterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsRlFooterButtonContainer == null) {
        break missingId;
      }

      id = R.id.activity_item_details_swipe_refresh;
      SwipeRefreshLayout activityItemDetailsSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityItemDetailsSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.contactChannelView;
      ContactChannelsView contactChannelView = ViewBindings.findChildViewById(rootView, id);
      if (contactChannelView == null) {
        break missingId;
      }

      id = R.id.flSmartPaypalButton;
      FrameLayout flSmartPaypalButton = ViewBindings.findChildViewById(rootView, id);
      if (flSmartPaypalButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the cast requires the layout's root to
      // be a RelativeLayout or a ClassCastException is thrown instead.
      return new ActivityItemDetailsBinding((RelativeLayout) rootView,
          activityItemDetailsBtnChat, activityItemDetailsBtnContactNow,
          activityItemDetailsChatPopup, activityItemDetailsGroupFooter,
          activityItemDetailsNoInternet, activityItemDetailsPopupContact,
          activityItemDetailsPopupVariation, activityItemDetailsRlBgOverlay,
          activityItemDetailsRlFooterButtonContainer, activityItemDetailsSwipeRefresh,
          contactChannelView, flSmartPaypalButton);
    }
    // getResourceName gives the full name in package:type/entry form, so the message identifies
    // the exact child; this line is reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
