/*
 * Assigns ServiceDetailSimilarItems.rcList from its RecyclerView by id and clears it on unbind;
 * the one-argument constructor searches inside the target view itself. The lookup throws if the
 * view is missing or is not a RecyclerView, and unbind may run only once, since a second call
 * throws IllegalStateException.
 */
package agc.com.ui.modules.booking.service_detail;

import agc.com.R;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ServiceDetailSimilarItems_ViewBinding implements Unbinder {
    private ServiceDetailSimilarItems target;

    @UiThread
    public ServiceDetailSimilarItems_ViewBinding(ServiceDetailSimilarItems target) {
        this(target, target);
    }

    @UiThread
    public ServiceDetailSimilarItems_ViewBinding(ServiceDetailSimilarItems target, View source) {
        this.target = target;

        target.rcList = Utils.findRequiredViewAsType(source, R.id.service_detail_content_similar_rlv_similar_services, "field 'rcList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceDetailSimilarItems target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcList = null;
    }
}
