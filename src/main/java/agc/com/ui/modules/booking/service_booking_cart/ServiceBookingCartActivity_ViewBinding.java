/*
 * Binds the activity's action bar and its container by resource id and clears them again in
 * unbind. The one-argument constructor searches the window's decor view, so the whole window
 * hierarchy is the search root.
 */
package agc.com.ui.modules.booking.service_booking_cart;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.ActionBarBasic;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceBookingCartActivity_ViewBinding implements Unbinder {
    private ServiceBookingCartActivity target;

    public ServiceBookingCartActivity_ViewBinding(ServiceBookingCartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceBookingCartActivity_ViewBinding(ServiceBookingCartActivity target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view of another type fails here rather than leaving
        // the field null.
        target.actionBar = Utils.findRequiredViewAsType(source, R.id.activity_service_booking_cart_action_bar, "field 'actionBar'", ActionBarBasic.class);
        target.rlActionBar = Utils.findRequiredViewAsType(source, R.id.rlActionBar, "field 'rlActionBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ServiceBookingCartActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.actionBar = null;
        target.rlActionBar = null;
    }
}
