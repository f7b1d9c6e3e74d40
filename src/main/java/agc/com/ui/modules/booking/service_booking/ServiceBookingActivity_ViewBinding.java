/*
 * Connects ServiceBookingActivity's two view fields to the views with matching ids, and
 * disconnects them on unbind.
 */
package agc.com.ui.modules.booking.service_booking;

import agc.com.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceBookingActivity_ViewBinding implements Unbinder {
  private ServiceBookingActivity target;

  public ServiceBookingActivity_ViewBinding(ServiceBookingActivity target) {
    // With no explicit source, the activity's whole window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceBookingActivity_ViewBinding(ServiceBookingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.flFragmentContainer = Utils.findRequiredViewAsType(source, R.id.activity_service_booking_fl_fragment_container, "field 'flFragmentContainer'", FrameLayout.class);
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServiceBookingActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFragmentContainer = null;
    target.rlRootView = null;
  }
}
