/*
 * Looks up the city row's image, location icon, name label and container in the inflated row and
 * stores them in the holder's fields, then sends each click on the container to the holder's
 * cityClicked through a debouncing listener. The container view is also kept here so that unbind
 * can remove its listener. unbind clears every field it set and may run only once per binding.
 */
package agc.com.ui.modules.messenger.adapter;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CityAdapter.ViewHolder target;

  private View containerView;

  public CityAdapter$ViewHolder_ViewBinding(final CityAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view has another type, so a layout change shows up as soon as a row is bound.
    target.ivCityImage = Utils.findRequiredViewAsType(source, R.id.social_item_city_image, "field 'ivCityImage'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.social_item_city_icon_location, "field 'ivLocation'", ImageView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.social_item_city_name, "field 'tvCityName'", FontTextView.class);
    // The container is looked up once and the same view serves as the field, the click source and
    // the reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.social_item_city_container, "field 'flContainer' and method 'cityClicked'");
    target.flContainer = Utils.castView(view, R.id.social_item_city_container, "field 'flContainer'", FrameLayout.class);
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cityClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CityAdapter.ViewHolder target = this.target;
    // The first call sets target to null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCityImage = null;
    target.ivLocation = null;
    target.tvCityName = null;
    target.flContainer = null;

    // Removing the listener drops the anonymous listener's hold on the holder.
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
