/*
 * Wraps the item_shop layout: a LinearLayout root with an ImageCardView and a FontTextView beneath
 * it. inflate builds the tree, optionally adds it to a parent, and passes the root to bind. bind
 * finds the image first, then the name, and stores them with the root in final fields. A missing
 * view stops binding with a NullPointerException that names its ID.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageCardView itemShopImgShop;

    @NonNull
    public final FontTextView itemShopShopName;

    private ItemShopBinding(@NonNull LinearLayout rootView,
            @NonNull ImageCardView itemShopImgShop, @NonNull FontTextView itemShopShopName) {
        this.rootView = rootView;
        this.itemShopImgShop = itemShopImgShop;
        this.itemShopShopName = itemShopShopName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the same bind path serves both cases; attaching by hand with
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // If item_shop_img_shop is missing, the block breaks before the name is searched, so only
        // the image ID appears in the message even when both views are gone.
        missingId: {
            id = R.id.item_shop_img_shop;
            ImageCardView itemShopImgShop = ViewBindings.findChildViewById(rootView, id);
            if (itemShopImgShop == null) {
                break missingId;
            }

            id = R.id.item_shop_shop_name;
            FontTextView itemShopShopName = ViewBindings.findChildViewById(rootView, id);
            if (itemShopShopName == null) {
                break missingId;
            }

            // Each found view must match its declared type, and the root must be a LinearLayout,
            // or a ClassCastException is thrown instead of the missing-view error.
            return new ItemShopBinding((LinearLayout) rootView, itemShopImgShop, itemShopShopName);
        }
        // Resolves the failing integer ID to its resource name so the message names the view
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
