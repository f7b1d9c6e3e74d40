/*
 * Builds the summary panel by inflating the layout that getLayoutId names, then hides every row
 * except the subtotal, so only setSubtotal changes what is seen. Taps on the collapse icon and on
 * the dim background both go through collapse, which does nothing until a listener is set. The
 * discount label toggles its detail block open and shut. Amounts go through price, which formats
 * with the currency symbol and treats null as zero.
 */
package agc.com.ui.modules.tabs.cart.checkout.order_summary;

import agc.com.R;
import agc.com.utils.BCNumberFormat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Order summary panel of the cart, over a dim background, showing the subtotal; its other rows
 * (discounts, VAT, shipping fee, points used, debt) stay hidden, as nothing sets them. The
 * collapse button and the background call the collapse listener.
 */
public class OrderSummaryView extends FrameLayout {

    View backgroundView;
    LinearLayout llSummaryGroup;
    ImageView icBtnCollapse;
    TextView tvTitle;
    RelativeLayout rlSubtotal;
    TextView tvSubtotal;
    RelativeLayout rlDiscount;
    TextView tvDiscount;
    RelativeLayout rlVat;
    TextView tvVat;
    RelativeLayout rlShippingFee;
    TextView tvShippingFee;
    RelativeLayout rlRedeemedPointContainer;
    TextView tvPointTitle;
    TextView tvUsedPointsToAmount;
    RelativeLayout rlDebtContainer;
    TextView tvDebtAmount;
    TextView tvMembershipTitle;
    TextView tvMembershipDiscount;
    RelativeLayout rlMembershipContainer;
    TextView tvMaximumMembershipAmount;
    TextView tvDiscountCampaignTitle;
    TextView tvDiscountCampaignAmount;
    RelativeLayout rlDiscountCampaignContainer;
    LinearLayout llDiscountLabelContainer;
    LinearLayout llDiscountDetailContainer;
    LinearLayout rlDiscountCodeContainer;
    TextView tvDiscountCodeAmount;
    TextView tvDiscountCode;
    ImageView ivDiscountDropDown;

    private OnClickListener onCollapseListener;

    public OrderSummaryView(Context context) {
        this(context, null);
    }

    /**
     * getLayoutId is called here, during the super constructor, so an override runs before its own
     * class's fields are set and must return a constant.
     */
    public OrderSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        ButterKnife.bind(this);

        icBtnCollapse.setOnClickListener(v -> collapse());
        backgroundView.setOnClickListener(v -> collapse());
        llDiscountLabelContainer.setOnClickListener(v -> {
            // Anything other than VISIBLE counts as closed, GONE and INVISIBLE alike, so the first
            // tap opens the detail and turns the arrow by 180 degrees.
            boolean expand = llDiscountDetailContainer.getVisibility() != VISIBLE;
            llDiscountDetailContainer.setVisibility(expand ? VISIBLE : GONE);
            ivDiscountDropDown.setRotation(expand ? 180 : 0);
        });
        rlDiscount.setVisibility(GONE);
        rlVat.setVisibility(GONE);
        rlShippingFee.setVisibility(GONE);
        rlRedeemedPointContainer.setVisibility(GONE);
        rlMembershipContainer.setVisibility(GONE);
        tvMaximumMembershipAmount.setVisibility(GONE);
        rlDiscountCampaignContainer.setVisibility(GONE);
        rlDiscountCodeContainer.setVisibility(GONE);
        // The debt row is the only one checked for null, so a layout without it still builds.
        if (rlDebtContainer != null) {
            rlDebtContainer.setVisibility(GONE);
        }
    }

    protected int getLayoutId() {
        return R.layout.layout_order_summary_view;
    }

    /**
     * Called when the panel should close (collapse button or a tap on the background).
     */
    public void setOnCollapseListener(OnClickListener listener) {
        this.onCollapseListener = listener;
    }

    /**
     * With no listener set, a tap on the icon or the background does nothing.
     */
    private void collapse() {
        if (onCollapseListener != null) {
            onCollapseListener.onClick(this);
        }
    }

    public void setSubtotal(Double amount) {
        tvSubtotal.setText(price(amount));
    }

    protected String price(Double amount) {
        // For example, setSubtotal(null) shows the formatted form of 0 rather than failing.
        return BCNumberFormat.formatPriceWithCurrencySymbol(true, amount != null ? amount : 0);
    }
}
