/*
 * Binds the main_item_promotion_layout, whose LinearLayout root doubles as the container field, to
 * two RecyclerViews, an inner LinearLayout and two TextViews. bind checks the children in a fixed
 * order inside a labeled block, throws NullPointerException with the resource name of the first
 * absent one, and only builds the instance once all five are found. inflate simply produces the
 * view tree and delegates to bind.
 */
package agc.com.databinding;

import agc.com.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The MainItemPromotionLayoutBinding class is a Java implementation of the ViewBinding interface,
 * which is used for view binding in Android.
 */
public final class MainItemPromotionLayoutBinding implements ViewBinding {
    /**
     * Same object as llContainerMainItemPromotion; getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView giftPromotionRecyclerView;

    @NonNull
    public final LinearLayout llContainerMainItemPromotion;

    @NonNull
    public final LinearLayout llPromotionWithOrder;

    @NonNull
    public final RecyclerView productPromotionRecyclerView;

    @NonNull
    public final TextView tvQuantityGiftPromotionList;

    @NonNull
    public final TextView tvSaleCampaignPromotionGift;

    private MainItemPromotionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView giftPromotionRecyclerView,
            @NonNull LinearLayout llContainerMainItemPromotion,
            @NonNull LinearLayout llPromotionWithOrder,
            @NonNull RecyclerView productPromotionRecyclerView,
            @NonNull TextView tvQuantityGiftPromotionList,
            @NonNull TextView tvSaleCampaignPromotionGift) {
        this.rootView = rootView;
        this.giftPromotionRecyclerView = giftPromotionRecyclerView;
        this.llContainerMainItemPromotion = llContainerMainItemPromotion;
        this.llPromotionWithOrder = llPromotionWithOrder;
        this.productPromotionRecyclerView = productPromotionRecyclerView;
        this.tvQuantityGiftPromotionList = tvQuantityGiftPromotionList;
        this.tvSaleCampaignPromotionGift = tvSaleCampaignPromotionGift;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainItemPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainItemPromotionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation: the parent only provides layout parameters, and attaching is done by
        // the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.main_item_promotion_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainItemPromotionLayoutBinding bind(@NonNull View rootView) {
        // Carries the id of the current lookup out of the labeled block so the failure message can
        // name it.
        int id;
        missingId: {
            // This lookup runs before the root is cast, so a missing gift list is reported even if
            // the root is not a LinearLayout.
            id = R.id.giftPromotionRecyclerView;
            RecyclerView giftPromotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (giftPromotionRecyclerView == null) {
                break missingId;
            }

            // The container is the root itself rather than a found child; a root of another type
            // throws ClassCastException here, after the first lookup has passed.
            LinearLayout llContainerMainItemPromotion = (LinearLayout) rootView;

            id = R.id.llPromotionWithOrder;
            LinearLayout llPromotionWithOrder = ViewBindings.findChildViewById(rootView, id);
            if (llPromotionWithOrder == null) {
                break missingId;
            }

            id = R.id.productPromotionRecyclerView;
            RecyclerView productPromotionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (productPromotionRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_quantity_gift_promotion_list;
            TextView tvQuantityGiftPromotionList = ViewBindings.findChildViewById(rootView, id);
            if (tvQuantityGiftPromotionList == null) {
                break missingId;
            }

            id = R.id.tv_sale_campaign_promotion_gift;
            TextView tvSaleCampaignPromotionGift = ViewBindings.findChildViewById(rootView, id);
            if (tvSaleCampaignPromotionGift == null) {
                break missingId;
            }

            // Reached only when all five lookups returned views; the root is passed both as
            // rootView and as the container.
            return new MainItemPromotionLayoutBinding((LinearLayout) rootView, giftPromotionRecyclerView,
                    llContainerMainItemPromotion, llPromotionWithOrder, productPromotionRecyclerView,
                    tvQuantityGiftPromotionList, tvSaleCampaignPromotionGift);
        }
        // Reached only by a break; if, say, productPromotionRecyclerView is absent, id holds
        // R.id.productPromotionRecyclerView, its resource name goes into the message, and the two
        // TextView lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
