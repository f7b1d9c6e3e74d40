/*
 * Gives typed access to the bottom_sheet_select_phone_code layout: a close icon, a country list
 * and a title under a LinearLayout root. The inflate overloads create the view tree and hand it to
 * bind. bind resolves the three children by id and builds the binding through the private
 * constructor, or throws if one is absent.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSelectPhoneCodeBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView rlvCountries;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetSelectPhoneCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull RecyclerView rlvCountries, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rlvCountries = rlvCountries;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false and then calling addView means the root enters parent only once. A
        // null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_select_phone_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectPhoneCodeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Checks run in the order ivClose, rlvCountries, tvTitle. If rlvCountries is missing, id
        // is R.id.rlvCountries at the break and tvTitle is never searched.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rlvCountries;
            RecyclerView rlvCountries = ViewBindings.findChildViewById(rootView, id);
            if (rlvCountries == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BottomSheetSelectPhoneCodeBinding((LinearLayout) rootView, ivClose, rlvCountries, tvTitle);
        }
        // The exception message ends with the resource name from getResourceName, so the missing
        // view is identified by name rather than by its integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
