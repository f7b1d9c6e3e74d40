/*
 * Binds the list_live_stream layout, whose root is a LinearLayout, to typed fields for its header,
 * hot-deals label, list, two see-all groups and their texts. inflate builds the view tree and
 * hands it to bind, which looks up each child by id in a fixed order, stops at the first one that
 * is absent and reports its resource name in a NullPointerException. Only when every lookup
 * succeeds is an instance built, so callers can use any field without null checks.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListLiveStreamBinding implements ViewBinding {
    /**
     * Same object as itemListLiveStreamContainer; both are taken from the root passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout itemListLiveStreamContainer;

    @NonNull
    public final RelativeLayout itemListLiveStreamHeader;

    @NonNull
    public final FontTextView itemListLiveStreamHotDeals;

    @NonNull
    public final RecyclerView itemListLiveStreamListView;

    @NonNull
    public final LinearLayout itemListLiveStreamSeeAll;

    @NonNull
    public final LinearLayout itemListLiveStreamSeeAll2;

    @NonNull
    public final FontTextView itemListLiveStreamSeeAllText;

    @NonNull
    public final FontTextView itemListLiveStreamSeeAllText2;

    private ListLiveStreamBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemListLiveStreamContainer,
            @NonNull RelativeLayout itemListLiveStreamHeader,
            @NonNull FontTextView itemListLiveStreamHotDeals,
            @NonNull RecyclerView itemListLiveStreamListView,
            @NonNull LinearLayout itemListLiveStreamSeeAll,
            @NonNull LinearLayout itemListLiveStreamSeeAll2,
            @NonNull FontTextView itemListLiveStreamSeeAllText,
            @NonNull FontTextView itemListLiveStreamSeeAllText2) {
        this.rootView = rootView;
        this.itemListLiveStreamContainer = itemListLiveStreamContainer;
        this.itemListLiveStreamHeader = itemListLiveStreamHeader;
        this.itemListLiveStreamHotDeals = itemListLiveStreamHotDeals;
        this.itemListLiveStreamListView = itemListLiveStreamListView;
        this.itemListLiveStreamSeeAll = itemListLiveStreamSeeAll;
        this.itemListLiveStreamSeeAll2 = itemListLiveStreamSeeAll2;
        this.itemListLiveStreamSeeAllText = itemListLiveStreamSeeAllText;
        this.itemListLiveStreamSeeAllText2 = itemListLiveStreamSeeAllText2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and never attached, so no parent-derived layout parameters are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, if any, only shapes layout parameters before the optional
        // addView below.
        View root = inflater.inflate(R.layout.list_live_stream, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListLiveStreamBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // The root itself serves as the container, so no lookup is made for it; a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout itemListLiveStreamContainer = (LinearLayout) rootView;

            id = R.id.item_list_live_stream_header;
            // findChildViewById returns null when no view with this id is found, which triggers
            // the break.
            RelativeLayout itemListLiveStreamHeader = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamHeader == null) {
                break missingId;
            }

            id = R.id.item_list_live_stream_hot_deals;
            FontTextView itemListLiveStreamHotDeals = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamHotDeals == null) {
                break missingId;
            }

            id = R.id.item_list_live_stream_list_view;
            RecyclerView itemListLiveStreamListView = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamListView == null) {
                break missingId;
            }

            id = R.id.item_list_live_stream_see_all;
            LinearLayout itemListLiveStreamSeeAll = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamSeeAll == null) {
                break missingId;
            }

            id = R.id.item_list_live_stream_see_all_2;
            LinearLayout itemListLiveStreamSeeAll2 = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamSeeAll2 == null) {
                break missingId;
            }

            id = R.id.item_list_live_stream_see_all_text;
            FontTextView itemListLiveStreamSeeAllText = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamSeeAllText == null) {
                break missingId;
            }

            id = R.id.item_list_live_stream_see_all_text_2;
            FontTextView itemListLiveStreamSeeAllText2 = ViewBindings.findChildViewById(rootView, id);
            if (itemListLiveStreamSeeAllText2 == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root is passed twice, as rootView
            // and as the container.
            return new ListLiveStreamBinding((LinearLayout) rootView, itemListLiveStreamContainer,
                    itemListLiveStreamHeader, itemListLiveStreamHotDeals, itemListLiveStreamListView,
                    itemListLiveStreamSeeAll, itemListLiveStreamSeeAll2, itemListLiveStreamSeeAllText,
                    itemListLiveStreamSeeAllText2);
        }
        // Reached only through a break; for example, with the header absent, id still equals
        // R.id.item_list_live_stream_header and its full resource name ends up in the message,
        // while the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
