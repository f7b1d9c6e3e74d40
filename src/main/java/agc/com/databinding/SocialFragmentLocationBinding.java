/*
 * Gives typed access to the views of the social_fragment_location layout, so callers avoid
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated tree to bind directly. bind looks up each
 * required child by ID in a fixed order. It throws a NullPointerException naming the first ID it
 * cannot find, so a returned binding has every field set. The root must be a LinearLayout, and the
 * same root object also fills the LlContainer field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Provides static methods for creating binding object for the layout {@code R.layout.social_fragment_location}
 */
public final class SocialFragmentLocationBinding implements ViewBinding {

  /**
   * The top view of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout socialFragmentLocationBottomContainer;

  @NonNull
  public final LinearLayout socialFragmentLocationBottomLanguage;

  @NonNull
  public final FontTextView socialFragmentLocationChooseLanguage;

  @NonNull
  public final FontTextView socialFragmentLocationCountryName;

  @NonNull
  public final ImageView socialFragmentLocationFlag;

  @NonNull
  public final FontTextView socialFragmentLocationLang;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final LinearLayout socialFragmentLocationLlContainer;

  @NonNull
  public final RecyclerView socialFragmentLocationRecycleview;

  @NonNull
  public final FontTextView socialFragmentLocationTextStart;

  @NonNull
  public final Toolbar socialFragmentLocationToolbar;

  @NonNull
  public final RelativeLayout socialFragmentLocationTopContainer;

  @NonNull
  public final FontTextView socialFragmentLocationTvTitle;

  /**
   * Called only from bind, and only after every lookup succeeded, so no field is null once
   * construction finishes.
   */
  private SocialFragmentLocationBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout socialFragmentLocationBottomContainer,
      @NonNull LinearLayout socialFragmentLocationBottomLanguage,
      @NonNull FontTextView socialFragmentLocationChooseLanguage,
      @NonNull FontTextView socialFragmentLocationCountryName,
      @NonNull ImageView socialFragmentLocationFlag, @NonNull FontTextView socialFragmentLocationLang,
      @NonNull LinearLayout socialFragmentLocationLlContainer,
      @NonNull RecyclerView socialFragmentLocationRecycleview,
      @NonNull FontTextView socialFragmentLocationTextStart, @NonNull Toolbar socialFragmentLocationToolbar,
      @NonNull RelativeLayout socialFragmentLocationTopContainer,
      @NonNull FontTextView socialFragmentLocationTvTitle) {
    this.rootView = rootView;
    this.socialFragmentLocationBottomContainer = socialFragmentLocationBottomContainer;
    this.socialFragmentLocationBottomLanguage = socialFragmentLocationBottomLanguage;
    this.socialFragmentLocationChooseLanguage = socialFragmentLocationChooseLanguage;
    this.socialFragmentLocationCountryName = socialFragmentLocationCountryName;
    this.socialFragmentLocationFlag = socialFragmentLocationFlag;
    this.socialFragmentLocationLang = socialFragmentLocationLang;
    this.socialFragmentLocationLlContainer = socialFragmentLocationLlContainer;
    this.socialFragmentLocationRecycleview = socialFragmentLocationRecycleview;
    this.socialFragmentLocationTextStart = socialFragmentLocationTextStart;
    this.socialFragmentLocationToolbar = socialFragmentLocationToolbar;
    this.socialFragmentLocationTopContainer = socialFragmentLocationTopContainer;
    this.socialFragmentLocationTvTitle = socialFragmentLocationTvTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params generated from a
   * container.
   */
  @NonNull
  public static SocialFragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls addView on it
   * directly.
   */
  @NonNull
  public static SocialFragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent while still
    // returning the layout's own root, which bind needs; attaching, when asked for, happens
    // separately afterwards.
    View root = inflater.inflate(R.layout.social_fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, the NullPointerException from bind surfaces here, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first absent view. Each cast succeeds only
   * when the found view has the expected class; otherwise a ClassCastException escapes instead of
   * the NullPointerException.
   */
  @NonNull
  public static SocialFragmentLocationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it identifies exactly the view that
    // was absent.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; reaching the
    // return inside the block means every lookup succeeded.
    missingId: {
      id = R.id.social_fragment_location_bottom_container;
      RelativeLayout socialFragmentLocationBottomContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationBottomContainer == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_bottom_language;
      LinearLayout socialFragmentLocationBottomLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationBottomLanguage == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_choose_language;
      FontTextView socialFragmentLocationChooseLanguage = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationChooseLanguage == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_country_name;
      FontTextView socialFragmentLocationCountryName = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationCountryName == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_flag;
      ImageView socialFragmentLocationFlag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationFlag == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_lang;
      FontTextView socialFragmentLocationLang = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationLang == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById searches only below the given view; the root
      // itself is reused, and it needs no null check.
      LinearLayout socialFragmentLocationLlContainer = (LinearLayout) rootView;

      id = R.id.social_fragment_location_recycleview;
      RecyclerView socialFragmentLocationRecycleview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationRecycleview == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_text_start;
      FontTextView socialFragmentLocationTextStart = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationTextStart == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_toolbar;
      Toolbar socialFragmentLocationToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationToolbar == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_top_container;
      RelativeLayout socialFragmentLocationTopContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationTopContainer == null) {
        break missingId;
      }

      id = R.id.social_fragment_location_tv_title;
      FontTextView socialFragmentLocationTvTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialFragmentLocationTvTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, so this field and LlContainer hold the
      // same LinearLayout.
      return new SocialFragmentLocationBinding((LinearLayout) rootView,
          socialFragmentLocationBottomContainer, socialFragmentLocationBottomLanguage,
          socialFragmentLocationChooseLanguage, socialFragmentLocationCountryName,
          socialFragmentLocationFlag, socialFragmentLocationLang, socialFragmentLocationLlContainer,
          socialFragmentLocationRecycleview, socialFragmentLocationTextStart,
          socialFragmentLocationToolbar, socialFragmentLocationTopContainer,
          socialFragmentLocationTvTitle);
    }
    // Turns the numeric ID into its package-qualified resource name for the message. For example,
    // if the flag view is absent, the block was left with id set to
    // R.id.social_fragment_location_flag, and the message ends with
    // id/social_fragment_location_flag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
