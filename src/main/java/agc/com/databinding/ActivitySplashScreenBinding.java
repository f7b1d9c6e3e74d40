/*
 * Holds typed references to the views of the splash screen layout so callers reach them without
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind, which
 * finds each required child by id and throws a NullPointerException naming the first one that is
 * absent. All fields are final and set once in the private constructor, so a binding always points
 * into the single view tree it was bound to.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySplashScreenBinding implements ViewBinding {
  /**
   * Same object as splashScreenActivityRoot; kept as its own field so getRoot can return it typed
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout splashScreenActivityRoot;

  @NonNull
  public final ImageCardView splashScreenIvSlashImage;

  @NonNull
  public final ConstraintLayout splashScreenLogoContainer;

  @NonNull
  public final ImageView splashScreenRivShopLogo;

  @NonNull
  public final FontTextView splashScreenTvAppVersion;

  @NonNull
  public final FontTextView splashScreenTvShopName;

  @NonNull
  public final FontTextView splashScreenTvWelcome;

  private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout splashScreenActivityRoot,
      @NonNull ImageCardView splashScreenIvSlashImage,
      @NonNull ConstraintLayout splashScreenLogoContainer, @NonNull ImageView splashScreenRivShopLogo,
      @NonNull FontTextView splashScreenTvAppVersion, @NonNull FontTextView splashScreenTvShopName,
      @NonNull FontTextView splashScreenTvWelcome) {
    this.rootView = rootView;
    this.splashScreenActivityRoot = splashScreenActivityRoot;
    this.splashScreenIvSlashImage = splashScreenIvSlashImage;
    this.splashScreenLogoContainer = splashScreenLogoContainer;
    this.splashScreenRivShopLogo = splashScreenRivShopLogo;
    this.splashScreenTvAppVersion = splashScreenTvAppVersion;
    this.splashScreenTvShopName = splashScreenTvShopName;
    this.splashScreenTvWelcome = splashScreenTvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the new view gets no layout params from a parent and is not attached, so
    // the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflate would otherwise return the parent instead
    // of the new view, and bind needs the new view as its root; the parent, when given, only
    // supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The root is itself the activity root view, so it is cast rather than looked up;
      // findChildViewById searches only beneath rootView and would not match the root, and this
      // cast throws ClassCastException if bind gets a view that is not a ConstraintLayout.
      ConstraintLayout splashScreenActivityRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, so when several views are absent the exception names the
      // first of them, the image card.
      id = R.id.splash_screen_iv_slash_image;
      ImageCardView splashScreenIvSlashImage = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenIvSlashImage == null) {
        break missingId;
      }

      id = R.id.splash_screen_logo_container;
      ConstraintLayout splashScreenLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenLogoContainer == null) {
        break missingId;
      }

      id = R.id.splash_screen_riv_shop_logo;
      ImageView splashScreenRivShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenRivShopLogo == null) {
        break missingId;
      }

      id = R.id.splash_screen_tv_app_version;
      FontTextView splashScreenTvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenTvAppVersion == null) {
        break missingId;
      }

      id = R.id.splash_screen_tv_shop_name;
      FontTextView splashScreenTvShopName = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenTvShopName == null) {
        break missingId;
      }

      id = R.id.splash_screen_tv_welcome;
      FontTextView splashScreenTvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (splashScreenTvWelcome == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; rootView is passed twice, once as the root
      // and once as splashScreenActivityRoot.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView,
          splashScreenActivityRoot, splashScreenIvSlashImage, splashScreenLogoContainer,
          splashScreenRivShopLogo, splashScreenTvAppVersion, splashScreenTvShopName,
          splashScreenTvWelcome);
    }
    // getResourceName expands the stored id to the form package:id/entry, so a missing welcome
    // label yields a message ending in id/splash_screen_tv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
