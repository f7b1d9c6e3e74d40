/*
 * Attaches the banner ImageCardView of HomeThemeItemsViewHolderBookingSingleBanner to its ivImage
 * field by id, and detaches it on unbind.
 */
package agc.com.theme.home.viewholder.booking.single_banner;

import agc.com.R;
import agc.com.ui.widget.ImageCardView;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeThemeItemsViewHolderBookingSingleBanner_ViewBinding implements Unbinder {
  private HomeThemeItemsViewHolderBookingSingleBanner target;

  @UiThread
  public HomeThemeItemsViewHolderBookingSingleBanner_ViewBinding(HomeThemeItemsViewHolderBookingSingleBanner target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with this id or if that view is not an ImageCardView.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.item_booking_single_banner_iv_banner, "field 'ivImage'", ImageCardView.class);
  }

  @Override
  public void unbind() {
    HomeThemeItemsViewHolderBookingSingleBanner target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
