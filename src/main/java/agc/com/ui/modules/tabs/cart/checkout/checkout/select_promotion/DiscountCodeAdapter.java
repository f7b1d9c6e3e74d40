/*
 * Lists store coupons on the checkout promotion screen and tracks which of them are applied.
 * setCoupons fills the rows, while applyDiscountCode(s), unSelectDiscountCode and
 * setAppliedCouponCode change the applied list; every match is by couponCode, and coupons with an
 * empty code never count as applied. onBindViewHolder checks each row against the applied list and
 * passes the result to CouponViewHolder.bindData, which draws type-based styling, expiry and value
 * text and sends taps to the CallBackListener. A tap does not change the applied list itself; the
 * row flips only after the host calls apply or unselect.
 */
package agc.com.ui.modules.tabs.cart.checkout.checkout.select_promotion;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.modules.tabs.home.model.StoreCouponModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.DateHelper;
import agc.com.utils.StringUtils;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DiscountCodeAdapter extends RecyclerView.Adapter<DiscountCodeAdapter.CouponViewHolder> {
    /**
     * Row data in display order; the index found in updateUiForDiscount is the position passed to
     * notifyItemChanged.
     */
    private final List<StoreCouponModel> coupons = new ArrayList<>();
    private CallBackListener listener;
    /**
     * Coupons treated as applied, compared only by couponCode, not by object identity.
     */
    private List<StoreCouponModel> appliedCouponCodes = new ArrayList<>();

    /**
     * Empties the rows and copies in the new coupons; a null argument leaves the list empty.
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
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_code, parent, false);
        return new CouponViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        // Linear scan of the applied list for each bound row. Example: applied codes [X, Y] and
        // row code Y give true on the second pass.
        boolean isApplied = false;
        for (StoreCouponModel storeCouponModel : appliedCouponCodes) {
            if (!StringUtils.isEmpty(storeCouponModel.couponCode) && storeCouponModel.couponCode.equals(coupons.get(position).couponCode)) {
                isApplied = true;
                break;
            }
        }
        holder.bindData(coupons.get(position), isApplied);
    }


    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * Applies each coupon in turn, so a code repeated in the argument, or one already applied, is
     * added only once.
     */
    public void applyDiscountCodes(List<StoreCouponModel> appliedDiscountCode) {
        if (appliedDiscountCode == null) {
            return;
        }
        for (StoreCouponModel storeCoupon : appliedDiscountCode) {
            applyDiscountCode(storeCoupon);
        }
    }

    /**
     * Adds the coupon unless one with the same non-empty code is already applied, then refreshes
     * its row. Example: rows [A, B, C], nothing applied, apply B gives applied list [B] and
     * notifyItemChanged(1).
     */
    public void applyDiscountCode(StoreCouponModel appliedDiscountCode) {
        if (appliedDiscountCode == null) {
            return;
        }
        for (StoreCouponModel storeCouponModel : appliedCouponCodes) {
            if (!StringUtils.isEmpty(storeCouponModel.couponCode) && storeCouponModel.couponCode.equals(appliedDiscountCode.couponCode)) {
                return;
            }
        }
        appliedCouponCodes.add(appliedDiscountCode);
        updateUiForDiscount(appliedDiscountCode);
    }

    public void unSelectDiscountCode(StoreCouponModel unSelectDiscountCode) {
        if (unSelectDiscountCode == null) {
            return;
        }
        for (StoreCouponModel storeCouponModel : appliedCouponCodes) {
            if (!StringUtils.isEmpty(storeCouponModel.couponCode) && storeCouponModel.couponCode.equals(unSelectDiscountCode.couponCode)) {
                // Returning straight after remove ends the for-each before its iterator advances
                // again, which would otherwise throw ConcurrentModificationException; only the
                // first matching entry is removed.
                appliedCouponCodes.remove(storeCouponModel);
                updateUiForDiscount(unSelectDiscountCode);
                return;
            }
        }
    }

    /**
     * Refreshes only the first row whose non-empty code matches; with no match nothing is
     * refreshed.
     */
    public void updateUiForDiscount(StoreCouponModel selectedDiscount) {
        if (selectedDiscount == null) {
            return;
        }
        for (int i = 0; i < coupons.size(); i++) {
            if (!StringUtils.isEmpty(coupons.get(i).couponCode) && coupons.get(i).couponCode.equals(selectedDiscount.couponCode)) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Replaces the applied list without refreshing rows, so the change shows at each row's next
     * bind; a null argument throws after the list is cleared.
     */
    public void setAppliedCouponCode(List<StoreCouponModel> appliedCouponCode) {
        this.appliedCouponCodes.clear();
        this.appliedCouponCodes.addAll(appliedCouponCode);
    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * applyCoupon also receives the row's binding adapter position, which RecyclerView reports as
     * NO_POSITION (-1) when the holder is not bound.
     */
    public interface CallBackListener {
        void applyCoupon(StoreCouponModel coupon, Integer adaptorPosition);

        void onViewCondition(StoreCouponModel coupon);

        void unSelectCoupon(StoreCouponModel coupon);
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvViewCondition)
        public TextView tvViewCondition;
        @BindView(R.id.tvCampaignName)
        public TextView tvCampaignName;
        @BindView(R.id.tvCouponCode)
        public TextView tvCouponCode;
        @BindView(R.id.tvCouponValue)
        public TextView tvCouponValue;
        @BindView(R.id.tvExpiryDate)
        public TextView tvExpiryDate;
        @BindView(R.id.llCouponContainer)
        LinearLayout llCouponContainer;
        @BindView(R.id.ivCouponIcon)
        public ImageView ivCouponIcon;
        @BindView(R.id.ivIconSelected)
        public ImageView ivIconSelected;


        public CouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * appliedDiscountCode is fixed at bind time and captured by the click handler, so taps
         * choose apply or unselect from the state last drawn until the row is bound again.
         */
        public void bindData(final StoreCouponModel coupon, boolean appliedDiscountCode) {
            GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt();

            //set tag cho view
            ivIconSelected.setTag(coupon);

            //set click cho vi select
            ivIconSelected.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    // The coupon comes back from the tag set earlier in this same bind.
                    StoreCouponModel selectCoupon = (StoreCouponModel) v.getTag();
                    if (listener != null) {
                        if (!appliedDiscountCode) {
                            listener.applyCoupon(selectCoupon, getBindingAdapterPosition());
                        } else {
                            listener.unSelectCoupon(selectCoupon);
                        }

                    }
                }
            });

            // The condition link reports the coupon passed to this bind.
            tvViewCondition.setOnClickListener(new OnOneClickListener() {
                @Override
                public void onOneClick(View v) {
                    if (listener != null) {
                        listener.onViewCondition(coupon);
                    }
                }
            });

            if (appliedDiscountCode) {
                ivIconSelected.setImageResource(R.drawable.ic_discount_code_selected);
            } else {
                ivIconSelected.setImageResource(R.drawable.ic_discount_code_unselected);
            }

            // set campaign name
            tvCampaignName.setText(coupon.name);
            // set coupon code
            tvCouponCode.setText(coupon.couponCode);
            // set style by coupon type
            if ("FREE_SHIPPING".equalsIgnoreCase(coupon.couponType)) {
                llCouponContainer.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_code_free_shipping, null));
                tvCouponCode.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_item_discount_code_free_shipping, null));
                ivCouponIcon.setImageResource(R.drawable.ic_discount_code_free_shipping);
            } else if ("FIXED_AMOUNT".equalsIgnoreCase(coupon.couponType)) {
                llCouponContainer.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_code_fixed_amount, null));
                tvCouponCode.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_item_discount_code_fixed_amount, null));
                ivCouponIcon.setImageResource(R.drawable.ic_discount_code_fixed_amount);
            } else {
                // Any type other than the two above, null included, gets the percentage look,
                // since equalsIgnoreCase returns false for null.
                llCouponContainer.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_discount_code_percentage, null));
                tvCouponCode.setBackground(ResourcesCompat.getDrawable(llCouponContainer.getResources(), R.drawable.bg_item_discount_code_percentage, null));
                ivCouponIcon.setImageResource(R.drawable.ic_discount_code_percentage);
            }

            // set expire date
            long dateActive = DateHelper.convertToTimeStampsFromStringDateUTC(coupon.activeDate);
            long dateExpire = DateHelper.convertToTimeStampsFromStringDateUTC(coupon.expiredDate);

            // The expiry date shows only if expiredDate is non-empty and the difference divided by
            // 1000, in integer division, is positive and below 25228800000; otherwise the row
            // reads as no expiry. Example: an expiry 500 after the active date gives 500 / 1000 =
            // 0, which fails, as does an expiry before the active date.
            if (!StringUtils.isEmpty(coupon.expiredDate) && (((dateExpire - dateActive) / 1000) > 0) && (((dateExpire - dateActive) / 1000) < 25228800000L)) {
                // The date is formatted with the shared date pattern resource, placed into the
                // expiry_date string, then made bold and colored where it appears in that text.
                String datetimeExpire = DateHelper.formatDateFromStringDateUTC(coupon.expiredDate, tvExpiryDate.getContext().getString(R.string.products_ordered_detail_format_date));
                String expiryDate = tvExpiryDate.getContext().getString(R.string.expiry_date, datetimeExpire);
                tvExpiryDate.setText(StringUtils.highlightSubTextIgnoreAccents(expiryDate, datetimeExpire, Typeface.BOLD, ContextCompat.getColor(tvExpiryDate.getContext(), R.color.color_282828)));
            } else {
                tvExpiryDate.setText(tvExpiryDate.getContext().getString(R.string.expiry_date, tvExpiryDate.getContext().getString(R.string.no_expiry)));
            }

            double couponValue;
            // Any parse failure, a null value included, leaves couponValue at 0.0; for example
            // "abc" gives 0.0, which for free shipping selects the text without an amount.
            try {
                couponValue = Double.parseDouble(coupon.couponValue);
            } catch (Exception e) {
                couponValue = 0.0d;
            }
            if ("FREE_SHIPPING".equalsIgnoreCase(coupon.couponType)) {
                // A positive value shows free_shipping_1 with the formatted price; zero or below
                // shows plain free_shipping.
                if (couponValue > 0) {
                    tvCouponValue.setVisibility(View.VISIBLE);
                    tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.free_shipping_1, BCNumberFormat.formatPriceWithCurrencySymbol(true, couponValue)));
                } else {
                    tvCouponValue.setVisibility(View.VISIBLE);
                    tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.free_shipping));
                }

            } else {
                if ("FIXED_AMOUNT".equalsIgnoreCase(coupon.couponType)) {
                    tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.fix_amount_1, BCNumberFormat.formatPriceWithCurrencySymbol(true, couponValue)));
                } else {
                    // Percentages use formatRoundNumber, and a literal "%" is appended after the
                    // string resource is filled, so a value of 10 prints its formatted number
                    // followed by "%".
                    tvCouponValue.setText(tvCouponValue.getContext().getString(R.string.percentage_1, BCNumberFormat.formatRoundNumber(false, couponValue)) + "%");
                }
            }
        }
    }
}
