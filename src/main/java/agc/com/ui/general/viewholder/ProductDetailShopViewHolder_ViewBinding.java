/*
 * Connects the shop row holder to its layout and clicks: the constructor finds each view by id,
 * checks its type, stores it in the holder, and attaches click listeners that call the holder's
 * avatar, payment policy, chat and shop-name handlers. The clicked views are kept in this object
 * so unbind can remove their listeners as well as null the holder's fields. unbind can be called
 * only once.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProductDetailShopViewHolder_ViewBinding implements Unbinder {
    private ProductDetailShopViewHolder target;

    /**
     * Views with click listeners attached, held only so unbind can detach them.
     */
    private View imgShopClickView;
    private View paymentPolicyView;
    private View btnChatView;
    private View shopNameView;

    public ProductDetailShopViewHolder_ViewBinding(final ProductDetailShopViewHolder target, View source) {
        this.target = target;

        // The error message names both the field and the click method that need this view.
        View imageView = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_image, "field 'imgShop' and method 'avatarClicked'");
        target.imgShop = Utils.castView(imageView, R.id.item_market_product_detail_shop_info_image, "field 'imgShop'", ImageCardView.class);
        imgShopClickView = imageView;
        // DebouncingOnClickListener ignores a tap that comes right after another tap, so a double
        // tap does not call the avatar handler twice.
        imageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on to the holder, which forwards it to its item listener.
                target.avatarClicked(p0);
            }
        });

        // The payment policy layout is both stored in a field and wired to open the policy screen.
        View policyView = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_payment_policy, "field 'mTxtPaymentPolicy' and method 'mPaymentPolicyClicked'");
        target.mTxtPaymentPolicy = Utils.castView(policyView, R.id.item_market_product_detail_shop_info_payment_policy, "field 'mTxtPaymentPolicy'", LinearLayout.class);
        paymentPolicyView = policyView;
        policyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mPaymentPolicyClicked();
            }
        });

        target.mTxtLocation = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_shop_info_location, "field 'mTxtLocation'", FontTextView.class);
        target.mTxtRating = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_shop_info_rating, "field 'mTxtRating'", FontTextView.class);
        target.mTxtName = Utils.findRequiredViewAsType(source, R.id.item_market_product_detail_shop_info_name, "field 'mTxtName'", FontTextView.class);

        // The chat button is both stored in the holder and wired to its chat handler.
        View chatView = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_btn_chat, "field 'mBtnChat' and method 'btnChatClicked'");
        target.mBtnChat = Utils.castView(chatView, R.id.item_market_product_detail_shop_info_btn_chat, "field 'mBtnChat'", ImageView.class);
        btnChatView = chatView;
        chatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnChatClicked();
            }
        });

        // The shop-name group has no holder field; only its click listener is set.
        View shopNameTemp = Utils.findRequiredView(source, R.id.item_market_product_detail_shop_info_group_name, "method 'shopNameClicked'");
        shopNameView = shopNameTemp;
        shopNameTemp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopNameClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ProductDetailShopViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind throw instead of running twice.
        this.target = null;

        target.imgShop = null;
        target.mTxtPaymentPolicy = null;
        target.mTxtLocation = null;
        target.mTxtRating = null;
        target.mTxtName = null;
        target.mBtnChat = null;

        // Removing the listeners keeps the views from calling back into a holder whose fields are
        // now null.
        imgShopClickView.setOnClickListener(null);
        imgShopClickView = null;
        paymentPolicyView.setOnClickListener(null);
        paymentPolicyView = null;
        btnChatView.setOnClickListener(null);
        btnChatView = null;
        shopNameView.setOnClickListener(null);
        shopNameView = null;
    }
}
