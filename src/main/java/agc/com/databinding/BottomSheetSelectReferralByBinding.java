/*
 * Collects the views of the bottom_sheet_select_referral_by layout: a close icon, a title, and
 * three parallel options for code, email and phone number. Each option has a RelativeLayout
 * container and an ImageView marker. inflate creates the view tree and passes its root to bind,
 * which fetches all eight children by id before the private constructor stores them in final
 * fields. The class has no logic beyond lookup, so any showing or hiding of the markers is done by
 * the code holding the binding.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSelectReferralByBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivClose;

    /**
     * The three markers ivReferralCodeSelected, ivReferralEmailSelected and
     * ivReferralPhoneNumberSelected are separate views. Nothing here sets their state, so any
     * visibility toggling is done by callers.
     */
    @NonNull
    public final ImageView ivReferralCodeSelected;

    @NonNull
    public final ImageView ivReferralEmailSelected;

    @NonNull
    public final ImageView ivReferralPhoneNumberSelected;

    /**
     * One container view per option, in the same code, email, phone number order as the markers
     * above.
     */
    @NonNull
    public final RelativeLayout rlReferralCodeContainer;

    @NonNull
    public final RelativeLayout rlReferralEmailContainer;

    @NonNull
    public final RelativeLayout rlReferralPhoneNumberContainer;

    @NonNull
    public final TextView tvTitle;

    private BottomSheetSelectReferralByBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull ImageView ivReferralCodeSelected, @NonNull ImageView ivReferralEmailSelected,
            @NonNull ImageView ivReferralPhoneNumberSelected, @NonNull RelativeLayout rlReferralCodeContainer,
            @NonNull RelativeLayout rlReferralEmailContainer,
            @NonNull RelativeLayout rlReferralPhoneNumberContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivReferralCodeSelected = ivReferralCodeSelected;
        this.ivReferralEmailSelected = ivReferralEmailSelected;
        this.ivReferralPhoneNumberSelected = ivReferralPhoneNumberSelected;
        this.rlReferralCodeContainer = rlReferralCodeContainer;
        this.rlReferralEmailContainer = rlReferralEmailContainer;
        this.rlReferralPhoneNumberContainer = rlReferralPhoneNumberContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSelectReferralByBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the returned root has no parent and no
        // layout parameters taken from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSelectReferralByBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. addView below does it when asked and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_select_referral_by, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSelectReferralByBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // The eight lookups run in field order. If, say, rlReferralEmailContainer is missing, the
        // first five succeed, id is R.id.rlReferralEmailContainer at the break, and the last two
        // are skipped.
        missingId: {
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivReferralCodeSelected;
            ImageView ivReferralCodeSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivReferralCodeSelected == null) {
                break missingId;
            }

            id = R.id.ivReferralEmailSelected;
            ImageView ivReferralEmailSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivReferralEmailSelected == null) {
                break missingId;
            }

            id = R.id.ivReferralPhoneNumberSelected;
            ImageView ivReferralPhoneNumberSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivReferralPhoneNumberSelected == null) {
                break missingId;
            }

            id = R.id.rlReferralCodeContainer;
            RelativeLayout rlReferralCodeContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlReferralCodeContainer == null) {
                break missingId;
            }

            id = R.id.rlReferralEmailContainer;
            RelativeLayout rlReferralEmailContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlReferralEmailContainer == null) {
                break missingId;
            }

            id = R.id.rlReferralPhoneNumberContainer;
            RelativeLayout rlReferralPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlReferralPhoneNumberContainer == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here even when all eight children exist.
            return new BottomSheetSelectReferralByBinding((LinearLayout) rootView, ivClose, ivReferralCodeSelected,
                    ivReferralEmailSelected, ivReferralPhoneNumberSelected, rlReferralCodeContainer,
                    rlReferralEmailContainer, rlReferralPhoneNumberContainer, tvTitle);
        }
        // Resolves the id kept from the failed lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
