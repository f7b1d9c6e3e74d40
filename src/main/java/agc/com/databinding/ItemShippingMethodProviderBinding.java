/*
 * Wraps the item_shipping_method_provider layout, whose root is itself a FontTextView, so no child
 * lookup takes place. bind casts the root once and stores it both as the root and as tvMethod, so
 * both fields point to the same view.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemShippingMethodProviderBinding implements ViewBinding {
    @NonNull
    private final FontTextView rootView;

    /**
     * Same object as rootView; text set through either one changes the one view.
     */
    @NonNull
    public final FontTextView tvMethod;

    private ItemShippingMethodProviderBinding(@NonNull FontTextView rootView,
            @NonNull FontTextView tvMethod) {
        this.rootView = rootView;
        this.tvMethod = tvMethod;
    }

    @Override
    @NonNull
    public FontTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShippingMethodProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShippingMethodProviderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, then added by hand when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_shipping_method_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShippingMethodProviderBinding bind(@NonNull View rootView) {
        // Casting null would succeed silently, so without this check the binding would hold null
        // fields despite their @NonNull marks.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        FontTextView tvMethod = (FontTextView) rootView;

        return new ItemShippingMethodProviderBinding((FontTextView) rootView, tvMethod);
    }
}
