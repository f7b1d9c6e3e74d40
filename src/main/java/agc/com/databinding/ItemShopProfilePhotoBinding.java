/*
 * Wraps the item_shop_profile_photo layout, a LinearLayout holding one SquareImageView. inflate
 * builds the tree and hands its root to bind. bind finds the image by ID beneath the root and
 * stores both in final fields. If the image is absent, bind throws NullPointerException with the
 * ID's resource name.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopProfilePhotoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view found for its ID must be a SquareImageView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SquareImageView itemShopProfilePhototImg;

    private ItemShopProfilePhotoBinding(@NonNull LinearLayout rootView,
            @NonNull SquareImageView itemShopProfilePhototImg) {
        this.rootView = rootView;
        this.itemShopProfilePhototImg = itemShopProfilePhototImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShopProfilePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopProfilePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand below; attachToParent true requires a non-null
        // parent or addView throws.
        View root = inflater.inflate(R.layout.item_shop_profile_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopProfilePhotoBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // A break skips the return and falls through to the throw with id still set to the image
        // ID.
        missingId: {
            id = R.id.item_shop_profile_photot_img;
            SquareImageView itemShopProfilePhototImg = ViewBindings.findChildViewById(rootView, id);
            if (itemShopProfilePhototImg == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast throws ClassCastException even
            // though the image was found.
            return new ItemShopProfilePhotoBinding((LinearLayout) rootView,
                    itemShopProfilePhototImg);
        }
        // Converts the numeric ID to its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
