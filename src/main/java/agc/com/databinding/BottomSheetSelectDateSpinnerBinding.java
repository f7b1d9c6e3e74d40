/*
 * Wraps the bottom_sheet_select_date_spinner layout, a RelativeLayout root holding a date picker
 * and four text views, in one object with a field per view. The inflate methods build the layout
 * and pass its root to bind. bind looks up each view by id and constructs the binding only when
 * all five are found. Callers keep the returned instance and reach the views through its fields
 * and getRoot.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSelectDateSpinnerBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DatePicker datePicker;

    @NonNull
    public final TextView tvChooseDate;

    @NonNull
    public final TextView tvClose;

    @NonNull
    public final TextView tvReset;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetSelectDateSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull DatePicker datePicker,
            @NonNull TextView tvChooseDate, @NonNull TextView tvClose, @NonNull TextView tvReset,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.tvChooseDate = tvChooseDate;
        this.tvClose = tvClose;
        this.tvReset = tvReset;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectDateSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the false attach flag keeps the second overload from
        // calling addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectDateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument stays false even when attaching, so the view is added once by addView
        // rather than by the inflater.
        View root = inflater.inflate(R.layout.bottom_sheet_select_date_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectDateSpinnerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Views are checked in the order datePicker, tvChooseDate, tvClose, tvReset, tvTitle. A
        // null from any lookup breaks out with id naming that view, so reordering these steps
        // changes which id is reported for a layout with several missing views.
        missingId: {
            id = R.id.datePicker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tvChooseDate;
            TextView tvChooseDate = ViewBindings.findChildViewById(rootView, id);
            if (tvChooseDate == null) {
                break missingId;
            }

            id = R.id.tvClose;
            TextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new BottomSheetSelectDateSpinnerBinding((RelativeLayout) rootView, datePicker, tvChooseDate,
                    tvClose, tvReset, tvTitle);
        }
        // Runs only after a break. getResourceName turns the stored integer id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
