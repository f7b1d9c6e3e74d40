/*
 * Wraps the item_shop_address layout, a LinearLayout with one required text view for the address.
 * bind finds that view by ID beneath the given root and stores both in final fields. If the view
 * is absent, binding throws NullPointerException with the resource name of the missing ID.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopAddressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FontTextView itemShopAddressTvAddress;

    private ItemShopAddressBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView itemShopAddressTvAddress) {
        this.rootView = rootView;
        this.itemShopAddressTvAddress = itemShopAddressTvAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added manually when asked; attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_shop_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopAddressBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // Even with a single lookup the labeled block is used, so a break skips the return and
        // falls through to the throw below.
        missingId: {
            id = R.id.item_shop_address_tv_address;
            FontTextView itemShopAddressTvAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemShopAddressTvAddress == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here rather than the
            // missing-view exception.
            return new ItemShopAddressBinding((LinearLayout) rootView, itemShopAddressTvAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
