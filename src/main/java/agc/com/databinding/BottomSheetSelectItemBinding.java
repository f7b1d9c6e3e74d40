/*
 * Binds the bottom_sheet_select_item layout to seven public final fields. The layout is a
 * LinearLayout root with a header, close and search icons, a search bar, a list and two text
 * views. inflate builds the view tree and delegates to bind, which finds each child by id and
 * passes them, with the root, to the private constructor. A binding exists only when all seven
 * views are present; otherwise bind throws and no instance is made.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.GoSellSearchBar;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSelectItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final RelativeLayout rlHeader;

    @NonNull
    public final RecyclerView rvData;

    /**
     * The lookup result is assigned to a GoSellSearchBar, so the view with the searchBar id must
     * be that class or a subclass, or the assignment fails with ClassCastException.
     */
    @NonNull
    public final GoSellSearchBar searchBar;

    /**
     * tvNoData and tvTitle are typed as FontTextView rather than the platform TextView, so the
     * layout must declare them with that class or a subclass.
     */
    @NonNull
    public final FontTextView tvNoData;

    @NonNull
    public final FontTextView tvTitle;

    private BottomSheetSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivSearch, @NonNull RelativeLayout rlHeader, @NonNull RecyclerView rvData,
            @NonNull GoSellSearchBar searchBar, @NonNull FontTextView tvNoData, @NonNull FontTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivSearch = ivSearch;
        this.rlHeader = rlHeader;
        this.rvData = rvData;
        this.searchBar = searchBar;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout parameters. With attachToParent true the root is
        // attached once through addView, and a null parent in that case throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.bottom_sheet_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Each of the seven lookups must return non-null before the next one runs. The first null
        // breaks out with id set to that view's id, skipping the remaining lookups and the return.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.rlHeader;
            RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
            if (rlHeader == null) {
                break missingId;
            }

            id = R.id.rvData;
            RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
            if (rvData == null) {
                break missingId;
            }

            id = R.id.searchBar;
            GoSellSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.tvNoData;
            FontTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
            if (tvNoData == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BottomSheetSelectItemBinding((LinearLayout) rootView, ivClose, ivSearch, rlHeader, rvData,
                    searchBar, tvNoData, tvTitle);
        }
        // Reached only through a break, so id always names a view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
