/*
 * Fills one product row of an order-history list from a ProdOrderHistoryModel and sends the row's
 * clicks to an OnItemClickListener. The constructor binds the annotated views through ButterKnife
 * and registers the row click once. Each fillData call stores the model in mData and then sets the
 * image, text and visibility of every part of the row. The click handlers read mData only when
 * clicked, so they always report the model from the latest fillData. Whether the context is an
 * OrderHistoryDetailActivity decides whether the row shows its status label or its write-review
 * button.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.home.model.OrderCostModel;
import agc.com.ui.modules.tabs.home.model.order_history.BCOrderGroupModel;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.home.model.order_history.ProdOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.me.order_history.order_history_detail.OrderHistoryDetailActivity;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProductOrderHistoryViewHolder extends BaseOrderHistoryViewHolder {

    /**
     * May be null. The row click is wired only if this is non-null at construction, and the IMEI
     * click checks it on each click, but the write-review click calls it without a check.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * Used both to load strings and images and, through instanceof OrderHistoryDetailActivity, to
     * choose between the status layout and the review layout.
     */
    private Context mContext;
    /**
     * Latest product model from fillData, or null before the first one; models of other types
     * leave it unchanged.
     */
    private ProdOrderHistoryModel mData;

    @BindView(R.id.item_order_history_prod_iv_product_avatar)
    ImageView mIvAvatar;

    @BindView(R.id.item_order_history_prod_tv_product_name)
    FontTextView mTvProductName;

    /**
     * Container around the price; its top margin is changed for gift items.
     */
    @BindView(R.id.llPrice)
    LinearLayout llPrice;

    @BindView(R.id.item_order_history_prod_tv_price)
    FontTextView mTvPrice;

    @BindView(R.id.item_order_history_prod_tv_variation)
    FontTextView mTvVariation;

    @BindView(R.id.item_order_history_prod_tv_quantity)
    FontTextView mTvQuantity;

    @BindView(R.id.item_order_history_prod_tv_status)
    FontTextView mTvStatus;

    @BindView(R.id.item_order_history_prod_tv_discount)
    FontTextView tvDiscountValue;

    @BindView(R.id.item_order_history_prod_tv_number_of_products)
    FontTextView mTvNumberOfProducts;

    @BindView(R.id.item_order_history_prod_v_line_divider)
    View mVLineDivider;

    @BindView(R.id.item_order_history_prod_rl_write_review)
    RelativeLayout rlWriteReview;

    @BindView(R.id.tvConversionUnit)
    TextView tvConversionUnit;

    @BindView(R.id.tvSelectedImei)
    TextView tvSelectedImei;

    public ProductOrderHistoryViewHolder(Context context, View itemView,
                                         OnItemClickListener onItemClickListener) {
        super(context, itemView);
        this.mContext = context;
        mOnItemClickListener = onItemClickListener;
        ButterKnife.bind(this,
                itemView);
        // Runs after binding, but it only uses itemView, so clicks that arrive before the first
        // fillData are dropped by the null check on mData.
        setOnClickEvent();
    }

    @Override
    public void fillData(BaseOrderHistoryModel model) {
        super.fillData(model);

        // For models of any other type, only the base class's fillData runs and none of these
        // views change.
        if (model instanceof ProdOrderHistoryModel) {
            mData = (ProdOrderHistoryModel) model;

            // Avatar
            Glide.with(mContext).load(mData.getAvatarUrl()).into(mIvAvatar);

            // Name
            mTvProductName.setText(mData.getName());

            // Price
            mTvPrice.setText(mData.getPrice());

            // Variation
            mTvVariation.setText(mData.getVariation());
            // The marker is removed only together with the "|" in front of it. For example, a
            // variation of "Red|" followed by the marker is shown as "Red"; a marker with no "|"
            // in front of it stays in the text.
            if (mData.getVariation() != null && mData.getVariation().contains("[100P3rc3nt]")) {
                mTvVariation.setText(mData.getVariation().
                        replace("|[100P3rc3nt]", ""));
            }

            // Quantity
            mTvQuantity.setText(" x " + mData.getQuantity());

            // Conversion unit
            if (!StringUtils.isEmpty(mData.getConversionUnitName())) {
                tvConversionUnit.setVisibility(View.VISIBLE);
                tvConversionUnit.setText(mData.getConversionUnitName());
            } else {
                tvConversionUnit.setVisibility(View.GONE);
            }

            // Number of products
            if (mData.getNumberOfProducts() < 2) {
                mTvNumberOfProducts.setVisibility(View.GONE);
            } else {
                mTvNumberOfProducts.setVisibility(View.VISIBLE);
                String moreProducts = mContext
                        .getString(R.string.products_ordered_text_view_more_products,
                                String.valueOf(mData.getNumberOfProducts() - 1));
                mTvNumberOfProducts.setText(moreProducts);
                StringUtils.makeHighlightTextEx(mTvNumberOfProducts,
                        String.valueOf(mData.getNumberOfProducts() - 1),
                        0, "#FC776E",
                        null);
            }

            // On the detail screen the status and divider are hidden. Elsewhere the review button
            // is hidden before setStatus runs, and the check below hides it again.
            if (mContext instanceof OrderHistoryDetailActivity) {
                mTvStatus.setVisibility(View.GONE);
                mVLineDivider.setVisibility(View.GONE);
            } else {
                // Status
                mVLineDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                mVLineDivider.setVisibility(View.VISIBLE);
                mTvStatus.setVisibility(View.VISIBLE);
                rlWriteReview.setVisibility(View.GONE);
                setStatus(mData);
            }

            // Write review (only shown in the order detail screen)
            if ("DELIVERED".equals(mData.getOrderStatus())
                    && mData.canReview() && GoSellApplication.getInstance().isEnableReview()) {
                rlWriteReview.setVisibility(View.VISIBLE);
                mTvNumberOfProducts.setVisibility(View.GONE);

                // The lambda reads the field mData when clicked, not the model from this call, so
                // the click goes to whatever model was bound most recently.
                rlWriteReview.setOnClickListener(view -> mOnItemClickListener
                        .onWriteReviewClick(mData));
            } else {
                rlWriteReview.setVisibility(View.GONE);
            }

            // This check must come after the block above, because that block may have made the
            // button visible. Together they mean the review button only ever shows on the detail
            // screen.
            if (!(mContext instanceof OrderHistoryDetailActivity)) {
                rlWriteReview.setVisibility(View.GONE);
            }

            // Discount
            if (mData.getFlashSaleAmount() > 0) {
                tvDiscountValue.setVisibility(View.VISIBLE);
                tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
                tvDiscountValue.setText(tvDiscountValue.getContext().getString(R.string.flash_sale));
            } else {
                if (mData.getMembershipDiscountInfo() != null) {
                    if (mData.getMembershipDiscountInfo().getPromoAmount() > 0) {
                        tvDiscountValue.setVisibility(View.VISIBLE);
                        tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
                        tvDiscountValue.setText(tvDiscountValue.getContext().getString(R.string.general_membership_discount_label));
                    } else {
                        tvDiscountValue.setVisibility(View.GONE);
                    }
                } else if (mData.getWholesaleDiscountInfo() != null) {
                    DiscountItem wholesaleDiscountInfo = mData.getWholesaleDiscountInfo();
                    if (wholesaleDiscountInfo != null) {
                        tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_wholesale_shoppingcart, 0, 0, 0);
                        tvDiscountValue.setVisibility(View.VISIBLE);
                        String currencyValue;
                        // A PERCENTAGE value gets "%" appended to its rounded form. Any other type
                        // is formatted as a price with the currency symbol. Either result fills
                        // the price-off string.
                        if ("PERCENTAGE".equals(wholesaleDiscountInfo.getWholesaleType())) {
                            currencyValue = BCNumberFormat.formatRoundNumber(false, wholesaleDiscountInfo.getWholesaleValue()) + "%";
                        } else {
                            currencyValue = BCNumberFormat.formatPriceWithCurrencySymbol(true, wholesaleDiscountInfo.getWholesaleValue());
                        }
                        String wholesaleStr = mContext.getString(R.string.wholesale_product_price_off, currencyValue);
                        tvDiscountValue.setText(wholesaleStr);
                    } else {
                        tvDiscountValue.setVisibility(View.GONE);
                    }
                } else if (mData.getCouponDiscountInfo() != null) {
                    DiscountItem couponDiscountInfo = mData.getCouponDiscountInfo();
                    if (couponDiscountInfo != null) {
                        tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
                        tvDiscountValue.setVisibility(View.VISIBLE);
                        tvDiscountValue.setText(couponDiscountInfo.getCouponCode());
                    } else {
                        tvDiscountValue.setVisibility(View.GONE);
                    }
                } else {
                    tvDiscountValue.setVisibility(View.GONE);
                }
            }

            // The IMEI link is shown only for delivered items whose inventory is managed by IMEI
            // or serial number. The empty checks come first so that the equals calls never run on
            // null.
            if (!TextUtils.isEmpty(mData.getInventoryManageType()) && !TextUtils.isEmpty(mData.getOrderStatus()) && mData.getInventoryManageType().equals("IMEI_SERIAL_NUMBER") && mData.getOrderStatus().equals("DELIVERED")) {
                tvSelectedImei.setVisibility(View.VISIBLE);
            } else {
                tvSelectedImei.setVisibility(View.GONE);
            }

            // Registered on every fillData whether or not the link is visible; it reads mData when
            // clicked and skips the call when there is no listener.
            tvSelectedImei.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onSelectedImeiClick(mData);
                    }
                }
            });


            // Redeemed gifts show no price, and the price container is pulled up with a top margin
            // of -5 pixels. The other branch makes the price visible again but does not set the
            // margin.
            if ("REDEEM_GIFT".equals(mData.getGiftType())) {
                mTvPrice.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPrice.getLayoutParams();
                layoutParams.topMargin = -5;
                llPrice.setLayoutParams(layoutParams);
            } else {
                mTvPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called once, from the constructor. If the listener was null then, the row never gets a click
     * handler, because later fillData calls do not register one.
     */
    private void setOnClickEvent() {

        if (mOnItemClickListener != null) {
            itemView.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View view) {
                    if (mData != null) {
                        mOnItemClickListener.onItemClickLister(mData);
                    }
                }
            });
        }
    }

    /**
     * Sets the status label from the order status. Unknown values leave the previous text in
     * place. A null status is treated like an unknown value.
     */
    private void setStatus(ProdOrderHistoryModel data) {

        if (data == null || data.getOrderStatus() == null) {
            return;
        }
        // ORDERED and TO_SHIP share one label, as do CANCELLED and REJECTED. RETURNED passes the
        // resource id straight to setText, which gives the same result as looking the string up
        // first.
        switch (data.getOrderStatus()) {
            case "ORDERED":
            case "TO_SHIP":
                mTvStatus.setText(mContext.getString(R.string.filter_to_confirm));
                break;

            case "SHIPPED":
                mTvStatus.setText(mContext.getString(R.string.filter_shipped));
                break;

            case "DELIVERED":
                mTvStatus.setText(mContext.getString(R.string.delivery_status_delivered));
                break;

            case "CANCELLED":
            case "REJECTED":
                mTvStatus.setText(mContext.getString(R.string.filter_cancelled));
                break;

            case "RETURNED":
                mTvStatus.setText(R.string.order_status_returned);
                break;

            // The delivery sub-status picks the label: REQUESTED, ASSIGNING or ACCEPTED show
            // waiting, and PROCESSING, BOARDED or COMPLETING show shipping. Any other sub-status,
            // null included, leaves the previous text.
            case "IN_DELIVERY":
                if ("REQUESTED".equals(data.getDeliveryOrderStatus())
                        || "ASSIGNING".equals(data.getDeliveryOrderStatus())
                        || "ACCEPTED".equals(data.getDeliveryOrderStatus())) {
                    mTvStatus.setText(AppUtils.getString(R.string.filter_waiting));
                } else if ("PROCESSING".equals(data.getDeliveryOrderStatus())
                        || "BOARDED".equals(data.getDeliveryOrderStatus())
                        || "COMPLETING".equals(data.getDeliveryOrderStatus())) {
                    mTvStatus.setText(AppUtils.getString(R.string.filter_shipping));
                }
                break;

            default:
                break;
        }
    }

    /**
     * This holder calls three of these methods: onWriteReviewClick, onItemClickLister and
     * onSelectedImeiClick. The other three take cost lists, payment details and bank-transfer
     * content for other rows of the same list.
     */
    public interface OnItemClickListener {

        void onWriteReviewClick(ProdOrderHistoryModel data);

        void onShowCostList(List<OrderCostModel> costModelList);

        void onShowDiscountDetail(PaymentOrderHistoryModel model);

        void onShowBankTransferContent(BCOrderGroupModel orderGroupModel,
                                       String bankTransferContent);

        void onItemClickLister(ProdOrderHistoryModel data);

        void onSelectedImeiClick(ProdOrderHistoryModel data);
    }
}
