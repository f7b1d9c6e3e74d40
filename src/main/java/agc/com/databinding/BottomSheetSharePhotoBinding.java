/*
 * Binds the bottom_sheet_share_photo layout, a LinearLayout holding one FontTextView, to a single
 * field. The inflate overloads build the view and call bind. bind finds that one child by its
 * snake_case id and either constructs the binding or throws an exception naming the id.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetSharePhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by R.id.bottom_sheet_share_photo_save_photo; the field name is that id in camel case.
     */
    @NonNull
    public final FontTextView bottomSheetSharePhotoSavePhoto;

    private BottomSheetSharePhotoBinding(@NonNull LinearLayout rootView,
            @NonNull FontTextView bottomSheetSharePhotoSavePhoto) {
        this.rootView = rootView;
        this.bottomSheetSharePhotoSavePhoto = bottomSheetSharePhotoSavePhoto;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetSharePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetSharePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches. The addView call does so only when attachToParent is true,
        // and then parent must not be null.
        View root = inflater.inflate(R.layout.bottom_sheet_share_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetSharePhotoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // With a single lookup the labeled block has one exit: a null result breaks to the throw,
        // and success returns the binding.
        missingId: {
            id = R.id.bottom_sheet_share_photo_save_photo;
            FontTextView bottomSheetSharePhotoSavePhoto = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetSharePhotoSavePhoto == null) {
                break missingId;
            }

            return new BottomSheetSharePhotoBinding((LinearLayout) rootView, bottomSheetSharePhotoSavePhoto);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
