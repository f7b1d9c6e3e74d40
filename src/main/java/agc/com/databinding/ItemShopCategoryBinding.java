/*
 * Wraps the item_shop_category layout, a RelativeLayout row with eleven required child views plus
 * the root itself. inflate builds the tree and passes the root to bind. bind looks up each child
 * by ID in a fixed order and stops at the first missing one with a NullPointerException naming
 * that ID. On success every view is held in a final field, so callers reach the follow views, text
 * fields and image containers without searching the tree again.
 */
package agc.com.databinding;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShopCategoryBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Both this and itemShopCategoryBtnFollowing are required; bind fails if either ID is absent
     * from the layout.
     */
    @NonNull
    public final FontTextView itemShopCategoryBtnFollow;

    @NonNull
    public final FontTextView itemShopCategoryBtnFollowing;

    @NonNull
    public final FontTextView itemShopCategoryCategories;

    @NonNull
    public final FontTextView itemShopCategoryCity;

    @NonNull
    public final FontTextView itemShopCategoryFollower;

    /**
     * Typed as a RelativeLayout. Like each child field, the view found for its ID must have this
     * type, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout itemShopCategoryGroupAvatar;

    @NonNull
    public final LinearLayout itemShopCategoryGroupInfo;

    /**
     * Typed as a LinearLayout, so the view carrying this ID must be one for bind to succeed.
     */
    @NonNull
    public final LinearLayout itemShopCategoryImgProduct;

    @NonNull
    public final ImageCardView itemShopCategoryImgShop;

    @NonNull
    public final FontTextView itemShopCategoryName;

    @NonNull
    public final FontTextView itemShopCategoryRating;

    /**
     * Not a child: bind fills this with the root itself, so this field and getRoot return the same
     * RelativeLayout.
     */
    @NonNull
    public final RelativeLayout itemShopCategoryRoot;

    /**
     * Receives views that bind has already found and type-checked. Because the constructor is
     * private, instances come only from bind or inflate.
     */
    private ItemShopCategoryBinding(@NonNull RelativeLayout rootView,
            @NonNull FontTextView itemShopCategoryBtnFollow,
            @NonNull FontTextView itemShopCategoryBtnFollowing,
            @NonNull FontTextView itemShopCategoryCategories,
            @NonNull FontTextView itemShopCategoryCity,
            @NonNull FontTextView itemShopCategoryFollower,
            @NonNull RelativeLayout itemShopCategoryGroupAvatar,
            @NonNull LinearLayout itemShopCategoryGroupInfo,
            @NonNull LinearLayout itemShopCategoryImgProduct,
            @NonNull ImageCardView itemShopCategoryImgShop,
            @NonNull FontTextView itemShopCategoryName, @NonNull FontTextView itemShopCategoryRating,
            @NonNull RelativeLayout itemShopCategoryRoot) {
        this.rootView = rootView;
        this.itemShopCategoryBtnFollow = itemShopCategoryBtnFollow;
        this.itemShopCategoryBtnFollowing = itemShopCategoryBtnFollowing;
        this.itemShopCategoryCategories = itemShopCategoryCategories;
        this.itemShopCategoryCity = itemShopCategoryCity;
        this.itemShopCategoryFollower = itemShopCategoryFollower;
        this.itemShopCategoryGroupAvatar = itemShopCategoryGroupAvatar;
        this.itemShopCategoryGroupInfo = itemShopCategoryGroupInfo;
        this.itemShopCategoryImgProduct = itemShopCategoryImgProduct;
        this.itemShopCategoryImgShop = itemShopCategoryImgShop;
        this.itemShopCategoryName = itemShopCategoryName;
        this.itemShopCategoryRating = itemShopCategoryRating;
        this.itemShopCategoryRoot = itemShopCategoryRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object as itemShopCategoryRoot.
        return rootView;
    }

    @NonNull
    public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; adding happens below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_shop_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same lookups whether or not the root was attached.
        return bind(root);
    }

    @NonNull
    public static ItemShopCategoryBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required child view that is missing.
        int id;
        // Each ID goes into id before its lookup, so on a break id names the failing view.
        // Example: if item_shop_category_city is missing, the first three lookups succeed, the
        // fourth breaks, and the later seven are never searched.
        missingId: {
            id = R.id.item_shop_category_btn_follow;
            FontTextView itemShopCategoryBtnFollow = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryBtnFollow == null) {
                break missingId;
            }

            id = R.id.item_shop_category_btn_following;
            FontTextView itemShopCategoryBtnFollowing = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryBtnFollowing == null) {
                break missingId;
            }

            id = R.id.item_shop_category_categories;
            FontTextView itemShopCategoryCategories = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryCategories == null) {
                break missingId;
            }

            id = R.id.item_shop_category_city;
            FontTextView itemShopCategoryCity = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryCity == null) {
                break missingId;
            }

            id = R.id.item_shop_category_follower;
            FontTextView itemShopCategoryFollower = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryFollower == null) {
                break missingId;
            }

            id = R.id.item_shop_category_group_avatar;
            RelativeLayout itemShopCategoryGroupAvatar = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryGroupAvatar == null) {
                break missingId;
            }

            id = R.id.item_shop_category_group_info;
            LinearLayout itemShopCategoryGroupInfo = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryGroupInfo == null) {
                break missingId;
            }

            id = R.id.item_shop_category_img_product;
            LinearLayout itemShopCategoryImgProduct = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryImgProduct == null) {
                break missingId;
            }

            id = R.id.item_shop_category_img_shop;
            ImageCardView itemShopCategoryImgShop = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryImgShop == null) {
                break missingId;
            }

            id = R.id.item_shop_category_name;
            FontTextView itemShopCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryName == null) {
                break missingId;
            }

            id = R.id.item_shop_category_rating;
            FontTextView itemShopCategoryRating = ViewBindings.findChildViewById(rootView, id);
            if (itemShopCategoryRating == null) {
                break missingId;
            }

            // Involves no lookup, so it cannot be missing; a root that is not a RelativeLayout
            // throws ClassCastException here.
            RelativeLayout itemShopCategoryRoot = (RelativeLayout) rootView;

            // The root is cast again for rootView; the first and last arguments are the same view.
            return new ItemShopCategoryBinding((RelativeLayout) rootView,
                    itemShopCategoryBtnFollow, itemShopCategoryBtnFollowing,
                    itemShopCategoryCategories, itemShopCategoryCity, itemShopCategoryFollower,
                    itemShopCategoryGroupAvatar, itemShopCategoryGroupInfo,
                    itemShopCategoryImgProduct, itemShopCategoryImgShop, itemShopCategoryName,
                    itemShopCategoryRating, itemShopCategoryRoot);
        }
        // For the example above, the message ends in id/item_shop_category_city.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
