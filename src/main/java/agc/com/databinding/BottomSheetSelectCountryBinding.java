/*
 * Holds typed references to the views of the bottom_sheet_select_country layout. Either inflate
 * method builds the layout and hands its root to bind. bind finds the search field, close button,
 * country list and title by id and passes them to the private constructor. bind can also be called
 * directly on a view that is already inflated. All references are final, so a binding stays tied
 * to the one view tree it was built from.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSelectCountryBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts the given view to FrameLayout, so a
     * layout whose top element is another type fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final EditText edtCountriesSearch;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final RecyclerView rlvCountries;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetSelectCountryBinding(@NonNull FrameLayout rootView, @NonNull EditText edtCountriesSearch,
            @NonNull ImageButton ibClose, @NonNull RecyclerView rlvCountries, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.edtCountriesSearch = edtCountriesSearch;
        this.ibClose = ibClose;
        this.rlvCountries = rlvCountries;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a parent, and the
        // false flag means addView is never called.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it only uses parent to build layout parameters, and
        // attaching happens once, through addView below. When attachToParent is true, parent must
        // be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectCountryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A break jumps past the return to the throw below, so the first view found missing ends
        // the search. For example, if ibClose is absent, id still holds R.id.ibClose and tvTitle
        // is never looked up.
        missingId: {
            id = R.id.edtCountriesSearch;
            EditText edtCountriesSearch = ViewBindings.findChildViewById(rootView, id);
            if (edtCountriesSearch == null) {
                break missingId;
            }

            id = R.id.ibClose;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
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

            return new BottomSheetSelectCountryBinding((FrameLayout) rootView, edtCountriesSearch, ibClose,
                    rlvCountries, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
