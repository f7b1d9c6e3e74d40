/*
 * Fills one row in a list of product orders and deal vouchers. bindView first formats the order's
 * creation date into the shared dateCreated field. It then picks a branch from the order status,
 * and for some statuses the order type, which sets the status icon, color and label. Each branch
 * hands the rest of the row to one filler: bindingOrderProduct for goods, bindingOrderDeal for
 * cancelled deals, or bindingVoucherData for deals, which reads the status again to pick its
 * layout. All status and type comparisons ignore case.
 */
package agc.com.ui.general.viewholder;

import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.module.list_ordered.ListOrderActivity;
import agc.com.ui.modules.tabs.home.model.BaseMarketModel;
import agc.com.ui.modules.tabs.home.model.OrderModel;
import agc.com.ui.modules.tabs.home.model.ShippingInfoModel;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.modules.tabs.me.beecow_profile.tab_product_order.ProfileProductOrderFragment;
import agc.com.ui.widget.FontTextView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.view.View;

import butterknife.BindView;

class ProductOrderViewHolder extends BaseViewMultipleHolder {
    @BindView(R.id.item_list_product_order_status)
    FontTextView mOrderStatus;

    @BindView(R.id.item_list_product_order_product_name)
    FontTextView mProductName;

    @BindView(R.id.item_list_product_order_image)
    SquareImageView mProductImage;

    @BindView(R.id.item_list_product_order_product_quantity)
    FontTextView mProductQuantity;

    @BindView(R.id.item_list_product_order_product_price)
    FontTextView mProductPrice;

    @BindView(R.id.item_list_product_order_date)
    FontTextView mProductOrderDate;


    /**
     * Creation date text for the order being bound. createDateFormat rewrites it at the start of
     * every bindView, and the branches and bindingOrderDeal read it, so it must not be read before
     * that call.
     */
    private String dateCreated;

    public ProductOrderViewHolder(BaseActivity context, View itemView, MultipleTypesAdapter.ItemSelected listener) {
        super(context, itemView, listener);
    }

    @Override
    public void bindView(IBaseItem baseItem) {
        // The item must be a BaseMarketModel carrying an OrderModel, or the cast throws
        // ClassCastException. createDateFormat runs before the status checks because several
        // branches put dateCreated into their text.
        BaseMarketModel item = (BaseMarketModel) baseItem;
        OrderModel mOrderData = (OrderModel) item.getSingleData();
        createDateFormat(mOrderData);
        // Checks run top to bottom and the first matching status wins. A status that matches none
        // of them changes no view, so a reused row keeps the previous order's text. A null status
        // throws NullPointerException, and so does a null type in the branches that test it.
        if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.PRODUCT_FILTER.ORDERED.toString())) {
            // Ordered deals get the not-yet-shipped look and voucher data; other ordered types get
            // the to-be-confirmed label and product data.
            if (mOrderData.getType().equalsIgnoreCase(ProfileProductOrderFragment.ORDER_TYPE.DEAL.toString())) {
                mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_not_yet_shipped), null, null, null);
                mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                mOrderStatus.setText(AppUtils.getString(R.string.text_filter_not_yet_ship));
                bindingVoucherData(mOrderData);
            } else {
                mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_not_yet_shipped), null, null, null);
                mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                mOrderStatus.setText(AppUtils.getString(R.string.filter_to_be_confirmed));
                // Reads the first delivery order when there is one, else shows an empty delivery
                // time.
                mProductOrderDate.setText(String.format(AppUtils.getString(R.string.text_within_from), mOrderData.getDeliveryOrders().size() > 0 ? mOrderData.getDeliveryOrders().get(0).getDeliveryService().getDisplayDeliveryTime() : "", dateCreated));
                bindingOrderProduct(mOrderData);
            }
        } else if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.PRODUCT_FILTER.CANCELLED.toString()) || mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.PRODUCT_FILTER.REJECTED.toString())) {
            if (mOrderData.getType().equalsIgnoreCase(ProfileProductOrderFragment.ORDER_TYPE.DEAL.toString())) {
                mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_cancelled_full_red), null, null, null);
                mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.color_red_title));
                mOrderStatus.setText(AppUtils.getString(R.string.filter_cancelled));
                bindingOrderDeal(mOrderData);
            } else {
                mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_cancelled_full_red), null, null, null);
                mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.color_red_light));
                mOrderStatus.setText(AppUtils.getString(R.string.filter_cancelled));
                mProductOrderDate.setText(String.format(AppUtils.getString(R.string.text_cancelled_on), dateCreated));
                bindingOrderProduct(mOrderData);
            }
        } else if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.DEAL_FILTER.AVAILABLE.toString())) {
            mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_check_full_green), null, null, null);
            mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.color_market_green));
            mOrderStatus.setText(AppUtils.getString(R.string.filter_available));
            bindingVoucherData(mOrderData);
        } else if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.DEAL_FILTER.USED.toString())) {
            mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_used_full_purple), null, null, null);
            mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.socialDotSellingColor));
            mOrderStatus.setText(AppUtils.getString(R.string.filter_used));
            bindingVoucherData(mOrderData);
        } else if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.DEAL_FILTER.EXPIRED.toString())) {
            mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_cancelled_full_red), null, null, null);
            mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.color_red_light));
            mOrderStatus.setText(AppUtils.getString(R.string.market_expired));
            bindingVoucherData(mOrderData);
        } else if (mOrderData.getStatus().equalsIgnoreCase(ListOrderActivity.PRODUCT_FILTER.DELIVERED.toString())) {
            mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_used_full_purple), null, null, null);
            mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.socialDotSellingColor));
            mOrderStatus.setText(AppUtils.getString(R.string.filter_shipped));
            mProductOrderDate.setText(String.format(AppUtils.getString(R.string.text_shipped_on), dateCreated));
            bindingOrderProduct(mOrderData);
        } else if (mOrderData.getStatus().equalsIgnoreCase(ListOrderActivity.PRODUCT_FILTER.IN_DELIVERY.toString())) {
            if (mOrderData.getType().equalsIgnoreCase(ProfileProductOrderFragment.ORDER_TYPE.DEAL.toString())) {
                mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_not_yet_shipped), null, null, null);
                mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                mOrderStatus.setText(AppUtils.getString(R.string.text_filter_not_yet_ship));
                bindingVoucherData(mOrderData);
            } else {
                mOrderStatus.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_check_full_green), null, null, null);
                mOrderStatus.setTextColor(getContext().getResources().getColor(R.color.color_market_green));
                mOrderStatus.setText(AppUtils.getString(R.string.filter_shipping));
                // Same first delivery order read as the ordered branch.
                mProductOrderDate.setText(String.format(AppUtils.getString(R.string.text_within_from), mOrderData.getDeliveryOrders().size() > 0 ? mOrderData.getDeliveryOrders().get(0).getDeliveryService().getDisplayDeliveryTime() : "", dateCreated));
                bindingOrderProduct(mOrderData);
            }
        }
    }

    /**
     * Picks the date pattern by country: a VN code in any case gives day/month/year with slashes,
     * and any other code gives year-month-day with dashes. A null country code throws
     * NullPointerException.
     */
    private void createDateFormat(OrderModel mOrderData) {
        if (mOrderData.getCountryCode().equalsIgnoreCase("VN")) {
            dateCreated = DateHelper.formatDateToDateTime(mOrderData.getCreateAtMilisecond(), "dd/MM/yyyy");
        } else {
            dateCreated = DateHelper.formatDateToDateTime(mOrderData.getCreateAtMilisecond(), "yyyy-MM-dd");
        }
    }

    /**
     * Called only for cancelled deals. It shows the product's name, image, quantity and total due,
     * and sets the date line to the ordered-on text.
     */
    private void bindingOrderDeal(OrderModel mOrderData) {
        mProductName.setText(mOrderData.getProduct().getName());
        mProductImage.loadImage(mOrderData.getProduct().getItemImage());
        mProductQuantity.setText(mOrderData.getProduct().getQuantityString());
        mProductPrice.setText(mOrderData.getProduct().getTotalDueString());
        mProductOrderDate.setText(String.format(AppUtils.getString(R.string.text_ordered_on), dateCreated));
    }

    /**
     * Fills name, image and price from the product and uses the quantity view for an id. That id
     * is the first delivery order's tracking code when one exists and is not empty, otherwise the
     * order id. For example, an order with no delivery orders, or whose first one has an empty
     * code, shows the order-id text. The caller sets the date line, and getDeliveryOrders must not
     * return null.
     */
    private void bindingOrderProduct(OrderModel mOrderData) {
        mProductName.setText(mOrderData.getProduct().getName());
        mProductImage.loadImage(mOrderData.getProduct().getItemImage());
        if (mOrderData.getDeliveryOrders().size() > 0 && !StringUtils.isEmpty(mOrderData.getDeliveryOrders().get(0).getTrackingCode())) {
            mProductQuantity.setText(String.format(AppUtils.getString(R.string.text_delivery_id), mOrderData.getDeliveryOrders().get(0).getTrackingCode()));
        } else {
            mProductQuantity.setText(String.format(AppUtils.getString(R.string.text_order_id), mOrderData.getId()));
        }
        mProductPrice.setText(mOrderData.getProduct().getTotalDueString());
    }

    /**
     * Chooses its layout from the status again. Every branch sets mProductQuantity's text color,
     * because the color differs by status and a reused row would otherwise keep the last one. For
     * available, used and expired deals, the quantity view shows the voucher code and the price
     * view shows the new price with its currency symbol. The date line then shows the days left,
     * the used label or the expired label. A status that matches none of the four branches leaves
     * every view unchanged.
     */
    private void bindingVoucherData(OrderModel mOrderData) {
        mProductName.setText(mOrderData.getName());
        mProductImage.loadImage(mOrderData.getImageUrl());
        if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.DEAL_FILTER.AVAILABLE.toString())){
            mProductQuantity.setText(mOrderData.getCode());
            mProductPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(mOrderData.getNewPrice())));
            // Days until the voucher expires; getDayRemainsString turns this number into the date
            // line text.
            int dayRemains = DateHelper.getDayRemains(mOrderData.getExpiredDateMilisecond());
            mProductQuantity.setTextColor(getContext().getResources().getColor(R.color.color_text_blue));
            mProductOrderDate.setText(getDayRemainsString(dayRemains));
        }else if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.DEAL_FILTER.USED.toString())){
            mProductQuantity.setTextColor(getContext().getResources().getColor(R.color.colorTextDefault));
            mProductQuantity.setText(mOrderData.getCode());
            mProductPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(mOrderData.getNewPrice())));
            mProductOrderDate.setText(AppUtils.getString(R.string.filter_used));
        }else if (mOrderData.getStatus().equalsIgnoreCase(ProfileProductOrderFragment.DEAL_FILTER.EXPIRED.toString())){
            mProductQuantity.setTextColor(getContext().getResources().getColor(R.color.colorTextDefault));
            mProductQuantity.setText(mOrderData.getCode());
            mProductPrice.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(mOrderData.getNewPrice())));
            mProductOrderDate.setText( AppUtils.getString(R.string.market_expired));
        }else if (mOrderData.getStatus().equalsIgnoreCase(ListOrderActivity.PRODUCT_FILTER.IN_DELIVERY.toString()) || mOrderData.getStatus().equalsIgnoreCase(ListOrderActivity.PRODUCT_FILTER.ORDERED.toString())){
            mProductQuantity.setTextColor(getContext().getResources().getColor(R.color.colorTextDefault));
            if (mOrderData.getDeliveryOrders() != null && mOrderData.getDeliveryOrders().size() > 0){
                mProductQuantity.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(mOrderData.getTotalPrice()) ));
                mProductPrice.setText(String.format(AppUtils.getString(R.string.text_shipping_within_from), mOrderData.getDeliveryOrders().get(0).getDeliveryService().getDisplayDeliveryTime()));
            }else{
                mProductQuantity.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, Double.valueOf(mOrderData.getTotalPrice()) ));
                mProductPrice.setText(String.format(AppUtils.getString(R.string.text_shipping_within_from), ""));
            }
            mProductName.setText(mOrderData.getProduct().getName());
            mProductImage.loadImage(mOrderData.getProduct().getItemImage());
            // Same pattern choice as createDateFormat, held in a local variable; the date line
            // shows the bare date rather than a sentence.
            String dateCreated;
            if (mOrderData.getCountryCode().equalsIgnoreCase("VN")) {
                dateCreated = DateHelper.formatDateToDateTime(mOrderData.getCreateAtMilisecond(), "dd/MM/yyyy");
            } else {
                dateCreated = DateHelper.formatDateToDateTime(mOrderData.getCreateAtMilisecond(), "yyyy-MM-dd");
            }
            mProductOrderDate.setText(dateCreated);
        }
    }

    /**
     * Any value below one, including zero and negatives, reads as expiring today. Exactly one uses
     * the singular day unit and anything higher the plural. For example, 3 gives the expiry format
     * filled with 3, then a space, then the plural unit.
     */
    public String getDayRemainsString(int dayRemain) {
        String dayRemainString;
        if (dayRemain < 1) {
            dayRemainString = AppUtils.getString(R.string.text_expiry_today);
        } else if (dayRemain == 1) {
            dayRemainString = String.format(AppUtils.getString(R.string.text_expiry_in_day), dayRemain) + " " + AppUtils.getString(R.string.general_unit_day);
        } else {
            dayRemainString = String.format(AppUtils.getString(R.string.text_expiry_in_day), dayRemain) + " " + AppUtils.getString(R.string.general_unit_days);
        }
        return dayRemainString;
    }

}
