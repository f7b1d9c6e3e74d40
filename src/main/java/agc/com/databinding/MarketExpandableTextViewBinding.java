/*
 * Binds the market_expandable_text_view layout, a RelativeLayout root holding a FontTextView and
 * an ExpandableTextView, to the fields tv1 and tv2. bind finds both by id, throws
 * NullPointerException naming whichever is missing first, and casts the root only after both are
 * found.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

/**
 * The MarketExpandableTextViewBinding class represents the binding for a layout file that contains
 * two text views.
 */
public final class MarketExpandableTextViewBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, so getRoot returns it without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FontTextView tv1;

    @NonNull
    public final ExpandableTextView tv2;

    private MarketExpandableTextViewBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView tv1, @NonNull ExpandableTextView tv2) {
        this.rootView = rootView;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketExpandableTextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView below does the attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.market_expandable_text_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketExpandableTextViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.tv1;
            FontTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                // If tv1 is absent, id still holds R.id.tv1, so its resource name is reported and
                // tv2 is never looked up.
                break missingId;
            }

            id = R.id.tv2;
            ExpandableTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            // The cast runs only after both lookups succeed, so a root of another type with both
            // children throws ClassCastException here.
            return new MarketExpandableTextViewBinding((RelativeLayout) rootView, tv1, tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
