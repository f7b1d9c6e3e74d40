/*
 * Connects a ShopListViewHolder to its inflated row. The constructor looks up each view by id and
 * casts it into the holder's fields. For the avatar, follow button and name, it also installs
 * click listeners that call the matching holder method. These three views are kept here so unbind
 * can detach their listeners, and unbind then clears every field so the holder no longer
 * references the row.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ShopListViewHolder_ViewBinding implements Unbinder {
    private ShopListViewHolder target;

    /**
     * These references are kept only so unbind can remove the listeners set in the constructor.
     */
    private View imgShopView;
    private View btnFollowView;
    private View txtNameView;

    public ShopListViewHolder_ViewBinding(final ShopListViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws an exception built from this description when the id is missing
        // from the layout, and castView does the same when the view has another type.
        View view = Utils.findRequiredView(source, R.id.item_shop_category_img_shop, "field 'mImgShop' and method 'avatarClicked'");
        target.mImgShop = Utils.castView(view, R.id.item_shop_category_img_shop, "field 'mImgShop'", ImageCardView.class);
        imgShopView = view;
        // DebouncingOnClickListener ignores clicks that follow too quickly on an accepted one, so
        // a fast double tap calls avatarClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.avatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.item_shop_category_btn_follow, "field 'btnFollow' and method 'btnFollowClicked'");
        target.btnFollow = Utils.castView(view, R.id.item_shop_category_btn_follow, "field 'btnFollow'", FontTextView.class);
        btnFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnFollowClicked();
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.btnFollowing = Utils.findRequiredViewAsType(source, R.id.item_shop_category_btn_following, "field 'btnFollowing'", FontTextView.class);
        view = Utils.findRequiredView(source, R.id.item_shop_category_name, "field 'mTxtName' and method 'shopNameClicked'");
        target.mTxtName = Utils.castView(view, R.id.item_shop_category_name, "field 'mTxtName'", FontTextView.class);
        txtNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopNameClicked();
            }
        });
        target.mTxtRating = Utils.findRequiredViewAsType(source, R.id.item_shop_category_rating, "field 'mTxtRating'", FontTextView.class);
        target.mTxtCity = Utils.findRequiredViewAsType(source, R.id.item_shop_category_city, "field 'mTxtCity'", FontTextView.class);
        target.mTxtFollower = Utils.findRequiredViewAsType(source, R.id.item_shop_category_follower, "field 'mTxtFollower'", FontTextView.class);
        target.mTxtCategories = Utils.findRequiredViewAsType(source, R.id.item_shop_category_categories, "field 'mTxtCategories'", FontTextView.class);
        target.mTxtImageProduct = Utils.findRequiredViewAsType(source, R.id.item_shop_category_img_product, "field 'mTxtImageProduct'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShopListViewHolder target = this.target;
        // target is set to null at the end, so it doubles as a used flag: a second unbind throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImgShop = null;
        target.btnFollow = null;
        target.btnFollowing = null;
        target.mTxtName = null;
        target.mTxtRating = null;
        target.mTxtCity = null;
        target.mTxtFollower = null;
        target.mTxtCategories = null;
        target.mTxtImageProduct = null;

        // The listeners are removed from the kept views because each anonymous listener holds the
        // holder and would keep it reachable from the views.
        imgShopView.setOnClickListener(null);
        imgShopView = null;
        btnFollowView.setOnClickListener(null);
        btnFollowView = null;
        txtNameView.setOnClickListener(null);
        txtNameView = null;
    }
}
