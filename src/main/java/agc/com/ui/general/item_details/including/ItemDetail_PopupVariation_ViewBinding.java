/*
 * Connects the views of the variation popup layout to the fields of an ItemDetail_PopupVariation
 * and routes six clickable views to its handler methods. The constructor looks up every view under
 * the source root and casts each one to its field type. It attaches a debounced click listener to
 * add to cart, buy now, the quantity increase and decrease icons, the buy-in-bulk row and the exit
 * area. Each clicked view is also kept in a field so that unbind can detach its listener. unbind
 * may run only once; it nulls every bound field of the target and releases the listeners.
 */
package agc.com.ui.general.item_details.including;

import agc.com.R;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemDetail_PopupVariation_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released, which unbind uses to reject a second call.
     */
    private ItemDetail_PopupVariation target;

    /**
     * Each of these six fields holds one view that received a click listener, so unbind can later
     * remove that listener from the same view.
     */
    private View view2131361981;
    private View view2131361982;
    private View view2131362546;
    private View view2131362548;
    private View view2131362497;
    private View view2131362027;

    /**
     * Uses the target itself as the root to search, so the target must already contain the popup
     * layout's views.
     */
    public ItemDetail_PopupVariation_ViewBinding(ItemDetail_PopupVariation target) {
        this(target, target);
    }

    /**
     * Any id missing from source, or a view of the wrong type, makes the Utils lookup throw, and
     * the quoted description names the field or method in the error message.
     */
    public ItemDetail_PopupVariation_ViewBinding(final ItemDetail_PopupVariation target, View source) {
        this.target = target;

        target.ivProductBanner = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_iv_product_banner, "field 'ivProductBanner'", ImageView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_tv_product_original_price, "field 'tvOriginalPrice'", TextView.class);
        // One lookup serves both the llBtnAddToCart field and the onAddToCartClick handler, so the
        // description string names both.
        View view = Utils.findRequiredView(source, R.id.product_detail_content_popup_variation_btn_add_to_cart, "field 'llBtnAddToCart' and method 'onAddToCartClick'");
        target.llBtnAddToCart = Utils.castView(view, R.id.product_detail_content_popup_variation_btn_add_to_cart, "field 'llBtnAddToCart'", LinearLayout.class);
        view2131361981 = view;
        // A debouncing listener ignores clicks that arrive before the current one is handled and
        // its re-enable step has run on the main thread, so a quick double tap fires the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddToCartClick();
            }
        });
        target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tvAddToCart, "field 'tvAddToCart'", TextView.class);
        // The local view variable is reused; its previous value is already saved in
        // view2131361981, so overwriting it loses nothing.
        view = Utils.findRequiredView(source, R.id.product_detail_content_popup_variation_btn_buy_now, "field 'llBtnBuyNow' and method 'onBuyNowClick'");
        target.llBtnBuyNow = Utils.castView(view, R.id.product_detail_content_popup_variation_btn_buy_now, "field 'llBtnBuyNow'", LinearLayout.class);
        view2131361982 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBuyNowClick();
            }
        });
        target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tvBuyNow, "field 'tvBuyNow'", TextView.class);
        target.edtQuantity = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_edt_quantity, "field 'edtQuantity'", EditText.class);
        target.ivCheckBuyInBulk = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_iv_check_buy_in_bulk, "field 'ivCheckBuyInBulk'", ImageView.class);
        target.rlvBulkPrices = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_rlv_bulk_price, "field 'rlvBulkPrices'", RecyclerView.class);
        target.tvSelectedVariation = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_tv_selected_variation, "field 'tvSelectedVariation'", TextView.class);
        target.llWholesaleContainer = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_ll_wholesale_container, "field 'llWholesaleContainer'", LinearLayout.class);
        target.ivIconMinus = Utils.findRequiredViewAsType(source, R.id.product_detail_content_popup_variation_iv_icon_minus, "field 'ivIconMinus'", ImageView.class);
        target.tvSelectedConversionUnit = Utils.findRequiredViewAsType(source, R.id.tvSelectedConversionUnit, "field 'tvSelectedConversionUnit'", TextView.class);
        // The quantity icons bind only a method, not a field, so the target keeps no reference to
        // them and the stored field is the only handle unbind has.
        view = Utils.findRequiredView(source, R.id.product_detail_content_popup_variation_iv_increase_quantity, "method 'increaseQuantity'");
        view2131362546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.increaseQuantity();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_detail_content_popup_variation_iv_decrease_quantity, "method 'decreaseQuantity'");
        view2131362548 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.decreaseQuantity();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_detail_content_popup_variation_ll_check_buy_in_bulk, "method 'clickBuyInBulk'");
        view2131362497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickBuyInBulk();
            }
        });
        view = Utils.findRequiredView(source, R.id.product_detail_content_popup_variation_rl_exit, "method 'onExitClick'");
        view2131362027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local before clearing the field, so the rest of unbind still has
        // it while any later call sees null and throws.
        ItemDetail_PopupVariation target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the target must not use its view fields, since each one is null.
        target.ivProductBanner = null;
        target.tvProductPrice = null;
        target.tvOriginalPrice = null;
        target.llBtnAddToCart = null;
        target.tvAddToCart = null;
        target.llBtnBuyNow = null;
        target.tvBuyNow = null;
        target.edtQuantity = null;
        target.ivCheckBuyInBulk = null;
        target.rlvBulkPrices = null;
        target.tvSelectedVariation = null;
        target.llWholesaleContainer = null;
        target.ivIconMinus = null;
        target.tvSelectedConversionUnit = null;

        // Listeners are removed from the stored views because each anonymous listener holds the
        // final target, which would otherwise stay reachable from those views.
        view2131361981.setOnClickListener(null);
        view2131361981 = null;
        view2131361982.setOnClickListener(null);
        view2131361982 = null;
        view2131362546.setOnClickListener(null);
        view2131362546 = null;
        view2131362548.setOnClickListener(null);
        view2131362548 = null;
        view2131362497.setOnClickListener(null);
        view2131362497 = null;
        view2131362027.setOnClickListener(null);
        view2131362027 = null;
    }
}
