/*
 * Wraps the item_shipping_method_service layout: a LinearLayout row holding a check image and two
 * text views. inflate produces the tree and passes its root to bind. bind looks up ivChecked,
 * tvName and tvPrice in that order and keeps them in final fields. The first one not found ends
 * binding with a NullPointerException naming its ID.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShippingMethodServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivChecked;

    @NonNull
    public final FontTextView tvName;

    @NonNull
    public final FontTextView tvPrice;

    private ItemShippingMethodServiceBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivChecked, @NonNull FontTextView tvName,
            @NonNull FontTextView tvPrice) {
        this.rootView = rootView;
        this.ivChecked = ivChecked;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingMethodServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingMethodServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shipping_method_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingMethodServiceBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // The lookup order decides which ID is reported. If both tvName and tvPrice are absent,
        // the break at the tvName check fires first and the message names tvName only.
        missingId: {
            id = R.id.ivChecked;
            ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
            if (ivChecked == null) {
                break missingId;
            }

            id = R.id.tvName;
            FontTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            FontTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // Reached only when all three lookups succeed; the root cast throws ClassCastException
            // if the layout's top element is not a LinearLayout.
            return new ItemShippingMethodServiceBinding((LinearLayout) rootView, ivChecked, tvName,
                    tvPrice);
        }
        // id still holds the last ID assigned before the break, which is the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
