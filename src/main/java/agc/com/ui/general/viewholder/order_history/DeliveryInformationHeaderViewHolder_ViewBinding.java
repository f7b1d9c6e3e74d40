/*
 * Butter Knife binding for the delivery header. The constructor finds the three count views, the
 * dropdown arrow and the title row and assigns them to the holder's package-private fields, and
 * unbind nulls them so the holder no longer references the views.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class DeliveryInformationHeaderViewHolder_ViewBinding implements Unbinder {
    private DeliveryInformationHeaderViewHolder target;

    public DeliveryInformationHeaderViewHolder_ViewBinding(DeliveryInformationHeaderViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or the view is not of the given
        // class, and its message names the field.
        target.tvDelivered = Utils.findRequiredViewAsType(source, R.id.tvDelivered, "field 'tvDelivered'", TextView.class);
        target.tvShipped = Utils.findRequiredViewAsType(source, R.id.tvShipped, "field 'tvShipped'", TextView.class);
        target.tvNotShip = Utils.findRequiredViewAsType(source, R.id.tvNotShip, "field 'tvNotShip'", TextView.class);
        target.ivDropdown = Utils.findRequiredViewAsType(source, R.id.ivDropdown, "field 'ivDropdown'", ImageView.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DeliveryInformationHeaderViewHolder target = this.target;
        // A repeated unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDelivered = null;
        target.tvShipped = null;
        target.tvNotShip = null;
        target.ivDropdown = null;
        target.llTitle = null;
    }
}
