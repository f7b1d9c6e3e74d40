/*
 * Binds the activity's container and offline view to its fields by view id, and clears them on
 * unbind. Each lookup is required, so a missing view or one of the wrong type fails at bind time.
 */
package agc.com.ui.modules.firstlaunch;

import agc.com.R;
import agc.com.ui.widget.NoInternetConnectionView;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FirstLaunchActivity_ViewBinding implements Unbinder {
    private FirstLaunchActivity target;

    public FirstLaunchActivity_ViewBinding(FirstLaunchActivity target) {
        // With no root given, the views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FirstLaunchActivity_ViewBinding(FirstLaunchActivity target, View source) {
        this.target = target;

        target.flContainer = Utils.findRequiredViewAsType(source, R.id.activity_general_first_launch_container, "field 'flContainer'", FrameLayout.class);
        target.mNoInternetConnectionView = Utils.findRequiredViewAsType(source, R.id.activity_general_first_launch_no_internet_connection_view, "field 'mNoInternetConnectionView'", NoInternetConnectionView.class);
    }

    @Override
    public void unbind() {
        FirstLaunchActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.mNoInternetConnectionView = null;
    }
}
