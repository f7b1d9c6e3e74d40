/*
 * Renders one product row of an order-history list, optionally followed by a second product taken
 * from the same model, and reports taps to an OnItemClickListener. The constructor binds every
 * view field and attaches the row-wide click handler once. fillData runs on each bind, rewrites
 * text, images and visibility from the model it receives, and stores that model in mData so the
 * click handlers read the current item. Inside OrderHistoryDetailActivity the status and divider
 * are hidden and a write-review button may appear; in any other host the status text is filled by
 * setStatus. The discount label, conversion unit and IMEI link are each worked out separately for
 * the first and second product.
 */
package agc.com.ui.general.viewholder.order_history;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.home.model.order_history.BaseOrderHistoryModel;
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

/**
 * Viewholder to display product info in List of order history
 */
public class ProductOrderHistorySecondaryViewHolder extends BaseOrderHistoryViewHolder {

  /**
   * Used for Glide loading and string lookups, and its type decides whether the row behaves as
   * part of the detail screen.
   */
  private final Context mContext;
  /**
   * May be null; then setOnClickEvent installs no row handler and a tap on the IMEI link does
   * nothing.
   */
  private final OnItemClickListener mOnItemClickListener;

  /**
   * Last model passed to fillData. It is declared here, so it hides the base-class field of the
   * same name. It stays null until the first bind, which makes a row tap before then do nothing.
   */
  private ProdOrderHistoryModel mData;

  @BindView(R.id.item_order_history_prod_iv_product_avatar)
  ImageView mIvAvatar;

  @BindView(R.id.item_order_history_prod_tv_product_name)
  FontTextView mTvProductName;

  @BindView(R.id.item_order_history_prod_tv_variation)
  FontTextView mTvVariation;

  @BindView(R.id.item_order_history_prod_tv_quantity)
  FontTextView mTvQuantity;

  @BindView(R.id.item_order_history_prod_tv_price)
  FontTextView mTvPrice;

  @BindView(R.id.item_order_history_prod_tv_number_of_products)
  FontTextView mTvNumberOfProducts;

  @BindView(R.id.item_order_history_prod_tv_status)
  FontTextView mTvStatus;

  @BindView(R.id.item_order_history_prod_rl_write_review)
  RelativeLayout rlWriteReview;

  @BindView(R.id.item_order_history_prod_v_line_divider)
  View mVLineDivider;

  /**
   * Views with the secondary suffix belong to the second product shown in the same row and are
   * written only when the model carries such a product.
   */
  @BindView(R.id.item_order_history_prod_iv_product_avatar_secondary)
  ImageView mIvAvatarSecondary;

  @BindView(R.id.item_order_history_prod_tv_product_name_secondary)
  FontTextView mTvProductNameSecondary;

  @BindView(R.id.item_order_history_prod_tv_variation_secondary)
  FontTextView mTvVariationSecondary;

  @BindView(R.id.item_order_history_prod_tv_quantity_secondary)
  FontTextView mTvQuantitySecondary;

  @BindView(R.id.item_order_history_prod_tv_price_secondary)
  FontTextView mTvPriceSecondary;

  @BindView(R.id.item_order_history_prod_tv_discount)
  FontTextView tvDiscountValue;
  @BindView(R.id.item_order_history_prod_tv_discount_secondary)
  FontTextView tvDiscountValueSecondary;
  @BindView(R.id.tvConversionUnit_secondary)
  TextView tvConversionUnitSecondary;
  @BindView(R.id.tvConversionUnit)
  TextView tvConversionUnit;

  @BindView(R.id.tvSelectedImei)
  TextView tvSelectedImei;

  @BindView(R.id.tvSelectedImei_secondary)
  TextView tvSelectedImeiSecondary;

  /**
   * Price containers of the first and second product; their top margin is changed when that
   * product is a redeemed gift.
   */
  @BindView(R.id.llPrice1)
  LinearLayout llPrice1;
  @BindView(R.id.llPrice2)
  LinearLayout llPrice2;

  /**
   * Views must be bound before setOnClickEvent runs. The row handler is set once here rather than
   * on each bind because it reads mData at tap time.
   */
  public ProductOrderHistorySecondaryViewHolder(Context context, View itemView, OnItemClickListener onItemClickListener) {
    super(context, itemView);
    mContext = context;
    mOnItemClickListener = onItemClickListener;
    ButterKnife.bind(this, itemView);
    setOnClickEvent();
  }

  @Override
  public void fillData(BaseOrderHistoryModel data) {
    super.fillData(data);
    // Any other model type leaves the views as the base class left them, and mData keeps the
    // previous product.
    if (!(data instanceof ProdOrderHistoryModel)) {
      return;
    }

    mData = (ProdOrderHistoryModel) data;
    ProdOrderHistoryModel prodOrderHistoryModelSecondary = mData.getProdOrderHistoryModelSecondary();

    Glide.with(mContext).load(mData.getAvatarUrl()).into(mIvAvatar);
    mTvProductName.setText(mData.getName());
    mTvPrice.setText(mData.getPrice());
    mTvVariation.setText(mData.getVariation());
    // Only occurrences preceded by a pipe are removed, so a variation of "Red|[100P3rc3nt]" is
    // shown as "Red".
    if (mData.getVariation() != null && mData.getVariation().contains("[100P3rc3nt]")) {
      mTvVariation.setText(mData.getVariation().replace("|[100P3rc3nt]", ""));
    }

    // A quantity of 3 is shown as " x 3".
    mTvQuantity.setText(" x " + mData.getQuantity());

    // An empty conversion unit hides its view, so a recycled row never shows the unit of an
    // earlier product.
    if (StringUtils.isEmpty(mData.getConversionUnitName())) {
      tvConversionUnit.setVisibility(View.GONE);
    } else {
      tvConversionUnit.setText(mData.getConversionUnitName());
      tvConversionUnit.setVisibility(View.VISIBLE);
    }

    // The row itself shows up to two products, so the count line appears only above two. For
    // example, 5 products shows the more-products text with the "5" passed to makeHighlightTextEx
    // in #FF0000.
    int numberOfProducts = mData.getNumberOfProducts();
    if (numberOfProducts <= 2) {
      mTvNumberOfProducts.setVisibility(View.GONE);
    } else {
      mTvNumberOfProducts.setVisibility(View.VISIBLE);
      String more = mContext.getString(R.string.products_ordered_text_view_more_products_secondary, String.valueOf(mData.getNumberOfProducts()));
      mTvNumberOfProducts.setText(more);
      StringUtils.makeHighlightTextEx(mTvNumberOfProducts, String.valueOf(mData.getNumberOfProducts()), 0, "#FF0000", null);
    }

    // The detail screen shows neither status nor divider. The list screen shows both, hides the
    // review button and fills the status text from the order status.
    if (mContext instanceof OrderHistoryDetailActivity) {
      mTvStatus.setVisibility(View.GONE);
      mVLineDivider.setVisibility(View.GONE);
    } else {
      mVLineDivider.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      mVLineDivider.setVisibility(View.VISIBLE);
      mTvStatus.setVisibility(View.VISIBLE);

      rlWriteReview.setVisibility(View.GONE);

      setStatus(mData);
    }


    // Hiện nút Write Review cho sản phẩm
    if ("DELIVERED".equals(mData.getOrderStatus())
            && mContext instanceof OrderHistoryDetailActivity
            && mData.canReview()
            && GoSellApplication.getInstance().isEnableReview()) {
      // All four conditions must hold: a delivered order, the detail screen, a product that allows
      // review and review enabled app-wide. The product count is also hidden so it does not sit
      // beside the button.
      rlWriteReview.setVisibility(View.VISIBLE);
      mTvNumberOfProducts.setVisibility(View.GONE);
      // The lambda reads the mData field when tapped, so it reports the product of the latest
      // bind.
      rlWriteReview.setOnClickListener(view -> mOnItemClickListener.onWriteReviewClick(mData));
    } else {
      rlWriteReview.setVisibility(View.GONE);
    }

    // Outside the detail screen the review button always ends hidden, whatever the branches above
    // set.
    if (!(mContext instanceof OrderHistoryDetailActivity)) {
      rlWriteReview.setVisibility(View.GONE);
    }

    // Only one discount label is shown, in priority order: flash sale, membership, wholesale,
    // coupon. If none applies the label is hidden.
    if (mData.getFlashSaleAmount() > 0) {
      tvDiscountValue.setVisibility(View.VISIBLE);
      tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
      tvDiscountValue.setText(tvDiscountValue.getContext().getString(R.string.flash_sale));
    } else if (mData.getMembershipDiscountInfo() != null) {
      // A membership info with a zero or negative promo amount hides the label and ends the chain,
      // so wholesale or coupon info on the same product is then not shown.
      if (mData.getMembershipDiscountInfo().getPromoAmount() > 0) {
        tvDiscountValue.setVisibility(View.VISIBLE);
        tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
        tvDiscountValue.setText(tvDiscountValue.getContext().getString(R.string.general_membership_discount_label));
      } else {
        tvDiscountValue.setVisibility(View.GONE);
      }
    } else if (mData.getWholesaleDiscountInfo() != null) {
      final DiscountItem wholesale = mData.getWholesaleDiscountInfo();
      if (wholesale != null) {
        tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_wholesale_shoppingcart, 0, 0, 0);
        tvDiscountValue.setVisibility(View.VISIBLE);
        String wholesaleValueStr;
        // A PERCENTAGE wholesale value is shown as a rounded number followed by %, and any other
        // type as a price with the currency symbol. Either string is inserted into the
        // wholesale_product_price_off text.
        if ("PERCENTAGE".equals(wholesale.getWholesaleType())) {
          wholesaleValueStr = BCNumberFormat.formatRoundNumber(false, wholesale.getWholesaleValue()) + "%";
        } else {
          wholesaleValueStr = BCNumberFormat.formatPriceWithCurrencySymbol(true, wholesale.getWholesaleValue());
        }
        String wholesaleDiscountStr = mContext.getString(R.string.wholesale_product_price_off, wholesaleValueStr);
        tvDiscountValue.setText(wholesaleDiscountStr);
      } else {
        tvDiscountValue.setVisibility(View.GONE);
      }
    } else if (mData.getCouponDiscountInfo() != null) {
      final DiscountItem coupon = mData.getCouponDiscountInfo();
      if (coupon != null) {
        tvDiscountValue.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
        tvDiscountValue.setVisibility(View.VISIBLE);
        // The coupon label shows the coupon code itself rather than an amount.
        tvDiscountValue.setText(coupon.getCouponCode());
      } else {
        tvDiscountValue.setVisibility(View.GONE);
      }
    } else {
      tvDiscountValue.setVisibility(View.GONE);
    }

    // The IMEI link is shown only for IMEI_SERIAL_NUMBER products in a DELIVERED order. The
    // emptiness checks come first so that equals is never called on a null value.
    if (!TextUtils.isEmpty(mData.getInventoryManageType()) &&
            !TextUtils.isEmpty(mData.getOrderStatus()) &&
            mData.getInventoryManageType().equals("IMEI_SERIAL_NUMBER") &&
            mData.getOrderStatus().equals("DELIVERED")) {
      tvSelectedImei.setVisibility(View.VISIBLE);
    } else {
      tvSelectedImei.setVisibility(View.GONE);
    }


    // Set on every bind whether or not the link is visible. It reads mData at tap time and reports
    // the first product.
    tvSelectedImei.setOnClickListener(new OnOneClickListener() {
      @Override
      public void onOneClick(View v) {
        if (mOnItemClickListener != null) {
          mOnItemClickListener.onSelectedImeiClick(mData);
        }
      }
    });


    // Without a second product, none of the secondary views and neither REDEEM_GIFT price
    // adjustment below is touched on this bind.
    if (prodOrderHistoryModelSecondary != null) {

      Glide.with(mContext).load(prodOrderHistoryModelSecondary.getAvatarUrl()).into(mIvAvatarSecondary);
      mTvProductNameSecondary.setText(prodOrderHistoryModelSecondary.getName());
      mTvPriceSecondary.setText(prodOrderHistoryModelSecondary.getPrice());
      mTvVariationSecondary.setText(prodOrderHistoryModelSecondary.getVariation());
      if (prodOrderHistoryModelSecondary.getVariation() != null && prodOrderHistoryModelSecondary.getVariation().contains("[100P3rc3nt]")) {
        mTvVariationSecondary.setText(prodOrderHistoryModelSecondary.getVariation().replace("|[100P3rc3nt]", ""));
      }

      mTvQuantitySecondary.setText(" x " + prodOrderHistoryModelSecondary.getQuantity());

      if (StringUtils.isEmpty(prodOrderHistoryModelSecondary.getConversionUnitName())) {
        tvConversionUnitSecondary.setVisibility(View.GONE);
      } else {
        tvConversionUnitSecondary.setVisibility(View.VISIBLE);
        tvConversionUnitSecondary.setText(prodOrderHistoryModelSecondary.getConversionUnitName());
      }

      // This is checked only when a second product exists. A redeemed gift hides the first
      // product's price and pulls its container up by setting its top margin to -5 pixels.
      if ("REDEEM_GIFT".equals(mData.getGiftType())) {
        mTvPrice.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPrice1.getLayoutParams();
        layoutParams.topMargin = -5;
        llPrice1.setLayoutParams(layoutParams);
      } else {
        mTvPrice.setVisibility(View.VISIBLE);
      }

      // The same rule is applied to the second product's price and container.
      if ("REDEEM_GIFT".equals(prodOrderHistoryModelSecondary.getGiftType())) {
        mTvPriceSecondary.setVisibility(View.GONE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPrice2.getLayoutParams();
        layoutParams.topMargin = -5;
        llPrice2.setLayoutParams(layoutParams);
      } else {
        mTvPriceSecondary.setVisibility(View.VISIBLE);
      }

      // The same priority order as for the first label, applied to the second product. The label
      // text is looked up through tvDiscountValue's context.
      if (prodOrderHistoryModelSecondary.getFlashSaleAmount() > 0) {
        tvDiscountValueSecondary.setVisibility(View.VISIBLE);
        tvDiscountValueSecondary.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
        tvDiscountValueSecondary.setText(tvDiscountValue.getContext().getString(R.string.flash_sale));
      } else if (prodOrderHistoryModelSecondary.getMembershipDiscountInfo() != null) {
        if (prodOrderHistoryModelSecondary.getMembershipDiscountInfo().getPromoAmount() > 0) {
          tvDiscountValueSecondary.setVisibility(View.VISIBLE);
          tvDiscountValueSecondary.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
          tvDiscountValueSecondary.setText(tvDiscountValue.getContext().getString(R.string.general_membership_discount_label));
        } else {
          tvDiscountValueSecondary.setVisibility(View.GONE);
        }
      } else if (prodOrderHistoryModelSecondary.getWholesaleDiscountInfo() != null) {
        final DiscountItem wholesale = prodOrderHistoryModelSecondary.getWholesaleDiscountInfo();
        if (wholesale != null) {
          String wholesaleValueStr;
          if ("PERCENTAGE".equals(wholesale.getWholesaleType())) {
            wholesaleValueStr = BCNumberFormat.formatRoundNumber(false, wholesale.getWholesaleValue()) + "%";
          } else {
            wholesaleValueStr = BCNumberFormat.formatPriceWithCurrencySymbol(true, wholesale.getWholesaleValue());
          }
          String wholesaleDiscountStr = mContext.getString(R.string.wholesale_product_price_off, wholesaleValueStr);
          tvDiscountValueSecondary.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_wholesale_shoppingcart, 0, 0, 0);
          tvDiscountValueSecondary.setVisibility(View.VISIBLE);
          tvDiscountValueSecondary.setText(wholesaleDiscountStr);
        } else {
          tvDiscountValueSecondary.setVisibility(View.GONE);
        }
      } else if (prodOrderHistoryModelSecondary.getCouponDiscountInfo() != null) {
        final DiscountItem coupon = prodOrderHistoryModelSecondary.getCouponDiscountInfo();
        if (coupon != null) {
          tvDiscountValueSecondary.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_discount_value, 0, 0, 0);
          tvDiscountValueSecondary.setVisibility(View.VISIBLE);
          tvDiscountValueSecondary.setText(coupon.getCouponCode());
        } else {
          tvDiscountValueSecondary.setVisibility(View.GONE);
        }
      }

      // The same IMEI_SERIAL_NUMBER and DELIVERED rule, applied using the second product's own
      // inventory type and order status.
      if (!TextUtils.isEmpty(prodOrderHistoryModelSecondary.getInventoryManageType()) &&
              !TextUtils.isEmpty(prodOrderHistoryModelSecondary.getOrderStatus()) &&
              prodOrderHistoryModelSecondary.getInventoryManageType().equals("IMEI_SERIAL_NUMBER") &&
              prodOrderHistoryModelSecondary.getOrderStatus().equals("DELIVERED")) {
        tvSelectedImeiSecondary.setVisibility(View.VISIBLE);
      } else {
        tvSelectedImeiSecondary.setVisibility(View.GONE);
      }

    }
  }

  /**
   * Installs one row-wide handler for the holder's lifetime. It forwards mData, so a tap reports
   * whatever was bound last, and it ignores taps made before the first fillData.
   */
  private void setOnClickEvent() {
    if (mOnItemClickListener != null) {
      itemView.setOnClickListener(new OnOneClickListener() {
        @Override
        public void onOneClick(View v) {
          if (mData != null) {
            mOnItemClickListener.onItemClickLister(mData);
          }
        }
      });
    }
  }

  /**
   * Maps the order status to a label. TO_SHIP and ORDERED read as to-confirm, and REJECTED and
   * CANCELLED both read as cancelled. An unlisted status leaves the previous text in place.
   */
  private void setStatus(ProdOrderHistoryModel data) {
    if (data == null) return;
    String orderDeliveryStatus = data.getOrderStatus();
    switch (orderDeliveryStatus) {
      case "TO_SHIP":
      case "ORDERED":
        mTvStatus.setText(mContext.getString(R.string.filter_to_confirm));
        break;
      case "IN_DELIVERY":
        // For IN_DELIVERY the delivery-order status decides the label. REQUESTED, ASSIGNING or
        // ACCEPTED read as waiting, and PROCESSING, BOARDED or COMPLETING as shipping. Any other
        // value keeps the earlier text.
        if ("REQUESTED".equals(data.getDeliveryOrderStatus()) ||
                "ASSIGNING".equals(data.getDeliveryOrderStatus()) ||
                "ACCEPTED".equals(data.getDeliveryOrderStatus())) {
          mTvStatus.setText(AppUtils.getString(R.string.filter_waiting));
        } else if ("PROCESSING".equals(data.getDeliveryOrderStatus()) ||
                "BOARDED".equals(data.getDeliveryOrderStatus()) ||
                "COMPLETING".equals(data.getDeliveryOrderStatus())) {
          mTvStatus.setText(AppUtils.getString(R.string.filter_shipping));
        }
        break;
      case "SHIPPED":
        mTvStatus.setText(mContext.getString(R.string.filter_shipped));
        break;
      case "DELIVERED":
        mTvStatus.setText(mContext.getString(R.string.delivery_status_delivered));
        break;
      case "REJECTED":
      case "CANCELLED":
        mTvStatus.setText(mContext.getString(R.string.filter_cancelled));
        break;
      case "RETURNED":
        mTvStatus.setText(R.string.order_status_returned);
        break;
    }
  }


  /**
   * Callbacks from the host for a tap on the row, on the write-review button or on the first
   * product's IMEI link. Each receives the model stored in mData.
   */
  public interface OnItemClickListener {
    void onItemClickLister(ProdOrderHistoryModel product);

    void onWriteReviewClick(ProdOrderHistoryModel product);

    void onSelectedImeiClick(ProdOrderHistoryModel product);
  }
}
