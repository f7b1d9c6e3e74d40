/*
 * Shows a list of store coupons in a RecyclerView, one row per coupon, and reports taps back to a
 * registered listener. The adapter keeps its own copy of the coupon list plus the code of the
 * coupon currently applied. setCoupons replaces the copy, setAppliedCouponCode records the code
 * and moves the matching coupon to the front, and binding hands each row its coupon together with
 * that code. Each row is styled by coupon type, marks the applied coupon, shows an expiry date or
 * a no-expiry text, and formats the coupon value.
 */
package agc.com.ui.modules.tabs.cart.dialog.adapter;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {
    /**
     * Owned copy filled by setCoupons; the caller's list object is not kept, so adding to or
     * removing from it later does not reach the adapter.
     */
    private final List<StoreCouponModel> coupons = new ArrayList<>();
    /**
     * Code of the applied coupon; null or empty means none is applied, and rows compare it against
     * each coupon's couponCode.
     */
    private String appliedCouponCode;
    private CallBackListener listener;

    /**
     * Replaces the rows with the given list, or empties them when it is null. No change
     * notification is sent from here, so the caller must notify the adapter for the screen to
     * follow.
     */
    public void setCoupons(List<StoreCouponModel> coupons) {
        if (this.coupons.size() > 0) {
            this.coupons.clear();
        }

        if (coupons != null) {
            this.coupons.addAll(coupons);
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        holder.bindData(coupons.get(position), appliedCouponCode);
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Only the first coupon whose code equals the new one is moved; for example, with [A, B, C]
     * and C's code the list becomes [C, A, B]. A null or empty code is stored but moves nothing,
     * and no change notification is sent here either.
     */
    public void setAppliedCouponCode(String appliedCouponCode) {
        this.appliedCouponCode = appliedCouponCode;
        // Move the applied coupon to the top of the list.
        for (int i = 0; i < this.coupons.size(); i = i + 1)
            if (!StringUtils.isEmpty(appliedCouponCode) && appliedCouponCode.equals(this.coupons.get(i).couponCode)) {
                StoreCouponModel temp = this.coupons.get(i);
                this.coupons.remove(i);
                this.coupons.add(0, temp);
                break;
            }
    }

    public void setListener(CallBackListener l) {
        this.listener = l;
    }

    public interface CallBackListener {
        void applyCoupon(StoreCouponModel coupon);

        void onViewCondition(StoreCouponModel coupon);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llCouponContainer)
        LinearLayout llCouponContainer;
        @BindView(R.id.flDiscountIconBackground)
        public FrameLayout flDiscountIconBackground;
        @BindView(R.id.ivCouponIcon)
        public ImageView ivCouponIcon;
        @BindView(R.id.tvCampaignName)
        public TextView tvCampaignName;
        @BindView(R.id.tvCouponCode)
        public TextView tvCouponCode;
        @BindView(R.id.tvApplyCoupon)
        public TextView tvApplyCoupon;
        @BindView(R.id.tvCouponValue)
        public TextView tvCouponValue;
        @BindView(R.id.tvExpiryDate)
        public TextView tvExpiryDate;
        @BindView(R.id.tvViewCondition)
        public TextView tvViewCondition;

        public CouponViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding; they stay null until this
            // runs.
            ButterKnife.bind(this, itemView);
        }

        public void bindData(final StoreCouponModel coupon, final String appliedCouponCode) {
            GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();

            // The tag carries the bound coupon, so the click handler reads the coupon this row
            // currently shows.
            tvApplyCoupon.setTag(coupon);

            tvApplyCoupon.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    StoreCouponModel couponModel = (StoreCouponModel) tvApplyCoupon.getTag();
                    // Uses the applied code captured at bind time, so tapping the applied coupon
                    // does nothing. A later setAppliedCouponCode takes effect for this row only
                    // once it is bound again.
                    if (StringUtils.isEmpty(appliedCouponCode) || !appliedCouponCode.equals(couponModel.couponCode)) {
                        if (listener != null) {
                            listener.applyCoupon(couponModel);
                        }
                    }
                }
            });

            tvViewCondition.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (listener != null) {
                        listener.onViewCondition(coupon);
                    }
                }
            });

            // The applied coupon gets the applied label tinted with color_DCDCDC; every other
            // coupon gets the apply label tinted with the theme's primary color.
            if (!StringUtils.isEmpty(appliedCouponCode) && appliedCouponCode.equals(coupon.couponCode)) {
                tvApplyCoupon.setText(tvApplyCoupon.getContext().getString(R.string.title_shopping_cart_discount_code_btn_applied));
                tvApplyCoupon.getBackground().setColorFilter(ResourcesCompat.getColor(tvApplyCoupon.getResources(), R.color.color_DCDCDC, null), PorterDuff.Mode.SRC_ATOP);
            } else {
                tvApplyCoupon.setText(tvApplyCoupon.getContext().getString(R.string.title_shopping_cart_discount_code_btn_apply));
                tvApplyCoupon.getBackground().setColorFilter(GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
            }
            tvCampaignName.setText(coupon.name);
            tvCouponCode.setText(coupon.couponCode);
            // The type literal is the receiver of equalsIgnoreCase, so a null couponType matches
            // neither branch and falls to the percentage style, as does any unknown type.
            if ("FREE_SHIPPING".equalsIgnoreCase(coupon.couponType)) {
                llCouponContainer.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_free_shipping, null));
                flDiscountIconBackground.setBackgroundColor(ResourcesCompat.getColor(flDiscountIconBackground.getContext().getResources(), R.color.color_264ECDB4, null));
                tvCouponCode.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_free_shipping, null));
                tvCouponCode.setTextColor(ResourcesCompat.getColor(tvCouponCode.getResources(), R.color.color_4ECDB4, null));
                ivCouponIcon.setImageResource(R.mipmap.ic_free_ship_new);
            } else if ("FIXED_AMOUNT".equalsIgnoreCase(coupon.couponType)) {
                llCouponContainer.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_fixed_amount, null));
                flDiscountIconBackground.setBackgroundColor(ResourcesCompat.getColor(flDiscountIconBackground.getContext().getResources(), R.color.color_FFE8EC, null));
                tvCouponCode.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_fixed_amount, null));
                tvCouponCode.setTextColor(ResourcesCompat.getColor(tvCouponCode.getResources(), R.color.color_EC092F, null));
                ivCouponIcon.setImageResource(R.mipmap.ic_discount_fixed_amount);
            } else {
                llCouponContainer.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_percentage, null));
                flDiscountIconBackground.setBackgroundColor(ResourcesCompat.getColor(flDiscountIconBackground.getContext().getResources(), R.color.color_FDF5E9, null));
                tvCouponCode.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_percentage, null));
                tvCouponCode.setTextColor(ResourcesCompat.getColor(tvCouponCode.getResources(), R.color.color_f5bb6C, null));
                ivCouponIcon.setImageResource(R.mipmap.ic_discount_price_off);
            }

            // Both dates become timestamps, which the check below divides by 1000 to compare in
            // seconds.
            long codeStartTimeStamp = DateHelper.convertToTimeStampsFromStringDateUTC(coupon.activeDate);
            long codeExpireTimeStamp = DateHelper.convertToTimeStampsFromStringDateUTC(coupon.expiredDate);
            // difference in seconds.
            long differenceInSeconds;
            long maxDifference = 25228800000L;

            // The formatted expiry date shows only when expiredDate is non-empty and expiry minus
            // start, in seconds, is positive and below maxDifference. For example, timestamps
            // 86,400,000 apart give 86,400, which passes. An expiry at or before the start gives
            // zero or less and shows the no-expiry text instead.
            if (!StringUtils.isEmpty(coupon.expiredDate) &&
                    // difference in seconds.
                    ((differenceInSeconds = (codeExpireTimeStamp - codeStartTimeStamp) / 1000) > 0) &&
                    differenceInSeconds < maxDifference) {
                tvExpiryDate.setText(tvExpiryDate.getContext().getString(R.string.expiry_date, DateHelper.formatDateFromStringDateUTC(coupon.expiredDate, tvExpiryDate.getContext().getString(R.string.products_ordered_detail_format_date))));
            } else {
                tvExpiryDate.setText(tvExpiryDate.getContext().getString(R.string.expiry_date, tvExpiryDate.getContext().getString(R.string.no_expiry)));
            }

            tvCouponValue.setBackground(ResourcesCompat.getDrawable(tvCouponValue.getResources(), R.drawable.bg_discount_amount, null));

            // Any parse failure, such as a null or non-numeric couponValue, leaves the amount at
            // 0.
            double couponValueAmount = 0;
            try {
                couponValueAmount = Double.parseDouble(coupon.couponValue);
            } catch (Exception ignored) {

            }
            if ("FREE_SHIPPING".equalsIgnoreCase(coupon.couponType)) {
                // A positive amount, such as "30000", is shown formatted with the currency symbol.
                // Zero or an unparsable value shows the plain free shipping text.
                if (couponValueAmount > 0) {
                    tvCouponValue.setVisibility(View.VISIBLE);
                    tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.free_shipping_1, BCNumberFormat.formatPriceWithCurrencySymbol(true, couponValueAmount)));
                } else {
                    tvCouponValue.setVisibility(View.VISIBLE);
                    tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.free_shipping));
                }

            } else if ("FIXED_AMOUNT".equalsIgnoreCase(coupon.couponType)) {
                // A fixed amount is shown with the currency symbol even when the amount is 0.
                tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.fix_amount_1, BCNumberFormat.formatPriceWithCurrencySymbol(true, couponValueAmount)));
            } else {
                // Any other type is treated as a percentage: the number goes through
                // formatRoundNumber, and a percent sign is appended after the whole formatted
                // string.
                tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.percentage_1, BCNumberFormat.formatRoundNumber(false, couponValueAmount)) + "%");
            }
        }
    }
}
