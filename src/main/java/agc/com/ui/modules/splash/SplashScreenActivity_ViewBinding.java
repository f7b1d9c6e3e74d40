/*
 * Looks up five views of SplashScreenActivity by id, stores them in the activity's fields and
 * clears them again in unbind. The one-argument constructor searches the activity's decor view, so
 * it can only find the views after the content view is set. unbind may run only once.
 */
package agc.com.ui.modules.splash;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the shop logo, shop name, app version, splash image and root of SplashScreenActivity.
 */
public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mShopLogo = Utils.findRequiredViewAsType(source, R.id.splash_screen_riv_shop_logo, "field 'mShopLogo'", ImageView.class);
    target.mTextShopName = Utils.findRequiredViewAsType(source, R.id.splash_screen_tv_shop_name, "field 'mTextShopName'", FontTextView.class);
    target.mTextAppVersion = Utils.findRequiredViewAsType(source, R.id.splash_screen_tv_app_version, "field 'mTextAppVersion'", FontTextView.class);
    target.ivSlashScreen = Utils.findRequiredViewAsType(source, R.id.splash_screen_iv_slash_image, "field 'ivSlashScreen'", ImageCardView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.splash_screen_activity_root, "field 'mRootView'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the null check above and throws.
    this.target = null;

    target.mShopLogo = null;
    target.mTextShopName = null;
    target.mTextAppVersion = null;
    target.ivSlashScreen = null;
    target.mRootView = null;
  }
}
