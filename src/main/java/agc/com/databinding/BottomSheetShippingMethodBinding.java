/*
 * Holds the views of the bottom_sheet_shipping_method layout: a list, a title, close and save text
 * views, and tvNoShippingMethodAvailable. inflate creates the view tree and passes its root to
 * bind. bind resolves each child by id in a fixed order and calls the private constructor only
 * when all five are found. Nothing here decides whether the list or tvNoShippingMethodAvailable is
 * shown; callers use the fields directly.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetShippingMethodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by the snake_case id rv_shipping_method, unlike the camel-case ids of the other
     * views, so renaming that id in the layout means changing the lookup in bind.
     */
    @NonNull
    public final RecyclerView rvShippingMethod;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvNoShippingMethodAvailable;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetShippingMethodBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvShippingMethod,
            @NonNull TextView tvClose, @NonNull TextView tvNoShippingMethodAvailable, @NonNull TextView tvSave,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvShippingMethod = rvShippingMethod;
        this.tvClose = tvClose;
        this.tvNoShippingMethodAvailable = tvNoShippingMethodAvailable;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetShippingMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so no addView call is made.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetShippingMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that attaching happens only once, through addView. attachToParent
        // true with a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.bottom_sheet_shipping_method, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetShippingMethodBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Lookups run in the order rv_shipping_method, tvClose, tvNoShippingMethodAvailable,
        // tvSave, tvTitle. The first null breaks out with id pointing at that view, and later
        // views are never looked up.
        missingId: {
            id = R.id.rv_shipping_method;
            RecyclerView rvShippingMethod = ViewBindings.findChildViewById(rootView, id);
            if (rvShippingMethod == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvNoShippingMethodAvailable;
            TextView tvNoShippingMethodAvailable = ViewBindings.findChildViewById(rootView, id);
            if (tvNoShippingMethodAvailable == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BottomSheetShippingMethodBinding((LinearLayout) rootView, rvShippingMethod, tvClose,
                    tvNoShippingMethodAvailable, tvSave, tvTitle);
        }
        // Reached only after a break; the thrown NullPointerException carries the resource name,
        // not the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
