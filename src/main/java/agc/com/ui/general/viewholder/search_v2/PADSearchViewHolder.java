/*
 * Binds one search-result card for a deal, product or service, or shows a banner in place of the
 * card. fillData resets state a recycled holder may carry over (banner visibility, the old
 * countdown listener), then branches on item type to bindDeal or bindProduct. Those methods set
 * the prices and discount, sold-out or expired status and flash-sale styling. A deal with at most
 * one day left gets a live countdown that starts when the view attaches, measured from the
 * remaining time captured at bind. Tapping the card opens service or item details, and bindBanner
 * is a separate entry point that routes banner taps by redirect type.
 */
package agc.com.ui.general.viewholder.search_v2;

import agc.com.GoSellApplication;
import agc.com.R;
import agc.com.ui.general.adapter.MultipleTypesAdapter;
import agc.com.ui.general.base.BaseActivity;
import agc.com.ui.general.item_details.ItemDetailsActivity;
import agc.com.ui.general.viewholder.IBaseSimpleItem;
import agc.com.ui.modules.booking.service_detail.ServiceDetailActivity;
import agc.com.ui.modules.tabs.home.model.GSBannerModel;
import agc.com.ui.modules.tabs.home.model.GSProductModel;
import agc.com.ui.modules.tabs.home.model.search_v2.BaseSearchModel;
import agc.com.ui.modules.tabs.home.model.search_v2.PADSearchModel;
import agc.com.ui.modules.tabs.home.widget.OnOneClickListener;
import agc.com.ui.modules.tabs.home.widget.SquareImageView;
import agc.com.ui.modules.tabs.home.widget.countdownview.CountdownView;
import agc.com.ui.widget.FontTextView;
import agc.com.ui.widget.ImageCardView;
import agc.com.utils.AppUtils;
import agc.com.utils.BCNumberFormat;
import agc.com.utils.StringUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class PADSearchViewHolder extends BaseSearchViewHolder implements View.OnClickListener {
    /**
     * One day in milliseconds, 86,400,000, used by getDays.
     */
    private static final long MILLISECOND_PER_DAY = 24 * 60 * 60 * 1000;
    private static final int  COUNTDOWN           = 1;
    private static final int  BOTH                = 2;
    private static final int  VOUCHER_LEFT        = 0;

    @BindView(R.id.adapter_hot_deal_item_root)
    LinearLayout itemRootView;                               //use for banner also

    @Nullable
    @BindView(R.id.adapter_hot_deal_item_rivBanner)
    ImageCardView rivBanner;                                 //use for banner also

    @Nullable
    @BindView(R.id.adapter_hot_deal_item_thumb)
    SquareImageView ivThumb;

    @BindView(R.id.adapter_hot_deal_item_name)
    FontTextView tvDealName;

    @BindView(R.id.adapter_hot_deal_item_promotion_price)
    FontTextView tvPromotionPrice;

    @BindView(R.id.adapter_hot_deal_item_original_price)
    FontTextView tvUnitPrice;

    @BindView(R.id.adapter_hot_deal_item_percent)
    FontTextView tvDealPercent;

    @BindView(R.id.adapter_hot_deal_item_vouchers)
    FontTextView tvVouchers;

    @BindView(R.id.adapter_hot_deal_item_countdown)
    CountdownView countdownView;

    @BindView(R.id.adapter_hot_deal_item_days)
    FontTextView tvDays;

    @BindView(R.id.adapter_hot_deal_item_hour_glass)
    ImageView ivHourGlass;

    @BindView(R.id.adapter_hot_deal_item_group_out_of_stock_layout)
    RelativeLayout groupOutOfStockLayout;

    @BindView(R.id.rlFlashSaleContainer)
    RelativeLayout rlFlashSaleContainer;

    @BindView(R.id.rlFlashSaleBackground)
    RelativeLayout rlFlashSaleBackground;

    @BindView(R.id.adapter_hot_deal_item_img_freeship)
    ImageView mIconFreeShip;

    /**
     * Shadows the base class's BaseActivity field with a plain Context, so the navigation code
     * casts it back to BaseActivity.
     */
    private Context                            mContext;
    private List<GSProductModel>               mItems                   = new ArrayList<>();
    private GSProductModel                     productModel;
    private MultipleTypesAdapter.ItemSelected  mItemSelectedListener;
    /**
     * The remaining time and the wall clock at bind; their difference at attach time gives the
     * time actually left.
     */
    private long                               currentMilliSecond;
    private long                               sysCurrentMilliSecond;
    private int                                itemWidth                = 0;
    private int                                itemHeight               = 0;
    /**
     * The single attach listener currently registered on countdownView, kept so a rebind can
     * remove it.
     */
    private View.OnAttachStateChangeListener   countdownAttachListener;

    public PADSearchViewHolder(final BaseActivity context, View view) {
        super(context, view);
        this.mContext = context;
        // Paint flags persist across rebinds, so striking through the original price once here is
        // enough.
        tvUnitPrice.setPaintFlags(tvUnitPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        itemView.setOnClickListener(this);
    }

    public LinearLayout getItemRootView() {
        return itemRootView;
    }

    @Override
    public void fillData(BaseSearchModel data) {
        super.fillData(data);
        if (data != null) {
            productModel = ((PADSearchModel) data).getProductModel();
            // Hides a banner that bindBanner may have shown on this recycled holder.
            if (rivBanner != null) {
                rivBanner.setVisibility(View.GONE);
            }
            itemRootView.setVisibility(View.VISIBLE);

            if (itemWidth > 0 && itemHeight > 0) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                itemRootView.setLayoutParams(lp);
            }
            // Must run before bindDeal, which may register a fresh listener; bindProduct never
            // adds one, so product rows leave none registered.
            if (countdownAttachListener != null) {
                countdownView.removeOnAttachStateChangeListener(countdownAttachListener);
                countdownAttachListener = null;
            }
            // Only "DEAL" goes to bindDeal; every other type, services included, goes through
            // bindProduct.
            if (productModel.getItemType().equals("DEAL")) {
                bindDeal();
            } else {
                bindProduct();
            }
            if (productModel.isFreeShip()) {
                mIconFreeShip.setVisibility(View.VISIBLE);
            } else {
                mIconFreeShip.setVisibility(View.GONE);
            }
        }
    }

    private void bindDeal() {
        // Deals always show the status group, and any flash-sale frame and thumbnail margin left
        // by a recycled product row are removed.
        groupOutOfStockLayout.setVisibility(View.VISIBLE);
        rlFlashSaleContainer.setVisibility(View.GONE);
        ((RelativeLayout.LayoutParams) ivThumb.getLayoutParams()).setMargins(0, 0, 0, 0);

        // Sold out is checked before expiry, e.g. 0 vouchers left of 100 shows sold out even with
        // time left; a total of 0 or less never counts as sold out.
        if (productModel.getVoucherLeft() <= 0 && productModel.getTotalItem() > 0) {
            dealSoldOut();
        } else if (productModel.getRemainTime() == 0) {
            dealExpried();
        } else {
            // A negative remaining time, or no expiry date, hides every timer view.
            if (!StringUtils.isEmpty(productModel.getExpiredDate()) && productModel.getRemainTime() > -1) {
                // getDays rounds up, so 36 hours left shows "2 days"; exactly 24 hours gives 1,
                // and anything under gives 0, and both of those take the live countdown.
                int days = getDays(productModel.getRemainTime());
                if (days > 1) { //show days > today
                    countdownView.setVisibility(View.GONE);
                    tvDays.setVisibility(View.VISIBLE);
                    tvDays.setText(String.valueOf(days) + " " + AppUtils.getString(R.string.general_unit_days));
                } else {
                    countdownView.setVisibility(View.VISIBLE);
                    tvDays.setVisibility(View.GONE);
                    sysCurrentMilliSecond = System.currentTimeMillis();
                    currentMilliSecond = productModel.getRemainTime();
                }
                ivHourGlass.setVisibility(View.VISIBLE);
            } else {
                countdownView.setVisibility(View.GONE);
                tvDays.setVisibility(View.GONE);
                ivHourGlass.setVisibility(View.GONE);
            }

            // The vouchers-left label appears only near the end, e.g. 30 of 100 left shows it and
            // 60 left hides it.
            if (productModel.getTotalItem() > 0 && productModel.getVoucherLeft() <= 50) {
                tvVouchers.setVisibility(View.VISIBLE);
                tvVouchers.setText(productModel.getVoucherLeftString());
                // The leading dot separates the label from a timer, so it is dropped when no
                // hourglass is shown.
                if (ivHourGlass.getVisibility() == View.GONE) {
                    tvVouchers.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    tvVouchers.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources()
                            .getDrawable(R.drawable.dot_white), null, null, null);
                }
            } else {
                tvVouchers.setVisibility(View.GONE);
            }

            // This listener is only added when the countdown is visible. It is removed when the
            // holder is rebound, so listeners do not pile up.
            if (countdownView.getVisibility() != View.GONE) {
                countdownAttachListener = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Starts from the bind-time remainder minus the time elapsed since bind,
                        // e.g. 600,000 ms at bind and attach 5,000 ms later starts at 595,000 ms,
                        // described as "00:09:55".
                        countdownView.start(currentMilliSecond - (System.currentTimeMillis() - sysCurrentMilliSecond));
                        countdownView.setContentDescription(getTimeString(
                                (currentMilliSecond - (System.currentTimeMillis() - sysCurrentMilliSecond))));
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                // When the countdown runs out, the card switches to the expired
                                // state in place.
                                dealExpried();
                            }
                        });
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                        // Pausing on detach is enough, because the next attach restarts from a
                        // freshly computed remainder.
                        countdownView.pause();
                    }
                };
                countdownView.addOnAttachStateChangeListener(countdownAttachListener);
            }
        }

        // Runs for every deal, including sold-out and expired ones.
        ivThumb.loadImage(productModel.getThumb());
        tvDealName.setText(productModel.getName());

        // A contact-price item hides the discount and original price and shows a label with an
        // icon instead.
        if (productModel.isShowContactPrice()) {
            tvDealPercent.setVisibility(View.GONE);
            tvUnitPrice.setVisibility(View.GONE);

            tvPromotionPrice.setText(R.string.label_price_contact);
            tvPromotionPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            // Clears the contact-price icon a recycled row may still carry.
            tvPromotionPrice.setCompoundDrawables(null, null, null, null);
            tvDealPercent.setVisibility(View.VISIBLE);
            tvUnitPrice.setVisibility(View.VISIBLE);
            tvPromotionPrice.setText(productModel.getTotalDueString());
            tvUnitPrice.setText(productModel.getUnitPriceString());
            // The discount is truncated, e.g. 33.7 shows "33%".
            tvDealPercent.setText(String.valueOf((int) productModel.getDiscount()) + "%");
        }
    }

    private void bindProduct() {
        ivThumb.loadImage(productModel.getThumb());
        tvDealName.setText(productModel.getName());

        if (productModel.isShowContactPrice()) {
            tvDealPercent.setVisibility(View.GONE);
            tvUnitPrice.setVisibility(View.GONE);

            tvPromotionPrice.setText(R.string.label_price_contact);
            tvPromotionPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_price_contact, 0, 0, 0);
        } else {
            tvPromotionPrice.setCompoundDrawables(null, null, null, null);
            tvPromotionPrice.setText(productModel.getTotalDueString());
            // Other item types, such as services, keep whatever visibility these views had before.
            if (productModel.getItemType().equals("BUSINESS_PRODUCT")) {
                tvDealPercent.setVisibility(View.VISIBLE);
                tvUnitPrice.setVisibility(View.VISIBLE);
            } else if (productModel.getItemType().equals("NORMAL_PRODUCT")) {
                tvDealPercent.setVisibility(View.GONE);
                tvUnitPrice.setVisibility(View.GONE);
            }

            // This overrides the type rule above for the percent: a NORMAL_PRODUCT with a discount
            // shows the percent but keeps the original price hidden.
            if (productModel.getDiscount() <= 0) {
                tvDealPercent.setVisibility(View.GONE);
                tvUnitPrice.setText("");
            } else {
                tvDealPercent.setVisibility(View.VISIBLE);
                tvUnitPrice.setText(productModel.getUnitPriceString());
                tvDealPercent.setText("-" + productModel.getDiscountString());
            }
        }

        // Services never show the sold-out or expired status.
        if (productModel.getItemType().equals("SERVICE")) { // service
            groupOutOfStockLayout.setVisibility(View.GONE);
        } else { //Product
            // Sold out means the total equals the sold count, e.g. 20 of 20; a total of 0 with 0
            // sold also counts, and a negative total never does.
            if (productModel.getTotalItem() >= 0 && productModel.getTotalItem() == productModel.getSold()) {
                groupOutOfStockLayout.setVisibility(View.VISIBLE);
                productSoldOut();
            } else if (productModel.getRemainTime() == 0) {
                groupOutOfStockLayout.setVisibility(View.VISIBLE);
                productExprired();
            } else {
                groupOutOfStockLayout.setVisibility(View.GONE);
            }
        }

        RelativeLayout.LayoutParams lytThumb = (RelativeLayout.LayoutParams) ivThumb.getLayoutParams();
        // A flash sale replaces the shown price with the flash-sale price, forces the original
        // price visible, and frames the card in the theme's primary color.
        if (productModel.isFlashSale()) {
            if (!productModel.isShowContactPrice()) {
                tvPromotionPrice.setText(productModel.getFlashSaleNewPriceString());
                tvUnitPrice.setVisibility(View.VISIBLE);
                tvUnitPrice.setText(productModel.getUnitPriceString());
            }
            rlFlashSaleContainer.setVisibility(View.VISIBLE);
            rlFlashSaleBackground.getBackground()
                    .setColorFilter(GoSellApplication.getInstance()
                            .getMobileThemeConfig()
                            .getColorPrimaryInt(), PorterDuff.Mode.SRC_ATOP);
            ((GradientDrawable) rlFlashSaleContainer.getBackground()).setStroke(AppUtils.dpToPixel(2, mContext),
                    GoSellApplication.getInstance().getMobileThemeConfig().getColorPrimaryInt());
            // The 2 dp thumbnail margin matches the 2 dp stroke so the frame stays visible around
            // the image.
            lytThumb.setMargins(AppUtils.dpToPixel(2, mContext), AppUtils.dpToPixel(2, mContext), AppUtils
                    .dpToPixel(2, mContext), AppUtils.dpToPixel(2, mContext));

            double diffPercent = 0f;
            // Percent off is (unit - new) * 100 / unit, e.g. 200,000 down to 150,000 gives 25,
            // shown as rounded -25 with "%"; with no flash-sale price it stays 0.
            if (productModel.getFlashSaleNewPrice() > 0) {
                diffPercent = (productModel.getUnitPrice() - productModel.getFlashSaleNewPrice()) * 100 / productModel.getUnitPrice();
            }

            tvDealPercent.setText("" + BCNumberFormat.roundDiscountPrice((float) -diffPercent)+ "%");
        } else {
            // Undoes the flash-sale frame and margins a recycled row may carry.
            rlFlashSaleContainer.setVisibility(View.GONE);
            lytThumb.setMargins(AppUtils.dpToPixel(0, mContext), AppUtils.dpToPixel(0, mContext), AppUtils.dpToPixel(0,
                    mContext), AppUtils.dpToPixel(0, mContext));
        }
    }

    /**
     * Does nothing unless the item has a banner and the layout has a banner view; in that case the
     * card's previous state is left as it was.
     */
    public void bindBanner(IBaseSimpleItem data) {
        productModel = (GSProductModel) data;
        if (productModel.getBanner() != null) {
            if (rivBanner != null) {
                rivBanner.setVisibility(View.VISIBLE);
                itemRootView.setVisibility(View.GONE);
                if (itemWidth > 0 && itemHeight > 0) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
                    rivBanner.setLayoutParams(lp);
                }
                rivBanner.loadImageFitCenter(productModel.getBanner().getAmazonImage());
                // The listener reads productModel at click time, so it follows the latest banner
                // bound to this holder.
                rivBanner.setOnClickListener(new OnOneClickListener() {
                    @Override
                    public void onOneClick(View v) {
                        if (productModel != null && productModel.getBanner() != null) {
                            bannerClicked(productModel.getBanner());
                        }
                    }
                });
            }
        }
    }

    private void bannerClicked(GSBannerModel banner) {
        // Redirect types are matched case-insensitively, and any unmatched type is ignored.
        if (banner.getRedirectType().equalsIgnoreCase("CATEGORY")) {
            openCategory(Long.parseLong(banner.getRedirectValue()));
        } else if (banner.getRedirectType().equalsIgnoreCase("PRODUCT")) {
            Intent intent = new Intent(mContext, ItemDetailsActivity.class);
            // The redirect value is parsed as a long id, so a value that is not a number throws
            // NumberFormatException.
            intent.putExtra("Detail_ItemId", Long.parseLong(banner.getRedirectValue()));
            intent.putExtra("From", mContext.getClass().toString());
            ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
        } else if (banner.getRedirectType().equalsIgnoreCase("WEB")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(banner.getRedirectValue()));
            // The web link opens in a new task that also clears that task's existing activities.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
        }
    }

    private void openCategory(long categoryId) {

    }

    private void productExprired() {
        // The expired and sold-out helpers all clear the timers the same way and differ only in
        // the status text.
        hideAllCountDown();
        tvVouchers.setText(AppUtils.getString(R.string.market_expired));
    }

    private void dealExpried() {
        hideAllCountDown();
        tvVouchers.setText(AppUtils.getString(R.string.market_expired));
    }

    private void dealSoldOut() {
        hideAllCountDown();
        tvVouchers.setText(AppUtils.getString(R.string.market_sold_out));
    }

    private void productSoldOut() {
        hideAllCountDown();
        tvVouchers.setText(AppUtils.getString(R.string.market_sold_out));
    }

    /**
     * Hides every timer view and the dot, and forces the vouchers label visible so it can carry
     * the status text.
     */
    private void hideAllCountDown() {
        ivHourGlass.setVisibility(View.GONE);
        countdownView.setVisibility(View.GONE);
        tvDays.setVisibility(View.GONE);
        tvVouchers.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        tvVouchers.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Comparing from the constant sends a null item type to the product branch, not to an
        // exception.
        if ("SERVICE".equals(productModel.getItemType())) {//Service
            Intent intent = new Intent(mContext, ServiceDetailActivity.class);
            intent.putExtra("Detail_ItemId", productModel.getId());
            intent.putExtra("From", mContext.getClass().toString());
            ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
        } else { //Product
            Intent intent = new Intent(mContext, ItemDetailsActivity.class);
            intent.putExtra("Detail_ItemId", productModel.getId());
            intent.putExtra("From", mContext.getClass().toString());
            ((BaseActivity) mContext).openOtherActivityWithAnimation(intent);
        }
    }

    private int getDays(long milisecond) {
        // Whole days count exactly and partial days round up, e.g. 86,400,000 gives 1 and
        // 90,000,000 gives 2.
        if (milisecond < MILLISECOND_PER_DAY)
            return 0;
        return (milisecond % MILLISECOND_PER_DAY == 0) ? (int) (milisecond / MILLISECOND_PER_DAY) : ((int) (milisecond / MILLISECOND_PER_DAY)) + 1;
    }

    /**
     * Return CountDown as string 00:00:00
     */
    private String getTimeString(long milisecond) {
        // Hours are not wrapped at 24, e.g. 3,725,000 ms gives "01:02:05".
        int hours = (int) (milisecond / (1000 * 60 * 60));
        int minutes = (int) ((milisecond % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((milisecond % (1000 * 60)) / 1000);
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }
}
