/*
 * Finds the three child views of a ShoppingCartButton by id and stores them in its fields, then
 * sets those fields back to null on unbind.
 */
package agc.com.ui.modules.tabs.cart.checkout.cart_button;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShoppingCartButton_ViewBinding implements Unbinder {
    private ShoppingCartButton target;

    public ShoppingCartButton_ViewBinding(ShoppingCartButton target) {
        // The button itself is the root searched for the ids.
        this(target, target);
    }

    public ShoppingCartButton_ViewBinding(ShoppingCartButton target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or its view has another type, and
        // the quoted field name goes into that message.
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.layout_shopping_cart_button_layout, "field 'btnLayout'", RelativeLayout.class);
        target.icBtn = Utils.findRequiredViewAsType(source, R.id.layout_shopping_cart_button_ic_btn, "field 'icBtn'", ImageView.class);
        target.tvItemCounter = Utils.findRequiredViewAsType(source, R.id.layout_shopping_cart_button_tv_item_counter, "field 'tvItemCounter'", FontTextView.class);
    }

    @Override
    public void unbind() {
        ShoppingCartButton target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLayout = null;
        target.icBtn = null;
        target.tvItemCounter = null;
    }
}
