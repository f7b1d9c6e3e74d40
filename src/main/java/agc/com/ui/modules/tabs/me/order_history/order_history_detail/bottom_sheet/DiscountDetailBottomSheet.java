/*
 * Fills a discount breakdown sheet from a PaymentOrderHistoryModel. initView walks through the
 * direct discounts, campaign, membership, discount code and redeemed points sections in turn.
 * Where a section has a value it shows a negated, currency-formatted amount; otherwise it hides
 * that section's container. The setters must all run before the view is built, because initView
 * reads data, isOrderHistory, the title colour and the close icon only once.
 * updateMembershipLayout fills the membership title and cap line, taking its values from either
 * the order-level fields or the first membership list item.
 */
package agc.com.ui.modules.tabs.me.order_history.order_history_detail.bottom_sheet;

import agc.com.R;
import agc.com.ui.general.base.BaseBottomSheetDialogFragment;
import agc.com.ui.modules.tabs.cart.checkout.model.DiscountItem;
import agc.com.ui.modules.tabs.home.model.order_history.PaymentOrderHistoryModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;

import java.util.Objects;

/**
 * Bottom sheet listing each discount applied to an order. setData must be called before the sheet
 * is shown; if data is missing when the view is built, the sheet is dismissed.
 */
public class DiscountDetailBottomSheet extends BaseBottomSheetDialogFragment {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvPointTitle)
    TextView tvPointTitle;
    @BindView(R.id.rlRedeemedPointContainer)
    RelativeLayout rlRedeemedPointContainer;
    @BindView(R.id.tvUsedPointsToAmount)
    TextView tvUsedPointsToAmount;
    @BindView(R.id.rlMembershipContainer)
    RelativeLayout rlMembershipDiscount;
    @BindView(R.id.tvMembershipAmount)
    TextView tvMembershipDiscount;
    @BindView(R.id.tvMembershipTitle)
    TextView tvMembershipTitle;
    @BindView(R.id.tvMaximumMembershipAmount)
    TextView tvMaximumMembershipAmount;
    @BindView(R.id.rlDiscountCampaignContainer)
    RelativeLayout rlDiscountCampaignAmount;
    @BindView(R.id.tvDiscountCampaignAmount)
    TextView tvDiscountCampaignAmount;
    @BindView(R.id.tvDiscountCampaignTitle)
    TextView tvDiscountCampaignTitle;

    @BindView(R.id.rlDiscountCodeContainer)
    LinearLayout rlDiscountCodeContainer;

    @BindView(R.id.rlDiscountCodeValueContainer)
    RelativeLayout rlDiscountCodeValueContainer;

    @BindView(R.id.tvDiscountCodeAmount1)
    TextView tvDiscountCodeAmount1;

    @BindView(R.id.tvDiscountCodeAmount)
    TextView tvDiscountCodeAmount;

    @BindView(R.id.tvDiscountCode)
    TextView tvDiscountCode;

    @BindView(R.id.rlFixAmountContainer)
    RelativeLayout rlDiscountFixAmount;
    @BindView(R.id.tvFixAmountDiscountAmount)
    TextView tvFixAmountDiscount;

    @BindView(R.id.rlPercentageContainer)
    RelativeLayout rlDiscountPercentage;
    @BindView(R.id.tvPercentageDiscountAmount)
    TextView tvPercentageDiscountAmount;
    @BindView(R.id.tvPercentageDiscountLabel)
    TextView tvPercentageDiscountLabel;


    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Source for every row; if it is still null when initView runs, the sheet dismisses itself
     * instead of rendering.
     */
    private PaymentOrderHistoryModel data = null;
    private boolean isOrderHistory = false;
    /**
     * Boxed so that null can mean "keep the layout's own colour", which an int colour of 0 could
     * not express.
     */
    private Integer mTvTitleColor = null;
    /**
     * Null keeps the close icon from the layout; a resource id replaces it at the end of initView.
     */
    private Integer mIconCloseResId = null;


    @Override
    protected void initView() {
        // Guards every later data access; returning here leaves all views untouched.
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        // OnOneClickListener is used for the close tap; dismissAllowingStateLoss avoids the
        // exception a plain dismiss raises once the host's state has been saved.
        ivClose.setOnClickListener(new OnOneClickListener() {
            @Override
            public void onOneClick(View v) {
                dismissAllowingStateLoss();
            }
        });

        // The fixed and percentage rows are only ever made visible here, never hidden. Each
        // matching item overwrites its row's text, so with two FIXED_AMOUNT items only the last
        // one's amount is shown. Items of any other type, and null items, are skipped.
        if(data.getDirectDiscount()!=null && data.getDirectDiscount().size() > 0){
            for (DiscountItem discountItem:data.getDirectDiscount()){
                if(discountItem != null && discountItem.getGsDirectDiscount()!=null){
                    if(Objects.equals(discountItem.getGsDirectDiscount().getDiscountType(),"FIXED_AMOUNT")){
                        rlDiscountFixAmount.setVisibility(View.VISIBLE);
                        // The promo amount is negated for display, so a promo of 20000 is shown as
                        // a minus amount.
                        tvFixAmountDiscount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, -discountItem.getPromoAmount(), 0, 6));

                    }else if(Objects.equals(discountItem.getGsDirectDiscount().getDiscountType(),"PERCENTAGE")){
                        rlDiscountPercentage.setVisibility(View.VISIBLE);
                        Double discountPercentage = discountItem.getGsDirectDiscount().getDiscountValue();
                        // The label gets the formatted percent with "%" appended; for example, a
                        // discountValue of 10 is formatted and then followed by "%" inside the
                        // string resource.
                        tvPercentageDiscountLabel.setText(getString(R.string.general_discount_percentage,BCNumberFormat.formatDiscountPercent(discountPercentage) + "%"));
                        tvPercentageDiscountAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, -discountItem.getPromoAmount(), 0, 6));
                    }
                }
            }
        }

        //Discount Campaign
        if(data.getDiscountCampaignAmount() != null && data.getDiscountCampaignAmount() != 0){
            // Negated for display, so a campaign amount of 50000 becomes -50000 before formatting.
            double discountCampaignAmount = data.getDiscountCampaignAmount() != null ? - data.getDiscountCampaignAmount() : 0;
            // The " (x%)" suffix is added only when the campaign percent is non-zero; otherwise
            // the title is just the campaign string.
            tvDiscountCampaignTitle.setText(getString(R.string.general_discount_campaign) + (data.getDiscountCampaignPercent()!=0 ? " ("+BCNumberFormat.formatDiscountPercent(data.getDiscountCampaignPercent()) +"%)":""));
            tvDiscountCampaignAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, discountCampaignAmount, 0, 6));
        }else {
            rlDiscountCampaignAmount.setVisibility(View.GONE);
        }

        //Membership Discount
        if(data.getMembershipDiscountAmount() != null && data.getMembershipDiscountAmount() != 0){
            double memberDiscountAmount = data.getMembershipDiscountAmount() != null ? -data.getMembershipDiscountAmount() : 0;
            tvMembershipDiscount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true,memberDiscountAmount, 0, 6));

            // Because && binds tighter than ||, each side is a full null-and-positive check. The
            // order-level percent or max amount wins whenever either one is positive.
            if(data.getMembershipDiscountMaxAmount() !=null && data.getMembershipDiscountMaxAmount() >0
                    || data.getMembershipDiscountPercent()!= null && data.getMembershipDiscountPercent() > 0 ){
                updateMembershipLayout(data.getMembershipDiscountPercent(),data.getMembershipDiscountMaxAmount());
            }else if(data.getMembershipDiscountList() != null && data.getMembershipDiscountList().size() > 0){
                DiscountItem discountItem = data.getMembershipDiscountList().get(0);
                // Only the first list entry supplies the percent and cap; any later entries are
                // ignored.
                updateMembershipLayout(discountItem.getDiscountPercent(),discountItem.getDiscountMaxAmount());
            }
        }else {
            rlMembershipDiscount.setVisibility(View.GONE);
        }

        // The row needs both a non-empty code and a non-zero amount. When it is shown, the
        // alternate amount view is hidden and the value container is shown instead.
        if(!StringUtils.isEmpty(data.getDiscountCode()) && data.getDiscountCodeAmount() != 0) {
            tvDiscountCodeAmount1.setVisibility(View.GONE);
            rlDiscountCodeValueContainer.setVisibility(View.VISIBLE);
            tvDiscountCode.setText(data.getDiscountCode());
            tvDiscountCode.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_EC092F, null));
            tvDiscountCode.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_discount_fixed_amount, null));
            tvDiscountCodeAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true,-data.getDiscountCodeAmount(), 0, 6));
        } else rlDiscountCodeContainer.setVisibility(View.GONE);

        // Shown only when both the point count and its money value are positive.
        if(data.getUsePoint() > 0 && data.getPointAmount() > 0){
            String point = BCNumberFormat.formatRoundIntegerNumber(true, data.getUsePoint());
            String title = getContext().getString(R.string.shopping_cart_use_point_title_no_colon, point);

            // Grey out the point count together with the characters around it
            SpannableString spannableString = new SpannableString(title);
            // The span starts one character before the first occurrence of the formatted count and
            // ends one after it. For example, a count of "1,000" found at index 5 gives start 4
            // and end 4+5+2=11.
            int start = title.indexOf(point) - 1;
            int end = start + point.length() + 2;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#C1C1C1")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPointTitle.setText(spannableString);
            // Uses the two-argument formatter overload, unlike the other amount rows.
            tvUsedPointsToAmount.setText(BCNumberFormat.formatPriceWithCurrencySymbol(true, -data.getPointAmount()));
        } else rlRedeemedPointContainer.setVisibility(View.GONE);


        // The style overrides are applied last, after all rows are filled.
        if(mTvTitleColor != null) {
            tvTitle.setTextColor(mTvTitleColor);
        }
        if(mIconCloseResId != null) {
            ivClose.setImageResource(mIconCloseResId);
            // Clearing the tint lets the supplied drawable show its own colours rather than any
            // tint from the layout.
            ivClose.getDrawable().setTintList(null);
        }
    }

    /**
     * Each part is updated only when its value is positive; otherwise the title and the cap line
     * keep whatever the layout defines.
     */
    private void updateMembershipLayout(Double membershipDiscountPercent, Double membershipDiscountMaxAmount){
        //title
        if(membershipDiscountPercent !=null && membershipDiscountPercent > 0){

            tvMembershipTitle.setText(getString(R.string.membership)+ " ("+BCNumberFormat.formatDiscountPercent(membershipDiscountPercent) +"%)");
        }

        if(membershipDiscountMaxAmount != null && membershipDiscountMaxAmount > 0){
            tvMaximumMembershipAmount.setVisibility(View.VISIBLE);
            // isOrderHistory picks which of the two maximum-amount strings wraps the formatted
            // cap.
            tvMaximumMembershipAmount.setText(getString(isOrderHistory ? R.string.general_maximum_amount_1 : R.string.general_maximum_amount, BCNumberFormat.formatPriceWithCurrencySymbol(true,membershipDiscountMaxAmount, 0, 6)));
        }
    }


    @Override
    public int getLayoutDialog() {
        // The view ids in this layout must match every @BindView field, or binding fails.
        return R.layout.bottom_sheet_order_discount_detail;
    }

    /**
     * Must be called before the sheet is shown; initView reads this reference only once.
     */
    public void setData(PaymentOrderHistoryModel data) {
        this.data = data;
    }

    public void setOrderHistory(boolean orderHistory) {
        isOrderHistory = orderHistory;
    }

    public void setTvTitleColor(@ColorInt int titleColor) {
        mTvTitleColor = titleColor;
    }

    public void setIconCloseResId(@DrawableRes int iconCloseResId) {
        mIconCloseResId = iconCloseResId;
    }
}
